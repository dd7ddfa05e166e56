package app.util2;

import android.content.Context;
import android.content.res.Resources;

import com.smart.cross6.R;

/**
 * Resolves the package that holds the app's resources, falling back to the application package name
 * when the resource cannot be found.
 */
public final class PackageNameResolver {

  /**
   * Returns the package that owns R.string.common_google_play_services_unknown_issue. If that
   * resource is not found, the application package name is returned instead.
   */
  public static String resolvePackageName(Context context) {
    String packageName;
    try {
      packageName = context.getResources()
          .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException e) {
      packageName = context.getPackageName();
    }
    return packageName;
  }
}
