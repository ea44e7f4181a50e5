package com.draberia.agent.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.centerm.smartpos.service.ManagerService;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.PrintingVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.nexprinter.SerialportUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.support.UserAgentStorage;
import testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// A sale's receipt printed as the print confirmation asks, on the printer type that the agent's profile names: on the
// POS printer service (type 1), as ESC/POS bytes on the serial port (type 2), a choose-printer message for another type.
@RunWith(RobolectricTestRunner.class)
public class PrintReceiptTest {

    private static final PrintingVO SALE = new PrintingVO("Sample Agent", "Ph:00000000000", "Shop One", null, "TR-1001",
            null, "Operator X", "1000 Ks", "", "09444444444", "Thank you", "Keep this receipt", null, null, 12328, null);
    private static final String[] RECEIPT = {"Shop One", "Sale No/Ref : TR-1001", "Operator Name : Operator X",
            "Top-up Amount : 1000 Ks", "Phone Number : 09444444444", "Thank you", "Keep this receipt"};

    private Backend backend;
    private File printerOut;
    private File serialOut;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        printerOut = File.createTempFile("printer", ".out");
        serialOut = File.createTempFile("serial", ".out");
        System.setProperty("printer.out", printerOut.getPath());
        System.setProperty("serial.port.file", serialOut.getPath());
        SerialportUtil.INSTANCE.close();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.smartposservice", "com.centerm.smartpos.service.ManagerService"),
                new ManagerService());
    }

    @After
    public void tearDown() {
        SerialportUtil.INSTANCE.close();
        backend.stop();
        printerOut.delete();
        serialOut.delete();
    }

    // Logs phone's agent in, starts the main screen and waits for its printer service and its first profile load,
    // which stores the agent again; storedType, when given, then replaces the printer type right before printing.
    private void printAs(String phone, Integer storedType) throws Exception {
        backend.logIn(phone, "123456");
        AtomicInteger saves = new AtomicInteger();
        SharedPreferences.OnSharedPreferenceChangeListener counter = (prefs, key) -> saves.incrementAndGet();
        UserAgentStorage.prefs.registerOnSharedPreferenceChangeListener(counter);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Backend.idleUntil(() -> activity.printer != null && saves.get() >= 1));
        UserAgentStorage.prefs.unregisterOnSharedPreferenceChangeListener(counter);
        if (storedType != null) {
            JsonObject json = UserAgentStorage.gson.toJsonTree(UserAgentStorage.loadUserAgent()).getAsJsonObject();
            json.addProperty("printerType", storedType);
            UserAgentStorage.saveUserAgent(UserAgentStorage.gson.fromJson(json, UserAgentDataVO.class));
        }
        activity.printReceipt(SALE, true);
        Backend.idleUntil(() -> true);
    }

    private static void assertInOrder(String printed, String... parts) {
        int at = 0;
        for (String part : parts) {
            int found = printed.indexOf(part, at);
            assertTrue(part + " missing or out of order in:\n" + printed, found >= 0);
            at = found + part.length();
        }
    }

    @Test
    public void posPrinterPrintsTheReceiptLines() throws Exception {
        printAs("09111111111", null);
        String printed = new String(Files.readAllBytes(printerOut.toPath()), StandardCharsets.UTF_8);
        assertInOrder(printed, RECEIPT);
        assertTrue(printed, printed.startsWith("feed\t10\n40\tbold\t"));
        assertTrue(printed, printed.endsWith("feed\t80\n"));
        assertEquals(0, serialOut.length());
    }

    @Test
    public void serialPrinterGetsTheReceiptAsEscPos() throws Exception {
        printAs("09222222222", null);
        byte[] bytes = Files.readAllBytes(serialOut.toPath());
        String printed = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(printed, printed.startsWith("\u001bE\0\u001b-\0\u001c.\u001bt\0\u001ba\u0001Shop One\n"));
        assertInOrder(printed, RECEIPT);
        assertTrue(printed, printed.endsWith("\n\n\n\n"));
        assertEquals(0, printerOut.length());
    }

    @Test
    public void otherPrinterTypeAsksToChooseOne() throws Exception {
        printAs("09111111111", 0);
        TextView description = ShadowDialog.getLatestDialog().findViewById(R.id.tvDescription);
        assertEquals("Please choose printer type.", description.getText().toString());
        assertEquals(0, printerOut.length());
        assertEquals(0, serialOut.length());
    }
}
