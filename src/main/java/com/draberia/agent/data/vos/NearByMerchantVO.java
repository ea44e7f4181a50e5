package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NearByMerchantVO {

	@SerializedName("id")
	private final int id;

	@SerializedName("name")
	private final String name;

	@SerializedName("phoneNo")
	private final String phoneNo;

	@SerializedName("shopName")
	private final String shopName;

	@SerializedName("latitude")
	private final double latitude;

	@SerializedName("longitude")
	private final double longitude;
	/**
	 * mapIcon is the only field here without a SerializedName annotation.
	 */
	private final String mapIcon;

	/**
	 * name, phoneNo, shopName and mapIcon go through Intrinsics.checkNotNullParameter. latitude and longitude are taken as
	 * given, with no range check.
	 */
	public NearByMerchantVO(int id, String name, String phoneNo, String shopName, double latitude, double longitude, String mapIcon) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
		Intrinsics.checkNotNullParameter(shopName, "shopName");
		Intrinsics.checkNotNullParameter(mapIcon, "mapIcon");
		this.id = id;
		this.name = name;
		this.phoneNo = phoneNo;
		this.shopName = shopName;
		this.latitude = latitude;
		this.longitude = longitude;
		this.mapIcon = mapIcon;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public NearByMerchantVO(int id, String name, String phoneNo, String shopName, double latitude, double longitude, String mapIcon, int mask, DefaultConstructorMarker marker) {
		// Bit 64 selects the seventh parameter, mapIcon, which becomes "". The other six
		// parameters always pass through.
		this(id, name, phoneNo, shopName, latitude, longitude, (mask & 64) != 0 ? "" : mapIcon);
	}

	public final int getId() {
		return this.id;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final double getLongitude() {
		return this.longitude;
	}

	public final String getMapIcon() {
		return this.mapIcon;
	}

	public final String getName() {
		return this.name;
	}

	public final String getPhoneNo() {
		return this.phoneNo;
	}

	public final String getShopName() {
		return this.shopName;
	}
}
