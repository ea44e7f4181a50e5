/*
 * Fixes BaseObjectResponse's type parameter to PaymentTypeListDataVO; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.PaymentTypeListDataVO;

public final class CreditTopUpPaymentTypeListResponse extends BaseObjectResponse<PaymentTypeListDataVO> {
}
