package com.smart.cross6;

import android.app.Application;

import androidx.work.Configuration;

import com.google.android.gms.ads.MobileAds;

import app.handlers.AppInitCallback;

public class MyApplication extends Application implements Configuration.Provider {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new AppInitCallback());

        // Initialize the AppOpenAdManager
        new AppOpenAdManager(this);
    }

    // WorkManager starts on demand from this configuration (ReminderWorker).
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
