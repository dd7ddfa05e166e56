/*
 * Keeps at most one app open ad cached and shows it when the process comes to the foreground. The
 * constructor registers for activity callbacks, which keep currentActivity pointing at the latest
 * started or resumed activity. It also registers for process lifecycle events, which drive
 * onStart. onStart either shows the cached ad on currentActivity or, when none is usable or one is
 * showing, starts a load. The load callback fills appOpenAd and loadTime, which isAdAvailable
 * checks.
 */
package com.smart.cross6;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.handlers.AppOpenAdCallback;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager implements LifecycleObserver, android.app.Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public long loadTime = 0;
    /**
     * Static and shared by every instance; this class only reads it.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both a showing ad and no usable ad lead to a load. loadAd returns at once if a fresh ad
        // is already cached.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }
        Log.d("AppOpenManager", "onStart");
    }

    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd obj) {
                AppOpenAd appOpenAd1 = obj;
                appOpenAd = appOpenAd1;
                // Epoch milliseconds; this starts the four-hour window.
                loadTime = (new Date()).getTime();
            }

            // A failed load only logs, leaving appOpenAd and loadTime unchanged.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "failed to load");
            }
        };
        AdRequest.Builder util = new AdRequest.Builder();
        AdRequest request = util.build();
        AppOpenAd.load(this.application, "ca-app-pub-0000000000000000/0000000000", request,  loadCallback);
    }

    // An ad is usable for up to four hours after it was loaded
    public final boolean isAdAvailable() {
        // Four hours is 14,400,000 ms: an ad loaded at time t counts as usable until just before t
        // + 14,400,000.
        return appOpenAd != null && ((new Date()).getTime() - this.loadTime) < (1000 * 60 * 60 * 4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
