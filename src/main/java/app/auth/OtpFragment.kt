/*
 * Shows six single-digit OTP fields, masks the phone number in the subtitle, and wires text
 * watchers and key listeners that move focus between the fields. The fragment registers itself
 * with a ForgetPasswordViewModel as its AuthListener and reacts to each callback. Most callbacks
 * re-enable the verify button, hide the loading view and either store a token or show an error
 * dialog. Success callbacks open MainActivity, start agent sign-up, return to the login fragment
 * or open ResetPasswordFragment. Companion fields hold state that outlives any one instance:
 * phoneNumber and signUpRequest are read here, and otpToken is written by the callbacks.
 */
package app.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.firebase.iid.FirebaseInstanceId
import com.draberia.agent.R
import com.draberia.agent.activities.LogInSignUpActivity
import com.draberia.agent.activities.MainActivity
import com.draberia.agent.data.vos.ErrorVO
import com.draberia.agent.data.vos.OTPDataVO
import com.draberia.agent.data.vos.OTPStatusVO
import com.draberia.agent.data.vos.UserAgentDataVO
import com.draberia.agent.network.ApiClient
import com.draberia.agent.network.requests.RegisterRequest
import com.draberia.agent.network.responses.ForgetPasswordVerifyDataResponse
import app.ui.ActionClickListener
import app.ui.ClickHandler
import app.ui.dialog.InformationDialog
import app.ui.support.UserAgentStorage
import app.viewmodel.ForgetPasswordViewModel
import app.viewmodel.RegisterCallback
import listeners.AuthListener

class OtpFragment : Fragment(), AuthListener {

    /**
     * These are static fields, so their values stay in place after this fragment is replaced or
     * recreated.
     */
    companion object {

        //OTP Info
        @JvmField var loginFlag = false
        @JvmField var resendFlag = false
        /**
         * Overwritten with the response token by onOtpSent, onSignUpValidated and onOtpResent.
         */
        @JvmField var otpToken = ""
        @JvmField var phoneNumber = ""
        /**
         * Sent unchanged to agentSignUp when onOtpVerified(message) runs.
         */
        @JvmField var signUpRequest =
            RegisterRequest("", "", "", "", "", "",
                "", "", "")

    }

    lateinit var viewModel: ForgetPasswordViewModel
    /**
     * Set in onAttach; the cast there throws if the host activity is not a LogInSignUpActivity.
     */
    private lateinit var activity: LogInSignUpActivity

    lateinit var otpOne: EditText
    lateinit var otpTwo: EditText
    lateinit var otpThree: EditText
    lateinit var otpFour: EditText
    lateinit var otpFive: EditText
    lateinit var otpSix: EditText
    /**
     * Nullable, so the callbacks toggle it with ?. and do nothing before the view exists.
     */
    var verifyButton: MaterialButton? = null
    var pendingMessage: String = ""
    private lateinit var userAgent: UserAgentDataVO

    /**
     * Holds the loading view; it is cleared in onDestroyView so that a view from a destroyed
     * layout is never returned.
     */
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()
    private var otpFields: MutableList<EditText> = mutableListOf()

