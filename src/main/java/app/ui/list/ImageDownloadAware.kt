/*
 * Lets list delegates reset fetched-image tracking and report finished image downloads.
 */
package app.ui.list

interface ImageDownloadAware {

    fun clearDownloadedImages()

    fun setImageDownloadListener(downloadImageDownloadListener: ImageDownloadListener?)

    interface ImageDownloadListener {

        fun onImageDownloaded()

    }

}
