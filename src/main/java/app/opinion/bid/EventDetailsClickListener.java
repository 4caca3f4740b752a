/*
 * Click handler for the event-details screen, with kind choosing the action. Kind 0 toggles the
 * source-of-truth section, kind 2 opens the description sheet, and every other kind opens the
 * prediction dialog. Each handler reads the fragment's binding and eventDetails at click time, so
 * it acts on whatever the fragment holds then.
 */
package app.opinion.bid;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;
import com.tornera.fantasy.main.opinion.screens.EventDetailsFragment;

import app.binding.profile.EventDetailsBinding;

public final class EventDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final EventDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        EventDetailsFragment eventDetailsFragment = this.fragment;
        switch (kind) {
            case 0: {
                // Both views come from the same binding and are handed together to the fragment's
                // toggleExpandable.
                EventDetailsBinding eventDetailsBinding = eventDetailsFragment.binding;
                ConstraintLayout clSourceOfTruthDetails = eventDetailsBinding.clSourceOfTruthDetails;
                EventDetailsBinding binding2 = eventDetailsFragment.binding;
                ImageView ivSourceOfTruthArrow = binding2.ivSourceOfTruthArrow;
                eventDetailsFragment.toggleExpandable(clSourceOfTruthDetails, ivSourceOfTruthArrow);
                return;
            }
            case 2: {
                // "See More" on the description preview: the whole description in its sheet.
                QuestionDetailsDTO details = eventDetailsFragment.eventDetails;
                // No navigation happens when the details are not loaded or have no description, so
                // a tap then does nothing.
                if (details != null && details.getDescription() != null) {
                    android.os.Bundle args = new android.os.Bundle();
                    args.putString("eventDescription", details.getDescription());
                    androidx.navigation.fragment.NavHostFragment.findNavController(eventDetailsFragment)
                            .navigate(com.fantasy.sg11.R.id.action_eventDetailsFragment_to_eventDescriptionDialog, args);
                }
                return;
            }
            default: {
                QuestionDetailsDTO eventDetails = eventDetailsFragment.eventDetails;
                // While the details are not yet loaded the click is ignored; otherwise a new
                // dialog is shown in the child fragment manager, tagged with the dialog's simple
                // class name.
                if (eventDetails != null) {
                    new PredictionConfirmDialog(eventDetails, true, UnitSupplier.INSTANCE).show(eventDetailsFragment.getChildFragmentManager(), PredictionConfirmDialog.class.getSimpleName());
                }
                return;
            }
        }
    }

    public EventDetailsClickListener(EventDetailsFragment eventDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = eventDetailsFragment;
    }
}
