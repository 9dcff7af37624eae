/*
 * Hosts a screen's content inside a stacked layout with a header toolbar, a close icon and back
 * and dismiss handling. onCreate inflates the layout, looks up the toolbar, content container and
 * header container, and registers for back stack changes. After that, the setContentView overrides
 * put content into the container instead of the window root. A back press opens a confirmation
 * dialog when confirm is enabled; otherwise it pops a fragment or dismisses the activity, going to
 * a parent intent when there is one. The header show and hide methods share headerAnimation,
 * headerHiddenNoAnimation and previousHeaderHeight, and the parent class, confirm flag and cached
 * height are kept across recreation through saved instance state.
 */
package com.evtetec.wdpro.support.activities

import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityActions
import com.evtetec.wdpro.support.accessibility.AccessibilityListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.support.widget.ScreenTitleListener
import com.evtetec.wdpro.support.widget.TaltaTo
import com.google.android.material.appbar.AppBarLayout
import ui.icon.IconDrawable
import javax.inject.Inject
import ui.panel.PanelConfirmListener
import ui.panel.PanelStateListener
import app.di2.AnimationIds
import app.di2.ColorIds
import app.di2.FontIds
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener
import app.tracking.ActivityTracking
import app.media.AnimationUtils2
import com.evtetec.wdpro.support.util.WindowHelper

/**
 * Several of the panel, accessibility and sliding callbacks this class implements are left empty
 * here for subclasses to override.
 */
