/*
 * Resumes MainActivity's start-up checks once the system permission dialog returns. It does this
 * by calling checkPermissionsAndGps from the activity-result callback.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.draberia.agent.activities.MainActivity

/**
 * Answer to the notification permission request of [MainActivity]; granted or not, the location
 * permissions and GPS are checked next.
 */
class PermissionResultCallback(private val target: MainActivity, private val kind: Int) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        target.checkPermissionsAndGps()
    }
}
