/*
 * Reacts to view-model changes for the bid dialog, with kind picking the handler. Kind 0 shows the
 * event-expired dialog, kind 1 turns a quantity into the slider lock and the earnings label, and
 * kind 2 expands or collapses the order-book section. Any other kind shows an option's price on
 * the No label. Each branch casts the emitted value to its own type, and kind 0 ignores the value.
 */
package app.opinion.bid;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.opinion.Option;

import app.binding.profile.BidFlowBinding;
import app.listeners.EventExpiredDialog;
import app.match.MatchesActionRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableSectionObserver implements Observer {
    public final int kind;
    public final PredictionConfirmDialog dialog;

    @Override
    public final void onChanged(Object p0) {
        PredictionConfirmDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                EventExpiredDialog eventExpiredDialog = new EventExpiredDialog();
                // Dismissing the expired-event dialog runs EventExpiredCallback, which calls the
                // bid dialog's dismiss callback and then closes the dialog.
                eventExpiredDialog.onDismissListener = new EventExpiredCallback(dialog);
                eventExpiredDialog.show(dialog.getParentFragmentManager(), "EventExpiredDialog");
                return;
            }
            case 1: {
                Integer quantity = (Integer) p0;
                BidFlowBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // A quantity below 1 locks the slider, so a zero or negative quantity cannot be
                // submitted by sliding.
                binding.slideToInvest.setLocked(quantity.intValue() < 1);
                // Earnings are ten per unit: a quantity of 3 shows 30.
                int total = quantity.intValue() * 10;
                BidFlowBinding binding2 = dialog.binding;
                Intrinsics.checkNotNull(binding2);
                String string = dialog.getString(R.string.rs_amount, String.valueOf(total));
                binding2.tvEarning.setText(string);
                return;
            }
            case 2: {
                Boolean isExpanded = (Boolean) p0;
                if (isExpanded) {
                    BidFlowBinding binding = dialog.binding;
                    Intrinsics.checkNotNull(binding);
                    View section = binding.clExpandableOrderBook;
                    // Setting alpha to 0 first keeps the newly visible section from showing at
                    // full opacity before the posted runnable runs on a later turn of the UI
                    // thread.
                    section.setAlpha(0.0f);
                    section.setVisibility(0);
                    section.post(new MatchesActionRunnable(section, 1));
                    BidFlowBinding binding2 = dialog.binding;
                    Intrinsics.checkNotNull(binding2);
                    // The arrow points up while the section is expanded and down while it is
                    // collapsed.
                    Drawable drawable = ContextCompat.getDrawable(dialog.requireContext(), R.drawable.ic_expandable_arrow_up);
                    binding2.ivExpandableButton.setImageDrawable(drawable);
                } else {
                    BidFlowBinding binding = dialog.binding;
                    Intrinsics.checkNotNull(binding);
                    // Collapse animates the height from the measured height down to 0 over 150 ms;
                    // when the animation ends, HideOnAnimationEndListener sets the section to
                    // GONE.
                    ValueAnimator animator = ValueAnimator.ofInt(binding.clExpandableOrderBook.getMeasuredHeight(), 0);
                    animator.setDuration(150L);
                    animator.addUpdateListener(animation -> {
                        // The section follows the animated height on each frame.
                        View collapsing = dialog.binding.clExpandableOrderBook;
                        collapsing.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                        collapsing.requestLayout();
                    });
                    animator.addListener(new HideOnAnimationEndListener(dialog));
                    animator.start();
                    BidFlowBinding binding2 = dialog.binding;
                    Intrinsics.checkNotNull(binding2);
                    Drawable drawable = ContextCompat.getDrawable(dialog.requireContext(), R.drawable.ic_expandable_arrow_down);
                    binding2.ivExpandableButton.setImageDrawable(drawable);
                }
                return;
            }
            default: {
                Option option = (Option) p0;
                BidFlowBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // Uses the same rs_amount format as the Yes price in BidFormObserver, but writes
                // to tvNoAmount.
                String string = dialog.getString(R.string.rs_amount, dialog.formatAmount(option.getPrice()));
                binding.tvNoAmount.setText(string);
                return;
            }
        }
    }

    public ExpandableSectionObserver(int kind, PredictionConfirmDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
