/*
 * Fixes BaseObjectResponse's type parameter to ProductItemListDataVO, adding no members.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ProductItemListDataVO;

public final class GetProductItemByProductIdResponse extends BaseObjectResponse<ProductItemListDataVO> {
}
