/*
 * Reports whether every listed permission is granted, stopping at the first one that is not; below
 * Android M it returns true without checking, and an empty array also gives true.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionUtils {
  public static boolean hasPermissions(final Context context, final String[] permissions) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      for (final String permission : permissions) {
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }

    return true;
  }
}
