package app.teams.roles;

import android.view.View;

import com.tornera.fantasy.api.model.match_details.DummyPlayerRoleModel;

import app.kotlin.n_2;
import app.functions.q_2;
import ni.j_2;
import ni.k_2;

/** Role action that does nothing. */
public final class NoOpRoleAction extends k_2 implements q_2 {
    public static final NoOpRoleAction INSTANCE = new NoOpRoleAction();

    /**
     * The casts still run, so anything other than a View, a role model and a Number fails with
     * ClassCastException. Nothing else happens.
     */
    @Override
    public final Object f(Object view, Object model, Object position) {
        View roleView = (View) view;
        DummyPlayerRoleModel roleModel = (DummyPlayerRoleModel) model;
        ((Number) position).intValue();
        j_2.f(roleView, "<anonymous parameter 0>");
        j_2.f(roleModel, "<anonymous parameter 1>");
        return n_2.a;
    }

    public NoOpRoleAction() {
        super(3);
    }
}
