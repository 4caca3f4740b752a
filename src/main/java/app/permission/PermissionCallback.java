/*
 * Receives the outcome of a permission request as a single PermissionResult.
 */
package app.permission;

import app.permission.PermissionResult;

public interface PermissionCallback {
	void onResult(PermissionResult result);
}
