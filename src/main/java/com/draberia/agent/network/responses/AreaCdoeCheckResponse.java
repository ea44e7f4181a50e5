/*
 * Area code answer: the envelope carrying AreaCodeCheckData as data.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.AreaCodeCheckData;

public final class AreaCdoeCheckResponse extends BaseObjectResponse<AreaCodeCheckData> {
}
