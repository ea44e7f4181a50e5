/*
 * Wraps one history page as the list under agentDepositInfoList. Gson builds this class without a
 * constructor, so a missing key leaves the list null rather than empty, and callers must check
 * before iterating.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of balance-transfer history, received or sent; both answers have this shape.
 */
public final class BalanceReceivedHistoryVO {
    @SerializedName("agentDepositInfoList")
    private final List<BalanceSendReceivedVO> agentDepositInfoList;

    public BalanceReceivedHistoryVO(List<BalanceSendReceivedVO> agentDepositInfoList) {
        super();
        this.agentDepositInfoList = agentDepositInfoList;
    }

    public final List<BalanceSendReceivedVO> getAgentDepositInfoList() {
        return this.agentDepositInfoList;
    }
}
