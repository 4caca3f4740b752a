/*
 * Binds a list of match models to card rows in a RecyclerView that uses a single row layout.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills it from the model at
 * that position. For each row, the bind step sets the card width from the item count, fills the
 * team names and flags, and routes taps to the supplied callback. It then shows the live icon or
 * the countdown block according to the match status.
 */
package app.match2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load
import app.main.BaseUrlHolder
import app.analytics.AnalyticsHelper
import com.fantasy.sg11.R
import com.fantasy.sg11.databinding.RowLiveOpinionMatchItemBinding
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel

class MatchListAdapter(matchList : ArrayList<MatchModel>, val clickListener : (MatchModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * This is the same list object that was passed in, not a copy, so changes made to it show only
     * after the adapter is notified.
     */
    val matches = matchList


    class MatchViewHolder(val binding: RowLiveOpinionMatchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        return MatchViewHolder(RowLiveOpinionMatchItemBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast holds because onCreateViewHolder only ever builds MatchViewHolder.
        val vh = holder as MatchViewHolder
        val cr = vh.itemView
        val params = cr.layoutParams as RecyclerView.LayoutParams
        // A single card spans the whole width; several cards keep a fixed width
        if (itemCount == 1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            params.width = cr.resources.getDimensionPixelSize(R.dimen.max_card_width)
        }

        // The width is reassigned on every bind, so a recycled card never keeps a width picked for
        // an earlier item count.
        cr.layoutParams = params

                val model = matches[position]

                val binding = vh.binding

                binding.tvMatchDesc.text = model.seasonName
                binding.ivLeftTeamFlag.load(BaseUrlHolder.mediaBaseUrl + model.teamA?.teamImage, placeholderDrawable = R.drawable.ic_left_team_placeholder)

                // Missing teams fall back to empty text, so a recycled row does not keep names
                // from its previous match.
                binding.tvTeam1Name.text = model.teamA?.teamShortName ?: ""
                binding.tvTeam1FullName.text = model.teamA?.teamName ?: ""

                binding.ivRightTeamFlag.load(BaseUrlHolder.mediaBaseUrl + model.teamB?.teamImage, placeholderDrawable = R.drawable.ic_left_team_placeholder)
                binding.tvTeam2Name.text = model.teamB?.teamShortName ?: ""
                binding.tvTeam2FullName.text = model.teamB?.teamName ?: ""

                // The listener is replaced on each bind and captures this position's model, so a
                // recycled row reports the match it currently shows.
                binding.opRoot.setOnClickListener {
                    clickListener.invoke(model)
                }

                // Other statuses hide both the live icon and the countdown.
                if (model.matchStatus == MatchStatus.Live) {
                    binding.ivLiveMatch.visibility = View.VISIBLE
                    binding.llUpcomingMatchCountdown.visibility = View.GONE
                } else if (model.matchStatus == MatchStatus.Upcoming) {
                    binding.ivLiveMatch.visibility = View.GONE
                    binding.llUpcomingMatchCountdown.visibility = View.VISIBLE
                    model.matchStartTime?.let { mDate ->
                        binding.tvTimeLeft.startCountDown(mDate, true)
                        // The start time is parsed with the first pattern and shown with the
                        // hour-minute pattern.
                        binding.tvTime.text = AnalyticsHelper.toIstTime(
                            mDate,
                            "MMMM dd, yyyy hh:mm:ss a",
                            "hh:mm a",
                            binding.root.context
                        )
                    }
                } else {
                    binding.ivLiveMatch.visibility = View.GONE
                    binding.llUpcomingMatchCountdown.visibility = View.GONE
                }

        }

    /**
     * This size also decides the width in onBindViewHolder: a count of 1 gives a full-width card.
     */
    override fun getItemCount(): Int = matches.size
    }
