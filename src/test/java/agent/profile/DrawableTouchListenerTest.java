/*
 * Drives DrawableTouchListener with hand-built MotionEvents on an EditText laid out 1000 by 100 px
 * and padded 80 px on the drawable side. Each test asserts both onTouch's return value and the ran
 * flag, which the lambda sets when the action runs.
 */
package agent.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The clear icon at the end of an input field: a release on it runs the action, elsewhere it does not.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawableTouchListenerTest {

    /**
     * A one-element array, so the lambda can write to it. JUnit makes a new instance for each
     * test, so every test starts with false.
     */
    private final boolean[] ran = {false};
    private final DrawableTouchListener listener = new DrawableTouchListener(() -> {
        ran[0] = true;
        return Unit.INSTANCE;
    });

    @Test
    public void releaseOnEndDrawableRunsActionOnlyThere() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setPadding(0, 0, 80, 0);
        field.layout(0, 0, 1000, 100);

        // x 500 is mid-field, outside the 80 px end padding, so a release there neither runs the
        // action nor consumes the event.
        assertFalse(listener.onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 50, 0)));
        assertFalse(ran[0]);
        // x 950 falls in the right 80 px (920 to 1000), but a press is ignored there; only
        // ACTION_UP counts.
        assertFalse(listener.onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 950, 50, 0)));
        assertFalse(ran[0]);
        assertTrue(listener.onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 950, 50, 0)));
        assertTrue(ran[0]);
    }

    @Test
    @Config(qualifiers = "ar-rEG-ldrtl")
    public void rightToLeftReleaseRunsActionOnlyOnTheLeftDrawable() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // Padding is equal on both sides, so only the right-to-left direction decides which side
        // counts as the end.
        field.setPadding(80, 0, 80, 0);
        field.layout(0, 0, 1000, 100);

        assertFalse(listener.onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 50, 0)));
        assertFalse(ran[0]);
        // x 50 lies within the left 80 px, which is the end side under right-to-left.
        assertTrue(listener.onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0)));
        assertTrue(ran[0]);
    }
}
