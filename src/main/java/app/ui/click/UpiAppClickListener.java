/*
 * Handles a tap on one UPI app row in the UPI bottom sheet. It checks the row, records the app's
 * id as the adapter's selectedAppId, and asks the adapter to rebind every row. It then tags the
 * sheet's pay button with a UPI intent ModeTag carrying the app's id, icon and display name, and
 * enables the button.
 */
package app.ui.click;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.camera.camera2.internal.i0_2;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import app.checkout.payment.UpiModeHolder;

public final class UpiAppClickListener implements View.OnClickListener {

    public final UpiBottomSheet.UpiAppsAdapter adapterItem;

    public final AppCompatRadioButton radioButton;

    /**
     * Fixed at construction; both lookups into upiApps use this index.
     */
    public final int index;

    public UpiAppClickListener(UpiBottomSheet.UpiAppsAdapter adapter, AppCompatRadioButton appCompatRadioButton, int index) {
        this.adapterItem = adapter;
        this.radioButton = appCompatRadioButton;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        UpiBottomSheet.UpiAppsAdapter upiAppsAdapter = this.adapterItem;
        this.radioButton.setChecked(true);
        upiAppsAdapter.selectedAppId = upiAppsAdapter.upiApps.get(this.index).getAppId();
        upiAppsAdapter.notifyDataSetChanged();
        CFUPIApp upiAppDetail = upiAppsAdapter.upiApps.get(this.index);
        String appId = upiAppDetail.getAppId();
        String base64Icon = upiAppDetail.getBase64Icon();
        String displayName = upiAppDetail.getDisplayName();
        ((UpiBottomSheet)((i0_2)upiAppsAdapter.listener).b).payButton.setTag(new UpiModeHolder.ModeTag(PaymentMode.UPI_INTENT, appId, base64Icon, displayName));
        ((UpiBottomSheet)((i0_2)upiAppsAdapter.listener).b).payButton.setEnabled(true);
    }
}
