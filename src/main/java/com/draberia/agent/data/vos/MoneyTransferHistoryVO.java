package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class MoneyTransferHistoryVO {

	@b_2("moneyTransferHistory")
	private final List<MoneyTransferHistoryDataVO> moneyTransferHistory;

	/**
	 * The list goes through i_2.f and is stored as given. Nothing here rejects an empty list.
	 */
	public MoneyTransferHistoryVO(List<MoneyTransferHistoryDataVO> moneyTransferHistory) {
		i_2.f(moneyTransferHistory, "moneyTransferHistory");
		this.moneyTransferHistory = moneyTransferHistory;
	}

	public final List<MoneyTransferHistoryDataVO> getMoneyTransferHistory() {
		return this.moneyTransferHistory;
	}
}
