/*
 * Fixes BaseObjectResponse's type parameter to SalesVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.SalesVO;

public final class SalesHistoryResponse extends BaseObjectResponse<SalesVO> {
}
