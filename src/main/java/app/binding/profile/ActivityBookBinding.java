/*
 * Holds the views of one trade row of the activity book, found once so an adapter can fill them
 * without searching again. inflate is the only way in: it inflates list_item_activity_book and
 * hands the resulting view to the private constructor. The constructor looks up each child by id
 * with ViewBindings.findChildViewById. The Yes and No sides each have a picture, an initial, a
 * name and a price view; the time and the guideline belong to the row as a whole.
 */
package app.binding.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fantasy.sg11.R;

/**
 * View binding of res/layout/list_item_activity_book.xml, one trade of the activity page: the Yes
 * buyer and the No buyer with their prices, the time, and the guideline that splits the bar
 * (ActivityBookAdapter).
 */
public final class ActivityBookBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivNoProfilePicture;
    @NonNull
    public final ImageView ivYesProfilePicture;
    @NonNull
    public final TextView tvNoName;
    @NonNull
    public final TextView tvNoPlayerInitial;
    @NonNull
    public final TextView tvNoPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvYesName;
    @NonNull
    public final TextView tvYesPlayerInitial;
    @NonNull
    public final TextView tvYesPrice;

    private ActivityBookBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under rootView; an id with no view there yields
        // null.
        this.guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
        this.ivNoProfilePicture = ViewBindings.findChildViewById(rootView, R.id.iv_no_profile_picture);
        this.ivYesProfilePicture = ViewBindings.findChildViewById(rootView, R.id.iv_yes_profile_picture);
        this.tvNoName = ViewBindings.findChildViewById(rootView, R.id.tv_no_name);
        this.tvNoPlayerInitial = ViewBindings.findChildViewById(rootView, R.id.tv_no_player_initial);
        this.tvNoPrice = ViewBindings.findChildViewById(rootView, R.id.tv_no_price);
        this.tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
        this.tvYesName = ViewBindings.findChildViewById(rootView, R.id.tv_yes_name);
        this.tvYesPlayerInitial = ViewBindings.findChildViewById(rootView, R.id.tv_yes_player_initial);
        this.tvYesPrice = ViewBindings.findChildViewById(rootView, R.id.tv_yes_price);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the row, and
        // every lookup then searches the parent. A RecyclerView row must not be attached here, so
        // false is the value to pass there.
        return new ActivityBookBinding(inflater.inflate(R.layout.list_item_activity_book, parent, attachToParent));
    }
}
