/*
 * Drives the buttons of the profile edit screen, with buttonId choosing the action. The save
 * button starts with action 0, which switches the form into editing mode and rebinds that same
 * button to action 2. Its next click then reads the form into a ProfileEditVO and hands it to the
 * fragment's presenter. Cancel goes back, and the gallery button launches an image picker whose
 * result returns to the fragment.
 */
package agent.profile

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.draberia.agent.R
import com.draberia.agent.data.vos.CityVO
import com.draberia.agent.data.vos.PrinterVO
import com.draberia.agent.data.vos.ProfileEditVO
import com.draberia.agent.data.vos.StateVO
import com.draberia.agent.data.vos.TownshipVO
import app.ui.support.UserAgentStorage

class ProfileButtonClickListener(private val fragment: ProfileEditFragment, private val buttonId: Int) : View.OnClickListener {

    // buttonId selects the action: 0 edit, 1 cancel, 2 save, anything else picks from the gallery.
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> {
                // The button's label acts as the mode flag: only the label Edit starts editing,
                // and any other label with this action just navigates back.
                if (fragment.getSaveButton()!!.text == "Edit") {
                    fragment.getStateSpinner()!!.isEnabled = true
                    fragment.getCitySpinner()!!.isEnabled = true
                    fragment.getTownshipSpinner()!!.isEnabled = true
                    fragment.getPrinterSpinner()!!.isEnabled = true

                    fragment.getNameEdit()!!.isEnabled = true
                    // Phone stays read-only during editing. The pin code field is editable only
                    // when the fragment's pinCodeEnabled is true, and a null flag throws.
                    fragment.getPhoneEdit()!!.isEnabled = false
                    fragment.getShopNameEdit()!!.isEnabled = true
                    fragment.getEmailEdit()!!.isEnabled = true
                    fragment.getPinCodeEdit()!!.isEnabled = fragment.pinCodeEnabled!!
                    (fragment.addressView as EditText).isEnabled = true
                    fragment.mapUpdateButton.visibility = View.VISIBLE

                    fragment.getNameEdit()!!.requestFocus()
                    fragment.getNameEdit()!!.text?.let { fragment.getNameEdit()!!.setSelection(it.length) }

                    val imm = fragment.getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    // Toggles the soft keyboard so it appears for the focused name field when
                    // hidden.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    (fragment.findCachedViewById(R.id.camera_btn) as FloatingActionButton).visibility = View.VISIBLE
                    (fragment.findCachedViewById(R.id.gallery_btn) as FloatingActionButton).visibility = View.VISIBLE
                    fragment.cancelButton.visibility = View.VISIBLE
                    fragment.getSaveButton()!!.text = "Save"

                    // The drawable is wrapped before it is tinted white. If the resource is
                    // missing, null is passed below and the button shows no end drawable.
                    val doneDrawable = ContextCompat.getDrawable(fragment.getMainActivity(), R.drawable.ic_done_black_24dp)
                    val tintedDrawable = if (doneDrawable != null) DrawableCompat.wrap(doneDrawable) else null
                    if (tintedDrawable != null) {
                        DrawableCompat.setTint(tintedDrawable,
                                ContextCompat.getColor(fragment.getMainActivity(), android.R.color.white))
                    }

                    fragment.getSaveButton()!!.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedDrawable, null)
                    // Rebinding to action 2 is what turns the next click into a save. The camera
                    // button gets MapButtonClickListener with id 1, which its non-zero branch
                    // treats as camera, and the gallery button gets 3, which falls to the picker
                    // branch here.
                    fragment.getSaveButton()!!.setOnClickListener(ProfileButtonClickListener(fragment, 2))
                    (fragment.findCachedViewById(R.id.camera_btn) as FloatingActionButton).
                            setOnClickListener(MapButtonClickListener(fragment, 1))
                    (fragment.findCachedViewById(R.id.gallery_btn) as FloatingActionButton)
                            .setOnClickListener(ProfileButtonClickListener(fragment, 3))
                } else {
                    fragment.getMainActivity().onBackPressed()
                }
            }

            1 -> {
                fragment.getMainActivity().onBackPressed()
            }

            2 -> {
                val userData = UserAgentStorage.loadUserAgent()
                // Each spinner must hold an item of the expected type. An empty spinner gives a
                // null selection, and the cast throws before anything is sent.
                val printerVO = fragment.getPrinterSpinner()!!.selectedItem as PrinterVO
                val printCode = printerVO.code
                val stateVO = fragment.getStateSpinner()!!.selectedItem as StateVO
                val cityVO = fragment.getCitySpinner()!!.selectedItem as CityVO
                val townshipVO = fragment.getTownshipSpinner()!!.selectedItem as TownshipVO
                // The latitude and longitude are the pending values set by the map's location
                // button, and the ids come from the selected state, city and township.
                val profileData = ProfileEditVO(
                        userData!!.agentId,
                        fragment.getNameEdit()!!.text.toString(),
                        fragment.getPhoneEdit()!!.text.toString(),
                        fragment.getShopNameEdit()!!.text.toString(),
                        fragment.getPinCodeEdit()!!.getText().toString(),
                        fragment.getEmailEdit()!!.getText().toString(),
                        printCode!!,
                        fragment.encodedImage.toString(),
                        (fragment.addressView  as EditText).text.toString(),
                        0,
                        fragment.pendingLatitude,
                        fragment.pendingLongitude,
                        stateVO.id,
                        cityVO.id,
                        townshipVO.id)
                // The agentId and sessionId come from the stored user; a missing stored user
                // throws at the !! above before this call.
                fragment.presenter!!.updateProfileData(userData.agentId.toLong(), userData.sessionId, profileData)
            }
            else -> {
                // Picks from the shared external images collection.
                val pickImageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // The picked image returns to the fragment's onActivityResult under
                // PICK_IMAGE_REQUEST.
                fragment.startActivityForResult(pickImageIntent, fragment.PICK_IMAGE_REQUEST)
                Toast.makeText(fragment.getMainActivity(),"THis is choose from gallery",
                        Toast.LENGTH_SHORT).show()
            }
        }
    }

}
