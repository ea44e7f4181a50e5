/*
 * Sets up the application process: the base context is wrapped with a locale before anything else
 * runs, the locale is applied again after every configuration change, and onCreate starts five
 * initializers one after another. The static localeManager is created in attachBaseContext and
 * read in onConfigurationChanged, so it relies on the platform calling attachBaseContext first.
 */
package com.draberia.agent;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleManager;

import startup.Initializer;

import initializers.ConfigInitializer;
import initializers.NetworkInitializer;
import initializers.DatabaseInitializer;
import initializers.ImageInitializer;
import initializers.AnalyticsInitializer;

public final class DrabeRiaAgentApp extends Application {
    /**
     * Created once per process in attachBaseContext; onConfigurationChanged throws if it is still
     * null.
     */
    public static LocaleManager localeManager;
    public static DrabeRiaAgentApp instance;

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNull(context);
        // The manager is stored and its wrapped context is passed to super in one step, so
        // resources resolved through this application use the chosen locale.
        super.attachBaseContext((localeManager = new LocaleManager(context)).setLocale(context));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        LocaleManager manager = localeManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localizeManager");
            throw null;
        } else {
            // The locale is set again on this application after each system configuration update.
            manager.setLocale(this);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before any initializer runs, so instance is already non-null while they work.
        instance = this;
        // The order is Config, Network, Image, Analytics, Database, all on the main thread; each
        // call gets the application context, read again before every call.
        Initializer initializer = ConfigInitializer.initializer;
        Context appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        initializer.initialize(appContext);
        initializer = NetworkInitializer.initializer;
        appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        initializer.initialize(appContext);
        initializer = ImageInitializer.initializer;
        appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        initializer.initialize(appContext);
        initializer = AnalyticsInitializer.initializer;
        appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        initializer.initialize(appContext);
        initializer = DatabaseInitializer.initializer;
        appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        initializer.initialize(appContext);
    }
}
