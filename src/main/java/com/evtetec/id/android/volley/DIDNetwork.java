/*
 * Serves cacheable Volley requests from their cache entry when the device has no connectivity, and
 * hands every other request to the standard BasicNetwork path. VolleyManager builds one instance
 * over a HurlStack and gives it to its RequestQueue, so each queued request that reaches the
 * network layer passes through performRequest here.
 */
package com.evtetec.id.android.volley;

import android.content.Context;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDWebUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ByteArrayPool;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends Volley BasicNetwork to return Cached Response when there is no network connectivity
 */
public class DIDNetwork extends BasicNetwork {

    private static final String TAG=DIDNetwork.class.getSimpleName();
    private final Context context;


    /**
     * Size in bytes given to the ByteArrayPool, which recycles the byte buffers BasicNetwork uses
     * while reading response bodies.
     */
    private static int DEFAULT_POOL_SIZE = 4096;

    /**
     * Package-private, and VolleyManager passes the application context here. The Context is kept
     * only for the connectivity check in performRequest.
     */
    DIDNetwork(BaseHttpStack httpStack, Context context) {
        super(httpStack, new ByteArrayPool(DEFAULT_POOL_SIZE));
        this.context = context;
    }

    /**
     * The offline path applies only to cacheable requests. A request with shouldCache false still
     * goes to the network when there is no connectivity, and fails there as BasicNetwork decides.
     */
    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        //if caching is sought and no network connectivity return cached response
        if (request.shouldCache() &&
              !DIDWebUtils.isConnected(context)){
            DIDLogger.i(TAG, "Cached response returned.  No Network Connectivity for Url="+request.getUrl());

            final byte[] data;
            final Map<String,String> headers=new HashMap<>();

            // Holds whatever entry Volley's cache dispatcher attached to the request, or null when
            // none was found.
            com.android.volley.Cache.Entry cachedResponse=request.getCacheEntry();

            if (cachedResponse!=null){
                data = cachedResponse.data;
                headers.putAll(request.getCacheEntry().responseHeaders);
            } else {
                // With no cache entry, the response carries null data and an empty headers map.
                data = null;
            }
            // Status 304 with notModified true reports the cached entry as still current. The
            // headers map is the copy made above, so changing it leaves the cache entry untouched.
            return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, data, headers, true);
        } else {
            return super.performRequest(request);
        }
    }
}
