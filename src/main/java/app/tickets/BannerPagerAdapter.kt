package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.draberia.agent.R
import com.draberia.agent.model.Banner

/**
 * Pages come only from imgList. Callers fill it and getCount reports its size, so the list and page
 * count must stay in step.
 */
class BannerPagerAdapter(private val context: Context) : PagerAdapter() {

    val imgList = ArrayList<Banner>()

    @Suppress("DEPRECATION")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // bind data with layout
        val view: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.item_ad,container, false
        )
        // Throws if position is outside imgList.
        val viewBanner = imgList[position]
        // Adding the View
        val imgAd : ImageView = view.findViewById(R.id.ivAd)
        imgAd.setImageResource(viewBanner.imageBanner)
        container.addView(imgAd)
        return view
    }

    @Suppress("DEPRECATION")
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Assumes `object` is the view that instantiateItem returned. Any other type fails the cast.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so a page matches only its own view.
        return view == `object`
    }

    override fun getCount(): Int {
        return imgList.size
    }
}
