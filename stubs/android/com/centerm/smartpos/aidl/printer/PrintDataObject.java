/*
 * Writes text, font size, bold as 1 or 0 and alignment as its ordinal to a Parcel, and CREATOR
 * reads them back in that order.
 */
package com.centerm.smartpos.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Centerm SmartPOS device SDK's PrintDataObject: one line of text for
 * AidlPrinter.printText, with its font size, bold flag and alignment.
 */
public class PrintDataObject implements Parcelable {
    public enum ALIGN {
        LEFT, CENTER, RIGHT
    }

    public static final Creator<PrintDataObject> CREATOR = new Creator<PrintDataObject>() {
        @Override
        public PrintDataObject createFromParcel(Parcel in) {
            return new PrintDataObject(in.readString(), in.readInt(), in.readInt() != 0, ALIGN.values()[in.readInt()]);
        }

        @Override
        public PrintDataObject[] newArray(int size) {
            return new PrintDataObject[size];
        }
    };

    private final String text;
    private final int fontSize;
    private final boolean bold;
    private final ALIGN align;

    public PrintDataObject(String text, int fontSize, boolean bold, ALIGN align) {
        this.text = text;
        this.fontSize = fontSize;
        this.bold = bold;
        this.align = align;
    }

    public String getText() {
        return text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isBold() {
        return bold;
    }

    public ALIGN getAlign() {
        return align;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(fontSize);
        dest.writeInt(bold ? 1 : 0);
        dest.writeInt(align.ordinal());
    }
}
