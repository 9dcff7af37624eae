/*
 * Runs a search screen: a search box with clear and cancel controls, a suggestions list, and a
 * child results list that is shown in place of the suggestions when the view model asks for
 * results. User input goes to the activity-scoped SearchScreenViewModel as debounced typed text,
 * IME search, taps, suggestion clicks, deep-link terms and audio recording changes. Screen state
 * comes back through the LiveData observers set in setupViewObserving, which drive the icons,
 * spinner, cancel animation, background and navigation. Injection and the view model are set up in
 * onCreate and views and listeners in onCreateView. The decor-view layout listener is removed in
 * onDestroyView, and the navigator and audio callback are released in onDetach.
 */
package com.evtetec.wdpro.facilityui.search

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.TrackeableEditText
import com.evtetec.wdpro.facilityui.fragments.BaymaxFinderListFragment
import com.evtetec.wdpro.facilityui.search.models.SuggestionCellModel
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.evtetec.wdpro.support.views.DebouncedTextWatcher
import com.pnikosis.materialishprogress.ProgressWheel
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.text.Charsets

/**
 * Also acts as the adapter's ClickListener: onClick passes the tapped suggestion model and its
 * adapter position to the view model unchanged.
 */
class SearchScreenFragment : BaseFragment(), SearchSuggestionsListAdapter.ClickListener {
    companion object

    /**
     * Set by the inject call in onCreate; it is lateinit, so reading it before that call throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set from the host activity in onAttach and nulled in onDetach, so the navigate observer uses
     * ?. and does nothing once detached.
     */
    private var navigator: NavigationExecutor? = null

    /**
     * Created in onCreate, connected in attachListeners during onCreateView, and disconnected in
     * onDetach.
     */
    private lateinit var recordingManager: RecordingManager
    private lateinit var viewModel: SearchScreenViewModel
    private lateinit var searchTextView: TrackeableEditText
    private lateinit var cancelButton: View
    private lateinit var suggestAdapter: SearchSuggestionsListAdapter
    private lateinit var suggestedSearchesList: RecyclerView
    private lateinit var loadingSpinner: ProgressWheel
    private lateinit var searchImage: View
    private lateinit var viewSearchIcon: View
    private lateinit var searchXIcon: View
    private lateinit var listContainer: View
    private lateinit var bottomGradient: View
    private lateinit var separator: View
    /**
     * Built with the fragment's lifecycle and attached to the search box in attachListeners; it
     * feeds typed text to the view model after debouncing.
     */
    private lateinit var debouncedTextWatcher: DebouncedTextWatcher

