/*
 * Runs end-to-end flows of the profile tab under Robolectric. Each test logs in on the Backend,
 * builds MainActivity, switches to the profile tab, opens a dashboard row by its label and drives
 * the resulting fragment through its views and dialogs. Answers arrive asynchronously, so checks
 * poll through Backend.idleUntil and assert its result. setUp starts a fresh Backend for every
 * test and tearDown stops it. Every openProfile call replaces controller and activity, so the
 * helpers always act on the latest activity.
 */
package agent.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.centerm.smartpos.service.ManagerService;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.GetAgentProductItemsSalesRequest;
import com.draberia.agent.network.requests.UserLogoutRequest;
import com.draberia.agent.util.widgets.CustomBottomNavigationView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import testing.Backend;

// The profile tab's dashboard rows, each driven from its own screen against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Backend backend;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // A bindService to this component name is answered with this ManagerService instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void transferBalanceShowsInBothBalancesAndHistories() throws Exception {
        // Moving 10,000 should leave the sender at 490,000 and the receiver at 210,000, that is
        // 500,000 minus 10,000 and 200,000 plus 10,000.
        openProfile("09111111111", "123456");
        transfer("09222222222", "10000", "123456");
        assertTrue(Backend.idleUntil(() -> content() instanceof ProfileFragment
                && shown(content().getView(), R.id.tvBalance).startsWith("490,000")));
        // Page 0 of the history pager is the sent list; its first row names the receiver.
        assertEquals("Su Su", historyRow(0, R.id.rvTransferHistory));

        // A new login builds a new activity for the receiver.
        openProfile("09222222222", "123456");
        assertTrue(shown(content().getView(), R.id.tvBalance).startsWith("210,000"));
        // Page 1 is the received list; its first row names the sender.
        assertEquals("Aung Aung", historyRow(1, R.id.rvReceivedHistory));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        openProfile("09111111111", "123456");
        View screen = transfer("09222222222", "10000", "654321");
        // A wrong PIN comes back as a dialog whose description mentions PIN, and the confirm
        // layout stays visible.
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvDescription).contains("PIN")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirm_layout).getVisibility());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        openProfile("09111111111", "123456");
        View screen = openRow(R.string.str_change_password);
        text(screen, R.id.et_current_password, "123456");
        text(screen, R.id.et_new_password, "246810");
        text(screen, R.id.et_confirm_password, "246810");
        screen.findViewById(R.id.bt_confirm).performClick();
        assertTrue(Backend.idleUntil(() -> content() instanceof ProfileFragment));
        // Logging in on the Backend with the new password and getting agent 1 back shows the
        // change was stored.
        assertEquals(1, backend.logIn("09111111111", "246810").getAgentId());
    }

    @Test
    public void reportTotalsForAMonthWithASale() throws Exception {
        openProfile("09111111111", "123456");
        // One sale is recorded first, so the report has data to total.
        sell();
        View screen = openRow(R.string.str_report);
        // Waits for the merchant spinner to hold more than one entry before the month is picked.
        assertTrue(Backend.idleUntil(() -> ((Spinner) screen.findViewById(R.id.spinner_merchant)).getCount() > 1));
        screen.findViewById(R.id.tv_MonthYear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickDay(screen, R.id.tv_start_date, 1);
        // Day 1 through today's day covers the sale made moments before.
        pickDay(screen, R.id.tv_end_date, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        screen.findViewById(R.id.ib_search).performClick();
        assertTrue(Backend.idleUntil(() -> shown(screen, R.id.tv_total_amt).equals("1,000 Ks")));
        // Net 970 is the 1,000 total less the sale's 30 commission.
        assertEquals("970 Ks", shown(screen, R.id.tv_net_amt));
    }

    @Test
    public void distributorReport() throws Exception {
        openProfile("09111111111", "123456");
        sell();
        View screen = openRow(R.string.str_dustributor_report);
        screen.findViewById(R.id.ib_search).performClick();
        // Sale commission and total commission both equal the one sale's 30.
        assertTrue(Backend.idleUntil(() -> shown(screen, R.id.tv_sale_commission_amt).equals("30 Ks")));
        assertEquals("30 Ks", shown(screen, R.id.tv_total_commission_amt));
    }

    @Test
    public void editAndSaveTheProfile() throws Exception {
        View screen = openEdit();
        // edit_btn is clicked twice: the first click opens the fields for editing and the second
        // saves.
        screen.findViewById(R.id.edit_btn).performClick();
        text(screen, R.id.profile_name_edt, "Aung Aung Oo");
        screen.findViewById(R.id.edit_btn).performClick();
        // Saving returns to the profile, which must show the new name.
        assertTrue(Backend.idleUntil(() -> content() instanceof ProfileFragment
                && shown(content().getView(), R.id.tvUserName).equals("Aung Aung Oo")));
    }

    @Test
    public void areaCodeLookup() throws Exception {
        View screen = openEdit();
        EditText code = screen.findViewById(R.id.profile_code_edt);
        code.setText("05021");
        // The done action starts the lookup; the state and township shown come from the Backend's
        // answer.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Backend.idleUntil(() -> shown(screen, R.id.profile_state).equals("Mandalay Region")));
        assertEquals("Chanayethazan", shown(screen, R.id.profile_township));
    }

    @Test
    public void customerTopupWithItsFee() throws Exception {
        openProfile("09111111111", "123456");
        View screen = openRow(R.string.str_customer_topup);
        text(screen, R.id.cphoneNo, "09444444444");
        EditText amount = screen.findViewById(R.id.camount);
        // Focus moves onto the amount and then away, because leaving the field asks for the fee.
        amount.requestFocus();
        amount.setText("20000");
        screen.findViewById(R.id.tv_password).requestFocus();
        text(screen, R.id.tv_password, "123456");
        screen.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result is a second AlertDialog, so the check also needs it showing and its message
        // starting with Your Topup, to tell it apart from the confirm dialog.
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).startsWith("Your Topup")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 479,900 is 20,100 below the 500,000 starting balance: the 20,000 top-up plus a 100 fee.
        assertTrue(Backend.idleUntil(() -> content() instanceof ProfileFragment
                && shown(content().getView(), R.id.tvBalance).startsWith("479,900")));
    }

    @Test
    public void mapShowsTheNearbyAgents() throws Exception {
        openProfile("09111111111", "123456");
        openRow(R.string.str_agent_location);
        // A one-element array, so the getMapAsync callback can hand the map out.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) content().getChildFragmentManager().findFragmentById(R.id.mapFragment))
                .getMapAsync(m -> map[0] = m);
        // Exactly two markers are expected, one for each nearby agent the Backend returns.
        assertTrue(Backend.idleUntil(() -> map[0] != null && map[0].getMarkers().size() == 2));
        List<String> shown = new ArrayList<>();
        for (Marker marker : map[0].getMarkers()) {
            shown.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        // Positions are compared as latitude,longitude text built from double's toString; the
        // whole list is the failure message.
        assertTrue(shown.toString(), shown.contains("16.8035,96.1334") && shown.contains("21.9588,96.0891"));
    }

    @Test
    public void customerTopupRefusesAMissingPhoneAndAnAmountBeyondRange() throws Exception {
        openProfile("09111111111", "123456");
        View screen = openRow(R.string.str_customer_topup);
        EditText phone = screen.findViewById(R.id.cphoneNo);
        EditText amount = screen.findViewById(R.id.camount);
        // Leaving the amount field asks for the fee; the amount is beyond int range.
        amount.requestFocus();
        // 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647).
        amount.setText("3000000000");
        screen.findViewById(R.id.tv_password).requestFocus();
        text(screen, R.id.tv_password, "123456");
        screen.findViewById(R.id.btn_confirm).performClick();
        // With the phone empty, the confirm click stops before any dialog and marks the field
        // Required.
        assertEquals("Required", String.valueOf(phone.getError()));

        phone.setText("09444444444");
        screen.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.idleUntil(() -> "Invalid amount".equals(String.valueOf(amount.getError()))));
    }

    @Test
    public void screensSurviveTheActivityBeingRecreated() throws Exception {
        openProfile("09111111111", "123456");
        // The fragment manager makes the shown screen and the profile under it again.
        openRow(R.string.str_customer_topup);
        // The test passes if recreating with a top-up screen open throws nothing.
        controller.recreate();
        // After recreate the activity field points at the old activity, so a fresh login and
        // activity come first.
        openProfile("09111111111", "123456");
        openRow(R.string.str_credit_topup_history);
        controller.recreate();
    }

    @Test
    public void answersArrivingAfterAScreenIsLeftAreDropped() throws Exception {
        openProfile("09111111111", "123456");
        View report = openRow(R.string.str_report);
        assertTrue(Backend.idleUntil(() -> ((Spinner) report.findViewById(R.id.spinner_product)).getCount() > 0));
        // The search starts and the screen is left at once; the settled looper then delivers the
        // answer after the fragment is gone, and that must not crash.
        report.findViewById(R.id.ib_search).performClick();
        leave();
        openRow(R.string.str_dustributor_report).findViewById(R.id.ib_search).performClick();
        leave();

        View history = openRow(R.string.str_credit_topup_history);
        assertTrue(Backend.idleUntil(() -> history.findViewById(R.id.rvTransferHistory) != null));
        RecyclerView sent = history.findViewById(R.id.rvTransferHistory);
        leave();
        // Leaving clears the list's adapter and the static historyViewModel, so neither keeps the
        // left screen.
        assertNull(sent.getAdapter());
        assertNull(BalanceTransferFragment.historyViewModel);

        // A product list asked for just before leaving the report fails after it.
        Spinner merchants = openRow(R.string.str_report).findViewById(R.id.spinner_merchant);
        assertTrue(Backend.idleUntil(() -> merchants.getCount() > 1));
        // Stopping the server makes the next request fail while the report is still open; leave
        // then waits for that failure to arrive.
        backend.server.stop();
        // Calls the spinner's listener directly for position 1, which asks for that merchant's
        // product list.
        merchants.getOnItemSelectedListener().onItemSelected(merchants, null, 1, 1);
        leave();
    }

    @Test
    public void sessionEndingWhileAReportIsPendingStillLogsOut() throws Exception {
        openProfile("09111111111", "123456");
        Spinner merchants = openRow(R.string.str_report).findViewById(R.id.spinner_merchant);
        assertTrue(Backend.idleUntil(() -> merchants.getCount() > 1));
        // The agent logs out on another device, which ends the session, then goes to the history tab
        // while the product list is loading.
        ApiClient.service.agentLogout(new UserLogoutRequest(ApiClient.agentId)).blockingFirst();
        merchants.getOnItemSelectedListener().onItemSelected(merchants, null, 1, 1);
        leaveForHistory();
        // The tab change came first, yet the late session-ended answer still finishes the
        // activity.
        assertTrue(activity.isFinishing());

        // A new activity is needed because the last one is finishing.
        openProfile("09111111111", "123456");
        View distributor = openRow(R.string.str_dustributor_report);
        ApiClient.service.agentLogout(new UserLogoutRequest(ApiClient.agentId)).blockingFirst();
        distributor.findViewById(R.id.ib_search).performClick();
        leaveForHistory();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void monthPickersKeepAShortMonthOnTheThirtyFirst() throws Exception {
        openProfile("09111111111", "123456");
        View screen = openRow(R.string.str_report);
        // onDateSet is called directly. A lenient Calendar standing on a 31st and set to a month
        // with fewer days rolls over into the next month, which is why the title and value must
        // still read February.
        new MonthYearListener(thirtyFirst(), screen, (ReportFragment) content()).onDateSet(2025, Calendar.FEBRUARY);
        assertEquals("February 2025", shown(screen, R.id.tv_MonthYear));
        // selectedMonth is static and holds year and month joined by a hyphen.
        assertEquals("2025-02", ReportFragment.selectedMonth);
        leave();

        View distributor = openRow(R.string.str_dustributor_report);
        new MonthYearSelectedListener(thirtyFirst(), distributor, (DistributorReportFragment) content()).onDateSet(2025, Calendar.FEBRUARY);
        assertEquals("February 2025", shown(distributor, R.id.tv_MonthYear));
        assertEquals("2025-02", DistributorReportFragment.monthValue);
        leave();

        View history = openRow(R.string.str_credit_topup_history);
        new MonthChangeHandler(thirtyFirst(), history, (BalanceHistoryFragment) content()).onDateSet(2025, Calendar.FEBRUARY);
        assertEquals("February 2025", shown(history, R.id.tv_MonthYear));
    }

    @Test
    public void distributorReportDaysKeepLatinDigitsInABurmeseLocale() throws Exception {
        openProfile("09111111111", "123456");
        Locale locale = Locale.getDefault();
        // Burmese writes its digits as ၀ to ၉.
        Locale.setDefault(new Locale("my"));
        try {
            View screen = openRow(R.string.str_dustributor_report);
            pickDay(screen, R.id.tv_start_date, 1);
            ShadowLooper.idleMainLooper();
            // Only the start day was picked. It must be two Latin digits, even though the default
            // locale writes digits differently.
            assertEquals("01", DistributorReportFragment.startDay);
            // endDay holds this month's last day, for example 30 in a 30-day month.
            assertEquals(String.valueOf(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)),
                    DistributorReportFragment.endDay);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Logs in on the Backend first so the new MainActivity starts with a session, then selects the
     * profile tab and waits for the user name to appear.
     */
    private void openProfile(String phone, String pin) throws Exception {
        backend.logIn(phone, pin);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((CustomBottomNavigationView) activity.findViewById(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_profile);
        assertTrue(Backend.idleUntil(() -> shown(activity.getWindow().getDecorView(), R.id.tvUserName).length() > 0));
    }

    /**
     * Clicks every laid-out row whose title equals the label. A row that is not laid out is never
     * clicked, and the wait then fails with the label as its message.
     */
    private View openRow(int label) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.rv_dashboardList);
        String name = activity.getString(label);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(shown(rows.getChildAt(i), R.id.tv_dashboardItemName))) {
                rows.getChildAt(i).performClick();
            }
        }
        // Done once the content fragment is no longer the profile and has a view.
        assertTrue(name, Backend.idleUntil(() -> !(content() instanceof ProfileFragment) && content().getView() != null));
        return content().getView();
    }

    private View openEdit() throws Exception {
        openProfile("09111111111", "123456");
        activity.findViewById(R.id.bt_editProfile).performClick();
        // Waits until the form shows the loaded name and a township is selected, so edits do not
        // race the load.
        assertTrue(Backend.idleUntil(() -> content() instanceof ProfileEditFragment
                && shown(content().getView(), R.id.profile_name_edt).equals("Aung Aung")
                && ((Spinner) content().getView().findViewById(R.id.spinner_township)).getSelectedItemPosition() > 0));
        return content().getView();
    }

    private View transfer(String phone, String amount, String pin) throws Exception {
        // The receiver's name must appear on the confirm layout before the PIN is entered. The
        // screen is returned so callers can check what follows the PIN.
        View screen = openRow(R.string.str_credit_topup);
        text(screen, R.id.edittxtPhoneNo, phone);
        text(screen, R.id.crd_amount, amount);
        screen.findViewById(R.id.btn_ok).performClick();
        assertTrue(Backend.idleUntil(() -> screen.findViewById(R.id.confirm_layout).getVisibility() == View.VISIBLE));
        assertEquals("Su Su", shown(screen, R.id.tv_confirm_name_value));
        text(screen, R.id.pin_edittxt, pin);
        screen.findViewById(R.id.confirm_btn).performClick();
        return screen;
    }

    /** Opens the balance history row and returns the first row's name on the given page. */
    private String historyRow(int page, int list) throws Exception {
        View screen = openRow(R.string.str_credit_topup_history);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.vpHistory)).setCurrentItem(page);
        // The wait's result is not asserted. If the list never fills, getChildAt(0) is null and
        // shown returns an empty name.
        Backend.idleUntil(() -> {
            RecyclerView rows = screen.findViewById(list);
            return rows != null && rows.getChildCount() > 0;
        });
        RecyclerView rows = screen.findViewById(list);
        return shown(rows.getChildAt(0), R.id.tv_destName);
    }

    /** Goes back to the profile, then runs the looper long enough for the left screen's answers to arrive. */
    private void leave() throws Exception {
        activity.onBackPressed();
        settle();
        assertTrue(content() instanceof ProfileFragment);
    }

    /** Goes to the history tab, then runs the looper long enough for the left screen's answers to arrive. */
    private void leaveForHistory() throws Exception {
        ((CustomBottomNavigationView) activity.findViewById(R.id.bottom_app_bar)).setSelectedItemId(R.id.app_bar_search);
        settle();
    }

    private static void settle() throws Exception {
        // A fixed 2 s wait on the wall clock: the condition turns true only after the deadline,
        // and the result is ignored.
        long end = System.currentTimeMillis() + 2000;
        Backend.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** A calendar on 31 January 2025, where a month picker's calendar stands on a month's 31st. */
    private static Calendar thirtyFirst() {
        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set; the time of day stays at the moment of the call.
        calendar.set(2025, Calendar.JANUARY, 31);
        return calendar;
    }

    private void pickDay(View screen, int field, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        // Only the day is chosen; the year and month are today's.
        dialog.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** One "1,000 Ks" MPT top-up (commission 30) by the logged-in agent. */
    private static void sell() throws Exception {
        // Calls the API directly with the agent and session ApiClient holds after login; execute
        // blocks until the sale is stored.
        long agentId = Long.parseLong(ApiClient.agentId);
        ApiClient.getApiService().getAgentProductItemsSales(agentId, ApiClient.sessionId,
                new GetAgentProductItemsSalesRequest("09444444444", 1, 1, (int) agentId, "", "")).execute();
    }

    private Fragment content() {
        // Whichever screen is currently shown in content_main, or null before one is added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static void text(View screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String shown(View screen, int id) {
        // A null screen or a missing view gives an empty string, so waits can poll before a screen
        // exists.
        View view = screen == null ? null : screen.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
