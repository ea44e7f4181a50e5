/*
 * Binds BaseObjectResponse's type parameter to OTPStatusVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.OTPStatusVO;

public final class CheckSignUpValidationResponse extends BaseObjectResponse<OTPStatusVO> {
}
