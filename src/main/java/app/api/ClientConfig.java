package app.api;

/**
 * What the API client calls back into the app for: a 401 answer ends the session
 * (ApiCallback calls it; FantasyApp sets the one implementation on AppModule.retrofitHolder).
 */
public interface ClientConfig {

    void onUnauthorized();
}
