/*
 * Adapts a NearByMerchantVO for maps-utils clustering, which reads position, title, snippet and
 * z-index through the ClusterItem methods. The position is given separately from the merchant, and
 * getMerchantData returns the same object as the public merchant field, so a click handler can get
 * the merchant back from a clicked item.
 */
package markers;

import com.draberia.agent.data.vos.NearByMerchantVO;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One nearby merchant on the map: a cluster item at the merchant's position. The marker drawn for
 * it is titled with the merchant's name, with the shop name as its snippet.
 */
public final class MerchantMarker implements ClusterItem {
    public final LatLng position;
    public final NearByMerchantVO merchant;

    public MerchantMarker(LatLng position, NearByMerchantVO merchant) {
        this.position = position;
        this.merchant = merchant;
    }

    public final NearByMerchantVO getMerchantData() {
        return this.merchant;
    }

    @Override
    public final LatLng getPosition() {
        return this.position;
    }

    @Override
    public final String getTitle() {
        // A null merchant yields a null title and snippet rather than throwing.
        return this.merchant != null ? this.merchant.getName() : null;
    }

    @Override
    public final String getSnippet() {
        return this.merchant != null ? this.merchant.getShopName() : null;
    }

    /**
     * No z-index of its own, so maps-utils keeps its default drawing order.
     */
    @Override
    public final Float getZIndex() {
        return null;
    }
}
