/*
 * Unlike the library's constructor, which asks su to open up a device it cannot read or write and
 * throws SecurityException if that fails, this one makes no permission check at all.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * Stands in for android-serialport-api's SerialPort, whose native code opens a tty and sets its baud
 * rate. This one opens the device file as it is (the baud rate and flags are not applied), or, when
 * the system property serial.port.file is set, the file it names in the device's place; written
 * bytes are appended there. A plain file never answers, so reads from it wait until it is closed.
 */
public class SerialPort {
    private final InputStream mFileInputStream;
    private final OutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        String substitute = System.getProperty("serial.port.file");
        File file = substitute != null ? new File(substitute) : device;
        mFileOutputStream = new FileOutputStream(file, true);
        mFileInputStream = file.isFile() ? new SilentInputStream() : new FileInputStream(file);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() throws IOException {
        mFileInputStream.close();
        mFileOutputStream.close();
    }

    private static final class SilentInputStream extends InputStream {
        private boolean closed;

        @Override
        public synchronized int read() throws IOException {
            try {
                while (!closed) {
                    wait();
                }
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            return -1;
        }

        @Override
        public synchronized void close() {
            closed = true;
            notifyAll();
        }
    }
}
