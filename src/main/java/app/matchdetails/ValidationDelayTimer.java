package app.matchdetails;

import android.os.CountDownTimer;

import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation;

/**
 * Validates the contest inputs once the delay ends. The 800 ms interval only drives onTick, which
 * does nothing.
 */
public final class ValidationDelayTimer extends CountDownTimer {
    public final CreateContestFragment fragment;

    public ValidationDelayTimer(long millisInFuture, CreateContestFragment createContestFragment) {
        super(millisInFuture, 800L);
        this.fragment = createContestFragment;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        CreateContestFragment createContestFragment = this.fragment;
        ResPrivateLeagueValidation resPrivateLeagueValidation = createContestFragment.validationResponse;
        // Before the validation response has arrived, or after its request failed, there is
        // nothing to validate against, so the timer does nothing.
        if (resPrivateLeagueValidation == null) {
            return;
        }
        this.fragment.postStepOnUiCompat();
        createContestFragment.validateContestInputs(resPrivateLeagueValidation);
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
