/*
 * Draws a bottom navigation bar on a filled colorPrimary shape whose top edge has a curved notch
 * dipping down at the center. The constructor sets up the paint and makes the view's own
 * background transparent so only the shape shows. onSizeChanged rebuilds the path from the new
 * width and height, and onDraw fills it on each draw.
 */
package com.draberia.agent.util.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.draberia.agent.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CustomBottomNavigationView extends BottomNavigationView {

    public int viewWidth;
    public int viewHeight;

    public final Point leftStart = new Point();
    public final Point centerPoint = new Point();
    public final Point leftControl1 = new Point();
    public final Point leftControl2 = new Point();
    public Point centerAnchor = new Point();
    public final Point rightEnd = new Point();
    public final Point rightControl1 = new Point();
    public final Point rightControl2 = new Point();

    public Path curvePath = new Path();
    public Paint curvePaint;

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        curvePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // Transparent, so the area above the notch stays see-through instead of being covered by a
        // rectangle.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The path is drawn in onDraw, and a View draws its children after onDraw, so the menu
        // items appear on top of the shape.
        super.onDraw(canvas);
        canvas.drawPath(curvePath, curvePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Background shape: a filled rectangle with a curved notch dipping into the top edge's center
        leftStart.set(viewWidth / 2 - 128 - 21, 0);
        // With width 1080: notch from x 391 to 689 at y 0, bottom at (540, 80); controls (471, 0),
        // (476, 80), (604, 80) and (609, 0). Sizes are in pixels, not density-scaled.
        centerPoint.set(viewWidth / 2, 80);
        // Holds the same Point object as centerPoint, so any later change to one also moves the
        // other.
        centerAnchor = centerPoint;
        rightEnd.set(viewWidth / 2 + 128 + 21, 0);

        leftControl1.set(leftStart.x + 64 + 16, leftStart.y);
        leftControl2.set(centerPoint.x - 128 + 64, centerPoint.y);
        rightControl1.set(centerAnchor.x + 128 - 64, centerAnchor.y);
        rightControl2.set(rightEnd.x - 80, rightEnd.y);

        // Cleared first so that a repeated size change does not append a second outline to the old
        // one.
        curvePath.reset();
        curvePath.moveTo(0, 0);
        curvePath.lineTo(leftStart.x, leftStart.y);
        curvePath.cubicTo(leftControl1.x, leftControl1.y, leftControl2.x, leftControl2.y, centerPoint.x, centerPoint.y);
        curvePath.cubicTo(rightControl1.x, rightControl1.y, rightControl2.x, rightControl2.y, rightEnd.x, rightEnd.y);
        curvePath.lineTo(viewWidth, 0);
        curvePath.lineTo(viewWidth, viewHeight);
        curvePath.lineTo(0, viewHeight);
        curvePath.close();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
