/*
 * Binds BaseObjectResponse's type parameter to ReportDataVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ReportDataVO;

public final class ReportResponse extends BaseObjectResponse<ReportDataVO> {
}
