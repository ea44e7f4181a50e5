/*
 * Completion callback for a Firebase instance-id task. When the task succeeds, it sends the device
 * token to the backend for the user and session given at construction, and UpdateTokenCallback
 * handles the reply. A failed task sends nothing.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.draberia.agent.network.requests.UpdateTokenRequest;

import com.draberia.agent.network.ApiClient;

import app.callback.UpdateTokenCallback;

public final class TokenUpdateCompleteListener implements OnCompleteListener
{
  public final long userId;
  public final String sessionId;

  public TokenUpdateCompleteListener(long userId, String sessionId)
  {
    this.userId = userId;
    this.sessionId = sessionId;
  }

  @Override
  public final void onComplete(Task task)
  {
    String sessionId = this.sessionId;
    if (task.isSuccessful()) {
      InstanceIdResult result = (InstanceIdResult) task.getResult();
      String token;
      // A null result still sends a request, carrying a null token.
      if (result != null) {
        token = result.getToken();
      } else {
        token = null;
      }
      long userId = this.userId;
      UpdateTokenRequest request = new UpdateTokenRequest(userId, token);
      // enqueue returns at once; the reply arrives later on the callback.
      ApiClient.getService().updateDeviceToken(userId, sessionId, request).enqueue(new UpdateTokenCallback());
    }
  }
}
