/*
 * Binds one shared row layout for both kinds of strip item, choosing per position whether the row
 * shows the banner image or the opinion question. Only one view type is used, so the same holder
 * can serve either kind.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.home.response.BannerEventRes
import com.tornera.fantasy.api.model.home.response.EventBannerResponseType

/**
 * The home event-banner strip: a banner shows its image, an opinion event its question. A tap
 * goes to [listener] with the banner's data or the question.
 */
class BannerEventAdapter(
    private val items: List<BannerEventRes.Result>,
    @JvmField val listener: BannerActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps no view references, so each bind looks its views up by id.
     */
    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_event_banner, parent, false))

    /**
     * Rows are recycled, so each branch sets both views' visibility and replaces the click
     * listener. This resets a row that last showed the other kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_event_banner)
        val question = holder.itemView.findViewById<TextView>(R.id.tv_event_question)
        /**
         * Read once into a local, so the lambda below captures a value already checked for null.
         */
        val event = item.eventData
        /**
         * An OPINION_EVENT item whose eventData is null falls through to the banner branch.
         */
        if (item.eventBannerType == EventBannerResponseType.OPINION_EVENT && event != null) {
            image.visibility = View.GONE
            question.visibility = View.VISIBLE
            question.text = event.question
            holder.itemView.setOnClickListener { listener.onQuestionClick(event) }
        } else {
            question.visibility = View.GONE
            image.visibility = View.VISIBLE
            // A null or blank sImage shows the placeholder. The image is cached and drawn
            // centre-cropped with 10dp corners.
            ImageLoader.load(image, item.bannerData?.sImage, R.drawable.ic_placeholder, false, 10)
            // A tap on a row without bannerData does nothing.
            holder.itemView.setOnClickListener { item.bannerData?.let { listener.onBannerSelected(it) } }
        }
    }

    override fun getItemCount(): Int = items.size
}
