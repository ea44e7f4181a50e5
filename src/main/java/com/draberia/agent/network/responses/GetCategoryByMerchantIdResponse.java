/*
 * Binds BaseObjectResponse's type parameter to ProductCategoryListDataVO; nothing else is
 * declared.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ProductCategoryListDataVO;

public final class GetCategoryByMerchantIdResponse extends BaseObjectResponse<ProductCategoryListDataVO> {
}
