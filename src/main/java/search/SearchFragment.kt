/*
 * Runs a search screen that ties a text field, a suggestion list, a spinner, icons and a results
 * list to a SearchScreenViewModel scoped to the host activity. Typed text goes to the view model
 * through a debouncer, keyboard submits go through the editor action listener, and LiveData
 * observers draw the view model's state back onto the views. A results FinderListFragment is added
 * hidden as a child and swapped with the suggestion list whenever showSearchResults changes. A
 * global layout listener on the window's decor view resizes the suggestion list to the visible
 * frame. An audio recording callback passes recording configuration changes on while the field has
 * focus. onAttach sets the navigator and onCreate builds the view model and recording manager,
 * both before onCreateView wires the views and observers.
 */
package search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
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
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import app.dashboard.res.ColorResources
import app.dashboard.res.DimensionResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.TimingResources
import app.dashboard.res.ViewIds
import app.facility.list.FacilityItem
import app.facility.map2.FinderListFragment
import app.glue.GlueTextLocalizer
import app.media.AccessibilityHelper
import search.cells.BaseSearchCell

import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facilityui.TrackeableEditText
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.evtetec.wdpro.support.views.TextChangeDebouncer
import com.pnikosis.materialishprogress.ProgressWheel

import java.net.URLDecoder

import javax.inject.Inject

/**
 * Implements SuggestionClickListener so the suggestion adapter, built with this fragment, can
 * report taps to onSuggestionSelected.
 */
class SearchFragment : BaseFragment(), SearchSuggestionAdapter.SuggestionClickListener {

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    /**
     * Last visible frame height seen by adjustSuggestionsHeight; 0 means nothing has been measured
     * yet, and onDestroyView resets it so a new view resizes on its first layout pass.
     */
    private var beforeMeasurement: Int = 0

    /**
     * Child fragment held in listContainer, either found again after recreation or newly created
     * in onCreateView.
     */
    private var listFragment: Fragment? = null

    private lateinit var debouncedTextWatcher: TextChangeDebouncer
    private lateinit var separator: View
    private lateinit var cancelButton: View

    private lateinit var viewModel: SearchScreenViewModel
    private lateinit var searchTextView: TrackeableEditText
    private lateinit var loadingSpinner: ProgressWheel
    private lateinit var searchImage: View
    private lateinit var searchXIcon: View
    private lateinit var viewSearchIcon: View
    private lateinit var listContainer: View
    private lateinit var suggestedSearchesList: RecyclerView
    private lateinit var bottomGradient: View
    private lateinit var suggestAdapter: SearchSuggestionAdapter
    private lateinit var searchBar: ViewGroup

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var navigator: NavigationExecutor? = null

    private lateinit var recordingManager: RecordingManager
    /**
     * Kept in a field so that onDestroyView can remove the same listener instance that
     * observeViewModel added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustSuggestionsHeight() }

    override fun getAnalyticsPageName(): String? {
        return "ignore"
    }

    /**
     * A null or empty list hides the bottom gradient and uses the search background colour; any
     * other list shows the gradient on a white background.
     */
    private fun applySearchResults(finderItemList: List<FacilityItem>?) {
        bottomGradient.setVisibility(if (finderItemList.isNullOrEmpty()) View.GONE else View.VISIBLE)

        val backgroundColor = if (!finderItemList.isNullOrEmpty()) ColorResources.white
            else ColorResources.search_background_color
        context?.let { context ->
            view?.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        }
        // Ends the timed action that the editor action listener starts when a query is submitted
        // from the keyboard.
        crashHelper.trackTimedActionEnd(TRACKING_SEARCH_RESULT_TIME)
    }

    private fun updateLoadingState(loading: Boolean) {
        loadingSpinner.setVisibility(if (loading) View.VISIBLE else View.GONE)

        if (loading) {
            loadingSpinner.spin()
        } else {
            loadingSpinner.stopSpinning()
        }
    }

