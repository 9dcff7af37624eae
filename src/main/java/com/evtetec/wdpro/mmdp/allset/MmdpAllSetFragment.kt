/*
 * Hosts the screen shown once everything is set, which is built from a list of analytics passes.
 * createNavigationEntry puts that list in the fragment's arguments. When the activity is created,
 * onActivityCreated sets up the list view and then starts the view model with the passes read back
 * from those arguments. Each state the view model emits goes through handleUiState. It fills the
 * header, adapter and optional animation, or shows a general error banner. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.evtetec.wdpro.mmdp.allset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.allset.MmdpAllSetViewModel.UiState
import com.evtetec.wdpro.mmdp.allset.adapter.AllSetAdapter
import com.evtetec.wdpro.mmdp.allset.di.MmdpAllSetFragmentModule
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment
import com.evtetec.wdpro.mmdp.common.adapter.decorator.StickyFooterItemDecoration
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.common.custom_views.lottie_video.MmdpLottieVideoView
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions
import com.evtetec.wdpro.ma.support.core.livedata.unObserve
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.databinding.MmdpAllSetFragmentBinding
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityComponentProvider
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import javax.inject.Inject

class MmdpAllSetFragment : MmdpBaseFragment() {

    /**
     * Cleared in onDestroyView; every use goes through a safe call, so view updates after that
     * point are skipped.
     */
    private var binding: MmdpAllSetFragmentBinding? = null

    @Inject
    internal lateinit var mmdpAllSetViewModelFactory: ViewModelFactory<MmdpAllSetViewModel>

    @Inject
    internal lateinit var headerActions: HeaderActions

    @Inject
    internal lateinit var allSetAdapter: AllSetAdapter

    @Inject
    internal lateinit var errorBannerFactory: BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>

    /**
     * Built on first access, which reads the lateinit factory, so dependency injection must
     * already have run or the access throws.
     */
    private val mmdpAllSetFragmentViewModel: MmdpAllSetViewModel by lazySingleThread {
        ViewModelProviders.of(this, mmdpAllSetViewModelFactory)
            .get(MmdpAllSetViewModel::class.java)
    }

    companion object {
        private const val TAG = "TAG_ALL_SET_FRAGMENT"
        private const val PASS_INFORMATION_KEY = "PASS_INFORMATION_KEY"

        fun createNavigationEntry(
            passInformationList: List<MmdpAnalyticsPass>
        ): FragmentNavigationEntry {
            val mmdpAllSetFragment = MmdpAllSetFragment()

            val detailBundle = Bundle()
            // putParcelableArrayList takes an ArrayList, so the incoming List is wrapped in one.
            detailBundle.putParcelableArrayList(PASS_INFORMATION_KEY, ArrayList(passInformationList))

            mmdpAllSetFragment.arguments = detailBundle

            return FragmentNavigationEntry.Builder(mmdpAllSetFragment)
                .withTag(TAG).build()
        }
    }

    /**
     * A ScreenInfoRetrieved state updates the header title and its accessibility text and replaces
     * the adapter's items.
     */
    private fun handleUiState(uiState: UiState?) {
        // A null state is ignored.
        when (uiState) {
            is UiState.ScreenInfoRetrieved -> {
                headerActions.updateTitle(uiState.title.text)
                headerActions.updateTitleContentDescription(uiState.title.accessibilityText)
                allSetAdapter.setItemsAndNotify(uiState.viewTypes)
                // The animation is optional; when it is null, or the binding is gone, the video
                // view is left uninitialised.
                uiState.animationAsset?.let { animationData ->
                    binding?.lottieVideoView?.init(
                        lifecycle = this.lifecycle,
                        url = animationData.url,
                        type = animationData.type,
                        repeatMode = animationData.repeatMode,
                        contentDesc = animationData.contentDescription
                    )
                }
            }
            // A CMS retrieval failure shows only the general error banner and leaves the header
            // and list as they were.
            UiState.ErrorRetrievingCMS -> {
                errorBannerFactory.showBannerForMessageType(
                    MmdpUiErrors.General())
            }
            null -> Unit
        }
    }

    private fun initViewModel() {
        unObserve(mmdpAllSetFragmentViewModel.uiState)
        // The fragment itself is the lifecycle owner, so LiveData delivers states only while the
        // fragment is at least started.
        mmdpAllSetFragmentViewModel.uiState.observe(this, Observer { uiState -> handleUiState(uiState) })
        // A missing bundle or key falls back to an empty list, so startFlow always receives a
        // non-null list.
        val passInformation = arguments?.getParcelableArrayList<MmdpAnalyticsPass>(PASS_INFORMATION_KEY)?.toList() ?: listOf()
        mmdpAllSetFragmentViewModel.startFlow(passInformation)
    }

    private fun initViews() {
        headerActions.showTitle(true)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that adapter content changes do not change its own size.
            setHasFixedSize(true)
            isFocusable = false
            addItemDecoration(StickyFooterItemDecoration())
            adapter = allSetAdapter
        }
    }

    /**
     * The cast throws if the host activity does not implement MmdpActivityComponentProvider.
     */
    override fun initDependencyInjection() {
        (activity as MmdpActivityComponentProvider).activitySubComponent.allSetFragmentComponent()
            .allSetModule(MmdpAllSetFragmentModule(this))
            .build()
            .inject(this)
    }

    override fun layoutId(): Int {
        return R.layout.mmdp_all_set_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        binding = MmdpAllSetFragmentBinding.inflate(inflater, container, false)
        binding?.let {
            return it.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are configured before the view model is observed and started, so the adapter is
        // already attached when the first state arrives.
        initViews()
        initViewModel()
        headerActions.showCloseNavigationIcon(false)
    }
}
