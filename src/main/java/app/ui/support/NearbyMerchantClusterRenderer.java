/*
 * Draws nearby-merchant markers on a Google Map. Items are grouped into a cluster only when more
 * than three fall together, and every cluster gets one theme colour. Each single marker's icon is
 * fetched with Glide from the merchant's map icon source. Once loaded, a MarkerIconTarget scales
 * it and applies it to that marker.
 */
package app.ui.support;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.NearByMerchantVO;

import java.util.Objects;

import markers.MerchantMarker;

public final class NearbyMerchantClusterRenderer extends DefaultClusterRenderer<MerchantMarker> {

    public final Context context;

   public NearbyMerchantClusterRenderer(MainActivity activity,
                                        GoogleMap map,
                                        ClusterManager<MerchantMarker> clusterManager) {
        super(activity, map, clusterManager);
       // The activity is kept as the context for colour lookups and Glide requests.
       this.context = activity;
    }

    @Override
    public final boolean shouldRenderAsCluster(Cluster<MerchantMarker> cluster) {
        Objects.requireNonNull(cluster);
        // Two or three items stay as separate markers, while four or more collapse into one
        // cluster icon.
        return cluster.getSize() > 3;
    }

    @Override
    public final int getColor(int clusterSize) {
        // clusterSize is ignored, so clusters of any size share the same colour.
        return ContextCompat.getColor(this.context, R.color.colorPrimaryDark);
    }

    @Override
    public final void onClusterItemRendered(MerchantMarker merchantMarker, Marker marker) {
        Context context = this.context;
        RequestManager requestManager = Glide.with(context);
        // Serves only as a null check on the request manager.
        requestManager.getClass();
        RequestBuilder<Bitmap> imgRequest = requestManager.asBitmap();
        NearByMerchantVO merchant;
        String mapIcon;
        // When the marker item or its merchant is null, the request is built with a null source.
        if (merchantMarker != null && (merchant = merchantMarker.merchant) != null) {
            mapIcon = merchant.getMapIcon();
        } else {
            mapIcon = null;
        }
        imgRequest = imgRequest.load(mapIcon);
        // Each marker gets its own target, so a load updates only the marker it was started for.
        imgRequest.into(new MarkerIconTarget(marker, this));
    }
}
