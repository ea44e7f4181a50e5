/*
 * Opens the URL from the "url" intent extra in a WebView with JavaScript and file access turned
 * off. A plain WebViewClient keeps navigation inside the view. The toolbar back button is wired
 * through ActionClickListener.
 */
package com.draberia.agent.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draberia.agent.R;

import java.util.LinkedHashMap;

import app.ui.ActionClickListener;

public final class WebViewActivity extends AppCompatActivity {
    public static final int defaultState;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    static {
        defaultState = 0;
    }

    /**
     * Finds each view once and keeps it by id. A missing id returns null and is searched for again
     * on the next call.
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
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        // Read before the WebView is configured, so its settings are in place before any page
        // loads.
        String url = this.getIntent().getStringExtra("url");
        ((WebView) this.getCachedView(R.id.web_view)).setWebViewClient(new WebViewClient());
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setJavaScriptEnabled(false);
        ((WebView) this.getCachedView(R.id.web_view)).getSettings().setAllowFileAccess(false);
        // Without the extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            ((WebView) this.getCachedView(R.id.web_view)).loadUrl(url);
        }

        ((Toolbar) this.getCachedView(R.id.toolbar)).setNavigationOnClickListener(new ActionClickListener(this, 1));
    }
}
