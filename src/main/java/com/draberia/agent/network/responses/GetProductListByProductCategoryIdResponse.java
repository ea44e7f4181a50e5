/*
 * Binds BaseObjectResponse's type parameter to ProductListDataVO and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ProductListDataVO;

public final class GetProductListByProductCategoryIdResponse extends BaseObjectResponse<ProductListDataVO> {
}
