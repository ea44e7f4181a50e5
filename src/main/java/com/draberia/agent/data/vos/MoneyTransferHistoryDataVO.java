/*
 * Holds one row of a money transfer history: id, name, a long amount with its display text, sender
 * phone, transaction date, an int type with its display text, and a color string. Values enter
 * through the constructor or by the SerializedName keys and are only read back through the
 * getters.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MoneyTransferHistoryDataVO {

	@SerializedName("id")
	private final long id;

	@SerializedName("name")
	private final String name;

	/**
	 * amount is a long, unlike the int amounts in the distributor report, so a value above
	 * 2,147,483,647 still fits.
	 */
	@SerializedName("amount")
	private final long amount;

	@SerializedName("amountDesc")
	private final String amountDesc;

	@SerializedName("senderPhone")
	private final String senderPhone;

	@SerializedName("transactionDate")
	private final String transactionDate;

	/**
	 * type and typeDesc are kept side by side as received; nothing here maps one to the other or
	 * checks that they agree.
	 */
	@SerializedName("type")
	private final int type;

	@SerializedName("typeDesc")
	private final String typeDesc;

	/**
	 * color is stored as a plain string with no parsing or format check.
	 */
	@SerializedName("color")
	private final String color;

	/**
	 * All six String parameters go through Intrinsics.checkNotNullParameter before any assignment. id, amount and type are
	 * taken as given.
	 */
	public MoneyTransferHistoryDataVO(long id, String name, long amount, String amountDesc, String senderPhone, String transactionDate, int type, String typeDesc, String color) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(amountDesc, "amountDesc");
		Intrinsics.checkNotNullParameter(senderPhone, "senderPhone");
		Intrinsics.checkNotNullParameter(transactionDate, "transactionDate");
		Intrinsics.checkNotNullParameter(typeDesc, "typeDesc");
		Intrinsics.checkNotNullParameter(color, "color");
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
