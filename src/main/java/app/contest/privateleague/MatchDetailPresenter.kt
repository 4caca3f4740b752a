/*
 * Runs the match detail screen's network requests and turns each response into a callback on the
 * view. Each fetch method builds a call from the ApiClient's match detail module and enqueues it
 * through ApiCaller with a request code. onSuccess switches on that code, casts the response to
 * its model and forwards it to the matching view method, while onError passes the code and message
 * to onStatus. Two requests are chained: a code 47 response stores player stats and enqueues the
 * teams request under 30, and a code 107 response stores them and enqueues expert teams under 106.
 * Both later branches rebuild teams from the stored playerStats, and promoCode and expertParams
 * are read when those follow-up calls are built.
 */
package app.contest.privateleague

import app.api.ApiClient
import app.api.ResponseCallback
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.base2.BaseFragment2
import app.callbacks.MatchDetailCallbacks
import retrofit2.Call
import com.google.gson.JsonObject
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.ExpertsTeams
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResExpertTeams
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel
import com.tornera.fantasy.api.model.match_details.response.ResCreateTeam
import com.tornera.fantasy.api.model.match_details.response.ResHeadToHeadStats
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague
import com.tornera.fantasy.api.model.match_details.response.ResJoinedMatchPlayers
import com.tornera.fantasy.api.model.match_details.response.ResMatchDetail
import com.tornera.fantasy.api.model.match_details.response.ResMatchInfo
import com.tornera.fantasy.api.model.match_details.response.ResMyTeams
import com.tornera.fantasy.api.model.match_details.response.ResPlayerInfo
import com.tornera.fantasy.api.model.match_details.response.ResPlayerScore
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats
import com.tornera.fantasy.api.model.match_details.response.ResSeasonPoints
import com.tornera.fantasy.api.model.match_details.response.ResTeamContestCount
import com.tornera.fantasy.api.model.match_details.response.ResTeamPlayers
import com.tornera.fantasy.api.model.match_details.response.ResVenueStats
import network.ApiCaller
import app.util.FormatUtils

/**
 * Acts as the ResponseCallback for every call it enqueues, so all results for this view arrive in
 * onSuccess or onError keyed by request code.
 */
class MatchDetailPresenter(val matchDetailView: MatchDetailCallbacks) : ResponseCallback<Any>
{

 /**
  * Set by loadMyTeams and sent with the follow-up calls in branches 47 and 107, with null sent as
  * an empty string.
  */
 var promoCode : String? = null
 /**
  * Lookup table for team building in branches 30 and 106. If it is null when they run, every find
  * returns null, so each team ends with an empty player list and a total of 0.0.
  */
 var playerStats : ResPlayerStats? = null
 /**
  * Read only in branch 107: null selects the plain expert teams call, otherwise its values choose
  * between the boolean-body and string-body calls.
  */
 var expertParams : Map<String, Any>? = null

 val apiService: ApiClient
  get()
  {
   // Resolved again on every access. BaseFragment2 is tested before BaseFragment, and any view
   // that is neither is cast to BaseActivity, which throws ClassCastException for other types.
   return when (matchDetailView)
   {
    is BaseFragment2 -> matchDetailView.cacheManager
    is BaseFragment -> matchDetailView.sessionStore.value as ApiClient
    else -> (matchDetailView as BaseActivity).sessionManager
   }
  }

 // The names the screens use for the view and the ApiClient when they enqueue their own calls
 // with this presenter as the callback.
 @JvmField val callback: MatchDetailCallbacks = matchDetailView
 @JvmField val view: MatchDetailCallbacks = matchDetailView
 val apiClient: ApiClient get() = apiService
 val repository: ApiClient get() = apiService
 val component: ApiClient get() = apiService

 // The names ContestListFragment uses (as "ContestsViewModel").
 fun getJoinedLeagues(clazz: Class<*>, matchId: String) = fetchJoinedLeagueIds(clazz, matchId)

