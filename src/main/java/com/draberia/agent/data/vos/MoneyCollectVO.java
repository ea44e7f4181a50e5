package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MoneyCollectVO {

	@SerializedName("transactionStatus")
	private final int transactionStatus;

	@SerializedName("transactionStatusDesc")
	private final String transactionStatusDesc;

	/**
	 * transactionStatusDesc goes through Intrinsics.checkNotNullParameter. The int status and its Desc text are stored side
	 * by side, and nothing here checks that they agree.
	 */
	public MoneyCollectVO(int transactionStatus, String transactionStatusDesc) {
		Intrinsics.checkNotNullParameter(transactionStatusDesc, "transactionStatusDesc");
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
