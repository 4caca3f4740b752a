package app.matchdetails

/**
 * The contest list's "create team" action, run after the rules pop-up: MatchClickHandler, which opens
 * team creation for the match under request 111.
 */
typealias PrivateLeagueCreateTeamAction = MatchClickHandler
