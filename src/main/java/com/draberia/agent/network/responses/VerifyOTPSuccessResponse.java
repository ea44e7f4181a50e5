/*
 * Adds nothing to FlatResponse; Gson fills the inherited code, message and errors.
 */
package com.draberia.agent.network.responses;

public final class VerifyOTPSuccessResponse extends FlatResponse {
}
