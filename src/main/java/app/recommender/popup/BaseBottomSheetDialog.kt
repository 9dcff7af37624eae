/*
 * Base bottom sheet fragment for the popup dialogs. It injects its dependencies from the
 * application's component when the view is requested, applies a fixed dialog style, and reports
 * show and dismiss events to an optional callback. Once the view exists it blanks the dialog
 * title, makes the root view consume clicks, and on a later frame links the accessibility
 * traversal order of two views in the dialog window. A subclass that overrides onCreateView
 * without calling super, as CalendarPopupMenuDialog does, has to run the injection itself.
 */
package app.recommender.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.config2.BackgroundImageType
import app.config2.RecommenderThemer
import app.resources2.StyleResources
import app.resources4.IdResources
import com.evtetec.wdpro.commons.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.detailmap.RecommenderComponentProvider
import javax.inject.Inject

open class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Filled by inject(this) in onCreateView, so it cannot be read in onCreate or earlier because
     * it is lateinit.
     */
    @Inject
    lateinit var time: DateUtils

    /**
     * Receives true from each show method and false from onDismiss. The two FragmentManager
     * overloads report after super.show, while the transaction overload reports before the
     * transaction is committed.
     */
    var showingReporter: ((BaseBottomSheetDialog, Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setTitle("\u00A0")
        // Setting a listener makes the root view clickable, so taps on empty parts of the sheet
        // are consumed here instead of reaching the views behind it.
        view.setOnClickListener { ignoreClick(it) }
        // Posted so it runs after the view is attached to the dialog window. Both traversal views
        // are looked up in the window's decor view, and a lookup that finds nothing is skipped.
        this.view?.post { configureAccessibility(this) }
    }

    private fun ignoreClick(view: View) {}

    private fun configureAccessibility(baseBottomSheetDialog: BaseBottomSheetDialog) {
        // Accessibility services visit firstTraversalView before nextTraversalView. The matching
        // after-link is set below, so both ends of the order agree.
        baseBottomSheetDialog.dialog?.window?.decorView?.findViewById<View>(IdResources.firstTraversalView)
            ?.setAccessibilityTraversalBefore(IdResources.nextTraversalView)
        baseBottomSheetDialog.dialog?.window?.decorView?.findViewById<View>(IdResources.nextTraversalView)?.let {
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            it.setAccessibilityTraversalAfter(IdResources.firstTraversalView)
            if (baseBottomSheetDialog.getThemer().getString(BackgroundImageType.BackgroundBackgroundImageUrl)?.isNotBlank() == true) {
                baseBottomSheetDialog.getThemer().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created in onCreateDialog, which comes after onCreate, for
        // the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.PeekViewDialogTheme)
    }

     /**
      * Injection happens here, not in onCreate. The cast throws if the context is null or the
      * application does not implement RecommenderComponentProvider.
      */
     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?,
     ): View? {
        (context?.applicationContext as RecommenderComponentProvider).getRecommenderComponent().inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        showingReporter?.invoke(this, true)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        showingReporter?.invoke(this, true)
        return super.show(transaction, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        showingReporter?.invoke(this, true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports false only after the superclass has handled the dismissal.
        showingReporter?.invoke(this, false)
    }

    // Never injected, so access fails like an uninitialized lateinit property
    fun getThemer(): RecommenderThemer {
        throw UninitializedPropertyAccessException("lateinit property themer has not been initialized")
    }

    companion object
}
