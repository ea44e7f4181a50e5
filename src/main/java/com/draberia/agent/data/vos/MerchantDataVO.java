/*
 * Wraps a merchant response: a list of merchant groups under merchantList and an optional settings
 * object under settingResponse, both read back unchanged by the getters.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MerchantDataVO {

	@SerializedName("merchantList")
	private final List<MerchantListVO> merchantList;

	@SerializedName("settingResponse")
	private final SettingResponseVO settingResponse;

	/**
	 * merchantList goes through Intrinsics.checkNotNullParameter but settingResponse does not, so getSettingResponse can
	 * return null.
	 */
	public MerchantDataVO(List<MerchantListVO> merchantList, SettingResponseVO settingResponseVO) {
		Intrinsics.checkNotNullParameter(merchantList, "merchantList");
		this.merchantList = merchantList;
		this.settingResponse = settingResponseVO;
	}

	/**
	 * Returns the list passed to the constructor, not a copy.
	 */
	public final List<MerchantListVO> getMerchantList() {
		return this.merchantList;
	}

	public final SettingResponseVO getSettingResponse() {
		return this.settingResponse;
	}
}
