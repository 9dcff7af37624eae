/*
 * Shows a list of privacy and legal entries that the ViewModel publishes as a UI state flow. The
 * ViewModel is scoped to the host activity, so the fragment and the activity share one instance.
 * In onViewCreated the fragment collects that flow while its view is at least started, and each
 * Success state rebuilds the header title and one text row per item. Row taps go to the host
 * through PrivacyAndLegalListener, which is set in onAttach and cleared in onDetach.
 */
package app.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.databinding.PrivacyAndLegalBinding
import app.databinding.PrivacyAndLegalItemBinding
import app.viewmodel2.BaseViewModelFragment
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity
import com.evtetec.wdpro.park.model.About
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Renders rows only from AboutState.Success; other states leave whatever is already shown.
 */
class PrivacyAndLegalFragment : BaseViewModelFragment<PrivacyAndLegalViewModel>() {

    companion object {

        /**
         * Returns an instance of PrivacyAndLegalFragment.
         * @return PrivacyAndLegalFragment
         */
        @kotlin.jvm.JvmStatic
        fun newInstance(): PrivacyAndLegalFragment {
            // The arguments bundle is empty, so the fragment carries no configuration of its own.
            val args = Bundle()
            val fragment = PrivacyAndLegalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: PrivacyAndLegalBinding? = null
    /**
     * Null unless the host is PrivacyAndLegalFoundationActivity; while null, row taps do nothing.
     */
    private var privacyAndLegalListener: PrivacyAndLegalListener? = null

    interface PrivacyAndLegalListener {
        fun onItemSelected(item: About.PrivacyAndLegal.Item)
    }

    ///////////
    /// Lifecycle Overrides
    ///////////

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only this activity type is wired as the listener, so under any other host the rows are
        // not clickable in effect.
        if (context is PrivacyAndLegalFoundationActivity) {
            privacyAndLegalListener = context
        } else {
            context.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PrivacyAndLegalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, and collectLatest cancels a
            // rebuild still in progress when a newer state arrives.
            viewModel.privacyAndLegacyUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { args ->
                when (args) {
                    is AboutState.Success -> {
                        binding?.privacyAndLegalTaltaTo?.headerViewTitle?.setText(args.about.privacyAndLegal?.title?.text)
                        // Clearing first keeps repeated Success states from stacking rows; for
                        // example, two emissions of three items leave three rows, not six.
                        binding?.privacyAndLegalElements?.removeAllViews()
                        args.about.privacyAndLegal?.items?.forEach { item ->
                            val itemText = PrivacyAndLegalItemBinding.inflate(LayoutInflater.from(context), binding?.privacyAndLegalElements, false).root
                            itemText.text = item.title?.text
                            itemText.setOnClickListener { onItemClicked(item, it) }
                            binding?.privacyAndLegalElements?.addView(itemText)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the binding is inflated again on the next onCreateView.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so the detached fragment does not hold it.
        privacyAndLegalListener = null
    }

    ///////////
    /// Action Handling
    ///////////

    private fun onItemClicked(item: About.PrivacyAndLegal.Item, view: View) {
        // The click only forwards the item; any handling of it happens in the host.
        privacyAndLegalListener?.onItemSelected(item)
    }

    ///////////
    /// ViewModel Creation
    ///////////

    override fun createViewModel(factory: ViewModelProvider.Factory): PrivacyAndLegalViewModel = ViewModelProviders.of(requireActivity(), factory).get(PrivacyAndLegalViewModel::class.java)

    ///////////
    /// Analytics
    ///////////

    override fun getAnalyticsPageName(): String = "ignore"
}
