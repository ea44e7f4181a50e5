package app.ui.support;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.NearByMerchantVO;

import java.util.Objects;

import cluster.MerchantMarker;

public final class NearbyMerchantClusterRenderer extends h5.b_2 {

    public final Context context;

   public NearbyMerchantClusterRenderer(MainActivity activity,
                                        GoogleMap map,
                                        f5.c_2 clusterManager) {
        super(activity, map, clusterManager);
       this.context = activity;
    }

    @Override
    public final boolean l(f5.a_2 cluster) {
        Objects.requireNonNull(cluster);
        return cluster.b() > 3;
    }

    @Override
    public final int j(int clusterSize) {
        // The same colour for every cluster; clusterSize is not used.
        return a1.a_2.b(this.context, R.color.colorPrimaryDark);
    }

    @Override
    public final void k(f5.b_2 clusterItem, Marker marker) {
        MerchantMarker merchantMarker = (MerchantMarker) clusterItem;
        Context context = this.context;
        n2.h_2 requestManager = n2.c_2.c(context).a(context);
        requestManager.getClass();
        Context requestContext = requestManager.b;
        n2.c_2 glide = requestManager.a;
        // Decoding as Bitmap matches the cast in MarkerIconTarget.
        n2.g_2 imgRequest = new n2.g_2<>(glide, requestManager, Bitmap.class, requestContext).t(n2.h_2.l);
        NearByMerchantVO merchant;
        String mapIcon;
        // With no marker item or merchant, the request is still issued with a null source.
        if (merchantMarker != null && (merchant = merchantMarker.merchant) != null) {
            mapIcon = merchant.getMapIcon();
        } else {
            mapIcon = null;
        }
        imgRequest.N = mapIcon;
        imgRequest.P = true;
        // The icon is replaced later, when the load completes, not during this call.
        imgRequest.w(new MarkerIconTarget(marker, this), imgRequest, n3.e.a);
    }
}
