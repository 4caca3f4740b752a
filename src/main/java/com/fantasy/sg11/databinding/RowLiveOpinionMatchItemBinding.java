/*
 * Finds each view of one live-opinion match card under a root view once and keeps it in a final
 * field, so code filling the card can reach the team names, flags, time text and countdown
 * directly. inflate creates the root from the layout and passes it to bind, which runs the private
 * constructor where all the lookups happen.
 */
package com.fantasy.sg11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;

/**
 * View binding of res/layout/row_live_opinion_match_item.xml (the class the build's view binding
 * would generate for that layout): one live-opinion match card.
 */
public final class RowLiveOpinionMatchItemBinding implements ViewBinding {
    /**
     * The card's top view, returned by getRoot; it is private, so callers reach it only through
     * that method.
     */
    private final View rootView;
    public final View opRoot;
    public final TextView tvMatchDesc;
    public final ImageView ivLiveMatch;
    public final LinearLayout llUpcomingMatchCountdown;
    public final CountDownTimerTextView tvTimeLeft;
    public final TextView tvTime;
    public final ImageView ivLeftTeamFlag;
    public final TextView tvTeam1Name;
    public final TextView tvTeam1FullName;
    public final ImageView ivRightTeamFlag;
    public final TextView tvTeam2Name;
    public final TextView tvTeam2FullName;

    /**
     * findChildViewById returns null for an id it cannot find under rootView, so a layout lacking
     * one of these ids yields a binding with that field null instead of an error here.
     */
    private RowLiveOpinionMatchItemBinding(View rootView) {
        this.rootView = rootView;
        this.opRoot = ViewBindings.findChildViewById(rootView, R.id.op_root);
        this.tvMatchDesc = ViewBindings.findChildViewById(rootView, R.id.tv_match_desc);
        this.ivLiveMatch = ViewBindings.findChildViewById(rootView, R.id.iv_live_match);
        this.llUpcomingMatchCountdown = ViewBindings.findChildViewById(rootView, R.id.ll_upcoming_match_countdown);
        this.tvTimeLeft = ViewBindings.findChildViewById(rootView, R.id.tv_time_left);
        this.tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
        this.ivLeftTeamFlag = ViewBindings.findChildViewById(rootView, R.id.iv_left_team_flag);
        this.tvTeam1Name = ViewBindings.findChildViewById(rootView, R.id.tv_team1_name);
        this.tvTeam1FullName = ViewBindings.findChildViewById(rootView, R.id.tv_team1_full_name);
        this.ivRightTeamFlag = ViewBindings.findChildViewById(rootView, R.id.iv_right_team_flag);
        this.tvTeam2Name = ViewBindings.findChildViewById(rootView, R.id.tv_team2_name);
        this.tvTeam2FullName = ViewBindings.findChildViewById(rootView, R.id.tv_team2_full_name);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the root itself only when asked; with
     * attachToParent true, parent must be non-null or addView throws.
     */
    public static RowLiveOpinionMatchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_live_opinion_match_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a new binding around a view already inflated; nothing is cached, so each call repeats
     * all twelve lookups.
     */
    public static RowLiveOpinionMatchItemBinding bind(View rootView) {
        return new RowLiveOpinionMatchItemBinding(rootView);
    }
}
