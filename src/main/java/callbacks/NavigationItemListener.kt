/*
 * Maps a drawer menu item id to a new fragment instance and shows it through
 * MainActivity.showFragment with both flags true. The centred title is set from the item's own
 * title text. Each tap builds a fresh fragment, so no screen state carries over from an earlier
 * tap.
 */
package callbacks

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import app.contact.AboutFragment
import app.contact.ContactFragment
import app.contact.LanguageFragment
import com.google.android.material.navigation.NavigationView
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity

/**
 * Drawer menu listener of [MainActivity]; [kind] is kept for the shared constructor shape. A
 * known item opens its screen as a titled sub screen; the drawer closes on every tap.
 */
class NavigationItemListener(private val target: MainActivity, private val kind: Int) :
    NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = when (item.itemId) {
            R.id.nav_contact -> ContactFragment()
            R.id.nav_about -> AboutFragment()
            R.id.nav_language -> LanguageFragment()
            else -> null
        }
        // An unknown item id leaves the current screen and title as they are, but the drawer still
        // closes.
        if (fragment != null) {
            target.showFragment(fragment, true, true)
            target.showCenterTitle(item.title.toString())
        }
        (target.getCachedView(R.id.main_drawer_layout) as DrawerLayout).closeDrawers()
        // Returning true lets the NavigationView mark the tapped item as selected, even when it
        // opened nothing.
        return true
    }
}
