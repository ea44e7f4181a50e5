/*
 * Holds an agent profile: an int agent id, name, phone, shop name, PIN code, email, printer type,
 * profile image, address, agent type, latitude and longitude, and state, city and township ids.
 * Every field is final and mapped from the JSON key of the same name. The single constructor
 * checks the String arguments and then stores all fifteen values, and the getters only return
 * them. There is no no-argument constructor and no default values, so every field must be supplied
 * at construction.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProfileEditVO {
   /**
    * agentId is a primitive int, so it can never be null, unlike the boxed Integer ids in the
    * other value classes here.
    */
   @SerializedName("agentId")
   private final int agentId;
   @SerializedName("name")
   private final String name;
   @SerializedName("phoneNo")
   private final String phoneNo;
   @SerializedName("shopName")
   private final String shopName;
   @SerializedName("pinCode")
   private final String pinCode;
   @SerializedName("email")
   private final String email;
   @SerializedName("printerType")
   private final int printerType;
   @SerializedName("profileImage")
   private final String profileImage;
   @SerializedName("address")
   private final String address;
   @SerializedName("agentType")
   private final int agentType;
   @SerializedName("latitude")
   private final double latitude;
   @SerializedName("longitude")
   private final double longitude;
   /**
    * The location ids are long while agentId and agentType are int; for example a state id above
    * 2147483647 fits here but could not be held in agentId.
    */
   @SerializedName("stateId")
   private final long stateId;
   @SerializedName("cityId")
   private final long cityId;
   @SerializedName("townshipId")
   private final long townshipId;

   /**
    * Only the seven String arguments are passed to Intrinsics.checkNotNullParameter. agentId, printerType, agentType, the
    * coordinates and the three location ids are stored exactly as given, with no range test on
    * latitude, longitude or any id.
    */
   public ProfileEditVO(int agentId, String name, String phoneNo, String shopName, String pinCode, String email, int printerType, String profileImage, String address, int agentType, double latitude, double longitude, long stateId, long cityId, long townshipId) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
      Intrinsics.checkNotNullParameter(shopName, "shopName");
      Intrinsics.checkNotNullParameter(pinCode, "pinCode");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(profileImage, "profileImage");
      Intrinsics.checkNotNullParameter(address, "address");
      // Fields are assigned only after all seven checks pass, so a null String such as email ends
      // construction before any value is stored.
      this.agentId = agentId;
      this.name = name;
      this.phoneNo = phoneNo;
      this.shopName = shopName;
      this.pinCode = pinCode;
      this.email = email;
      this.printerType = printerType;
      this.profileImage = profileImage;
      this.address = address;
      this.agentType = agentType;
      this.latitude = latitude;
      this.longitude = longitude;
      this.stateId = stateId;
      this.cityId = cityId;
      this.townshipId = townshipId;
   }

   public String getAddress() {
      return this.address;
   }

   public int getAgentId() {
      return this.agentId;
   }

   public int getAgentType() {
      return this.agentType;
   }

   public long getCityId() {
      return this.cityId;
   }

   public String getEmail() {
      return this.email;
   }

   public double getLatitude() {
      return this.latitude;
   }

   public double getLongitude() {
      return this.longitude;
   }

   public String getName() {
      return this.name;
   }

   public String getPhoneNo() {
      return this.phoneNo;
   }

   public String getPinCode() {
      return this.pinCode;
   }

   public int getPrinterType() {
      return this.printerType;
   }

   public String getProfileImage() {
      return this.profileImage;
   }

   public String getShopName() {
      return this.shopName;
   }

   public long getStateId() {
      return this.stateId;
   }

   public long getTownshipId() {
      return this.townshipId;
   }
}
