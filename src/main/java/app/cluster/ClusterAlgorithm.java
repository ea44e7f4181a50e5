/*
 * Contract for a clusterer: markers are added one at a time and clusters are requested per zoom
 * level.
 */
package app.cluster;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import markers.MerchantMarker;

import java.util.Set;

public interface ClusterAlgorithm<T extends ClusterItem> {
    void addItem(MerchantMarker merchantMarker);
    Set<? extends Cluster<T>> getClusters(double d);
}
