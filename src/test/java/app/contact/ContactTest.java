/*
 * Robolectric tests that open MainActivity with a stored agent, go through the drawer to the
 * contact and About screens, and launch the three web activities directly. Each test starts a
 * Backend, logs in so MainActivity opens without the sign-in screens, and registers a
 * ManagerService for MainActivity to bind to. Contact tests wait until the server's answer fills
 * the screen before tapping anything. The web checks read the last URL loaded into each screen's
 * web_view, then press the toolbar's image button, which must finish the activity.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.dialog.PhoneCallDialog;
import com.centerm.smartpos.service.ManagerService;
import com.draberia.agent.R;
import com.draberia.agent.activities.BusTicketWebViewActivity;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.activities.UserGuideActivity;
import com.draberia.agent.activities.WebViewActivity;
import com.google.android.material.navigation.NavigationView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import testing.Backend;

/** Contact us and About from the drawer, and the three web screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    /**
     * Started and logged in again for every test, and stopped after it.
     */
    private Backend backend;
    /**
     * Kept so tests can recreate the activity; main is then reassigned to the new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Stores an agent, so MainActivity opens straight away instead of sending the user to sign
        // in.
        backend.logIn("09111111111", "123456");
        // Registers a ManagerService instance for that component, so MainActivity's bindService
        // call connects during the test.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void contactDetailsShownFromServer() throws Exception {
        View view = openContact().getView();
        // Each value is the one the server answers with for the contact details.
        assertEquals("https://www.facebook.com/example", text(view, R.id.tv_facebook));
        assertEquals("example", text(view, R.id.tv_messenger));
        assertEquals("support@example.com", text(view, R.id.tv_email));
        RecyclerView phones = view.findViewById(R.id.rv_Phone);
        // Rows follow the order of the phone numbers in the server's answer.
        assertEquals("09123456789", text(phones.getChildAt(0), R.id.tv_phone));
        assertEquals("09987654321", text(phones.getChildAt(1), R.id.tv_phone));
    }

    @Test
    public void websiteOpensWebViewActivityWithItsUrl() throws Exception {
        openContact().getView().findViewById(R.id.cl_website).performClick();
        // Reads only the first start queued after the tap.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The same address that openContact waits for in the website field.
        assertEquals("https://www.example.com", started.getStringExtra("url"));
    }

    @Test
    public void callAsksThroughPhoneCallDialog() throws Exception {
        // With the permission already granted, the tap goes to the confirm dialog without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Fragment contact = openContact();
        ((RecyclerView) contact.getView().findViewById(R.id.rv_Phone)).getChildAt(1).performClick();
        Backend.idleUntil(() -> contact.getChildFragmentManager().findFragmentByTag("Dialog") != null);
        PhoneCallDialog dialog = (PhoneCallDialog) contact.getChildFragmentManager().findFragmentByTag("Dialog");
        assertTrue(text(dialog.getView(), R.id.tvDescription).contains("09987654321"));
        dialog.getView().findViewById(R.id.btn_phone_call).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        // ACTION_CALL places the call directly, with the number in a tel: URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09987654321", call.getDataString());
    }

    @Test
    public void screenWithCallDialogCanBeRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Fragment contact = openContact();
        ((RecyclerView) contact.getView().findViewById(R.id.rv_Phone)).getChildAt(1).performClick();
        assertTrue(Backend.idleUntil(() -> contact.getChildFragmentManager().findFragmentByTag("Dialog") != null));
        // Recreation happens while the call dialog is open; the check is only that a fragment is
        // shown in content_main again.
        main = controller.recreate().get();
        assertTrue(Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) != null));
    }

    @Test
    public void eachWebScreenLoadsItsUrl() throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about, 0);
        Backend.idleUntil(() -> shown(AboutFragment.class) != null);
        // About loads a fixed address on the server's portal, not one taken from an intent.
        assertEquals("https://portal.example/info/aboutUs.html", loaded(shown(AboutFragment.class).getView()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://a.example/");
        assertWebScreen(Robolectric.buildActivity(WebViewActivity.class, intent).setup().get(), "https://a.example/");
        // The same intent is reused; putExtra replaces the earlier url.
        intent.setClass(RuntimeEnvironment.getApplication(), BusTicketWebViewActivity.class).putExtra("url", "https://b.example/");
        Activity bus = Robolectric.buildActivity(BusTicketWebViewActivity.class, intent).setup().get();
        assertWebScreen(bus, "https://b.example/");
        // The guide screen reads its title and PDF address from these statics, so they must be set
        // before it is built.
        UserGuideActivity.title = "Guide";
        UserGuideActivity.pdfUrl = "https://c.example/guide.pdf";
        Activity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        assertEquals("Guide", text(guide.getWindow().getDecorView(), R.id.tv_web_title));
        // The PDF address is appended to a fixed viewer address and loaded as that page.
        assertWebScreen(guide, "https://docs.google.com/gview?embedded=true&url=https://c.example/guide.pdf");
        // Both fetch from the network as the cache allows, not from the cache alone.
        assertEquals(WebSettings.LOAD_DEFAULT, ((WebView) bus.findViewById(R.id.web_view)).getSettings().getCacheMode());
        assertEquals(WebSettings.LOAD_DEFAULT, ((WebView) guide.findViewById(R.id.web_view)).getSettings().getCacheMode());
    }

    @Test
    public void ticketSiteReturnShowsItsMessageAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusTicketWebViewActivity.class).putExtra("url", "https://b.example/");
        Activity screen = Robolectric.buildActivity(BusTicketWebViewActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        // Calls the client directly with a return address carrying responseCode 00 and a
        // percent-encoded responseMessage.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://b.example/done?responseCode=00&responseMessage=Ticket%20booked");
        // The message is shown decoded, with %20 turned into a space.
        assertEquals("Ticket booked", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** Loads the URL, and its toolbar back finishes it. */
    private static void assertWebScreen(Activity screen, String url) {
        assertEquals(url, loaded(screen.getWindow().getDecorView()));
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's only ImageButton child; each one found is tapped.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    private Fragment openContact() throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_contact, 0);
        // Waiting for the website text makes sure the server's answer has reached the screen, not
        // just that the fragment exists.
        assertTrue(Backend.idleUntil(() -> shown(ContactFragment.class) != null
                && "https://www.example.com".equals(text(shown(ContactFragment.class).getView(), R.id.tv_website))));
        return shown(ContactFragment.class);
    }

    private Fragment shown(Class<? extends Fragment> type) {
        // Returns null whenever a fragment of another type is in the content frame, so waits can
        // poll it.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        return type.isInstance(f) ? f : null;
    }

    private static String loaded(View root) {
        // Reads the last URL passed to the WebView through the Robolectric shadow, without any
        // page being loaded.
        return shadowOf((WebView) root.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
