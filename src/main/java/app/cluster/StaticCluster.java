/*
 * A cluster fixed at the position it was created with, whose item list DistanceBasedClusterer
 * fills and prunes in place.
 */
package app.cluster;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;

public final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    public final LatLng center;
    public final ArrayList items = new ArrayList();

    public StaticCluster(LatLng latLng) {
        this.center = latLng;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two clusters are equal only with equal centers and the same items in the same order. The
        // hash mixes the same two parts, so it can change as items are added or removed.
        return (obj instanceof StaticCluster) && ((StaticCluster) obj).center.equals(this.center) && ((StaticCluster) obj).items.equals(this.items);
    }

    @Override
    public final Collection<T> getItems() {
        return this.items;
    }

    @Override
    public final LatLng getPosition() {
        return this.center;
    }

    @Override
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public final int hashCode() {
        return this.center.hashCode() + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticCluster{mCenter=" + this.center + ", mItems.size=" + this.items.size() + "}";
    }
}
