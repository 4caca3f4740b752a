/*
 * Shows an event description in a bottom sheet that back press or an outside touch can't dismiss.
 * onCreateView inflates the layout and checks for its required views. onViewCreated fills in the
 * description from the navigation arguments and attaches a click listener. navArgs reads those
 * arguments lazily through ArgumentsProvider, so the fragment must have its arguments bundle
 * before onViewCreated runs.
 */
package com.tornera.fantasy.main.opinion.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import java.util.LinkedHashMap;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.binding.profile.TitleSubtitleBinding;

import app.listeners.ActionClickListener;
import app.listeners.EventDescriptionDialogArgs;

public final class EventDescriptionDialog extends BottomSheetDialogFragment {
    public TitleSubtitleBinding binding;
    public static final int $stable = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Arguments are parsed only on the first getValue call; if the fragment has no arguments at
     * that point, ArgumentsProvider throws.
     */
    public final androidx.navigation.NavArgsLazy navArgs = new androidx.navigation.NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EventDescriptionDialogArgs.class), new ArgumentsProvider(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the dialog draws no frame of its own around
        // the layout.
        setStyle(2, R.style.BottomDialog);
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_event_description, container, false);
        // i10 holds the id of the first lookup that fails so the exception can name it; it starts
        // at the okay button because that lookup runs first.
        int i10 = R.id.button_okay;
        MaterialTextView materialTextView = (MaterialTextView) AnalyticsHelper.findChildViewById(R.id.button_okay, inflate);
        if (materialTextView != null) {
            // scroll_view and tv_dialog_title are required to exist but aren't kept in the
            // binding.
            NestedScrollView nestedScrollView = (NestedScrollView) AnalyticsHelper.findChildViewById(R.id.scroll_view, inflate);
            if (nestedScrollView != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) AnalyticsHelper.findChildViewById(R.id.tv_dialog_description, inflate);
                if (appCompatTextView != null) {
                    TextView textView = (TextView) AnalyticsHelper.findChildViewById(R.id.tv_dialog_title, inflate);
                    if (textView != null) {
                        // The cast assumes the inflated layout's root is a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new TitleSubtitleBinding(root, materialTextView, appCompatTextView);
                        return root;
                    }
                    i10 = R.id.tv_dialog_title;
                } else {
                    i10 = R.id.tv_dialog_description;
                }
            } else {
                i10 = R.id.scroll_view;
            }
        }
        // Reached only when a lookup returned null; for example, a missing tv_dialog_title gives
        // "Missing required view with ID: " followed by that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied with the view so that no cached entries outlive it.
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding is set in onCreateView, which runs before this, so it is non-null here.
        this.binding.subtitleText.setText(((EventDescriptionDialogArgs) this.navArgs.getValue()).getEventDescription());
        this.binding.titleText.setOnClickListener(new ActionClickListener(this, 0));
    }
}
