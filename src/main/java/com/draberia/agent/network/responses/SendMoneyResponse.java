/*
 * Binds BaseObjectResponse's type parameter to MoneyTransferVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.MoneyTransferVO;

public final class SendMoneyResponse extends BaseObjectResponse<MoneyTransferVO> {
}
