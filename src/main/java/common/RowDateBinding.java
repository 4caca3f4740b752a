package common;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fantasy.sg11.R;

/**
 * View binding of res/layout/row_transaction_date.xml (the class the build's view binding would
 * generate for that layout): the day header of the passbook list.
 */
public final class RowDateBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTransactionDate;

    private RowDateBinding(View rootView) {
        this.rootView = rootView;
        this.tvTransactionDate = ViewBindings.findChildViewById(rootView, R.id.tv_transaction_date);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RowDateBinding bind(View rootView) {
        return new RowDateBinding(rootView);
    }
}