    /**
     * setText notifies every text watcher, the debounced one included, so identical text is not
     * set again; a null value counts as cleared and is announced to accessibility services, and
     * focus is re-announced.
     */
    private fun updateSearchText(text: String?) {
        if (searchTextView.text.toString() != text) {
            searchTextView.setText(text)
        }
        if (text == null) {
            searchTextView.announceForAccessibility(glueTextUtil.getText(resources.getString(StringResources.cb_accessibility_text_cleared)))
            searchTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped with the view while the
     * activity-scoped view model lives on.
     */
    private fun observeViewModel() {
        viewModel.showLoadingIcon.observe(viewLifecycleOwner) { visible ->
            updateLoadingState(visible)
        }

        viewModel.showSearchIcon.observe(viewLifecycleOwner) { visible ->
            searchImage.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }

        viewModel.searchText.observe(viewLifecycleOwner) { text ->
            updateSearchText(text)
        }

        viewModel.hideKeyboardToggle.observe(viewLifecycleOwner) {
            KeyboardUtil.hideKeyboard(searchTextView)
        }

        viewModel.showXIcon.observe(viewLifecycleOwner) { visible ->
            searchXIcon.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }

        viewModel.suggestions.observe(viewLifecycleOwner) { results ->
            suggestAdapter.replaceItemsWithSaytHeader(results)
        }

        viewModel.facilitiesFound.observe(viewLifecycleOwner) { facilityItems ->
            applySearchResults(facilityItems)
        }

        viewModel.showCancelButton.observe(viewLifecycleOwner) { visible ->
            updateFocusState(visible)
        }

        // After onDetach the navigator is null and the navigation call is skipped, but variant 1
        // is still tracked.
        viewModel.navigate.observe(viewLifecycleOwner) { destination ->
            navigator?.navigate(null, destination)
            viewModel.trackScreenVariant(1)
        }

        // An empty list is ignored, so the suggestions already shown stay in the adapter.
        viewModel.saytResults.observe(viewLifecycleOwner) { newSuggestions ->
            if (!newSuggestions.isEmpty()) {
                suggestAdapter.replaceItems(newSuggestions)
            }
        }

        // Resize the suggestions list whenever the visible display frame changes
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // true calls hideListFragment, which shows the results fragment and makes the suggestions
        // invisible; false calls showListFragment, which hides the results fragment and shows the
        // suggestions again.
        viewModel.showSearchResults.observe(viewLifecycleOwner) { showSearchResults ->
            if (showSearchResults) {
                hideListFragment()
            } else {
                showListFragment()
            }
        }
    }

    override fun onSuggestionSelected(query: BaseSearchCell, position: Int) {
        viewModel.onSuggestedSearchSelected(query, position)
    }

    /**
     * Sets the suggestion list's height to the visible frame height minus the search bar height
     * and a large padding, and acts only when the frame height has changed. For example, with a
     * 1200 px frame, a 150 px bar and 32 px of padding, the height becomes 1018. When the frame
     * shrinks, as when the keyboard opens, and the last item was fully visible, the list scrolls
     * back to that item. On the first call beforeMeasurement is 0, so the shrink branch is
     * skipped.
     */
    private fun adjustSuggestionsHeight() {
        // Falls back to 0 padding when the fragment has no context.
        val cancelButtonPadding = context
            ?.let { context -> context.resources?.let {
                resources -> resources.getDimension(DimensionResources.padding_large).toInt() }
            } ?: 0

        val visibleFrame = Rect().apply {
            suggestedSearchesList.getWindowVisibleDisplayFrame(this)
        }

        if (beforeMeasurement != visibleFrame.height()) {
            val layoutParams = suggestedSearchesList.layoutParams
            val calcHeightOfLayout =
                cancelButtonPadding + searchBar.height

            layoutParams.height = visibleFrame.height() - calcHeightOfLayout
            suggestedSearchesList.layoutParams = layoutParams

            // The cast relies on the LinearLayoutManager that onCreateView sets on this list.
            val layoutManager = suggestedSearchesList.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

            if (beforeMeasurement > visibleFrame.height()) {
                if (lastVisibleItemPosition == suggestAdapter.itemCount - 1) {
                    suggestedSearchesList.scrollToPosition(suggestAdapter.itemCount - 1)
                }
            }
            beforeMeasurement = visibleFrame.height()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement NavigationExecutor.
        navigator = context as NavigationExecutor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same instance survives this fragment's view being
        // destroyed and the fragment itself being recreated within that activity.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(SearchScreenViewModel::class.java)

        // Must exist before onCreateView, because setupListeners calls start() on it.
        recordingManager = RecordingManager.createRecordingManager(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_baymax_search_screen,
            container, false)
        searchTextView = view.findViewById(ViewIds.txt_searchbox) as TrackeableEditText
        searchTextView.setHint(glueTextUtil.getText(resources.getString(StringResources.cb_search_tab_bar)))

        view.findViewById<View>(ViewIds.img_close).setOnClickListener { viewModel.collapseSearchResults() }

        cancelButton = view.findViewById<View>(ViewIds.txt_cancel)
        (cancelButton as Button).setText(glueTextUtil.getText(resources.getString(StringResources.cb_search_cancel)))
        cancelButton.setOnClickListener { viewModel.cancelSearch() }

        suggestedSearchesList =
            view.findViewById<RecyclerView>(ViewIds.suggested_searches_list)

        // The adapter gets this fragment as its click listener, which sends selections on to
        // onSuggestionSelected.
        suggestAdapter = SearchSuggestionAdapter(this)
        suggestedSearchesList.adapter = suggestAdapter

        val context = requireContext()
        suggestedSearchesList.layoutManager = LinearLayoutManager(context)
        loadingSpinner = view.findViewById<ProgressWheel>(ViewIds.img_search_spinner)
        searchImage = view.findViewById<View>(ViewIds.img_search)
        viewSearchIcon = view.findViewById<View>(ViewIds.view_search_icon)
        searchXIcon = view.findViewById<View>(ViewIds.img_close)
        listContainer = view.findViewById<View>(ViewIds.listContainer)
        bottomGradient = view.findViewById<View>(ViewIds.search_bar_bottom_gradient)
        separator = view.findViewById<View>(ViewIds.separator)
        searchBar = view.findViewById<ViewGroup>(ViewIds.search_bar)

        // Null text is dropped; every non-null change goes to the view model through the
        // debouncer.
        val listener = object: TextChangeDebouncer.TextChangeListener {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let { viewModel.onSearchTextChanged(it) }
            }
        }
        debouncedTextWatcher = TextChangeDebouncer(lifecycle, listener)

        setupListeners()

        // Reuses a child fragment already in the container after recreation, so a second one is
        // not added. commitNow makes it present and hidden before the observers check isHidden on
        // it.
        listFragment = childFragmentManager.findFragmentById(ViewIds.listContainer)
            ?: FinderListFragment.newInstance(SearchScreenViewModel::class.java)
                .also { listFragment: FinderListFragment? ->
                    listFragment?.let {
                        // Added hidden; it is shown once search results are displayed
                        childFragmentManager.beginTransaction()
                            .add(ViewIds.listContainer, it)
                            .hide(it)
                            .commitNowAllowingStateLoss()
                    }
                }

        // Sends the field's accessibility event after a delay equal to the tooltip animation time.
        AccessibilityHelper.getInstance(activity)
            .sendAccessibilityEventDelayed(searchTextView,
                resources.getInteger(TimingResources.config_tooltipAnimTime))

        // Looks up the same search_bar view as searchBar in order to set its accessibility
        // description.
        val view3 = view.findViewById<View>(ViewIds.search_bar)
        AccessibilityHelper.setDescription(view3, glueTextUtil.getText(
            resources.getString(StringResources.cb_accessibility_search_button)
        ))

        observeViewModel()
        return view
    }

    /**
     * The decor view outlives this fragment's view, so the listener must come off here; if it
     * stayed, it would keep resizing views that belong to a destroyed layout.
     */
    override fun onDestroyView() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        beforeMeasurement = 0
        super.onDestroyView()
    }

    /**
     * stop() calls requireContext, so it has to run before super.onDetach while the context is
     * still attached.
     */
    override fun onDetach() {
        navigator = null
        recordingManager.stop()
        super.onDetach()
    }

    /**
     * Keeps the view model registered for events only while the fragment is visible, and pauses it
     * when the fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewModel.pause()
        }
        else {
            viewModel.registerForEvents()
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment that resumes while hidden does not register; onHiddenChanged registers it
        // once it is shown.
        if (!isHidden) {
            viewModel.registerForEvents()
        }
    }

    override fun onStop() {
        viewModel.pause()
        super.onStop()
    }

    /**
     * Shows the results fragment only if it is hidden, then hides the suggestions; variant 0 is
     * tracked on every call.
     */
    private fun hideListFragment() {
        listFragment?.apply {
            if (isHidden) {
                this@SearchFragment.childFragmentManager.beginTransaction().show(this).commitNowAllowingStateLoss()
                suggestedSearchesList.visibility = View.INVISIBLE
            }
            viewModel.trackScreenVariant(0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Only the search IME action is handled. Blank input returns false, so the action is not
        // consumed, and any other input is trimmed before it is submitted, so " park " goes in as
        // "park".
        searchTextView.setOnEditorActionListener { textView, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val enteredText = searchTextView.text
                if (TextUtils.isEmpty(enteredText.trim())) {
                    return@setOnEditorActionListener false
                }

                crashHelper.trackTimedActionStart(TRACKING_SEARCH_RESULT_TIME, null)
                viewModel.onSearchQuerySubmitted(searchTextView.text.trim().toString())
                viewModel.trackScreenVariant(0)
                return@setOnEditorActionListener true
            } else {
                false
            }
        }
        searchTextView.setBackListener { viewModel.onScreenExit() }
        searchTextView.addTextChangedListener(debouncedTextWatcher)
        // Returns false so the EditText still gets the touch for focus and cursor placement; the
        // click listener below also calls onSearchFieldEdit.
        searchTextView.setOnTouchListener(View.OnTouchListener { view, event ->
            if(event.action == MotionEvent.ACTION_UP) {
                onSearchFieldEdit()
            }
            return@OnTouchListener false
        })
        searchTextView.setOnClickListener { onSearchFieldEdit() }

        viewSearchIcon.setOnClickListener {
            focusSearchField()
        }
        // Registers the audio recording callback on each view creation; onDetach unregisters it.
        recordingManager.start()
        // A touch on the suggestion list calls toggleKeyboard(true), and returning false leaves
        // scrolling and item clicks working.
        suggestedSearchesList.setOnTouchListener { _, _ ->
            viewModel.toggleKeyboard(true)
            false
        }
    }

    /**
     * Hides the results fragment only if it is visible, then shows the suggestion list again.
     */
    private fun showListFragment() {
        listFragment?.apply {
            if (!isHidden) {
                this@SearchFragment.childFragmentManager.beginTransaction().hide(this).commitNowAllowingStateLoss()
                suggestedSearchesList.visibility = View.VISIBLE
            }
        }
    }

    private fun onSearchFieldEdit() {
        viewModel.showCancelButton()
        searchTextView.announceForAccessibility(
            glueTextUtil.getText(
                resources.getString(StringResources.cb_search_field_edit_announcement)
            )
        )
    }

    /**
     * Besides the announcement and the cancel button, this requests focus and opens the soft
     * keyboard on the field.
     */
    private fun focusSearchField() {
        onSearchFieldEdit()
        searchTextView.requestFocus()
        KeyboardUtil.showKeyboard(searchTextView)
    }

    /**
     * Receives the showCancelButton value. true animates the separator and cancel button in; false
     * clears focus, re-announces the field and animates them out.
     */
    private fun updateFocusState(showXIcon: Boolean) {
        if(showXIcon) {
            SearchBarAnimator.animateIn(separator, cancelButton, resources)
        } else {
            searchTextView.clearFocus()
            searchTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            SearchBarAnimator.animateOut(separator, cancelButton, resources)
        }
    }

    /**
     * For example, "coffee%20shop" becomes "coffee shop". A null term does nothing.
     */
    fun applySearchTerm(searchTerm: String?) {
        // Decoding turns "+" into a space and "%xx" sequences into characters. Malformed escapes
        // make URLDecoder throw IllegalArgumentException, and such a term is ignored.
        searchTerm?.run {
            try {
                URLDecoder.decode(searchTerm, Charsets.UTF_8.toString())
            } catch (e: IllegalArgumentException) {
                null
            }?.let { unencodedTerm ->
                if (searchTextView.text.toString() != unencodedTerm) {
                    searchTextView.setText(unencodedTerm)
                    viewModel.onSearchTextChanged(unencodedTerm)
                    viewModel.onSearchQuerySubmitted(unencodedTerm)
                    viewModel.showCancelButton()
                }
            }
        }
    }

    /**
     * A start and stop pair for recording monitoring; the factory always returns the audio-based
     * implementation.
     */
    private interface RecordingManager {
        fun start()
        fun stop()

        companion object {
            fun createRecordingManager(fragment: SearchFragment): AudioRecordingManager {
                return AudioRecordingManager(fragment)
            }
        }
    }

    /**
     * Holds the fragment so that it can read the field's focus and reach its view model. start and
     * stop look up AudioManager through requireContext, which throws if the fragment is detached.
     */
    private class AudioRecordingManager(val fragment: SearchFragment): RecordingManager {

        private val recordingCallback = object : AudioManager.AudioRecordingCallback() {
            override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>) {
                super.onRecordingConfigChanged(configs)
                // Configuration changes are passed on only while the search field has focus; all
                // others are ignored.
                if (fragment.searchTextView.isFocused) {
                    fragment.viewModel.onRecordingConfigsChanged(configs)
                }
            }
        }

        override fun start() {
            val audioManager = fragment.requireContext().getSystemService(AudioManager::class.java)
            // Callbacks are delivered on the main looper, so the focus check and the view model
            // call run on the UI thread.
            audioManager.registerAudioRecordingCallback(recordingCallback, Handler(Looper.getMainLooper()))
        }

        override fun stop() {
            val audioManager = fragment.requireContext().getSystemService(AudioManager::class.java)
            audioManager.unregisterAudioRecordingCallback(recordingCallback)
        }
    }

    companion object {
        /**
         * Shared key, so the end call in applySearchResults matches the start call made on
         * keyboard submit.
         */
        const val TRACKING_SEARCH_RESULT_TIME = "SearchResultsLoadTime"
    }
}
