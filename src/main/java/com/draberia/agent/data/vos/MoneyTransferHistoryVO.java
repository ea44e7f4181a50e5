package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MoneyTransferHistoryVO {

	@SerializedName("moneyTransferHistory")
	private final List<MoneyTransferHistoryDataVO> moneyTransferHistory;

	/**
	 * The list goes through Intrinsics.checkNotNullParameter and is stored as given. Nothing here rejects an empty list.
	 */
	public MoneyTransferHistoryVO(List<MoneyTransferHistoryDataVO> moneyTransferHistory) {
		Intrinsics.checkNotNullParameter(moneyTransferHistory, "moneyTransferHistory");
		this.moneyTransferHistory = moneyTransferHistory;
	}

	public final List<MoneyTransferHistoryDataVO> getMoneyTransferHistory() {
		return this.moneyTransferHistory;
	}
}
