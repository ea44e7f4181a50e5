/*
 * Fixes BaseObjectResponse's type parameter to MoneyTransferHistoryVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.MoneyTransferHistoryVO;

public final class MoneyTransferHistoryResponse extends BaseObjectResponse<MoneyTransferHistoryVO> {
}
