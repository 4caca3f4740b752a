/*
 * Binds one profile option row by copying the model's title and image resource into the row's
 * title text and icon. It keeps no state, so the single shared INSTANCE can serve every row.
 */
package app.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.ProfileRVModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileOptionViewBinder extends Lambda implements Function3 {
    public static final ProfileOptionViewBinder INSTANCE = new ProfileOptionViewBinder();

    public ProfileOptionViewBinder() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        ProfileRVModel profileRVModel = (ProfileRVModel) obj3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(profileRVModel, "profileRVModel");
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_option_title)).setText(profileRVModel.getTitle());
        ((AppCompatImageView) view.findViewById(R.id.iv_option_image)).setImageResource(profileRVModel.getImage());
        return Unit.INSTANCE;
    }
}
