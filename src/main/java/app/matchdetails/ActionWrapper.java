/*
 * Wraps a no-argument action as a raw Function0: each invoke runs the action once and returns
 * Unit.
 */
package app.matchdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda implements Function0 {
   public final Function0<Unit> action;

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }

   public ActionWrapper(Function0<Unit> action1) {
      super(0);
      this.action = action1;
   }
}
