/*
 * Holds the result of a money transfer request: a status string and the transaction reference,
 * both required non-null and read back unchanged.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MoneyTransferVO {

	/**
	 * status is a String, not an int code, so any comparison against it has to be made on its
	 * text.
	 */
	@SerializedName("status")
	private final String status;

	@SerializedName("transactionRefNo")
	private final String transactionRefNo;

	/**
	 * Both strings go through Intrinsics.checkNotNullParameter before assignment.
	 */
	public MoneyTransferVO(String status, String transactionRefNo) {
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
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
