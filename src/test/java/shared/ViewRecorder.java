/*
 * Builds a dynamic proxy for any interface that records each call's method name and arguments in
 * two lists kept in step, index for index. The `Object` methods `toString`, `hashCode` and
 * `equals` are answered on the spot and never recorded. `argsOf` then looks up the arguments of a
 * method's latest call.
 */
package shared;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A view contract stand-in that records which of its methods the presenter called, and with what. */
final class ViewRecorder {
    final List<String> calls = new ArrayList<>();
    /**
     * Entry i holds the arguments of `calls` entry i.
     */
    final List<Object[]> args = new ArrayList<>();

    <T> T view(Class<T> contract) {
        return contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, a) -> {
            switch (method.getName()) {
                case "toString":
                    return contract.getSimpleName() + " recorder";
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    // Identity equality, matching the identity hash above.
                    return proxy == a[0];
                default:
                    calls.add(method.getName());
                    // A method without parameters gets a null array; storing an empty one makes
                    // `argsOf` and `toString` give [] instead of null.
                    args.add(a == null ? new Object[0] : a);
                    return null;
            }
        }));
    }

    Object[] argsOf(String method) {
        // The latest call wins, e.g. for calls [show, hide, show], `argsOf("show")` reads index 2.
        int i = calls.lastIndexOf(method);
        if (i < 0) {
            throw new AssertionError(method + " was not called; calls: " + calls);
        }
        return args.get(i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < calls.size(); i++) {
            sb.append(calls.get(i)).append(Arrays.toString(args.get(i))).append(' ');
        }
        return sb.toString();
    }
}
