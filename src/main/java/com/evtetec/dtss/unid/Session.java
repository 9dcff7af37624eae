/*
 * Computes and submits a device identifier in the background, and exposes its results as futures.
 * Each init call builds a Session that starts a UnidClient thread. The thread reads the
 * advertising ID and ANDROID_ID into one shared UnauthenticatedId, sets a Reason and compares the
 * result with the stored submission. It then opens a latch that the getters wait on, and only then
 * sends to the web service with growing retries. A success is persisted and both outcomes are
 * reported to the Listener. The setters change the shared id and request another non-forced pass,
 * which a pass already in flight absorbs.
 */
package com.evtetec.dtss.unid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class Session {
    private transient static final String TAG = "Ctlr";
    /**
     * Added to the wait after every failed attempt, so successive sleeps grow linearly as 10 s, 20
     * s, 30 s and so on.
     */
    private static final long WAIT_TIME_INCREMENT_ms = 10000L;
    private final UnidClient unidClient;
    /**
     * Written by the background pass before the latch opens and read through getReason; stays null
     * if the first pass exits early for lack of a Context.
     */
    private Reason unidReason;
    private Listener listener;
    /**
     * The single instance that every pass overwrites, compares, sends and persists, and that the
     * setters change under the Session lock.
     */
    private final UnauthenticatedId unauthenticatedId;

    /**
     * Runnable that performs one gather, compare and submit pass each time a new Thread is started
     * on it.
     */
    class UnidClient implements Runnable {
        private static final String TAG = "UnidClient";
        private final WeakReference<Context> ctx;
        /**
         * Counted down by the first pass; a CountDownLatch never closes again, so later passes do
         * not block the getters, which can then read values while they are being rewritten.
         */
        private final CountDownLatch aaidAndroidIdLatch;
        private final UnauthenticatedIdPrefs unidPrefs;
        private HttpClient httpClient;
        private final AtomicBoolean isForceSend;
        /**
         * True while a pass is pending or running; guards against two passes sharing the same
         * mutable state at once.
         */
        private final AtomicBoolean isThreadRunning;

        private UnidClient(final WeakReference<Context> context) {
            Objects.requireNonNull(context, "UnidClient Android Context cannot or should not be null");
            ctx = context;
            aaidAndroidIdLatch = new CountDownLatch(1);
            unidPrefs = new UnauthenticatedIdPrefs(ctx.get());
            isForceSend = new AtomicBoolean(false);
            isThreadRunning = new AtomicBoolean(false);
            // Hands the current serialization version to the prefs as text, the same string
            // writePrefs later stores with each successful submission.
            unidPrefs.clearIfMismatch(Double.toString(UnauthenticatedId.GSON_VERSION));
            httpClient = new HttpClient();
        }

        /**
         * Only the caller that flips the flag from false to true starts a thread; any call made
         * while a pass is active returns silently and its forceSend value is dropped.
         */
        private void resetSubmission(final boolean forceSend) {
            if (!isThreadRunning.compareAndSet(false, true)) {
                return;
            }
            LogUtil.v(TAG, "Force reset/submission to UNID API? " + forceSend);
            isForceSend.set(forceSend);
            new Thread(this).start();
        }

        /**
         * These getters block until the first pass has released the latch, either after reading
         * prefs or on the early no-Context exit.
         */
        protected Reason getReason() throws InterruptedException {
            aaidAndroidIdLatch.await();
            return unidReason;
        }

        protected String getUnid() throws InterruptedException {
            aaidAndroidIdLatch.await();
            return unauthenticatedId.getUnid();
        }

        protected String getVendorId() throws InterruptedException {
            aaidAndroidIdLatch.await();
            return unauthenticatedId.getVendorId();
        }

        @SuppressWarnings({"HardwareIds"})
        @SuppressLint({"HardwareIds"})
        @Override
        public void run() {
            String aaid = null;
            String androidId = null;
            PreviousUnauthenticatedId prevUnknownId;
            boolean isLimitAdTracking = true;
            boolean sendToWebService = true;
            AdvertisingIdClient.Info advertisingInfo = null;
            UnauthenticatedId unknownIdFromPrefs = null;
            isThreadRunning.set(true);
            // The Context is held weakly and may have been collected; the latch is still released
            // here so waiting futures complete rather than hang.
            if (ctx == null || ctx.get() == null) {
                isThreadRunning.set(false);
                aaidAndroidIdLatch.countDown();
                return;
            }
            // OPTOUT is the default and remains when the advertising ID is disabled by the
            // resource flag, cannot be obtained, or has its limit flag set.
            unidReason = Reason.OPTOUT;
            boolean useAdvertisingId = ctx.get().getResources().getBoolean(R.bool.unidUseAdvertisingId);
            if (useAdvertisingId) {
                advertisingInfo = Util.getAdvertisingId(ctx.get());
            }

            // ANDROID_ID is read on every pass whatever the advertising setting, and becomes the
            // vendorId.
            androidId = Settings.Secure.getString(ctx.get().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            if (advertisingInfo != null) {
                // Only when isLimitAdTrackingEnabled() is false does getId() become the UNID, with the ad-tracking limit flag
                // cleared.
                if (!advertisingInfo.isLimitAdTrackingEnabled()) {
                    aaid = advertisingInfo.getId();
                    LogUtil.v(TAG, "Advertising Tracking is enabled for id: " + aaid);
                    isLimitAdTracking = false;
                    unidReason = Reason.NEW;
                }
            }
            LogUtil.d(TAG, "Current AAID is " + aaid);
            LogUtil.d(TAG, "Current ANDROID_ID " + androidId);

            // The expired flag is reset here so that it is true only when this pass finds the
            // stored submission past its success retry window.
            unauthenticatedId.setUnid(aaid);
            unauthenticatedId.setVendorId(androidId);
            unauthenticatedId.setIsExpiredTtl(false);
            unauthenticatedId.setIsLimitAdTracking(isLimitAdTracking);

            // False means nothing usable is stored, which leaves sendToWebService true and skips
            // the expiry test below.
            boolean prefsRead = unidPrefs.readPrefs();
            if (prefsRead) {
                String jsonPayload = unidPrefs.getJsonPayload();
                unknownIdFromPrefs = UnauthenticatedId.fromJson(jsonPayload);
                if (aaid != null) {
                    // RETURN overrides NEW only when the stored unid matches the current
                    // advertising ID exactly under String.equals.
                    if (aaid.equals(unknownIdFromPrefs.getUnid())) {
                        unidReason = Reason.RETURN;
                    }
                }
            }
            // Released before any network work, so the futures see ids and reason without waiting
            // for the HTTP retries.
            aaidAndroidIdLatch.countDown();

            // Without a forced send or a stored submission, always submit
            if (!isForceSend.get() && prefsRead) {
                // Example: submitted at 1_000 with a success retry of 86_400_000 ms gives
                // 86_401_000; the id is resent only when now is strictly later.
                long timeExpired = unidPrefs.getSubmitted() + unidPrefs.getSuccessRetryDurationMs();
                long now = System.currentTimeMillis();
                sendToWebService = now > timeExpired;
                if (sendToWebService) {
                    LogUtil.v(TAG, "Last successfully call to UNID API expired on " + new Date(timeExpired));
                    unauthenticatedId.setIsExpiredTtl(true);
                } else {
                    // Inside the window, a send happens only if UnauthenticatedId.equals reports a
                    // difference from the stored copy, for example after setSwid or setVConsent.
                    sendToWebService = !(unauthenticatedId.equals(unknownIdFromPrefs));
                    if (sendToWebService) {
                        LogUtil.v(TAG, "Last successful call to UNID API has not expired, but UnknownID is different from previous: " + sendToWebService);
                        LogUtil.v(TAG, "Current UnknownID is " + unauthenticatedId.toString());
                        LogUtil.v(TAG, "Prev UnknownID is " + unknownIdFromPrefs.toString());
                        // Attaches what changed against the stored copy so that the submission
                        // carries both the new and the previous values.
                        prevUnknownId = PreviousUnauthenticatedId.diffUnknown(unauthenticatedId, unknownIdFromPrefs);
                        unauthenticatedId.setPreviousUnknownId(prevUnknownId);
                        LogUtil.v(TAG, "Previous UnknownID is " + prevUnknownId);
                    }
                }
            }
            // Nothing to send: the running flag is cleared and the listener is not called.
            if (!sendToWebService) {
                isThreadRunning.set(false);
                return;
            }

            boolean issuccess = false;
            StringBuilder errorLog = new StringBuilder();
            long waitTimeMs = 0;
            // Retry with a linearly growing wait until the failed-retry duration is reached
            do {
                try {
                    issuccess = httpClient.execute(ctx.get(), unauthenticatedId);
                } catch (IOException e) {
                    LogUtil.d(TAG, "Failed HTTP attempt to submit to UNID WS: " + e.getMessage());
                    errorLog.append(System.currentTimeMillis()).append(" - Failed HTTP attempt to submit to UNID WS due to exception: ").append(e.getMessage());
                    issuccess = false;
                }
                if (!issuccess) {
                    waitTimeMs += WAIT_TIME_INCREMENT_ms;
                    if(waitTimeMs >= unidPrefs.getFailedRetryDurationMs()) {
                        LogUtil.v(TAG, "Retry Backoff timeout reached for UNID WS calls");
                        errorLog.append(System.currentTimeMillis()).append(" - Retry Backoff timeout reached for UNID WS calls");
                        break;
                    }
                    LogUtil.v(TAG, "Will sleep for " + waitTimeMs + "ms and try again");
                    try {
                        Thread.sleep(waitTimeMs);
                    } catch (InterruptedException e) {
                        issuccess = false;
                    }
                }
            } while (!issuccess);

            if (issuccess) {
                // The stored timestamp is the base of the next pass's expiry window, and the JSON
                // is what the next pass compares against.
                unidPrefs.writePrefs(System.currentTimeMillis(), unauthenticatedId.toJson(), Double.toString(UnauthenticatedId.GSON_VERSION));
                if(listener != null) {
                    listener.webServiceCallSucceeded(unauthenticatedId);
                }
            } else {
                if(listener != null) {
                    listener.webServiceCallFailed(errorLog.length() > 0 ?
                            errorLog.toString() : "Failure Unknown");
                }
            }
            // Both flags are cleared last, so a resetSubmission can start a new thread only after
            // this pass has fully finished.
            isForceSend.set(false);
            isThreadRunning.set(false);
        }
    }

    /**
     * appVersion is passed on as the clientId, which UnauthenticatedId requires to be non-null.
     */
    private Session(final Context ctx, final String appVersion, final String swid, final Listener listener, final UnauthenticatedId.VConsentState vconsent) {
        if( listener != null) {
            this.listener = listener;
        }

        unauthenticatedId = new UnauthenticatedId(ctx, appVersion, null, swid, null, vconsent);

        unidClient = new UnidClient(new WeakReference<>(ctx));
        // Marked running before start so that setters called during this first pass do not launch
        // a second, concurrent thread.
        unidClient.isThreadRunning.set(true);
        Thread clientThread = new Thread(unidClient);
        clientThread.start();
    }

    @SuppressWarnings("unused")
    public static Session init(final Context context, final String appId) throws
            PermissionMissingException {
        // Defaults to no swid, no listener and an UNKNOWN consent state.
        return init(context, appId, null, null);
    }

    @SuppressWarnings("unused")
    public void forceSendToWebService() {
        // Skips the expiry and equality checks, but is ignored if a pass is already running.
        unidClient.resetSubmission(true);
    }

    @SuppressWarnings("unused")
    public Future<Reason> getReason() {
        Callable<Reason> reasonGetter = new Callable<Reason>() {
            @Override
            public Reason call() throws Exception {
                return unidClient.getReason();
            }
        };
        FutureTask<Reason> future = new FutureTask<>(reasonGetter);
        new Thread(future).start();
        return future;
    }

    @SuppressWarnings("unused")
    public Future<String> getUnid() {
        Callable<String> unidGetter = new Callable<String>() {
            @Override
            public String call() throws Exception {
                return unidClient.getUnid();
            }
        };
        FutureTask<String> future = new FutureTask<>(unidGetter);
        new Thread(future).start();
        return future;
    }

    @SuppressWarnings("unused")
    public Future<String> getVendorId() {
        Callable<String> vendorIdGetter = new Callable<String>() {
            @Override
            public String call() throws Exception {
                return unidClient.getVendorId();
            }
        };
        FutureTask<String> future = new FutureTask<>(vendorIdGetter);
        new Thread(future).start();
        return future;
    }

    @SuppressWarnings("WeakerAccess")
    public void setListener(final Listener listener) {
        // A null listener is ignored, so once a listener is set it cannot be removed, only
        // replaced.
        if (listener == null) {
            return;
        }
        synchronized (this) {
            this.listener = listener;
        }
    }

    /**
     * Changes the swid under the Session lock, then requests a non-forced pass that resends only
     * if the id now differs from the stored one or the window has expired.
     */
    public void setSwid(final String swid) {
        synchronized (this) {
            LogUtil.d(TAG, "New SWID [" + swid + "] for UNID [" + unauthenticatedId.getUnid() + "]");
            unauthenticatedId.setSwid(swid);
        }
        unidClient.resetSubmission(false);
    }

    public void setVConsent(final UnauthenticatedId.VConsentState vconsent) {
        synchronized (this) {
            // vconsent.name() throws on null before any state changes.
            LogUtil.d(TAG, "New VConsent [" + vconsent.name() + "] state for UNID [" + unauthenticatedId.getUnid() + "]");
            unauthenticatedId.setVConsent(vconsent);
        }
        unidClient.resetSubmission(false);
    }

    @SuppressWarnings("unused")
    public static Session init(final Context context, final String appId, final String swid) throws
            PermissionMissingException {
        // Passes no listener, which leaves the Session without callbacks until setListener is
        // called.
        return init(context, appId, swid, null);
    }

    @SuppressWarnings("unused")
    public static Session init(final Context context, final String appId, final String swid, final Listener listener) throws
            PermissionMissingException {
        // Consent starts as UNKNOWN unless the five-argument overload is used.
        return init(context, appId, swid, listener, UnauthenticatedId.VConsentState.UNKNOWN);
    }

    /**
     * Synchronized on the class, and every call builds a new Session with its own background
     * thread; earlier sessions are not reused.
     */
    @SuppressWarnings("unused")
    public static synchronized Session init(final Context context, final String appId, final String swid, final Listener listener, final UnauthenticatedId.VConsentState vconsent) throws
            PermissionMissingException {
        if (context == null) {
            throw new NullPointerException("Android context cannot be null");
        }
        // Both network permissions must be granted; either one missing raises
        // PermissionMissingException before any thread starts.
        if (!Util.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") || !Util.hasPermission(context, "android.permission.INTERNET")) {
            throw new PermissionMissingException("UNID requires Android permissions: ACCESS_NETWORK_STATE and INTERNET");
        }

        /*
         * Checks Google Play services availability; the result is not used here.
         */
        Util.isGooglePlayAvailable(context);

        return new Session(context, appId, swid, listener, vconsent);
    }
}
