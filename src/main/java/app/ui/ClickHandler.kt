/*
 * Routes clicks from many screens through a single listener. The integer kind fixed at
 * construction picks a branch, and target is cast to the type that branch expects, so a mismatched
 * pair throws ClassCastException on the first click. Most branches close an activity or dialog,
 * open another screen or reset a field. The OTP, report and distributor-report branches build a
 * request from fragment fields and companion values, enqueue it through ApiClient.service, and
 * pass the outcome to a callback that wraps the fragment's view model. Any kind other than 0 to 18
 * refreshes sales history with the default filter.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.auth.ForgetPasswordFragment
import app.auth.OtpFragment
import app.auth.ResetPasswordFragment
import app.contact.ContactFragment
import app.history.SalesHistoryFragment
import app.topup.TopUpFragment
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.InfoDialog
import app.ui.dialog.MeterBillDialog
import app.ui.dialog.PhoneCallDialog
import app.ui.dialog.PrintConfirmationDialog
import app.ui.dialog.TopUpConfirmationDialog
import app.viewmodel.DistributorReportCallback
import app.viewmodel.ForgetPasswordVerifyCallback
import app.viewmodel.ReportCallback
import app.viewmodel.VerifyLoginOtpCallback
import app.viewmodel.VerifyOtpCallback
import agent.profile.DistributorReportFragment
import agent.profile.ProfileEditFragment
import agent.profile.ProfileFragment
import agent.profile.ReportFragment
import com.draberia.agent.R
import com.draberia.agent.activities.BusTicketWebViewActivity
import com.draberia.agent.activities.HistoryDetailActivity
import com.draberia.agent.activities.MainActivity
import com.draberia.agent.activities.UserGuideActivity
import com.draberia.agent.activities.WebViewActivity
import com.draberia.agent.data.vos.MerchantItem
import com.draberia.agent.data.vos.ProductItem
import com.draberia.agent.network.requests.DistributorAgentRequest
import com.draberia.agent.network.requests.OTPLoginVerifyRequest
import com.draberia.agent.network.requests.OTPVerifyRequest
import com.draberia.agent.network.requests.ReportRequest
import com.draberia.agent.ui.notifications.NotificationsFragment
import com.draberia.agent.network.ApiClient

/**
 * Shared click listener; [kind] selects which screen action runs on [target].
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 to 3 act on activities, 4 to 9 on dialogs, 10 to 18 on fragments, and every
        // other value on SalesHistoryFragment.
        when (kind) {
            0 -> {
                (target as BusTicketWebViewActivity).finish()
            }
            1 -> {
                (target as HistoryDetailActivity).finish()
            }
            2 -> {
                val act = target as MainActivity
                // When titleEnabled is set, the click behaves as back and clears the flag first.
                // Otherwise it opens the drawer from the start edge and refreshes the profile
                // views, ignoring any exception from that refresh.
                if (act.titleEnabled) {
                    act.titleEnabled = false
                    act.onBackPressed()
                } else {
                    (act.getCachedView(R.id.main_drawer_layout) as DrawerLayout).openDrawer(GravityCompat.START)
                    try {
                        act.refreshProfileViews()
                    } catch (ex: Exception) {
                    }
                }
            }
            3 -> {
                val act = target as UserGuideActivity
                (act.getCachedView(R.id.web_view) as WebView).clearSslPreferences()
                // The guide web view's SSL preferences are cleared before the activity finishes.
                act.finish()
            }
            4 -> {
                (target as ConfirmationDialog).dismiss()
            }
            5 -> {
                (target as InfoDialog).dismiss()
                (target as InfoDialog).activity!!.onBackPressed()
            }
            6 -> {
                (target as MeterBillDialog).dismiss()
            }
            7 -> {
                (target as PhoneCallDialog).dismiss()
            }
            8 -> {
                val d = target as PrintConfirmationDialog
                d.dismiss()
                // Reads printing and printFlag from the dialog after dismissing it and passes both
                // to the delegate's printReceipt.
                d.delegate.printReceipt(d.printing, d.printFlag)
            }
            9 -> {
                (target as TopUpConfirmationDialog).dismiss()
            }
            10 -> {
                (target as ForgetPasswordFragment).hostActivity.showLogInFragment()
            }
            11 -> {
                val frag = target as OtpFragment
                // Disables the button and shows the loader before any request; the empty-input
                // branch below turns both back.
                frag.verifyButton!!.isEnabled = false
                (frag.findCachedView(R.id.vpLoading) as View?)?.visibility = View.VISIBLE
                // Joins the six OTP fields in order, so fields holding 1 through 6 give "123456";
                // the result is stored on the fragment as pendingMessage.
                frag.pendingMessage = StringBuilder()
                    .append(frag.otpOne?.text)
                    .append(frag.otpTwo?.text)
                    .append(frag.otpThree?.text)
                    .append(frag.otpFour?.text)
                    .append(frag.otpFive?.text)
                    .append(frag.otpSix?.text)
                    .toString()
                if (frag.pendingMessage.isNotEmpty()) {
                    val phoneStr = OtpFragment.phoneNumber.toString()
                    val pending = frag.pendingMessage
                    (frag.findCachedView(R.id.vpLoading) as View?)?.visibility = View.VISIBLE
                    // This plain request is used by the loginFlag path and the forget-password
                    // path, while the resend path builds its own request from the same code, token
                    // and phone plus a trailing 1.
                    val otpReq = OTPVerifyRequest(pending, OtpFragment.otpToken, phoneStr)
                    // resendFlag wins over loginFlag: resend goes to the login-OTP endpoint,
                    // loginFlag alone goes to verifyOTP, and only when neither is set does the
                    // forget-password endpoint run. Each path asserts viewModel!!.
                    if (OtpFragment.resendFlag) {
                        var otpToken = OtpFragment.otpToken
                        val req = OTPLoginVerifyRequest(pending, otpToken, phoneStr, 1)
                        ApiClient.service.verifyLoginOTP(req).enqueue(VerifyLoginOtpCallback(frag.viewModel!!))
                    } else if (OtpFragment.loginFlag) {
                        ApiClient.service.verifyOTP(otpReq).enqueue(VerifyOtpCallback(frag.viewModel!!))
                    } else {
                        ApiClient.service.verifyOTPForgetPassword(otpReq).enqueue(ForgetPasswordVerifyCallback(frag.viewModel!!))
                    }
                } else {
                    (frag.findCachedView(R.id.vpLoading) as View?)?.visibility = View.GONE
                    // Empty input restores the button and hides the loader before showing the
                    // error text.
                    frag.verifyButton!!.isEnabled = true
                    frag.showError("Please type OTP code!!!")
                }
            }
            12 -> {
                val frag = target as ResetPasswordFragment
                // Clears the new-password field and hides its clear icon.
                frag.newPasswordEdit.setText("")
                frag.newPwdClearIcon.visibility = View.GONE
            }
            13 -> {
                val frag = target as DistributorReportFragment
                // The loader is shown here, and this branch does not hide it again.
                frag.findCachedView(R.id.vpLoading).visibility = View.VISIBLE
                // agentId must parse as a Long or toLong throws. The same id goes into both
                // the URL argument and the request body.
                val agentReq = DistributorAgentRequest(
                    DistributorReportFragment.agentId.toLong(),
                    DistributorReportFragment.monthValue,
                    DistributorReportFragment.startDay,
                    DistributorReportFragment.endDay
                )
                // The parsed agent id is passed both as the call argument and inside the body,
                // together with the static session id; DistributorReportCallback receives the
                // result along with the fragment's distributor view model.
                val call = ApiClient.service.getDistributorReport(
                    DistributorReportFragment.agentId.toLong(),
                    DistributorReportFragment.sessionId,
                    agentReq
                )
                call.enqueue(DistributorReportCallback(frag.distributorViewModel))
            }
            14 -> {
                val frag = target as ProfileFragment
                // Opens ProfileEditFragment through the host main activity's showFragment, with
                // both flags set to true.
                frag.requireMainActivity().showFragment(ProfileEditFragment(), true, true)
            }
            15 -> {
                val frag = target as ReportFragment
                frag.findViewCached(R.id.vpLoading).visibility = View.VISIBLE
                // Combines the static agent id, month and day range with the spinner selections.
                // The merchant and product casts throw if the selected items are of another type,
                // and the product id must be non-null because of !!.
                val reportReq = ReportRequest(
                    ReportFragment.agentId.toLong(),
                    ReportFragment.selectedMonth,
                    ReportFragment.startDay,
                    ReportFragment.endDay,
                    (frag.mSpinnerMerchant.selectedItem as MerchantItem).id,
                    (frag.mSpinnerProduct.selectedItem as ProductItem).id!!.toLong()
                )
                // Follows the same pattern as the distributor branch: agent id as argument and in
                // the body, static session id alongside.
                val call = ApiClient.service.getReportList(
                    ReportFragment.agentId.toLong(),
                    ReportFragment.sessionId,
                    reportReq
                )
                call.enqueue(ReportCallback(frag.reportViewModel))
            }
            16 -> {
                val frag = target as ContactFragment
                val intent = Intent(frag.requireHostActivity(), WebViewActivity::class.java)
                // The website text view's current text becomes the "url" extra for
                // WebViewActivity.
                intent.putExtra("url", (frag.findCachedView(R.id.tv_website) as AppCompatTextView).text.toString())
                frag.startActivity(intent)
            }
            17 -> {
                val frag = target as TopUpFragment
                val intent = Intent(frag.requireContext(), UserGuideActivity::class.java)
                // The title and PDF url reach UserGuideActivity through static fields set before
                // startActivity; !! throws if either fragment value is null.
                UserGuideActivity.title = frag.productName!!
                UserGuideActivity.pdfUrl = frag.guideUrl!!
                frag.startActivity(intent)
            }
            18 -> {
                val notif = target as NotificationsFragment
                // Reloads the notifications list through the fragment's own loader.
                notif.loadNotifications()
            }
            else -> {
                (target as SalesHistoryFragment).requestSalesHistory(SalesHistoryFragment.defaultFilter)
            }
        }
    }
}
