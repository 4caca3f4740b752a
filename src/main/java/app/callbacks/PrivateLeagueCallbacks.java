/*
 * Receives private-league results: five methods each take one typed response, for validation,
 * entry fee, the created contest, the winning breakup and the contest code check.
 */
package app.callbacks;

import com.tornera.fantasy.api.model.match_details.response.ResCreatePrivateContest;
import com.tornera.fantasy.api.model.private_league.response.ResCalculateEntryFee;
import com.tornera.fantasy.api.model.private_league.response.ResContestCodeCheck;
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation;
import com.tornera.fantasy.api.model.private_league.response.ResWinningBreakup;

public interface PrivateLeagueCallbacks {
    
    void onPrivateValidation(ResPrivateLeagueValidation resPrivateLeagueValidation);
    void onEntryFeeCalculated(ResCalculateEntryFee resCalculateEntryFee);
    void onPrivateContestCreated(ResCreatePrivateContest resCreatePrivateContest);
    void onWinningBreakup(ResWinningBreakup resCalculateWinningBreakup);
    void onContestCodeChecked(ResContestCodeCheck resContestCodeCheck);
    /**
     * Same signature as onStatus in MatchDetailCallbacks, so one class implementing both
     * interfaces needs only one body.
     */
    void onStatus(int status, int code, String msg);
}
