package app.permission;

/**
 * The outcome of a permission request: the request code, the permissions asked for and their
 * grant results (PackageManager.PERMISSION_GRANTED is 0).
 */
public final class PermissionResult {
    public final int resultCode;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionResult(int resultCode, String[] permissions, int[] grantResults) {
        this.resultCode = resultCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    /** True when every result is a grant; an empty or missing result array grants nothing. */
    public final boolean isGranted() {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }
}
