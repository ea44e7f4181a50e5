package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

/**
 * Immutable. The numeric fields are primitives and can never be null, unlike the seven strings,
 * which are checked at construction.
 */
public final class ProfileEditVO {
   @b_2("agentId")
   private final int agentId;
   @b_2("name")
   private final String name;
   @b_2("phoneNo")
   private final String phoneNo;
   @b_2("shopName")
   private final String shopName;
   @b_2("pinCode")
   private final String pinCode;
   @b_2("email")
   private final String email;
   @b_2("printerType")
   private final int printerType;
   @b_2("profileImage")
   private final String profileImage;
   @b_2("address")
   private final String address;
   @b_2("agentType")
   private final int agentType;
   @b_2("latitude")
   private final double latitude;
   @b_2("longitude")
   private final double longitude;
   @b_2("stateId")
   private final long stateId;
   @b_2("cityId")
   private final long cityId;
   @b_2("townshipId")
   private final long townshipId;

   /**
    * Only the seven String arguments are passed to i_2.f. agentId, printerType, agentType, the
    * coordinates and the three location ids are stored exactly as given, with no range test on
    * latitude, longitude or any id.
    */
   public ProfileEditVO(int agentId, String name, String phoneNo, String shopName, String pinCode, String email, int printerType, String profileImage, String address, int agentType, double latitude, double longitude, long stateId, long cityId, long townshipId) {
      i_2.f(name, "name");
      i_2.f(phoneNo, "phoneNo");
      i_2.f(shopName, "shopName");
      i_2.f(pinCode, "pinCode");
      i_2.f(email, "email");
      i_2.f(profileImage, "profileImage");
      i_2.f(address, "address");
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
