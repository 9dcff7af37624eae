/*
 * Shows legal text as a RecyclerView of section titles and messages, with the screen title placed
 * in the host activity's header. Once the activity is created, it builds the header helper,
 * observes the view model's state and only then starts loading. A content state sets the title and
 * submits the items to the adapter. An error state passes an action that finishes the activity to
 * the subclass's handleError.
 */
package com.evtetec.wdpro.ma.support.legal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.vm.MAViewModelFactory
import com.evtetec.wdpro.ma.support.legal.databinding.FragmentMaLegalDetailsBinding
import com.evtetec.wdpro.ma.support.legal.ui.adapter.MALegalDetailsAdapter
import com.evtetec.wdpro.ma.view_commons.helpers.MAHeaderHelper
import com.evtetec.wdpro.ma.view_commons.helpers.MATaltaToHelper
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class MALegalDetailsFragment : DaggerFragment() {

    /**
     * Must be injected before viewModel is first read, because the lazy block uses it once and
     * then caches the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: MAViewModelFactory<MALegalDetailsViewModel>
    /**
     * Not injected; initViewModel assigns it before the observer is registered, so state handling
     * can rely on it.
     */
    internal lateinit var headerHelper: MAHeaderHelper

    private var _binding: FragmentMaLegalDetailsBinding? = null
    /**
     * Throws if read before onCreateView has set the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Each view type number maps to the delegate that creates and binds rows of that type.
     */
    private val legalDetailsAdapter: MALegalDetailsAdapter by lazy {
        MALegalDetailsAdapter(
            mapOf<Int, ViewHolderDelegate<*, *>>(
                MAStickySectionTitleDelegateAdapter.VIEW_TYPE to MAStickySectionTitleDelegateAdapter(),
                MADisplayMessageDelegateAdapter.VIEW_TYPE to MADisplayMessageDelegateAdapter()
            )
        )
    }

    protected val viewModel: MALegalDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MALegalDetailsViewModel::class.java)
    }

    /**
     * Subclasses decide how to present the error; the given action finishes the host activity.
     */
    abstract fun handleError(onClickAction: () -> Unit)
    
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModel()
        initRecyclerView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMaLegalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun handleStateChanges(state: MALegalDetailsViewModel.LegalDetailsState) {
        when (state) {
            is MALegalDetailsViewModel.LegalDetailsState.ContentRetrieved -> with(state) {
                // A null title leaves the current header text unchanged.
                screenTitle?.let { headerHelper.setTitle(it) }
                legalDetailsAdapter.submitList(modelsList)
            }
            is MALegalDetailsViewModel.LegalDetailsState.LegalError -> handleError {
                activity?.finish()
            }
        }
    }

    private fun initRecyclerView() {
        binding.legalItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.legalItemsRecyclerView.adapter = legalDetailsAdapter
    }

    private fun initViewModel() {
        // The cast throws ClassCastException if the host is not a DaggerAppCompatActivity.
        val activity = requireActivity() as DaggerAppCompatActivity
        headerHelper = MATaltaToHelper(activity)

        viewModel.screenState.observe(viewLifecycleOwner, Observer { screenState ->
            handleStateChanges(screenState)
        })

        //Trigger ViewModel's init event after setting observer
        viewModel.initialize()
    }
}
