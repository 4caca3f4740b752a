package ph;

/**
 * A simple queue interface that defines the basic operations for a queue.
 * 
 * @param <T> The type of items in the queue.
 */
public interface j_2<T> {
    boolean offer(T t);

    /**
     * poll may throw any checked exception. i_2 narrows this to none.
     */
    T poll() throws Exception;

    void clear();

    boolean isEmpty();
}
