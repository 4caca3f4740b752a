/*
 * Click listener that drops clicks arriving within 1000 ms of the last accepted click, timed with
 * elapsedRealtime, and passes every other click to the wrapped action.
 */
package network;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {

    public final Function1<View, Unit> action;
    public final int debounceMillis = 1000;
    public long lastClickTime;

    public DebouncedClickListener(ViewActionAdapter action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // lastClickTime starts at 0, so the first click goes through once the device has been up
        // for more than a second.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) return;
        lastClickTime = SystemClock.elapsedRealtime();
        action.invoke(v);
    }


}
