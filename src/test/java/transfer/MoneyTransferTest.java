/*
 * Exercises MoneyTransferFragment inside a real MainActivity. setUp starts Backend, logs in agent
 * 09111111111, binds the SmartPOS service, builds the activity, taps the money-transfer item and
 * waits until the fragment fills content_main. Tests act only through the fragment's views
 * (typing, clicks and tab selection) and read results from visibility, text views, the history
 * list and the fragment's messageDialog. Secret codes come from StubServer.lastSecretCode, and
 * every wait uses Backend.idleUntil with its 10-second limit.
 */
package transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.centerm.smartpos.service.ManagerService;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.CustomerTopupRequest;
import com.google.android.material.tabs.TabLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import testing.Backend;

/** The money-transfer tab against the stand-in server: send, pay out, a wrong code, the two histories. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest {
    private Backend backend;
    private UserAgentDataVO agent;
    private MainActivity main;
    private MoneyTransferFragment screen;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Logging in before the activity is built means the stored agent and session already exist
        // when MainActivity starts.
        agent = backend.logIn("09111111111", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.app_bar_money_transfer).performClick();
        // The fragment appears only after the main looper runs, so the looper is pumped until
        // content_main holds the transfer fragment; without this wait the cast below could fail.
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MoneyTransferFragment);
        screen = (MoneyTransferFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sendThenPayOutWithReferenceAndCode() throws Exception {
        // Captured before the send; the wait below passes only once MainActivity.balance holds a
        // different string.
        String balance = main.balance;
        String ref = send("09400000001", "09400000002", "20000");
        assertTrue(Backend.idleUntil(() -> !balance.equals(main.balance)));
        tab(1);
        type(R.id.et_collect_phone, "09400000002");
        type(R.id.et_collect_ref, ref);
        // The secret code the server recorded for this reference.
        type(R.id.et_collect_secret, StubServer.lastSecretCode(ref));
        click(R.id.btn_collect_check);
        // The check must succeed before the confirm step shows, and tv_collect_info then names the
        // reference.
        assertTrue(Backend.idleUntil(() -> shown(R.id.collect_confirm_layout)));
        assertTrue(text(R.id.tv_collect_info).contains("Ref: " + ref));
        click(R.id.btn_collect_confirm);
        assertTrue(Backend.idleUntil(() -> dialogText().contains("Paid out")));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        String ref = send("09400000001", "09400000002", "20000");
        tab(1);
        type(R.id.et_collect_phone, "09400000002");
        type(R.id.et_collect_ref, ref);
        // Picks a code certain to differ: "1111" when the real one is "0000", otherwise "0000".
        type(R.id.et_collect_secret, "0000".equals(StubServer.lastSecretCode(ref)) ? "1111" : "0000");
        click(R.id.btn_collect_check);
        assertTrue(Backend.idleUntil(() -> dialogText().contains("The secret code is wrong.")));
        // A refused check must leave the confirm step hidden.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.collect_confirm_layout).getVisibility());
    }

    @Test
    public void bothHistoriesListWhatWasDone() throws Exception {
        send("09400000001", "09400000002", "20000");
        // The top-up goes straight through the API, so only its listing in the second history is
        // read from the screen.
        ApiClient.service.customerTopup((long) agent.getAgentId(), agent.getSessionId(),
                new CustomerTopupRequest(agent.getAgentId(), "09400000003", 5000, "123456")).execute();
        tab(2);
        // Tab 2 should list the send by receiver phone and tab 3 the wallet top-up by customer
        // phone; both fill in asynchronously, so the text is polled.
        assertTrue(Backend.idleUntil(() -> history().contains("Send") && history().contains("09400000002")));
        tab(3);
        assertTrue(Backend.idleUntil(() -> history().contains("Wallet top-up") && history().contains("09400000003")));
    }

    /** Sends money from the send tab and returns the reference number the server gave. */
    private String send(String sender, String receiver, String amount) throws Exception {
        type(R.id.et_send_sender_phone, sender);
        type(R.id.et_send_receiver_phone, receiver);
        type(R.id.et_send_amount, amount);
        click(R.id.btn_send_next);
        assertTrue(Backend.idleUntil(() -> shown(R.id.send_confirm_layout)));
        click(R.id.btn_send_confirm);
        assertTrue(Backend.idleUntil(() -> dialogText().contains("Ref: ")));
        // Keeps the first run of non-space characters after "Ref: "; for a dialog text of
        // "Sent\nRef: MT123\n" this gives "MT123", and (?s) lets .* span the line breaks.
        String ref = dialogText().replaceAll("(?s).*Ref: (\\S+).*", "$1");
        // The dialog is dismissed and its removal awaited, so a later dialogText call cannot see
        // this dialog's text.
        screen.messageDialog.getDialog().findViewById(R.id.btn_ok).performClick();
        Backend.idleUntil(() -> !screen.messageDialog.isAdded());
        return ref;
    }

    private void tab(int position) {
        TabLayout tabs = screen.getView().findViewById(R.id.tabLayoutMoneyTransfer);
        // getTabAt gives null past the last tab, and select would then throw.
        tabs.getTabAt(position).select();
    }

    private void type(int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.getView().findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return screen.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    private String history() {
        StringBuilder all = new StringBuilder();
        LinearLayout list = screen.getView().findViewById(R.id.ll_history);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row of ll_history is cast to TextView, so any other child type throws
            // ClassCastException.
            all.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        }
        return all.toString();
    }

    private String dialogText() {
        DialogFragment dialog = screen.messageDialog;
        // Returns "" while no dialog is shown, so the contains checks simply keep polling.
        if (!dialog.isAdded() || dialog.getDialog() == null) {
            return "";
        }
        StringBuilder all = new StringBuilder();
        collect(dialog.getDialog().getWindow().getDecorView(), all);
        return all.toString();
    }

    /**
     * Depth-first, so the texts come out in layout order, one per line.
     */
    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
