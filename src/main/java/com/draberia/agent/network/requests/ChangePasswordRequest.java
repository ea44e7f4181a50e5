/*
 * Immutable Gson request body for a password change: a long agent id plus the current, new and
 * confirmation passwords as plain strings. The constructor only rejects nulls. It does not compare
 * newPassword with confirmPassword and does not test password strength, so any such rule belongs
 * to the caller or the server.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordRequest {
   /**
    * @para name="agentId", type Long
    * @para name="currentPassword", type String
    * @para name="newPassword", type String
    * @para name="confirmPassword", type String
    */
   @SerializedName("agentId")
   private final long agentId;
   @SerializedName("currentPassword")
   private final String currentPassword;
   @SerializedName("newPassword")
   private final String newPassword;
   @SerializedName("confirmPassword")
   private final String confirmPassword;

   public ChangePasswordRequest(long agentId, String currentPassword, String newPassword, String confirmPassword) {
      // Each password string is null-checked, but empty strings are accepted and serialized as
      // empty values.
      Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
      Intrinsics.checkNotNullParameter(newPassword, "newPassword");
      Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
      this.agentId = agentId;
      this.currentPassword = currentPassword;
      this.newPassword = newPassword;
      this.confirmPassword = confirmPassword;
   }

   public final long getAgentId() {
      return agentId;
   }

   public final String getConfirmPassword() {
      return confirmPassword;
   }

   public final String getCurrentPassword() {
      return currentPassword;
   }

   public final String getNewPassword() {
      return newPassword;
   }
}
