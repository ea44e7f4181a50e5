/*
 * Holds the details of one money collection lookup: an id, a transaction reference, the sender and
 * receiver phones, receiveNRC, the transfer amount, the fee, the transfer date and the currency.
 * Each field is read from the JSON key in its SerializedName annotation. The constructor stores
 * each argument once and the getters return them unchanged, so the object stays fixed after
 * construction.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Every String field goes through Intrinsics.checkNotNullParameter in the constructor. Only id, transferAmount and fee are
 * taken as given.
 */
public final class MoneyCollectGetInfoVO {

	@SerializedName("id")
	private final long id;

	@SerializedName("transactionRefNo")
	private final String transactionRefNo;

	@SerializedName("senderPhone")
	private final String senderPhone;

	@SerializedName("receivePhone")
	private final String receivePhone;

	@SerializedName("receiveNRC")
	private final String receiveNRC;

	/**
	 * transferAmount and fee are separate int values; nothing here adds them or checks that either
	 * is non-negative, so any total has to be computed by the caller.
	 */
	@SerializedName("transferAmount")
	private final int transferAmount;

	@SerializedName("fee")
	private final int fee;

	/**
	 * transferDate is kept as the raw string; no date parsing or format check happens here.
	 */
	@SerializedName("transferDate")
	private final String transferDate;

	/**
	 * currency is stored as text beside the int amounts and is not used to scale or convert them.
	 */
	@SerializedName("currency")
	private final String currency;

	public MoneyCollectGetInfoVO(long id, String transactionRefNo, String senderPhone, String receivePhone, String receiveNRC, int transferAmount, int fee, String transferDate, String currency) {
		Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
		Intrinsics.checkNotNullParameter(senderPhone, "senderPhone");
		Intrinsics.checkNotNullParameter(receivePhone, "receivePhone");
		Intrinsics.checkNotNullParameter(receiveNRC, "receiveNRC");
		Intrinsics.checkNotNullParameter(transferDate, "transferDate");
		Intrinsics.checkNotNullParameter(currency, "currency");
		this.id = id;
		this.transactionRefNo = transactionRefNo;
		this.senderPhone = senderPhone;
		this.receivePhone = receivePhone;
		this.receiveNRC = receiveNRC;
		this.transferAmount = transferAmount;
		this.fee = fee;
		this.transferDate = transferDate;
		this.currency = currency;
	}

	public final String getCurrency() {
		return this.currency;
	}

	public final int getFee() {
		return this.fee;
	}

	public final long getId() {
		return this.id;
	}

	public final String getReceiveNRC() {
		return this.receiveNRC;
	}

	public final String getReceivePhone() {
		return this.receivePhone;
	}

	public final String getSenderPhone() {
		return this.senderPhone;
	}

	public final String getTransactionRefNo() {
		return this.transactionRefNo;
	}

	public final int getTransferAmount() {
		return this.transferAmount;
	}

	public final String getTransferDate() {
		return this.transferDate;
	}
}
