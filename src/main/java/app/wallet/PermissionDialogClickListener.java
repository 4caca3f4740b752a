/*
 * Handles the buttons of the location permission dialogs shown by a DepositFragment, with the
 * constructor's type picking the action. Type 0 asks at runtime for ACCESS_FINE_LOCATION and, once
 * it is granted, calls fetchCurrentLocation. Type 1 runs checkLocationPermission again. Type 2
 * opens the system app details screen for the package in the URI, so the permission can be granted
 * there, and any other type opens the system location source settings.
 */
package app.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.permission.PermissionRequest;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final DepositFragment fragment;

    public final int type;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                int i2 = DepositFragment.DEFAULT_INT;
                DepositFragment fragment = this.fragment;
                PermissionRequest permissionRequest = new PermissionRequest(fragment.requireActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                // Granted: the location is read now; refused: nothing happens until the next check.
                app.permission.PermissionCallback callback = result -> { if (result.isGranted()) fragment.fetchCurrentLocation(); };
                permissionRequest.requestPermissions(callback);
                return;
            case 1:
                int i3 = DepositFragment.DEFAULT_INT;
                DepositFragment fragment2 = this.fragment;
                fragment2.checkLocationPermission();
                return;
            case 2:
                int i4 = DepositFragment.DEFAULT_INT;
                DepositFragment fragment3 = this.fragment;
                // The package: URI points APPLICATION_DETAILS_SETTINGS at the details page of that
                // one package.
                fragment3.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.fantasy.sg11")));
                return;
            default:
                int i5 = DepositFragment.DEFAULT_INT;
                DepositFragment fragment4 = this.fragment;
                // Opens the system settings screen where location services are switched on or off.
                fragment4.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }

    public PermissionDialogClickListener(DepositFragment depositFragment, int i) {
        this.type = i;
        this.fragment = depositFragment;
    }
}
