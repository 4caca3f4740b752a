package app.opinion.bid;

import android.view.View;

import com.fantasy.sg11.R;

import kotlin.jvm.internal.Intrinsics;

public final class CounterClickListener implements View.OnClickListener {
    final  public int action; final  public PredictionConfirmDialog fragment;

    public CounterClickListener(final int action, final PredictionConfirmDialog fragment) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void onClick(final View v) {
        // action 0 deselects, 1 shows the instant match info popup, and any other value lowers the
        // price.
        switch (action){
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.getViewModel().isSubmitting.setValue(Boolean.FALSE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                View it = v;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                String string = fragment.getString(R.string.instant_match_info);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.instant_match_info)");
                fragment.showTooltip(it, string);
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Remove the Delta from the existing Value

                Float currentScore = (Float) fragment.getViewModel().price.getValue();
                // An unset price counts as 1. The result never drops below 1, so 1 stays 1
                // and 4.5 becomes 3.5.
                float decrementValue = (currentScore != null
                        ? currentScore
                        : 1f) - 1f;
                fragment.setSliderProgress(decrementValue < 1 ? 1f : decrementValue);
                break;
        }
    }
}
