/*
 * Builds MainActivity under Robolectric with a local Backend, a signed-in agent and permissions
 * set through shadows, then checks location delivery and POS service binding. setUp points the
 * serial port at a temp file through a system property and closes the SerialportUtil singleton.
 * tearDown closes it again, stops the backend and deletes the file. Each test sets bindability and
 * grants before building the activity, because the activity reads them during setup.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.centerm.smartpos.service.ManagerService;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.nexprinter.SerialportUtil;

import java.io.File;
import java.util.Arrays;

import testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

// A fix that the device's GPS provider reports reaches the main screen's location through the fused location client,
// also after the screen was paused and resumed; a coarse-only grant asks for fine location too, and the POS service is
// unbound on pause and bound again on resume.
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private Backend backend;
    /**
     * Temp file standing in for the serial port device, named through the serial.port.file
     * property.
     */
    private File serialOut;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        serialOut = File.createTempFile("serial", ".out");
        System.setProperty("serial.port.file", serialOut.getPath());
        // Closing the shared singleton drops any port a previous test opened, so its next use can
        // follow the property set just above.
        SerialportUtil.INSTANCE.close();
    }

    @After
    public void tearDown() {
        SerialportUtil.INSTANCE.close();
        backend.stop();
        serialOut.delete();
    }

    @Test
    public void gpsFixReachesMainActivityLocation() throws Exception {
        backend.logIn("09111111111", "123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.centerm.smartpos.service.MANAGER_SERVICE"); // a phone, not the POS
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabling the GPS provider lets the simulated GPS fix below feed the fused client's
        // location request.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Left and reopened first: a fix after the resume still arrives.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.8409);
        fix.setLongitude(96.1735);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);

        // latitude stays 0.0 until a fix arrives, so a nonzero value marks the update; the exact
        // values are then compared within 1e-9.
        assertTrue(Backend.idleUntil(() -> activity.location.latitude != 0.0));
        assertEquals(16.8409, activity.location.latitude, 1e-9);
        assertEquals(96.1735, activity.location.longitude, 1e-9);
    }

    @Test
    public void coarseOnlyGrantAsksForFineLocation() throws Exception {
        backend.logIn("09111111111", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // An unbindable POS action makes the bind fail, so only the permission flow is exercised.
        shadowOf(app).declareActionUnbindable("com.centerm.smartpos.service.MANAGER_SERVICE");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notification permission is answered first; the location check follows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Denying the first request moves MainActivity on to its location check.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        asked = shadowOf(activity).getLastRequestedPermission();
        // 101 is the request code the test expects for the location request, which must include
        // fine location.
        assertEquals(101, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void pauseUnbindsThePosServiceThatResumeBindsAgain() throws Exception {
        backend.logIn("09111111111", "123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        // Pause must release the binding, so no connection may be left.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        controller.resume();
        // Exactly one connection after resume, so resuming does not stack a second bind.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Finishing the lifecycle keeps the activity and its connection from outliving the test.
        controller.pause().stop().destroy();
    }
}
