/*
 * Memoizes cluster sets per whole zoom level in front of a delegate clusterer. A lookup takes the
 * read lock, and on a miss the write lock, where it checks again, computes through the delegate
 * and stores the result in a five-entry LRU cache. Before returning, getClusters starts background
 * threads that fill the levels one above and one below when they are not cached. Adding an item
 * goes to the delegate and empties the cache, both under the write lock.
 */
package app.cluster;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import androidx.collection.LruCache;
import markers.MerchantMarker;

import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CachingClusterAlgorithm<T extends ClusterItem> implements ClusterAlgorithm<T> {
    public final LruCache<Integer, Set<? extends Cluster<T>>> cache = new LruCache<>(5);
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ClusterAlgorithm<T> delegate;

    public CachingClusterAlgorithm(DistanceBasedClusterer distanceBasedClusterer) {
        this.delegate = distanceBasedClusterer;
    }

    @Override
    public final Set<? extends Cluster<T>> getClusters(double d) {
        // The zoom is truncated, so 11.9 and 11.0 share cache key 11.
        int i = (int) d;
        Set cachedClusters = getCachedClusters(i);
        // Warm the cache for the neighbouring zoom levels
        if (this.cache.get(i + 1) == null) {
            new Thread(new PrefetchTask(i + 1)).start();
        }
        if (this.cache.get(i - 1) == null) {
            new Thread(new PrefetchTask(i - 1)).start();
        }
        return cachedClusters;
    }

    @Override
    public final void addItem(MerchantMarker merchantMarker) {
        // Under the write lock, so a prefetch that is computing clusters finishes and stores them
        // before the add and the eviction below, and none stores clusters without the new item.
        this.lock.writeLock().lock();
        this.delegate.addItem(merchantMarker);
        this.cache.evictAll();
        this.lock.writeLock().unlock();
    }

    /**
     * The read lock is released before the write lock is taken because a ReentrantReadWriteLock
     * cannot upgrade a held read lock. The second lookup under the write lock catches a result
     * another thread stored in between. The delegate runs while the write lock is held, so every
     * other lookup waits until it finishes.
     */
    public final Set<? extends Cluster<T>> getCachedClusters(int i) {
        Set cluster;
        this.lock.readLock().lock();
        Set<? extends Cluster<T>> set = this.cache.get(Integer.valueOf(i));
        this.lock.readLock().unlock();
        if (set != null) {
            cluster = set;
        } else {
            this.lock.writeLock().lock();
            Set<? extends Cluster<T>> set2 = this.cache.get(Integer.valueOf(i));
            if (set2 != null) {
                cluster = set2;
            } else {
                cluster = this.delegate.getClusters(i);
                this.cache.put(Integer.valueOf(i), cluster);
            }
            this.lock.writeLock().unlock();
        }
        return cluster;
    }

    public final class PrefetchTask implements Runnable {
        public final int zoom;

        public PrefetchTask(int i) {
            this.zoom = i;
        }

        @Override
        public final void run() {
            try {
                // Waits between 500 and 1000 ms; a random value of 0.3 gives 650 ms. An interrupt
                // only cuts the wait short.
                Thread.sleep((long) ((Math.random() * 500.0d) + 500.0d));
            } catch (InterruptedException e) {
            }
            CachingClusterAlgorithm.this.getCachedClusters(this.zoom);
        }
    }
}
