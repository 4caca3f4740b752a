/*
 * Shortens an event's description preview once it has been laid out. If the text needs more than
 * one line, it keeps roughly the first line, adds an ellipsis and a bold "See More" suffix, and
 * routes taps to EventDetailsClickListener. It runs once per registration, because it unregisters
 * itself at the start of the first layout pass it sees. Each access to the fragment's binding
 * repeats the same check and throws UninitializedPropertyAccessException if the binding was never
 * set.
 */
package app.opinion.bid;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;
import com.tornera.fantasy.main.opinion.screens.EventDetailsFragment;

import app.binding.profile.EventDetailsBinding;
import app.image.ImageBinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EventDetailsFragment fragment; public final QuestionDetailsDTO questionDetailsDTO;

    public DescriptionLayoutListener(final EventDetailsFragment fragment, final QuestionDetailsDTO questionDetailsDTO) {
        this.fragment = fragment;
        this.questionDetailsDTO = questionDetailsDTO;
    }

    @Override
    public void onGlobalLayout() {
        EventDetailsBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removing the listener first keeps the setText below from calling this method again on
        // the next layout pass.
        binding.tvDescriptionPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        EventDetailsBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // shorten a multi-line description to its first line and append "See More"
        if (binding2.tvDescriptionPreview.getLineCount() > 1) {
            SpannableStringBuilder seeMoreSpan = null;
            String descriptionPreviewText = questionDetailsDTO.getDescription();
            // With no description, seeMoreSpan stays null and the setText below clears the
            // preview, though the click listener is still attached.
            if (descriptionPreviewText != null) {
                EventDetailsBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding3.tvDescriptionPreview;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDescriptionPreview");
                // Cuts 10 characters before the end of the first line to make room for the suffix.
                // This assumes the view shows getDescription() unchanged; a first line of 10
                // characters or fewer keeps none of them.
                String substring = descriptionPreviewText.substring(0, Math.max(0, textView.getLayout().getLineEnd(0) - 10));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String trimmed = StringsKt.trim((CharSequence) substring).toString();
                StringBuilder sb = new StringBuilder();
                sb.append(trimmed);
                sb.append("...");
                descriptionPreviewText = sb.toString();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ImageBinder.concat(descriptionPreviewText, " See More"));
                int indexOfSeeMore = StringsKt.indexOf(spannableStringBuilder, "See More", 0, false);
                // Style 1 is bold and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                // either edge of "See More" does not take on the style.
                spannableStringBuilder.setSpan(new StyleSpan(1), indexOfSeeMore, spannableStringBuilder.length(), 33);
                // The same range also gets a fixed foreground colour.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), indexOfSeeMore, spannableStringBuilder.length(), 33);
                seeMoreSpan = spannableStringBuilder;
            }
            EventDetailsBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.tvDescriptionPreview.setText(seeMoreSpan);
            EventDetailsBinding binding5 = fragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The movement method is set on every multi-line preview, including a cleared one.
            binding5.tvDescriptionPreview.setMovementMethod(LinkMovementMethod.getInstance());
            EventDetailsBinding binding6 = fragment.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Taps anywhere on the shortened preview go to EventDetailsClickListener with action
            // 2.
            binding6.tvDescriptionPreview.setOnClickListener(new EventDetailsClickListener(fragment, 2));
        }
    }

}
