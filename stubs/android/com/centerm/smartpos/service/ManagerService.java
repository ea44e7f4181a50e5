package com.centerm.smartpos.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.centerm.smartpos.aidl.printer.AidlPrinter;
import com.centerm.smartpos.aidl.printer.AidlPrinterStateChangeListener;
import com.centerm.smartpos.aidl.printer.PrintDataObject;
import com.centerm.smartpos.aidl.sys.AidlDeviceManager;
import com.centerm.smartpos.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stands in for the device manager that the SmartPOS service (package com.centerm.smartposservice,
 * action com.centerm.smartpos.service.MANAGER_SERVICE) hands to its clients. Its printer appends
 * what it prints to the text file that the system property printer.out names (default: printer.out
 * in java.io.tmpdir): one line per printed line, "fontSize TAB bold|normal TAB align TAB text", and
 * "feed TAB lines" for each paper feed.
 */
public class ManagerService extends AidlDeviceManager.Stub {
    private final Printer printer = new Printer();

    @Override
    public IBinder getDevice(int deviceType) {
        return deviceType == Constant.DEVICE_TYPE.DEVICE_TYPE_PRINTERDEV ? printer : null;
    }

    public static File outputFile() {
        return new File(System.getProperty("printer.out", new File(System.getProperty("java.io.tmpdir"), "printer.out").getPath()));
    }

    static final class Printer extends AidlPrinter.Stub {
        @Override
        public void initPrinter() {
        }

        @Override
        public void setPrintQueue(boolean queue) {
        }

        @Override
        public void spitPaper(int lines) throws RemoteException {
            write("feed\t" + lines + "\n");
        }

        @Override
        public void printText(List<PrintDataObject> data, AidlPrinterStateChangeListener listener) throws RemoteException {
            StringBuilder text = new StringBuilder();
            for (PrintDataObject line : data) {
                text.append(line.getFontSize()).append('\t').append(line.isBold() ? "bold" : "normal").append('\t')
                        .append(line.getAlign()).append('\t').append(line.getText()).append('\n');
            }
            write(text.toString());
            // Here onPrintFinish is the only callback this printer ever sends, and it comes right
            // after the file write. onPrintError and onPrintOutOfPaper never arrive, and a failed
            // write is thrown from write as a RemoteException before the listener is reached.
            if (listener != null) {
                listener.onPrintFinish();
            }
        }

        private static void write(String text) throws RemoteException {
            try (OutputStream out = new FileOutputStream(outputFile(), true)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RemoteException(e.toString());
            }
        }
    }
}
