package com.draberia.agent.data.vos;

import java.util.List;

import y4.b_2;

public final class MerchantItemListVO {

	@b_2("merchantList")
	private final List<MerchantItem> merchantList;

	/**
	 * Unlike the other list holders, list is stored without an i_2.f call, so getMerchantList may
	 * return null.
	 */
	public MerchantItemListVO(List<MerchantItem> list) {
		this.merchantList = list;
	}

	public final List<MerchantItem> getMerchantList() {
		return this.merchantList;
	}
}
