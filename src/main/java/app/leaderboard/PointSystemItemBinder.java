/*
 * Binds one point-system row. A stateless singleton is called with the view holder, the position
 * and the PointSystem entry, and writes them into the row's name, point and minimum text views. It
 * returns Unit because it implements Kotlin's Function3.
 */
package app.leaderboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointSystemItemBinder extends Lambda implements Function3 {

    /**
     * A single shared instance is enough because the binder keeps no state.
     */
    public static final PointSystemItemBinder INSTANCE = new PointSystemItemBinder();

    public PointSystemItemBinder() {
        super(3);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
        ((Number) object2).intValue();
        PointSystem pointSystem = (PointSystem) object3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(pointSystem, "data");
        View view = viewHolder.itemView;
        ((AppCompatTextView) view.findViewById(R.id.tv_attr_name)).setText(pointSystem.getDisplayName());
        ((AppCompatTextView) view.findViewById(R.id.tv_point)).setText(pointSystem.getDisplayPoint());

        (view.findViewById(R.id.tv_minimum)).setVisibility(View.GONE);

        ((AppCompatTextView) view.findViewById(R.id.tv_minimum)).setText(pointSystem.getMinimumValue() != null ? pointSystem.getMinimumValue():"");
        AppCompatTextView view3 = view.findViewById(R.id.tv_minimum);
        Intrinsics.checkNotNullExpressionValue(view3, "viewHolder.itemView.tv_minimum");
        // This gives VISIBLE only for a non-null, non-empty minimum. For "10" the null-or-empty
        // test is false: !false is true, true ^ true is false, and the outer ! makes it true. For
        // null or "" the result is GONE.
        view3.setVisibility(!(!(pointSystem.getMinimumValue() == null || pointSystem.getMinimumValue().length() == 0) ^ true) ? View.VISIBLE : View.GONE);

        return Unit.INSTANCE;
    }
}
