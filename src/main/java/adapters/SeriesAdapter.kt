package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries

/**
 * Rows of the series leaderboard list (current or recently completed series): image, name, first
 * prize and info. The list is the screen's own, refilled in place. A tap on a row hands the series
 * and its position to [onSeriesClick] (false: the row itself was tapped).
 */
class SeriesAdapter(
    private val context: Context,
    private val seriesList: List<LeaderboardSeries>,
    private val onSeriesClick: (LeaderboardSeries, Int, Boolean) -> Unit
) : RecyclerView.Adapter<SeriesAdapter.SeriesHolder>() {

    class SeriesHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_series)
        val name: TextView = view.findViewById(R.id.tv_series_name)
        val firstPrize: TextView = view.findViewById(R.id.tv_first_prize)
        val info: TextView = view.findViewById(R.id.tv_series_info)
    }

    override fun getItemCount(): Int = seriesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesHolder =
        SeriesHolder(LayoutInflater.from(context).inflate(R.layout.row_leaderboard_series, parent, false))

    override fun onBindViewHolder(holder: SeriesHolder, position: Int) {
        val series = seriesList[position]
        ImageLoader.load(holder.image, series.image)
        holder.name.text = series.name
        holder.firstPrize.text = context.getString(R.string.leaderboard_first_prize, series.first_prize ?: "")
        holder.info.text = series.sInfo
        holder.itemView.setOnClickListener { onSeriesClick(series, holder.adapterPosition, false) }
    }
}
