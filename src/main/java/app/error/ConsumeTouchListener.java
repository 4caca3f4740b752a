package app.error;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch, so a progress bar used as a read-only gauge can't be dragged. */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
