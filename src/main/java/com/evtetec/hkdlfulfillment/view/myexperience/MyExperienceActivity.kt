/*
 * Hosts a two-screen Compose navigation flow inside one activity: a listing and a transaction
 * detail. createIntent packs an optional transaction id and entry point into extras. onCreate
 * reads them back, sets up the window, and hands both to ExperienceHost. ExperienceHost always
 * starts at the listing route and, when a non-empty id arrived, pushes the detail route once with
 * that id in the path. The detail destination reads the id back from its back-stack arguments and
 * passes it, with the entry point, to the detail screen.
 */
package com.evtetec.hkdlfulfillment.view.myexperience

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.evtetec.wdpro.commons.BaseActivity
import edgetoedge.configureEdgeToEdge
import experiencedetail.ExperienceDetailScreen
import experiencelisting.ListingScreen

class MyExperienceActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context, tnxId: String?, entryPoint: String?): Intent {
            val intent =
                Intent(context, MyExperienceActivity::class.java)
            // transactionId is written even when null, and getStringExtra in onCreate yields null
            // for both a null value and a missing key.
            intent.putExtras(bundleOf("transactionId" to tnxId))
            // The entryPoint extra is added only when non-null, so callers without an entry point
            // leave the key absent.
            entryPoint?.let {
                intent.putExtra("entryPoint", it)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val txnId = intent?.getStringExtra("transactionId")
        val entryPoint = intent?.getStringExtra("entryPoint")

        configureEdgeToEdge(this)
        // Let content extend behind the system bars
        try {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Navigation bar color follows the night mode
            val isDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so other flags in
            // uiMode cannot affect the check; the result is opaque black in night mode and opaque
            // white otherwise.
            window.navigationBarColor = if (isDark) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        } catch (e: Throwable) {
        }

        setContent {
            ExperienceHost(entryPoint, txnId)
        }
    }

    @Composable
    private fun ExperienceHost(
        entryPoint: String?,
        txnId: String?
    ) {
        val navController = rememberNavController()
        // The listing is the start destination, so the detail screen is pushed above it and back
        // returns to the listing.
        NavHost(navController, "SCREEN_NAME_LISTING") { buildNavGraph(navController, entryPoint) }
        val latestTxnId = txnId
        // rememberSaveable keeps this flag across configuration changes and state restoration, so
        // a rotation does not push the detail screen a second time.
        val navigated = rememberSaveable { mutableStateOf(false) }
        // Opens the detail screen once when a transaction id was passed in
        LaunchedEffect(latestTxnId) {
            // A null or empty id leaves the user on the listing; an id of T1 navigates to
            // SCREEN_NAME_DETAIL/T1.
            if (!latestTxnId.isNullOrEmpty() && !navigated.value) {
                navigated.value = true
                navController.navigate("SCREEN_NAME_DETAIL/${latestTxnId}")
            }
        }
    }

    private fun NavGraphBuilder.buildNavGraph(navController: NavHostController, entryPoint: String?) {
        composable(route = "SCREEN_NAME_LISTING") {
            ListingContent(navController, this, it)
        }

        // The braces mark a path argument, so navigating to SCREEN_NAME_DETAIL/T1 sets
        // ARGUMENT_KEY_TXN_ID to T1.
        composable(
            route = "SCREEN_NAME_DETAIL/{ARGUMENT_KEY_TXN_ID}",
            arguments = listOf(navArgument("ARGUMENT_KEY_TXN_ID") { configureTxnIdArgument(this) })
        ) {
            DetailContent(navController, entryPoint, this, it)
        }
    }

    @Composable
    private fun ListingContent(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        ListingScreen(navController)
    }

    private fun configureTxnIdArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }

    @Composable
    private fun DetailContent(
        navController: NavHostController,
        entryPoint: String?,
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The argument is read as a string, matching the StringType set in configureTxnIdArgument;
        // it is null when the entry has no arguments bundle.
        val id = backStackEntry.arguments?.getString("ARGUMENT_KEY_TXN_ID")
        ExperienceDetailScreen(navController, id, entryPoint)
    }
}
