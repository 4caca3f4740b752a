/*
 * Shows a list of question-and-answer rows in a RecyclerView, where tapping a row or its arrow
 * toggles that row's answer and collapses every other row. The adapter keeps the caller's list
 * itself rather than a copy, and the open or closed state lives on each item through
 * setExpandable. The view holder's click handler rewrites that state across the whole list and
 * calls notifyDataSetChanged. onBindViewHolder then reads the state back to show or hide the
 * answer text.
 */
package app.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.more.response.ResComplaintFaq;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter {
    public final ArrayList<ResComplaintFaq> faqs;
    public final LayoutInflater inflater;

    public FaqAdapter(Context context, ArrayList<ResComplaintFaq>  faqs) {
        // Throws at once if the list is null. The quoted name is only the label used in the error
        // message.
        Intrinsics.checkNotNullParameter(faqs, "complainFaqList");
        this.faqs = faqs;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
    }

    /**
     * Listens on both the arrow icon and the whole row container, so either tap takes the same
     * toggle path.
     */
    public final class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FaqViewHolder(View view) {
            super(view);
            ((AppCompatImageView) view.findViewById(R.id.iv_arrow)).setOnClickListener(this);
            ((ConstraintLayout) view.findViewById(R.id.cl_faq_row)).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            boolean z = true;
            // Does nothing while the holder has no adapter position (-1) or when its layout
            // position is past the end of the list.
            if (getAdapterPosition() != -1 && FaqAdapter.this.faqs.size() > getLayoutPosition()) {
                Integer num = null;
                if (view != null) {
                    num = Integer.valueOf(view.getId());
                }
                // Only the arrow or the row container may go on. A null view, or any other id,
                // leaves z false.
                if (!((num != null && num.intValue() == R.id.iv_arrow)) && (num == null || num.intValue() != R.id.cl_faq_row)) {
                    z = false;
                }
                if (z) {
                    int size = FaqAdapter.this.faqs.size();
                    // Keeps at most one item open. The tapped item flips: true becomes false, and
                    // false or null becomes true. Every other item is set to false.
                    for (int i = 0; i < size; i++) {
                        if (i == getAdapterPosition()) {
                            FaqAdapter.this.faqs.get(getAdapterPosition()).setExpandable(!Intrinsics.areEqual(((ResComplaintFaq) FaqAdapter.this.faqs.get(getAdapterPosition())).isExpandable(), Boolean.TRUE));
                        } else {
                            FaqAdapter.this.faqs.get(i).setExpandable(false);
                        }
                    }
                    // Redraws every row, because rows other than the tapped one may have just
                    // collapsed.
                    FaqAdapter.this.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = this.inflater.inflate(R.layout.row_complaint_faq, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026laint_faq, parent, false)");
        return new FaqViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FaqViewHolder faqViewHolder = (FaqViewHolder) viewHolder;
        Object obj = faqs.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "complainFaqList[position]");
        ResComplaintFaq complaintsFaq = (ResComplaintFaq) obj;
        View view = faqViewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_question)).setText(complaintsFaq.getQuestion());
        ((TextView) view.findViewById(R.id.tv_ans)).setText(complaintsFaq.getAnswer());
        // A null expandable flag counts as collapsed, so the answer is hidden.
        if (Intrinsics.areEqual(complaintsFaq.isExpandable(), Boolean.TRUE)) {
            ((TextView) view.findViewById(R.id.tv_ans)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.tv_ans)).setVisibility(View.GONE);
        }
        // Stops RecyclerView from putting this holder's view back in its pool for reuse at other
        // positions.
        faqViewHolder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }
}
