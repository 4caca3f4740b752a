/*
 * Runs the home screen of the fantasy app. init puts a root HomeContainerFrag into R.id.container,
 * sends incoming dynamic or deep links to PrivateLeagueAct, registers for push topics and sets up
 * a two-press exit on back. On each resume, if the build has the location feature and
 * notificationsPermitted is set, it checks location permission, reads a GPS fix and
 * reverse-geocodes it off the main thread, then shows a dialog when the address is outside India
 * or in one of the listed states. fetchCurrentLocation, onLocationChanged and onPause share
 * locationManager and lastLocation. Of the MatchDetailsListener callbacks, only onMatch has a
 * body.
 */
package com.tornera.fantasy.main.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.fantasy.sg11.BuildConfig
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.singular.sdk.Singular
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel
import com.tornera.fantasy.api.model.match_details.response.ResCreateTeam
import com.tornera.fantasy.api.model.match_details.response.ResHeadToHeadStats
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague
import com.tornera.fantasy.api.model.match_details.response.ResJoinedMatchPlayers
import com.tornera.fantasy.api.model.match_details.response.ResMatchDetail
import com.tornera.fantasy.api.model.match_details.response.ResPlayerInfo
import com.tornera.fantasy.api.model.match_details.response.ResPlayerScore
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats
import com.tornera.fantasy.api.model.match_details.response.ResSeasonPoints
import com.tornera.fantasy.api.model.match_details.response.ResTeamPlayers
import com.tornera.fantasy.api.model.match_details.response.ResVenueStats
import app.base2.BaseActivity as BaseAct
import app.base2.BaseFragment2 as BaseFrag
import app.callbacks2.HomeContainerFragment as HomeContainerFrag
import app.home.HomePresenter
import app.notify.TaskCompleteHandler
import com.tornera.fantasy.helper.AppUpdateHelper
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct

import app.leaderboard.HomeFragment as HomeGamesFrag
import app.callbacks.MatchDetailCallbacks as MatchDetailsListener
import app.analytics.logEvent
import navigation.FragmentNavigator
import permission.PermissionUtils as PermissionHelper
import app.lanvalor.UdapSync as DataSyncService
import tracking.SessionTracker
import app.util.AppUtils

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

