/*
 * Receives either a match-list request's status, code and message, or the loaded list.
 */
package app.matchlist;

import com.tornera.fantasy.api.model.home.response.ResMatchList;

public interface MatchListCallback {
    void onRequestResult(int status, int code, String message);

    void onMatchesLoaded(ResMatchList matchList);
}
