/*
 * Fixes BaseObjectResponse's type parameter to StateListVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.StateListVO;

public final class StateListResponse extends BaseObjectResponse<StateListVO> {
}
