/*
 * Holds one response about a one-time password step: the destination phone, expiry and info
 * messages, the expiry length as text, a token, whether the password was sent, the request time
 * and a contact phone, each mapped from the JSON key of the same name. All eight fields are final
 * and set once in the constructor, and the getters only return them, so an instance never changes
 * after it is built.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OtpAuthDataVO {
   @SerializedName("destPhone")
   private final String destPhone;
   @SerializedName("expire_message")
   private final String expire_message;
   @SerializedName("info_message")
   private final String info_message;
   /**
    * The minute count is kept as text, so turning it into a number is left to whoever reads this
    * value.
    */
   @SerializedName("expire_mins")
   private final String expire_mins;
   @SerializedName("token")
   private final String token;
   @SerializedName("hasOtpSent")
   private final boolean hasOtpSent;
   /**
    * requestTime is also a plain String; no date or time format is checked here.
    */
   @SerializedName("requestTime")
   private final String requestTime;
   @SerializedName("callcenter_phone")
   private final String callcenter_phone;

   /**
    * Each of the seven String arguments goes through Intrinsics.checkNotNullParameter before any field is assigned.
    * hasOtpSent is a primitive boolean and so can never be null.
    */
   public OtpAuthDataVO(String destPhone, String expire_message, String info_message, String expire_mins, String token, boolean hasOtpSent, String requestTime, String callcenter_phone) {
      Intrinsics.checkNotNullParameter(destPhone, "destPhone");
      Intrinsics.checkNotNullParameter(expire_message, "expire_message");
      Intrinsics.checkNotNullParameter(info_message, "info_message");
      Intrinsics.checkNotNullParameter(expire_mins, "expire_mins");
      Intrinsics.checkNotNullParameter(token, "token");
      Intrinsics.checkNotNullParameter(requestTime, "requestTime");
      Intrinsics.checkNotNullParameter(callcenter_phone, "callcenter_phone");
      // Fields are assigned only after all seven checks pass, so a null argument ends construction
      // before any value is stored.
      this.destPhone = destPhone;
      this.expire_message = expire_message;
      this.info_message = info_message;
      this.expire_mins = expire_mins;
      this.token = token;
      this.hasOtpSent = hasOtpSent;
      this.requestTime = requestTime;
      this.callcenter_phone = callcenter_phone;
   }

   public String getCallcenter_phone() {
      return this.callcenter_phone;
   }

   public String getDestPhone() {
      return this.destPhone;
   }

   public String getExpire_message() {
      return this.expire_message;
   }

   public String getExpire_mins() {
      return this.expire_mins;
   }

   /**
    * Because hasOtpSent is primitive, an instance built without a real value reads false, never an
    * absent value.
    */
   public boolean getHasOtpSent() {
      return this.hasOtpSent;
   }

   public String getInfo_message() {
      return this.info_message;
   }

   public String getRequestTime() {
      return this.requestTime;
   }

   public String getToken() {
      return this.token;
   }
}
