/*
 * Stateless helpers that each return a new byte array holding one ESC/POS command, ready for the
 * sendData of BluetoothUtil or SerialportUtil.
 */
package com.draberia.agent.nexprinter

/**
 * ESC/POS commands for the receipt printer, each as the bytes to send.
 */
object ESCUtil {
    private const val ESC: Byte = 0x1B
    private const val FS: Byte = 0x1C
    /**
     * Leads the setTextSize command, whose size byte packs width minus 1 in the high nibble and
     * height minus 1 in the low one: height 2 and width 3 give 0x21. Each factor is masked with 7,
     * so 9 acts like 1 and 0 acts like 8.
     */
    private const val GS: Byte = 0x1D
    /**
     * nextLine repeats this byte lineNum times; a count of 0 gives an empty array.
     */
    private const val LF: Byte = 0x0A

    /** ESC E 0: emphasized (bold) off. */
    fun boldOff(): ByteArray = byteArrayOf(ESC, 0x45, 0)

    /** ESC - 0: underline off. */
    fun underlineOff(): ByteArray = byteArrayOf(ESC, 0x2D, 0)

    /** FS .: leaves the double-byte (Kanji) character mode, so each byte is one character. */
    fun singleByte(): ByteArray = byteArrayOf(FS, 0x2E)

    /** ESC t n: selects character code table n (0 is CP437). */
    fun setCodeSystemSingle(charset: Byte): ByteArray = byteArrayOf(ESC, 0x74, charset)

    /** GS ! n: character height and width, each 1 to 8 times the normal size. */
    fun setTextSize(heightTimes: Int, widthTimes: Int): ByteArray =
        byteArrayOf(GS, 0x21, ((((widthTimes - 1) and 7) shl 4) or ((heightTimes - 1) and 7)).toByte())

    /** ESC a 0: left alignment. */
    fun alignLeft(): ByteArray = byteArrayOf(ESC, 0x61, 0)

    /** ESC a 1: centred alignment. */
    fun alignCenter(): ByteArray = byteArrayOf(ESC, 0x61, 1)

    /** lineNum line feeds, each printing the buffer and feeding one line. */
    fun nextLine(lineNum: Int): ByteArray = ByteArray(lineNum) { LF }
}
