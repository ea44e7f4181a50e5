/*
 * Binds BaseObjectResponse's type parameter to MoneyCollectGetInfoVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.MoneyCollectGetInfoVO;

public final class ReceiveMoneyInfoResponse extends BaseObjectResponse<MoneyCollectGetInfoVO> {
}
