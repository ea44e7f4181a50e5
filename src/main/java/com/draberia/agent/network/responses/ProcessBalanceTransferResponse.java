/*
 * Binds BaseObjectResponse's type parameter to ProcessBalanceTransferVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ProcessBalanceTransferVO;

public final class ProcessBalanceTransferResponse extends BaseObjectResponse<ProcessBalanceTransferVO> {
}
