/*
 * Immutable Gson request body that carries every sign-up form field as a string: name, phone
 * number, password and its confirmation, pin code, and the address parts city, state, township and
 * street address. Either all values are passed to the full constructor, or the no-argument
 * constructor sets all of them to empty strings. There are no setters, so an empty instance stays
 * empty. Only nulls are rejected; format checks, password matching and required-field rules must
 * happen elsewhere.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CheckSignUpValidationRequest {
   /**
    * @para name="name",type String,value:""
    * @para name="phoneNo",type String,value:""
    * @para name="password",type String,value:""
    * @para name="confirmPassword",type String,value:""
    * @para name="pinCode",type String,value:""
    * @para name="city",type String,value:""
    * @para name="state",type String,value:""
    * @para name="township",type String,value:""
    * @para name="address",type String,value:""
    */

   @SerializedName("name")
   private final String name;

   @SerializedName("phoneNo")
   private final String phoneNo;

   @SerializedName("password")
   private final String password;

   @SerializedName("confirmPassword")
   private final String confirmPassword;

   @SerializedName("pinCode")
   private final String pinCode;

   @SerializedName("city")
   private final String city;

   @SerializedName("state")
   private final String state;

   @SerializedName("township")
   private final String township;

   @SerializedName("address")
   private final String address;

   /**
    * All nine parameters are null-checked in declaration order before any field is written, so the
    * first null in that order is the one reported.
    */
   public CheckSignUpValidationRequest(String name, String phoneNo, String password, String confirmPassword, String pinCode, String city, String state, String township, String address) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
      Intrinsics.checkNotNullParameter(pinCode, "pinCode");
      Intrinsics.checkNotNullParameter(city, "city");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(township, "township");
      Intrinsics.checkNotNullParameter(address, "address");
      this.name = name;
      this.phoneNo = phoneNo;
      this.password = password;
      this.confirmPassword = confirmPassword;
      this.pinCode = pinCode;
      this.city = city;
      this.state = state;
      this.township = township;
      this.address = address;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public CheckSignUpValidationRequest(String name, String phoneNo, String password, String confirmPassword, String pinCode, String city, String state, String township, String address, int mask, DefaultConstructorMarker marker) {
      // Bits 1 through 256 map to the nine parameters in order. For example, mask 3 sets name and
      // phoneNo to "" and keeps the other seven arguments. The last test is written the other way
      // round, keeping address when bit 256 is clear, which gives the same result.
      this((mask & 1) != 0 ? "" : name,
            (mask & 2) != 0 ? "" : phoneNo,
            (mask & 4) != 0 ? "" : password,
            (mask & 8) != 0 ? "" : confirmPassword,
            (mask & 16) != 0 ? "" : pinCode,
            (mask & 32) != 0 ? "" : city,
            (mask & 64) != 0 ? "" : state,
            (mask & 128) != 0 ? "" : township,
            (mask & 256) == 0 ? address : "");
   }

   public CheckSignUpValidationRequest() {
      // 511 is 2^9 − 1, which sets all nine bits, so every null argument becomes "" before the
      // full constructor's null checks run.
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 511, (DefaultConstructorMarker)null);
   }

   public final String getAddress() {
      return this.address;
   }

   public final String getCity() {
      return this.city;
   }

   public final String getConfirmPassword() {
      return this.confirmPassword;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPassword() {
      return this.password;
   }

   public final String getPhoneNo() {
      return this.phoneNo;
   }

   public final String getPinCode() {
      return this.pinCode;
   }

   public final String getState() {
      return this.state;
   }

   public final String getTownship() {
      return this.township;
   }
}
