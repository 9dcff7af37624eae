package com.evtetec.id.android.volley;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDUtils;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyManager {

    public static final String USER_AGENT_HEADER = "User-Agent";
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;
    private static final String TAG = VolleyManager.class.getSimpleName();

    private static VolleyManager manager;
    private static String userAgent;

    private RequestQueue requestQueue;

    /**
     * The queue and network get the application context, so the singleton keeps no Activity alive.
     */
    protected VolleyManager(final Context context) {
        requestQueue = initRequestQueue(context.getApplicationContext());
        userAgent = initUserAgent(context);
    }

    /**
     * Get a unique instance of the {@link VolleyManager}.
     *
     * @param context {@link Context} used to create the instance on first call
     * @return a unique instance of the {@link VolleyManager}
     */
    public static synchronized  VolleyManager getInstance(final Context context) {
        if (manager == null) {
            manager = new VolleyManager(context);
        }
        return manager;
    }

    /**
     * Null until getInstance has created the manager.
     */
    public static String getUserAgent(){
        return userAgent;
    }

    private RequestQueue initRequestQueue(final Context context) {

        final File cacheDir = context.getCacheDir();
        // Set up the network to use HttpURLConnection as the HTTP client.
        // To support TLS1.2 on older versions of Android, we need to explicitly specify
        // the protocol and cipher suite.
        HurlStack httpStack;
        // API 19 and below get a TLS 1.2 socket factory. If building it throws, the default stack
        // is used and setup still completes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Set TLS 1.2 as the enabled protocol
                httpStack = new HurlStack(null, new TLSSocketFactory());
            } catch (Exception e) {
                DIDLogger.e(TAG, "Unable to initialize HttpStack with TLS 1.2", e);
                httpStack = new HurlStack();
            }
        } else {
            // Use the default HttpURLConnection implementation.
            httpStack = new HurlStack();
        }

        DIDNetwork network = new DIDNetwork(httpStack, context);


        // Started before getLooper, which returns null for a thread that is not yet running.
        final HandlerThread handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();

        final ExecutorDelivery responseDelivery = new ExecutorDelivery(new Handler(handlerThread.getLooper()));

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, DEFAULT_NETWORK_THREAD_POOL_SIZE, responseDelivery);
        queue.start();
        return queue;
    }

    /**
     * Yields "package/versionCode (Android release; brand model) OneID/3.29.1". The leading
     * library info is kept only when the package lookup fails.
     */
    private String initUserAgent(final Context context) {

        final StringBuilder builder = new StringBuilder();

        // OneID library info
        String oneIdLibraryInfo = "OneID/3.29.1";
        builder.append(oneIdLibraryInfo);

        // app info
        try {
            String packageName = context.getPackageName();
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appInfo = packageName + "/" + packageInfo.versionCode;
            builder.setLength(0); // clear old value
            builder.append(appInfo);
        } catch (final PackageManager.NameNotFoundException e) {
            // ignore
        }

        // additional info
        builder.append(" (Android ");
        builder.append(Build.VERSION.RELEASE);
        builder.append("; ");
        builder.append(Build.BRAND);
        builder.append(' ');
        builder.append(Build.MODEL);
        builder.append(")");

        // OneID build info
        builder.append(" ");
        builder.append(oneIdLibraryInfo);

        return builder.toString();
    }

    /**
     * Add {@link n} to basic {@link n} queue
     *
     * @param request {@link n} to be added
     * @param tag tag to be associated with the request
     * @param <T> type of response
     */
    public <T> void addToRequestQueue(final Request<T> request, final String tag) {

        if (request != null) {

            final String defaultTag = TAG;
            DIDLogger.d(defaultTag, "request: " + request.getUrl());
            request.setTag(!DIDUtils.isNullOrEmpty(tag) ? tag : defaultTag);

            requestQueue.add(request);
        }
    }

    /**
     * Cancel all pending requests with given tag
     *
     * @param tag tag of the requests to cancel
     */
    public void cancelPendingRequests(final Object tag) {

        if (requestQueue != null) {

            requestQueue.cancelAll(tag);
        }
    }
}
