/*
 * Immutable holder of one int drawable resource id for a banner page, set once in the constructor.
 */
package com.draberia.agent.model;

/**
 * A banner page of the profile screen: a local drawable resource id.
 */
public final class Banner {
    private final int imageBanner;

    public Banner(int imageBanner) {
        super();
        this.imageBanner = imageBanner;
    }

    public final int getImageBanner() {
        return this.imageBanner;
    }
}
