/*
 * Inflates every layout of the app into a themed AppCompatActivity and starts each top-level
 * activity, checking that its content view holds something. setUp starts the Backend, points
 * serial.port.file at a temporary file, closes SerialportUtil, and makes binding to the POS
 * manager service action fail; tearDown closes the port again, stops the backend and deletes the
 * file. Each layout failure is collected rather than thrown, so one run lists them all.
 */
package com.draberia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.draberia.agent.activities.BusTicketWebViewActivity;
import com.draberia.agent.activities.HistoryDetailActivity;
import com.draberia.agent.activities.LogInSignUpActivity;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.activities.UserGuideActivity;
import com.draberia.agent.activities.WebViewActivity;
import com.draberia.agent.data.vos.SalesDataVO;
import com.draberia.agent.nexprinter.SerialportUtil;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Every layout inflates with the app theme, and each activity starts with its content, without a missing view or resource.
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private Backend backend;
    private File serialOut;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        serialOut = File.createTempFile("serial", ".out");
        System.setProperty("serial.port.file", serialOut.getPath());
        SerialportUtil.INSTANCE.close();
        // Robolectric makes binds to this action fail, so activities start here without the
        // device's manager service.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.centerm.smartpos.service.MANAGER_SERVICE");
    }

    @After
    public void tearDown() {
        SerialportUtil.INSTANCE.close();
        backend.stop();
        serialOut.delete();
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that onCreate and the inflater resolve AppTheme's
        // attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", layout.getName() + ".xml").exists()) {
                // The check is made against the source directory as seen from the module root,
                // where the tests run.
                continue; // R.layout also holds the libraries' layouts
            }
            count++;
            try {
                // Each layout is inflated into a new attached FrameLayout so that its root gets
                // real layout params, as it would on a screen.
                activity.getLayoutInflater().inflate(layout.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                // The cause is appended because an inflation error usually wraps the real reason.
                failures.add(layout.getName() + ": " + e + (e.getCause() != null ? " / " + e.getCause() : ""));
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Every file in the layout directory has to have matched a field, so a layout file without
        // an R.layout entry fails here.
        assertEquals(new File("src/main/res/layout").list().length, count);
    }

    @Test
    public void everyActivityStarts() throws Exception {
        // Logging in first leaves a stored agent for the activities that start with one.
        backend.logIn("09111111111", "123456");
        // These static fields are filled before any activity starts so the guide and history
        // detail screens have content.
        UserGuideActivity.pdfUrl = "https://example.com/guide.pdf";
        UserGuideActivity.title = "User Guide";
        HistoryDetailActivity.salesData = new Gson().fromJson("{\"name\":\"Top-up\",\"createdTime\":\"01-02-2024 10:00\","
                + "\"destPhone\":\"09444444444\",\"statusDesc\":\"Success\",\"color\":\"#2E7D32\",\"accountCode\":\"\"}",
                SalesDataVO.class);
        // Every activity gets the same url extra, each on its own copy of this intent with its
        // class set.
        Intent url = new Intent().putExtra("url", "https://example.com/");
        for (Class<? extends Activity> type : List.of(LogInSignUpActivity.class, MainActivity.class, WebViewActivity.class,
                BusTicketWebViewActivity.class, UserGuideActivity.class, HistoryDetailActivity.class)) {
            Activity activity = Robolectric.buildActivity(type, new Intent(url).setClass(RuntimeEnvironment.getApplication(), type))
                    .setup().get();
            // A child under android.R.id.content shows that setContentView ran without error.
            assertTrue(type.getSimpleName(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
