package app.matchdetails;
import kotlin.jvm.internal.Intrinsics;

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
        this.fragment.postStepOnUiCompat();
        CreateContestFragment createContestFragment = this.fragment;
        ResPrivateLeagueValidation resPrivateLeagueValidation = createContestFragment.validationResponse;
        // The validation response must be set before the timer finishes; when it is missing, the
        // method throws instead of validating.
        if (resPrivateLeagueValidation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validationResponse");
            throw null;
        }
        createContestFragment.validateContestInputs(resPrivateLeagueValidation);
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
