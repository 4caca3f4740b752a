/*
 * Stateless row binder for the offer list, shared through INSTANCE. Given a view holder, a
 * position and an OfferModel, it loads the offer image into the row, sets the title and short
 * description, and returns Unit.
 */
package app.more;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.more.OfferModel;

public final class OfferItemBinder extends Lambda implements Function3 {

    /**
     * One shared instance is enough because invoke keeps no state between rows.
     */
    public static final OfferItemBinder INSTANCE = new OfferItemBinder();

    public OfferItemBinder() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments arrive untyped as holder, position and offer. The position is
        // unpacked but not used, so the row depends only on the offer.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        OfferModel offerModel = (OfferModel) obj3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(offerModel, "data");
        // Views are looked up under this holder's itemView on each bind, so each row fills only
        // its own views.
        final View view = viewHolder.itemView;
        final AppCompatImageView offerImage = (AppCompatImageView) view.findViewById(R.id.iv_offer);
        Intrinsics.checkNotNullExpressionValue(offerImage, "this.iv_offer");
        ImageLoader.loadUrl(offerImage, offerModel.getOfferImg1(), R.drawable.ic_placeholder, false, 10);
        String title = offerModel.getTitle();
        // A null title or description clears the text view, so a recycled row does not keep
        // the previous offer's text.
        if (title != null) {
            ((AppCompatTextView) view.findViewById(R.id.tv_offer_title)).setText(title);
        } else {
            ((AppCompatTextView) view.findViewById(R.id.tv_offer_title)).setText("");
        }
        String shortDescription = offerModel.getShortDescription();
        if (shortDescription != null) {
            ((AppCompatTextView) view.findViewById(R.id.tv_offer_description)).setText(shortDescription);
        } else {
            ((AppCompatTextView) view.findViewById(R.id.tv_offer_description)).setText("");
        }
        return Unit.INSTANCE;
    }
}
