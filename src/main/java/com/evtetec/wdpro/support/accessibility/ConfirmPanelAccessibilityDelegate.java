package com.evtetec.wdpro.support.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;

import com.evtetec.wdpro.support.R;

/**
 * AccessibilityDelegate for the confirm panel that restores accessibility focus to the yes button or the title
 * after focus has moved away from them.
 */
@Deprecated
public class ConfirmPanelAccessibilityDelegate extends AccessibilityDelegateCompat {

	/** keeps record of which view lost accessibility focus last: the yes button or the title. */
	private boolean wasYesButtonFocused;
	private boolean wasTitleButtonFocused;
	/** keep reference of the yesButton, without need to find the view again. */
	private View yesButton;
	/** keep reference of the title, without need to find the view again. */
	private View title;
	/** actions used to move the focus. */
	private ConfirmPanelAccessibilityActions actions;

	/**
	 *
	 * @param actions, custom actions used to move the accessibility focus.
	 */
	public ConfirmPanelAccessibilityDelegate(final ConfirmPanelAccessibilityActions actions) {
		this.actions = actions;
	}

	@Override
	public void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event) {
		int viewId = host.getId();
		switch (event.getEventType()) {
			case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
				// The yes-button flag takes priority: while it is set, the title redirect is never
				// checked.
				if (wasYesButtonFocused) {
					// Each flag is set together with its view, so the view passed to focusView is
					// never null here.
					if (viewId == R.id.img_pulldown_button) {
						// focus went from the yes button to the pull down bar, send it back to the yes button.
						actions.focusView(yesButton);
						// Returning skips super, so the redirected focus event is not initialized
						// by the base delegate.
						return;
					}
				} else if (wasTitleButtonFocused && (viewId == R.id.confirm_panel_title || viewId == R.id.panel_go_back_touch)) {
					actions.focusView(title);
					return;
				}
				break;

			// Record which view just lost focus; the next focus event on the pull down bar or
			// go-back area decides whether to redirect.
			case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED:
				if (viewId == R.id.confirm_panel_yes) {
					wasYesButtonFocused = true;
					yesButton = host;
				} else if (viewId == R.id.confirm_panel_title) {
					wasTitleButtonFocused = true;
					title = host;
				} else {
					// Focus leaving any other view clears both flags, so later focus moves are
					// left alone.
					wasYesButtonFocused = false;
					wasTitleButtonFocused = false;
				}
				break;

			default:
				break;
		}
		super.onInitializeAccessibilityEvent(host, event);
	}
}
