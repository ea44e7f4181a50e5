package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

/**
 * Every String field goes through i_2.f in the constructor. Only id, transferAmount and fee are
 * taken as given.
 */
public final class MoneyCollectGetInfoVO {

	@b_2("id")
	private final long id;

	@b_2("transactionRefNo")
	private final String transactionRefNo;

	@b_2("senderPhone")
	private final String senderPhone;

	@b_2("receivePhone")
	private final String receivePhone;

	@b_2("receiveNRC")
	private final String receiveNRC;

	/**
	 * transferAmount and fee are ints, so values above 2147483647 do not fit.
	 * MoneyTransferHistoryDataVO holds its amount as a long instead.
	 */
	@b_2("transferAmount")
	private final int transferAmount;

	@b_2("fee")
	private final int fee;

	/**
	 * transferDate is kept as a String, and nothing here parses it or checks its format.
	 */
	@b_2("transferDate")
	private final String transferDate;

	@b_2("currency")
	private final String currency;

	public MoneyCollectGetInfoVO(long id, String transactionRefNo, String senderPhone, String receivePhone, String receiveNRC, int transferAmount, int fee, String transferDate, String currency) {
		i_2.f(transactionRefNo, "transactionRefNo");
		i_2.f(senderPhone, "senderPhone");
		i_2.f(receivePhone, "receivePhone");
		i_2.f(receiveNRC, "receiveNRC");
		i_2.f(transferDate, "transferDate");
		i_2.f(currency, "currency");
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
