/*
 * Robolectric tests that launch LogInSignUpActivity, type into and tap the views of its fragments,
 * then check which screen follows, which warning is shown and what the server accepts afterwards.
 * A new Backend is started before each test and stopped after it. The helpers always look up views
 * in whichever fragment currently fills frame_signinUp, so each step must await the next screen
 * before it touches that screen's views. Tests also read state shared through static fields:
 * OtpFragment's flags and token, ApiClient.service and sessionId, and the user agent held by
 * UserAgentStorage.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draberia.agent.R;
import com.draberia.agent.activities.LogInSignUpActivity;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.ApiService;
import com.draberia.agent.network.requests.UserLoginRequest;

import app.ui.support.UserAgentStorage;
import java.util.concurrent.atomic.AtomicInteger;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import testing.Backend;

// The sign-in screens (LogInSignUpActivity and its fragments), driven from their own controls against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The account these tests log in with, using PIN 123456; StubServer.lastOtp reads the codes
     * issued to it.
     */
    private static final String PHONE = "09111111111";

    /**
     * Replaced in every setUp, so no server state carries over from one test to the next.
     */
    private Backend b;
    /**
     * Assigned by each test or helper that builds the activity; every view helper reads it, so it
     * must be set before any of them runs.
     */
    private LogInSignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        b = Backend.start();
    }

    @After
    public void tearDown() {
        b.stop();
    }

    /**
     * The fragment currently in the sign-in frame, or null before any fragment has been added;
     * view() would then throw.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_signinUp);
    }

    /**
     * The return type is inferred from the caller, so a wrong expected type only fails at the
     * caller with a ClassCastException.
     */
    private <T extends View> T view(int id) {
        return shown().requireView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Uses the screen's simple name as the failure message, so a timeout names the fragment that
     * never appeared.
     */
    private void await(Class<?> screen) throws InterruptedException {
        assertTrue(screen.getSimpleName(), Backend.idleUntil(() -> screen.isInstance(shown())));
    }

    private String warning() throws InterruptedException {
        // The boolean result is ignored; the next line reads the latest dialog, so callers reset
        // ShadowDialog when an older dialog could otherwise be read.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDescription)).getText().toString();
    }

    /** Opens the launcher and logs in with phone and PIN up to the OTP screen. */
    private void logInToOtp() throws InterruptedException {
        // setup() runs the activity up to resumed, so the first fragment can be awaited at once.
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        await(LoginFragment.class);
        type(R.id.phone_edttxt, PHONE);
        type(R.id.pin_edittxt, "123456");
        click(R.id.login_btn);
        await(OtpFragment.class);
    }

    /** From the login screen through forgot password and the OTP to the reset screen, for PHONE. */
    private void openResetScreen() throws InterruptedException {
        click(R.id.tv_forgetPassword);
        await(ForgetPasswordFragment.class);
        type(R.id.et_phone, PHONE);
        click(R.id.bt_send);
        await(OtpFragment.class);
        // Reads the code the server issued for this phone on the forgot-password request.
        enterOtp(StubServer.lastOtp(PHONE));
        await(ResetPasswordFragment.class);
    }

    /**
     * The code needs at least six characters; each box gets one, so "482913" puts "4" in the first
     * box and "3" in the sixth, and a shorter code throws from substring.
     */
    private void enterOtp(String code) {
        int[] ids = {R.id.edt_otp_one, R.id.edt_otp_two, R.id.edt_otp_three, R.id.edt_otp_four, R.id.edt_otp_five, R.id.edt_otp_six};
        for (int i = 0; i < ids.length; i++) {
            type(ids[i], code.substring(i, i + 1));
        }
        click(R.id.btn_verify);
    }

    /** The MainActivity intent the screen started (other started intents, like the permission request, are skipped). */
    private Intent startedMain() throws InterruptedException {
        // A one-element array, so the lambda can assign to it.
        Intent[] main = {null};
        Backend.idleUntil(() -> {
            // Each poll drains every queued start and keeps the last one aimed at MainActivity;
            // other starts are discarded.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                main[0] = i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : main[0];
            }
            return main[0] != null;
        });
        // Fails here if the wait ran out before MainActivity was started.
        assertNotNull(main[0]);
        return main[0];
    }

    /** Taps the screen's contact icon and the first row of the picker; the number must land in the field. */
    private void pickContact(int icon, int field) throws InterruptedException {
        // Clears earlier dialogs so the wait below can only be ended by the picker.
        ShadowDialog.reset();
        click(icon);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_contact_person);
        // RecyclerView creates no child rows until it is measured and laid out; measure(0, 0)
        // passes unspecified specs and the 1000 by 1000 layout leaves room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // The number in the only row the contacts provider returns in phoneFromContacts, the one
        // test that calls this helper.
        assertEquals("09555555555", ((TextView) view(field)).getText().toString());
    }

    /** Types into the field, which shows its clear icon; a tap on the icon empties the field and hides the icon. */
    private void clears(int field, int icon) {
        // Any non-empty text works; the clear icon is expected to show as soon as the field holds
        // text.
        type(field, "0912");
        assertEquals(View.VISIBLE, view(icon).getVisibility());
        click(icon);
        assertEquals("", ((TextView) view(field)).getText().toString());
        assertEquals(View.GONE, view(icon).getVisibility());
    }

    /** Points the app at the server through a service like ApiClient's that counts the answers it queues on the main thread. */
    private AtomicInteger countAnswers() {
        // Increased inside the callback executor, so it counts answers once they are queued on the
        // main looper, possibly before they have run.
        AtomicInteger queued = new AtomicInteger();
        Handler main = new Handler(Looper.getMainLooper());
        // Replaces the shared static service; tests call this before building the activity, so the
        // screens' requests go through it.
        ApiClient.service = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + b.server.getPort() + "/")
                .callbackExecutor(command -> {
                    main.post(command);
                    queued.incrementAndGet();
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        return queued;
    }

    /** Lifts a finger on the forgot-password phone field, fromEnd pixels from its end edge; true if that emptied it. */
    private boolean liftClears(int fromEnd) {
        EditText field = view(R.id.et_phone);
        // Refilled on every call, so each lift starts from a non-empty field.
        field.setText("0912");
        int[] at = new int[2];
        field.getLocationInWindow(at);
        // Measures fromEnd from the end edge: left to right, a field at x 100 and 500 wide with
        // fromEnd 20 gives 580; right to left it gives 120.
        float x = at[0] + (field.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? fromEnd : field.getWidth() - fromEnd);
        float y = at[1] + field.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        // Dispatched from the decor view, so the touch passes through the whole view hierarchy as
        // a real tap would.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return field.getText().length() == 0;
    }

    private boolean canLogIn(String phone, String pin) {
        // Calls the API directly and blocks for the first answer, checking the server without
        // going through the screens.
        return ApiClient.service.agentOTPLogin(new UserLoginRequest(phone, pin, 1)).blockingFirst().isResponseSuccess();
    }

    @Test
    public void storedAgentGoesStraightToMain() throws Exception {
        // Logs in ahead of launch, so the stored agent sends the screen straight on; the id is
        // compared as a string because the extra is read as one.
        String agentId = String.valueOf(b.logIn(PHONE, "123456").getAgentId());
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        assertEquals(agentId, startedMain().getStringExtra("agentId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logInNotVerifiedOpensLoginOtp() throws Exception {
        logInToOtp();
        // Both statics are set by the login path before the OTP screen shows.
        assertTrue(OtpFragment.resendFlag);
        assertNotEquals("", OtpFragment.otpToken);
        // The subtitle carries the phone masked except for its first two and last three digits.
        assertTrue(((TextView) view(R.id.tv_otp_subtitle)).getText().toString().contains("(09******111)"));
    }

    @Test
    public void loginOtpVerifiedHandsOverToMain() throws Exception {
        logInToOtp();
        enterOtp(StubServer.lastOtp(PHONE));
        Intent next = startedMain();
        // An exact match, so any extra flag on the intent fails it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(PHONE, next.getStringExtra("phone"));
        // Verifying stores the user agent and hands its session id to ApiClient.
        assertEquals(PHONE, UserAgentStorage.loadUserAgent().getPhoneNo());
        assertEquals(UserAgentStorage.loadUserAgent().getSessionId(), ApiClient.sessionId);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginErrorsShowWarning() throws Exception {
        // Types without awaiting the login screen, relying on setup() having attached it already.
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        type(R.id.phone_edttxt, PHONE);
        // A PIN the server refuses for this phone.
        type(R.id.pin_edittxt, "999999");
        click(R.id.login_btn);
        assertEquals("The phone number or PIN is wrong.", warning());
        // Reset so the next warning() reads the new dialog, and the first dialog is dismissed so
        // it cannot stay in front.
        ShadowDialog.reset();
        ((DialogFragment) shown().getChildFragmentManager().findFragmentByTag("Dialog")).dismiss();
        // With the server down, the same tap fails to connect and shows the no-connection string
        // instead.
        b.server.stop();
        click(R.id.login_btn);
        assertEquals(activity.getString(R.string.str_no_connection), warning());
    }

    @Test
    public void wrongOtpShowsServerMessage() throws Exception {
        logInToOtp();
        String otp = StubServer.lastOtp(PHONE);
        // Any code other than the one issued; 111111 is used when the issued one happens to be
        // 000000.
        enterOtp(otp.equals("000000") ? "111111" : "000000");
        assertEquals("The OTP code is wrong.", warning());
        assertTrue(shown() instanceof OtpFragment);
        // The button is enabled again after the refused code, so the user can retry.
        assertTrue(view(R.id.btn_verify).isEnabled());
    }

    @Test
    public void emptyOtpAsksForTheCode() throws Exception {
        logInToOtp();
        // No digits typed, so verify is expected to refuse before asking the server.
        click(R.id.btn_verify);
        assertEquals("Please type OTP code!!!", warning());
    }

    @Test
    public void resendGivesANewLoginOtp() throws Exception {
        logInToOtp();
        String token = OtpFragment.otpToken;
        click(R.id.tv_otp_resend);
        // Waits for the resend to replace the token captured above; the new code must then pass
        // verification.
        assertTrue(Backend.idleUntil(() -> !OtpFragment.otpToken.equals(token)));
        enterOtp(StubServer.lastOtp(PHONE));
        startedMain();
    }

    @Test
    public void signUpVerifiesAndRegisters() throws Exception {
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        click(R.id.txtsignup);
        await(SignUpFragment.class);
        type(R.id.name_et, "New Shop");
        type(R.id.phone_edt, "09444444444");
        type(R.id.pw_edit, "4321");
        type(R.id.confirm_pw, "4321");
        click(R.id.registerbtn);
        await(OtpFragment.class);
        // The sign-up path sets this static instead of the login flag checked in
        // logInNotVerifiedOpensLoginOtp.
        assertTrue(OtpFragment.loginFlag);
        enterOtp(StubServer.lastOtp("09444444444"));
        // After verification the app returns to login instead of going to MainActivity.
        await(LoginFragment.class);
        // The new account accepts the chosen PIN on the server.
        assertTrue(canLogIn("09444444444", "4321"));
    }

    @Test
    public void forgotPasswordResetsThePin() throws Exception {
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        click(R.id.tv_forgetPassword);
        await(ForgetPasswordFragment.class);
        // First checks that the sign-in link leads back, then takes the full path again.
        click(R.id.lblSignIn);
        await(LoginFragment.class);
        openResetScreen();
        // The reset screen has its own clear icons, checked before the new PIN is typed.
        clears(R.id.pw_edit, R.id.pw_cleariv);
        clears(R.id.confirm_pw, R.id.confirm_cleariv);
        type(R.id.pw_edit, "654321");
        type(R.id.confirm_pw, "654321");
        click(R.id.btn_save);
        await(LoginFragment.class);
        // The server now accepts the new PIN for the same phone.
        assertTrue(canLogIn(PHONE, "654321"));
    }

    @Test
    public void phoneFromContacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The picker reads contacts only once this permission is granted.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        // Answers every contacts query with the same single row, whatever URI, projection or
        // selection is passed.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                // display_name, data1 and photo_uri are the names of the ContactsContract columns
                // for the contact's name, phone number and photo.
                MatrixCursor c = new MatrixCursor(new String[] {"display_name", "data1", "photo_uri"});
                c.addRow(new Object[] {"Annex Shop", "09555555555", null});
                return c;
            }
            // The remaining provider operations are not used by the picker and return empty
            // values.
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        // Each of the three screens has its own picker icon and phone field, and all of them must
        // fill from the same row.
        pickContact(R.id.iv_contact_list, R.id.phone_edttxt);
        click(R.id.txtsignup);
        await(SignUpFragment.class);
        pickContact(R.id.iv_contact, R.id.phone_edt);
        click(R.id.txtsingIn);
        await(LoginFragment.class);
        click(R.id.tv_forgetPassword);
        await(ForgetPasswordFragment.class);
        pickContact(R.id.iv_contact_list, R.id.et_phone);
    }

    @Test
    public void clearIconsEmptyTheirFields() throws Exception {
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        clears(R.id.phone_edttxt, R.id.img_phone_no_clear);
        clears(R.id.pin_edittxt, R.id.img_pin_clear);
        click(R.id.txtsignup);
        await(SignUpFragment.class);
        clears(R.id.phone_edt, R.id.phone_cleariv);
        click(R.id.txtsingIn);
        await(LoginFragment.class);
        click(R.id.tv_forgetPassword);
        await(ForgetPasswordFragment.class);
        // The forgot-password screen uses the same clear-icon id as the login phone field.
        clears(R.id.et_phone, R.id.img_phone_no_clear);
    }

    // A right-to-left device language the app has no setting for: the configuration reads right to left, while the
    // views, without RTL support in the manifest, are laid out left to right. A lift in the phone field's end padding
    // clears it and one just before it does not.
    @Test
    @Config(qualifiers = "ar-ldrtl")
    public void clearZoneIsTheFieldsEndRightToLeft() throws Exception {
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        click(R.id.tv_forgetPassword);
        await(ForgetPasswordFragment.class);
        // Covers the padding and the drawable at the field's end, where a lift clears the field.
        int end = ((EditText) view(R.id.et_phone)).getCompoundPaddingEnd();
        // Four pixels inside the end zone must clear, and eight pixels outside it must not.
        assertTrue(liftClears(end - 4));
        assertFalse(liftClears(end + 8));
    }

    @Test
    public void answersAfterLeavingForgotPasswordAreDropped() throws Exception {
        AtomicInteger answers = countAnswers();
        activity = Robolectric.buildActivity(LogInSignUpActivity.class).setup().get();
        // An unknown phone is refused, a known one is sent an OTP; each answer arrives after going back to sign in.
        for (String phone : new String[] {"09000000000", PHONE}) {
            click(R.id.tv_forgetPassword);
            await(ForgetPasswordFragment.class);
            type(R.id.et_phone, phone);
            int before = answers.get();
            // Sends and leaves at once, so the answer arrives after the fragment has been
            // replaced.
            click(R.id.bt_send);
            click(R.id.lblSignIn);
            // Waits until the answer is queued and processed, then checks that it did not move the
            // screen away from login.
            assertTrue(Backend.idleUntil(() -> answers.get() > before));
            assertTrue(shown() instanceof LoginFragment);
        }
    }

    @Test
    public void resetAnswerAfterLeavingIsDropped() throws Exception {
        AtomicInteger answers = countAnswers();
        ActivityController<LogInSignUpActivity> controller = Robolectric.buildActivity(LogInSignUpActivity.class).setup();
        activity = controller.get();
        openResetScreen();
        type(R.id.pw_edit, "654321");
        type(R.id.confirm_pw, "654321");
        int before = answers.get();
        click(R.id.btn_save);
        // Back closes the sign-in screens before the answer comes.
        activity.finish();
        controller.pause().stop().destroy();
        // The late answer is delivered after destroy, and the server has still applied the new
        // PIN.
        assertTrue(Backend.idleUntil(() -> answers.get() > before));
        assertTrue(canLogIn(PHONE, "654321"));
    }

    @Test
    public void contactPickerClosesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<LogInSignUpActivity> controller = Robolectric.buildActivity(LogInSignUpActivity.class).setup();
        activity = controller.get();
        click(R.id.iv_contact_list);
        // The contact picker is a child dialog fragment of the login screen, tagged "Dialog".
        assertTrue(Backend.idleUntil(() -> shown().getChildFragmentManager().findFragmentByTag("Dialog") != null));
        // After recreation the login screen is shown again with no picker dialog restored.
        activity = controller.recreate().get();
        assertTrue(Backend.idleUntil(() -> shown() instanceof LoginFragment && shown().getChildFragmentManager().findFragmentByTag("Dialog") == null));
    }
}
