/*
 * Supplies the current thread's ThreadLocalRandom as the Random returned by b(), so each calling
 * thread gets its own generator without shared locking.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import pi.a_2;

public final class ThreadLocalRandomProvider extends a_2 {
    @Override
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
