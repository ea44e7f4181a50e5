/*
 * Fixes BaseObjectResponse's type parameter to DistributorReportListDataVO, declaring nothing
 * else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.DistributorReportListDataVO;

public final class DistributorReportListResponse extends BaseObjectResponse<DistributorReportListDataVO> {
}
