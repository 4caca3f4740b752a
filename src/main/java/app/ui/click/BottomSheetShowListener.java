/*
 * Runs once the UPI bottom sheet dialog is shown and finishes building its content. It inflates a
 * pay button, pins it to the foot of the sheet's container, styles it from the sheet's order
 * details and theme, and sends its clicks to ActionClickListener. It then fills the upi_rv list
 * with a UpiAppsAdapter over the sheet's upiApps and updates the sheet's BottomSheetBehavior. The
 * sheet's payButton field is assigned here, so any code that reads it has to run after the dialog
 * is shown.
 */
package app.ui.click;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.camera2.internal.i0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import layout.ViewPostTask;
import style.ButtonStyler;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final UpiBottomSheet owner;

    public BottomSheetShowListener(UpiBottomSheet upiBottomSheet) {
        this.owner = upiBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        UpiBottomSheet sheet = this.owner;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)bottomSheetDialog.findViewById(R.id.coordinator);
        ViewGroup viewGroup = (FrameLayout)sheet.findViewById(R.id.container);
        // Inflated with a null root, so the parent supplies no layout params; they are set
        // explicitly below.
        View payButtonView = bottomSheetDialog.getLayoutInflater().inflate(R.layout.cf_dialog_layout_button, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; with BOTTOM gravity the button
        // spans the container and sits at its bottom edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.BOTTOM;
        payButtonView.setLayoutParams(layoutParams);
        viewGroup.addView(payButtonView);
        payButtonView.post(new ViewPostTask(3, coordinatorLayout, payButtonView, viewGroup));
        sheet.payButton = payButtonView.findViewById(R.id.btn_pay);
        ButtonStyler.stylePayButton(sheet.payButton, sheet.orderDetails, sheet.theme);
        UpiBottomSheet.UpiAppsAdapter adapter = new UpiBottomSheet.UpiAppsAdapter(sheet.theme, new i0_2(sheet, 9));
        sheet.payButton.setOnClickListener(new ActionClickListener(sheet, 2));
        // The app list is assigned after construction and announced with notifyDataSetChanged
        // before the adapter is attached to the list.
        adapter.upiApps = sheet.upiApps;
        adapter.notifyDataSetChanged();
        ((RecyclerView)sheet.findViewById(R.id.upi_rv)).setAdapter(adapter);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.m(BottomSheetBehavior.STATE_EXPANDED);
    }
}
