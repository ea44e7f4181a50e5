/*
 * Turns a swipe-to-refresh gesture into loadHistory on the fragment it was built with, casting by
 * kind. A kind that does not match the fragment's class throws ClassCastException.
 */
package app.refresh

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import agent.profile.BalanceReceivedFragment
import agent.profile.BalanceTransferFragment

/**
 * Pull-to-refresh listener of the balance history pages; [kind] 3 reloads the received list, any
 * other kind the sent list.
 */
class RefreshHandler(private val target: Fragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            3 -> (target as BalanceReceivedFragment).loadHistory()
            else -> (target as BalanceTransferFragment).loadHistory()
        }
    }
}
