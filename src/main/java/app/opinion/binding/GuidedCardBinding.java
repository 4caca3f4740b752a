package app.opinion.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fantasy.sg11.R;

/**
 * View binding of res/layout/list_item_order_book.xml, one price level of the order book: Yes price
 * and quantity, No price and quantity, and the two guidelines that size the depth bars
 * (OrderBookAdapter). The name app.binding.profile.GuidedCardBinding belongs to the reset-team
 * dialog's layout; this is the order-book row under the name its adapter uses.
 */
public final class GuidedCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Guideline guidelinePercentNo;
    @NonNull
    public final Guideline guidelinePercentYes;
    @NonNull
    public final TextView tvNoPrice;
    @NonNull
    public final TextView tvNoQuantity;
    @NonNull
    public final TextView tvYesPrice;
    @NonNull
    public final TextView tvYesQuantity;

    private GuidedCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.guidelinePercentNo = ViewBindings.findChildViewById(rootView, R.id.guideline_percent_no);
        this.guidelinePercentYes = ViewBindings.findChildViewById(rootView, R.id.guideline_percent_yes);
        this.tvNoPrice = ViewBindings.findChildViewById(rootView, R.id.tv_no_price);
        this.tvNoQuantity = ViewBindings.findChildViewById(rootView, R.id.tv_no_quantity);
        this.tvYesPrice = ViewBindings.findChildViewById(rootView, R.id.tv_yes_price);
        this.tvYesQuantity = ViewBindings.findChildViewById(rootView, R.id.tv_yes_quantity);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new GuidedCardBinding(inflater.inflate(R.layout.list_item_order_book, parent, attachToParent));
    }
}
