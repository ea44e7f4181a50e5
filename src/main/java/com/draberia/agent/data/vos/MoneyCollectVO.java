package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

public final class MoneyCollectVO {

	@b_2("transactionStatus")
	private final int transactionStatus;

	@b_2("transactionStatusDesc")
	private final String transactionStatusDesc;

	/**
	 * transactionStatusDesc goes through i_2.f. The int status and its Desc text are stored side
	 * by side, and nothing here checks that they agree.
	 */
	public MoneyCollectVO(int transactionStatus, String transactionStatusDesc) {
		i_2.f(transactionStatusDesc, "transactionStatusDesc");
		this.transactionStatus = transactionStatus;
		this.transactionStatusDesc = transactionStatusDesc;
	}

	public final int getTransactionStatus() {
		return this.transactionStatus;
	}

	public final String getTransactionStatusDesc() {
		return this.transactionStatusDesc;
	}
}
