/*
 * A memberless FlatResponse whose code, message and errors Gson fills.
 */
package com.draberia.agent.network.responses;

public final class ValidationSuccessResponse extends FlatResponse {
}
