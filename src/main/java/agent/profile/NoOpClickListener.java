/*
 * Click handler that does nothing when tapped.
 */
package agent.profile;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Clicks are ignored.
    }
}
