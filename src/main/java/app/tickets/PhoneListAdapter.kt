/*
 * Lists phone numbers in a RecyclerView, one phone_item row per string. Each bound row gets three
 * PhoneClickListener instances, one each for the row, its cl_phone layout and its tv_phone text,
 * and each holds this adapter and the number. callPhone checks the CALL_PHONE permission before
 * PhoneCallDialog is shown through the supplied FragmentManager.
 */
package app.tickets

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.PhoneCallDialog
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity

class PhoneListAdapter(activity: MainActivity, fm: FragmentManager, phoneList: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val phoneList : List<String> = phoneList
    private val activity : Activity = activity
    private val fragmentManager : FragmentManager = fm

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.phone_item, parent, false)
        return PhoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhoneViewHolder
        val phone : String = phoneList[position]
        viewHolder.phoneText.text = phone

        // Android sends a tap to the deepest clickable view, so these three listeners split the
        // row by where it is touched. If cl_phone is the root view itself, findViewById returns
        // that root and the next call replaces this listener.
        holder.itemView.setOnClickListener(PhoneClickListener(this, phone, 0))

        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_phone).setOnClickListener(PhoneClickListener(this, phone, 1))

        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_phone).setOnClickListener(PhoneClickListener(this, phone, 2))
    }

    override fun getItemCount() = phoneList.size

    fun callPhone (phone : String) {
        if(ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in the activity's permission result callback under request code
            // 334. No dialog is shown on this path, so callPhone must run again after a grant.
            ActivityCompat.requestPermissions(activity,
                arrayOf(Manifest.permission.CALL_PHONE),334)
        }
        else {
            PhoneCallDialog(phone).show(fragmentManager, "Dialog")
        }
    }

    inner class PhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val phoneText : TextView = itemView.findViewById(R.id.tv_phone)
    }

}
