/*
 * Singleton that inherits its port handling from SerialHelper; both entry points test isOpen
 * before open, so repeated calls never reopen a port that is already open.
 */
package com.draberia.agent.nexprinter

import android.content.Context
import java.io.IOException

/**
 * The receipt printer's serial port, SerialHelper's default: /dev/ttyS0 at 115200 baud.
 */
object SerialportUtil : SerialHelper() {
    /** Opens the port; a failure is only logged, and sendData tries again. */
    fun connect(context: Context) {
        try {
            if (!isOpen) {
                open()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /** Opens the port first if it is closed, so an IOException tells that the printer can't be reached. */
    @Throws(IOException::class)
    fun sendData(data: ByteArray) {
        if (!isOpen) {
            open()
        }
        // Reached only once the port is open, because a failing open throws before this line.
        send(data)
    }
}
