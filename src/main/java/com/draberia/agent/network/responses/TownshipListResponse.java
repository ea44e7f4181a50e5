/*
 * Binds BaseObjectResponse's type parameter to TownshipListVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.TownshipListVO;

public final class TownshipListResponse extends BaseObjectResponse<TownshipListVO> {
}
