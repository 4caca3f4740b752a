package ph;

/**
 * A queue whose poll does not throw checked exceptions.
 *
 * @param <T> The type of items in the queue.
 */
public interface i_2<T> extends j_2<T> {
    /**
     * Overriding without the throws clause lets callers of i_2 poll without try/catch.
     */
    @Override
    T poll();
}
