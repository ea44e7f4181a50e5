/*
 * Implements three listener interfaces in one class, and the caller registers an instance wherever
 * each interface is needed. Each callback casts target to the type it expects, so a handler whose
 * target has another type throws ClassCastException when the event fires.
 */
package handlers

import android.location.Location
import android.view.View
import agent.profile.MerchantMapFragment
import app.history.SalesHistoryFragment
import app.ui.BaseLocationActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.draberia.agent.ui.notifications.NotificationsFragment

/**
 * Shared listener for location, map and pull-to-refresh events; [kind] selects the action on
 * [target]: 2 last known location, 4 map tap, 6 notifications refresh, 7 sales history refresh.
 */
class MapClickHandler(private val target: Any, private val kind: Int) : OnSuccessListener<Location>,
    GoogleMap.OnMapClickListener, SwipeRefreshLayout.OnRefreshListener {

    // A device without a last known fix reports null; the periodic updates fill in later.
    override fun onSuccess(location: Location?) {
        if (location != null) {
            (target as BaseLocationActivity).onLocationChanged(LatLng(location.latitude, location.longitude))
        }
    }

    // A tap on the map outside a marker hides the merchant card.
    override fun onMapClick(point: LatLng) {
        (target as MerchantMapFragment).cvLocationInfo.visibility = View.GONE
    }

    override fun onRefresh() {
        when (kind) {
            // Only kind 6 is tested here; any other kind, 7 included, refreshes the sales history
            // with SalesHistoryFragment.defaultFilter, and onSuccess and onMapClick ignore kind
            // entirely.
            6 -> (target as NotificationsFragment).loadNotifications()
            else -> (target as SalesHistoryFragment).requestSalesHistory(SalesHistoryFragment.defaultFilter)
        }
    }
}
