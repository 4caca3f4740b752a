/*
 * Callback reporting which match was tapped and its list position.
 */
package app.match2;

import com.tornera.fantasy.api.model.home.MatchModel;

public interface MatchItemListener {
    void onMatchClicked(MatchModel match, int position);
}
