/*
 * Writes to whichever socket was last assigned and flushes after every write, so each call's bytes
 * are pushed out before it returns.
 */
package com.draberia.agent.nexprinter

import android.bluetooth.BluetoothSocket
import java.io.IOException

/**
 * Sends ESC/POS bytes to a Bluetooth printer.
 */
object BluetoothUtil {
    /** The connected printer's socket; while it is null, sendData sends nothing. */
    var socket: BluetoothSocket? = null

    @Throws(IOException::class)
    fun sendData(bytes: ByteArray) {
        val outputStream = socket?.outputStream ?: return
        outputStream.write(bytes)
        outputStream.flush()
    }
}
