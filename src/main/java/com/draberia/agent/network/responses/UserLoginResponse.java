/*
 * Fixes BaseObjectResponse's type parameter to UserAgentDataVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.UserAgentDataVO;

public final class UserLoginResponse extends BaseObjectResponse<UserAgentDataVO> {
}