 /**
  * The matchId argument is passed as loadMyTeams's promoCode, so it becomes the value sent with
  * the teams request in branch 47.
  */
 fun getMyTeams(gameCategory: String, matchId: String?, clazz: Class<*>) = loadMyTeams(gameCategory, matchId, clazz)

 /**
  * Lets a screen enqueue its own call with this presenter as callback, so the response comes back
  * through onSuccess under the screen's request code.
  */
 fun enqueueCall(requestCode: Int, call: Call<*>, clazz: Class<*>, callToTrack: Call<*>)
 {
  ApiCaller.enqueue(this, requestCode, call, clazz, callToTrack)
 }

 /**
  * First step of a two-request chain: the promo code is stored before player stats are requested
  * under 47, because the 47 branch reads it when it enqueues the teams call.
  */
 fun loadMyTeams(gameCategory: String , promoCode : String? , clazz: Class<*> )
 {
  this.promoCode = promoCode
  apiService.fetchPlayerStats(47, this, clazz , promoCode)
 }

 fun fetchJoinedLeagueIds(clazz: Class<*>, matchId: String)
 {
  val call = apiService.getServices().getMatchDetailModule()!!.getJoinedLeagueIds(matchId)
  // Code 89 routes the result to onJoinedLeague.
  ApiCaller.enqueue(this, 89, call, clazz, call)
 }

 fun fetchPlayerStats(clazz: Class<*>, matchId: String)
 {
  // Code 51 forwards the stats to onPlayerStats without storing them in playerStats, so they do
  // not feed team building.
  apiService.fetchPlayerStats(51, this, matchDetailView::class.java, matchId)
 }


 fun fetchTeamPlayers(clazz: Class<*>, matchId: String)
 {
  val call = apiService.getServices().getMatchDetailModule()!!.getTeamPlayers(matchId)
  // Code 65 calls setCaptainVC on the response before it reaches onTeamPlayers.
  ApiCaller.enqueue(this, 65, call, matchDetailView::class.java, call)
 }


 fun fetchMatchInfo(clazz: Class<*>, matchId: String)
 {
  val call = apiService.getServices().getMatchDetailModule()!!.getMatchInfo(matchId)
  ApiCaller.enqueue(this, 62, call, clazz, call)
 }


 fun fetchTeamContestCount(clazz: Class<*>, matchId: String)
 {
  val call = apiService.getServices().getMatchDetailModule()!!.getMyTeamContestCount(matchId)
  ApiCaller.enqueue(this, 61, call, clazz, call)
 }

 fun fetchContestDetail(userContestId: String, systemContestId: Int, clazz: Class<*>)
 {
  val call = apiService.getServices().getMatchDetailModule()!!.getContestDetail(userContestId, systemContestId)
  ApiCaller.enqueue(this, 99, call, clazz, call)
 }

 fun fetchSelectedMatchPlayers(clazz: Class<*>, matchId: String)
 {
  val call = apiService.getServices().getMatchDetailModule()!!.getSelectedMatchPlayerIDs(matchId)
  ApiCaller.enqueue(this, 93, call, clazz, call)
 }

 /**
  * The body has one of four shapes, depending on whether teamId is empty and sPromo is null. For
  * example, no teams and no promo send only iMatchLeagueId, while two team ids plus a promo send
  * all three keys. The response arrives under code 32.
  */
 fun joinLeague(iMatchLeagueId: String, teamId: List<String>, sPromo: String?, clazz: Class<*>)
 {
  val apiClient = apiService
  val call = apiClient.getServices().getMatchDetailModule()!!.joinLeague(if (teamId.isEmpty()) {
   if (sPromo != null) apiClient.buildJsonBody(
    "iMatchLeagueId", iMatchLeagueId,
    "sPromo", sPromo
   )
   else apiClient.buildJsonBody("iMatchLeagueId", iMatchLeagueId)
  } else {
   if (sPromo != null) apiClient.buildJsonBody(
    "iMatchLeagueId",
    iMatchLeagueId,
    "aUserTeamId",
    teamId,
    "sPromo",
    sPromo
   )
   else apiClient.buildJsonBody("iMatchLeagueId", iMatchLeagueId, "aUserTeamId", teamId)
  })
  ApiCaller.enqueue(this, 32, call, clazz, call)
 }

