/*
 * Fills a profile option row from a ProfileMoreModel, setting the row's title text and image
 * resource from the model. It is stateless, so the single static instance can be shared across all
 * rows and adapters.
 */
package app.profile.options;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.ProfileMoreModel;

import kotlin.Unit;

import app.functions.TernaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileOptionBinderThree extends Lambda implements TernaryFunction {
    public static final ProfileOptionBinderThree instance = new ProfileOptionBinderThree();

    public ProfileOptionBinderThree() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three untyped arguments are, in order, the view holder, a boxed position and the
        // model; any other order fails at these casts.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        ProfileMoreModel profileMoreModel = (ProfileMoreModel) obj3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(profileMoreModel, "profileMoreModel");
        // The title and image views are found by id inside itemView each time, so the inflated row
        // layout needs both tv_option_title and iv_option_image.
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_option_title)).setText(profileMoreModel.getTitle());
        ((AppCompatImageView) view.findViewById(R.id.iv_option_image)).setImageResource(profileMoreModel.getImage());
        return Unit.INSTANCE;
    }
}
