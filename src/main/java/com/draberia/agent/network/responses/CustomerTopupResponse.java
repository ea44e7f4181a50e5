/*
 * Binds BaseObjectResponse's type parameter to TransactionSuccessVO and adds no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.TransactionSuccessVO;

public final class CustomerTopupResponse extends BaseObjectResponse<TransactionSuccessVO> {
}
