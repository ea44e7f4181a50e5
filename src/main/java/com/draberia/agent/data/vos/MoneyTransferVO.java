package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

public final class MoneyTransferVO {

	/**
	 * status is a String here, whereas MoneyCollectVO holds its status as an int plus a Desc.
	 */
	@b_2("status")
	private final String status;

	@b_2("transactionRefNo")
	private final String transactionRefNo;

	/**
	 * Both strings go through i_2.f before assignment.
	 */
	public MoneyTransferVO(String status, String transactionRefNo) {
		i_2.f(status, "status");
		i_2.f(transactionRefNo, "transactionRefNo");
		this.status = status;
		this.transactionRefNo = transactionRefNo;
	}

	public final String getStatus() {
		return this.status;
	}

	public final String getTransactionRefNo() {
		return this.transactionRefNo;
	}
}
