/*
 * Holds one distributor commission report: four int commission amounts (total, sale, money
 * transfer and wallet), a text field beside each amount, and a list of per-item entries. Each
 * field is read from the JSON key in its SerializedName annotation. The constructor stores its
 * arguments once and the getters only read them back. An instance therefore does not change after
 * construction, except through the list it shares with whoever passed it in.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DistributorReportListDataVO {

	/**
	 * Amounts are plain int values with no unit or scale applied here, so a number beyond the int
	 * range cannot be held in these fields.
	 */
	@SerializedName("totalCommissionAmount")
	private final int totalCommissionAmount;

	@SerializedName("saleCommissionAmount")
	private final int saleCommissionAmount;

	@SerializedName("moneyTransferCommissionAmount")
	private final int moneyTransferCommissionAmount;

	@SerializedName("walletCommissionAmount")
	private final int walletCommissionAmount;

	/**
	 * Each Desc string is kept beside its amount exactly as received; nothing here formats it from
	 * the int, so the text and the number are independent values.
	 */
	@SerializedName("totalCommissionAmountDesc")
	private final String totalCommissionAmountDesc;

	@SerializedName("saleCommissionAmountDesc")
	private final String saleCommissionAmountDesc;

	@SerializedName("moneyTransferCommissionAmountDesc")
	private final String moneyTransferCommissionAmountDesc;

	@SerializedName("walletCommissionAmountDesc")
	private final String walletCommissionAmountDesc;

	@SerializedName("distributorCommissionList")
	private final List<DistributorCommisionItem> distributorCommissionList;

	/**
	 * The four Desc strings and the list all go through Intrinsics.checkNotNullParameter before any field is assigned. The
	 * int amounts are taken as given, and nothing here ties the total to the other three amounts.
	 */
	public DistributorReportListDataVO(int totalCommissionAmount, int saleCommissionAmount, int moneyTransferCommissionAmount, int walletCommissionAmount, String totalCommissionAmountDesc, String saleCommissionAmountDesc, String moneyTransferCommissionAmountDesc, String walletCommissionAmountDesc, List<DistributorCommisionItem> distributorCommissionList) {
		Intrinsics.checkNotNullParameter(totalCommissionAmountDesc, "totalCommissionAmountDesc");
		Intrinsics.checkNotNullParameter(saleCommissionAmountDesc, "saleCommissionAmountDesc");
		Intrinsics.checkNotNullParameter(moneyTransferCommissionAmountDesc, "moneyTransferCommissionAmountDesc");
		Intrinsics.checkNotNullParameter(walletCommissionAmountDesc, "walletCommissionAmountDesc");
		Intrinsics.checkNotNullParameter(distributorCommissionList, "distributorCommissionList");
		this.totalCommissionAmount = totalCommissionAmount;
		this.saleCommissionAmount = saleCommissionAmount;
		this.moneyTransferCommissionAmount = moneyTransferCommissionAmount;
		this.walletCommissionAmount = walletCommissionAmount;
		this.totalCommissionAmountDesc = totalCommissionAmountDesc;
		this.saleCommissionAmountDesc = saleCommissionAmountDesc;
		this.moneyTransferCommissionAmountDesc = moneyTransferCommissionAmountDesc;
		this.walletCommissionAmountDesc = walletCommissionAmountDesc;
		this.distributorCommissionList = distributorCommissionList;
	}

	/**
	 * Returns the same list reference the constructor stored, with no copy, so a caller that
	 * modifies it changes this report's contents as well.
	 */
	public final List<DistributorCommisionItem> getDistributorCommissionList() {
		return this.distributorCommissionList;
	}

	public final int getMoneyTransferCommissionAmount() {
		return this.moneyTransferCommissionAmount;
	}

	public final String getMoneyTransferCommissionAmountDesc() {
		return this.moneyTransferCommissionAmountDesc;
	}

	public final int getSaleCommissionAmount() {
		return this.saleCommissionAmount;
	}

	public final String getSaleCommissionAmountDesc() {
		return this.saleCommissionAmountDesc;
	}

	public final int getTotalCommissionAmount() {
		return this.totalCommissionAmount;
	}

	public final String getTotalCommissionAmountDesc() {
		return this.totalCommissionAmountDesc;
	}

	public final int getWalletCommissionAmount() {
		return this.walletCommissionAmount;
	}

	public final String getWalletCommissionAmountDesc() {
		return this.walletCommissionAmountDesc;
	}
}
