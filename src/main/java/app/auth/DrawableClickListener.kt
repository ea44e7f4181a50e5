/*
 * Runs a supplied action when a finger lifts inside the end-padding strip of an EditText, where an
 * end compound drawable sits, and takes the layout direction into account. The mode value picks
 * one of three branches, and each branch applies the same test, so every mode behaves alike.
 * Returning true consumes the lift; any other event, or a lift outside the strip, returns false.
 */
package app.auth

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * action runs once for each matching ACTION_UP; mode is read only by the when in onTouch.
 */
class DrawableClickListener(
    private val action: () -> Unit,
    private val mode: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (mode) {

            0 -> {

                if (event.action == MotionEvent.ACTION_UP) {

                    // The cast throws ClassCastException if this listener is attached to a view
                    // that is not an EditText.
                    val editText = view as EditText

                    // Detect RTL or LTR layout
                    val isRTL =
                        editText.layoutDirection ==
                                View.LAYOUT_DIRECTION_RTL

                    // The end edge is the left edge in RTL and the right edge in LTR, so the strip
                    // is measured inward from whichever edge is the end.
                    val drawableEndX =
                        if (isRTL) {
                            editText.left
                        } else {
                            editText.right
                        }

                    // With left = 0, right = 1000 and compoundPaddingEnd = 80, left to right, a lift
                    // at x 920 or more runs the action. event.x is relative to the EditText; adding
                    // its left puts it in the parent's coordinates, as left and right are.
                    if (
                        if (isRTL) event.x + editText.left <= drawableEndX + editText.compoundPaddingEnd
                        else event.x + editText.left >= drawableEndX - editText.compoundPaddingEnd
                    ) {

                        action()

                        true

                    } else {
                        false
                    }

                } else {
                    // Touches other than ACTION_UP return false, so the EditText's own touch
                    // handling, such as cursor placement, still runs.
                    false
                }
            }

            // Mode 1 repeats the steps of mode 0 exactly.
            1 -> {

                if (event.action == MotionEvent.ACTION_UP) {

                    val editText = view as EditText

                    // Detect RTL or LTR layout
                    val isRTL =
                        editText.layoutDirection ==
                                View.LAYOUT_DIRECTION_RTL

                    val drawableEndX =
                        if (isRTL) {
                            editText.left
                        } else {
                            editText.right
                        }

                    if (
                        if (isRTL) event.x + editText.left <= drawableEndX + editText.compoundPaddingEnd
                        else event.x + editText.left >= drawableEndX - editText.compoundPaddingEnd
                    ) {

                        action()

                        true

                    } else {
                        false
                    }

                } else {
                    false
                }
            }


            else -> {

                // Every mode other than 0 and 1 lands here and applies the same test again.
                if (event.action == MotionEvent.ACTION_UP) {

                    val editText = view as EditText

                    // Detect RTL or LTR layout
                    val isRTL =
                        editText.layoutDirection ==
                                View.LAYOUT_DIRECTION_RTL

                    val drawableEndX =
                        if (isRTL) {
                            editText.left
                        } else {
                            editText.right
                        }

                    if (
                        if (isRTL) event.x + editText.left <= drawableEndX + editText.compoundPaddingEnd
                        else event.x + editText.left >= drawableEndX - editText.compoundPaddingEnd
                    ) {

                        action()

                        true

                    } else {
                        false
                    }

                } else {
                    false
                }
            }
        }
    }
}
