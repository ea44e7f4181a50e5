/*
 * Transfer answer: the envelope whose data is a TransactionSuccessVO.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.TransactionSuccessVO;

public final class BalanceTransferResponse extends BaseObjectResponse<TransactionSuccessVO> {
}
