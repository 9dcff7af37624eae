/*
 * Queues event maps as JSON and sends them one at a time over HTTPS from one background thread.
 * logTheEvent merges the base parameters into an event, and addEventToQueue adds it to the queue
 * on a single-thread executor; when the device is connected, it also starts or wakes the logger
 * thread. That thread peeks the queue head, asks the strategy for a LogRequest, sends it and
 * reports success or unexpected failure back to the queue. It then pauses two seconds after a 200
 * and one minute otherwise. The Reachability receiver refreshes the connectivity flag and wakes
 * the thread when events are pending. mLock guards singleton creation, mThread, the connectivity
 * flag and every wait/notify.
 */
package com.evtetec.id.android.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Leverages the queue implementation to log events. A thread containing
 * the {@link DIDLoggerThread} instance will call log strategy methods to transform event data into a single
 * URL and fire the request.
 */
class DIDRemoteLogger implements DIDEventParams {

    private static final String TAG = DIDRemoteLogger.class.getSimpleName();
    private static final String REMOTE_LOGGING_THREAD_NAME = "RemoteLoggingThread";
    private static final Object mLock = new Object();

    /**
     * Pause after an HTTP 200, so a backlog drains at roughly one event every two seconds.
     */
    private static final long DELAY_AFTER_SUCCESSFUL_LOG_ATTEMPT = TimeUnit.SECONDS.toMillis(2);
    /**
     * Serves both as the idle wait for connectivity or new events and as the pause after any
     * attempt that did not return 200.
     */
    private static final long TIME_TO_WAIT_AFTER_FAILURE = TimeUnit.MINUTES.toMillis(1);
    private static final String APP_ID = "YOUR_APP_ID";
    private static final boolean INSIGHTS_DIRECT_LOGGING = false;

    /**
     * Static join point for getInstance's execution, built from the static initializer so it
     * exists before getInstance can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * volatile so the unlocked first check in getInstanceBody sees a fully constructed instance
     * published by another thread.
     */
    private static volatile DIDRemoteLogger sInstance = null;

    private final Reachability mReachability = new Reachability();
    /**
     * Last known connectivity, read under mLock by the logger thread to decide whether to wait,
     * and written by the receiver and after a ConnectException.
     */
    private boolean mInternetIsReachable;
    /**
     * Filled once by initBaseParams and merged into each event by logTheEvent.
     */
    private final Map<String, Object> baseParameters = new HashMap<>();
    private ConnectivityManager connectivityManager;
    /**
     * One worker thread, so queue additions run one at a time in submission order and off the
     * caller's thread.
     */
    private ExecutorService serialExecutor;

    /**
     * The running DIDLoggerThread or null, guarded by mLock; the thread clears it on exit so a
     * later trigger starts a fresh one.
     */
    private Thread mThread;

    private DIDLoggerStrategy loggerStrategy;

    private DIDCircularLoggingRequestQueue requestQueue;

