/*
 * Binds one menu row as a three-argument Kotlin function. It takes the view holder and the
 * ProfileMoreModel, ignores the middle argument, and writes the model's title and image resource
 * into the row's title text and icon views. One shared INSTANCE suffices because the binder keeps
 * no state.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.ProfileMoreModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

/**
 * Binds a ProfileMoreAct menu row: sets the row's title and icon; returns
 * {@link Unit}.
 */
public final class ProfileOptionBinder extends Lambda implements Function3 {
    public static final ProfileOptionBinder INSTANCE = new ProfileOptionBinder();

    public ProfileOptionBinder() {
        // 3 is the arity reported to Kotlin's Lambda base class, matching Function3.
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        ProfileMoreModel profileMoreModel = (ProfileMoreModel) obj3;
        // Both views are looked up on every bind and must exist in the row layout, or the calls
        // fail with NullPointerException.
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_option_title)).setText(profileMoreModel.getTitle());
        ((AppCompatImageView) view.findViewById(R.id.iv_option_image)).setImageResource(profileMoreModel.getImage());
        return Unit.INSTANCE;
    }
}
