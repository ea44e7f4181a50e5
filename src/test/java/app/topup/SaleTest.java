/*
 * Exercises MainActivity's home catalogue and sale pages under Robolectric, with a signed-in
 * agent, a local Backend and a registered POS manager service. setUp builds one activity per test
 * and waits for HomeFragment to show its texts. Tests tap a tile with openTile, which waits for
 * the category pages under MerchantFormFragment to load, then pick an amount with chooseAmount and
 * submit with confirm. Pages are found by the ViewPager's switcher tag, and the chosen product
 * item id is a static field on TopUpFragment that all pages share. tearDown ends the activity's
 * lifecycle before it stops the backend.
 */
package app.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.ui.dialog.InformationDialog;
import app.ui.dialog.MeterBillDialog;
import app.ui.dialog.PrintConfirmationDialog;
import com.centerm.smartpos.service.ManagerService;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.PrintingVO;
import com.draberia.agent.data.vos.TopUpItemVO;
import com.draberia.agent.ui.home.HomeFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testing.Backend;

/** The home catalogue and the sale screen, driven from their own controls against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {
    private Backend backend;
    /**
     * Kept so tearDown can finish the activity's lifecycle and a test can recreate the activity.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Reassigned after recreate, because home() and page() look fragments up through this field.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn("09111111111", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The wait's result is not asserted. If it gives up, tests fail at their first home lookup
        // instead.
        Backend.idleUntil(() -> home() != null && text(home().getView(), R.id.tv_mTopup).equals("Mobile Top-up"));
    }

    @After
    public void tearDown() {
        // Stopping unregisters the sale pages from the EventBus, so no later test feeds them.
        controller.pause().stop().destroy();
        // Stopped only after the activity is destroyed, so no late request from the screen reaches
        // a stopped backend.
        backend.stop();
    }

    @Test
    public void catalogueShown() {
        View home = home().getView();
        // findViewById on a list returns its first matching descendant, so only the first tile of
        // each home list is checked.
        assertEquals("MPT", text(((RecyclerView) home.findViewById(R.id.rvOperator)).getChildAt(0), R.id.tvOperatorName));
        assertEquals("Bill Payment", text(home, R.id.tv_Payment));
        assertEquals("YESC Electricity", text(home.findViewById(R.id.rvPaymentType), R.id.tvName));
        assertEquals("Garena", text(home.findViewById(R.id.rvVoucher), R.id.tvTicketName));
    }

    @Test
    public void amountChoiceReachesFragment() throws Exception {
        View page = chooseAmount(openTile(R.id.rvOperator), 1).getView();
        // Choosing the second amount sets the static productItemId to the backend's item id 2.
        assertEquals(2, TopUpFragment.productItemId);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_commission_amount_value).getVisibility());
        // The commission of the chosen amount is shown as soon as the amount is picked.
        assertEquals("90 Ks", text(page, R.id.tv_commission_amount_value));
    }

    @Test
    public void topUpSaleLowersBalanceAndOffersPrint() throws Exception {
        TopUpFragment page = chooseAmount(openTile(R.id.rvOperator), 1);
        ((TextView) page.getView().findViewById(R.id.top_up_phone_number)).setText("09450000001");
        confirm(page);
        // The balance drops from 500,000 Ks, the figure emptyPhoneSaleRefused checks, to 497,000
        // Ks, which is 3,000 Ks less after the sale.
        assertTrue(Backend.idleUntil(() -> "497,000 Ks".equals(activity.amountTitleView.getText().toString())));
        // The print dialog goes into the activity's fragment manager under the tag Dialog, not
        // into the page's child manager where the phone warning goes.
        Fragment print = activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertTrue(print instanceof PrintConfirmationDialog);
        assertEquals("Operator Name : MPT", text(print.getView(), R.id.tv_operator_name));
        assertEquals("Phone Number : 09450000001", text(print.getView(), R.id.tv_sub_description));
        // The receipt names the signed-in agent.
        PrintingVO receipt = ((PrintConfirmationDialog) print).printing;
        assertEquals("Aung Aung", receipt.getTitle());
        assertEquals("Ph:09111111111", receipt.getSubTitle());
    }

    @Test
    public void saleAnsweredAfterLeavingTheScreenStillLowersBalance() throws Exception {
        TopUpFragment page = chooseAmount(openTile(R.id.rvOperator), 1);
        ((TextView) page.getView().findViewById(R.id.top_up_phone_number)).setText("09450000001");
        confirm(page);
        // Home before the answer arrives, so the sale screen's view is gone when it does.
        activity.findViewById(R.id.fbHome).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // A null view proves the page's view was destroyed before the reply arrived, so lowering
        // the balance must not depend on that view.
        assertNull(page.getView());
        assertTrue(Backend.idleUntil(() -> "497,000 Ks".equals(activity.amountTitleView.getText().toString())));
    }

    @Test
    public void productWithoutGuideLoadsItsAmounts() throws Exception {
        // Ooredoo's product has no user guide URL.
        ((RecyclerView) home().getView().findViewById(R.id.rvOperator)).getChildAt(1).performClick();
        // Two amounts are expected for the second operator's product once its load finishes.
        assertTrue(Backend.idleUntil(() -> page() != null && page().topUpAmountAdapter.getItemCount() == 2));
        assertEquals(View.GONE, page().progressBar.getVisibility());
        // A product with no guide URL keeps the guide label gone and the progress bar hidden after
        // loading.
        assertEquals(View.GONE, page().tvUserGuide.getVisibility());
    }

    @Test
    public void printDialogClosesWhenTheScreenIsRecreated() throws Exception {
        TopUpFragment page = chooseAmount(openTile(R.id.rvOperator), 1);
        ((TextView) page.getView().findViewById(R.id.top_up_phone_number)).setText("09450000001");
        confirm(page);
        assertTrue(Backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof PrintConfirmationDialog));
        // recreate destroys and rebuilds the activity; the restored fragment manager must not
        // bring the print dialog back.
        activity = controller.recreate().get();
        // home() != null makes the wait cover the rebuilt activity reaching its home screen.
        assertTrue(Backend.idleUntil(() -> home() != null && activity.getSupportFragmentManager().findFragmentByTag("Dialog") == null));
    }

    @Test
    public void emptyPhoneSaleRefused() throws Exception {
        TopUpFragment page = chooseAmount(openTile(R.id.rvOperator), 1);
        confirm(page);
        // The refusal is shown in the page's child fragment manager under the tag Dialog.
        assertTrue(Backend.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("Dialog") != null));
        InformationDialog warning = (InformationDialog) page.getChildFragmentManager().findFragmentByTag("Dialog");
        assertEquals("Please enter a valid phone number.", text(warning.getView(), R.id.tvDescription));
        // The balance is unchanged and the button stays enabled, so a refused sale leaves the page
        // usable for another attempt.
        assertEquals("500,000 Ks", activity.amountTitleView.getText().toString());
        assertTrue(page.getView().findViewById(R.id.btnTopUp).isEnabled());
    }

    @Test
    public void billCheckShowsBill() throws Exception {
        TopUpFragment page = openTile(R.id.rvPaymentType);
        // The bill product's button starts as Check and reads Top Up once a bill is found, so the
        // same button runs both steps.
        assertEquals("Check", text(page.getView(), R.id.btnTopUp));
        ((TextView) page.getView().findViewById(R.id.field_customer_id)).setText("YGN-0001");
        page.getView().findViewById(R.id.btnTopUp).performClick();
        FragmentManager fm = page.getChildFragmentManager();
        assertTrue(Backend.idleUntil(() -> fm.findFragmentByTag("meterbill_info") instanceof MeterBillDialog));
        assertEquals("U Ba", text(fm.findFragmentByTag("meterbill_info").getView(), R.id.tvCustomerName));
        assertEquals("Top Up", text(page.getView(), R.id.btnTopUp));
    }

    @Test
    public void categorySwitchShowsThatCategorysAmounts() throws Exception {
        openTile(R.id.rvOperator);
        ViewPager pager = activity.findViewById(R.id.vpCategory);
        // shown[tab] holds the expected product name and first amount name for category tab 0 and
        // tab 1.
        String[][] shown = {{"MPT Top-up", "1,000 Ks"}, {"MPT Data", "1.5 GB / 30 days"}};
        // Data Packs, Airtime, Data Packs: both started pages load the category, each with its first product's amounts.
        for (int tab : new int[] {1, 0, 1}) {
            // Positions 0 and 1 are both checked after every switch, because the pager keeps both
            // pages started and each reloads the current category.
            pager.setCurrentItem(tab);
            for (int position = 0; position < 2; position++) {
                TopUpFragment page = page(position);
                assertTrue(Backend.idleUntil(() -> shown[tab][0].equals(page.productName) && page.topUpAmountAdapter.getItemCount() > 0
                        && shown[tab][1].equals(((TopUpItemVO) page.topUpAmountAdapter.items.get(0)).getName())));
            }
        }
        // Picking the first amount on page 1 after the last switch to Data Packs sets
        // productItemId 4.
        chooseAmount(page(1), 0);
        assertEquals(4, TopUpFragment.productItemId);
    }

    private HomeFragment home() {
        // Yields null while another fragment, such as the merchant form, fills content_main.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        return f instanceof HomeFragment ? (HomeFragment) f : null;
    }

    /**
     * Taps the first tile of a home list and returns the first category page once its amounts or fields are
     * shown, and the next page's too: a page's load clears the chosen amount, which all pages share.
     */
    private TopUpFragment openTile(int listId) throws Exception {
        ((RecyclerView) home().getView().findViewById(listId)).getChildAt(0).performClick();
        // page(1) is null when the category has a single page, and then only page 0 is awaited;
        // the wait's result is not checked.
        Backend.idleUntil(() -> loaded(page()) && (page(1) == null || loaded(page(1))));
        return page();
    }

    /**
     * A page counts as loaded once it has products, a button label, and either fixed amounts or
     * the isDynamicAmount flag for pages without an amount list.
     */
    private static boolean loaded(TopUpFragment page) {
        return page != null && page.productAdapter.getItemCount() > 0 && !page.buttonTopUp.getText().toString().isEmpty()
                && (page.topUpAmountAdapter.getItemCount() > 0 || page.isDynamicAmount);
    }

    private TopUpFragment page() {
        return page(0);
    }

    private TopUpFragment page(int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and position.
        // The lookup uses the form's child manager because the pager lives inside
        // MerchantFormFragment.
        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        return form instanceof MerchantFormFragment ? (TopUpFragment) form.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpCategory + ":" + position) : null;
    }

    private static TopUpFragment chooseAmount(TopUpFragment page, int position) {
        ((RecyclerView) page.getView().findViewById(R.id.rvtopup_Amt)).getChildAt(position).findViewById(R.id.rbamt_select).performClick();
        return page;
    }

    /** Taps "Top Up" and OK in the confirmation. */
    private static void confirm(TopUpFragment page) throws Exception {
        page.getView().findViewById(R.id.btnTopUp).performClick();
        // Waits for a dialog that has an OK button, which is the confirmation; any other latest
        // dialog does not end the wait.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        // The wait's result is unchecked, so a missing confirmation surfaces here as a
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