    //Info Dialog
    private var message: String = ""
    /**
     * Starts with an empty message; showError replaces it with a new dialog only while the current
     * one is not added.
     */
    private var infoDialog: InformationDialog = InformationDialog("Information", message)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as LogInSignUpActivity
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_otp, container, false)

        val otpResend =
            view.findViewById<AppCompatTextView>(R.id.tv_otp_resend)

        // Get string from strings.xml
        val html = getString(R.string.otp_resend)
        // On API 24+ use FROM_HTML_MODE_LEGACY, so the HTML formatting (underline etc.) is applied.
        otpResend.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                html,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(html)

        val tvOTPSubtitle =
            view.findViewById<AppCompatTextView>(R.id.tv_otp_subtitle)

        // Keep the first 2 digits visible and mask the middle part; on failure the number is shown as is
        var maskedPhoneNumber: String = phoneNumber
        val stars = StringBuilder()
        try {
            val totalWordLength =
                phoneNumber.length - 2
            // For "0912345678": 10 - 2 = 8 characters remain, 5 are starred, and the result is
            // "09*****678". When the number has 5 or fewer characters, the star count equals the
            // full length, so substring throws and the number is shown unmasked.
            val maskedWordLength =
                if (totalWordLength > 3)
                    totalWordLength - 3
                else phoneNumber.length
            for (i in 0 until maskedWordLength) {
                stars.append("*")
            }
            val firstCode = phoneNumber
                .substring(
                    0,
                    2
                )
            val lastCode = phoneNumber
                .substring(
                    2 + maskedWordLength,
                    phoneNumber.length
                )
            maskedPhoneNumber = firstCode + stars + lastCode
        } catch (e: Exception) {
        }

        tvOTPSubtitle.text = "${getString(R.string.otp_subtitle_1)} ($maskedPhoneNumber) ${getString(R.string.otp_subtitle_2)}"

        // Scoped to this fragment, so the view model survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this)[ForgetPasswordViewModel::class.java]

        // The listener must be registered before the first request, or callbacks for that request
        // would not reach this fragment.
        viewModel.setAuthListener(this)

        otpOne = view.findViewById<View>(R.id.edt_otp_one) as EditText
        otpTwo = view.findViewById<View>(R.id.edt_otp_two) as EditText
        otpThree = view.findViewById<View>(R.id.edt_otp_three) as EditText
        otpFour = view.findViewById<View>(R.id.edt_otp_four) as EditText
        otpFive = view.findViewById<View>(R.id.edt_otp_five) as EditText
        otpSix = view.findViewById<View>(R.id.edt_otp_six) as EditText

        verifyButton = view.findViewById(R.id.btn_verify)

        // The list order must match the indices passed to the watchers and key listeners below.
        // It is emptied first, so a recreated view holds only its own six fields.
        otpFields.clear()
        otpFields.add(otpOne)
        otpFields.add(otpTwo)
        otpFields.add(otpThree)
        otpFields.add(otpFour)
        otpFields.add(otpFive)
        otpFields.add(otpSix)

        // Typing starts in the first field.
        otpOne.requestFocus()
        // The watchers are built after otpFields is filled, because each watcher reads
        // otpFields.size in its init to decide whether it is the last field.
        otpOne.addTextChangedListener(OtpTextWatcher(0))
        otpTwo.addTextChangedListener(OtpTextWatcher(1))
        otpThree.addTextChangedListener(OtpTextWatcher(2))
        otpFour.addTextChangedListener(OtpTextWatcher(3))
        otpFive.addTextChangedListener(OtpTextWatcher(4))
        otpSix.addTextChangedListener(OtpTextWatcher(5))
        // The key listeners cover backspace in an empty field, which changes no text and so never
        // reaches a watcher.
        otpOne.setOnKeyListener(OtpKeyListener(0))
        otpTwo.setOnKeyListener(OtpKeyListener(1))
        otpThree.setOnKeyListener(OtpKeyListener(2))
        otpFour.setOnKeyListener(OtpKeyListener(3))
        otpFive.setOnKeyListener(OtpKeyListener(4))
        otpSix.setOnKeyListener(OtpKeyListener(5))

        // The same button as verifyButton; the click handlers receive this fragment together with
        // their integer codes.
        val verifyBtn =
            view.findViewById<MaterialButton>(R.id.btn_verify)
        val otpResendBtn =
            view.findViewById<AppCompatTextView>(R.id.tv_otp_resend)

        verifyBtn.setOnClickListener(
            ClickHandler(this, 11)
        )
        otpResendBtn.setOnClickListener(
            ActionClickListener(this, 10)
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is gone, so a cached reference to it would point into a detached layout.
        viewCache.clear()
    }

    // Inner class TextWatcher
    inner class OtpTextWatcher(private val index: Int): TextWatcher {

        /**
         * Holds the characters inserted by the last onTextChanged, trimmed; it is empty after a
         * deletion.
         */
        private var text: String
        private var isFirst: Boolean = false
        private var isLast: Boolean = false

        /**
         * Index 0 is only marked first, so isLast is set only for index 5 of the six fields.
         */
        init {
            text = ""
            if (index == 0)
                isFirst = true
            else if (index == otpFields.size - 1)
                isLast = true
        }

        override fun afterTextChanged(s: Editable) {
            // A paste of "4829" into a field leaves only "4" in it. A single typed character
            // replaces whatever the field held, because text holds only the inserted span.
            val stringText: String = if (text.length > 1) {
                text[0].toString()
            } else {
                text
            }

            // The watcher is removed around setText so that its own edit does not trigger
            // afterTextChanged again and recurse.
            otpFields[index].removeTextChangedListener(this)
            otpFields[index].setText(stringText)
            otpFields[index].setSelection(stringText.length)
            otpFields[index].addTextChangedListener(this)

            // if the current EditText has a value
            if (stringText.length == 1) {
                // if not the last EditText field
                if (!isLast) {
                    // move cursor to next EditText field
                    otpFields[index + 1].requestFocus()
                }
                // iterate the list to check if all fields have value
                var isEmpty = false
                // Only when all six fields hold a non-blank character, and this is the last field,
                // does focus leave the row.
                for (editText in otpFields) {
                    if (editText.text.toString().trim { it <= ' ' }.isEmpty()) {
                        isEmpty = true
                        break
                    }
                }
                // if there is not a single unfilled "EditText" field and current OTP is the last EditText field,
                if (!isEmpty && isLast) {
                    otpFields[index].clearFocus()
                }
            } else {
                // An emptied field sends focus back to the previous one; the first field has no
                // previous field.
                if (!isFirst)
                    otpFields[index - 1].requestFocus()

            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // start and count cover only the newly inserted characters, not the whole field.
            text = s.subSequence(start, start + count).toString().trim { it <= ' ' }
        }
    }

    // Inner class KeyPress
    inner class OtpKeyListener(private val index: Int) : View.OnKeyListener {

        /**
         * On a DEL key-down in an already empty field, focus moves to the previous field. Both
         * paths return false, so the EditText still processes the key.
         */
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (otpFields[index].text.toString().isEmpty()) {
                    if (index != 0)
                        otpFields[index - 1].requestFocus()
                }
                return false
            }
            return false
        }
    }

    /**
     * Login success: saves the agent, sets ApiClient's agentId and sessionId, asks Firebase for
     * the instance id with UpdateTokenListener, then opens MainActivity with the agent data as
     * extras.
     */
    override fun onOtpVerified(message: String, u: UserAgentDataVO) {
        userAgent = u
        Toast.makeText(requireLogInActivity(), "Login " + message, Toast.LENGTH_SHORT).show()

        val mainActivity = Intent(requireLogInActivity(), MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("agentId",userAgent.agentId.toString())
        bundle.putString("usessionId",userAgent.sessionId)
        bundle.putString("name",userAgent.name)
        bundle.putString("phone",userAgent.phoneNo)
        bundle.putString("userimage",userAgent.profileImage)
        bundle.putString("balance",userAgent.remainingBalance.toString())
        bundle.putString("balancedesc",userAgent.remainingBalanceDesc.toString())
        mainActivity.putExtras(bundle)
        UserAgentStorage.saveUserAgent(userAgent)

        //SessionId & AgentId
        ApiClient.agentId = userAgent.agentId.toString()
        ApiClient.sessionId = userAgent.sessionId
        //Call Firebase token
        val agentId = ApiClient.agentId.toLong()
        val sessionId = ApiClient.sessionId
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(
                UpdateTokenListener(agentId, sessionId))

        mainActivity.putExtras(bundle)
        // NEW_TASK together with CLEAR_TASK empties the task, so pressing back from MainActivity
        // does not return to the login screens.
        mainActivity.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainActivity)
        requireLogInActivity().finish()
    }

    /**
     * Each failure callback does the same three steps: it re-enables verify, hides the loading
     * view and shows the message in a dialog.
     */
    override fun onError(message: String) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        showError(message)
    }

    override fun onOtpSent(message: String, otpData: OTPDataVO) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        otpToken = otpData.token
    }

    /**
     * For sign-up validation, the token sits in the nested otp_auth_data rather than at the top
     * level.
     */
    override fun onSignUpValidated(message: String, statusData: OTPStatusVO) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        otpToken = statusData.otp_auth_data.token
    }

    override fun onVerifyFailed(message: String, errors: List<ErrorVO>) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        showError(message)
    }

    /**
     * Success sends the user back to the login fragment.
     */
    override fun onSuccess(message: String) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        requireLogInActivity().showLogInFragment()
    }

    /**
     * Sign-up path. The net effect of the next four lines is a disabled button and a visible
     * loading view while agentSignUp runs, and the response goes to a RegisterCallback built on
     * viewModel.
     */
    override fun onOtpVerified(message: String) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        //create new agent
        verifyButton?.isEnabled = false
        findCachedView(R.id.vpLoading)?.visibility = View.VISIBLE
        val otpRequest = signUpRequest
        val myCallback = RegisterCallback(viewModel)
        ApiClient.getInstance().agentSignUp(otpRequest)
            .enqueue(myCallback)
    }

    override fun onSignUpValidationFailed(message: String) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        showError(message)
    }

    /**
     * The !! operators throw NullPointerException if data or token is missing. The agent id and
     * the token are handed to ResetPasswordFragment through its static fields before the fragment
     * swap, and the loading view is left as it was.
     */
    override fun onForgetPasswordVerified(verifyResponse: ForgetPasswordVerifyDataResponse) {
        val logInActivity = requireLogInActivity()
        val agentId = verifyResponse.data!!.agentid.toString()
        val token = verifyResponse.data!!.token!!
        ResetPasswordFragment.agentId = agentId
        ResetPasswordFragment.sessionId = token
        logInActivity.replaceFragment(ResetPasswordFragment())
    }

    override fun onRequestFailed(message: String, errorList: List<ErrorVO>) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        showError(message)
    }

    override fun onErrorReceived(message: String, errorList: List<ErrorVO>) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        showError(message)
    }

    override fun onOtpResent(message: String, otpData: OTPDataVO) {
        verifyButton?.isEnabled = true
        findCachedView(R.id.vpLoading)?.visibility = View.GONE
        otpToken = otpData.token
    }

    /**
     * Returns the activity set in onAttach; before attach the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun requireLogInActivity(): LogInSignUpActivity {
        return activity
    }

    /**
     * Every caller passes R.id.vpLoading, which is the id used both as the cache key and for the
     * lookup. A cache miss searches the current view and caches only a non-null result, so before
     * onCreateView or after onDestroyView this returns null and the callers' ?. skip the change.
     */
    fun findCachedView(id: Int): View? {

        var view = viewCache[R.id.vpLoading]
        if (view == null) {
            view = getView()?.findViewById(R.id.vpLoading)
            if (view != null) {
                viewCache[R.id.vpLoading] = view
            }
        }
        return view
    }

    /**
     * Only one dialog shows at a time: while one is added, later messages are dropped. Exceptions
     * thrown while building or showing the dialog, such as showing it after state is saved, are
     * swallowed, and no error appears.
     */
    fun showError(message : String) {
        try {
            if (!infoDialog.isAdded) {
                infoDialog = InformationDialog(
                    getString(R.string.str_warning),
                    message)
                infoDialog.show(childFragmentManager, "Dialog")
                infoDialog.isCancelable = false
            }
        } catch (e: Exception) {
        }
    }

}
