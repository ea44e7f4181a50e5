/*
 * Fixes BaseObjectResponse's type parameter to MoneyCollectVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.MoneyCollectVO;

public final class ReceiveMoneyResponse extends BaseObjectResponse<MoneyCollectVO> {
}
