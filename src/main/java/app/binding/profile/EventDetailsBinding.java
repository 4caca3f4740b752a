/*
 * Holds direct references to the views of the event details layout, so screen code can reach them
 * without doing its own lookups. The static inflate inflates fragment_event_details and hands the
 * result to the private constructor. The constructor finds each view by id once and stores it in a
 * final field. getRoot returns that same inflated view, which the caller attaches or returns as a
 * fragment's view.
 */
package app.binding.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.helper.custom.CircularImageView;

/**
 * View binding of res/layout/fragment_event_details.xml, the question detail screen
 * (EventDetailsFragment, DescriptionLayoutListener, EventDetailsClickListener): the question with
 * its image and numbers, the description preview, the collapsible source of truth, the
 * Activity/Orders pages and the Yes/No buttons with their prices.
 */
public final class EventDetailsBinding implements ViewBinding {
    /**
     * The view that inflate returned. Every other field below was looked up from it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CircularImageView ivEventImage;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvTrades;
    @NonNull
    public final TextView tvVolume;
    @NonNull
    public final TextView tvDescriptionPreview;
    @NonNull
    public final ConstraintLayout clSourceOfTruth;
    @NonNull
    public final ImageView ivSourceOfTruthArrow;
    @NonNull
    public final ConstraintLayout clSourceOfTruthDetails;
    @NonNull
    public final TextView tvSourceOfTruth;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LinearLayout btnYes;
    @NonNull
    public final LinearLayout btnNo;
    @NonNull
    public final TextView tvYesPrice;
    @NonNull
    public final TextView tvNoPrice;

    /**
     * Each lookup runs once, here, so later reads of the fields do no view searching. A layout
     * change that drops or renames an id has to be mirrored in the matching line.
     */
    private EventDetailsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        // The id differs from the field name, so renaming one of them does not rename the other.
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
        this.ivEventImage = ViewBindings.findChildViewById(rootView, R.id.iv_event_image);
        this.tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
        this.tvTrades = ViewBindings.findChildViewById(rootView, R.id.tv_trades);
        this.tvVolume = ViewBindings.findChildViewById(rootView, R.id.tv_volume);
        this.tvDescriptionPreview = ViewBindings.findChildViewById(rootView, R.id.tv_description_preview);
        this.clSourceOfTruth = ViewBindings.findChildViewById(rootView, R.id.cl_source_of_truth);
        this.ivSourceOfTruthArrow = ViewBindings.findChildViewById(rootView, R.id.iv_source_of_truth_arrow);
        this.clSourceOfTruthDetails = ViewBindings.findChildViewById(rootView, R.id.cl_source_of_truth_details);
        this.tvSourceOfTruth = ViewBindings.findChildViewById(rootView, R.id.tv_source_of_truth);
        this.tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        this.viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        this.btnYes = ViewBindings.findChildViewById(rootView, R.id.btn_yes);
        this.btnNo = ViewBindings.findChildViewById(rootView, R.id.btn_no);
        this.tvYesPrice = ViewBindings.findChildViewById(rootView, R.id.tv_yes_price);
        this.tvNoPrice = ViewBindings.findChildViewById(rootView, R.id.tv_no_price);
    }

    /**
     * Returns the stored view rather than searching again, so it is the same object the fields
     * were found in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns the parent rather than the layout's
     * own root, and that parent becomes rootView. With a null parent, the layout root's XML layout
     * params are not applied.
     */
    @NonNull
    public static EventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new EventDetailsBinding(inflater.inflate(R.layout.fragment_event_details, parent, attachToParent));
    }
}
