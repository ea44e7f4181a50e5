/*
 * Holds a mutable product entry of a name and an int logo value, with the name kept non-null by
 * constructor and setter checks. The no-argument constructor routes through the mask constructor
 * to start at "" and 0.
 */
package com.draberia.agent.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductItem {

    private String productName;
    private int productLogo;

    public ProductItem(final String productName, final int productLogo) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.productName = productName;
        this.productLogo = productLogo;
    }

    /* synthetic */
    public ProductItem(final String productName, final int productLogo,
        final int mask, final DefaultConstructorMarker marker) {
        // Argument order is name then logo, so here 0x1 defaults the name to "" and 0x2 defaults
        // the logo to 0, the reverse of the other item classes.
        this(
            (mask & 0x1) != 0 ? "" : productName,
            (mask & 0x2) != 0 ? 0 : productLogo
        );
    }

    public ProductItem() { this(null, 0, 0x3, null); }

    public final String getProductName() { return productName; }
    public final void setProductName(final String productName) {
        // Rejects null so the name stays non-null after construction as well.
        Intrinsics.checkNotNullParameter(productName, "<set-?>");
        this.productName = productName;
    }

    public final int getProductLogo() { return productLogo; }
    public final void setProductLogo(final int productLogo) { this.productLogo = productLogo; }
}
