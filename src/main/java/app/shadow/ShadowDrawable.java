/*
 * Holds the paints, the path and three alpha steps of one shadow color, for drawing a shadow.
 * setShadowColor keeps the RGB of the given color and sets the alpha to 68 for the start color, 20
 * for the middle color and 0 for the end color.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawable {
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint fillPaint = new Paint();
    public int shadowMiddleColor;
    public int shadowStartColor;
    public final Paint shadowPaint;
    public static final float[] triStops = {0.0f, 0.5f, 1.0f};
    public static final int[] triColors = {0, 0, 0};
    public static final float[] quadStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] quadColors = {0, 0, 0, 0};
    public final Path path = new Path();
    public int shadowEndColor;

    public ShadowDrawable() {
        // This runs first so shadowStartColor is set before cornerPaint reads it. -16777216 is
        // 0xFF000000, opaque black.
        setShadowColor(-16777216);
        this.fillPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.edgePaint = new Paint(4);
        this.edgePaint.setStyle(Paint.Style.FILL);
        this.cornerPaint = new Paint();
        this.cornerPaint.setColor(this.shadowStartColor);
        // shadowPaint starts as a copy of edgePaint's settings, including its dither flag and FILL
        // style.
        this.shadowPaint = new Paint(this.edgePaint);
    }

    public final void setShadowColor(int shadowColor) {
        // For 0xFF000000 this gives start 0x44000000, middle 0x14000000 and end 0x00000000.
        // Calling this later does not recolor cornerPaint, which took its color once in the
        // constructor.
        this.shadowStartColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.shadowMiddleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.shadowEndColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    }
}
