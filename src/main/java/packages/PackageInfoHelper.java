/*
 * Wraps a Context's PackageManager for package lookups and for deciding whether the app behind the
 * current binder call is an instant app.
 */
package packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import platform.VersionChecks;

public final class PackageInfoHelper {

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    @ResultIgnorabilityUnspecified
    public final ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public final PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // Outside a binder call, or when the process calls itself, the calling uid equals this
        // process's uid, so the answer comes from this app's own context.
        if (Binder.getCallingUid() == Process.myUid()) {
            return HtmlFormatter.isInstantApp(context);
        }
        // Other callers are resolved from uid to package name only when VersionChecks.check
        // passes; a uid with no name, or a failed check, gives false.
        if (VersionChecks.check()) {
            String b = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return b != null ? context.getPackageManager().isInstantApp(b) : false;
        }
        return false;
    }

    public final Context context;
}
