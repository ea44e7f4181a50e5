/*
 * Keeps BaseObjectResponse's type parameter as Object, leaving the answer untyped.
 */
package com.draberia.agent.network.responses;

public final class UpdateTokenResponse extends BaseObjectResponse<Object> {
}
