/*
 * Wraps the list of top-up records mapped from the walletTopupHistory key; the getter returns the
 * stored list reference without copying it.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTopupHistoryVO {

    @SerializedName("walletTopupHistory")
    private final List<WalletTopupHistoryDataVO> walletTopupHistory;

    public WalletTopupHistoryVO(final List<WalletTopupHistoryDataVO> walletTopupHistory) {
        // An empty list passes this check; only null is rejected.
        Intrinsics.checkNotNullParameter(walletTopupHistory, "walletTopupHistory");
        this.walletTopupHistory = walletTopupHistory;
    }

    public final List<WalletTopupHistoryDataVO> getWalletTopupHistory() { return walletTopupHistory; }
}
