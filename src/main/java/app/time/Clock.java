package app.time;

/**
 * The time source that SystemClock2 implements; the first commit holds no body for it.
 */
public interface Clock {
    long now();
}