    /**
     * The child results list, either found again in the child fragment manager or created hidden
     * in onCreateView.
     */
    private var listFragment : Fragment? = null
    /**
     * Last visible window height handled by the layout listener. Its starting value of 0 makes the
     * first layout pass always resize the list.
     */
    private var beforeMeasurement: Int = 0
    /**
     * Kept so onDestroyView can remove the same listener from the decor view.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onClick(query: SuggestionCellModel, position: Int) {
        viewModel.searchSuggestionClicked(query, position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // NavigationExecutor.
        navigator = context as NavigationExecutor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity!!.application as FacilityUIComponentProvider)
                .facilityUiComponent.inject(this)

        // Scoped to the activity rather than the fragment, so the same instance outlives view
        // recreation and is shared with anything else in that activity that asks for it.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SearchScreenViewModel::class.java)
        // Chosen by API level; it must exist before onCreateView, because attachListeners calls
        // connect.
        recordingManager = RecordingManager.getInstance(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_baymax_search_screen, container, false)

        searchTextView = view.findViewById(R.id.txt_searchbox)

        view.findViewById<View>(R.id.img_close).setOnClickListener{ viewModel.clearTextClicked() }

        cancelButton = view.findViewById(R.id.txt_cancel)
        cancelButton.setOnClickListener{
            viewModel.cancelClicked()
        }

        suggestedSearchesList = view.findViewById(R.id.suggested_searches_list)
        suggestAdapter = SearchSuggestionsListAdapter(this)
        suggestedSearchesList.adapter = suggestAdapter
        suggestedSearchesList.layoutManager = LinearLayoutManager(context!!)

        loadingSpinner = view.findViewById(R.id.img_search_spinner)
        searchImage = view.findViewById(R.id.img_search)
        viewSearchIcon = view.findViewById(R.id.view_search_icon)
        searchXIcon = view.findViewById(R.id.img_close)
        listContainer = view.findViewById(R.id.listContainer)
        bottomGradient = view.findViewById(R.id.search_bar_bottom_gradient)
        separator = view.findViewById(R.id.separator)

        // Null text from the watcher is dropped, so only real text reaches searchTextChanged.
        debouncedTextWatcher = DebouncedTextWatcher(lifecycle, object : DebouncedTextWatcher.Listener {
            override fun onDebouncedTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null) {
                    viewModel.searchTextChanged(text)
                }
            }
        })

        attachListeners()

        // After recreation the child fragment manager has already restored the list fragment, so
        // looking it up first keeps a second copy from being added to listContainer.
        listFragment = childFragmentManager.findFragmentById(R.id.listContainer)

        if (listFragment == null) {
            listFragment = BaymaxFinderListFragment.newInstance(true)

            // The new list fragment is added and hidden in one commitNow, so its isHidden is
            // already true when showSearchResults or hideSearchResults first checks it.
            listFragment?.apply {
                this@SearchScreenFragment.childFragmentManager.beginTransaction()
                        .add(R.id.listContainer, this)
                        .hide(this)
                        .commitNow()
            }
        }

        // The helper is given the search box and a delay read from the config_tooltipAnimTime
        // integer resource.
        AccessibilityUtil.getInstance(activity).sendPostDelayForFocus(
                searchTextView, resources.getInteger(R.integer.config_tooltipAnimTime))

        AccessibilityUtil.addButtonSuffix(view.findViewById(R.id.search_bar),
                R.string.accessibility_search_button)

        // Runs last because its observers use the views and adapter assigned above.
        setupViewObserving()
        return view
    }

    /**
     * Needs onCreateView to have run, since searchTextView is lateinit. Input such as "hot%20dog"
     * decodes to "hot dog". A malformed escape throws IllegalArgumentException, becomes null, and
     * the whole call does nothing.
     */
    fun showSearchFromDeepLink(searchTerm: String?) {
        searchTerm?.let {query ->
            try {
                URLDecoder.decode(query, Charsets.UTF_8.toString())
            } catch (e: IllegalArgumentException) {
                null
            }?.let {decodedQuery ->
                if (searchTextView.text.toString() != decodedQuery) {
                    // Sets the box text and also pushes the text, a search and a bar click to the
                    // view model directly, without waiting for the debounced watcher.
                    searchTextView.setText(decodedQuery)
                    viewModel.searchTextChanged(decodedQuery)
                    viewModel.searchClicked(decodedQuery)
                    viewModel.searchBarClicked()
                }
            }
        }
    }

