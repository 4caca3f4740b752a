/*
 * Checks that the view and role model arguments are non-null, then returns Unit without touching
 * either, as a three-argument Kotlin function. INSTANCE and instance refer to the same shared
 * object.
 */
package app.teams.roles;

import android.view.View;

import com.tornera.fantasy.api.model.match_details.DummyPlayerRoleModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Role action that does nothing. */
public final class NoOpRoleAction extends Lambda implements Function3 {
    public static final NoOpRoleAction INSTANCE = new NoOpRoleAction();
    public static final NoOpRoleAction instance = INSTANCE;

    @Override
    public final Object invoke(Object view, Object model, Object position) {
        View roleView = (View) view;
        DummyPlayerRoleModel roleModel = (DummyPlayerRoleModel) model;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(roleView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(roleModel, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }

    public NoOpRoleAction() {
        super(3);
    }
}
