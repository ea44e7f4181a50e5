/*
 * Sends the typed pin code to the area-code check when the keyboard's done action fires. The
 * request pairs the field's text with the agent id loaded from UserAgentStorage. The call runs
 * asynchronously, with an AreaCodeCheckCallback built on the fragment's presenter receiving the
 * answer.
 */
package agent.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.AreaCodeCheckRequest;

import app.ui.support.UserAgentStorage;
import app.viewmodel.AreaCodeCheckCallback;

/**
 * When the pin (area) code is confirmed with the keyboard's done key, looks it up for the stored
 * agent; the answer reaches the fragment's onAreaCodeChecked, which fills state, city and township.
 */
public final class ProfileEditorActionListener implements TextView.OnEditorActionListener {
    public final ProfileEditFragment fragment;

    public ProfileEditorActionListener(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns false, so the keyboard still closes as usual.
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other keyboard actions send nothing, and so does a fragment without a presenter.
        if (actionId == EditorInfo.IME_ACTION_DONE && this.fragment.getPresenter() != null) {
            UserAgentDataVO agent = UserAgentStorage.loadUserAgent();
            AreaCodeCheckRequest request = new AreaCodeCheckRequest(view.getText().toString(), agent.getAgentId());
            // The agent id is widened to long for the call itself, while the request body carries
            // it as getAgentId returns it; the session id travels with both.
            ApiClient.getService().checkAreaCode((long) agent.getAgentId(), agent.getSessionId(), request)
                    .enqueue(new AreaCodeCheckCallback(this.fragment.getPresenter()));
        }
        return false;
    }
}