 /**
  * Each cast uses as, so a response of another type throws ClassCastException. A code with no
  * branch is ignored because this when has no else.
  */
 override fun onSuccess(requestCode: Int, extra: Int, responseModel: Any)
 {

  when (requestCode)
  {
   31 -> matchDetailView.onMatchDetail(responseModel as ResMatchDetail)

   32 -> matchDetailView.onJoinLeague(responseModel as ResJoinLeague)

   33 -> matchDetailView.onTeamCreated(responseModel as ResCreateTeam)

   28 -> matchDetailView.onMatchDetailLoaded(responseModel as ResMatchDetail)

   51 ->
   {
    matchDetailView.onPlayerStats(responseModel as ResPlayerStats)
   }

   61 ->
   {
    // The !! throws if the response carries no teamContestCount.
    val intentMatchModel = (responseModel as ResTeamContestCount).teamContestCount!!
    matchDetailView.onContestCount(intentMatchModel)
   }

   62 ->
   {
    val matchInfo = (responseModel as ResMatchInfo).matchInfo!!
    matchDetailView.onMatch(matchInfo)
   }

   63 ->
   {
    matchDetailView.onLeaderboard(responseModel as ResLeaderboard)
   }

   64 ->
   {
    matchDetailView.onLeaderboardList(responseModel as ResLeaderboard)
   }

   76 ->
   {
    // Codes 76, 77 and 87 act only on a JsonObject; any other response type is dropped without a
    // callback.
    if (responseModel is JsonObject)
     matchDetailView.onPlayerScore(FormatUtils.fromJson(ResPlayerScore::class.java, responseModel))
   }

   77 ->
   {
    if (responseModel is JsonObject)
    {
     val responseModel_: JsonObject = responseModel
     matchDetailView.onJsonPayload(responseModel_)
    }
   }

   87 ->
   {
    if (responseModel is JsonObject)
    {
     matchDetailView.onJsonResult(responseModel)
    }
   }

   37 ->
   {
    val fcs = responseModel as BaseResponse
    matchDetailView.onGenericError(fcs)
   }

   34 -> matchDetailView.onGenericResult(responseModel as BaseResponse)

   // player stats loaded: keep them and request the user's teams
   47 ->
   {
    playerStats = responseModel as ResPlayerStats
    // Chained from loadMyTeams. The result comes back under code 30, where the stats just stored
    // are used to fill each team.
    val call = apiService.getServices().getMatchDetailModule()!!.getMyTeams(promoCode ?: "")
    ApiCaller.enqueue(this, 30, call, MatchDetailPresenter::class.java, call)
   }

   30 ->
   {
    // Converts each returned team into a MyTeamModel. Player ids not found in playerStats are
    // skipped, so playerList can be shorter than the team's id list.
    val aTeams = responseModel as ResMyTeams
    val resTeamlist = ResMyTeam()
    resTeamlist.teamList = arrayListOf()
    aTeams.data?.forEach { it ->
     val aPlayersList = it.getPlayerIdList()
     val captainId = it.getICaptainId()
     val vcCaptainId = it.getIViceCaptainId()
     val resTeamitem = MyTeamModel()
     resTeamitem.teamId = it.getTeamId()
     resTeamitem.userTeamId = it.getTeamId()
     resTeamitem.userId = it.getUserId()
     resTeamitem.matchId = it.getMatchId()
     resTeamitem.teamName = it.getTeamName()
     resTeamitem.playerList = ArrayList()
     resTeamitem.aBackupPlayers = it.getABackupPlayers()
     aPlayersList?.forEach { it ->
      //add player to team
      val player = playerStats?.data?.players?.find { item -> item.playerId == it }?.copy()
      // The captain flags and multiplied points are set on the object returned by copy(), not on
      // the entry found in playerStats.
      player?.let { item1 ->
       val newPlayer = item1
       // Captain is matched first, so if captainId and vcCaptainId are equal only the doubling
       // applies. For example, 40 points become 80 as captain or 60 as vice captain.
       when (newPlayer.playerId)
       {
        captainId ->
        {
         newPlayer.captain = 1
         newPlayer.scoredPoints = newPlayer.scoredPoints?.times(2.0)
        }
        vcCaptainId ->
        {
         newPlayer.viceCaptain = 1
         newPlayer.scoredPoints = newPlayer.scoredPoints?.times(1.5)
        }
       }
       resTeamitem.playerList!!.add(newPlayer)
      }
     }
     // + scored points
     var points: Double = 0.0
     // Sums the multiplied points, counting null as 0. For example, a captain with 40, a vice
     // captain with 20 and a plain player with 10 give 80 + 30 + 10 = 120.0.
     resTeamitem.playerList!!.forEach { item -> points += (item.scoredPoints ?: 0.0) }
     resTeamitem.totalPoints = points
     resTeamlist.teamList!!.add(resTeamitem)
    }
    matchDetailView.onMyTeam(resTeamlist)
   }

   65 ->
   {
    val playerIds = responseModel as ResTeamPlayers
    playerIds.setCaptainVC()
    matchDetailView.onTeamPlayers(playerIds)
   }

   93 ->
   {
    val myTeamsList = responseModel as ResJoinedMatchPlayers
    matchDetailView.onJoinedMatchPlayers(myTeamsList)
   }

   94 ->
   {
    matchDetailView.onJoinedPlayersList(responseModel as ResJoinedMatchPlayers)
   }


   89 ->
   {
    matchDetailView.onJoinedLeague(responseModel as ResJoinedLeague)
   }

   891 ->
   {
    matchDetailView.onSingleJoinedLeague(responseModel as ResSingleJoinedLeague)
   }

   106 ->
   {
    val userTeams = responseModel as ResExpertTeams
    val expertList = ExpertTeam()
    expertList.expertsTeamsList = arrayListOf()

    // The first pass creates one ExpertsTeams per expert in response order, so the index used in
    // the second pass finds the entry for the same expert.
    userTeams.data?.expertsTeamsList?.forEach {
     val expertItem  = ExpertsTeams()
     expertItem.sName = it?.expertProfileData?.sName ?: ""
     expertList.expertsTeamsList?.add(expertItem)
    }

    userTeams.data?.expertsTeamsList?.forEachIndexed { index , item ->
     val expertItem = expertList.expertsTeamsList!!.get(index)
     val teamList = arrayListOf<MyTeamModel>()

     expertItem?.sName = item?.expertProfileData?.sName ?: ""

     val itemData = item?.data
     if (itemData != null)
     {
      // Each expert's teams are built with the same lookup, multiplier and total rules as branch
      // 30, plus picked count and type.
      for (index in itemData){

       val aPlayersList = index.getPlayerIdList()
       val captainId = index.getICaptainId()
       val vcCaptainId = index.getIViceCaptainId()
       val resTeamitem = MyTeamModel()
       resTeamitem.teamId = index.getTeamId()
       resTeamitem.userTeamId = index.getTeamId()
       resTeamitem.userId = index.getUserId()
       resTeamitem.matchId = index.getMatchId()
       resTeamitem.teamName = index.getTeamName()
       resTeamitem.nPickedCount = index.getNPickedCount()
       resTeamitem.lType = index.getLType()
       resTeamitem.aBackupPlayers = index.getABackupPlayers()
       resTeamitem.playerList = ArrayList()

       aPlayersList?.forEach { it ->
        //add player to team
        val player = playerStats?.data?.players?.find { item -> item.playerId == it }?.copy()

        player?.let { item1 ->

         val newPlayer = item1

         when (newPlayer.playerId)
         {
          captainId ->
          {
           newPlayer.captain = 1
           newPlayer.scoredPoints = newPlayer.scoredPoints?.times(2.0)
          }
          vcCaptainId ->
          {
           newPlayer.viceCaptain = 1
           newPlayer.scoredPoints = newPlayer.scoredPoints?.times(1.5)
          }
         }

         resTeamitem.playerList!!.add(newPlayer)
        }
       }

       // + scored points
       var points: Double = 0.0
       resTeamitem.playerList!!.forEach { item -> points += (item.scoredPoints ?: 0.0) }
       resTeamitem.totalPoints = points
       teamList.add(resTeamitem);
      }
     }

     // Runs only when expertItem and its teamList are non-null; this branch never assigns
     // teamList.
     expertItem?.teamList?.addAll(teamList)

    }

    matchDetailView.onExpertTeam(expertList)
   }

   107 ->
   {
    // Replaces the stored stats before the expert teams call, so branch 106 builds teams from this
    // response.
    playerStats = responseModel as ResPlayerStats

    val call = if (expertParams == null)
    {
     apiService.getServices().getMatchDetailModule()!!.getExpertTeams(promoCode ?: "")
    }
    else
    {
     // If any value is the Boolean true or false, every value is sent as a Boolean, and a value
     // whose text is not "true" becomes false. For example, a to true and b to "x" gives a true
     // and b false. Otherwise every value is sent as its toString, so a to 5 gives a "5".
     if (expertParams?.values?.contains(true) == true || expertParams?.values?.contains(false) == true)
     {
      val bodyParams = LinkedHashMap<String , Boolean>()
      for ((key, value) in expertParams!!)
      {
       bodyParams[key] = value.toString() == "true"
      }
      apiService.getServices().getMatchDetailModule()!!.getExpertTeamsParamsBoolean(promoCode ?: "", bodyParams)
     }
     else
     {

      val bodyParams = LinkedHashMap<String , String>()
      for ((key, value) in expertParams!!)
      {
       bodyParams[key] = value.toString()
      }
      apiService.getServices().getMatchDetailModule()!!.getExpertTeamsParamsSting(promoCode ?: "", bodyParams)
     }
    }

    // The expert teams result comes back under 106 and is built against the playerStats stored
    // above.
    ApiCaller.enqueue(this, 106, call, MatchDetailPresenter::class.java, call)
   }

   115 -> matchDetailView.onExpertFilters(responseModel as ResExpertFilters)

   99 -> matchDetailView.onContestDetail(responseModel as ResContestDetailModel)
   108 -> {
    // The response is cast but not used; onEmpty receives no data.
    val fcs = responseModel as BaseResponse

    matchDetailView.onEmpty()
   }

   111 -> matchDetailView.onGenericSuccess(responseModel as BaseResponse)

   60 -> matchDetailView.onPlayerInfo(responseModel as ResPlayerInfo)

   112 -> matchDetailView.onVenueStats(responseModel as ResVenueStats)

   86 -> {
    matchDetailView.onSeasonPoints(responseModel as ResSeasonPoints)
   }

   113 -> {
    matchDetailView.onHeadToHead(responseModel as ResHeadToHeadStats)
   }

   114 -> {
    matchDetailView.onRecentResults(responseModel as ResRecentResultsStats)
   }


  }

 }

 fun fetchVenueStats(matchId: String) {
  val call = apiService.getServices().getMatchDetailModule()!!.getVenueStats(matchId)
  // The venue, head-to-head and recent results fetches pass the view's class rather than a
  // caller-supplied one, and their results come back under 112, 113 and 114.
  ApiCaller.enqueue(this, 112, call , matchDetailView::class.java , call)
 }

 fun fetchHeadToHead(matchId: String) {
  val call = apiService.getServices().getMatchDetailModule()!!.getHeadToHeadStats(matchId)
  ApiCaller.enqueue(this, 113, call , matchDetailView::class.java , call)
 }

 fun fetchRecentResults(matchId: String) {
  val call = apiService.getServices().getMatchDetailModule()!!.getRecentResultsStats(matchId)
  ApiCaller.enqueue(this, 114, call , matchDetailView::class.java , call)
 }

 override fun onError(responseError: ResponseError, requestCode: Int, extra: Int)
 {
  // A null message becomes an empty string, so onStatus always receives text along with the
  // original request code and extra.
  val message = responseError.message ?: ""
  matchDetailView.onStatus(requestCode, extra, message)
 }
}
