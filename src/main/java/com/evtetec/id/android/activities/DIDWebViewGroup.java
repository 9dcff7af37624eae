package com.evtetec.id.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Manages the DisneyID WebViews
 *
 */
@DIDInternalElement
class DIDWebViewGroup {

	/**
	 * Used as a stack: index 0 is the top view, push inserts at 0 and pop removes at 0, so older
	 * views sit behind it.
	 */
	private FrameLayout webViewGroup;
	
	// Threshold used to determine whether a soft keyboard is showing
	private static final float SOFT_KBD_TO_SCREEN_RATIO = 0.15f;
	
	/**
	 * Requested state. True keeps the system navigation shown; false lets layoutNavigationUI hide
	 * it. Only setNavigationUI changes it.
	 */
	private boolean showCloseButton = false;
	
    protected DIDWebViewGroup(FrameLayout wvGroup) {
		webViewGroup = wvGroup;
		
		// Use software rendering below API 21
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			webViewGroup.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

        // Registered once per instance and never removed here, so it runs on every layout pass for
        // the lifetime of the group.
        addSoftKeyboardListener();
	}

	private void addSoftKeyboardListener() {
		// Listen to keyboard visibility to toggle full screen
		webViewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				webViewGroup.getWindowVisibleDisplayFrame(r);
				// The root view height is treated as the screen height. Whatever lies between it
				// and the visible frame's bottom is what the keyboard or the button bar covers.
				int screenHeight = webViewGroup.getRootView().getHeight();
				
				// r.bottom is the position above soft keypad or device button.
				// If keypad is shown, the r.bottom is smaller than that before.
				int keypadHeight = screenHeight - r.bottom;
				// Example: on a 2000 px root the threshold is 300 px. A visible bottom of 1200 px
				// leaves 800 px covered, which counts as a keyboard. A button bar under 300 px
				// does not.
				boolean isKeyboardShowing = keypadHeight > screenHeight * SOFT_KBD_TO_SCREEN_RATIO;
				if(isKeyboardShowing){
					exitFullScreen();
				} else {
					// If soft keyboard is not showing, lay out the navigation UI
					layoutNavigationUI();
				}
			}
		});
	}
	
	/**
	 * Hide the navigation bar and enter full screen
	 */
	private void enterFullScreen() {
		// HIDE_NAVIGATION and LAYOUT_HIDE_NAVIGATION are set on every level. LAYOUT_STABLE is
		// added from API 16 and IMMERSIVE from API 19.
		int uiOptions;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		} else {
			uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;
		}
		uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
		
		
		// A visible status bar would overlap the content, so the group is pushed down by its
		// height. exitFullScreen sets the margin back to 0.
		if(!DIDSessionConfig.isStatusBarHidden()) {
		    int statusBarHeight = getStatusBarHeight();
		    setTopWebViewMargin(statusBarHeight);
		}
		
		webViewGroup.setSystemUiVisibility(uiOptions);
		
	}
	
	/**
	 * Show the system UI and reset the top margin
	 */
	private void exitFullScreen() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// This replaces all flags, so HIDE_NAVIGATION is cleared. layoutNavigationUI reads
			// that bit to tell which state is current.
			webViewGroup.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		} else {
			webViewGroup.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
		setTopWebViewMargin(0);
	}
	
	private int getStatusBarHeight() { 
	    int result = 0;
	    // getIdentifier gives 0 when no such resource exists, and the height then stays 0.
	    int resourceId = webViewGroup.getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        result = webViewGroup.getResources().getDimensionPixelSize(resourceId);
	    }
	    return result;
	}
	
	private void layoutNavigationUI() {
		// The current state comes from the view's own flags: navigation counts as showing while
		// HIDE_NAVIGATION is clear.
		final boolean headerShowing = (webViewGroup.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
		
		final boolean closeButtonShowing = headerShowing;
		final boolean closeButtonHidden = !headerShowing;
		
		// Flags change only when the shown state differs from showCloseButton. Changing them and
		// the margin can cause another layout pass, and the listener sees it.
		if(closeButtonHidden && showCloseButton) {
			exitFullScreen();
		} else if(closeButtonShowing && !showCloseButton) {
			enterFullScreen();
		}
	}
	
	/**
	 * Set the top margin of the WebView group
	 * 
	 * @param topMargin the pixel value to use as the top margin (0 to reset)
	 */
	private void setTopWebViewMargin(int topMargin) {
		// The group's parent must give it FrameLayout params; any other type fails this cast.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webViewGroup.getLayoutParams();
		params.setMargins(0, topMargin, 0, 0);
		webViewGroup.setLayoutParams(params);
	}
	
	protected int count() {
		return webViewGroup.getChildCount();
	}
	
	/**
	 * Hide all WebViews from view
	 */
	protected void hideAll() {
		DIDLogger.i("PRELOAD_INFO", "hiding all webviews");
		if (webViewGroup == null) {
			return;
		}
		// Only visibility changes; the children keep their order and stay in the group.
		final int size = webViewGroup.getChildCount();
		for(int i=0; i<size; i++){
			webViewGroup.getChildAt(i).setVisibility(View.GONE);
		}

	}
	
	/**
	 * Get the top (visible) WebView
	 * 
	 * @return the WebView or null if one doesn't exist
	 */
	protected View peek() {
		DIDLogger.i("PRELOAD_INFO", "top web view being looked at.");
		if (webViewGroup == null) {
			return null;
		}
		// Returns null when the group has no children.
		return webViewGroup.getChildAt(0);
	}
	
	/**
	 * Pop off (removes) the top WebView
	 */
	protected void pop() {
		DIDLogger.i("PRELOAD_INFO", "popping a webview");
		if (webViewGroup == null) {
			return;
		}
		webViewGroup.removeViewAt(0);
		// The new top may have been set to GONE by hideAll or setTopWebViewState, so it is made
		// visible again.
		View child = webViewGroup.getChildAt(0);
		if(child != null) {	
			child.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Push a WebView to the top (visible)
	 * 
	 * @param webView the new WebView to show
	 */
	protected void push(View webView) {
		DIDLogger.i("PRELOAD_INFO", "pushing web view.");
		if (webViewGroup == null) {
			return;
		}
		try {
			// addView throws when the view already has a parent. The view is detached from that
			// parent and added once more, and a second failure propagates.
			webViewGroup.addView(webView, 0);
		} catch (Exception e) {
			// if the webView already has a parent, remove it.
			if (webView.getParent() != null){
				((ViewGroup)webView.getParent()).removeView(webView);
			}
			webViewGroup.addView(webView, 0);
		}
	}
	
	protected void restoreWebView(View webView){
		DIDLogger.i("PRELOAD_INFO", "restoring a webview");
		if (webViewGroup == null) {
			return;
		}
		// Replaces the whole stack with this single view.
		webViewGroup.removeAllViews();

        webViewGroup.addView(webView);

        webViewGroup.invalidate();
	}
	
	@SuppressLint("NewApi")
	protected void setNavigationUI(Context context, boolean showCloseButton) {
        // Stored before the context check, so even when the context is gone the next layout pass
        // still applies the new value.
        this.showCloseButton = showCloseButton;

        if(!DIDUtils.isContextAlive(context)) {
            return;
        }

		layoutNavigationUI();
	}
	
	/**
	 * Set the visibility of the top (visible) WebView and of the group
	 * 
	 * @param visibility the new state of the top WebView
	 */
	protected void setTopWebViewState(int visibility) {
		if (webViewGroup == null) {
			return;
		}
		// The group's visibility follows the top child's. With no children, neither one changes.
		View child = webViewGroup.getChildAt(0);
		if(child != null) {
			child.setVisibility(visibility);
			webViewGroup.setVisibility(visibility);
		}
	}
	
}
