/*
 * Starts MainActivity with an agent logged in on the Backend and drives it only through its own
 * buttons, drawer, back press and language choice. The tests check the fragment in
 * R.id.content_main, the toolbar and header texts, and the stored agent. start() registers a
 * ManagerService for the printer component before setup; shown() idles the main looper first so
 * that pending fragment transactions are committed. Server answers arrive asynchronously, so
 * assertions that depend on them wait with Backend.idleUntil. tearDown takes the activity through
 * pause, stop and destroy before stopping the backend.
 */
package com.draberia.agent.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.centerm.smartpos.service.ManagerService;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.AgentProfileRequest;
import com.draberia.agent.network.requests.GetAgentProductItemsSalesRequest;
import com.draberia.agent.network.requests.UserLogoutRequest;
import com.draberia.agent.ui.home.HomeFragment;
import com.google.android.material.navigation.NavigationView;

import java.util.concurrent.TimeUnit;

import agent.profile.ProfileFragment;
import app.contact.AboutFragment;
import app.contact.ContactFragment;
import app.contact.LanguageFragment;
import app.history.TransactionHistoryFragment;
import app.topup.TopUpFragment;
import app.ui.support.UserAgentStorage;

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

// The main shell's jobs, driven from MainActivity's own controls against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private Backend backend;
    private UserAgentDataVO agent;
    /**
     * Kept so tearDown can destroy the activity; it stays null in a test that never starts one.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        agent = backend.logIn("09111111111", "123456");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Starts MainActivity with the stored agent, the device's printer service registered. */
    private MainActivity start() throws Exception {
        // Binds to this component name are answered with this ManagerService, so the activity's
        // printer connection succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs work posted during setup, such as the first fragment transaction and the
        // bind callback.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static Fragment shown(MainActivity a) {
        // Without idling, a just-requested fragment would not be committed yet and the previous
        // one would be returned.
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the drawer with the toolbar's navigation button, then taps the drawer item id. */
    private static Fragment drawerItem(MainActivity a, int id) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // Every ImageButton child gets clicked; the toolbar's navigation icon is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(a);
        // The drawer must really be open before tapping, otherwise the menu action would not be
        // coming from the drawer.
        assertTrue(drawer(a).isDrawerOpen(GravityCompat.START));
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settle(a);
        return shown(a);
    }

    private static DrawerLayout drawer(MainActivity a) {
        return a.findViewById(R.id.main_drawer_layout);
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, whose computeScroll would. */
    private static void settle(MainActivity a) {
        // Twenty steps of 50 ms give one second of looper time, and each computeScroll moves the
        // drawer's slide forward by one frame's worth.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer(a).computeScroll();
        }
    }

    @Test
    public void tabSwitchOpensTheTabsScreen() throws Exception {
        MainActivity a = start();
        // The history tab is opened from the app bar and must both show its fragment and set the
        // centred toolbar title.
        a.findViewById(R.id.app_bar_search).performClick();
        assertTrue(shown(a) instanceof TransactionHistoryFragment);
        assertEquals(a.getString(R.string.historyTitle), text(a, R.id.tvToolbarTitleCenter));
    }

    @Test
    public void homeButtonReturnsHome() throws Exception {
        MainActivity a = start();
        // Leaves home first, so that the home button has a different screen to return from.
        a.findViewById(R.id.app_bar_notification).performClick();
        a.findViewById(R.id.fbHome).performClick();
        assertTrue(shown(a) instanceof HomeFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvToolbarTitle).getVisibility());
        // On home the left toolbar title is visible and shows the logged-in agent's name.
        assertEquals(agent.getName(), text(a, R.id.tvToolbarTitle));
    }

    @Test
    public void backToHomeShowsTheBalance() throws Exception {
        MainActivity a = start();
        a.findViewById(R.id.app_bar_notification).performClick();
        // Back from a tab screen has to land on home with the balance view visible, not leave the
        // activity.
        a.onBackPressed();
        assertTrue(shown(a) instanceof HomeFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_amount).getVisibility());
    }

    @Test
    public void tryAgainKeepsTheOperators() throws Exception {
        MainActivity a = start();
        HomeFragment home = (HomeFragment) shown(a);
        // The backend answers with two operators, so the first load ends when the adapter holds 2.
        assertTrue(Backend.idleUntil(() -> home.operatorAdapter.getItemCount() == 2));
        // A second load into the same home screen.
        home.getView().findViewById(R.id.btnTryAgain).performClick();
        // The loading view going away marks the end of the second load; a count still at 2 shows
        // it replaced the operators rather than adding them again.
        assertTrue(Backend.idleUntil(() -> home.getView().findViewById(R.id.vpLoading).getVisibility() == View.GONE));
        assertEquals(2, home.operatorAdapter.getItemCount());
    }

    @Test
    public void headerShowsTheServersProfile() throws Exception {
        // Selling before start moves the server's balance away from the one stored at login.
        sell();
        MainActivity a = start();
        // The expected balance is read straight from the server, synchronously, with the same
        // request the activity sends.
        String fresh = ApiClient.service.getProfileData((long) agent.getAgentId(), agent.getSessionId(),
                new AgentProfileRequest(agent.getAgentId())).execute().body()
                .getData().getRemainingBalanceDesc();
        // If the sale had not changed the balance, the next check would pass without any fresh
        // load.
        assertFalse(fresh.equals(agent.getRemainingBalanceDesc()));
        assertTrue(Backend.idleUntil(() -> fresh.equals(text(a, R.id.tv_amount))));
        assertEquals(agent.getName(), text(a, R.id.tv_profile_name));
        assertEquals(agent.getPhoneNo(), text(a, R.id.tv_profile_phoneno));
    }

    @Test
    public void drawerOpensContactUs() throws Exception {
        MainActivity a = start();
        assertTrue(drawerItem(a, R.id.nav_contact) instanceof ContactFragment);
        assertTrue(Backend.idleUntil(() -> text(a, R.id.tv_email).length() > 0));
        // Choosing an item also has to close the drawer.
        assertFalse(drawer(a).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerOpensAbout() throws Exception {
        MainActivity a = start();
        assertTrue(drawerItem(a, R.id.nav_about) instanceof AboutFragment);
        assertEquals("About", text(a, R.id.tvToolbarTitleCenter));
    }

    @Test
    public void languageButtonStoresTheLanguageAndRecreates() throws Exception {
        MainActivity a = start();
        assertTrue(drawerItem(a, R.id.nav_language) instanceof LanguageFragment);
        a.findViewById(R.id.btn_language_zh).performClick();
        ShadowLooper.idleMainLooper();
        // The choice is saved under language_key in the default preferences, where a recreated
        // activity reads it.
        assertEquals("zh", PreferenceManager.getDefaultSharedPreferences(a).getString("language_key", null));
        // After recreation the controller holds a new MainActivity, which is then checked for the
        // locale and home screen.
        MainActivity b = controller.get();
        assertNotSame(a, b);
        assertEquals("zh", b.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(shown(b) instanceof HomeFragment);
    }

    @Test
    public void logOutAsksThenReturnsToTheLogin() throws Exception {
        MainActivity a = start();
        a.findViewById(R.id.btn_log_out).performClick();
        ShadowLooper.idleMainLooper();
        // Logging out first shows a confirmation dialog; only its OK button carries on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(Backend.idleUntil(() -> a.isFinishing()));
        assertLoginScreen(a);
    }

    @Test
    public void expiredSessionEndsAtTheLogin() throws Exception {
        // Logging the agent out on the server beforehand leaves the stored session expired when
        // the activity starts.
        ApiClient.service.agentLogout(new UserLogoutRequest(String.valueOf(agent.getAgentId()))).blockingFirst();
        MainActivity a = start();
        assertTrue(Backend.idleUntil(() -> a.isFinishing()));
        assertLoginScreen(a);
    }

    private static void assertLoginScreen(MainActivity a) {
        // Both ways out must start the login activity and clear the stored agent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LogInSignUpActivity.class.getName(), next.getComponent().getClassName());
        assertNull(UserAgentStorage.loadUserAgent());
    }

    @Test
    public void saleBalanceReachesTheProfile() throws Exception {
        MainActivity a = start();
        a.findViewById(R.id.app_bar_profile).performClick();
        assertTrue(shown(a) instanceof ProfileFragment);
        // The profile balance is read through the activity's balanceProfileView field, filled once
        // the profile answer arrives.
        TextView profileBalance = (TextView) a.balanceProfileView;
        assertTrue(Backend.idleUntil(() -> profileBalance.getText().length() > 0));
        // The sale as the top-up screen's confirmation sends it (its form is the sale screen's job).
        TopUpFragment.userId = agent.getAgentId();
        TopUpFragment.sessionId = agent.getSessionId();
        TopUpFragment.productItemId = 1;
        TopUpFragment topUp = new TopUpFragment();
        a.showFragment(topUp, true, true);
        shown(a);
        topUp.productCode = "09444444444";
        topUp.directTopupFlag = 1;
        // The baseline is taken after the profile has loaded, so any later change comes from the
        // sale.
        String before = profileBalance.getText().toString();
        topUp.processTopUp();
        assertTrue(Backend.idleUntil(() -> !profileBalance.getText().toString().equals(before)));
        // After the sale, the header and the profile must show the same balance.
        assertEquals(text(a, R.id.tv_amount), profileBalance.getText().toString());
    }

    /** A sale straight through the API, so the server's balance moves past the stored one. */
    private void sell() throws Exception {
        // Sent synchronously, so the server's balance has already moved when this returns.
        ApiClient.service.getAgentProductItemsSales((long) agent.getAgentId(), agent.getSessionId(),
                new GetAgentProductItemsSalesRequest("09444444444", 1, 1, agent.getAgentId(), "", "")).execute();
    }
}