    private fun attachListeners() {
        // Only the IME search action with non-blank trimmed text is handled. For example, "  pizza
        // " searches "pizza", while "   " returns false so the keyboard's default handling goes
        // ahead.
        searchTextView.setOnEditorActionListener { _, actionId, _ ->
            var handled = false

            if (actionId == EditorInfo.IME_ACTION_SEARCH)  {
                if (!TextUtils.isEmpty(searchTextView.text.trim())) {
                    viewModel.searchClicked(searchTextView.text.trim().toString())
                    // This path passes 0 to searchScreenVariantClicked, while the navigate
                    // observer passes 1.
                    viewModel.searchScreenVariantClicked(0)
                    handled = true
                }
            }
            return@setOnEditorActionListener handled
        }

        searchTextView.backListener = { viewModel.keyboardBackPressed() }
        searchTextView.addTextChangedListener(debouncedTextWatcher)
        // Reacts only on ACTION_UP, so a tap counts once. It returns false so the EditText still
        // handles the touch itself, placing the cursor and taking focus.
        searchTextView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                searchBarClicked()
            }
            false
        }

        searchTextView.setOnClickListener {
            searchBarClicked()
        }

        viewSearchIcon.setOnClickListener {
           searchIconClicked()
        }

        recordingManager.connect()

        // Touching the suggestions list hides the keyboard. Returning false leaves the touch to
        // the RecyclerView, so scrolling still works.
        suggestedSearchesList.setOnTouchListener { _, _ ->
            viewModel.hideKeyboard(true)
            return@setOnTouchListener false
        }
    }

    private fun searchBarClicked() {
        viewModel.searchBarClicked()
        searchTextView.announceForAccessibility(getString(R.string.search_field_edit_announcement))
    }

    /**
     * The icon is a separate view from the text field, so it also moves focus to the box and opens
     * the keyboard itself.
     */
    private fun searchIconClicked() {
        searchBarClicked()
        searchTextView.requestFocus()
        KeyboardUtil.showKeyboard(searchTextView)
    }

    override fun onResume() {
        super.onResume()

        // Hiding a fragment through a transaction does not pause its lifecycle, so a hidden
        // fragment is not resumed here; onHiddenChanged resumes it when it is shown.
        if (!isHidden) {
            viewModel.resume()
        }
    }

    override fun onStop() {
        // Pauses whether or not the fragment is hidden. It runs before super.onStop.
        viewModel.pause()
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Keeps the view model's pause and resume in step with show and hide transactions, which
        // onResume and onStop do not see.
        if (hidden) {
            viewModel.pause()
        } else {
            viewModel.resume()
        }
    }

    private fun setupViewObserving() {

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // added fresh each time onCreateView runs.
        viewModel.showLoadingIcon().observe(viewLifecycleOwner, Observer {
            if (it!!) {
                loadingSpinner.visibility = View.VISIBLE
                loadingSpinner.spin()
            } else {
                loadingSpinner.visibility = View.GONE
                loadingSpinner.stopSpinning()
            }
        })

        viewModel.showSearchIcon().observe(viewLifecycleOwner, Observer {
            searchImage.visibility = if (it!!) View.VISIBLE else View.GONE
        })

        viewModel.searchText().observe(viewLifecycleOwner, Observer {
            // setText only runs when the text differs, which avoids sending the box's own text
            // back through the text watcher. A null value sets an empty box, because the box's
            // string "" never equals null.
            if (searchTextView.text.toString() != it) {
                searchTextView.setText(it)
            }

            // A null value means the text was cleared, so the clear is announced and focus is
            // reported again for accessibility.
            if (it == null) {
                searchTextView.announceForAccessibility(getString(R.string.accessibility_text_cleared))
                searchTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        })

        // The emitted value is ignored; any emission hides the keyboard.
        viewModel.hideKeyboardToggle().observe(viewLifecycleOwner, Observer {
            KeyboardUtil.hideKeyboard(searchTextView)
        })

        viewModel.showXIcon().observe(viewLifecycleOwner, Observer {
            searchXIcon.visibility = if (it!!) View.VISIBLE else View.GONE
        })

        viewModel.suggestions().observe(viewLifecycleOwner, Observer {
            suggestAdapter.setSuggestedItems(it!!)
        })

        viewModel.getFacilitiesForList().observe(viewLifecycleOwner, Observer {
            // A null or empty list uses search_background_color and hides the bottom gradient; a
            // non-empty list uses white and shows the gradient. The context?. guard skips the
            // colour change when the fragment has no context.
            val backgroundColorId = if (it.isNullOrEmpty()) R.color.search_background_color else R.color.white
            val visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            this@SearchScreenFragment.bottomGradient.visibility = visibility
            this@SearchScreenFragment.context?.apply {
                this@SearchScreenFragment.view?.setBackgroundColor(ContextCompat.getColor(this, backgroundColorId))
            }
        })

        viewModel.showCancelButton().observe(viewLifecycleOwner, Observer<Boolean> { showCancelButton: Boolean? ->
            val separator = separator
            val cancelButton = cancelButton
            // A null value is handled like false: the search box loses focus and the cancel button
            // animates out.
            if (showCancelButton != null && showCancelButton) {
                SearchAnimationUtils.animateCancelButtonEntry(separator, cancelButton, resources)
            } else {
                searchTextView.clearFocus()
                searchTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                SearchAnimationUtils.animateCancelButtonExit(separator, cancelButton, resources)
            }
        })

        viewModel.navigate().observe(viewLifecycleOwner, Observer<NavigationEntry<*>> {
            // The navigator is null after onDetach, so navigation is skipped then, but 1 is still
            // passed to searchScreenVariantClicked.
            navigator?.apply { this.navigate(null, it) }
            viewModel.searchScreenVariantClicked(1)
        })

        viewModel.saytResults().observe(viewLifecycleOwner, Observer {
            // An empty list is ignored, so the adapter keeps the sayt items it already had.
            if (!it!!.isEmpty()) suggestAdapter.setSaytItems(it)
        })

        // Resize the suggestions list whenever the visible window area changes (e.g. keyboard shown or hidden)
        val contentView = activity!!.window.decorView
        // The visible display frame leaves out the area covered by the keyboard, so its height
        // changes as the keyboard opens and closes.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val currentSize = Rect()
            suggestedSearchesList.getWindowVisibleDisplayFrame(currentSize)

            if (beforeMeasurement != currentSize.height()) {
                val layoutParams = suggestedSearchesList.layoutParams
                val largePadding = context!!.resources.getDimension(R.dimen.padding_large).toInt()
                // Worked example: a visible height of 1800, padding_large of 32 and a search bar
                // 160 high give a list height of 1800 - (32 + 160) = 1608.
                val height = currentSize.height() - (largePadding + view!!.findViewById<View>( R.id.search_bar).height)

                layoutParams.height = height
                suggestedSearchesList.layoutParams = layoutParams
                val layoutManager = suggestedSearchesList.layoutManager as LinearLayoutManager
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()

                // When the window shrinks and the last item was fully visible, the list scrolls so
                // the last item stays in view under the keyboard.
                if (beforeMeasurement > currentSize.height() && lastItem == suggestAdapter.itemCount - 1) {
                    suggestedSearchesList.scrollToPosition(suggestAdapter.itemCount - 1)
                }
                beforeMeasurement = currentSize.height()
            }
        }
        // The listener sits on the activity's decor view, which outlives this fragment's view, so
        // it must be removed in onDestroyView.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        globalLayoutListener = layoutListener

        viewModel.showSearchResults().observe(viewLifecycleOwner, Observer {
            // Both null and false hide the results.
            if (it == true) {
                showSearchResults()
            } else {
                hideSearchResults()
            }
        })
    }

    private fun showSearchResults() {
        listFragment?.apply {
            // The transaction and the visibility change run only when the list is hidden.
            // searchScreenVariantClicked(0) runs on every call.
            if (isHidden) {
                this@SearchScreenFragment.childFragmentManager.beginTransaction()
                        .show(this)
                        .commitNow()
                // INVISIBLE hides the suggestions but still lets them take up layout space under
                // the results list.
                suggestedSearchesList.visibility = View.INVISIBLE
            }
            viewModel.searchScreenVariantClicked(0)
        }
    }

    private fun hideSearchResults() {
        listFragment?.apply {
            // The reverse of showSearchResults: it does nothing if the list is already hidden,
            // then makes the suggestions visible again.
            if (!isHidden) {
                this@SearchScreenFragment.childFragmentManager.beginTransaction()
                        .hide(this)
                        .commitNow()
                suggestedSearchesList.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        // Without this removal, the listener would run again after the view is gone and hit
        // view!!. Resetting beforeMeasurement to 0 makes the next view resize on its first layout
        // pass.
        globalLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        beforeMeasurement = 0
        super.onDestroyView()
    }

    override fun onDetach() {
        navigator = null
        // Runs before super.onDetach, while the fragment still has the context that disconnect
        // reads with context!!.
        recordingManager.disconnect()
        super.onDetach()
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    // Audio recording callbacks are only available from API 24 on; older versions get a no-op manager
    private interface RecordingManager {
        fun connect(): Unit {}

        fun disconnect(): Unit {}

        companion object {


            /**
             * SDK_INT of N (API 24) or higher uses the callback-based manager. Anything lower gets
             * the interface's empty default methods.
             */
            fun getInstance(fragment: SearchScreenFragment): RecordingManager {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RecordingManagerV24(fragment)
                } else {
                    RecordingManagerPre24()
                }
            }
        }
    }

    @TargetApi(24)
    private class RecordingManagerV24(val fragment: SearchScreenFragment): RecordingManager {
        /**
         * Only one callback object exists per manager, so unregister removes exactly the callback
         * that connect registered.
         */
        private val recordingCallback = object: AudioManager.AudioRecordingCallback() {
            override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>) {
                super.onRecordingConfigChanged(configs)
                // Recording changes are passed on only while the search box has focus.
                if (fragment.searchTextView.isFocused) {
                    fragment.viewModel.recordingOccured(configs)
                }
            }
        }

        override fun connect() {
            val audioManager = fragment.context!!.getSystemService(AudioManager::class.java)
            // The main-looper Handler makes the callback run on the UI thread, where it reads the
            // search box's focus.
            audioManager.registerAudioRecordingCallback(recordingCallback, Handler(Looper.getMainLooper()))
        }

        override fun disconnect() {
            val audioManager = fragment.context!!.getSystemService(AudioManager::class.java)
            audioManager.unregisterAudioRecordingCallback(recordingCallback)
        }
    }

    /**
     * Inherits the interface's empty connect and disconnect, so connect and disconnect do nothing
     * below API 24.
     */
    private class RecordingManagerPre24: RecordingManager
}
