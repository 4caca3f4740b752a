/*
 * Contract for reading a token string directly, fetching it as a Task, and requesting a refresh.
 */
package app.auth;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    String getToken();
    Task<String> fetchToken();
    void refreshToken();
}
