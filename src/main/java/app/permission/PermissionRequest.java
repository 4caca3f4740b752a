/*
 * Asks for a set of Android permissions and reports the outcome through a PermissionCallback. When
 * PermissionUtils.hasPermissions says they are held, the callback runs at once with code 3.
 * Otherwise PermissionActivity is started with the permissions and a result receiver. That
 * receiver builds the PermissionResult from the bundle it gets back and passes it to the callback.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tornera.fantasy.helper.utillib.permissionhelper.PermissionActivity;

import app.permission.PermissionResult;
import permission.PermissionUtils;
import receiver.BundleResultReceiver;

public final class PermissionRequest {
	public final String[] permissions;
	public final Context context;

	public PermissionRequest(Context context, String[] permissions) {
		this.context = context;
		this.permissions = permissions;
	}

	public final void requestPermissions(final PermissionCallback callback) {
		final Context c = this.context;
		String[] perm = this.permissions;
		if (!PermissionUtils.hasPermissions(c, perm)) {
			// new Handler() uses the calling thread's Looper and throws if that thread has none.
			BundleResultReceiver resultReceiver = new BundleResultReceiver(new Handler()) {
				@Override
				public final void onResult(int resultCode, Bundle bundle) {
					// A key missing from the returned bundle gives null here, and that null is
					// passed into the result as it is.
					int[] intArray = bundle.getIntArray("grant_result");
					String[] stringArray = bundle.getStringArray("permissions_array");
					PermissionResult result =
							new PermissionResult(resultCode, stringArray, intArray);
					callback.onResult(result);
				}
			};
			Intent intent = new Intent(c, PermissionActivity.class);
			// Request code 3 is the same code used for the already-held result below.
			intent.putExtra("request_code", 3);
			intent.putExtra("permissions_array", perm);
			intent.putExtra("result_receiver", resultReceiver);
			intent.addFlags(524288);
			intent.addFlags(268435456);
			// Returns right after starting the activity, so the callback only fires later from the
			// receiver.
			c.startActivity(intent);
			return;
		}
		// The grant array holds one 0 for each permission.
		PermissionResult result = new PermissionResult(3, perm, new int[perm.length]);
		callback.onResult(result);
	}
}