@ActivityTracking
abstract class BaseStackActivity : CommonsBaseActivity(), StackActivityType, PanelConfirmListener, ConfirmPanelAccessibilityActions,
    PanelSlideListener, SlidingPanelControl, AccessibilityListener, ScreenTitleListener,
    FragmentManager.OnBackStackChangedListener {

    /**
     * Filled by dependency injection; being lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var time: DateUtils

    /**
     * Found in onCreate and passed with the header container to the header slide animations.
     */
    var fragmentContainer: View? = null

    /**
     * Set in onCreate; the setContentView and title overrides read these, so calling them before
     * the lookups throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: TaltaTo
    lateinit var container: FrameLayout
    /**
     * Set by supportThirdLevelNavigation; while non-null, both parent intent getters are built
     * from it instead of the manifest parent.
     */
    private var parentClass: Class<*>? = null

    @ActivityTracking
    protected var disableSlidingPanel = false

    /**
     * Indicates if the activity is using third level navigation. In this case, the third level
     * exit animations are used when the activity is dismissed.
     */
    protected var thirdLevelNavigationEnabled = false
    /**
     * While true, a back press or the close icon shows the confirmation dialog instead of popping
     * or dismissing.
     */
    private var confirmEnabled = false
    /**
     * Optional; told when the confirmation dialog opens and which button closed it.
     */
    private var actionListener: PanelStateListener? = null
    /**
     * After onCreate this refers to the same object as toolbar.
     */
    var taltaTo: TaltaTo? = null
    /**
     * The view the header show and hide methods animate, collapse and restore.
     */
    var taltaToContainer: ViewGroup? = null
    /**
     * Header height cached by hideHeaderNoAnimation; 0 means nothing is cached.
     */
    private var previousHeaderHeight = 0
    /**
     * When true, onBackStackChanged returns at once, so the close icon is no longer toggled.
     */
    private var disableAutoStackNavigation = false
    /**
     * Current or last header animation; every show or hide cancels it before acting.
     */
    private var headerAnimation: AnimatorSet? = null
    /**
     * Set by a hide without animation so that a slide-in ending later does not show the header
     * again.
     */
    private var headerHiddenNoAnimation = false

    /**
     * Transitions applied by finish(); this default pair is replaced by the slide pair in
     * setThirdLevelEntryExitAnimations.
     */
    private var finishExitAnimation = AnimationIds.pull_down_to_bottom
    private var finishEnterAnimation = AnimationIds.do_nothing


    override fun setContentView(layoutResID: Int) {
        // Clearing first makes each call replace the screen content instead of adding to it.
        container.removeAllViews()
        layoutInflater.inflate(layoutResID, container, true)
    }

    override fun setTitle(titleId: Int) {
        setTitle(getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        toolbar.setHeaderTitle(title)
        // The window title follows the header title only until a content description has been set,
        // which then keeps the title it gave.
        if (toolbar.contentDescription == null) {
            super.setTitle(title)
        }
    }

    override fun setContentView(view: View?) {
        container.removeAllViews()
        container.addView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        container.removeAllViews()
        container.addView(view, params)
    }

    /**
     * Order is tracking, then window styling, then leaving by the parent intent when there is one,
     * else by finishing after the transition.
     */
    protected open fun onDismiss() {
        trackDismiss()
        WindowHelper.applyDismissStyle(this)
        if (parentActivityIntent != null) {
            dismissWithParentActivity()
        } else {
            supportFinishAfterTransition()
        }
    }

    /**
     * Dismiss the activity.
     * If the activity has a parent or uses third level navigation, the third level exit
     * animations are used when dismissing.
     */
    private fun dismissActivity() {
        // A parent or third level screen gets the slide animations and loses the confirm flag
        // before leaving.
        if (parentActivityIntent != null || thirdLevelNavigationEnabled) {
            useThirdLevelAnimationsOnExit()
            disableConfirmPanel()
        }
        onDismiss()
    }

    private fun dismissWithParentActivity() {
        val intent = parentActivityIntent
        // Assigning flags replaces any set by getParentActivityIntent; CLEAR_TOP with SINGLE_TOP
        // brings an existing parent instance forward instead of a new one.
        intent!!.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Uses the third level entry and exit animations when the activity finishes.
     */
    protected fun useThirdLevelAnimationsOnExit() {
        setThirdLevelEntryExitAnimations()
    }

    private fun setThirdLevelEntryExitAnimations() {
        finishExitAnimation = AnimationIds.slide_out_to_right
        finishEnterAnimation = AnimationIds.slide_in_from_left
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // When the container holds exactly one child, the new view replaces it through
        // setContentView; with zero or several children it goes to the window through super.
        if (container.childCount == 1) {
            setContentView(view, params)
        } else {
            super.addContentView(view, params)
        }
    }

    /**
     * Returning 0 makes onCreate fall back to the activity_stack layout.
     */
    protected open val layoutResourceId: Int
        @ActivityTracking get() = 0

    /**
     * Returning false makes onCreate give the container a scrolling behavior so it lays out below
     * the app bar.
     */
    protected open fun overlapToolbar(): Boolean {
        return false
    }

    @ActivityTracking
    open fun preventBackPress(preventBackPress: Boolean) {
        //Do nothing
    }

    override fun disableConfirmPanel() {
        confirmEnabled = false
    }

    open fun enableConfirmPanel() {
        confirmEnabled = true
    }

    override fun finish() {
        super.finish()
        // The stored finish animations are used, with or without a parent intent, so the fields
        // set by `setThirdLevelEntryExitAnimations` apply in both cases.
        overridePendingTransition(finishEnterAnimation, finishExitAnimation)
    }

    @ActivityTracking
    override fun setScreenTitle(title: CharSequence?) {
        setTitle(title)
    }

    @ActivityTracking
    override fun setScreenTitleContentDescription(title: String?) {
        setContentDescription(title)
    }

    @ActivityTracking
    override fun focusView(host: View?) {
        //not needed
    }

    @ActivityTracking
    override fun disableTouchSlidingUpPanel(disableSlidingPanel: Boolean) {
        //no op
    }

    @ActivityTracking
    protected fun disableSwipe(opacity: Float) {
        //no op
    }

    @ActivityTracking
    protected fun enableSwipe() {
        //no op
    }

    @ActivityTracking
    open fun enableHeaderAndSwipe() {

    }

    @ActivityTracking
    open fun disableHeaderAndSwipe(opacity: Float) {

    }

    @ActivityTracking
    open fun setHeaderOpacity(opacity: Float) {
        //no op
    }

    @ActivityTracking
    open fun changeConfirmPanelTexts(title: Int, yesCancelButtonText: Int, noButtonText: Int) {
        //no op
    }

    /**
     * Always reports expanded.
     */
    protected val isSlidingUpPanelExpanded: Boolean
        @ActivityTracking get() = true

    @ActivityTracking
    override fun onPanelStateChanged(panel: View?, previousState: PanelState?, newState: PanelState?) {
        // Empty no op
    }

    @ActivityTracking
    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        // Empty no op
    }

    /**
     * Both getters build the same intent from parentClass when set and otherwise defer to the
     * platform lookup, so dismissal goes to a parent whenever either source supplies one.
     */
    override fun getParentActivityIntent(): Intent? {
        if (parentClass != null) {
            val i = Intent(this, parentClass!!)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return i
        }
        return super.getParentActivityIntent()
    }

    override fun getSupportParentActivityIntent(): Intent? {
        if (parentClass != null) {
            val i = Intent(this, parentClass!!)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return i
        }
        return super.getSupportParentActivityIntent()
    }

    /**
     * Slides the header in; when the slide ends, showHeaderNoAnimation restores the cached height
     * and visibility unless a hide without animation happened first.
     */
    open fun showHeader() {
        // Cancel any running animation
        if (headerAnimation != null) {
            headerAnimation!!.cancel()
        }

        // If the snowball header is already showing don't animate and return
        if (taltaToContainer?.visibility == View.VISIBLE) {
            return
        }

        // Animate header to show
        headerHiddenNoAnimation = false
        headerAnimation = AnimationUtils2.slideInDown(taltaToContainer, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A hide without animation since this show began keeps the header hidden.
                if (!headerHiddenNoAnimation) showHeaderNoAnimation()
            }
        }, fragmentContainer)
        headerAnimation!!.start()
    }

    @ActivityTracking
    open fun showHeaderDivider() {
        //no op
    }

    @ActivityTracking
    open fun showHeaderTitle() {
        //no op
    }

    @ActivityTracking
    override fun announceScreenName(msg: String?) {
        //no op
    }

    /**
     * After this call parentActivityIntent is non-null, so dismissal goes to the given parent with
     * the slide animations.
     */
    @ActivityTracking
    protected open fun supportThirdLevelNavigation(parentActivityClass: Class<*>) {
        parentClass = parentActivityClass
        thirdLevelNavigationEnabled = true
    }

    protected open fun trackDismiss() {
        analyticsHelper.trackAction("Dismiss")
    }

    fun setNavigationIcon(icon: Int) {
        toolbar.setNavigationIcon(icon)
    }

    /**
     * An empty back stack shows the close icon and any pushed entry removes it; for example,
     * pushing one fragment gives a count of 1 and no icon, and popping it back to 0 brings the
     * icon back.
     */
    override fun onBackStackChanged() {
        if (disableAutoStackNavigation) return
        if (supportFragmentManager.backStackEntryCount == 0) showDismissNavigation() else hideDismissNavigation()
        WindowHelper.configureWindow(window)
    }

    /**
     * popBackStackImmediate returns false when there is nothing to pop, and only then is the
     * activity dismissed.
     */
    override fun onBackPressed() {
        if (confirmEnabled) {
            showConfirmPanel()
        } else {
            if (!supportFragmentManager.popBackStackImmediate()) {
                dismissActivity()
            }
        }
    }

    /**
     * Saves the values that onCreate reads back when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_PARENT_CLASS, parentClass)
        outState.putBoolean(STATE_CONFIRM_ENABLED, confirmEnabled)
        outState.putInt(STATE_PREVIOUS_HEADER_HEIGHT, previousHeaderHeight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.setContentView is used below because the override here would touch the container
        // before it is looked up.
        super.onCreate(savedInstanceState)

        val layoutResId = layoutResourceId
        super.setContentView(if (layoutResId != 0) layoutResId else LayoutIds.activity_stack)

        fragmentContainer = findViewById(ViewIds.fragment_container)
        toolbar = findViewById(ViewIds.toolbar)
        container = findViewById(ViewIds.container)
        taltaTo = toolbar
        taltaToContainer = findViewById(ViewIds.toolbar_container)
        // The header divider starts hidden.
        taltaTo?.dividerView?.visibility = View.GONE
        if (!overlapToolbar()) {
            val params = container.layoutParams
            (params as? CoordinatorLayout.LayoutParams)?.behavior = AppBarLayout.ScrollingViewBehavior()
        }
        // Starts with the close icon; onBackStackChanged toggles it from here on.
        showDismissNavigation()

        toolbar.toolbar.setNavigationContentDescription(StringIds.close_button)
        // The navigation click goes through onBackPressed, so the confirm and back stack rules
        // apply to the icon as well.
        toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        if (savedInstanceState != null) {
            parentClass = savedInstanceState.getSerializable(STATE_PARENT_CLASS) as Class<*>?
            confirmEnabled = savedInstanceState.getBoolean(STATE_CONFIRM_ENABLED)
            previousHeaderHeight = savedInstanceState.getInt(STATE_PREVIOUS_HEADER_HEIGHT, 0)
            // Resyncs the icon with the restored back stack before the listener is added on the
            // next line.
            onBackStackChanged()
        }

        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Besides the toolbar, this sets the window title, and setTitle then stops overriding it.
     */
    fun setContentDescription(contentDescription: CharSequence?) {
        toolbar.contentDescription = contentDescription
        super.setTitle(contentDescription)
    }

    fun setNavigationDrawable(d: Drawable?) {
        toolbar.setNavigationIcon(d)
    }

    /**
     * A null drawable removes the navigation icon; the click listener stays attached.
     */
    fun hideDismissNavigation() {
        setNavigationDrawable(null)
    }

    fun showDismissNavigation() {
        // Builds the close icon from a font glyph.
        setNavigationDrawable(IconDrawable(this, FontIds.peptasia, StringIds.icon_close, 17f))
    }

    /**
     * Leaves the icon as it is on every later back stack change.
     */
    fun disableAutoDismissNavigation() {
        disableAutoStackNavigation = true
    }

    protected fun showConfirmPanel() {
        // The listener is told the panel opened, and later whether the user stayed (`onNoReturn`)
        // or left (`onYesCancel`), then `onPanelClosed` either way.
        if (actionListener != null) {
            actionListener!!.onPanelOpened()
        }

        // Cancel only closes the dialog and keeps the screen; Leave dismisses the activity by the
        // same path as a back press with an empty back stack.
        AlertDialog.Builder(this)
            .setMessage(StringIds.are_you_sure)
            .setNegativeButton(StringIds.dialog_cancel) { dialog: DialogInterface, which: Int ->
                if (actionListener != null) {
                    actionListener!!.onNoReturn()
                    actionListener!!.onPanelClosed()
                }
                dialog.dismiss()
            }
            .setPositiveButton(StringIds.dialog_leave) { dialog: DialogInterface?, which: Int ->
                if (actionListener != null) {
                    actionListener!!.onYesCancel()
                    actionListener!!.onPanelClosed()
                }
                dismissActivity()
            }
            .show()
    }

    /**
     * Replaces any earlier listener; passing null detaches it.
     */
    open fun attachActionListener(panelActions: PanelStateListener?) {
        actionListener = panelActions
    }

    open fun hideHeaderNoAnimation() {
        // Cancel any running animation. A show's end callback still runs after its last step, so
        // the flag tells it to leave the header hidden.
        if (headerAnimation != null) {
            headerAnimation!!.cancel()
            headerAnimation = null
        }
        headerHiddenNoAnimation = true

        // Cache the height and collapse the header
        var params = taltaToContainer!!.layoutParams
        // For example, a header 56 high caches 56, collapses to 0 and becomes INVISIBLE while
        // keeping its layout slot.
        previousHeaderHeight = params.height
        params.height = 0
        taltaToContainer!!.layoutParams = params
        taltaToContainer!!.visibility = View.INVISIBLE
    }

    /**
     * Slides the header out, then collapses it in the end callback through hideHeaderNoAnimation,
     * which caches its height.
     */
    open fun hideHeader() {
        // Cancel any running animation
        if (headerAnimation != null) {
            headerAnimation!!.cancel()
        }

        // If the snowball header isn't showing don't animate and return
        if (taltaToContainer?.visibility != View.VISIBLE) {
            return
        }

        // Animate snowball header out of view
        headerAnimation = AnimationUtils2.slideOutUp(taltaToContainer, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hideHeaderNoAnimation()
            }
        }, fragmentContainer)
        headerAnimation!!.start()
    }

    @ActivityTracking
    open fun hideHeaderDivider() {
        //no-op
    }

    @ActivityTracking
    open fun hideHeaderTitle() {
        //no-op
    }

    fun setTitleAndContentDescription(title: CharSequence?, contentDescription: CharSequence?) {
        toolbar.setHeaderTitle(title)
        toolbar.contentDescription = contentDescription
        // The window title uses the content description and falls back to the visible title when
        // the description is null.
        super.setTitle(contentDescription ?: title)
    }

    open fun setScreenTitleContentDescriptionWithoutHeading(contentDescription: String?) {
        //no op
    }

    /**
     * Makes the toolbar transparent and drops the container's state list animator, so state
     * changes no longer animate it.
     */
    fun hideToolbarBackground() {
        taltaTo?.toolbar?.setBackgroundColor(ContextCompat.getColor(this, ColorIds.transparent))
        taltaToContainer?.stateListAnimator = null
    }

    /**
     * JvmOverloads gives Java callers a no-argument version that moves focus to the title.
     */
    @JvmOverloads
    fun showHeaderNoAnimation(focusTitleForAccessibility: Boolean = true) {
        // Cancel any running animation
        if (headerAnimation != null) {
            headerAnimation!!.cancel()
            headerAnimation = null
        }

        // Restore the header to its cached height and show it
        var params = taltaToContainer!!.layoutParams
        // This restores the height cached by `hideHeaderNoAnimation`. For example, 56 is restored
        // and the cache resets to 0. With nothing cached (0) the current height stays.
        if (previousHeaderHeight != 0) {
            params.height = previousHeaderHeight
            previousHeaderHeight = 0
        }
        taltaToContainer!!.layoutParams = params
        taltaToContainer!!.visibility = View.VISIBLE
        if (focusTitleForAccessibility) {
            // Move accessibility focus to the header title
            taltaTo?.requestTitleFocus()
        }
    }

    /**
     * Bundle keys for the values saved in onSaveInstanceState and restored in onCreate.
     */
    companion object {
        private const val STATE_PARENT_CLASS = "parent_class"
        private const val STATE_CONFIRM_ENABLED = "confirm_enabled"
        private const val STATE_PREVIOUS_HEADER_HEIGHT = "previous_header_height"
    }
}
