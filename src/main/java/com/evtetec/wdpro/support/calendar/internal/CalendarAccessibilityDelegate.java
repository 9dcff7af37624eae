/*
 * Extends the hint delegate from AccessibilityHelper so that a MonthAccessibilityActions component
 * can also fill in node info and react to actions. Both overrides skip the component when it is
 * null.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.media.AccessibilityHelper;

public class CalendarAccessibilityDelegate extends AccessibilityHelper.HintAccessibilityDelegate {
    private MonthAccessibilityActions accessibilityComponent;

    public CalendarAccessibilityDelegate(Context applicationContext, MonthAccessibilityActions accessibilityComponent, int lookForCategoriesStringId) {
        super(applicationContext, lookForCategoriesStringId);
        this.accessibilityComponent = accessibilityComponent;
    }

    /**
     * The component fills the node before the parent runs, so anything the parent adds, such as
     * the hint, is applied after it.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        if (accessibilityComponent != null) {
            accessibilityComponent.populateAccessibilityNodeInfo(info);
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
    }

    /**
     * The action is passed to the component, but the value returned is always the parent's.
     */
    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (accessibilityComponent != null) {
            accessibilityComponent.performAccessibilityAction(action);
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
