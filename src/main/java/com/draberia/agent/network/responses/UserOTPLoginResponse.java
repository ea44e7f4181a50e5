/*
 * Binds BaseObjectResponse's type parameter to LoginWithOTPPhoneVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.LoginWithOTPPhoneVO;

public final class UserOTPLoginResponse extends BaseObjectResponse<LoginWithOTPPhoneVO> {
}
