/*
 * Wraps the list found under the JSON key nearAgentList; the constructor rejects a null list
 * through Intrinsics.checkNotNullParameter and stores the reference without copying it.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NearByMerchantData {

	@SerializedName("nearAgentList")
	private final List<NearByMerchantVO> nearAgentList;

	public NearByMerchantData(List<NearByMerchantVO> nearAgentList) {
		Intrinsics.checkNotNullParameter(nearAgentList, "nearAgentList");
		this.nearAgentList = nearAgentList;
	}

	public final List<NearByMerchantVO> getNearAgentList() {
		return this.nearAgentList;
	}
}