    /**
     * Receives the application context from getInstanceBody; base parameters are built before any
     * event can arrive.
     */
    DIDRemoteLogger(Context context) {

        serialExecutor = Executors.newFixedThreadPool(1);

        String env = DIDSessionConfig.getEnv();
        if (env != null) {
            env.toUpperCase(Locale.US);
        }

        // Initializing the parameters that we will for sure pass to the parameter map.
        // Consists of client ID, make and model, OS, SDK version and app ID.
        initBaseParams();

        loggerStrategy = DIDLoggerStrategyFactory.getLoggerStrategy("log.go.com");

        // Initializing the request queue object.

        requestQueue = new DIDCircularLoggingRequestQueue(context, "log_go_logging_event");

        // Register the mReachability broadcast receiver.

        mReachability.register(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Reachability.isConnected reports false while this is null, so the initial reachability
        // read must follow this assignment.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        mInternetIsReachable = mReachability.isConnected();

    }

    // Builds the static join point used by the invocation count aspect around getInstance().
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDRemoteLogger.java", DIDRemoteLogger.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.log.DIDRemoteLogger", "android.content.Context",
                        "context", "", "com.evtetec.id.android.log.DIDRemoteLogger"), 108);
    }

    /**
     * Runs getInstanceBody through DIDInvocationCountAspect's around advice: the context and a
     * join point are packed into a closure whose run calls getInstanceBody, and the object
     * weaveJoinPoint returns is cast to the logger. Any Throwable, checked or not, leaves
     * unchanged through rethrow.
     */
    @DIDInternalElement
    public static DIDRemoteLogger getInstance(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] closureState = {context, joinPoint};
            return (DIDRemoteLogger) aspect.weaveJoinPoint(new DIDRemoteLogger$AjcClosure1(closureState)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Double-checked lazy creation: the unlocked check skips locking once the instance exists, and
     * the locked re-check stops two threads from both constructing one. The logger keeps the
     * application context rather than the context the caller passed.
     */
    static final DIDRemoteLogger getInstanceBody(Context context, JoinPoint joinPoint) {
        if(sInstance == null) {
            synchronized (mLock) {
                if(sInstance == null) {
                    sInstance = new DIDRemoteLogger(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }
    private void initBaseParams() {

        String upperEnv = null;

        String env = DIDSessionConfig.getEnv();

        if (env != null) {
            if ("stg".equalsIgnoreCase(env)) {
                upperEnv = "STAGE";
            } else {
                upperEnv = env.toUpperCase(Locale.US);
            }
        }

        // Example: client id "abc" with env "stg" gives "abc-STAGE", with "prod" gives "abc-PROD",
        // and with a null env gives "abc-null", since String.format prints null.
        String clientId = String.format("%s-%s", DIDSessionConfig.getClientId(), upperEnv);

        baseParameters.put("client_id", clientId);
        // Manufacturer and model joined by one space.
        baseParameters.put("make_model", parseMakeAndModel());
        baseParameters.put("os", "Android " + Build.VERSION.RELEASE);
        baseParameters.put("sdk_version", "Android " + DIDWebUtils.getVersion());
        baseParameters.put("appid", APP_ID);
    }

    private String parseMake() {
        return Build.MANUFACTURER;
    }

    private String parseModel() {
        return Build.MODEL;
    }

    private String parseMakeAndModel() {
        return parseMake() + " " + parseModel();
    }

    // Event is added to the queue after it has been constructed.
    void addEventToQueue(final Map<String, Object> eventData) {

        // Conversion and insertion run on serialExecutor so the caller returns at once. The thread
        // is started or woken only if the network is connected right now; otherwise the event
        // waits until Reachability sees connectivity with a non-empty queue.
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The map is converted when the task runs, not when it is submitted.
                JSONObject requestObject = new JSONObject(eventData);

                requestQueue.add(requestObject);

                // Checking mThread under mLock keeps this task and the receiver from both starting
                // a thread.
                synchronized (mLock) {
                    if (DIDWebUtils.isConnected(connectivityManager)) {
                        if (mThread == null) {
                            mThread = new DIDLoggerThread();
                            mThread.start();
                        }

                        // Wakes a thread parked in its idle wait; with no waiter the call has no
                        // effect.
                        mLock.notify();
                    }
                }
            }
        });

}


    // Main logging method.
    void logTheEvent(Map<String, Object> eventData) {

        // A null map is logged and dropped; nothing is queued.
        if (eventData == null) {
            DIDLogger.e(TAG, "null eventData");
            return;
        }

        // Base values are written into the caller's map and overwrite the event's own, except
        // appid, which is kept when the event already has one: an event with appid "x" keeps "x",
        // and one without gets APP_ID.
        for (String key : baseParameters.keySet()) {

            if(!(key.equals("appid") && eventData.containsKey(key)))

            eventData.put(key, baseParameters.get(key));

        }
        addEventToQueue(eventData);

    }

    /**
     * Clears the singleton so the next getInstance builds a new logger, unregisters the receiver
     * and interrupts the thread, which exits at its next interrupt check or out of its wait or
     * sleep. Queued events are not removed here.
     */
    void terminate(Context context) {
        sInstance = null;
        mReachability.unregister(context);
        synchronized (mLock) {
            if (mThread != null) {
                mThread.interrupt();
            }
        }
    }

    /**
     * isRegistered makes register and unregister idempotent, so repeated calls neither register
     * twice nor unregister an unknown receiver.
     */
    private class Reachability extends BroadcastReceiver {

        public boolean isRegistered = false;

        public boolean isConnected() {

            // connectivityManager belongs to the outer logger and stays null until its constructor
            // assigns it; that state counts as offline.
            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // On each connectivity broadcast the flag is refreshed. When the device is online with
            // pending events, the thread is started if absent and woken; going offline only
            // updates the flag, which the thread reads on its next pass.
            synchronized (mLock) {
                mInternetIsReachable = isConnected();
                if (mInternetIsReachable) {
                    if (requestQueue.size() > 0) {
                        if (mThread == null) {
                            mThread = new DIDLoggerThread();
                            mThread.start();
                        }
                        mLock.notify();
                    }
                }
            }
        }

        public void register(Context context, IntentFilter intentFilter) {

            if (!isRegistered) {
                isRegistered = true;
                context.registerReceiver(this, intentFilter);
            }
        }

        public void unregister(Context context) {
            if (isRegistered) {
                try {
                    context.unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    // The exception is logged, and the flag is still reset below.
                    DIDLogger.wtf(TAG, "Failed to unregister reachability broadcast receiver.", e);
                }
                isRegistered = false;
            }
        }
    }

    /**
     * Sole consumer of the queue: each pass waits while offline or empty, peeks and sends the
     * head, then pauses. It returns once a one-minute wait ends with still nothing to do, and its
     * finally block clears mThread.
     */
    @Instrumented
    private class DIDLoggerThread extends Thread {

        private DIDLoggerThread() {
            super(REMOTE_LOGGING_THREAD_NAME);
        }

        @Override
        public void run() {

            try {
                while (true) {
                    try {
                        // Set by terminate, or restored by the InterruptedException handler below;
                        // breaking here still runs the finally that clears mThread.
                        if (Thread.currentThread().isInterrupted()) {
                            break;
                        }

                        JSONObject request;
                        synchronized (mLock) {
                            // wait releases mLock so addEventToQueue and the receiver can notify;
                            // the condition is checked again because the wait may end by timeout
                            // instead.
                            if (!mInternetIsReachable || requestQueue.size() == 0) {
                                // Wait for connectivity or new events.
                                mLock.wait(TIME_TO_WAIT_AFTER_FAILURE);
                                // More internets? Make sure there's something to do.
                                if (!mInternetIsReachable || requestQueue.size() == 0) {
                                    // Nothing to do. Goodbye, thread!
                                    return;
                                }
                            }

                            // The head is only read here. Success or unexpected failure is
                            // reported back to the queue below. After a 408, 429 or non-4xx
                            // failure response, an IOException or a ConnectException, neither
                            // report is made, and the same head is tried again on the next pass.
                            request = requestQueue.peek();

                        }
                        // Set only on HTTP 200, choosing the two-second pause over the one-minute
                        // one.
                        boolean quickRetry = false;

                        HttpsURLConnection connection = null;

                        try {
                            if (request != null) {

                                // An empty object has nothing to send; it is reported as an
                                // unexpected failure, and the loop continues at once without
                                // sleeping.
                                if (request.length() == 0) {
                                    requestQueue.loggingAttemptUnexpectedFailure();
                                    continue;
                                }

                                // The strategy supplies url, method and an optional body for this
                                // event.
                                LogRequest gdrRequest = loggerStrategy.createLogRequest(request);
                                URL url = new URL(gdrRequest.url);

                                // The URL must be https; otherwise this cast throws
                                // ClassCastException, which the outer catch logs before ending the
                                // thread.
                                connection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
                                connection.setRequestMethod(gdrRequest.method);
                                boolean hasOutput = gdrRequest.hasOutput();
                                byte[] bytes = new byte[0];
                                if (hasOutput) {
                                    // The byte array is built before connecting so its exact
                                    // length can be fixed as the Content-Length.
                                    bytes = gdrRequest.body.getBytes(Charset.forName("UTF-8"));
                                    connection.setDoOutput(true);
                                    connection.setFixedLengthStreamingMode(bytes.length);
                                }
                                connection.connect();

                                if (hasOutput) {
                                    // Send request
                                    DataOutputStream wr = null;
                                    try {
                                        // Closing in finally releases the stream even when write
                                        // throws; the IOException still reaches the catches below.
                                        wr = new DataOutputStream(connection.getOutputStream());
                                        wr.write(bytes);
                                    } finally {
                                        if (wr != null) {
                                            wr.close();
                                        }
                                    }
                                }

                                // Get response
                                int responseCode = connection.getResponseCode();

                                // Only 200 counts as success. Example: a 404 is reported and the
                                // head is dropped, while a 204 falls into default and, lying
                                // outside 400–499, is kept and tried again like a 503.
                                switch (responseCode) {
                                    case HttpURLConnection.HTTP_OK:
                                        quickRetry = true;
                                        requestQueue.loggingAttemptSuccessful();
                                        break;
                                    default:
                                        DIDLogger.w(TAG, "Unable to send log event. status=" + responseCode + " [" + connection.getResponseMessage() + "]");
                                        if (responseCode >= 400 && responseCode < 500
                                                && responseCode != HttpURLConnection.HTTP_CLIENT_TIMEOUT && responseCode != 429) {
                                            requestQueue.loggingAttemptUnexpectedFailure();
                                        }
                                        break;
                                }
                            } else {
                                // A null head is reported as an unexpected failure, and the loop
                                // restarts immediately.
                                requestQueue.loggingAttemptUnexpectedFailure();
                                continue;
                            }
                        } catch (ConnectException e) {

                            // Re-check the network so the thread waits for connectivity before trying again if it is down
                            synchronized (mLock) {
                                // If offline, the next pass waits until a connectivity broadcast or the
                                // one-minute timeout. This failure is not reported to the queue.
                                mInternetIsReachable = mReachability.isConnected();
                            }
                            // ConnectException is an IOException, so it must be caught before the
                            // IOException clause to get this reachability refresh.
                            DIDLogger.logException(TAG, e);

                        } catch (MalformedURLException exception) {
                            // A URL that cannot be parsed is reported, so this head is not
                            // retried.
                            requestQueue.loggingAttemptUnexpectedFailure();
                            DIDLogger.wtf(TAG, "Error parsing URL for log request", exception);
                        } catch (IOException exception) {
                            // Other I/O errors leave the head in place for another try after a
                            // one-minute pause.
                            DIDLogger.e(TAG, "Error sending log event", exception);
                        } finally {
                            if (connection != null) {
                                // Runs on every path, including the continue branches, so each
                                // attempt releases its connection.
                                connection.disconnect();
                            }
                        }



                        // Retry sooner after a successful attempt
                        if (!quickRetry) {
                            // The sleep holds no lock and is not a wait, so a notify during it has
                            // no effect and new events wait out the pause.
                            Thread.sleep(TIME_TO_WAIT_AFTER_FAILURE);
                        } else {
                            Thread.sleep(DELAY_AFTER_SUCCESSFUL_LOG_ATTEMPT);
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the check at the top of the loop breaks
                        // out.
                        Thread.currentThread().interrupt();
                    } catch (Exception e) {
                        // Any other exception, such as a runtime error from the strategy or a
                        // failed cast, is logged and ends the thread.
                        DIDLogger.logException(TAG, e);
                        break;
                    }
                }
            } finally {
                // Clear the thread reference so a new thread can be started later
                synchronized (mLock) {
                    mThread = null;
                }
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
