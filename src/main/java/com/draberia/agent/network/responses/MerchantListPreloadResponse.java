/*
 * Binds BaseObjectResponse's type parameter to MerchantItemListVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.MerchantItemListVO;

public final class MerchantListPreloadResponse extends BaseObjectResponse<MerchantItemListVO> {
}
