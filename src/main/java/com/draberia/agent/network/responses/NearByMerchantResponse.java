/*
 * Binds BaseObjectResponse's type parameter to NearByMerchantData; nothing else is declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.NearByMerchantData;

public final class NearByMerchantResponse extends BaseObjectResponse<NearByMerchantData> {
}
