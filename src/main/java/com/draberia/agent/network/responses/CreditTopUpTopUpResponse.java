/*
 * Leaves BaseObjectResponse's type parameter as Object, so nothing is typed.
 */
package com.draberia.agent.network.responses;

public final class CreditTopUpTopUpResponse extends BaseObjectResponse<Object> {
}
