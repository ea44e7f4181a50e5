/*
 * A NumberPicker that swaps the framework's private selection divider drawable for the app's
 * picker_divider_color drawable while it is being constructed. It reaches the superclass field
 * mSelectionDivider by reflection. If the field is missing, cannot be set, or the drawable cannot
 * be found, the stack trace is printed and the default divider stays.
 */
package com.draberia.agent.monthpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.draberia.agent.R;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * Silences the lint warning about reflective access to a private framework field, which platform
 * restrictions may block.
 */
@SuppressLint("SoonBlockedPrivateApi")
public final class NumberPickerWithColor extends NumberPicker {

    private final LinkedHashMap viewCache = new LinkedHashMap();

    public NumberPickerWithColor(Context context, AttributeSet attrs) {
        super(context, attrs);

        Field f;
        Class<NumberPicker> aClass = null;

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            aClass = NumberPicker.class;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (aClass != null) {
            try {
                // getDeclaredField looks only at fields declared directly on NumberPicker, so a
                // platform without this private field leaves f null.
                f = aClass.getDeclaredField("mSelectionDivider");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                f = null;
            }
        } else {
            f = null;
        }

        if (f != null && context != null) {
            try {
                // The field is private, so access checks must be turned off before set, or it
                // throws IllegalAccessException.
                f.setAccessible(true);
                f.set(this, ContextCompat.getDrawable(context, R.drawable.picker_divider_color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
