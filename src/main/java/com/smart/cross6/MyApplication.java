package com.smart.cross6;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.handlers.AppInitCallback;

public class MyApplication extends Application {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialize the Mobile Ads SDK
        MobileAds.a(this, new AppInitCallback());

        // Initialize the AppOpenAdManager
        new AppOpenAdManager(this);
    }
}
