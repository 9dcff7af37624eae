/*
 * Streams the resource named by the "url" input into the file path that AnimationFileCache gives
 * for that URL, reading through a connection opened by the injected adapter. Returns success once
 * the stream is fully copied, and failure after deleting the cached file when opening or copying
 * throws.
 */
package com.evtetec.wdpro.park.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.AnimationFileCache
import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import javax.inject.Inject

class DownLoadFileWorker
@Inject
constructor(
    private val context: Context,
    workerParams: WorkerParameters,
    private val adapter: HttpUrlConnectionCustomClientAdapter,
    private val fileUtils: AnimationFileCache,
) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val urlString = inputData.getString("url")

        try {
            // The cache decides the target path from the URL string, so later lookups must pass
            // the exact same string to find this file.
            val file =
                File(fileUtils.getCachedFilePath(urlString!!))
            val url = URL(urlString)
            val urlConnection = adapter.openUrlConnection(url)
            FileOutputStream(file).use { fos ->
                urlConnection.inputStream.use { inputStream ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // The also block stores each read count in len before the -1 end-of-stream
                    // check, so write copies only the bytes read, e.g. a final read of 300 bytes
                    // writes 300, not 1024.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                    }
                }
            }
        } catch (e: Exception) {
            // Drop the partially written file so a later run can download it again
            fileUtils.deleteCachedFile(urlString!!)
            return Result.failure()
        }
        return Result.success()
    }

    companion object
}
