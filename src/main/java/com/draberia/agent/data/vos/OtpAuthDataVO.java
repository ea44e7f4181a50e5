package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

/**
 * Immutable holder: every field is final and set once in the constructor. expire_mins and
 * requestTime are kept as strings, so any arithmetic on them needs parsing by the caller.
 */
public final class OtpAuthDataVO {
   @b_2("destPhone")
   private final String destPhone;
   @b_2("expire_message")
   private final String expire_message;
   @b_2("info_message")
   private final String info_message;
   @b_2("expire_mins")
   private final String expire_mins;
   @b_2("token")
   private final String token;
   @b_2("hasOtpSent")
   private final boolean hasOtpSent;
   @b_2("requestTime")
   private final String requestTime;
   @b_2("callcenter_phone")
   private final String callcenter_phone;

   /**
    * Each of the seven String arguments goes through i_2.f before any field is assigned.
    * hasOtpSent is a primitive boolean and so can never be null.
    */
   public OtpAuthDataVO(String destPhone, String expire_message, String info_message, String expire_mins, String token, boolean hasOtpSent, String requestTime, String callcenter_phone) {
      i_2.f(destPhone, "destPhone");
      i_2.f(expire_message, "expire_message");
      i_2.f(info_message, "info_message");
      i_2.f(expire_mins, "expire_mins");
      i_2.f(token, "token");
      i_2.f(requestTime, "requestTime");
      i_2.f(callcenter_phone, "callcenter_phone");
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
