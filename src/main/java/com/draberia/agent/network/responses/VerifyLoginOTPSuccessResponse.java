/*
 * Fixes BaseObjectResponse's type parameter to UserAgentDataVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.UserAgentDataVO;

public final class VerifyLoginOTPSuccessResponse extends BaseObjectResponse<UserAgentDataVO> {
}
