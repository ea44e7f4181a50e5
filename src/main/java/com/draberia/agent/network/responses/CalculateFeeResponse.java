/*
 * Fixes BaseObjectResponse's type parameter to CalculatedFeeVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.CalculatedFeeVO;

public final class CalculateFeeResponse extends BaseObjectResponse<CalculatedFeeVO> {
}
