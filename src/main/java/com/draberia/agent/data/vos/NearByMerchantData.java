package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class NearByMerchantData {

	/**
	 * The key is "nearAgentList" although the elements are NearByMerchantVO. Keep the key if the
	 * field is renamed.
	 */
	@b_2("nearAgentList")
	private final List<NearByMerchantVO> nearAgentList;

	public NearByMerchantData(List<NearByMerchantVO> nearAgentList) {
		i_2.f(nearAgentList, "nearAgentList");
		this.nearAgentList = nearAgentList;
	}

	public final List<NearByMerchantVO> getNearAgentList() {
		return this.nearAgentList;
	}
}
