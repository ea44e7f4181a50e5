/*
 * Routes a click to one of two MainActivity actions by the kind fixed at construction, so one
 * listener class can serve several buttons. The clicked View itself is never read.
 */
package base

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity

/**
 * Click listener for the main shell's own buttons; [kind] 0 is the home button, any other kind
 * the drawer's log-out button, which asks first in the activity's confirmation dialog.
 */
class ViewClickHandler(private val target: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                target.showDefaultHome()
            }
            // The drawer is closed first; the dialog's OK calls requestLogout, whose answer then
            // restarts the sign-in screen.
            else -> {
                (target.getCachedView(R.id.main_drawer_layout) as DrawerLayout).closeDrawers()
                // The dialog is shown through the activity's fragment manager under the tag
                // "Dialog". The fragment manager then keeps it until it is dismissed.
                target.informationdialog.show(target.supportFragmentManager, "Dialog")
            }
        }
    }
}
