package app.analytics;

public final class NoOpScreenTracker implements ScreenTracker {
   @Override
   public final void trackScreen(Class screenClass, String screenName) {
      // does not track screens
   }
}
