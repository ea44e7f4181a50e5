package com.draberia.agent.data.vos;

import n7.e;
import n7.i_2;

import y4.b_2;

public final class NearByMerchantVO {

	@b_2("id")
	private final int id;

	@b_2("name")
	private final String name;

	@b_2("phoneNo")
	private final String phoneNo;

	@b_2("shopName")
	private final String shopName;

	@b_2("latitude")
	private final double latitude;

	@b_2("longitude")
	private final double longitude;
	/**
	 * mapIcon is the only field here without a b_2 annotation.
	 */
	private final String mapIcon;

	/**
	 * name, phoneNo, shopName and mapIcon go through i_2.f. latitude and longitude are taken as
	 * given, with no range check.
	 */
	public NearByMerchantVO(int id, String name, String phoneNo, String shopName, double latitude, double longitude, String mapIcon) {
		i_2.f(name, "name");
		i_2.f(phoneNo, "phoneNo");
		i_2.f(shopName, "shopName");
		i_2.f(mapIcon, "mapIcon");
		this.id = id;
		this.name = name;
		this.phoneNo = phoneNo;
		this.shopName = shopName;
		this.latitude = latitude;
		this.longitude = longitude;
		this.mapIcon = mapIcon;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public NearByMerchantVO(int id, String name, String phoneNo, String shopName, double latitude, double longitude, String mapIcon, int mask, e marker) {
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
