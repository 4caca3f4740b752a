/*
 * Contract for reporting that a screen was shown, by class and name.
 */
package app.analytics;

public interface ScreenTracker {
   void trackScreen(Class screenClass, String screenName);
}
