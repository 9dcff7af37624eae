/*
 * Shows the detail page for one collectable section, with its background image, localized labels,
 * action buttons and a three-column grid of badges. Tapping a badge opens the reward screen for
 * that badge. The section comes in as a navigation argument and is passed to the view model. Three
 * flows from the view model are collected while the view exists and are drawn into the binding:
 * the item, the loading state and the success state. Scrolling swaps the floating back button for
 * the toolbar and bottom bar. The action buttons open the section's link directly when the user is
 * logged in, and otherwise go through a sign-in dialog whose chosen item waits in the view model's
 * pendingModel.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCollectableDetailFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.features.collectable.adapter.CollectableDetailBadgeAdapter
import com.evtetec.commerce.hkdlcommercelib.features.collectable.dialog.CollectableSignInDialogFragment
import com.evtetec.commerce.hkdlcommercelib.features.collectable.dialog.CollectableSignInDialogFragmentListener
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel.CollectableDetailViewModel
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.ma.support.core.extensions.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CollectableDetailFragment :
    HKDLBaseFragment<CommerceCollectableDetailFragmentBinding>() {
    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val collectableDetailViewModel: CollectableDetailViewModel by viewModels { CollectableDetailViewModel.Factory }
    /**
     * The model argument is nullable; when it is absent, no item reaches the view model and no
     * pull-to-refresh listener is set.
     */
    private val args: CollectableDetailFragmentArgs by navArgs()
    /**
     * Built when the fragment is constructed, but findNavController only runs on a tap. The tapped
     * badge's collectableId and createdDateTime become the reward screen's arguments.
     */
    private val collectableAdapter =
        CollectableDetailBadgeAdapter { model ->
            findNavController().navigate(
                CollectableDetailFragmentDirections.actionCollectableDetailFragmentToCollectableRewardFragment(
                    model.collectableId,
                    model.createdDateTime,
                ),
            )
        }

    /**
     * Sets the static texts and the grid first, then launches the collectors, and calls
     * fetchIfReady last, after the collectors are launched.
     */
    override fun CommerceCollectableDetailFragmentBinding.onViewCreated() {
        binding.buttonBottom.text = localize("collectible_detail.action_button.text")
        binding.buttonPlay.text = localize("collectible_detail.action_button.text")
        binding.textViewMemories.text = localize("collectible_detail.collectible_list.title.text")
        binding.textViewCompletion.text = localize("collectible_detail.collectible_list.progress.text")
        // Badges are laid out three per row.
        binding.recyclerViewBadge.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerViewBadge.adapter = collectableAdapter
        binding.recyclerViewBadge.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Keeps whatever left, top and right offsets the rect already holds and sets an 8
                // dp gap under every cell.
                outRect.set(outRect.left, outRect.top, outRect.right, 8.dp)
            }
        })
        handleScroll()
        // With no model there is nothing to refresh, so the refresh listener is set only inside
        // this block.
        args.model?.let {
            collectableDetailViewModel.setCollectableListItem(it)
            refresher.setOnRefreshListener {
                collectableDetailViewModel.fetch(requireContext())
            }
        }
        // Collectors run in the view lifecycle scope, so they stop when the view is destroyed.
        // collectLatest cancels a handler that is still running when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // A null item is ignored. Each non-null item rebinds the page and replaces the
                // click listeners, so they always act on the latest section.
                collectableDetailViewModel.collectableListItem.collectLatest { collectableListItem ->
                    collectableListItem?.let { section ->
                        binding.section = section
                        binding.toolBar.setNavbarType(NavbarType.Back(section.title))
                        // Reset to hidden on every emission; only the next scroll change in
                        // handleScroll can show it again.
                        binding.toolBar.visibility = View.GONE
                        loadImage(section.detailImageUrl, binding.imageViewBackground)
                        binding.imageViewBack.setOnClickListener {
                            findNavController().popBackStack()
                        }
                        binding.buttonPlay.setOnClickListener {
                            goToExperience(section)
                        }
                        binding.buttonBottom.setOnClickListener {
                            goToExperience(section)
                        }
                        // Replaces the adapter's whole badge list with the section's collectables.
                        collectableAdapter.collectables = section.collectables
                    }
                }
            }
            launch {
                collectableDetailViewModel.loading.collectLatest { isLoading ->
                    binding.refresher.isRefreshing = isLoading
                }
            }
            launch {
                // Only false is handled. consumeFailedState is called after the dialog request,
                // even when there is no activity and so no dialog.
                collectableDetailViewModel.succeed.collectLatest { succeed ->
                    if (!succeed) {
                        activity?.let { context ->
                            HKDLCoreApiErrorHelper.showErrorDialog(
                                context,
                                context.localize("RUNTIME_EXCEPTION"),
                            )
                        }
                        collectableDetailViewModel.consumeFailedState()
                    }
                }
            }
        }
        collectableDetailViewModel.fetchIfReady(this@CollectableDetailFragment)
    }

    /**
     * A blank link does nothing. A logged-in user goes straight to the link, and anyone else gets
     * the sign-in dialog first.
     */
    private fun goToExperience(model: CollectableListItem) {
        if (model.actionLink.isBlank()) {
            return
        }
        if (HKDLProfileUtils.isLoggedIn(requireContext())) {
            try {
                // ACTION_VIEW lets another app open the URI; if none can, the exception is caught
                // and the tap has no effect.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.actionLink)))
            } catch (ex: ActivityNotFoundException) {
                // No app can open the link; nothing else to do.
            }
        } else {
            openSignInDialog(model)
        }
    }

    /**
     * The if/else sets visibility first and the when below overrides it. For scrollY 705, the
     * if/else hides the back button, but the middle branch makes it visible again at alpha 0.5.
     */
    private fun handleScroll() {
        binding.scrollViewMain.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= 730) {
                binding.toolBar.visibility = View.VISIBLE
                binding.imageViewBack.visibility = View.GONE
                binding.layoutBottom.visibility = View.VISIBLE
            } else {
                binding.toolBar.visibility = View.GONE
                binding.imageViewBack.visibility = View.VISIBLE
                binding.layoutBottom.visibility = View.GONE
            }
            // Between 680 and 730 the toolbar and bottom bar fade in while the back button fades out.
            when {
                scrollY >= 730 -> {
                    binding.toolBar.visibility = View.VISIBLE
                    binding.layoutBottom.visibility = View.VISIBLE
                    binding.imageViewBack.visibility = View.GONE
                    binding.toolBar.alpha = 1f
                    binding.layoutBottom.alpha = 1f
                    binding.imageViewBack.alpha = 0f
                }

                // 730 already matched the branch above, so this branch covers 680 to 729 and its
                // alpha tops out at 49/50 = 0.98.
                scrollY in 680..730 -> {
                    binding.toolBar.visibility = View.VISIBLE
                    binding.layoutBottom.visibility = View.VISIBLE
                    binding.imageViewBack.visibility = View.VISIBLE
                    // Linear fade over 50 px: scrollY 680 gives 0, 705 gives 0.5 and 729 gives
                    // 0.98. The back button gets the complement.
                    val alpha = (scrollY - 680) / 50f
                    binding.toolBar.alpha = alpha
                    binding.layoutBottom.alpha = alpha
                    binding.imageViewBack.alpha = 1f - alpha
                }

                else -> {
                    binding.toolBar.visibility = View.GONE
                    binding.imageViewBack.visibility = View.VISIBLE
                    binding.layoutBottom.visibility = View.GONE
                    binding.toolBar.alpha = 0f
                    binding.layoutBottom.alpha = 0f
                    binding.imageViewBack.alpha = 1f
                }
            }
        }
    }

    /**
     * Fixed page name reported to analytics.
     */
    override fun getAnalyticsPageName(): String {
        return "CollectableDetailFragment"
    }

    private fun openSignInDialog(model: CollectableListItem) {
        activity?.run {
            // The dialog is attached to the host activity's fragment manager and is not a child of
            // this fragment.
            supportFragmentManager?.let {
                val collectableListSignInDialogFragment =
                    CollectableSignInDialogFragment(
                        model,
                        object : CollectableSignInDialogFragmentListener {
                            override fun signIn(section: CollectableListItem) {
                                // Saved in the view model before sign-in starts so
                                // onIntentLauncherResult can find the item when the result comes
                                // back.
                                collectableDetailViewModel.pendingModel = section
                                // The request code borrows CollectableListFragment's LOGIN ordinal
                                // and has to match the branch checked in onIntentLauncherResult.
                                launchForResult(
                                    SignInActivity.createNavigationEntry(
                                        requireContext(),
                                        null,
                                    ).target.apply {
                                        // Tells the sign-in screen which channel started the
                                        // login.
                                        putExtra("KEY_LOGIN_CHANNEL", LOGIN_CHANNEL)
                                    },
                                    CollectableListFragment.IntentRequest.LOGIN.ordinal,
                                )
                            }

                            // Opens the link without signing in. It uses the dialog's model
                            // argument from the enclosing method, not the section passed here.
                            override fun skip(section: CollectableListItem) {
                                try {
                                    this@CollectableDetailFragment.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(model.actionLink),
                                        ),
                                    )
                                } catch (ex: ActivityNotFoundException) {
                                    // No app can open the link; nothing else to do.
                                }
                            }
                        },
                    )
                // Shown under the dialog's own TAG.
                collectableListSignInDialogFragment.show(
                    it,
                    CollectableSignInDialogFragment.TAG,
                )
            }
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceCollectableDetailFragmentBinding =
        CommerceCollectableDetailFragmentBinding.inflate(layoutInflater)

    /**
     * Only the LOGIN request code is handled. Other codes just reach the base implementation.
     */
    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        when (requestCode) {
            CollectableListFragment.IntentRequest.LOGIN.ordinal -> {
                // The stored item's link opens only when sign-in returns RESULT_OK; a cancelled
                // sign-in opens nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    collectableDetailViewModel.pendingModel?.let {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.actionLink)))
                        } catch (ex: ActivityNotFoundException) {
                            // No app can open the link; nothing else to do.
                        }
                    }
                }
                // Cleared after every LOGIN result, success or not, so a later result cannot
                // reopen an old link.
                collectableDetailViewModel.pendingModel = null
            }
        }
    }

    companion object {
        /**
         * Value sent as the KEY_LOGIN_CHANNEL extra on the sign-in intent.
         */
        private const val LOGIN_CHANNEL = "collectables-APP"
    }
}
