package app.permission;

import grant.PermissionResult;

/**
 * Receives the outcome of requestPermissions, either at once or from the result receiver.
 */
public interface PermissionCallback {
	void onResult(PermissionResult result);
}
