/*
 * Static-only helper whose private constructor prevents instances.
 */
package com.draberia.agent.nexprinter;

/**
 * Conversions for the hex text that SerialHelper sends and loops.
 */
public final class MyFunc {
    private MyFunc() {
    }

    /**
     * Two hex digits per byte, "1B40" giving {0x1B, 0x40}; an odd count is read as if a "0" led it.
     */
    public static byte[] HexToByteArr(String inHex) {
        String hex = inHex.length() % 2 == 1 ? "0" + inHex : inHex;
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            // parseInt gives 0 to 255 and the cast keeps the low 8 bits, so "FF" becomes -1; a
            // pair that is not hex throws NumberFormatException.
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
