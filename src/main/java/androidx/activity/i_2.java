package androidx.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import com.smart.cross6.bible.VerseActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.completed.ProgressActivity;
import com.smart.cross6.cross.TraditionalActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import appdelegate.AppDelegate;
import appdelegate.LocaleStorage;

import localeutil.LocaleListHolder;
import localeutil.LocaleSupport;
import localeutil.PlatformLocales;

/**
 * Runs the action chosen by o, casting p to the type that action expects.
 */
public final class i_2 implements Runnable {

    public i_2(int action, Object target) {
        this.o = action;
        this.p = target;
    }

    @Override
    public final void run() {
        switch (o) {

            case 6: {

                ((RevisedStandardVerseActivity) this.p).verseAdapter.d();

                return;
            }

            case 1: {

                final Context application = (Context) this.p;

                // The "locale" system service exists only from API 33.
                if (Build.VERSION.SDK_INT >= 33) {


                    LocaleStorage.SerialExecutor locale = AppDelegate.executor;
                    ComponentName componentName1 = new ComponentName(application, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = application.getPackageManager();
                    int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName1);
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. An enabled holder component marks the
                    // sync as already done, so this block is skipped.
                    if (componentEnabledSetting != 1) {
                        LocaleListHolder locales;
                        letBlock3:
                        {

                            // Works out which locales are currently set, treating "none found" as
                            // the empty list.
                            if (LocaleSupport.usesLocaleManager()) {
                                // Take the locale service of the first live delegate that still has a context
                                Object localesManager = null;
                                Iterator<WeakReference<AppDelegate>> iterator = AppDelegate.activeDelegates.iterator();
                                while (iterator.hasNext()) {
                                    final AppDelegate delegate = iterator.next().get();
                                    if (delegate == null) {
                                        continue;
                                    }
                                    final Context context = delegate.getContext();
                                    if (context == null) {
                                        continue;
                                    }
                                    localesManager = context.getSystemService("locale");
                                    break;
                                }

                                // With no live delegate that has a context, the platform locales
                                // count as empty.
                                if (localesManager != null) {
                                    LocaleList localeList = AppDelegate.LocaleManagerCalls.getLocales(localesManager);
                                    locales = new LocaleListHolder(new PlatformLocales(localeList));
                                    break letBlock3;
                                }

                                locales = LocaleListHolder.EMPTY;

                            } else {

                                // Without the locale service, the app's own requested locales are
                                // used, and null is treated as empty.
                                locales = AppDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListHolder.EMPTY;
                                }

                            }
                        }

                        // Nothing set at the platform yet: apply the locales stored by the app
                        if (locales.list.isEmpty()) {
                            String appLocale = LocaleStorage.readLocales(application);

                            Object systemService = application.getSystemService("locale");
                            // If the locale service is unavailable, the stored locales are not
                            // applied.
                            if (systemService != null) {
                                AppDelegate.LocaleManagerCalls.setLocales(systemService, AppDelegate.LocaleTags.toLocaleList(appLocale));
                            }
                        }
                        // Enables the component with flag 1 (DONT_KILL_APP), so later runs skip
                        // the sync and the app keeps running.
                        packageManager.setComponentEnabledSetting(componentName1, 1, 1);
                    }
                }

                // Set on every path, including below API 33 and when the sync was already done.
                AppDelegate.localesSynced = true;

                return;
            }

            case 0: {
                ComponentActivity.e_2 e = ((ComponentActivity.e_2) this.p);
                // Runs the pending runnable at most once. Clearing it afterwards makes a second
                // run do nothing.
                final Runnable r = e.p;

                if (r != null) {
                    r.run();
                    e.p = null;
                }
                return;
            }

            case 3: {

                var verseActivity = (VerseActivity) this.p;
                verseActivity.startActivity(new Intent((Context) verseActivity, ProgressActivity.class));
                return;
            }

            case 5: {

                final Context context = (RevisedVerseActivity) this.p;

                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Error accessing database.", 0).show();
                return;
            }

            case 4: {

                com.smart.cross6.bible_njb.VerseActivity verseActivity = (com.smart.cross6.bible_njb.VerseActivity) this.p;

                verseActivity.verseAdapter.d();
                return;
            }

            // Any code not listed, such as 2, loads the stations page.
            default: {

                ((TraditionalActivity) this.p).webView.loadUrl("file:///android_asset/stationcross.html");

                return;
            }

        }
    }

    public final Object p;
    public final int o;

}
