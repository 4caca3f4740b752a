/*
 * Click listener that reports a fixed index instead of the clicked View, so one callback can serve
 * many rows.
 */
package app.listener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final OnIndexClickCallback callback;
    public final int index;

    public IndexClickListener(OnIndexClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The View argument is ignored; only the index captured at construction is passed on.
        callback.onItemClick(index);
    }

    public interface OnIndexClickCallback {
        public void onItemClick(int index);
    }
}
