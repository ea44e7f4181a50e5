package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class MerchantDataVO {

	@b_2("merchantList")
	private final List<MerchantListVO> merchantList;

	@b_2("settingResponse")
	private final SettingResponseVO settingResponse;

	/**
	 * merchantList goes through i_2.f but settingResponse does not, so getSettingResponse can
	 * return null.
	 */
	public MerchantDataVO(List<MerchantListVO> merchantList, SettingResponseVO settingResponseVO) {
		i_2.f(merchantList, "merchantList");
		this.merchantList = merchantList;
		this.settingResponse = settingResponseVO;
	}

	public final List<MerchantListVO> getMerchantList() {
		return this.merchantList;
	}

	public final SettingResponseVO getSettingResponse() {
		return this.settingResponse;
	}
}