class HomeAct : BaseAct(),
    MatchDetailsListener, LocationListener {
    /**
     * getSessionId returns this value, so the session id is always "HomeAct".
     */
    private val screenTag = "HomeAct"

    /**
     * Bound to this activity. It opens the screen named by an "open_fragment" extra, both in init
     * and in onNewIntent.
     */
    private val fragmentNavigator = FragmentNavigator(this)

    /**
     * fetchCurrentLocation sets this only when GPS is on. Until then every removeUpdates call uses
     * ?. and does nothing.
     */
    private var locationManager: LocationManager? = null
    /**
     * Set only when a fix passes the region check, and only if it is still null, so it keeps the
     * first accepted fix. Nothing in this class clears it.
     */
    private var lastLocation: Location? = null
    /**
     * Gates the location check in onResume. It turns true when notification permission is already
     * granted, when the API level needs no runtime grant, or after any permission result arrives.
     */
    private var notificationsPermitted = false
    /**
     * Starts true. The first back press shows the exit toast and clears it, and nothing here sets
     * it back to true.
     */
    private var backPressArmed = true
    /**
     * Koin resolves this on first use. init calls sync(true) on it only when the network check
     * passes.
     */
    private val featureService: DataSyncService by inject()
    /**
     * Kept so the back lambda can switch its own callback on and off. It is assigned right after
     * addCallback, before any back press can reach the lambda.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Built on first access and passed to HomePresenter when contestViewModel is first read.
     */
    private val dashboardViewModel by lazy { HomeEmptyCallbacks() }
    /**
     * Holds a Lazy, not the presenter, so Java callers reach the presenter through its value. The
     * presenter is built the first time that value is read.
     */
    @JvmField val contestViewModel = lazy { HomePresenter(dashboardViewModel) }

    override fun getLayoutResId(): Int = R.layout.act_home

    /**
     * These listener callbacks are required by MatchDetailsListener and do nothing on this screen.
     */
    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}
    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}
    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}
    override fun onLeaderboardList(response: ResLeaderboard) {}
    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}

    /**
     * Runs the setup in order: show the home host, handle any link in the launch intent, wire the
     * observers and the back handler, settle notification permission, then sync, open any named
     * fragment and register topics.
     */
    override fun init() {
        SessionTracker.start()

        // Marked as root before it is shown. onBackPressed later finds it through the container id
        // to switch its tabs.
        val homeFragment: BaseFrag = HomeContainerFrag()
        homeFragment.setRootFragment(true)
        showFragment(homeFragment, R.id.container, false, false, null, false, false)
        // Handles only the intent that started the activity. Intents that arrive later go through
        // onNewIntent.
        handleDynamicLink(intent)

        // Observed with this activity as the lifecycle owner. Only DOWNLOAD_ERROR shows the
        // dialog, and every other status is ignored.
        AppUpdateHelper.updateStatus.observe(this) { status ->
            when (status) {
                AppUpdateHelper.UpdateStatus.DOWNLOAD_ERROR -> {
                    AlertDialog.Builder(this, R.style.DialogLogout)
                        .setTitle("Update Error")
                        .setMessage("Failed to update app, please try again.")
                        .setCancelable(false)
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()
                }

                else -> {}
            }
        }

        // Once signed in, the device's push token is sent (subscribe-push-token) and the broadcast
        // topics are subscribed.
        featureFlags.visible.observe(this) {
            // Each time visible emits while the user is logged in, the token request and the three
            // topic subscriptions run again.
            if (configRepository.isLoggedIn()) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCompleteHandler(this, 1))
                FirebaseMessaging.getInstance().subscribeToTopic("All")
                FirebaseMessaging.getInstance().subscribeToTopic("Android")
                FirebaseMessaging.getInstance().subscribeToTopic("Sticky")
            }
        }

        // The first press shows a toast and stays on screen, and the second press is passed on to
        // onBackPressed.
        val callback = onBackPressedDispatcher.addCallback {
            if (backPressArmed) {
                Toast.makeText(
                    this@HomeAct,
                    getString(R.string.please_press_back_again_to_exit_the_app),
                    Toast.LENGTH_SHORT
                ).show()
                backPressArmed = false
                backCallback?.isEnabled = true
            } else {
                // Disabled before onBackPressed runs, because that path can reach
                // super.onBackPressed, which sends the press back to the dispatcher. An enabled
                // callback would catch that press and run this lambda again.
                backCallback?.isEnabled = false
                onBackPressed()
            }
        }
        backCallback = callback
        // Explicitly enabled, so the first back press always reaches the toast branch.
        callback.isEnabled = true


        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationsPermitted = true
        } else {
            // From API 33 on, posting notifications needs a runtime grant. Request code 33 comes
            // back through onRequestPermissionsResult, which does not check the code.
            if (Build.VERSION.SDK_INT > 32) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    33
                )
            } else {
                // Below API 33 no runtime grant exists, so the flag is set directly and the next
                // onResume can go on to the location check.
                notificationsPermitted = true
            }
        }

        // When offline, sync is skipped, and nothing in this class tries it again later.
        if (networkChecker.isConnected()) {
            featureService.sync(true)
        }

        // Read from the launch intent. Only a non-null value is passed to the navigator, along
        // with this activity's class.
        val openFragment = intent.getStringExtra("open_fragment")
        if (openFragment != null) {
                fragmentNavigator.openFragment(HomeAct::class.java, openFragment)
        }

        // Subscribed on every init, whether or not the user is logged in.
        FirebaseMessaging.getInstance().subscribeToTopic("Idle")

        // The custom user id is set only when both the user and its id are non-null.
        configRepository.user?.id?.let { Singular.setCustomUserId(it) }
    }

    public override fun onResume() {
        super.onResume()
        // Permission results arrive before onResume. So on a first start on API 33+, the location
        // check waits until the notification prompt has been answered.
        if (BuildConfig.HAS_FEATURE_LOCATION && notificationsPermitted) {
            checkLocationPermission()
        }
    }

    public override fun onPause() {
        // GPS updates are dropped while the screen is not in front; onResume registers them again.
        locationManager?.removeUpdates(this)
        super.onPause()
    }

    /**
     * If Firebase resolves a link, that link is used. If it finds none or the lookup fails, the
     * intent's own data is used, so plain deep links follow the same path.
     */
    fun handleDynamicLink(intent: Intent) {
        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        task.addOnSuccessListener(this) { linkData ->
            handleDeepLink(linkData?.link ?: intent.data)
        }
        task.addOnFailureListener(this) {
            handleDeepLink(intent.data)
        }
    }

    /**
     * Acts only when sportsType, matchId and code are all present. A null uri or any missing
     * parameter does nothing apart from the log line.
     */
    fun handleDeepLink(uri: Uri?) {
        AppUtils.log("DynamicLink, handleIntent, LinkData= $uri")
        val sportsType = uri?.getQueryParameter("sportsType")
        val matchId = uri?.getQueryParameter("matchId")
        val code = uri?.getQueryParameter("code")
        if (sportsType != null && matchId != null && code != null) {
            AppUtils.log("DynamicLink, Game name= $sportsType, Match ID= $matchId, Invitation Code= $code")
            val leaguesBundle = Bundle()
            // PrivateLeagueAct is launched with these keys. Both serializable slots are null, and
            // the boolean slot is true.
            leaguesBundle.putSerializable("14", null)
            leaguesBundle.putString("15", sportsType)
            leaguesBundle.putSerializable("18", null)
            leaguesBundle.putString("54", matchId)
            leaguesBundle.putString("55", code)
            leaguesBundle.putBoolean("92", true)

            launchActivity(PrivateLeagueAct::class.java, leaguesBundle)
            // Clears the link from the activity's own intent, so a later read of that intent does
            // not match the same link again.
            intent.data = null
            intent = intent
        }
    }

    /**
     * The link is handled before super. The "open_fragment" extra is read from the new intent, not
     * from getIntent.
     */
    public override fun onNewIntent(intent: Intent) {
        handleDynamicLink(intent)
        super.onNewIntent(intent)
        val openFragment = intent.getStringExtra("open_fragment")
        if (openFragment != null) {
                fragmentNavigator.openFragment(HomeAct::class.java, openFragment)
        }
    }

    /**
     * Runs for both the notification request (33) and the location request (1101). In either case
     * notificationsPermitted ends up true, so the next onResume runs checkLocationPermission
     * again.
     */
    public override fun onRequestPermissionsResult(i: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        val z = ContextCompat.checkSelfPermission(
            baseContext,
            "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED
        notificationsPermitted = z
        notificationsPermitted = true
    }

    /**
     * Status and provider changes are ignored. Only new fixes are handled.
     */
    override fun onStatus(i: Int, i2: Int, s: String?) {}
    override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

    /**
     * Called by LocationManager for registered updates, or directly from fetchCurrentLocation with
     * the last known fix. A finishing or destroyed activity skips all of the work.
     */
    override fun onLocationChanged(loc: Location) {
        if (!isFinishing && !isDestroyed) {
            // Geocoder.getFromLocation can block on network I/O, so the lookup runs on the IO
            // dispatcher, and the dialogs switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val geocoder = Geocoder(this@HomeAct, Locale.getDefault())
                try {
                    // Asks for at most one result, so only the first address decides the outcome.
                    val addresses = geocoder.getFromLocation(
                        loc.latitude,
                        loc.longitude,
                        1
                    ) as List<Address>
                    if (!addresses.isEmpty()) {
                        // Both values are typed as non-null String. If the address has no admin
                        // area or country name, this throws and ends up in the catch block, which
                        // shows the retry dialog.
                        val adminArea: String = addresses[0].adminArea
                        val countryName: String = addresses[0].countryName
                        // The comparison ignores case, so "india" or "INDIA" also pass.
                        if (countryName.equals("India", true)) {
                            // Eight admin areas are rejected. For example, "Tamil Nadu" leads to
                            // the restricted dialog, while "Karnataka" is accepted.
                            if (!adminArea.equals("Assam", true) && !adminArea.equals(
                                    "Nagaland",
                                    true
                                ) && !adminArea.equals("Odisha", true) && !adminArea.equals(
                                    "Sikkim",
                                    true
                                ) &&
                                !adminArea.equals("Telangana", true) && !adminArea.equals(
                                    "Andhra Pradesh",
                                    true
                                ) && !adminArea.equals("Tamil Nadu", true) &&
                                !adminArea.equals("Meghalaya", true)
                            ) {
                                // An accepted fix stops further updates, and lastLocation keeps
                                // only the first accepted fix.
                                locationManager?.removeUpdates(this@HomeAct)
                                if (lastLocation == null) {
                                    lastLocation = loc
                                }
                            } else {
                                // Dialogs need the main thread. The dialog cannot be cancelled,
                                // and its OK button only dismisses it.
                                withContext(Dispatchers.Main) {
                                    AlertDialog.Builder(this@HomeAct, R.style.DialogLogout)
                                        .setTitle("Location not supported!")
                                        .setMessage("Sorry, it appears that your current location is restricted due to regulatory reasons.")
                                        .setCancelable(false)
                                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                        .create().apply {
                                            setOnShowListener {
                                                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                                    ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                                                )
                                                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                                    ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                                                )
                                            }
                                            show()
                                        }
                                }
                            }
                        } else {
                            // Any country other than India gets this dialog, whatever the admin
                            // area is.
                            withContext(Dispatchers.Main) {
                                AlertDialog.Builder(this@HomeAct, R.style.DialogLogout)
                                    .setTitle("Location not supported!")
                                    .setMessage("Sorry, but it appears that you are currently located outside of India.")
                                    .setCancelable(false)
                                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                    .create().apply {
                                        setOnShowListener {
                                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                                ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                                            )
                                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                                ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                                            )
                                        }
                                        show()
                                    }
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            // Toasts need a Looper thread, so this runs on the main dispatcher
                            Toast.makeText(this@HomeAct, "Could not verify your location.", Toast.LENGTH_SHORT)
                                .show()
                            // An empty result list shows the retry dialog and logs the "else"
                            // branch as an event.
                            showLocationErrorDialog()
                            logEvent(this@HomeAct, Screen.HOME.label, "onLocationChanged", "else", "")
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the lookup or in reading the fields shows the retry dialog on
                    // Main. The event with the exception message is then logged from the IO
                    // thread.
                    withContext(Dispatchers.Main) {
                        showLocationErrorDialog()
                    }
                    logEvent(
                        this@HomeAct,
                        Screen.HOME.label,
                        "onLocationChanged",
                        "catch",
                        e.message.toString()
                    )
                }
                // Every outcome unregisters updates here, so each resume or retry starts one new
                // location attempt.
                locationManager?.removeUpdates(this@HomeAct)
            }
        }
    }

    /**
     * Retry runs checkLocationPermission again, so the prompt repeats until a fix is read or the
     * user leaves.
     */
    fun showLocationErrorDialog() {
        AlertDialog.Builder(this, R.style.DialogLogout)
            .setTitle("Location Error")
            .setMessage("Failed to retrieve location, please try again!")
            .setCancelable(false)
            .setPositiveButton("Retry") { dialog, _ ->
                dialog.dismiss()
                checkLocationPermission()
            }
            .create().apply {
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                    )
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                    )
                }
                show()
            }
    }

    /**
     * Either fine or coarse permission is enough to go on to fetchCurrentLocation.
     */
    fun checkLocationPermission() {
        if (PermissionHelper.hasPermissions(
                this,
                arrayOf("android.permission.ACCESS_FINE_LOCATION")
            ) || PermissionHelper.hasPermissions(
                this,
                arrayOf("android.permission.ACCESS_COARSE_LOCATION")
            )
        ) {
            fetchCurrentLocation()
        } else {
            // A true rationale means the user denied the permission before, so this branch offers
            // the app settings screen. A false rationale covers a first request and a permanent
            // denial, and those go to the direct request below.
            if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || shouldShowRequestPermissionRationale(
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                AlertDialog.Builder(this@HomeAct, R.style.DialogLogout)
                    .setTitle("Permission Alert!!")
                    .setMessage("Location permission is required.\nGo to application settings and grant location permission to access application features.\n\nThis app is restricted in some area. This app collects location to enable location verification. We do not transmits/syncs/stores your location data.")
                    .setCancelable(false)
                    .setPositiveButton("Settings") { dialog, _ ->
                        dialog.dismiss()
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    .setNegativeButton("Go Back") { dialog, _ -> dialog.dismiss() }
                    .create().apply {
                        setOnShowListener {
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                            )
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                            )
                        }
                        show()
                    }
            } else {
                AlertDialog.Builder(this@HomeAct, R.style.DialogLogout)
                    .setTitle("Permission Alert!!")
                    .setMessage("Location permission is required.\n\nThis app is restricted in some area. This app collects your location to enable location verification. We do not transmits/syncs/stores your location data.")
                    .setCancelable(false)
                    .setPositiveButton("Grant") { dialog, _ ->
                        dialog.dismiss()
                        // Requests only fine location, with code 1101. The result reaches
                        // onRequestPermissionsResult, and the next onResume checks again.
                        ActivityCompat.requestPermissions(
                            this@HomeAct,
                            arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                            1101
                        )
                    }
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .create().apply {
                        setOnShowListener {
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                            )
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                            )
                        }
                        show()
                    }
            }
        }
    }

    /**
     * Requires GPS to be on. If it is off, the user is sent to the location settings instead of
     * waiting for a fix.
     */
    fun fetchCurrentLocation() {
        if (AppUtils.isGpsEnabled(this)) {
            val manager = this.getSystemService(
                "location"
            ) as LocationManager
            locationManager = manager
            try {
                val location =
                    manager.getLastKnownLocation("gps")
                if (location != null) {
                    onLocationChanged(location)
                } else {
                    // Without a cached fix, updates are requested at most every 120000 ms (two
                    // minutes) and 10 m. They arrive on the calling thread's looper.
                    locationManager?.requestLocationUpdates(
                        "gps",
                        120000L,
                        10.0f,
                        this,
                        Looper.myLooper()
                    )
                }
            } catch (e: Exception) {
                // For example, when only coarse permission is granted, reading the "gps" provider
                // throws SecurityException. That ends here with a toast, the retry dialog and a
                // logged event.
                Toast.makeText(this, "Could not retrieve your location.", Toast.LENGTH_SHORT)
                    .show()
                showLocationErrorDialog()
                val screenName = Screen.HOME.label
                logEvent(
                    this,
                    screenName,
                    "getCurrentAddress",
                    "catch",
                    e.message.toString()
                )
            }
        } else {
            // GPS is off. Grant opens the location source settings screen, and Go Back only
            // dismisses the dialog.
            AlertDialog.Builder(this@HomeAct, R.style.DialogLogout)
                .setTitle("Enable GPS")
                .setMessage("You must enable gps for accessing this app.\n\nThis app is restricted in some area. This app collects your location to enable location verification. We do not transmits/syncs/stores your location data.")
                .setCancelable(false)
                .setPositiveButton("Grant") { dialog, _ ->
                    dialog.dismiss()
                    startActivity(
                        Intent("android.settings.LOCATION_SOURCE_SETTINGS").addFlags(
                            268435456
                        )
                    )
                }
                .setNegativeButton("Go Back") { dialog, _ -> dialog.dismiss() }
                .create().apply {
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                        )
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(this@HomeAct, R.color.colorOrange)
                        )
                    }
                    show()
                }
        }
    }

    /**
     * On the home host, a press on any tab other than the first selects the first tab, and only a
     * press on the first tab goes on to super. When another fragment fills the container, the
     * press does nothing.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.container) is HomeContainerFrag) {
                val f = supportFragmentManager.findFragmentById(R.id.container) as HomeContainerFrag
                if (f.tabLayout?.selectedTabPosition == 0) {
                    super.onBackPressed()
                } else {
                    f.tabLayout?.getTabAt(0)?.select()
                }
            }
        }

    override fun onJsonResult(response: JsonObject) {}
    override fun onJsonPayload(pointSystem: JsonObject) {}

    override fun onEmpty() {}
    override fun onGenericSuccess(switchTeamResponse: BaseResponse) {}
    override fun onGenericError(addBackUpResponse: BaseResponse) {}
    override fun onGenericResult(editTeamResponse: BaseResponse) {}

    override fun onLeaderboard(response: ResLeaderboard) {}
    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}
    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {}
    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}
    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}
    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}
    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}
    override fun onMyTeam(team: ResMyTeam?) {}
    override fun onTeamPlayers(response: ResTeamPlayers) {}
    override fun onPlayerScore(resScore: ResPlayerScore) {}
    override fun onExpertFilters(filters: ResExpertFilters?) {}
    override fun onExpertTeam(team: ExpertTeam?) {}
    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}
    override fun onSeasonPoints(response: ResSeasonPoints) {}
    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}
    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}
    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {}

    override fun onContestCount(count: TeamContestCount?) {}
    /**
     * The sport is always passed as "CRICKET", whatever the model holds.
     */
    override fun onMatch(model: MatchModel?) {
        launchActivity(MatchDetailAct::class.java, MatchDetailAct.buildArguments(model, "CRICKET", null, false, null))
    }

    /**
     * Returns null, so this activity supplies no default screen tag.
     */
    override fun getDefaultScreenTag(): String? {
        return null
    }

    override fun getSessionId(): String {
        return screenTag
    }

    /**
     * Selects the first tab of the [HomeContainerFrag] and then tab [index] of
     * the games fragment shown in it. Does nothing if the home host is not added.
     */
    fun selectHomeTab(index: Int) {
        // Looked up by the class's simple name as the tag. A null result or another type leaves
        // every tab as it is.
        val f = supportFragmentManager.findFragmentByTag(HomeContainerFrag::class.java.simpleName)
        if (f != null && f is HomeContainerFrag) {
            // The flag is true only while the first home tab is being selected.
            f.isTabSwitching = true
            f.requireView().findViewById<TabLayout>(R.id.tab_layout_home).getTabAt(0)?.select()
            f.isTabSwitching = false
            // The first entry of tabItems is cast to a Triple, and its first part is the fragment
            // shown in that tab.
            val firstTab = f.tabItems.first() as Triple<BaseFrag, Int, Int>
            val tabFragment = firstTab.first
            if (tabFragment is HomeGamesFrag) {
                // An index outside the tab range makes getTabAt return null, so nothing is
                // selected. requireView throws if that fragment has no view yet.
                tabFragment.requireView().findViewById<TabLayout>(R.id.tab_lt_home_games).getTabAt(index)?.select()
            }
        }
    }

    companion object {
        /**
         * gameCategories gives null when this has no value or the value is not a JSON array.
         * Elements that are not objects are dropped, so [{...}, 5] yields one object.
         */
        @JvmField
        val sharedState = MutableLiveData<JsonElement>()

        /** The active sports of sharedState, each with its sKey and bOpinion flag. */
        @JvmStatic
        val gameCategories: List<JsonObject>?
            get() = sharedState.value?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }

        /** The same list under the name the contest list reads. */
        @JvmStatic
        val sportsConfig: List<JsonObject>?
            get() = gameCategories
    }
}
