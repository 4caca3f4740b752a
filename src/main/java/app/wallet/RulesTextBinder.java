package app.wallet;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import app.kotlin.n_2;
import app.functions.q_2;
import ni.j_2;
import ni.k_2;

public final class RulesTextBinder extends k_2 implements q_2 {
    public static final RulesTextBinder INSTANCE = new RulesTextBinder();

    public RulesTextBinder() {
        super(3);
    }

    /**
     * The position argument is unboxed but unused, so it must still be a Number. The item layout
     * must contain tv_rules.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder bind = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        String s = (String) obj3;
        j_2.f(bind, "vh");
        j_2.f(s, "s");
        ((TextView) bind.itemView.findViewById(R.id.tv_rules)).setText(s);
        return n_2.a;
    }
}
