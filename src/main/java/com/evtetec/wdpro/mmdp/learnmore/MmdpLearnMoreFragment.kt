/*
 * Shows a scrollable learn-more screen whose header title, list items and optional animation come
 * from the view model's UI state. Dependencies are injected through the hosting activity's
 * component, and the view binding exists only between onCreateView and onDestroyView. Each onStart
 * sets up the header and list, subscribes to uiState again, and then asks the view model to load
 * content. A loaded state fills the header, the adapter and the animation view, while a failure
 * state shows an error banner, and back navigation events are forwarded to the view model for
 * analytics.
 */
package com.evtetec.wdpro.mmdp.learnmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.valdelio.NavigationAnimations
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment
import com.evtetec.wdpro.mmdp.common.custom_views.lottie_video.MmdpLottieVideoView
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.ma.support.core.livedata.unObserve
import com.evtetec.wdpro.mmdp.databinding.MmdpLearnMoreFragmentBinding
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityComponentProvider
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.learnmore.adapter.LearnMoreAdapter
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreModule
import javax.inject.Inject

class MmdpLearnMoreFragment : MmdpBaseFragment(), MmdpNavigationEventListener {
    /**
     * Set back to null in onDestroyView so the fragment keeps no views after they are destroyed,
     * which is why every use goes through a null-safe call.
     */
    private var binding: MmdpLearnMoreFragmentBinding? = null
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<MmdpLearnMoreViewModel>
    /**
     * Built on first access, so it must not be read before initDependencyInjection has set the
     * lateinit viewModelFactory.
     */
    private val viewModel: MmdpLearnMoreViewModel by lazySingleThread {
        ViewModelProviders.of(this, viewModelFactory)[MmdpLearnMoreViewModel::class.java]
    }
    @Inject
    internal lateinit var adapter: LearnMoreAdapter
    @Inject
    internal lateinit var errorBannerFactory: BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>

    companion object {
        const val TAG = "LEARN_MORE_FRAGMENT"
        // With noPush true the entry is marked noPush and clears history; by default it is a plain
        // entry tagged with TAG that uses default NavigationAnimations.
        fun createNavigationEntry(noPush : Boolean = false) = FragmentNavigationEntry.Builder(MmdpLearnMoreFragment()).withTag(TAG)
                .withAnimations(NavigationAnimations())
            .also {
                if (noPush) it.noPush().clearHistory()
            }
                .build()
    }

    override fun initDependencyInjection() {
        // Injection is skipped when the fragment has no context, and the cast throws
        // ClassCastException if the activity does not implement MmdpActivityComponentProvider.
        if (context != null)
            (activity as MmdpActivityComponentProvider)
                .activitySubComponent
                .learnMoreFragmentComponent()
                .learnMoreModule(MmdpLearnMoreModule(this))
                .build().inject(this)
    }

    override fun layoutId(): Int =R.layout.mmdp_learn_more_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MmdpLearnMoreFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onNavigationEvent(event: MmdpNavigationEventListener.NavigationEvent): Boolean {
        // Passes the event to the view model, which only records the back action for analytics.
        viewModel.onBackPressed(event)
        return false //We do not consume navigation events
    }

    /**
     * This runs on every start, so coming back to the screen sets up the header and list again and
     * reloads the content.
     */
    override fun onStart() {
        super.onStart()
        initHeader()
        initRecycler()
        subscribeToLiveData()
        // Called last, after the observer is registered, so the state that initScreen sets reaches
        // the current observer.
        viewModel.initScreen()
    }

    private fun initHeader() {
        baseHeaderActions.showTitle(true)
        baseHeaderActions.removeRightView()
    }

    private fun initRecycler() {
        binding?.let {
            // The layout manager and adapter are assigned again on each start, and nothing happens
            // if the binding is null.
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
            it.recyclerView.setHasFixedSize(true)
        }
    }

    private fun subscribeToLiveData() {
        // Because this runs on every onStart, liveData is passed to unObserve before a new
        // observer is added with this fragment as the lifecycle owner.
        viewModel.uiState.let{ liveData ->
            unObserve(liveData)
            liveData.observe(this, Observer {
                // A null state value is ignored.
                it?.let{
                    when(it){
                        is MmdpLearnMoreViewModel.UiState.ScreenInfoRetrieved -> {
                            baseHeaderActions.updateTitle(it.title.text)
                            baseHeaderActions.updateTitleContentDescription(it.title.accessibilityText)
                            addModelsToTheAdapter(it.viewTypes)
                            // The animation is set up only when content is present, and the init
                            // call is skipped when the binding has already been cleared.
                            it.animationContent?.let{ animContent ->
                                binding?.lottieVideoView?.init(lifecycle,animContent.url,animContent.type,animContent.repeatMode, animContent.contentDescription) ?:return@Observer
                            }
                        }
                        is MmdpLearnMoreViewModel.UiState.ErrorRetrievingCMS -> errorBannerFactory.showBannerForMessageType(it.errorType,it.dismissListener)
                    }
                }
            })
        }
    }

    private fun addModelsToTheAdapter(viewTypes: List<AdapterItem>) {
        // An empty list leaves the adapter's current items unchanged instead of clearing them.
        if(viewTypes.isNotEmpty()){
            adapter.setItemsAndNotify(viewTypes)
        }
    }
}
