package com.draberia.agent.data.vos;

import n7.i_2;

import y4.b_2;

public final class MoneyTransferHistoryDataVO {

	@b_2("id")
	private final long id;

	@b_2("name")
	private final String name;

	/**
	 * amount is a long, unlike the int amounts in the other VOs. amountDesc holds separate text
	 * and is not derived from amount here.
	 */
	@b_2("amount")
	private final long amount;

	@b_2("amountDesc")
	private final String amountDesc;

	@b_2("senderPhone")
	private final String senderPhone;

	@b_2("transactionDate")
	private final String transactionDate;

	@b_2("type")
	private final int type;

	@b_2("typeDesc")
	private final String typeDesc;

	/**
	 * color is held as a String with no format check.
	 */
	@b_2("color")
	private final String color;

	/**
	 * All six String parameters go through i_2.f before any assignment. id, amount and type are
	 * taken as given.
	 */
	public MoneyTransferHistoryDataVO(long id, String name, long amount, String amountDesc, String senderPhone, String transactionDate, int type, String typeDesc, String color) {
		i_2.f(name, "name");
		i_2.f(amountDesc, "amountDesc");
		i_2.f(senderPhone, "senderPhone");
		i_2.f(transactionDate, "transactionDate");
		i_2.f(typeDesc, "typeDesc");
		i_2.f(color, "color");
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.amountDesc = amountDesc;
		this.senderPhone = senderPhone;
		this.transactionDate = transactionDate;
		this.type = type;
		this.typeDesc = typeDesc;
		this.color = color;
	}

	public final long getAmount() {
		return this.amount;
	}

	public final String getAmountDesc() {
		return this.amountDesc;
	}

	public final String getColor() {
		return this.color;
	}

	public final long getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final String getSenderPhone() {
		return this.senderPhone;
	}

	public final String getTransactionDate() {
		return this.transactionDate;
	}

	public final int getType() {
		return this.type;
	}

	public final String getTypeDesc() {
		return this.typeDesc;
	}
}
