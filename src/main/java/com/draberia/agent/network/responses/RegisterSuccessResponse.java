/*
 * A memberless FlatResponse; Gson fills its inherited code, message and errors.
 */
package com.draberia.agent.network.responses;

public final class RegisterSuccessResponse extends FlatResponse {
}
