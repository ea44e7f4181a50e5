/*
 * Drives the main screen's history and notifications tabs under Robolectric against a Backend that
 * is started fresh for each test. setUp signs an agent in and registers a POS manager service so
 * that MainActivity's bind succeeds. It also records one sale through the API client, which gives
 * the history list a row and a transaction reference. Each test opens MainActivity through open,
 * then waits with list until a RecyclerView has rows and has been laid out, and reads row texts
 * with text or clicks controls; tearDown stops the backend. The helpers are used in that order
 * because rows exist as child views only after the explicit measure and layout.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.centerm.smartpos.service.ManagerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.draberia.agent.R;
import com.draberia.agent.activities.HistoryDetailActivity;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.SalesDataVO;
import com.draberia.agent.data.vos.SalesVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.GetAgentProductItemsSalesRequest;
import com.draberia.agent.ui.notifications.NotificationsFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ui.dialog.PrintConfirmationDialog;
import app.ui.support.UserAgentStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Backend;

/** The history tab (S1-S5) and the notifications tab (N1) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Started in setUp and stopped in tearDown, so every test gets its own server state.
     */
    private Backend backend;
    /**
     * The signed-in agent; its id and session id authenticate the direct API calls made by the
     * tests.
     */
    private UserAgentDataVO agent;
    /**
     * Transaction reference of the sale made in setUp; the print test waits for it to appear in
     * the printer output.
     */
    private String ref;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        agent = backend.logIn("09111111111", "123456");
        // Maps a bind to the POS manager component onto a local ManagerService instance, so
        // MainActivity's bindService call succeeds under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
        // A sale made earlier: 1,000 Ks of MPT Top-up to 09444444444.
        ref = ApiClient.service.getAgentProductItemsSales((long) agent.getAgentId(), agent.getSessionId(),
                new GetAgentProductItemsSalesRequest("09444444444", 1, 1, agent.getAgentId(), "", ""))
                .execute().body().getData().getTransactionRef();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts MainActivity, taps the bottom navigation item tab and returns the activity. */
    private static MainActivity open(Intent intent, int tab) throws Exception {
        // setup() moves the activity through create, start and resume. Idling the main looper
        // afterwards runs posted work, such as fragment transactions, before a tab is clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // A tab of 0 skips the click and leaves whatever screen MainActivity chose from the
        // intent, as the goAnnouncement test needs.
        if (tab != 0) {
            activity.findViewById(tab).performClick();
        }
        return activity;
    }

    /** Waits until the list with this id shows rows, lays it out and returns it. */
    private static RecyclerView list(MainActivity activity, int id) throws Exception {
        // Backend.idleUntil yields whether the condition came true, so a wait that gives up fails
        // the test here instead of at a later null or index error.
        assertTrue(Backend.idleUntil(() -> activity.findViewById(id) != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() > 0));
        RecyclerView list = activity.findViewById(id);
        // Measuring and laying the list out in a 1080 by 1920 box makes the RecyclerView attach
        // row views; getChildAt in the tests depends on those views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the whole file with the platform charset. A read failure yields an empty string, so a
     * polling caller keeps waiting instead of throwing.
     */
    private static String readable(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * with that id exists under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void saleAppearsInHistoryAndItsDetail() throws Exception {
        MainActivity activity = open(new Intent(), R.id.app_bar_search);
        View row = list(activity, R.id.rvSalesHistory).getChildAt(0);
        assertEquals("1,000 Ks", text(row, R.id.pnames));
        assertEquals("09444444444", text(row, R.id.tv_type));
        // A successful load keeps the try-again button hidden.
        assertFalse(activity.findViewById(R.id.btnTryAgain).isShown());

        // Robolectric records the started intent instead of launching it, so the test checks its
        // target and then builds HistoryDetailActivity from it by hand.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, next).setup().get();
        assertEquals("09444444444", text(detail.getWindow().getDecorView(), R.id.tvPhoneNo));
        assertEquals("MPT", text(detail.getWindow().getDecorView(), R.id.tvMerchantName));
        // A sale without a remark shows a dash.
        assertEquals("-", text(detail.getWindow().getDecorView(), R.id.tvTransactionRemark));
    }

    @Test
    public void rowsReboundToUntypedSalesHideTheDescription() throws Exception {
        // A voucher sale: its row shows the product as a description.
        ApiClient.service.getAgentProductItemsSales((long) agent.getAgentId(), agent.getSessionId(),
                new GetAgentProductItemsSalesRequest("", 0, 8, agent.getAgentId(), "", "")).execute();
        // The assertion below expects the voucher sale just made to be in row 0, ahead of the sale
        // from setUp.
        MainActivity activity = open(new Intent(), R.id.app_bar_search);
        RecyclerView sales = list(activity, R.id.rvSalesHistory);
        assertEquals("Garena Shells", text(sales.getChildAt(0), R.id.tv_bus_ticket_description));
        // The same sales again, without a transaction type, bound into the same rows.
        List<SalesDataVO> untyped = new ArrayList<>();
        // Each adapter item is round-tripped through Gson with transactionType removed, which
        // yields copies with no transaction type.
        for (SalesDataVO sale : SalesHistoryFragment.salesAdapter.items) {
            JsonObject json = UserAgentStorage.gson.toJsonTree(sale).getAsJsonObject();
            json.remove("transactionType");
            untyped.add(UserAgentStorage.gson.fromJson(json, SalesDataVO.class));
        }
        // The copies go through the same listener the fragment's own load uses, so the rows
        // already on screen are bound again with untyped data.
        SalesHistoryFragment.sharedViewModel.listener.onSalesHistoryLoaded("", new SalesVO(untyped));
        // Waits and lays the list out again, so the new binding reaches the child views checked
        // below.
        list(activity, R.id.rvSalesHistory);
        // Every row must hide the description, which shows that binding an untyped sale resets the
        // visibility a typed sale set.
        for (int i = 0; i < sales.getChildCount(); i++) {
            assertEquals(View.GONE, sales.getChildAt(i).findViewById(R.id.tv_bus_ticket_description).getVisibility());
        }
    }

    @Test
    public void printButtonReprintsTheSale() throws Exception {
        // The printer output path is passed through the printer.out system property; the test
        // later polls this file for the receipt text.
        File out = File.createTempFile("printer", ".out");
        System.setProperty("printer.out", out.getPath());
        // MainActivity's own profile refresh stores printerType 0; the profile tab stores the server's (1).
        MainActivity activity = open(new Intent(), R.id.app_bar_profile);
        // Waiting on the stored profile keeps the history tab from opening while printerType 0 is
        // still stored.
        assertTrue(Backend.idleUntil(() -> UserAgentStorage.loadUserAgent().getPrinterType() == 1));
        activity.findViewById(R.id.app_bar_search).performClick();
        list(activity, R.id.rvSalesHistory).getChildAt(0).findViewById(R.id.btn_print).performClick();
        ShadowLooper.idleMainLooper();
        // mConfirmDialog is the adapter's dialog for the tapped row. It must be added and showing
        // before its OK button can be clicked.
        PrintConfirmationDialog confirm = SalesHistoryFragment.salesAdapter.mConfirmDialog;
        assertTrue(confirm.isAdded() && confirm.getDialog().isShowing());
        confirm.getDialog().findViewById(R.id.btn_ok).performClick();
        // Printing completes asynchronously, so the file is polled until the receipt line with
        // this sale's reference appears.
        assertTrue(Backend.idleUntil(() -> readable(out).contains("Sale No/Ref : " + ref)));
    }

    @Test
    public void anotherMonthShowsThatMonthsSales() throws Exception {
        MainActivity activity = open(new Intent(), R.id.app_bar_search);
        RecyclerView sales = list(activity, R.id.rvSalesHistory);
        // Clicking the month label opens the month and year picker dialog.
        activity.findViewById(R.id.tv_MonthYear).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // January, or March in January: both have 31 days, as the picked day of the month is carried over.
        Calendar month = Calendar.getInstance();
        // For example, in May MONTH becomes JANUARY and in January it becomes MARCH, so the picked
        // month always differs from the current one.
        month.set(Calendar.MONTH, month.get(Calendar.MONTH) == Calendar.JANUARY ? Calendar.MARCH : Calendar.JANUARY);
        NumberPicker months = picker.findViewById(R.id.month_picker);
        NumberPicker years = picker.findViewById(R.id.year_picker);
        // Turns the wheels as a finger would: the value moves and the wheel tells its listener.
        years.setValue(month.get(Calendar.YEAR));
        shadowOf(years).getOnValueChangeListener().onValueChange(years, 0, month.get(Calendar.YEAR));
        months.setValue(month.get(Calendar.MONTH));
        shadowOf(months).getOnValueChangeListener().onValueChange(months, 0, month.get(Calendar.MONTH));
        // The positive button applies the chosen month and year; idling lets the label update and
        // the new query start.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Formatting with Locale.US gives the English month name followed by the year, such as
        // "March" and then the year, which the label must match.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()), text(activity.getWindow().getDecorView(), R.id.tv_MonthYear));
        // The only sales were made this month, so the other month's list empties and the empty
        // view becomes visible.
        assertTrue(Backend.idleUntil(() -> sales.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.svpEmpty).getVisibility());
    }

    @Test
    public void notificationsListed() throws Exception {
        MainActivity activity = open(new Intent(), R.id.app_bar_notification);
        RecyclerView list = list(activity, R.id.rv_notifications);
        // The backend serves exactly two notifications.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.btnTryAgain).isShown());
        // Checking GONE, and not only isShown, proves the button itself is hidden rather than an
        // ancestor.
        assertEquals(View.GONE, activity.findViewById(R.id.btnTryAgain).getVisibility());
        assertEquals("New merchant", text(list.getChildAt(0), R.id.noti_title));
        assertEquals("Welcome to the agent app.", text(list.getChildAt(1), R.id.noti_msg));
    }

    @Test
    public void failedNotificationsLoadStopsTheSpinnerAndOffersTryAgain() throws Exception {
        // Stopping only the server makes the notifications request fail, while the Backend object
        // is still there for tearDown.
        backend.server.stop();
        MainActivity activity = open(new Intent(), R.id.app_bar_notification);
        // Runs the pending tab transaction so the swipe layout exists before it is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        // As a pull to refresh shows it while the load runs.
        swipe.setRefreshing(true);
        // The failed load must turn refreshing off, or this wait yields false.
        assertTrue(Backend.idleUntil(() -> !swipe.isRefreshing()));
        assertEquals(View.GONE, activity.findViewById(R.id.notivpLoading).getVisibility());
        assertTrue(activity.findViewById(R.id.btnTryAgain).isShown());
    }

    @Test
    public void goAnnouncementOpensTheNotificationsTab() throws Exception {
        // Tab 0 skips the click, so the screen shown can come only from the goAnnouncement extra.
        MainActivity activity = open(new Intent().putExtra("goAnnouncement", true), 0);
        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        // The fragment's toString serves as the failure message, naming whatever fragment was
        // shown instead.
        assertTrue(String.valueOf(shown), shown instanceof NotificationsFragment);
        assertEquals(R.id.app_bar_notification,
                ((BottomNavigationView) activity.findViewById(R.id.bottom_app_bar)).getSelectedItemId());
        // Waiting for rows shows that the tab also loaded its list.
        list(activity, R.id.rv_notifications);
    }
}
