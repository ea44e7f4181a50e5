/*
 * Binds BaseObjectResponse's type parameter to ForgetPasswordVerifyData, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ForgetPasswordVerifyData;

public final class ForgetPasswordVerifyDataResponse extends BaseObjectResponse<ForgetPasswordVerifyData> {
}
