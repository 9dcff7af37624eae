/*
 * Handler that applies web view and progress-indicator changes posted as Message codes. Each
 * message passes through the invocation-count aspect, whose closure calls handleMessageImpl; there
 * a switch on msg.what drives the shared DIDProgressDisplay and DIDWebViewGroup, and the restore
 * case takes its web view from DIDLightBoxInteraction. The three collaborators arrive through
 * setters and must be set before any message that uses them, because handleMessageImpl
 * dereferences them without checks. Codes with no case fall through the switch and are ignored.
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

/**
 * Handles WebView state messages
 * 
 */
@DIDInternalElement
class DIDWebViewStateHandler extends Handler {

	/**
	 * Codes read from msg.what; each value must stay distinct, since the switch picks one case per
	 * code.
	 */
	public static final int MSG_RESET_PROGRESS = 8;
	public static final int MSG_START_PROGRESS = 9;
	public static final int MSG_RESTORE_WEB_VIEW = 16;
	public static final int MSG_SHOW_TOP_WEB_VIEW = 17;
	public static final int MSG_REMOVE_TOP_WEB_VIEW = 18;
    public static final int MSG_SHOW_PROGRESS = 19;
    public static final int MSG_DISMISS_PROGRESS = 20;
    public static final int MSG_SET_NAVIGATION = 21;
	public static final int MSG_ON_PROGRESS = 23;

	/**
	 * Held weakly so queued messages do not keep the context alive; get() can return null once it
	 * has been collected.
	 */
	private WeakReference<Context> contextRef;
	
	private DIDLightBoxInteraction lightBoxInteraction;
	private DIDProgressDisplay progressTracking;
	private DIDWebViewGroup webViewGroup;

	protected DIDWebViewStateHandler(Context context) {
		// The no-argument Handler constructor binds to the Looper of the constructing thread, and
		// messages run there; since they change views, that must be the UI thread.
		super();
		contextRef = new WeakReference<Context>(context);
	}
	
	@DIDInternalElement
	@Override
	public void handleMessage(Message msg) {
		try {
			// The join point records this handler as this and target, and msg as its single
			// argument.
			JoinPoint joinPoint = Factory.makeJP(handleMessageJoinPoint, this, this, msg);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, msg, joinPoint};
			aspect.weaveJoinPoint(new DIDWebViewStateHandler$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

    static final void handleMessageImpl(DIDWebViewStateHandler stateHandler, Message msg,
                                           JoinPoint joinPoint) throws Throwable {
        switch (msg.what) {
        case MSG_SHOW_TOP_WEB_VIEW:
            DIDLogger.i("PRELOAD_INFO", "About to handle showTopWebView()");
            // Progress starts only if it is not already showing, so repeated messages do not
            // restart it; then every web view is hidden, not only the top one.
            if (!stateHandler.progressTracking.isProgressShowing()) {
                stateHandler.progressTracking.startProgress();
            }
            stateHandler.webViewGroup.hideAll();
            break;
        case MSG_REMOVE_TOP_WEB_VIEW:
            DIDLogger.i("PRELOAD_INFO", "About to handle removeTopWebView()");
            // Nothing happens on an empty group; otherwise progress stops first, and pop removes
            // child 0 and makes the next child visible.
            if (stateHandler.webViewGroup.peek() != null) {
                if (stateHandler.progressTracking.isProgressShowing()) {
                    stateHandler.progressTracking.stopProgress();
                }
                stateHandler.webViewGroup.pop();
            }
            break;
        case MSG_SET_NAVIGATION:
            DIDLogger.i("PRELOAD_INFO", "About to handle setNavigationUI()");
            // msg.obj must hold a Boolean; it is unboxed, so a null obj throws
            // NullPointerException.
            boolean closeButtonEnabled = (Boolean) msg.obj;
            stateHandler.webViewGroup.setNavigationUI(
                    stateHandler.contextRef.get(), closeButtonEnabled);
            break;
        case MSG_ON_PROGRESS:
            DIDLogger.i("PRELOAD", "About to handle onProgress()");
            // msg.arg1 carries the progress value and is forwarded only while progress is showing;
            // otherwise it is dropped.
            if (stateHandler.progressTracking.isProgressShowing()) {
                stateHandler.progressTracking.onProgress(msg.arg1);
            }
            break;
        case MSG_START_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle startProgress()");
            if (!stateHandler.progressTracking.isProgressShowing()) {
                stateHandler.progressTracking.startProgress();
            }
            // GONE is applied to both the top web view and the whole group, but only when the
            // group has a child.
            stateHandler.webViewGroup.setTopWebViewState(View.GONE);
            break;
        case MSG_RESET_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle resetProgress()");
            if (stateHandler.progressTracking.isProgressShowing()) {
                stateHandler.progressTracking.stopProgress();
            }
            // Mirrors the start case: progress stops and the top view and group become VISIBLE
            // again, again only when a child exists.
            stateHandler.webViewGroup.setTopWebViewState(View.VISIBLE);
            break;
        case MSG_RESTORE_WEB_VIEW:
            DIDLogger.i("PRELOAD_INFO", "About to handle restoreWebView()");
            // Replaces every child of the group with the light box's current web view.
            stateHandler.webViewGroup.restoreWebView(stateHandler.lightBoxInteraction.getWebView());
            break;
        case MSG_SHOW_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle showProgress()");
            if (!stateHandler.progressTracking.isProgressShowing()) {
                stateHandler.progressTracking.startProgress();
            }
            break;
        case MSG_DISMISS_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle dismissProgress()");
            if (stateHandler.progressTracking.isProgressShowing()) {
                stateHandler.progressTracking.stopProgress();
            }
            break;
    }

}
	
	/**
	 * Set the light box interaction
	 * 
	 * @param aLightBoxInteraction
	 *            the new light box interaction
	 */
	protected void setLightBoxInteraction(DIDLightBoxInteraction aLightBoxInteraction){
		lightBoxInteraction = aLightBoxInteraction;
	}
	
	/**
	 * Set the progress tracking
	 * 
	 * @param aProgressTracking
	 *            the new progress tracking
	 */
	protected void setProgressTracking(DIDProgressDisplay aProgressTracking){
		progressTracking = aProgressTracking;
	}

	/**
	 * Set the DIDWebViewGroup element for the handler API
	 * 
	 * @param wvLayer
	 *            the layout component with all the webViews
	 */	
	protected void setWebViewGroup(DIDWebViewGroup wvLayer) {
		webViewGroup = wvLayer;
	}

    /* *********************************************************************
	 * AspectJ Methods 
	 * *********************************************************************/

    static {
        // Runs at class load, so the static part exists before the first handleMessage; the field
        // below has no initialiser and so keeps the value set here.
        createJoinPoints();
    }

    private static JoinPoint.StaticPart handleMessageJoinPoint;

    private static void createJoinPoints() {
        Factory factory = new Factory("DIDWebViewStateHandler.java", DIDWebViewStateHandler.class);

        handleMessageJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "handleMessage",
                                "com.evtetec.id.android.activities.DIDWebViewStateHandler",
                                "android.os.Message", "message", "", "void"), 53);

    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
