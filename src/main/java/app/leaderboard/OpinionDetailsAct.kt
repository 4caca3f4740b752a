package app.leaderboard

import com.tornera.fantasy.main.opinion.screens.OpinionTradingActivity

/**
 * The name the live-opinion strip (UpcomingMatchListFrag) uses for the opinion-trading screen of a
 * match; its arguments come from OpinionTradingActivity.Companion.OpinionDetailArgs.
 */
typealias OpinionDetailsAct = OpinionTradingActivity
