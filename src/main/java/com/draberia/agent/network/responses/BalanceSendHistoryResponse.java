/*
 * Sent-history answer, using the same data class as received history.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.BalanceReceivedHistoryVO;

public final class BalanceSendHistoryResponse extends BaseObjectResponse<BalanceReceivedHistoryVO> {
}
