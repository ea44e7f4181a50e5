/*
 * Profile answer: the shared envelope carrying a ProfileVO as data.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ProfileVO;

public final class AgentProfileResponse extends BaseObjectResponse<ProfileVO> {
}
