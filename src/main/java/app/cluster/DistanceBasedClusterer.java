/*
 * Groups markers whose projected positions fall within a zoom-dependent square of one another.
 * addItem projects each marker onto the unit square and stores it both in an insertion-ordered
 * list and in a quadtree over that square. getClusters walks the list in insertion order. Each
 * marker not yet claimed searches the quadtree around itself and, if it finds others, seeds a
 * cluster centered on its own position that takes every found marker closer to it than to the
 * cluster already holding it. Both methods lock on the quadtree, so clustering never sees a
 * half-done addition.
 */
package app.cluster;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.projection.Point;
import com.google.maps.android.quadtree.PointQuadTree;
import markers.MerchantMarker;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DistanceBasedClusterer<T extends ClusterItem> implements ClusterAlgorithm<T> {
    /**
     * A single marker that is also a one-item cluster, so an isolated marker can be returned as
     * is. Equality and hash follow the wrapped marker, which lets it key the visited set and the
     * distance maps.
     */
    public static final class WrappedItem<T extends ClusterItem> implements PointQuadTree.Item, Cluster<T> {
        public final T clusterItem;
        public final LatLng position;
        public final Point point;
        public final Set<T> clusterItems;

        public WrappedItem(MerchantMarker merchantMarker) {
            this.clusterItem = (T) merchantMarker;
            this.position = merchantMarker.position;
            // Project the position onto the unit square (Mercator)
            double d = (this.position.longitude / 360.0d) + 0.5d;
            double sin = Math.sin(Math.toRadians(this.position.latitude));
            // x maps longitude -180 to 180 onto 0 to 1. For y, latitude 0 gives sin 0 and log 1 =
            // 0, so y = 0.5; northern latitudes fall below 0.5 because of the division by -2π, and
            // latitude ±90 gives an infinite y.
            this.point = new Point(d * 1.0d, (((Math.log((1.0d + sin) / (1.0d - sin)) * 0.5d) / (-6.283185307179586d)) + 0.5d) * 1.0d);
            this.clusterItems = Collections.singleton(this.clusterItem);
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof WrappedItem)) {
                return false;
            }
            return ((WrappedItem) obj).clusterItem.equals(this.clusterItem);
        }

        public WrappedItem() {
            throw null;
        }

        @Override
        public final Point getPoint() {
            return this.point;
        }

        @Override
        public final int getSize() {
            return 1;
        }

        @Override
        public final Collection getItems() {
            return this.clusterItems;
        }

        @Override
        public final LatLng getPosition() {
            return this.position;
        }

        @Override
        public final int hashCode() {
            return this.clusterItem.hashCode();
        }
    }

    public final ArrayList items = new ArrayList();
    public final Bounds bounds = new Bounds(0.0d, 1.0d, 0.0d, 1.0d);
    public final PointQuadTree<WrappedItem<T>> index = new PointQuadTree<>(this.bounds);

    @Override
    public final Set<? extends Cluster<T>> getClusters(double d) {
        // Side length of the search square at this zoom level, in world units
        double d2 = 100.0d / Math.pow(2.0d, (int) d) / 256.0d;
        // In order: markers already claimed, the result set, each marker's squared distance to its
        // current cluster's seed, and each marker's current StaticCluster.
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        synchronized (this.index) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                WrappedItem wrappedItem = (WrappedItem) it.next();
                if (!hashSet.contains(wrappedItem)) {
                    Point point2 = wrappedItem.point;
                    double d3 = point2.x;
                    double d4 = d2 / 2.0d;
                    double d5 = point2.y;
                    Bounds rect2 = new Bounds(d3 - d4, d3 + d4, d5 - d4, d5 + d4);
                    PointQuadTree<WrappedItem<T>> quadTree = this.index;
                    quadTree.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.addAll(quadTree.search(rect2));
                    // A single hit is the marker itself; it becomes its own cluster, with distance
                    // 0 recorded.
                    if (arrayList2.size() == 1) {
                        hashSet2.add(wrappedItem);
                        hashSet.add(wrappedItem);
                        hashMap.put(wrappedItem, Double.valueOf(0.0d));
                    } else {
                        // The cluster sits at the seed marker's position, not at the mean of its
                        // members.
                        StaticCluster<T> staticCluster = new StaticCluster<>(wrappedItem.clusterItem.getPosition());
                        hashSet2.add(staticCluster);
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            WrappedItem wrappedItem2 = (WrappedItem) it2.next();
                            Double d6 = (Double) hashMap.get(wrappedItem2);
                            double d7 = wrappedItem2.point.x;
                            Point point22 = wrappedItem.point;
                            double d8 = d7 - point22.x;
                            double d9 = wrappedItem2.point.y - point22.y;
                            double d10 = (d9 * d9) + (d8 * d8);
                            if (d6 != null) {
                                // Keep the item in the cluster whose center is nearest
                                if (d6 < d10) {
                                    // A tie moves the marker. A neighbour at squared distance
                                    // 0.0004 from both its old seed and this one moves here, while
                                    // one at 0.0001 from its old seed and 0.0004 from this one
                                    // stays.
                                    continue;
                                }
                                StaticCluster staticCluster2 = (StaticCluster) hashMap2.get(wrappedItem2);
                                staticCluster2.items.remove(wrappedItem2.clusterItem);
                            }
                            hashMap.put(wrappedItem2, Double.valueOf(d10));
                            staticCluster.items.add(wrappedItem2.clusterItem);
                            hashMap2.put(wrappedItem2, staticCluster);
                        }
                        // Every found marker is marked claimed, including ones that stayed with a
                        // closer cluster, so none of them seeds a cluster later.
                        hashSet.addAll(arrayList2);
                    }
                }
            }
        }
        return hashSet2;
    }

    @Override
    public final void addItem(MerchantMarker merchantMarker) {
        WrappedItem<T> wrappedItem = new WrappedItem<>(merchantMarker);
        synchronized (this.index) {
            // Markers outside the unit square, such as latitude ±90 with its infinite y, stay in
            // the list but are left out of the quadtree, so no search finds them.
            this.items.add(wrappedItem);
            PointQuadTree<WrappedItem<T>> quadTree = this.index;
            quadTree.getClass();
            Point point = wrappedItem.point;
            double d = point.x;
            double d2 = point.y;
            Bounds bounds = this.bounds;
            if (bounds.minX <= d && d <= bounds.maxX && bounds.minY <= d2 && d2 <= bounds.maxY) {
                quadTree.add(wrappedItem);
            }
        }
    }
}
