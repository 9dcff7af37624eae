/*
 * Wraps another AppCompatDelegate for a BaseActivity, passing most calls straight to it while
 * adding stack-style content, header and dismiss handling. The first setContentView(layoutResID)
 * lets the wrapped delegate inflate the frame, then caches its container, toolbar and toolbar
 * container views. Later content calls only replace the container's children, so they depend on
 * that first call. Back presses go from the toolbar navigation click through onBackPressed, which
 * shows a confirm dialog, pops a fragment or dismisses. Dismissal either starts the parent
 * activity intent or finishes after transition, and finish() applies the animations chosen
 * earlier. confirmEnabled and previousHeaderHeight survive recreation through the saved-instance
 * Bundle.
 */
package androidx.appcompat.app

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.activities.HeaderScreen
import com.evtetec.wdpro.support.activities.StackActivityType
import com.evtetec.wdpro.support.activities.StackComponent
import ui.panel.PanelStateListener
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.util.AndroidVersionUtil
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.evtetec.wdpro.support.widget.TaltaTo
import com.google.android.material.appbar.AppBarLayout

/**
 * Delegate that wraps another [AppCompatDelegate] and adds stack navigation behaviour to an activity.
 */
class StackComponentImpl constructor(
        private val activity: BaseActivity,
        private val delegate: AppCompatDelegate,
        private val useThirdLevelAnimation: Boolean,
        private val overlapToolbar: Boolean) : AppCompatDelegate(), StackActivityType, StackComponent, HeaderScreen {
    /**
     * Receives the confirm dialog's open, close and choice callbacks; while null, the dialog still
     * works but reports nothing.
     */
    private var actionListener: PanelStateListener? = null

    /**
     * When true, a back press asks for confirmation instead of popping or dismissing; it is saved
     * in the instance state.
     */
    private var confirmEnabled: Boolean = false

    private var taltaToContainer: ViewGroup? = null
    private var taltaTo: TaltaTo? = null
    /**
     * Set only by the first setContentView(layoutResID); every other content call reads it and
     * throws UninitializedPropertyAccessException if it is not yet set.
     */
    private lateinit var container: FrameLayout
    private var fragmentContainer: View? = null

    /**
     * Only cancelled and cleared in this class, by hideHeaderNoAnimation.
     */
    private var headerAnimation: AnimatorSet? = null
    /**
     * Header height captured just before hideHeaderNoAnimation collapses it to 0; it is saved and
     * restored with the instance state.
     */
    private var previousHeaderHeight: Int = 0
    private lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Defaults used by finish(); useThirdLevelAnimationsOnExit replaces both with slide
     * animations.
     */
    private var finishExitAnimation: Int = R.anim.pull_down_to_bottom
    private var finishEnterAnimation: Int = R.anim.do_nothing

    /**
     * While true, back stack changes leave the soft keyboard as it is.
     */
    private var disableAutoStackNavigation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the saved flags, then runs the back stack handler once so a recreated screen
        // starts with the keyboard hidden.
        if (savedInstanceState != null) {
            confirmEnabled = savedInstanceState.getBoolean(KEY_CONFIRM_ENABLED)
            previousHeaderHeight = savedInstanceState.getInt(KEY_PREV_HEADER_HEIGHT, 0)
            onBackStackChanged()
        }

        // Registers this delegate, so onBackStackChanged runs on every fragment back stack change.
        activity.supportFragmentManager.addOnBackStackChangedListener(this)

        if (useThirdLevelAnimation) {
            useThirdLevelAnimationsOnExit()
        }
    }

    /**
     * Hides the soft input each time the fragment back stack changes, unless auto stack navigation
     * is disabled.
     */
    override fun onBackStackChanged() {
        if (disableAutoStackNavigation) {
            return
        }
        KeyboardUtil.setSoftInputStateHidden(activity.window)
    }

    override fun setContentView(layoutResID: Int) {
        // Later calls keep the existing frame and swap only the inflated content inside the
        // container.
        if (::container.isInitialized) {
            container.removeAllViews()
            activity.layoutInflater.inflate(layoutResID, container, true)
        } else {
            // First call: the wrapped delegate inflates the whole layout, which must contain the
            // container, toolbar and toolbar container ids looked up below.
            delegate.setContentView(layoutResID)
            container = activity.findViewById(R.id.container)

            fragmentContainer = activity.findViewById<FrameLayout>(R.id.fragment_container)

            taltaTo = activity.findViewById(R.id.toolbar)
            taltaToContainer = activity.findViewById<AppBarLayout>(R.id.toolbar_container)

            // hide the <hr> found at the bottom of on-stack layouts
            activity.findViewById<View>(R.id.snowball_header_hr)?.visibility = View.GONE

            // Without overlap, the scrolling behaviour lays the content out below the AppBarLayout
            // rather than under it; other layout params are left unchanged.
            if (!overlapToolbar) {
                val layoutParams = container.layoutParams
                if (layoutParams is CoordinatorLayout.LayoutParams) {
                    layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
                }
            }

            // The close icon appears only on the root screen of a non-third-level stack; with
            // fragments on the back stack, or with third-level animations, the navigation icon is
            // removed.
            if (activity.supportFragmentManager.backStackEntryCount == 0 && !useThirdLevelAnimation) {
                showDismissNavigation()
            } else {
                hideDismissNavigation()
            }

            var toolbar: TaltaTo = activity.findViewById(R.id.toolbar)
            toolbar.toolbar.setNavigationContentDescription(R.string.close_button)
            // Toolbar navigation taps follow the same path as a back press, including the confirm
            // dialog.
            toolbar.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
        }
    }

    override fun setContentView(v: View) {
        container.removeAllViews()
        container.addView(v)
    }

    override fun setContentView(v: View, lp: ViewGroup.LayoutParams) {
        container.removeAllViews()
        container.addView(v, lp)
    }

    override fun addContentView(v: View, lp: ViewGroup.LayoutParams) {
        // A container holding exactly one child has that child replaced; with 0 or 2+ children the
        // view goes to the wrapped delegate instead.
        if (container.childCount == 1) {
            setContentView(v, lp)
        } else {
            delegate.addContentView(v, lp)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        delegate.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CONFIRM_ENABLED, confirmEnabled)
        outState.putInt(KEY_PREV_HEADER_HEIGHT, previousHeaderHeight)
    }

    override fun onPostResume() {
        delegate.onPostResume()
    }

    override fun onStop() {
        delegate.onStop()
    }

    override fun <T : View?> findViewById(id: Int): T? {
        return delegate.findViewById(id)
    }

    override fun requestWindowFeature(featureId: Int): Boolean {
        return delegate.requestWindowFeature(featureId)
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        delegate.setSupportActionBar(toolbar)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        delegate.onConfigurationChanged(newConfig)
    }

    override fun setTitle(title: CharSequence?) {
        delegate.setTitle(title)
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        delegate.onPostCreate(savedInstanceState)
    }

    override fun invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu()
    }

    override fun getMenuInflater(): MenuInflater {
        return delegate.menuInflater
    }

    override fun getSupportActionBar(): ActionBar? {
        return delegate.supportActionBar
    }

    override fun installViewFactory() {
        delegate.installViewFactory()
    }

    override fun onDestroy() {
        delegate.onDestroy()
    }

    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = delegate.drawerToggleDelegate

    override fun hasWindowFeature(featureId: Int): Boolean = delegate.hasWindowFeature(featureId)

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? = delegate.startSupportActionMode(callback)

    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? =
            delegate.createView(parent, name, context, attrs)

    override fun setHandleNativeActionModesEnabled(enabled: Boolean) {
        delegate.isHandleNativeActionModesEnabled = enabled
    }

    override fun isHandleNativeActionModesEnabled(): Boolean = delegate.isHandleNativeActionModesEnabled

    override fun applyDayNight(): Boolean = delegate.applyDayNight()

    override fun setLocalNightMode(mode: Int) {
        delegate.localNightMode = mode
    }

    /**
     * Sets analytics helper.
     */
    fun setAnalyticsHelper(analyticsHelper: AnalyticsHelper) {
        this.analyticsHelper = analyticsHelper
    }

    /**
     * Applies the finish transition animations.
     */
    fun finish() {
        // The stored finish animations are used, with or without a parent intent. Below Lollipop,
        // no transition is overridden.
        if (AndroidVersionUtil.isLollipopOrAbove()) {
            // This only sets the transition; it does not finish the activity. Enter and exit are
            // the stored fields, so a prior useThirdLevelAnimationsOnExit call makes it slide in
            // from the left and out to the right.
            activity.overridePendingTransition(finishEnterAnimation, finishExitAnimation)
        }
    }

    /**
     * Shows the confirm panel if enabled, otherwise pops the back stack or dismisses the activity.
     */
    fun onBackPressed() {
        if (confirmEnabled) {
            showConfirmPanel()
        } else {
            // popBackStackImmediate returns false when there is nothing to pop, so the activity is
            // dismissed only from the root screen.
            if (!activity.supportFragmentManager.popBackStackImmediate()) {
                dismissActivity()
            }
        }
    }

    /**
     * Attaches the action listener.
     */
    override fun attachActionListener(panelActions: PanelStateListener?) {
        this.actionListener = panelActions
    }

    /**
     * Enables the confirmation panel.
     */
    override fun enableConfirmPanel() {
        confirmEnabled = true
    }

    /**
     * Disables the confirmation panel.
     */
    override fun disableConfirmPanel() {
        confirmEnabled = false
    }

    /**
     * Shows the confirm panel.
     */
    protected fun showConfirmPanel() {
        // Cancel reports onNoReturn then onPanelClosed and keeps the screen; Leave reports
        // onYesCancel then onPanelClosed and dismisses.
        actionListener?.onPanelOpened()
        val alertDialogBuilder = android.app.AlertDialog.Builder(activity)
        alertDialogBuilder
                .setMessage(R.string.are_you_sure)
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                    actionListener?.onNoReturn()
                    actionListener?.onPanelClosed()
                    dialog.dismiss()
                }.setPositiveButton(R.string.dialog_leave) { _, _ ->
            actionListener?.onYesCancel()
            actionListener?.onPanelClosed()
            dismissActivity()
        }
                .show()
    }

    /**
     * Dismisses the activity. When a parent activity exists, the third level exit
     * animations are used and the confirm panel is disabled.
     */
    private fun dismissActivity() {
        // With a parent, the exit switches to slide animations and the confirm flag is cleared, so
        // a later back press does not ask again.
        if (activity.parentActivityIntent != null) {
            useThirdLevelAnimationsOnExit()
            disableConfirmPanel()
        }
        onDismiss()
    }

    /**
     * Tracks the dismiss, hides the keyboard and returns to the parent activity if there is one,
     * otherwise finishes the activity.
     */
    protected fun onDismiss() {
        // analyticsHelper is lateinit, so setAnalyticsHelper must run before any dismiss or this
        // throws.
        trackDismiss()
        KeyboardUtil.hideKeyboard(activity)
        if (activity.parentActivityIntent != null) {
            dismissWithParentActivity()
        } else {
            activity.supportFinishAfterTransition()
        }
    }

    /**
     * Dismiss the activity with the parent activity.
     */
    private fun dismissWithParentActivity() {
        val upIntent = activity.parentActivityIntent
        if (upIntent != null) {
            // CLEAR_TOP with SINGLE_TOP brings an existing parent instance forward and removes the
            // activities above it, this one included.
            upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(upIntent)
            // Applies the stored exit transition for the activity being cleared off the stack.
            finish()
        } else {
            // Reached only if the intent read here is null although onDismiss saw one.
            throw NullPointerException()
        }
    }

    /**
     * Tracks the dismiss action.
     */
    protected fun trackDismiss() {
        analyticsHelper.trackAction("Dismiss")
    }

    /**
     * Uses the third level animations when the activity finishes.
     */
    protected fun useThirdLevelAnimationsOnExit() {
        setThirdLevelEntryExitAnimations()
    }

    /**
     * Sets the third level entry and exit animations used on finish.
     */
    private fun setThirdLevelEntryExitAnimations() {
        // note we are using instances variables to handle overrides on finish.
        finishExitAnimation = R.anim.slide_out_to_right
        finishEnterAnimation = R.anim.slide_in_from_left
    }

    /**
     * Shows the close icon as navigation.
     */
    override fun showDismissNavigation() {
        // Builds the close icon from a font glyph rather than a bitmap resource.
        setNavigationDrawable(FontDrawable(activity, R.font.peptasia, R.string.icon_close, 17f))
    }

    /**
     * Removes the navigation icon.
     */
    fun hideDismissNavigation() {
        setNavigationDrawable(null)
    }

    /**
     * Sets the navigation icon of the header.
     */
    fun setNavigationDrawable(drawable: Drawable?) {
        // Looks the toolbar up by id on each call instead of using the cached taltaTo field.
        activity.findViewById<TaltaTo>(R.id.toolbar).setNavigationIcon(drawable)
    }

    /**
     * Hides the header without animation and stores its previous height.
     */

    override fun hideHeaderNoAnimation() {
        // Any running header animation is stopped first, so it cannot resize the header again
        // after the collapse.
        headerAnimation?.cancel()
        headerAnimation = null

        val params = taltaToContainer?.layoutParams
        if (params != null) {
            // Example: a header 168 px tall leaves previousHeaderHeight at 168 and the container
            // at height 0 and INVISIBLE.
            previousHeaderHeight = params.height
            params.height = 0

            taltaToContainer?.layoutParams = params
            taltaToContainer?.visibility = View.INVISIBLE
        } else {
            // Thrown when the toolbar container was not found or setContentView(layoutResID) has
            // not run.
            throw NullPointerException()
        }
    }

    /**
     * Returns the toolbar.
     */
    override val toolbar: TaltaTo
        get() = taltaTo
                ?: throw UnsupportedOperationException("Unexpected taltaTo not set!")

    /**
     * Sets the toolbar title.
     */
    override fun setToolbarTitle(title: CharSequence) {
        toolbar.setHeaderTitle(title)
    }

    /**
     * Header and toolbar titles share a single path through setToolbarTitle.
     */
    override fun setHeaderTitle(title: CharSequence) {
        setToolbarTitle(title)
    }

    /**
     * The window title reads the content description when one is given, else the visible title.
     */
    override fun setTitleAndContentDescription(title: CharSequence?, contentDescription: CharSequence?) {
        toolbar.setHeaderTitle(title)
        toolbar.contentDescription = contentDescription
        // Example: title "Cart" with description "Shopping cart" sets the activity title to
        // "Shopping cart"; with a null description it becomes "Cart".
        activity.title = contentDescription ?: title
    }

    companion object {
        /**
         * Bundle keys written by onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_CONFIRM_ENABLED = "confirm_enabled"
        private const val KEY_PREV_HEADER_HEIGHT = "previous_header_height"
    }
}
