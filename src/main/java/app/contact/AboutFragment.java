/*
 * Loads a fixed about page into the layout's WebView, with JavaScript enabled, and returns the
 * inflated view.
 */
package app.contact;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.draberia.agent.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment {
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned root itself. Setting a plain WebViewClient keeps followed links loading inside
        // this WebView.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((WebView)view.findViewById(R.id.web_view)).setWebViewClient(new WebViewClient());
        ((WebView)view.findViewById(R.id.web_view)).getSettings().setJavaScriptEnabled(true);
        ((WebView)view.findViewById(R.id.web_view)).loadUrl("https://portal.example/info/aboutUs.html");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied together with the destroyed view hierarchy.
        this.viewCache.clear();
    }
}
