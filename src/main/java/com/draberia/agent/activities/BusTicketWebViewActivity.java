/*
 * Shows a bus ticket web page inside the app and closes itself once the site navigates to a link
 * carrying a result. onCreate inflates the layout and points the static progressBar at its bar. It
 * then configures the WebView for JavaScript, DOM storage and zoom, clears its cache, history and
 * form data, and loads the URL from the "url" intent extra. ProgressChromeClient moves the shared
 * bar and hides it at full progress. UrlOverrideClient keeps every navigation inside the view
 * until a link holds both responseCode and responseMessage; the message is then shown and the
 * activity finishes.
 */
package com.draberia.agent.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draberia.agent.R;

import java.util.LinkedHashMap;

import app.ui.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class BusTicketWebViewActivity extends AppCompatActivity {
    /**
     * Static so the inner clients can reach it; each onCreate replaces it with the bar of the
     * newest instance of this screen.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static ProgressBar progressBar;
    /**
     * Maps view ids to views already found, so repeated getCachedView calls skip findViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Looks up the view for id once and caches it. An id that is not in the layout returns null
     * and is not cached, so every call for it searches again.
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
        this.setContentView(R.layout.activity_bus_ticket_webview);
        progressBar = (ProgressBar) this.getCachedView(R.id.progress_bar);
        Intrinsics.checkNotNull(progressBar);
        // WebChromeClient reports progress from 0 to 100, so each value can be set as is and 100
        // means the bar is full.
        progressBar.setMax(100);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setDomStorageEnabled(true);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setPluginState(WebSettings.PluginState.ON);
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
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setAllowFileAccessFromFileURLs(false);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setAllowFileAccess(false);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setAllowUniversalAccessFromFileURLs(false);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setAllowContentAccess(true);
        ((WebView) this.getCachedView(R.id.web_view)).setWebViewClient(new UrlOverrideClient());
        ((WebView) this.getCachedView(R.id.web_view)).setWebChromeClient(new ProgressChromeClient());
        ((WebView) this.getCachedView(R.id.web_view)).clearCache(true);
        ((WebView) this.getCachedView(R.id.web_view)).clearHistory();
        ((WebView) this.getCachedView(R.id.web_view)).clearFormData();
        // The page to open comes from the launching intent; String.valueOf turns a missing extra
        // into the text "null", which is what would then be loaded.
        String url = this.getIntent().getStringExtra("url");
        ((WebView) this.getCachedView(R.id.web_view)).loadUrl(String.valueOf(url));
        ((Toolbar) this.getCachedView(R.id.toolbar)).setNavigationOnClickListener(new ClickHandler(this, 0));
    }

    /**
     * Drives the shared progress bar from the page loading progress.
     */
    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int progress) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onProgressChanged(view, progress);
            ProgressBar bar = progressBar;
            if (bar != null) {
                bar.setProgress(progress);
                bar = progressBar;
                Intrinsics.checkNotNull(bar);
                // The bar is removed from the layout only when progress reaches exactly 100.
                // Nothing here makes it visible again, so later page loads inside the view show no
                // bar.
                if (bar.getProgress() == 100) {
                    bar = progressBar;
                    Intrinsics.checkNotNull(bar);
                    bar.setVisibility(8);
                }
            }

        }
    }

    /**
     * Watches every URL the page tries to open and keeps navigation inside this WebView.
     */
    public final class UrlOverrideClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
            // Example: a link ending "?responseCode=1&responseMessage=Paid" logs "1 : Paid", shows
            // "Paid" in a toast and closes the screen. A link missing either parameter is loaded
            // in the same view.
            String responseCode = uri.getQueryParameter("responseCode");
            String responseMessage = uri.getQueryParameter("responseMessage");
            if (responseCode == null || responseMessage == null) {
                view.loadUrl(url);
            } else {
                Log.e("responseCode", responseCode + " : " + responseMessage);
                // The ticket site is done: its message is shown and the screen closes.
                Toast.makeText(BusTicketWebViewActivity.this, responseMessage, Toast.LENGTH_LONG).show();
                BusTicketWebViewActivity.this.finish();
            }

            // Returning true tells the WebView the app has handled the URL. The loadUrl call above
            // is what continues navigation, and after finish no further page is loaded.
            return true;
        }
    }
}
