/*
 * Binds one PaymentOptions item into a recycled row of the payment options list: title, image,
 * enabled look and selected state. Selection is worked out again on every bind from the fragment's
 * selectedOption, so rebinding after a selection change updates the highlight without other row
 * state.
 */
package app.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.PaymentOptions;
import com.tornera.fantasy.api.model.profile.PaymentOptionsEnum;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentOptionBinder extends Lambda implements Function3 {
    public final PaymentOptionsFragment fragment;

    public PaymentOptionBinder(PaymentOptionsFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) p1;
        ((Number) p2).intValue();
        PaymentOptions paymentOptions = (PaymentOptions) p3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(paymentOptions, "item");
        // Views are looked up from itemView on each bind, because a holder is reused for different
        // items.
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_title)).setText(paymentOptions.getName());
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.img_deposit);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "it.img_deposit");
        ImageLoader.loadImage(appCompatImageView, paymentOptions.getSImage(), 0, false, 14);
        // Disabled options are drawn at half opacity and disabled, matching the isEnable check
        // DepositTypeSelector makes before it accepts a click.
        view.setAlpha(paymentOptions.isEnable() ? 1.0f : 0.5f);
        view.setEnabled(paymentOptions.isEnable());
        PaymentOptionsEnum ownType = paymentOptions.getDepositTypeEnum();
        String key = ownType == null ? null : ownType.getKey();
        // When selectedOption is null or has no deposit type, the compared key is null and no row
        // is selected.
        PaymentOptions paymentOptions2 = this.fragment.selectedOption;
        PaymentOptionsEnum depositTypeEnum;
        // The row counts as selected when its deposit-type key equals that of the fragment's
        // selected option. A row with no type of its own is never selected.
        view.setSelected(key != null && Intrinsics.areEqual((Object) key, (Object) ((paymentOptions2 == null || (depositTypeEnum = paymentOptions2.getDepositTypeEnum()) == null) ? null : depositTypeEnum.getKey())));
        return Unit.INSTANCE;
    }
}
