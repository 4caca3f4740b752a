package com.tornera.fantasy.main.opinion.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO

class OpinionTradingActivity : AppCompatActivity() {

    // Flag to prevent double navigation
    var hasNavigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opinion_trading)


        // These extras are copied under the same keys into the start destination's arguments
        // below.
        val matchModel = intent.getSerializableExtra("14") as? MatchModel
        val type = intent.getStringExtra("15") ?: ""

        // Safely retrieve event details from intent
        val eventDetails = intent.getSerializableExtra("EVENT_DETAILS") as? QuestionDetailsDTO

        // Setup Navigation Graph
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val navController: NavController = navHostFragment.navController

        // Runs only on first creation. After recreation the NavController restores its own graph
        // and back stack, and the details screen is not opened again.
        if (savedInstanceState == null) {
            // Build arguments for start destination
            val args = Bundle().apply {
                putSerializable("14", matchModel)
                // type is stored as a String, or an empty string when the extra is missing.
                putSerializable("15", type)
            }

            // Set navigation graph with args
            navController.setGraph(R.navigation.opinion_trading_nav_graph, args)

            // Navigate specific event to details screen
            if (eventDetails != null) {
                val listener = object : NavController.OnDestinationChangedListener {
                    override fun onDestinationChanged(
                        controller: NavController,
                        destination: NavDestination,
                        arguments: Bundle?
                    ) {
                        // The listener fires at once for the current destination and again on
                        // every later change. The flag and the removal together make this navigate
                        // run only once.
                        if (destination.id == R.id.predictionListFragment && !hasNavigated) {
                            // remove listener
                            controller.removeOnDestinationChangedListener(this)
                            hasNavigated = true

                            controller.navigate(
                                R.id.action_predictionListFragment_to_eventDetailsFragment,
                                bundleOf("eventDetails" to eventDetails)
                            )
                        }
                    }
                }

                // The listener is also called right away for the current destination, if any
                navController.addOnDestinationChangedListener(listener)
            }

        }
    }

    companion object {
        /** The arguments a match's opinion screen starts with: the match under "14". */
        object OpinionDetailArgs {
            fun buildDefaultArgumentsWithMatchForResult(match: MatchModel): Bundle = bundleOf("14" to match)
        }
    }
}
