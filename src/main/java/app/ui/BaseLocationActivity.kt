/*
 * Provides an abstract activity base that streams high-accuracy fused location fixes to subclasses
 * and keeps a binding to an external device manager service while the activity is in the
 * foreground. onCreate builds the location client, the request and the callback. onResume reads
 * the last known location, binds the service and starts updates, and onPause stops updates and
 * unbinds. Each fix in a delivered batch becomes a LatLng passed to onLocationChanged, and a
 * successful bind hands the AIDL proxy to onDeviceManagerConnected.
 */
package app.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import handlers.MapClickHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.draberia.agent.R
import com.draberia.agent.DrabeRiaAgentApp
import com.centerm.smartpos.aidl.sys.AidlDeviceManager

/**
 * Base activity that follows the device location and binds to the SmartPOS device manager service.
 */
abstract class BaseLocationActivity : AppCompatActivity() {
    /**
     * Holds the AIDL proxy only between onServiceConnected and onServiceDisconnected and is null
     * otherwise, so any reader must handle null.
     */
    private var deviceManager: AidlDeviceManager? = null

    /**
     * The same connection object is passed to bindService in onResume and to unbindService in
     * onPause, which is what lets the unbind match the bind.
     */
    private val view = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceManager = AidlDeviceManager.Stub.asInterface(service)
            Log.d("SMARTPOSSDK", getResources().getString(R.string.bind_service_success))
            Log.d("SMARTPOSSDK", "manager = $deviceManager")
            deviceManager?.let { onDeviceManagerConnected(it) }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Cleared when the service connection drops; the binding itself remains registered, so
            // onServiceConnected can run again if the service comes back.
            deviceManager = null
            Log.d("SMARTPOSSDK", getResources().getString(R.string.bind_service_fail))
            Log.d("SMARTPOSSDK", "manager = $deviceManager")
        }
    }

    /**
     * Called with the newly bound manager each time the connection is established, which can
     * happen on every resume because onPause unbinds.
     */
    protected abstract fun onDeviceManagerConnected(manager: AidlDeviceManager)

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationRequest: LocationRequest? = null
    private lateinit var locationCallback: LocationCallback
    /**
     * Gates the start of continuous location updates in onResume; it starts out true.
     */
    private var updatesEnabled = true
    /**
     * Records whether bindService returned true, so onPause unbinds only a connection that was
     * actually bound; unbinding one that is not bound throws IllegalArgumentException.
     */
    private var serviceBound = false
    lateinit var baseApp: DrabeRiaAgentApp

    /**
     * Called once per fix in arrival order, so a batch of three locations produces three calls.
     */
    open fun onLocationChanged(location: LatLng) {}

    /**
     * Asks for both location permissions when either is missing, with request code 101; the
     * request is asynchronous, so the GPS check below runs without waiting for the user's answer.
     */
    fun checkPermissionsAndGps() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0 ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION), 101)
        }
        // Only below API 24 does this open the location settings screen when the GPS provider is
        // off; newer versions skip the check entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val lm = applicationContext.getSystemService(LOCATION_SERVICE) as LocationManager
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        // The base!! assertion throws if the framework passes null; the context returned by the
        // locale manager becomes the base, so resources resolve in the chosen locale.
        super.attachBaseContext(DrabeRiaAgentApp.localeManager.setLocale(base!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        LocationServices.getGeofencingClient(this)
        // Asks for a fix about every 10 seconds, never more often than every 5 seconds, at high
        // accuracy.
        locationRequest = LocationRequest.create()?.apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        baseApp = application as DrabeRiaAgentApp
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result ends the callback without notifying the subclass.
                val locations = locationResult?.locations ?: return
                for (location in locations) {
                    val position = LatLng(location.getLatitude(), location.getLongitude())
                    this@BaseLocationActivity.onLocationChanged(position)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops location updates before unbinding; onResume restarts both.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        // Paired with the bind in onResume, which binds again when the activity comes back.
        if (serviceBound) {
            unbindService(view)
            serviceBound = false
        }
    }

    override fun onResume() {
        super.onResume()
        // An exception from the last-location read or from the bind is caught and dropped, and the
        // update request after this block still runs.
        try {
            // Either permission alone is enough for the last-known-location read.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
                fusedLocationClient.lastLocation.addOnSuccessListener(MapClickHandler(this, 2))
            }
            // Bind to the SmartPOS device manager service
            val intent = Intent()
            intent.`package` = "com.centerm.smartposservice"
            intent.action = "com.centerm.smartpos.service.MANAGER_SERVICE"
            // If bindService throws, serviceBound keeps its previous value, which is false after
            // onPause.
            serviceBound = bindService(intent, view, BIND_AUTO_CREATE)
        } catch (e: Exception) {
        }

        // Unlike the last-location read above, continuous updates require both fine and coarse
        // permission to be granted.
        if (updatesEnabled &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }
}
