/*
 * Fixes BaseObjectResponse's type parameter to CityListVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.CityListVO;

public final class CityListResponse extends BaseObjectResponse<CityListVO> {
}
