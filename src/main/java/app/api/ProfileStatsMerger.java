/*
 * Second link of the profile load: it holds the profile from the first response, copies five
 * statistics fields from the second response's user onto it, and reports the merged profile to the
 * listener. The held profile object is modified in place rather than copied.
 */
package app.api;
import kotlin.jvm.internal.Intrinsics;

import com.cashfree.pg.core.api.exception.CFException;
import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.api.model.profile.response.ResProfile;

import java.text.ParseException;

public final class ProfileStatsMerger implements ResponseCallback<Object> {

    /**
     * Profile from the earlier call; its user is the target of every copy, and the profile itself
     * is the model passed on success.
     */
    public final ResProfile profile;

    public final ResponseCallback<Object> listener;

    public ProfileStatsMerger(ResProfile resProfile, ResponseCallback<Object> responseCallback) {
        this.profile = resProfile;
        this.listener = responseCallback;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        this.listener.onError(responseError, requestCode, statusCode);
    }

    // Copies the statistics fields onto the profile loaded before.
    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) throws CFException, ParseException {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        ResProfile statsProfile = (ResProfile) responseModel;
        ResProfile profile = this.profile;
        User winningTarget = profile.getUser();
        if (winningTarget != null) {
            User winningSource = statsProfile.getUser();
            winningTarget.setNTotalWinningAmount(winningSource != null ? winningSource.getNTotalWinningAmount() : null);
        }
        User joinedTarget = profile.getUser();
        if (joinedTarget != null) {
            User joinedSource = statsProfile.getUser();
            joinedTarget.setTotalJoinLeague(joinedSource != null ? joinedSource.getTotalJoinLeague() : 0);
        }
        User matchTarget = profile.getUser();
        if (matchTarget != null) {
            User matchSource = statsProfile.getUser();
            matchTarget.setTotalMatch(matchSource != null ? matchSource.getTotalMatch() : null);
        }
        User countTarget = profile.getUser();
        if (countTarget != null) {
            User countSource = statsProfile.getUser();
            countTarget.setOJoinLeagueCountDetail(countSource != null ? countSource.getOJoinLeagueCountDetail() : null);
        }
        User wonTarget = profile.getUser();
        if (wonTarget != null) {
            User wonSource = statsProfile.getUser();
            wonTarget.setTotalLeaguesWon(wonSource != null ? wonSource.getTotalLeaguesWon() : 0);
        }
        this.listener.onSuccess(9, statusCode, profile);
    }
}
