package com.evtetec.wdpro.support.accessibility.delegate

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.widget.ExpandableView

/**
 * A delegate that intercepts the onInitializeAccessibilityNodeInfo() method to add a
 * custom accessibility click action label to the expandable view when it is set as view's accessibility delegate.
 * The text of the action label bases itself on the isExpanded value of the expandable view.
 */
class ExpandableViewCustomA11yActionDelegate(private val expandableView: ExpandableView) :
        AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Id 16 is the standard click action, so this keeps the click but gives it a custom spoken
        // label.
        val actionClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, actionSuffix)
        info.addAction(actionClick)
    }

    /**
     * Returns a custom string that describes what the action that will be performed if the user double taps the
     * expandable view. In this case, it's going to be either "expand" or "collapse".
     */
    private val actionSuffix: CharSequence
        get() =
            with(expandableView) {
                // The label is read each time node info is built, so it says "collapse" while
                // expanded and "expand" while collapsed.
                if (isExpanded) {
                    context.getString(R.string.accessibility_expandable_custom_action_collapse)
                } else {
                    context.getString(R.string.accessibility_expandable_custom_action_expand)
                }
            }
}
