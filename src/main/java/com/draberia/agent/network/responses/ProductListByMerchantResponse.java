/*
 * Fixes BaseObjectResponse's type parameter to ProductItemList and declares nothing else.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ProductItemList;

public final class ProductListByMerchantResponse extends BaseObjectResponse<ProductItemList> {
}
