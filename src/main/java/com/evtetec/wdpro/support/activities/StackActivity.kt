/*
 * Hosts a stacked flow inside a shell layout made of a toolbar and a container. Every
 * setContentView call is redirected into that container. The toolbar's close icon follows the
 * fragment back stack: it shows when the stack is empty and hides otherwise. Back and the toolbar
 * navigation button share one path: show a leave-confirmation dialog when enabled, otherwise pop a
 * fragment, otherwise dismiss. Dismissal goes to the parent intent or finishes after the
 * transition. finish always applies the stored pair of animations; these become slide animations
 * when a parent exists or third-level navigation is enabled. The parent class and the confirm flag
 * are saved and restored across recreation.
 */
package com.evtetec.wdpro.support.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.accessibility.AccessibilityListener
import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityActions
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration
import ui.panel.PanelStateListener
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.util.AndroidVersionUtil
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.evtetec.wdpro.support.widget.TaltaTo
import com.evtetec.wdpro.support.widget.TaltaToActionsListener
import com.google.android.material.appbar.AppBarLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject

abstract class StackActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener, AccessibilityListener,
        ConfirmPanelAccessibilityActions, StackActivityType, SlidingPanelControl, ConfirmPanelConfiguration,
        TaltaToActionsListener, SlidingUpPanelLayout.PanelSlideListener {

    @Inject
    lateinit var time: Time

    private var fragmentContainer: View? = null
    protected var taltaTo: TaltaTo? = null
        private set
    private var taltaToContainer: ViewGroup? = null

    private var actionListener: PanelStateListener? = null

    /**
     * Restored from saved state; when non-null, both parent-intent methods target this class with
     * CLEAR_TOP and SINGLE_TOP.
     */
    private var parentClass: Class<*>? = null

    /**
     * Once disableAutoDismissNavigation sets this, onBackStackChanged stops changing the icon and
     * stops hiding the keyboard; nothing shown here clears it.
     */
    private var disableAutoStackNavigation: Boolean = false

    /**
     * When true, back shows the confirmation dialog instead of popping or dismissing.
     */
    private var confirmEnabled: Boolean = false

    private var thirdLevelNavigationEnabled: Boolean = false

    /**
     * These are the default finish animations; setThirdLevelEntryExitAnimations replaces them with
     * horizontal slides.
     */
    private var finishExitAnimation = R.anim.pull_down_to_bottom
    private var finishEnterAnimation = R.anim.do_nothing

    private var previousHeaderHeight: Int = 0

    /**
     * A value of 0 means the default R.layout.activity_stack is used.
     */
    protected open val layoutResourceId: Int
        @LayoutRes
        get() = 0

    protected fun setThirdLevelNavigationEnabled(thirdLevelNavigationEnabled: Boolean) {
        this.thirdLevelNavigationEnabled = thirdLevelNavigationEnabled
    }

    protected open fun overlapToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutResId = layoutResourceId
        // Calls the superclass's setContentView because this class's own version inflates into
        // R.id.container, which does not exist until this shell is set.
        super.setContentView(if (layoutResId == 0) R.layout.activity_stack else layoutResId)

        fragmentContainer = findViewById(R.id.fragment_container)

        taltaTo = findViewById(R.id.toolbar)
        taltaToContainer = findViewById(R.id.toolbar_container)
        val hrLine = findViewById<View>(R.id.snowball_header_hr)
        if (hrLine != null) {
            hrLine.visibility = View.GONE
        }

        // Without overlap, ScrollingViewBehavior places the container below the AppBarLayout
        // instead of under it.
        if (!overlapToolbar()) {
            (findViewById<FrameLayout>(R.id.container).layoutParams as? CoordinatorLayout.LayoutParams)
                ?.behavior = AppBarLayout.ScrollingViewBehavior()
        }

        // The back stack is empty at creation, so the screen starts with the close icon.
        showDismissNavigation()
        findViewById<TaltaTo>(R.id.toolbar)
            .toolbar.setNavigationContentDescription(R.string.close_button)
        // The navigation button reuses onBackPressed, so it gets the same confirm, pop or dismiss
        // handling as the system back key.
        findViewById<TaltaTo>(R.id.toolbar)
            .toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })

        if (savedInstanceState != null) {
            // onBackStackChanged is run here by hand because the restored back stack may not be
            // empty, and the listener is only registered below.
            parentClass = savedInstanceState.getSerializable(PARENT_CLASS) as Class<*>?
            confirmEnabled = savedInstanceState.getBoolean(CONFIRM_ENABLED)
            previousHeaderHeight = savedInstanceState.getInt(PREVIOUS_HEADER_HEIGHT, 0)
            onBackStackChanged()
        }

        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onBackStackChanged() {
        if (disableAutoStackNavigation) {
            return
        }

        // For example, one pushed fragment gives a count of 1, so the close icon is removed;
        // popping it back to 0 shows the icon again.
        if (supportFragmentManager.backStackEntryCount == 0) {
            showDismissNavigation()
        } else {
            hideDismissNavigation()
        }

        // The soft keyboard is hidden on every back stack change that gets past the guard above.
        KeyboardUtil.setSoftInputStateHidden(window)
    }

    override fun setContentView(layoutResID: Int) {
        // Any earlier child is removed, so the container holds only the new content while the
        // toolbar shell stays.
        findViewById<FrameLayout>(R.id.container).removeAllViews()
        layoutInflater.inflate(layoutResID, findViewById<FrameLayout>(R.id.container), true)
    }

    override fun setContentView(view: View?) {
        findViewById<FrameLayout>(R.id.container).removeAllViews()
        findViewById<FrameLayout>(R.id.container).addView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        findViewById<FrameLayout>(R.id.container).removeAllViews()
        findViewById<FrameLayout>(R.id.container).addView(view, params)
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // If the container already holds exactly one child, the view replaces it; with 0 or 2 or
        // more children, the framework adds the view to the window content instead.
        if (findViewById<FrameLayout>(R.id.container).childCount == 1) {
            setContentView(view, params)
        } else {
            super.addContentView(view, params)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(PARENT_CLASS, parentClass)
        outState.putBoolean(CONFIRM_ENABLED, confirmEnabled)
    }

    override fun getParentActivityIntent(): Intent? {
        // Both parent-intent methods build the same intent, so either caller navigates to the
        // restored parentClass.
        return if (parentClass != null) {
            Intent(this, parentClass).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else super.getParentActivityIntent()
    }

    override fun getSupportParentActivityIntent(): Intent? {
        return if (parentClass != null) {
            Intent(this, parentClass).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else super.getSupportParentActivityIntent()

    }

    /**
     * Used to handle any behavior on dismissal.
     */
    protected open fun onDismiss() {
        // Tracks first, then hides the keyboard, then leaves by one of two routes: to the parent
        // intent when one exists, otherwise by finishing after the transition.
        trackDismiss()
        KeyboardUtil.hideKeyboard(this)
        if (parentActivityIntent != null) {
            dismissWithParentActivity()
        } else {
            supportFinishAfterTransition()
        }
    }

    protected open fun trackDismiss() {
        analyticsHelper.trackAction("Dismiss")
    }

    override fun announceScreenName(msg: String?) {}

    /**
     * Call before dismissing to use third level animations.
     */
    protected fun useThirdLevelAnimationsOnExit() {
        // This only changes the stored animations; finish applies them later.
        setThirdLevelEntryExitAnimations()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish on every finish, on Lollipop and above.
        if (AndroidVersionUtil.isLollipopOrAbove()) {
            // The stored finish animations are used, with or without a parent screen.
            overridePendingTransition(finishEnterAnimation, finishExitAnimation)
        }
    }

    private fun setThirdLevelEntryExitAnimations() {
        finishExitAnimation = R.anim.slide_out_to_right
        finishEnterAnimation = R.anim.slide_in_from_left
    }

    private fun dismissWithParentActivity() {
        // Only reached from onDismiss after a non-null check. The flags are assigned rather than
        // added, so any flags already on the intent are replaced.
        val intent = parentActivityIntent!!
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    override fun attachActionListener(panelActions: PanelStateListener?) {
        this.actionListener = panelActions
    }

    override fun enableConfirmPanel() {
        confirmEnabled = true
    }

    override fun disableConfirmPanel() {
        confirmEnabled = false
    }

    fun disableAutoDismissNavigation() {
        disableAutoStackNavigation = true
    }

    override fun focusView(host: View?) {}

    override fun disableTouchSlidingUpPanel(disableSlidingPanel: Boolean) {}

    /**
     * Routes through setTitle below, which updates the toolbar header.
     */
    override fun setScreenTitle(title: CharSequence?) {
        this.title = title
    }

    override fun setScreenTitleContentDescription(title: String?) {
        setContentDescription(title)
    }

    override fun setTitle(titleId: Int) {
        this.title = getString(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        // The activity title is updated only when the toolbar has no content description, so a
        // description set earlier is not overwritten by the visible title.
        findViewById<TaltaTo>(R.id.toolbar).setHeaderTitle(title)
        if (findViewById<TaltaTo>(R.id.toolbar).contentDescription == null) {
            super.setTitle(title)
        }
    }

    fun setTitleAndContentDescription(title: CharSequence?, contentDescription: CharSequence?) {
        findViewById<TaltaTo>(R.id.toolbar).setHeaderTitle(title)
        findViewById<TaltaTo>(R.id.toolbar).contentDescription = contentDescription
        // The activity title takes the content description when there is one; for example, title
        // "Cart" with description "Shopping cart" sets "Shopping cart".
        super.setTitle(contentDescription ?: title)
    }

    fun setContentDescription(contentDescription: CharSequence?) {
        findViewById<TaltaTo>(R.id.toolbar).contentDescription = contentDescription
        super.setTitle(contentDescription)
    }

    fun showDismissNavigation() {
        // Draws the close glyph from the icon font at a size of 17.
        setNavigationDrawable(FontDrawable(this, R.font.peptasia, R.string.icon_close, 17.0f))
    }

    fun hideDismissNavigation() {
        setNavigationDrawable(null)
    }

    fun hideToolbarBackground() {
        // Makes the toolbar transparent and removes the container's state list animator, which
        // AppBarLayout uses to animate its elevation.
        taltaTo?.apply {
            toolbar?.setBackgroundColor(ContextCompat.getColor(this@StackActivity, R.color.transparent))
        }
        taltaToContainer?.apply {
            stateListAnimator = null
        }
    }

    fun setNavigationDrawable(d: Drawable?) {
        findViewById<TaltaTo>(R.id.toolbar).setNavigationIcon(d)
    }

    override fun onBackPressed() {
        if (confirmEnabled) {
            showConfirmPanel()
        } else {
            // popBackStackImmediate returns false when there is nothing to pop, and only then does
            // the activity dismiss.
            if (!supportFragmentManager.popBackStackImmediate()) {
                dismissActivity()
            }
        }
    }

    protected fun showConfirmPanel() {
        // The listener learns the panel is open before the dialog is built and shown.
        actionListener?.onPanelOpened()
        // Leave calls onYesCancel then onPanelClosed before dismissing; Cancel calls onNoReturn
        // then onPanelClosed and closes the dialog.
        AlertDialog.Builder(this).setMessage(R.string.are_you_sure)
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                    actionListener?.onNoReturn()
                    actionListener?.onPanelClosed()
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.dialog_leave) { _, _ ->
                    actionListener?.onYesCancel()
                    actionListener?.onPanelClosed()
                    dismissActivity()
                }.show()
    }

    private fun dismissActivity() {
        // For example, with a parent intent, exit uses slide animations, and confirm is switched
        // off so no later back press can show the dialog again.
        if (parentActivityIntent != null || thirdLevelNavigationEnabled) {
            useThirdLevelAnimationsOnExit()
            disableConfirmPanel()
        }
        onDismiss()
    }

    /**
     * The panel slide callbacks here do nothing.
     */
    override fun onPanelSlide(panel: View?, slideOffset: Float) {}

    override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?,
                                     newState: SlidingUpPanelLayout.PanelState?) {
    }

    companion object {

        /**
         * Bundle keys for the saved instance state.
         */
        private const val PARENT_CLASS = "parent_class"
        private const val CONFIRM_ENABLED = "confirm_enabled"
        private const val PREVIOUS_HEADER_HEIGHT = "previous_header_height"
    }

}
