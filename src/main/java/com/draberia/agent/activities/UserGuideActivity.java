/*
 * Displays a guide document in a WebView by loading it through the Google Docs viewer. The
 * document address and screen title come from the static pdfUrl and title fields, which the caller
 * sets before starting this activity. onCreate shows the title and attaches ProgressChromeClient
 * for the static progressBar. It also sets a plain WebViewClient so links open in the same view,
 * turns on JavaScript, storage, zoom and file access, and then loads the viewer address. The
 * toolbar back button is handled by ClickHandler.
 */
package com.draberia.agent.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draberia.agent.R;

import java.util.LinkedHashMap;

import app.ui.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class UserGuideActivity extends AppCompatActivity {
    /**
     * Static so ProgressChromeClient can reach it; each onCreate replaces it with the bar of the
     * newest instance.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static ProgressBar progressBar;
    /**
     * Added unchanged after "url=" in the viewer address, so it must already be in a form a query
     * parameter can carry.
     */
    public static String pdfUrl = "";
    /**
     * Shown as the screen title; it keeps its last value across launches until the caller changes
     * it.
     */
    public static String title = "";
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Finds each view once and caches it by id. A missing id returns null and is searched for
     * again on the next call.
     */
    public final View getCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View cached = (View) cache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
                return view;
            }
        } else {
            return view;
        }

        view = null;
        return view;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_guide);
        progressBar = (ProgressBar) this.getCachedView(R.id.progress_bar);
        Intrinsics.checkNotNull(progressBar);
        // Matches the 0 to 100 range WebChromeClient reports, so progress values are set directly.
        progressBar.setMax(100);
        ((TextView) this.getCachedView(R.id.tv_web_title)).setText(title);
        ((WebView) this.getCachedView(R.id.web_view)).setWebChromeClient(new ProgressChromeClient());
        ((WebView) this.getCachedView(R.id.web_view)).setWebViewClient(new WebViewClient());
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setDomStorageEnabled(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setUseWideViewPort(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setLoadWithOverviewMode(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setSupportZoom(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setDatabaseEnabled(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setBuiltInZoomControls(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setDisplayZoomControls(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setLoadWithOverviewMode(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setLoadsImagesAutomatically(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setAllowFileAccess(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setAllowContentAccess(true);
        // The guide document is shown through the embedded Google Docs viewer.
        String url = "https://docs.google.com/gview?embedded=true&url=" + pdfUrl;
        ((WebView) this.getCachedView(R.id.web_view)).loadUrl(url);

        ((Toolbar) this.getCachedView(R.id.toolbar)).setNavigationOnClickListener(new ClickHandler(this, 3));
    }

    /**
     * Moves the shared bar as the viewer loads and removes it from the layout once progress hits
     * 100.
     */
    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int progress) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onProgressChanged(view, progress);
            ProgressBar bar = UserGuideActivity.progressBar;
            if (bar != null) {
                bar.setProgress(progress);
                bar = UserGuideActivity.progressBar;
                Intrinsics.checkNotNull(bar);
                // Example: progress callbacks of 10, 60 and 100 set the bar to each value, and
                // only the last one hides it. The bar then stays hidden for the rest of this
                // screen.
                if (bar.getProgress() == 100) {
                    bar = UserGuideActivity.progressBar;
                    Intrinsics.checkNotNull(bar);
                    bar.setVisibility(8);
                }
            }

        }
    }
}
