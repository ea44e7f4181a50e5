/*
 * Sends the device's Firebase instance-id token to the server once the token request finishes. The
 * listener is built with the agent id and session id. On a successful task, onComplete reads the
 * token and queues an updateDeviceToken call carrying both ids and an UpdateTokenRequest.
 */
package app.auth;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.draberia.agent.network.requests.UpdateTokenRequest;

import app.callback.UpdateTokenCallback;
import com.draberia.agent.network.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateTokenListener implements OnCompleteListener<InstanceIdResult> {
    public final long agentId;
    public final String sessionId;

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        String sessionId = this.sessionId;
        Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task sends nothing and is not retried.
        if (task.isSuccessful()) {
            InstanceIdResult result = (InstanceIdResult) task.getResult();
            String token;
            if (result != null) {
                token = result.getToken();
            } else {
                token = null;
            }
            // Throws NullPointerException if the task succeeded without a result or token.
            Intrinsics.checkNotNull(token);

            long agentId = this.agentId;
            UpdateTokenRequest request = new UpdateTokenRequest(agentId, token);
            Log.e("Token: ", token);

            // Queued asynchronously with UpdateTokenCallback; the agent id goes both in the call
            // arguments and in the request body.
            ApiClient.getService().updateDeviceToken(agentId, sessionId, request).enqueue(new UpdateTokenCallback());
        }
    }

    public UpdateTokenListener(long agentId, String sessionId) {
        this.agentId = agentId;
        this.sessionId = sessionId;
    }
}
