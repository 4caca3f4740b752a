/*
 * Click listener for two ProfileFragment controls, told apart by kind. Kind 0 shows a tooltip with
 * the win-balance info below the clicked view and replaces any tooltip the fragment already holds.
 * Any other kind launches InnerLoginAct through BaseFragment2.launchActivity.
 */
package app.wallet;

import app.profile.options.ProfileFragment;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import app.base2.BaseFragment2;
import app.tooltip.TooltipConfig;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.tooltip.Tooltip;
import com.tornera.fantasy.main.dashboard.InnerLoginAct;

import kotlin.jvm.internal.Intrinsics;

public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment owner;

    public InfoClickListener(ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ProfileFragment fragment = this.owner;
        switch (kind) {
            case 0: {
                boolean shown = ProfileFragment.dialogShown;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DisplayMetrics displayMetrics = fragment.getResources().getDisplayMetrics();
                Tooltip tooltip = fragment.tooltip;
                // The previous tooltip is dismissed first, so repeated taps don't stack tooltips.
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Tooltip.Builder builder = new Tooltip.Builder(requireContext);
                builder.anchor(view);
                builder.text = fragment.getString(R.string.win_balance_info);
                builder.style(R.style.ToolTipAltStyle);
                // The width is capped at the screen width divided by 1.9 and truncated; for
                // example, 1080 pixels gives 568.
                builder.maxWidth((int) (((double) displayMetrics.widthPixels) / 1.9d));
                builder.showArrow = true;
                // Any touch, inside or outside the tooltip, closes it.
                builder.closePolicy = Tooltip.ClosePolicy.TOUCH_ANYWHERE;
                builder.config = new TooltipConfig(12);
                Tooltip newTooltip = builder.build();
                // The new tooltip is stored on the fragment before its callbacks are attached, so
                // the next click can dismiss it.
                fragment.tooltip = newTooltip;
                newTooltip.clearAction = new ClearTooltipAction(fragment);
                Tooltip tooltip2 = fragment.tooltip;
                tooltip2.dismissCallback = DismissTooltipCallback.INSTANCE;
                tooltip2.ignoreCallback = IgnoreTooltipCallback.INSTANCE;
                // The callbacks are set on the stored tooltip before show, so they are in place
                // when it appears.
                tooltip2.show(view, Tooltip.Gravity.BOTTOM_AUTO_ADJUST);
                return;
            }
            default:
                boolean shown = ProfileFragment.dialogShown;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseFragment2.launchActivity(fragment, InnerLoginAct.class, null, null, false, 30);
                return;
        }
    }
}
