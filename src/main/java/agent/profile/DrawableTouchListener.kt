package agent.profile

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

// Runs the action when a released touch lands on the end drawable of the EditText.
class DrawableTouchListener(private val action: () -> Unit) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Value 1 is ACTION_UP, so only the release runs the action, and the release is consumed.
        if (event.action == 1) {
            val txt =  view as EditText
            // Value 1 is right-to-left layout, where the end drawable sits at the left edge.
            val drawableRight =  if (txt.resources.configuration.layoutDirection == 1)
                txt.left
            else
                txt.right
            // In right-to-left layout the drawable runs from the left edge to the end padding,
            // so the release must land left of that.
            val onDrawable = if (txt.resources.configuration.layoutDirection == 1)
                event.rawX <= (drawableRight + txt.compoundPaddingEnd)
            else
                event.rawX >= (drawableRight - txt.compoundPaddingEnd)
            if (onDrawable) {
                action()
                return true
            }
        }
        return false
    }
}
