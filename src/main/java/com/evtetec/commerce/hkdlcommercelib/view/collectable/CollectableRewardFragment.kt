/*
 * Hosts a Compose reward screen inside a fragment. The navigation arguments give a collectable id
 * and a created date-time, which are handed to a view model. The view model's state flow drives
 * CollectableRewardScreen, and the close callback pops the navigation back stack.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.view.collectable.viewmodel.CollectableRewardViewModel

/**
 * The reward page of a collectible (nav_graph_collectible, opened from the collectible's detail):
 * its badge, title, collected date and how to collect it, with a close button back to the detail.
 */
class CollectableRewardFragment : Fragment() {

    /**
     * Parsed lazily on first access by NavArgsLazy, which reads the Bundle through the provider.
     */
    val args: CollectableRewardFragmentArgs by NavArgsLazy(
        CollectableRewardFragmentArgs::class,
        FragmentArgumentsProvider(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Looked up once, when the view is created, and captured by the close lambda below.
        val navController = findNavController()
        setContent {
            MaterialTheme {
                // viewModel() scopes this to the nearest ViewModelStoreOwner, so the same instance
                // is returned across recompositions.
                val rewardViewModel: CollectableRewardViewModel =
                    viewModel(factory = CollectableRewardViewModel.Factory)
                // Runs on every recomposition of this block, each time with the same two
                // arguments.
                rewardViewModel.setCollectable(args.collectableId, args.createdDatetime)
                // collectAsState subscribes to the state flow, so each new state recomposes the
                // screen.
                CollectableRewardScreen(
                    state = rewardViewModel.collectableRewardState.collectAsState().value,
                    onCloseClick = { navController.popBackStack() }
                )
            }
        }
    }
}
