/*
 * Fixes BaseObjectResponse's type parameter to CheckMeterBillVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.model.CheckMeterBillVO;

public final class CheckMeterBillResponse extends BaseObjectResponse<CheckMeterBillVO> {
}
