/*
 * Wraps a serial port device so that raw bytes, text or hex can be sent to it. A subclass sets the
 * port and baud rate through the constructors or setters, then calls open(). open() creates the
 * SerialPort, takes its streams, sets isOpen and starts a ReadThread that keeps reading while
 * isOpen stays set. send splits large payloads into 2048-byte writes with pauses between them, and
 * sendTxt and sendHex convert their input before handing it to send. close() stops the thread,
 * closes both streams and clears isOpen, and the port and baud rate can only be changed while
 * closed.
 */
package com.draberia.agent.nexprinter;

import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class SerialHelper {
    private boolean isOpen;
    /**
     * Only stored and returned through the loop-data getters and setters; nothing in this class
     * sends it.
     */
    private byte[] _bLoopData;
    private int iBaudRate;
    /**
     * Set to 500 by the constructor and only read back through getiDelay.
     */
    private int iDelay;
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private ReadThread mReadThread;
    private String sPort;

    /**
     * Reads from the port input in a loop; its sn and sendOk fields change only through the
     * setters and are read by checkSendOK.
     */
    public final class ReadThread extends Thread {
        private boolean isconnect;
        private boolean returnTimeout;
        private boolean sendOk;
        private byte sn;

        @Override
        public void run() {
            super.run();
            // Checks the outer isOpen, so once close() clears it the loop ends after the current
            // read returns.
            while (isOpen()) {
                try {
                    // Stops the thread if open() has not assigned an input stream.
                    if (mInputStream == null) {
                        return;
                    }
                    byte[] bytes = new byte[512];

                    InputStream inputStream = mInputStream;
                    Intrinsics.checkNotNull(inputStream);
                    // Blocks until up to 512 bytes arrive; any exception, including one from the
                    // stream being closed, ends the thread.
                    inputStream.read(bytes);
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
        }

        public final boolean getIsconnect() {
            return isconnect;
        }

        public final boolean getReturnTimeout() {
            return returnTimeout;
        }

        public final boolean getSendOk() {
            return sendOk;
        }

        public final byte getSn() {
            return sn;
        }

        public final void setIsconnect(boolean isconnect) {
            this.isconnect = isconnect;
        }

        public final void setReturnTimeout(boolean returnTimeout) {
            this.returnTimeout = returnTimeout;
        }

        public final void setSendOk(boolean sendOk) {
            this.sendOk = sendOk;
        }

        public final void setSn(byte sn) {
            this.sn = sn;
        }
    }

    public SerialHelper() {
        // Mask 3 sets both bits, so this helper uses /dev/ttyS0 at 115200 baud.
        this(null, 0, 3, null);
    }

    public SerialHelper(String sPort) {
        // Mask 2 keeps the given port and defaults only the baud rate to 115200; the null-check
        // runs after delegation.
        this(sPort, 0, 2, null);
        Intrinsics.checkNotNullParameter(sPort, "sPort");
    }

    public SerialHelper(String sPort, int iBaudRate) {
        Intrinsics.checkNotNullParameter(sPort, "sPort");
        this._bLoopData = new byte[]{48};
        this.iDelay = 500;
        this.sPort = sPort;
        this.iBaudRate = iBaudRate;
    }

    // Bits of defaultMask select the default port and baud rate in place of the given values.
    public /* synthetic */ SerialHelper(String sPort, int iBaudRate, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "/dev/ttyS0" : sPort, (defaultMask & 2) != 0 ? 115200 : iBaudRate);
    }

    public SerialHelper(String sPort, String sBaudRate) {
        // A non-numeric rate makes Integer.parseInt throw NumberFormatException before the
        // argument null-checks run.
        this(sPort, Integer.parseInt(sBaudRate));
        Intrinsics.checkNotNullParameter(sPort, "sPort");
        Intrinsics.checkNotNullParameter(sBaudRate, "sBaudRate");
    }

    /**
     * Returns true only when the read thread's sn equals b and its sendOk flag is set; open() must
     * have run, because a null read thread makes checkNotNull throw.
     */
    public final boolean checkSendOK(byte b) {
        ReadThread readThread = mReadThread;
        Intrinsics.checkNotNull(readThread);
        if (readThread.getSn() == b) {
            ReadThread sameReadThread = mReadThread;
            Intrinsics.checkNotNull(sameReadThread);
            if (sameReadThread.getSendOk()) {
                Log.e("supoinWireless", "checkSendOK..OK..sn =" + ((int) b));
                return true;
            }
        }
        return false;
    }

    public final void close() {
        Thread thread = mReadThread;
        // Shuts down the thread and streams only when a read thread exists and the port is open;
        // otherwise it only clears isOpen.
        if (!(thread==null||!isOpen)) {
            Intrinsics.checkNotNull(thread);
            // Interrupting does not unblock a plain stream read, so the loop ends through the
            // isOpen check or a failed read.
            thread.interrupt();
            mReadThread = null;

            try {
                InputStream inputStream = mInputStream;
                Intrinsics.checkNotNull(inputStream);
                inputStream.available();
                InputStream streamToClose = mInputStream;
                Intrinsics.checkNotNull(streamToClose);
                streamToClose.close();
                OutputStream outputStream = mOutputStream;
                Intrinsics.checkNotNull(outputStream);
                outputStream.close();

                Thread readThread = mReadThread;
                if (readThread != null) {
                    Intrinsics.checkNotNull(readThread);
                    readThread.stop();
                }
                mReadThread = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        isOpen = false;
    }

    public final int getBaudRate() {
        return iBaudRate;
    }

    public final String getPort() {
        return sPort;
    }

    public final void msleep(int i) {
        try {
            // An interrupt ends the sleep early; it is printed and swallowed.
            Thread.sleep((long) i);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void open() throws IOException {
        // If the device cannot be opened, the exception propagates before isOpen is set or a
        // thread is started, so the helper stays closed.
        SerialPort serialPort = new SerialPort(new File(sPort), iBaudRate, 0);
        mOutputStream = serialPort.getOutputStream();
        mInputStream = serialPort.getInputStream();
        // Set before the read thread starts, since its loop runs only while isOpen is set.
        isOpen = true;
        mReadThread = new ReadThread();
        mReadThread.start();
    }

    public final boolean isOpen() {
        return isOpen;
    }

    public final void send(byte[] bOutArray) {
        Intrinsics.checkNotNullParameter(bOutArray, "bOutArray");
        // Only payloads over 2048 bytes are chunked; exactly 2048 bytes take the single-write path
        // below.
        if (bOutArray.length > 2048) {
            // For 5000 bytes, chunkCount is 2: two 2048-byte writes, each followed by 300 ms, then
            // a 904-byte tail and 100 ms.
            int chunkCount = bOutArray.length / 2048;
            int i = 0;
            while (i < chunkCount) {
                byte[] bytes = new byte[2048];

                System.arraycopy(bOutArray, i * 2048, bytes, 0, 2048);
                try {
                    OutputStream outputStream = mOutputStream;
                    // Unlike the single-write path, this throws if open() has not set the output
                    // stream.
                    Intrinsics.checkNotNull(outputStream);
                    outputStream.write(bytes);
                } catch (IOException e) {
                    // A failed chunk is printed, and the loop still writes the remaining chunks.
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            int remainder = bOutArray.length % 2048;
            if (remainder > 0) {
                byte[] tail = new byte[remainder];

                System.arraycopy(bOutArray, chunkCount * 2048, tail, 0, remainder);
                try {
                    OutputStream outputStream = mOutputStream;
                    Intrinsics.checkNotNull(outputStream);
                    outputStream.write(tail);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        try {
            OutputStream outputStream = mOutputStream;
            // Without an open port the write is skipped, but the 100 ms pause still happens.
            if (outputStream != null) {
                Intrinsics.checkNotNull(outputStream);
                outputStream.write(bOutArray);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void sendTxt(String sTxt) {
        Intrinsics.checkNotNullParameter(sTxt, "sTxt");
        // Encodes as UTF-8, so multibyte characters grow the payload and can push it into chunked
        // sending.
        byte[] bytes = sTxt.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        send(bytes);
    }

    public final void sendHex(String sHex) {
        Intrinsics.checkNotNullParameter(sHex, "sHex");
        // Goes through send, so hex payloads get the same chunking and pauses.
        byte[] bytes = MyFunc.HexToByteArr(sHex);
        Intrinsics.checkNotNullExpressionValue(bytes, "bOutArray");
        send(bytes);
    }

    public final boolean setBaudRate(int iBaudRate) {
        // Port settings are read only by open(), so changes are refused while open and take effect
        // on the next open().
        if (isOpen) {
            return false;
        }
        this.iBaudRate = iBaudRate;
        return true;
    }

    public final boolean setBaudRate(String sBaud) {
        Intrinsics.checkNotNullParameter(sBaud, "sBaud");
        // Non-numeric text throws NumberFormatException rather than returning false.
        return setBaudRate(Integer.parseInt(sBaud));
    }

    public final void setHexLoopData(String sHex) {
        Intrinsics.checkNotNullParameter(sHex, "sHex");
        byte[] bytes = MyFunc.HexToByteArr(sHex);
        Intrinsics.checkNotNullExpressionValue(bytes, "HexToByteArr(sHex)");
        _bLoopData = bytes;
    }

    public final boolean setPort(String sPort) {
        Intrinsics.checkNotNullParameter(sPort, "sPort");
        if (isOpen) {
            return false;
        }
        this.sPort = sPort;
        return true;
    }

    public final byte[] getbLoopData() {
        return _bLoopData;
    }

    public final void setTxtLoopData(String sTxt) {
        Intrinsics.checkNotNullParameter(sTxt, "sTxt");
        byte[] bytes = sTxt.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        _bLoopData = bytes;
    }

    public final void setbLoopData(byte[] bLoopData) {
        Intrinsics.checkNotNullParameter(bLoopData, "bLoopData");
        _bLoopData = bLoopData;
    }

    public final int getiDelay() {
        return iDelay;
    }

    public final void setiDelay(int iDelay) {
        this.iDelay = iDelay;
    }
}
