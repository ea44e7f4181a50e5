package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class MerchantItemListVO {

	@SerializedName("merchantList")
	private final List<MerchantItem> merchantList;

	/**
	 * Unlike the other list holders, list is stored without an Intrinsics.checkNotNullParameter call, so getMerchantList may
	 * return null.
	 */
	public MerchantItemListVO(List<MerchantItem> list) {
		this.merchantList = list;
	}

	public final List<MerchantItem> getMerchantList() {
		return this.merchantList;
	}
}
