/*
 * Binds one rules string into a list row: given a view holder, a position and the text, it sets
 * the row's tv_rules TextView.
 */
package app.wallet;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RulesTextBinder extends Lambda implements Function3 {
    public static final RulesTextBinder INSTANCE = new RulesTextBinder();

    public RulesTextBinder() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder bind = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        String s = (String) obj3;
        Intrinsics.checkNotNullParameter(bind, "vh");
        Intrinsics.checkNotNullParameter(s, "s");
        ((TextView) bind.itemView.findViewById(R.id.tv_rules)).setText(s);
        return Unit.INSTANCE;
    }
}
