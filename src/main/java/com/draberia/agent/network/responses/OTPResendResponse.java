/*
 * Binds BaseObjectResponse's type parameter to OTPDataVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.OTPDataVO;

public final class OTPResendResponse extends BaseObjectResponse<OTPDataVO> {
}
