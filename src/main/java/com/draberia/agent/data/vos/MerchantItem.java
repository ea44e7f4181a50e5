package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

/**
 * Neither constructor calls Intrinsics.checkNotNullParameter, so any argument is stored as given.
 */
public final class MerchantItem {

	@SerializedName("id")
	private final long id;

	@SerializedName("name")
	private final String name;

	@SerializedName("status")
	private final int status;

	@SerializedName("merchantType")
	private final int merchantType;

	public MerchantItem(long id, String name, int status, int merchantType) {
		this.id = id;
		this.name = name;
		this.status = status;
		this.merchantType = merchantType;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public MerchantItem(long id, String name, int status, int merchantType, int mask, DefaultConstructorMarker marker) {
		// Bit 2 selects the second parameter, name, which becomes "". id, status and merchantType
		// always pass through.
		this(id, (mask & 2) != 0 ? "" : name, status, merchantType);
	}

	public final long getId() {
		return this.id;
	}

	public final int getMerchantType() {
		return this.merchantType;
	}

	public final String getName() {
		return this.name;
	}

	public final int getStatus() {
		return this.status;
	}
}
