package com.tornera.fantasy.main.dashboard.profile.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.fantasy.sg11.R

class KycVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kyc_verification)

        // Extract the data from the intent
        val extras = intent.extras
        // Null when the intent has no extras; it falls back to false below.
        val exitPostAadhaar = extras?.getBoolean("exitPostAadhaar", false)

        // Get the NavController
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val navController = host.navController

        // Set the graph only on first creation, not when restoring state
        if (savedInstanceState == null) {
            val args = Bundle().apply {
                putBoolean("exitPostAadhaar", exitPostAadhaar ?: false)
            }
            navController.setGraph(R.navigation.kyc_nav_graph, args)
        }
    }
}
