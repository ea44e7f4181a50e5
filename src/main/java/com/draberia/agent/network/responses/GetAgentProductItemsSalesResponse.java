/*
 * Fixes BaseObjectResponse's type parameter to AgentProductItemSalesVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.AgentProductItemSalesVO;

public final class GetAgentProductItemsSalesResponse extends BaseObjectResponse<AgentProductItemSalesVO> {
}
