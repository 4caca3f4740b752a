/*
 * Declares a single callback that is handed an integer step number.
 */
package app.decoration;

public interface TimerCallback {
    void onStep(int step);
}
