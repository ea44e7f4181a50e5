/*
 * Fixes BaseObjectResponse's type parameter to MerchantDataVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.MerchantDataVO;

public final class MerchantListByAgentResponse extends BaseObjectResponse<MerchantDataVO> {
}
