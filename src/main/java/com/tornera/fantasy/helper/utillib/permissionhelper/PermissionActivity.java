/*
 * Checks, and if needed requests, the runtime permissions named in its launch intent, then reports
 * back through the ResultReceiver carried in that same intent. onCreate reads the result_receiver,
 * permissions_array and request_code extras. If every permission is already granted it reports at
 * once; otherwise the answer to the system dialog arrives in onRequestPermissionsResult. Both
 * paths end in deliverResult, which packs the arrays and request code into a Bundle, sends it and
 * finishes the activity.
 */
package com.tornera.fantasy.helper.utillib.permissionhelper;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import android.support.v4.os.ResultReceiver;

import androidx.core.app.ActivityCompat;

import com.fantasy.sg11.R;

public class PermissionActivity extends Activity {
    public ResultReceiver resultReceiver;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));

        if (getIntent() != null) {
            this.resultReceiver = getIntent().getParcelableExtra("result_receiver");
            String[] stringArrayExtra = getIntent().getStringArrayExtra("permissions_array");
            // The request code falls back to 123 when the extra is absent.
            int intExtra = getIntent().getIntExtra("request_code", 123);
            boolean permsGranted = true;

            for (String str : stringArrayExtra) {
                // 0 is PackageManager.PERMISSION_GRANTED; the loop stops at the first permission
                // not yet granted.
                if (ContextCompat.checkSelfPermission(this, str) != 0) {
                    permsGranted = false;
                    break;
                }
            }

            // When all are granted, grant_result is the one-element array {0}, not one entry per
            // permission.
            if (!permsGranted)
                ActivityCompat.requestPermissions(this, stringArrayExtra, intExtra);
            else
                deliverResult(intExtra, stringArrayExtra, new int[]{0});
        } else {
            deliverResult(0, null, null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults is delivered as is, so an interrupted request still finishes the activity.
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 this callback delivers nothing, so the activity is not finished from
            // here.
            deliverResult(requestCode, permissions, grantResults);
        }
    }

    public final void deliverResult(int requestCode, String[] permissions, int[] grantResult) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("permissions_array", permissions);
        bundle.putIntArray("grant_result", grantResult);
        bundle.putInt("request_code", requestCode);
        // The request code doubles as the result code of send, and finish follows so the activity
        // closes after each report.
        this.resultReceiver.send(requestCode, bundle);
        finish();
    }
}
