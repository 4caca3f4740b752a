/*
 * Runs one of six unrelated jobs, chosen by the integer id, with its two inputs passed as untyped
 * objects and cast inside the matching branch. A caller must pair each id with inputs of exactly
 * the types that branch casts to, or the cast throws ClassCastException when the job runs.
 * Branches 1 to 4 change views or bind camera use cases, so they need the main thread. Runs share
 * no state: the three constructor values are only read.
 */
package app.tasks

import android.graphics.Color
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.d0_2
import androidx.camera.core.impl.t0_2
import androidx.camera.core.impl.u0_2
import androidx.camera.core.s0_2
import androidx.camera.view.PreviewView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.profile.activity.CustomCameraActivity
import `in`.juspay.hypersdk.safe.JuspayWebView
import `in`.juspay.services.HyperServices
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Future
import appupdate.AppUpdateDialog
import app.util.ComparatorUtils
import experiments.ExperimentException
import experiments.ExperimentInfo
import app.util.FormatUtils
import app.analytics.AnalyticsHelper

/**
 * first and second hold the job's inputs in the order its branch casts them, and id selects the
 * branch; nothing checks that they match until run() executes.
 */
class TaskRunnable(
  val first: Any?,
  val second: Any?,
  val id: Int
) : Runnable {

    public override fun run() {

        // Any id other than 0 to 5 falls to the else branch, so an unknown id is read as a
        // HyperServices/JSONObject pair rather than ignored.
        when (id) {

            // Here second must be the HTML String and first the web view; both are handed
            // unchanged to the static call on the web view class.
            5 -> {
                val htmlContents = second as String
                val webView = first as JuspayWebView
                JuspayWebView.a(htmlContents, webView)
            }

            // Builds an ExperimentInfo from six payload values; the fourth is read as epoch
            // milliseconds for the Date.
            0 -> {
                val headlessMessaging = first as HeadlessMessaging
                val payload = second as ExperimentPayload
                // An ExperimentException from the registry check, validation or registration is
                // logged and the experiment is skipped; any other exception is not caught here.
                try {
                    FormatUtils.logInfo("Updating active experiment: " + payload.toString())
                    val experimentRegistry = headlessMessaging.experimentRegistry
                    val triggerExperiment = ExperimentInfo(payload.w(), payload.B(), payload.z(), Date(payload.x()),
                        payload.A(), payload.y())
                    experimentRegistry.checkAvailable()
                    // Validation sees the full map including triggerEvent, while the registered
                    // entry is rebuilt from a second map with that key removed.
                    ExperimentInfo.validate(triggerExperiment.toMap())
                    val arrayList = ArrayList<ExperimentInfo>()
                    val experimentMap = triggerExperiment.toMap()
                    experimentMap.remove("triggerEvent")
                    arrayList.add(ExperimentInfo.fromMap(experimentMap))
                    experimentRegistry.addExperiments(arrayList)
                } catch (e: ExperimentException) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }

            // first may be null and is indexed by tab position; second must be the team-creation
            // activity that owns the tab layout and view pager.
            1 -> {
                val selectedPlayers = first as ArrayList<PlayerRoleModel>?
                val createTeamActivity = second as CreateTeamsAct

                if (selectedPlayers != null && selectedPlayers.isNotEmpty() ) {

                    // Each pass reads only the selected tab, so the list needs at least
                    // selectedTabPosition + 1 entries. Example: selected tab 2 whose entry has
                    // count 4 sets that tab's text to "(4)" and filterMode to 4.
                    for (i in 0 until createTeamActivity.findViewById<CustomViewPager>(R.id.vp_create_team).childCount) {
                        val tabView = createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team)
                            .getTabAt(createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition)
                            ?.e

                        val playerCount = tabView?.findViewById<MaterialTextView>(R.id.tv_player_count)
                        playerCount?.text = "(" +
                        selectedPlayers[createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount + ")"

                        // Tab positions 0 to 3 map to four different activity fields; any higher
                        // position updates only the tab text.
                        when (createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition) {
                            0 -> createTeamActivity.firstRoleCount = selectedPlayers[createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount
                            1 -> createTeamActivity.sortOrder = selectedPlayers[createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount
                            2 -> createTeamActivity.filterMode = selectedPlayers[createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount
                            3 -> createTeamActivity.lastPosition = selectedPlayers[createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount
                        }

                        // Logs the text view reference, which is null when the tab has no custom
                        // view.
                        FormatUtils.logDebug("PlayerCount: $playerCount")
                    }
                }

                // Show every tab's selected player count as "(n)"
                for (i in 0 until createTeamActivity.findViewById<CustomViewPager>(R.id.vp_create_team).childCount) {
                    val childView = createTeamActivity.findViewById<CustomViewPager>(R.id.vp_create_team).getChildAt(i)
                    // Tab i is paired with pager child i; getTabAt returns null past the last tab,
                    // which leaves that position untouched.
                    val tabView = createTeamActivity.findViewById<TabLayout>(R.id.tab_create_team).getTabAt(i)?.e
                    val playerCount = tabView?.findViewById<MaterialTextView>(R.id.tv_player_count)
                    // A tab with no matching list entry, or a null list, keeps its current text.
                    selectedPlayers?.getOrNull(i)?.let { playerCount?.text = "(${it.totalSelectedPlayerCount})" }
                }

            }

            // Cross-fade: viewOut disappears at once, while viewIn is set to alpha 0 before it
            // becomes visible so it does not show at full opacity, then fades in over 600 ms.
            2 -> {
                val viewOut = first as View
                val viewIn = second as View

                viewOut.visibility = View.GONE
                viewIn.alpha = 0f
                viewIn.visibility = View.VISIBLE
                viewIn.animate().alpha(1f).setDuration(600L).start()
            }

            3 -> {
                val cameraProviderFuture: Future<*> = first as com.google.common.util.concurrent.c_2<*>
                val customCameraActivity = second as CustomCameraActivity

                // get() blocks until the provider future completes; its exceptions are thrown
                // outside the binding try block below.
                val cameraProvider = cameraProviderFuture.get() as androidx.camera.lifecycle.b_2

                // Preview use case with target aspect ratio 1
                val previewBuilder = s0_2.c_2()
                val previewAspectRatioOption = androidx.camera.core.impl.g0.e
                val previewOptions = previewBuilder.a
                previewOptions.C(previewAspectRatioOption, 1)
                // Reading an unset option throws IllegalArgumentException, which becomes null
                // here. Since the ratio was just set, the throw below depends only on whether a
                // target resolution option is also present.
                val previewAspectRatio = try {
                    previewOptions.a(previewAspectRatioOption)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (previewAspectRatio != null) {
                    val previewResolution = try {
                        previewOptions.a(androidx.camera.core.impl.g0.g)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (previewResolution != null) {
                        throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                    }
                }
                // Whether a processor option is present decides the pixel format written below.
                val previewProcessor = try {
                    previewOptions.a(u0_2.x)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // 35 = YUV_420_888, 34 = PRIVATE
                if (previewProcessor != null) {
                    previewOptions.C(androidx.camera.core.impl.f0_2.a_5, 35)
                } else {
                    previewOptions.C(androidx.camera.core.impl.f0_2.a_5, 34)
                }
                // The preview is built from the options only after the ratio and format checks
                // have passed.
                val preview = s0_2(u0_2(t0_2.y(previewOptions)))

                // Attach the preview view as the surface provider
                val previewView = customCameraActivity.findViewById<PreviewView>(R.id.previewView)
                // Both main-thread checks run before the preview's surface provider and executor
                // fields are written.
                AnalyticsHelper.checkMainThread()
                previewView.removeAllViews()
                val surfaceProvider = androidx.camera.view.f(previewView)
                val surfaceExecutor = s0_2.p
                AnalyticsHelper.checkMainThread()
                preview.j = surfaceProvider
                preview.k = surfaceExecutor
                preview.j()
                val pendingSurfaceRequest = preview.l
                // A pending surface request is delivered once with the provider and executor pair
                // and then cleared, so it is not delivered a second time.
                if (pendingSurfaceRequest != null) {
                    pendingSurfaceRequest.a(Pair(preview.j, preview.k))
                    preview.l = null
                } else if (preview.m != null) {
                    preview.b = preview.s(preview.e(), preview.e as u0_2, preview.m).a()
                }
                val surfaceDeferrable = preview.n
                if (surfaceDeferrable != null) {
                    surfaceDeferrable.a()
                }
                preview.k()

                // Image capture use case with target aspect ratio 1
                val captureBuilder = d0_2.f()
                val captureAspectRatioOption = androidx.camera.core.impl.g0.e
                val captureOptions = captureBuilder.a
                captureOptions.C(captureAspectRatioOption, 1)
                val captureAspectRatio = try {
                    captureOptions.a(captureAspectRatioOption)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (captureAspectRatio != null) {
                    val captureResolution = try {
                        captureOptions.a(androidx.camera.core.impl.g0.g)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (captureResolution != null) {
                        throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                    }
                }
                // An explicit buffer format is used only when no capture processor is set;
                // checkArgument fails otherwise. Without one, the processor's presence picks the
                // format.
                val bufferFormat = try {
                    captureOptions.a(androidx.camera.core.impl.d0_2.A)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (bufferFormat != null) {
                    val captureProcessor = try {
                        captureOptions.a(androidx.camera.core.impl.d0_2.z)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    ComparatorUtils.checkArgument("Cannot set buffer format with CaptureProcessor defined.", captureProcessor == null)
                    captureOptions.C(androidx.camera.core.impl.f0_2.a_5, bufferFormat)
                } else {
                    val captureProcessor = try {
                        captureOptions.a(androidx.camera.core.impl.d0_2.z)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    // 35 = YUV_420_888, 256 = JPEG
                    if (captureProcessor != null) {
                        captureOptions.C(androidx.camera.core.impl.f0_2.a_5, 35)
                    } else {
                        captureOptions.C(androidx.camera.core.impl.f0_2.a_5, 256)
                    }
                }
                // The capture use case is stored on the activity, and that same instance is bound
                // below.
                customCameraActivity.imageCapture = d0_2(androidx.camera.core.impl.d0_2(t0_2.y(captureOptions)))

                // The back camera is always selected; no front or fallback camera is tried.
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // An exception from either provider call is logged with tag CustomCamera and not
                // rethrown; imageCapture stays assigned even when binding fails.
                try {
                    cameraProvider.b()
                    cameraProvider.a(customCameraActivity, cameraSelector, preview, customCameraActivity.imageCapture)
                } catch (e: Exception) {
                    Log.e("CustomCamera", "Use case binding failed", e)
                }
            }

            // The dialog's root view must sit in a CoordinatorLayout whose params hold a
            // BottomSheetBehavior, or the casts throw.
            4 -> {
                val appUpdateDialog = first as AppUpdateDialog
                val bottomSheet = second as View
                val layoutParams = (appUpdateDialog.view?.parent as View).layoutParams
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).a as BottomSheetBehavior<View>
                // The peek height comes from the dialog view's measured height, which is 0 if the
                // view has not been measured yet, and then the sheet is expanded.
                behavior.l(appUpdateDialog.requireView().measuredHeight)
                behavior.m(BottomSheetBehavior.STATE_EXPANDED)

                (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
            }

            else -> {
                // Reached by id 4's successor values and any other unmatched id; first must be
                // HyperServices and second the JSONObject passed with it.
                HyperServices.b(first as HyperServices, second as JSONObject)
            }
        }
    }


}
