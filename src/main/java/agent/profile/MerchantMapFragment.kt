/*
 * Shows nearby merchants as clustered markers on a Google map, plus a card with details of a
 * tapped merchant. Creating the view requests the map asynchronously and registers with an
 * activity-scoped view model. onMapReady then positions the camera and asks the view model for
 * merchant data. The results arrive in onNearByMerchantsLoaded, which builds the cluster manager
 * and the markers. Marker taps go through the cluster manager back to the cluster callbacks here,
 * and messages passed to showError appear in a single non-cancelable dialog.
 */
package agent.profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity
import com.draberia.agent.data.vos.NearByMerchantVO
import com.draberia.agent.network.responses.NearByMerchantResponse
import app.ui.dialog.InformationDialog
import app.ui.support.NearbyMerchantClusterRenderer
import app.ui.support.UserAgentStorage
import handlers.MapClickHandler
import markers.MerchantMarker
import app.viewmodel.NearByMerchantViewModel
import views.ErrorHandler

class MerchantMapFragment : Fragment(), OnMapReadyCallback,
    ClusterManager.OnClusterItemClickListener<MerchantMarker>,
    ClusterManager.OnClusterClickListener<MerchantMarker>,
    ClusterManager.OnClusterItemInfoWindowClickListener<MerchantMarker>,
    ErrorHandler {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var googleMap: GoogleMap? = null
    /**
     * Only the first fallback camera move uses the wider zoom 16; later map-ready calls without a
     * target use zoom 19.
     */
    private var firstLoad = true
    private var clusterManager: ClusterManager<MerchantMarker>? = null
    private lateinit var mRenderer: NearbyMerchantClusterRenderer
    private lateinit var activity: MainActivity
    private lateinit var mNearByMerchantViewModel: NearByMerchantViewModel
    lateinit var cvLocationInfo: CardView
    private lateinit var tvMerchantName: TextView
    private lateinit var tvMerchantPhoneNo: TextView
    private lateinit var tvMerchantShopName: TextView
    private var messageDialog = InformationDialog("Information", "")
    private var nearAgentList: List<NearByMerchantVO> = ArrayList()
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Returning true consumes the tap, so the map's default marker handling does not also run
     * after zooming to the cluster.
     */
    override fun onClusterClick(cluster: Cluster<MerchantMarker>?): Boolean {
        zoomToClusterBounds(cluster!!)
        return true
    }

    override fun onClusterItemClick(item: MerchantMarker?): Boolean {
        // Fills the card from the marker's merchant record; a marker without merchantData throws
        // here.
        cvLocationInfo.visibility = View.VISIBLE
        val localMerchantData = item!!.merchantData!!
        tvMerchantName.text = localMerchantData.name
        tvMerchantPhoneNo.text = localMerchantData.phoneNo
        tvMerchantShopName.text = localMerchantData.shopName
        return true
    }

    // Info window clicks are not handled.
    override fun onClusterItemInfoWindowClick(item: MerchantMarker?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException under any other activity. requireMainActivity relies
        // on this field, which is set here before onCreate runs.
        activity = context as MainActivity
    }

    override fun onSessionExpired(message: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireMainActivity().checkPermissionsAndGps()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_agent_location_map, container, false)
        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)
        // The view model is scoped to the activity, so it outlives this fragment's view and is
        // shared with other fragments of the same activity.
        mNearByMerchantViewModel = ViewModelProvider(requireMainActivity()).get(NearByMerchantViewModel::class.java)
        mNearByMerchantViewModel.registerViewListener(this)
        cvLocationInfo = view.findViewById(R.id.cv_location_info)
        tvMerchantName = view.findViewById(R.id.tv_merchant_name)
        tvMerchantPhoneNo = view.findViewById(R.id.tvPhone)
        tvMerchantShopName = view.findViewById(R.id.tv_shop_name)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val myLocation = requireMainActivity().location
        // A missing LAT key reads as 0.0, so a target is used only when the arguments hold a
        // non-zero latitude. For example, LAT 0.0 falls back to the device location.
        if (arguments != null && arguments?.getDouble("LAT") != 0.0) {
            val latLng = LatLng(arguments!!.getDouble("LAT"), arguments!!.getDouble("LNG"))
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,19.0f), 100, null)
        } else {
            if (firstLoad) {
                firstLoad = false
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16.0f), 100, null)
            } else {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 19.0f), 100, null)
            }
        }

        val userData = UserAgentStorage.loadUserAgent()
        googleMap?.setOnMapClickListener(MapClickHandler(this,4))
        // Needs a stored user agent; a null result from loadUserAgent throws before the request is
        // made.
        mNearByMerchantViewModel.getNearByMerchantData(userData!!.agentId.toLong(), userData.sessionId)
        // The my-location layer is turned on only when both fine and coarse permissions are
        // granted, since enabling it without permission throws a SecurityException.
        if (ContextCompat.checkSelfPermission(requireMainActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireMainActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap!!.isMyLocationEnabled = true
        }
    }

    /**
     * Needs googleMap set by onMapReady first. Each load builds a fresh cluster manager and clears
     * the map before adding markers, so markers from an earlier load do not remain.
     */
    override fun onNearByMerchantsLoaded(response: NearByMerchantResponse) {
        val agentList = response.data!!.nearAgentList!!
        nearAgentList = agentList
        clusterManager = ClusterManager(requireMainActivity(), googleMap)
        mRenderer = NearbyMerchantClusterRenderer(requireMainActivity(), googleMap!!, clusterManager!!)
        clusterManager!!.renderer = mRenderer
        clusterManager!!.setAnimation(false)
        // The camera idle listener lets the cluster manager re-cluster after each zoom or pan. The
        // marker click listener hands taps to it, so it can call onClusterClick or
        // onClusterItemClick.
        googleMap?.setOnCameraIdleListener(clusterManager)
        googleMap?.setOnMarkerClickListener(clusterManager)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.setOnClusterItemClickListener(this)
        googleMap?.clear()
        for (item in agentList) {
            val marker = MerchantMarker(LatLng(item.latitude,
                    item.longitude), item)
            clusterManager?.addItem(marker)
        }
        // Runs the first clustering pass, so the added markers are drawn without waiting for a
        // camera move.
        clusterManager?.cluster()
    }

    private fun zoomToClusterBounds(cluster: Cluster<MerchantMarker>) {
        val bounds = LatLngBounds.builder()
        for (item in cluster.items) {
            bounds.include(item.position)
        }
        val bound = bounds.build()
        // Padding is a fifth of the screen width on each side, for example 216 px on a screen 1080
        // px wide.
        val padding = (resources.displayMetrics.widthPixels * .2).toInt()
        try {
            // Passing the screen width and height lets the bounds update be built without waiting
            // for the map's own layout size.
            googleMap?.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(bound, resources.displayMetrics.widthPixels,
                            resources.displayMetrics.heightPixels, padding))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showError(message: String) {
        try {
            // Only one dialog shows at a time: while the current one is added, later messages are
            // dropped.
            if (!messageDialog.isAdded) {
                messageDialog = InformationDialog(getString(R.string.str_warning), message)
                messageDialog.show(childFragmentManager,"Dialog")
                messageDialog.isCancelable = false
            }
        } catch (exe: Exception) {
        }
    }

    fun requireMainActivity(): MainActivity {
        return activity
    }
}
