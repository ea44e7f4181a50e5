package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class MerchantListVO {

	@SerializedName("title")
	private final String title;

	@SerializedName("merchantType")
	private final Integer merchantType;

	@SerializedName("merchants")
	private final List<MerchantVO> merchants;

	/**
	 * There is no Intrinsics.checkNotNullParameter call here, so any argument, including merchants, may be null.
	 */
	public MerchantListVO(String title, Integer merchantType, List<MerchantVO> merchants) {
		this.title = title;
		this.merchantType = merchantType;
		this.merchants = merchants;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public MerchantListVO(String title, Integer merchantType, List list, int mask, DefaultConstructorMarker marker) {
		// Bit 1 defaults title to "" and bit 2 defaults merchantType to 0. The merchants list has
		// no default and is always passed through.
		this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? Integer.valueOf(0) : merchantType, list);
	}

	public final Integer getMerchantType() {
		return this.merchantType;
	}

	public final List<MerchantVO> getMerchants() {
		return this.merchants;
	}

	public final String getTitle() {
		return this.title;
	}
}
