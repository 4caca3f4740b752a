package app.matchdetails

import app.fantasy.fragments.CompletedPredictionsFragment
import app.fantasy.fragments.OngoingPredictionsFragment
import app.opinion.OpinionPresenter
import app.opinion.viewmodel.MatchPortfolioViewModel
import app.opinion.viewmodel.MatchPortfolioViewModel2

// What MatchDetailFragment.onRefresh reads to refetch the open predictions tab (BaseFragment2
// already has a member named viewModel, so the tab's view model is portfolioViewModel here).

/** The ongoing tab's view model (its lazy delegate). */
val OngoingPredictionsFragment.portfolioViewModel: MatchPortfolioViewModel2
    get() = `viewModel12$delegate`.value as MatchPortfolioViewModel2

/** The completed tab's view model (its lazy delegate). */
val CompletedPredictionsFragment.portfolioViewModel: MatchPortfolioViewModel
    get() = `viewModel11$delegate`.value as MatchPortfolioViewModel

val MatchPortfolioViewModel2.presenter: OpinionPresenter get() = realtimeClient
val MatchPortfolioViewModel2.contestId: String get() = matchId
val MatchPortfolioViewModel.presenter: OpinionPresenter get() = refresher
val MatchPortfolioViewModel.contestId: String get() = matchId

/** Reloads the match's prediction portfolio with the given status ("L" or "CMP"). */
fun OpinionPresenter.fetchQuestions(matchId: String, status: String, caller: Class<*>) =
    loadPredictionPortfolio(matchId, status, caller)
