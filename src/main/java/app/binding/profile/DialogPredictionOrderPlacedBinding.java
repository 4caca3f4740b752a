/*
 * Holds the views of one passbook row taken from an already inflated view. bind hands that view to
 * the private constructor, which looks up the icon, description, time, transaction-id label and
 * value, money and bonus texts by id. Nothing here inflates a layout.
 */
package app.binding.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fantasy.sg11.R;

/**
 * View binding of res/layout/row_transaction.xml (the class the build's view binding would generate
 * for that layout, under the name TransactionAdapter imports): one passbook entry.
 */
public final class DialogPredictionOrderPlacedBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icTransactionCrDb;
    public final TextView tvTransDesc;
    public final TextView tvTime;
    public final TextView lableTransId;
    public final TextView tvTransId;
    public final TextView tvMoney;
    public final TextView tvBonus;

    private DialogPredictionOrderPlacedBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under rootView and yields null for an id not found
        // there.
        this.icTransactionCrDb = ViewBindings.findChildViewById(rootView, R.id.ic_transaction_cr_db);
        this.tvTransDesc = ViewBindings.findChildViewById(rootView, R.id.tv_trans_desc);
        this.tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
        this.lableTransId = ViewBindings.findChildViewById(rootView, R.id.lable_trans_id);
        this.tvTransId = ViewBindings.findChildViewById(rootView, R.id.tv_trans_id);
        this.tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_money);
        this.tvBonus = ViewBindings.findChildViewById(rootView, R.id.tv_bonus);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The caller inflates the row first, for example in an adapter's view holder; bind only
     * searches it.
     */
    public static DialogPredictionOrderPlacedBinding bind(View rootView) {
        return new DialogPredictionOrderPlacedBinding(rootView);
    }
}
