/*
 * Binds one rules string to a RecyclerView row by setting it as the text of the row's tv_rules
 * view; the position argument does not change the result. It keeps no state, so the shared
 * INSTANCE can serve every row.
 */
package app.wallet;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RulesBinder extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, Integer, String, Unit> {

    public static final RulesBinder INSTANCE = new RulesBinder();

    public RulesBinder() {
        // 3 is the function's arity, matching the view holder, position and text parameters.
        super(3);
    }

    @Override
    public final Unit invoke(RecyclerView.ViewHolder vh, Integer position, String s) {
        TextView textView;
        position.intValue();
        textView = (TextView) vh.itemView.findViewById(R.id.tv_rules);
        textView.setText(s);
        return Unit.INSTANCE;
    }

}
