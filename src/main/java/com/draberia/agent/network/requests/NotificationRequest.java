/*
 * Immutable Gson request body with one non-null string that names the send-to type, sent under the
 * key "sendToType". Any text passes, including an empty string.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NotificationRequest {
   @SerializedName("sendToType")
    private final String sendToType;

   public NotificationRequest(String sendToType) {
      Intrinsics.checkNotNullParameter(sendToType, "sendToType");
      this.sendToType = sendToType;
   }

   public final String getSendToType() {
      return this.sendToType;
   }
}
