package com.centerm.smartpos.constant;

/**
 * Stands in for the Centerm SmartPOS device SDK's Constant: only the device type that asks
 * AidlDeviceManager.getDevice for the receipt printer.
 */
public final class Constant {
    private Constant() {
    }

    public interface DEVICE_TYPE {
        int OFFSET = 0x2000;
        int DEVICE_TYPE_PRINTERDEV = OFFSET + 3;
    }
}
