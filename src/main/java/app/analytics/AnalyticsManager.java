package app.analytics;

/**
 * The app's analytics service as Koin hands it out: {@link AnalyticsHelper} when Firebase
 * analytics is on, a no-op otherwise.
 */
public interface AnalyticsManager {
}
