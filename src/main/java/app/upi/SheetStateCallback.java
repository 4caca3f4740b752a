/*
 * Bottom-sheet callback for UpiAppsDialog that reacts only when the user begins dragging the
 * sheet; slide offsets are ignored.
 */
package app.upi;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final UpiAppsDialog dialog;

    public SheetStateCallback(UpiAppsDialog dialog){
        this.dialog=dialog;
    }

    @Override
    public void onStateChanged(@NonNull View view, int i) {
        // Each drag start passes STATE_EXPANDED to the behavior's m, and every other state is
        // ignored.
        if(i==BottomSheetBehavior.STATE_DRAGGING) dialog.getBehavior().m(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSlide(@NonNull View view, float v) {
    }
}
