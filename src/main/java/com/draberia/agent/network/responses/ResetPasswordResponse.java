/*
 * Leaves BaseObjectResponse's type parameter as Object, so the answer stays untyped.
 */
package com.draberia.agent.network.responses;

public final class ResetPasswordResponse extends BaseObjectResponse<Object> {
}
