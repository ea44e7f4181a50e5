/*
 * Runs one of fifteen fixed actions, or a default, on the object passed in, picked by the kind
 * given at construction. One listener class therefore serves activities, dialogs and fragments.
 * Most kinds close a screen or a dialog; others hand a result to a dialog's callback or delegate,
 * resend an OTP, reload a list, go back or reload merchants. The default reads every phone row
 * from the contacts provider and opens PhoneContactDialog for a TopUpFragment.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import agent.profile.BalanceReceivedFragment
import agent.profile.BalanceTransferFragment
import agent.profile.CustomerTopupFragment
import app.auth.OtpFragment
import app.topup.TopUpFragment
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.InfoDialog
import app.ui.dialog.InformationDialog
import app.ui.dialog.MeterBillDialog
import app.ui.dialog.PhoneCallDialog
import app.ui.dialog.PhoneContactDialog
import app.ui.dialog.PrintConfirmationDialog
import app.ui.dialog.TopUpConfirmationDialog
import app.viewmodel.OtpResendCallback
import app.viewmodel.ResendOtpCallback
import app.viewmodel.SignUpValidationCallback
import com.draberia.agent.R
import com.draberia.agent.activities.HistoryDetailActivity
import com.draberia.agent.activities.WebViewActivity
import com.draberia.agent.data.vos.PhoneContactVO
import com.draberia.agent.network.ApiClient
import com.draberia.agent.network.requests.OTPResendRequest
import com.draberia.agent.network.requests.PhoneNoReqest
import com.draberia.agent.ui.home.HomeFragment

/**
 * Second shared click listener beside [ClickHandler]; [kind] selects which action runs on
 * [target].
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * Each kind casts target to one fixed type, so a mismatched pair throws ClassCastException on
     * click. Kinds outside 0..14 fall to the top-up contact picker.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as HistoryDetailActivity).finish()
            }
            1 -> {
                (target as WebViewActivity).finish()
            }
            2 -> {
                (target as InformationDialog).dismiss()
            }
            // The positive answer goes to the callback after the dialog is gone.
            3 -> {
                val d = target as ConfirmationDialog
                d.dismiss()
                d.callback.requestLogout()
            }
            4 -> {
                (target as InfoDialog).dismiss()
            }
            5 -> {
                (target as MeterBillDialog).dismiss()
            }
            // The call is started while the dialog is still attached, then the dialog closes.
            6 -> {
                val d = target as PhoneCallDialog
                // ACTION_CALL dials with no confirmation screen and needs the CALL_PHONE
                // permission; the number is appended to "tel:" as stored.
                d.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + d.phoneNumber)))
                d.dismiss()
            }
            7 -> {
                (target as PhoneContactDialog).dismiss()
            }
            8 -> {
                (target as PrintConfirmationDialog).dismiss()
            }
            9 -> {
                val d = target as TopUpConfirmationDialog
                // Dismissed first, so processTopUp runs with the dialog already gone.
                d.dismiss()
                d.delegate.processTopUp()
            }
            // Asks for a new code in the flow the OTP screen was opened for: login, sign-up or
            // password reset. The callbacks store the new token on the fragment.
            10 -> {
                val frag = target as OtpFragment
                // The loading view is shown before the request; if findCachedView returns null,
                // nothing is shown and the request still goes out.
                frag.findCachedView(R.id.vpLoading)?.visibility = View.VISIBLE
                val req = OTPResendRequest(OtpFragment.phoneNumber)
                // resendFlag is checked before loginFlag, so when both are set the resendLoginOTP
                // endpoint is used.
                if (OtpFragment.resendFlag) {
                    ApiClient.getService().resendLoginOTP(req).enqueue(ResendOtpCallback(frag.viewModel))
                } else if (OtpFragment.loginFlag) {
                    ApiClient.getService().resendOTP(req).enqueue(OtpResendCallback(frag.viewModel))
                } else {
                    // With neither flag set, the forgot-password endpoint sends the code.
                    ApiClient.getService().getOTPForgetPassword(PhoneNoReqest(OtpFragment.phoneNumber))
                        .enqueue(SignUpValidationCallback(frag.viewModel))
                }
            }
            11 -> {
                (target as BalanceReceivedFragment).loadHistory()
            }
            12 -> {
                (target as BalanceTransferFragment).loadHistory()
            }
            13 -> {
                (target as CustomerTopupFragment).getMainActivity().onBackPressed()
            }
            14 -> {
                (target as HomeFragment).loadMerchants()
            }
            // Without READ_CONTACTS only the permission is asked for (request 102); the next tap
            // opens the picker. One row per phone number, sorted by display name.
            else -> {
                val frag = target as TopUpFragment
                val act = frag.requireActivity()
                // 0 is PERMISSION_GRANTED; any other result counts as not granted.
                if (ContextCompat.checkSelfPermission(act, "android.permission.READ_CONTACTS") != 0) {
                    ActivityCompat.requestPermissions(act, arrayOf("android.permission.READ_CONTACTS"), 102)
                    return
                }
                val contacts = ArrayList<PhoneContactVO>()
                // use closes the cursor even if reading throws, and a null cursor skips the loop
                // and leaves the list empty.
                act.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC")?.use { c ->
                    while (c.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column instead of returning -1.
                        contacts.add(PhoneContactVO(
                            c.getString(c.getColumnIndexOrThrow("display_name")),
                            c.getString(c.getColumnIndexOrThrow("data1")),
                            c.getString(c.getColumnIndexOrThrow("photo_uri"))
                        ))
                    }
                }
                // Shown on the fragment's child manager under the tag "Dialog", even when no
                // contacts were found.
                PhoneContactDialog(contacts, frag).show(frag.childFragmentManager, "Dialog")
            }
        }
    }
}
