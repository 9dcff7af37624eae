/*
 * Drives one social registration. onCreate picks the external SDK for the request code and starts
 * it. The SDK's callback then either hands its data to loginWith or ends the flow with an error or
 * a cancel. loginWith stores the guest returned by the guest controller and reports success. Every
 * ending, including a back press and a lost network, goes through finishWith, which reports only
 * the first outcome, sets the activity result and finishes. Lifecycle calls and activity results
 * are forwarded to the SDK.
 */
package com.evtetec.id.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDReachability;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.external.DIDExternal;
import com.evtetec.id.android.external.DIDExternalCallback;
import com.evtetec.id.android.external.DIDExternalData;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Social registration: signs the guest in with an external identity (the social SDK that the
 * request's code names), then with that identity at the guest controller. The outcome goes to
 * the app as a DIDResponse (3 logged in; 0 cancelled; the error otherwise) and back to the
 * LightBox, which synchronizes with the new session. Without the social SDK in the app, or
 * offline, the request fails at once.
 */
public class DIDSocialRegistrationActivity extends FragmentActivity implements DIDReachability.DIDReachabilityListener {
    private static final String TAG = DIDSocialRegistrationActivity.class.getSimpleName();

    /**
     * Join point descriptions for the two woven methods, filled by the static block below.
     */
    private static JoinPoint.StaticPart onNetworkReachabilityChangePoint;
    private static JoinPoint.StaticPart onKeyDownPoint;

    static {
        Factory factory = new Factory("DIDSocialRegistrationActivity.java", DIDSocialRegistrationActivity.class);
        String type = "com.evtetec.id.android.activities.DIDSocialRegistrationActivity";
        onNetworkReachabilityChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNetworkReachabilityChange", type, "boolean", "reachable", "", "void"), 60);
        onKeyDownPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", type, "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 75);
    }

    /**
     * Read from the intent under the LightBox's extra key; null if the extra is missing.
     */
    private DIDRequest request;
    /**
     * Null when there is no request or the factory has nothing for its code; the lifecycle
     * forwarding below checks for this.
     */
    private DIDExternal external;
    /**
     * Set by the first finishWith call. Later outcomes, such as a callback arriving after back was
     * pressed, are dropped.
     */
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = getIntent().getParcelableExtra(DIDLightBoxActivity.REQUEST_EXTRA);
        external = request == null ? null : DIDExternalFactory.createExternal(request.getRequestCode());
        if (external == null) {
            // Without a request, a placeholder DIDRequest(-1) still lets the app receive a
            // response; the code is 7 either way.
            finishWith(DIDResponse.fromRequest(request == null ? new DIDRequest(-1) : request, 7, new DIDException("EXTERNAL_NOT_AVAILABLE")));
            return;
        }
        // Context and callback are set before getExternalData starts the SDK, because its answer
        // arrives through this callback.
        external.setContext(this);
        external.setCallback(new DIDExternalCallback() {
            @Override
            public void onExternalData(DIDExternalData externalData) {
                loginWith(externalData);
            }

            @Override
            public void onError(DIDException error) {
                finishWith(DIDResponse.fromRequest(request, 7, error));
            }

            @Override
            public void onCancel() {
                finishWith(DIDResponse.fromRequest(request, 0, new DIDException("USER_CANCELLED")));
            }
        });
        // Only starts the SDK's sign-in; its outcome arrives later through one of the callback
        // methods above.
        external.getExternalData();
    }

    /**
     * The external identity signs in at the guest controller; the guest it answers with is the
     * session's guest from now on.
     */
    private void loginWith(DIDExternalData externalData) {
        // Asynchronous: one of the two listener methods below ends the flow.
        GuestController.loginSocial(this, null, externalData.getLoginInput(), new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // A response without an error but with no data also fails, so the success path
                // always has data to update the guest from.
                if (response.hasError() || !response.hasData()) {
                    finishWith(DIDResponse.fromRequest(request, 7, new DIDException(response.getErrorCodes())));
                    return;
                }
                try {
                    // The process-wide guest is updated first, and then its JSON is written to the
                    // storage chosen for the SSO namespace, so storage matches the singleton.
                    DIDGuest guest = DIDGuest.getInstance();
                    guest.update(response.getData());
                    DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(DIDSocialRegistrationActivity.this, DIDSessionConfig.getSSONamespace())
                            .setGuestData(guest.getGuestJSON().toString());
                    // Reached only after both steps succeed; a GuestException inside the try block
                    // ends with code 7 and its message.
                    finishWith(new DIDResponse(DIDResponseCode.RESPONSE_LOGIN_SUCCESS, request));
                } catch (DIDGuest.GuestException e) {
                    DIDLogger.logException(TAG, e);
                    finishWith(DIDResponse.fromRequest(request, 7, new DIDException(e.getMessage())));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null Volley error still produces a message.
                finishWith(DIDResponse.fromRequest(request, 7, new DIDException(error == null ? "UNKNOWN_ERROR" : error.getMessage())));
            }
        });
    }

    private void finishWith(DIDResponse response) {
        // Only the first outcome counts; any later call returns here without reporting or
        // finishing again.
        if (finished) {
            return;
        }
        finished = true;
        // The app's session delegate receives the response before the activity result is set.
        DIDSessionDelegateManager.getInstance().sendResponse(this, response);
        // The response code becomes the activity result code, and the starting intent goes back as
        // data, so the caller sees the same code the delegate got.
        setResult(response.getResponseCode(), getIntent());
        finish();
    }

    @Override
    @DIDTrace
    @DIDInstrumented
    public void onNetworkReachabilityChange(boolean reachable) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onNetworkReachabilityChangePoint, this, this, Conversions.booleanObject(reachable));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(reachable), joinPoint};
            aspect.weaveJoinPoint(new DIDSocialRegistrationActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Losing the network ends the registration with the network error.
     */
    static final void onNetworkReachabilityChange_aroundBody0(DIDSocialRegistrationActivity activity, boolean reachable, JoinPoint joinPoint) {
        // A regained connection is ignored; only a loss ends the flow.
        if (!reachable) {
            // Built with the constructor and RESPONSE_NETWORK_ERROR rather than through
            // fromRequest.
            activity.finishWith(new DIDResponse(DIDResponseCode.RESPONSE_NETWORK_ERROR, activity.request, new DIDException(7)));
        }
    }

    @Override
    @DIDTrace
    @DIDInstrumented
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onKeyDownPoint, this, this, Conversions.intObject(keyCode), event);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(keyCode), event, joinPoint};
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDSocialRegistrationActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Back cancels the registration.
     */
    static final boolean onKeyDown_aroundBody2(DIDSocialRegistrationActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) {
        // Back is consumed and reported as a cancel with code 0. If an outcome was already
        // reported, finishWith ignores it, but the key is still consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finishWith(DIDResponse.fromRequest(activity.request, 0, new DIDException("USER_CANCELLED")));
            return true;
        }
        return activity.super$onKeyDown(keyCode, event);
    }

    static final boolean onKeyDown_aroundBody4(DIDSocialRegistrationActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) throws Throwable {
        TraceAspect aspect = TraceAspect.aspectOf();
        Object[] state = {activity, Conversions.intObject(keyCode), event, joinPoint};
        // Trace layer of onKeyDown, inside the invocation-count layer added by the public method.
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDSocialRegistrationActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648)));
    }

    private boolean super$onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    // The social SDK follows this screen's lifecycle.

    @Override
    protected void onStart() {
        super.onStart();
        // Start and resume are forwarded after the base call, while pause, stop and destroy are
        // forwarded before it. This keeps the SDK active only while the activity is.
        if (external != null) {
            external.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (external != null) {
            external.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (external != null) {
            external.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (external != null) {
            external.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (external != null) {
            // Still runs after an early finish in onCreate left external null, hence the check.
            external.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (external != null) {
            // Forwarded for every request code, after the base class has handled the result.
            external.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets checked throwables from the aspects leave the woven methods unchanged.
        throw (T) thrown;
    }
}
