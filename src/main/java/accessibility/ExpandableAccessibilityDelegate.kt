/*
 * Gives an expandable view's accessibility node a click action labelled with what a click will do:
 * collapse when the view is expanded, and expand otherwise.
 */
package accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.wdpro.support.widget.ExpandableView
import app.di2.StringIds

class ExpandableAccessibilityDelegate(private val expandableView: ExpandableView) : AccessibilityDelegateCompat() {

    private fun actionLabel(): CharSequence {
        return with(expandableView) {
            if (isExpanded) {
                context.getString(StringIds.accessibility_expandable_custom_action_collapse)
            } else {
                context.getString(StringIds.accessibility_expandable_custom_action_expand)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The label is read from isExpanded each time node info is built, so it follows the view's
        // state after each toggle.
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, actionLabel()))
    }
}
