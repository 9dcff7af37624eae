package com.squareup.picasso

import android.content.Context

import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Picasso [Downloader] backed by an OkHttp client with a disk cache, reporting
 * response body transfers to the [NetworkSpeedMonitor].
 */
@Instrumented
class PicassoDownloader @Inject constructor(context: Context, speedTracker: NetworkSpeedMonitor) : Downloader {
    private val client: OkHttpClient

    init {
        val cacheDir: File = Utils.createDefaultCacheDir(context)
        // Picasso's Utils derives the size from the space available where cacheDir lives.
        val size: Long = Utils.calculateDiskCacheSize(cacheDir)
        // Every call made by this client reports its response-body transfer to speedTracker
        // through the listener.
        client = OkHttpClient.Builder().cache(okhttp3.Cache(cacheDir, size))
            .eventListener(eventListener(speedTracker))
            .build();
    }

    /**
     * This blocks until the response headers arrive, and the caller must close the returned
     * Response.
     */
    override fun load(request: Request): Response =
        client.newCall(request).execute();

    /** Closes the disk cache; this downloader's client is its own. */
    override fun shutdown() {
        client.cache?.close()
    }
}
