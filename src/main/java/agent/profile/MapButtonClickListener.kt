/*
 * Handles two buttons on the profile edit screen, picked by buttonId. Action 0 recenters the
 * fragment's map on the device's current location and stores that point as the pending
 * coordinates. Any other id launches the camera app to take a photo.
 */
package agent.profile

import android.content.Intent
import android.location.Location
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class MapButtonClickListener(private val fragment: ProfileEditFragment, private val buttonId: Int) : View.OnClickListener {

    // buttonId selects the action: 0 moves to the current location, anything else opens the camera.
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> {
                try {
                    // If the map is still null or has no location fix yet, the !! or the cast
                    // throws. The catch below swallows it, the click does nothing and the pending
                    // coordinates stay unchanged.
                    val location = fragment.googleMap!!.myLocation as Location
                    val myLocation = LatLng(location.latitude, location.longitude)
                    // The profile save sends these pending values as the new position, so this
                    // button is how the saved location changes.
                    fragment.pendingLatitude = location.latitude
                    fragment.pendingLongitude = location.longitude
                    val cameraPosBuilder = CameraPosition.Builder()
                    cameraPosBuilder.zoom(16f)
                    cameraPosBuilder.target(myLocation)
                    fragment.googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosBuilder.build()))
                } catch (exe: Exception) {
                }
            }
            else -> {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The photo returns to the fragment's onActivityResult under CAPTURE_IMAGE_REQUEST.
                fragment.startActivityForResult(cameraIntent, fragment.CAPTURE_IMAGE_REQUEST)
                Toast.makeText(fragment.getMainActivity(),"THis is choose from camera",
                        Toast.LENGTH_SHORT).show()
            }

        }
    }

}
