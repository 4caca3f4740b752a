/*
 * Lists prediction questions with Yes/No prices in a RecyclerView, or one empty-state row whose
 * layout depends on the listing type. The adapter owns an initially empty predictions list.
 * getItemViewType and getItemCount read it to choose between one type-1 row per prediction and a
 * single empty row. onCreateViewHolder inflates and checks the layout for each type.
 * onBindViewHolder fills only prediction rows: it works out which option belongs to the Yes button
 * and which to the No button, formats their prices through formatPrice, and routes taps to
 * onItemClick or, through onOptionTap, to onOptionClick.
 */
package app.bookui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.main.opinion.screens.prediction_listing.PredictionListingType;

import kotlin.Unit;
import app.binding.profile.ContainerHolder;
import profile.PredictionItemBinding;
import errors.UnknownListingTypeException;
import app.functions.BinaryFunction;
import kotlin.jvm.functions.Function1;
import app.main.BaseUrlHolder;

import network.ApiCaller;
import app.image.ImageLoader;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * predictions is created empty in the constructor and is public and mutable, so rows come from
 * whatever code fills that list.
 */
public final class PredictionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<PredictionListingItemDTO, Unit> onItemClick;
    public final BinaryFunction<PredictionListingItemDTO.Option, PredictionListingItemDTO, Unit> onOptionClick;
    public final PredictionListingType predictionListingType;
    public final ArrayList<PredictionListingItemDTO> predictions;

    /**
     * The casts drop the wildcard bounds so the fields can be invoked with the exact DTO types.
     * Generics are erased, so no runtime check happens at these casts.
     */
    @SuppressWarnings("unchecked")
    public PredictionListAdapter(Function1<? super PredictionListingItemDTO, Unit> onItemClick, BinaryFunction<? super PredictionListingItemDTO.Option, ? super PredictionListingItemDTO, Unit> onOptionClick, PredictionListingType predictionListingType) {
        this.onItemClick = (Function1<PredictionListingItemDTO, Unit>) onItemClick;
        this.onOptionClick = (BinaryFunction<PredictionListingItemDTO.Option, PredictionListingItemDTO, Unit>) onOptionClick;
        this.predictionListingType = predictionListingType;
        this.predictions = new ArrayList<>();
    }

    // 1: prediction item, 2: no questions (all), 3: no trades (my trades)
    @Override
    public final int getItemViewType(int position) {
        // With any prediction present, every position is type 1, whatever the listing type.
        ArrayList<PredictionListingItemDTO> arrayList = this.predictions;
        if (!arrayList.isEmpty()) {
            return 1;
        }

        // For an empty list, ALL shows the no-questions layout (2) and MY_TRADES shows the
        // no-trades layout (3).
        switch (this.predictionListingType) {
            case ALL:
            return 2;
            case MY_TRADES:
            return 3;
            default:
            // Any other listing type has no empty layout here, so the adapter throws
            // UnknownListingTypeException.
            throw new UnknownListingTypeException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PredictionItemHolder) {
            PredictionItemHolder predictionItemHolder = (PredictionItemHolder) viewHolder;

            // The view type and the bounds are checked again before indexing, so a bind that
            // arrives after predictions has shrunk leaves the row unchanged instead of throwing.
            if (getItemViewType(position) == 1) {
                ArrayList<PredictionListingItemDTO> arrayList = this.predictions;

                if (!arrayList.isEmpty()) {

                    if (position < arrayList.size()) {
                        PredictionListingItemDTO predictionListingItemDTO = arrayList.get(position);
                        PredictionItemBinding predictionItemBinding = predictionItemHolder.binding;
                        // The count is shown with a fixed suffix, for example 42 becomes "42
                        // Trades".
                        predictionItemBinding.tvTradeCount.setText(predictionListingItemDTO.getTrades() + " Trades");
                        predictionItemBinding.tvPrediction.setText(predictionListingItemDTO.getQuestion());
                        String hint = predictionListingItemDTO.getHint();
                        View clHint = predictionItemBinding.clHint;
                        // A null or empty hint hides the whole hint area (8). Otherwise the area
                        // is shown (0) with the hint text.
                        if (hint == null || hint.length() == 0) {
                            clHint.setVisibility(8);
                        } else {
                            clHint.setVisibility(0);
                            predictionItemBinding.tvEventTipText.setText(predictionListingItemDTO.getHint());
                            predictionItemBinding.tvEventTipText.setSelected(true);
                        }

                        // "Yes" option goes to the yes button, the other one to the no button
                        ObjectRef yesOptionRef = new ObjectRef();
                        ObjectRef noOptionRef = new ObjectRef();
                        List<PredictionListingItemDTO.Option> options = predictionListingItemDTO.getOptions();
                        // With two or more options, only the first two are used. If the first is
                        // "Yes", it is the Yes side and the second is the No side; otherwise the
                        // order is swapped. For example, ["No","Yes"] puts index 1 on Yes and
                        // index 0 on No.
                        if ((options != null ? options.size() : 0) > 1) {
                            List<PredictionListingItemDTO.Option> options1 = predictionListingItemDTO.getOptions();
                            PredictionListingItemDTO.Option firstOption = options1 != null ? options1.get(0) : null;
                            if (Objects.equals(firstOption != null ? firstOption.getOption() : null, "Yes")) {
                                List<PredictionListingItemDTO.Option> options2 = predictionListingItemDTO.getOptions();
                                // requireNonNull throws a NullPointerException if the chosen list
                                // slot holds null.
                                yesOptionRef.element = Objects.requireNonNull(options2 != null ? options2.get(0) : null);
                                List<PredictionListingItemDTO.Option> options3 = predictionListingItemDTO.getOptions();
                                noOptionRef.element = Objects.requireNonNull(options3 != null ? options3.get(1) : null);
                            } else {
                                List<PredictionListingItemDTO.Option> options4 = predictionListingItemDTO.getOptions();
                                yesOptionRef.element = Objects.requireNonNull(options4 != null ? options4.get(1) : null);
                                List<PredictionListingItemDTO.Option> options5 = predictionListingItemDTO.getOptions();
                                noOptionRef.element = Objects.requireNonNull(options5 != null ? options5.get(0) : null);
                            }
                        }


                        Context context = predictionItemBinding.root.getContext();
                        Object[] formatArgs = new Object[1];
                        PredictionListingItemDTO.Option option = (PredictionListingItemDTO.Option) yesOptionRef.element;
                        // A missing option gives a null price, which formatPrice turns into ""
                        // before it is placed in the rs_amount string.
                        formatArgs[0] = formatPrice(option != null ? option.getPrice() : null);
                        predictionItemBinding.tvBidYesAmount.setText(context.getString(R.string.rs_amount, formatArgs));

                        Context context2 = predictionItemBinding.root.getContext();
                        Object[] formatArgs2 = new Object[1];
                        PredictionListingItemDTO.Option option2 = (PredictionListingItemDTO.Option) noOptionRef.element;
                        formatArgs2[0] = formatPrice(option2 != null ? option2.getPrice() : null);
                        predictionItemBinding.tvBidNoAmount.setText(context2.getString(R.string.rs_amount, formatArgs2));
                        // A tap on the card passes the whole prediction to onItemClick. Any tap on
                        // the Yes or No button is handled by that button's own listener below.
                        predictionItemBinding.root.setOnClickListener(v -> onItemClick.invoke(predictionListingItemDTO));

                        // The tap goes through onOptionTap, so a side with no option ignores the
                        // tap instead of invoking onOptionClick with null.
                        predictionItemBinding.btnYes.setOnClickListener(v -> onOptionTap((PredictionListingItemDTO.Option) yesOptionRef.element, predictionListingItemDTO));

                        predictionItemBinding.btnNo.setOnClickListener(v -> onOptionTap((PredictionListingItemDTO.Option) noOptionRef.element, predictionListingItemDTO));

                        CircularImageView circularImageView = predictionItemBinding.ivPredictionImage;

                        // The image path from the DTO is appended to BaseUrlHolder.mediaBaseUrl,
                        // with ic_right_team_placeholder as the placeholder drawable.
                        ImageLoader.loadImage(circularImageView, BaseUrlHolder.mediaBaseUrl + predictionListingItemDTO.getImage(), R.drawable.ic_right_team_placeholder, false, 8);
                    }

                }
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates the no-questions layout; any other non-1 type inflates the no-trades
        // layout.
        if (viewType != 1) {

            int missingId = R.id.iv_no_data;
            if (viewType == 2) {

                View view = ApiCaller.inflate(parent, R.layout.layout_no_questions_founf, parent, false);

                // Both empty layouts are checked for iv_no_data and tv_no_data_text even though
                // the holder keeps only the root, so a layout without either view fails here.
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_no_data) != null) {

                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_no_data_text) != null) {


                        // The no-questions holder passes 1 and the no-trades holder passes 0 as
                        // the second ContainerHolder argument.
                        ContainerHolder containerHolder = new ContainerHolder((LinearLayout) view, 1);
                        return new NoQuestionsHolder(containerHolder);
                    }

                    missingId = R.id.tv_no_data_text;
                }

                // missingId starts at iv_no_data and moves to tv_no_data_text only after the image
                // is found, so the message names the first absent view.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            View view = ApiCaller.inflate(parent, R.layout.layout_no_data_my_trades, parent, false);

            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_no_data) != null) {

                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_no_data_text) != null) {

                    ContainerHolder containerHolder2 = new ContainerHolder((LinearLayout) view, 0);
                    return new NoTradesHolder(containerHolder2);
                }

                missingId = R.id.tv_no_data_text;
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        View view = ApiCaller.inflate(parent, R.layout.list_item_prediction, parent, false);
        // missingId is updated before each lookup, so the single throw at the end reports the
        // first absent view, checked from btn_no through tv_trade_count.
        int missingId = R.id.btn_no;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_no);

        if (linearLayout != null) {
            missingId = R.id.btn_yes;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_yes);

            if (linearLayout2 != null) {
                missingId = R.id.cl_hint;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_hint);

                if (constraintLayout != null) {
                    missingId = R.id.cl_prediction_question_image;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_prediction_question_image);

                    if (constraintLayout2 != null) {
                        missingId = R.id.iv_bulb;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_bulb);

                        if (appCompatImageView != null) {
                            missingId = R.id.iv_prediction_image;
                            CircularImageView circularImageView = (CircularImageView) ViewBindings.findChildViewById(view, R.id.iv_prediction_image);

                            if (circularImageView != null) {
                                missingId = R.id.iv_trade;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_trade);
                                if (imageView != null) {
                                    missingId = R.id.tv_bid_no_amount;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bid_no_amount);

                                    if (textView != null) {
                                        missingId = R.id.tv_bid_yes_amount;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bid_yes_amount);

                                        if (textView2 != null) {
                                            missingId = R.id.tv_event_tip_text;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_event_tip_text);

                                            if (appCompatTextView != null) {
                                                missingId = R.id.tv_prediction;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_prediction);

                                                if (appCompatTextView2 != null) {
                                                    missingId = R.id.tv_trade_count;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_trade_count);
                                                    if (appCompatTextView3 != null) {
                                                        // All the checked views must be present to get here,
                                                        // and the binding receives the root card with ten of
                                                        // them.
                                                        PredictionItemBinding predictionItemBinding = new PredictionItemBinding((MaterialCardView) view, linearLayout, linearLayout2, constraintLayout, circularImageView, textView, textView2, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                                        return new PredictionItemHolder(predictionItemBinding);
                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** A Yes/No tap: with no option at that side (fewer than two came), the tap does nothing. */
    private void onOptionTap(PredictionListingItemDTO.Option option, PredictionListingItemDTO prediction) {
        // The option is null when fewer than two options were sent for this prediction.
        if (option != null) {
            onOptionClick.invoke3(option, prediction);
        }
    }

    // whole prices are shown without a decimal part
    public final String formatPrice(Float f) {
        // Returns "" for null. A whole value drops its fraction, so 5.0f becomes "5", while 5.25f
        // stays "5.25". NaN and infinities fail the whole-number test and keep their Float text.
        boolean isWhole;
        if (f == null) {
            return "";
        }
        if (f.floatValue() % 1 == 0.0f) {
            isWhole = true;
        } else {
            isWhole = false;
        }
        if (isWhole) {
            return String.valueOf((int) f.floatValue());
        }
        return f.toString();
    }

    @Override
    public final int getItemCount() {
        // An empty list still reports one row, so the empty-state layout always has a position.
        return this.predictions.isEmpty() ? 1 : this.predictions.size();
    }

    /**
     * Nothing is bound into the empty-state holders: onBindViewHolder handles only
     * PredictionItemHolder, so these rows show the layout exactly as inflated.
     */
    public final class NoQuestionsHolder extends RecyclerView.ViewHolder {
        public NoQuestionsHolder(ContainerHolder containerHolder) {
            super(containerHolder.container);
        }
    }

    public final class NoTradesHolder extends RecyclerView.ViewHolder {
        public NoTradesHolder(ContainerHolder containerHolder) {
            super(containerHolder.container);
        }
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach its views without looking them up
     * again.
     */
    public final class PredictionItemHolder extends RecyclerView.ViewHolder {
        public final PredictionItemBinding binding;

        public PredictionItemHolder(PredictionItemBinding predictionItemBinding) {
            super(predictionItemBinding.root);
            this.binding = predictionItemBinding;

        }
    }

}
