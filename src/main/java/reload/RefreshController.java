package reload;

/**
 * A screen LiveDataObserver asks to reload (its kinds outside 0 to 23 are plain refresh requests).
 */
public interface RefreshController {
    void refresh();
}
