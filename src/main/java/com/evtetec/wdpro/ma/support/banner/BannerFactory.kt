/*
 * Shows an error banner for a message type. The data source supplies the title and message,
 * Banner's builder adds an optional title, retry and listener, and an observer on the injected
 * owner lifecycle removes the banner on destroy. If the content lookup fails or the content is
 * empty, no banner is shown.
 */
package com.evtetec.wdpro.ma.support.banner

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.ma.support.banner.di.BannerOwnerLifecycle
import com.evtetec.wdpro.ma.support.banner.di.BannerParentActivity
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import javax.inject.Inject

class BannerFactory<MessageType : BaseBannerMessageType, DataSource : BannerMessagesDataSource<MessageType>> @Inject constructor(
    @param:BannerParentActivity
    private val activity: FragmentActivity,
    @param:BannerOwnerLifecycle
    private val lifecycle: Lifecycle,
    private val errorContentDataSource: DataSource,
    private val crashHelper: CrashHelper
) {

    fun showBannerForMessageType(
        errorType: MessageType,
        actionListener: ((BannerAction) -> Unit)? = null
    ) {
        // Forwards to the full overload with a null throwable.
        showBannerForMessageType(errorType, null, actionListener)
    }

    fun showBannerForMessageType(
        errorType: MessageType,
        throwable: Throwable? = null,
        actionListener: ((BannerAction) -> Unit)? = null
    ) {
        if (throwable != null) {
            // Message and stack trace are read but not used further.
            throwable.message
            throwable.stackTraceToString()
        }

        // A data source exception is recorded and replaced by empty content, which the check below
        // turns into no banner.
        val bannerContent = try {
            errorContentDataSource.getBannerContentForMessageType(errorType)
        } catch (exception: Exception) {
            crashHelper.recordHandledException(exception)
            BannerContent(null, null)
        }
        val bannerTitle = bannerContent.title
        val bannerMessage = bannerContent.message
        // A banner is shown only if the title or the message is non-empty. For example, a title of
        // "" with a null message shows nothing.
        if ((bannerTitle != null && bannerTitle.isNotEmpty()) || (bannerMessage != null && bannerMessage.isNotEmpty())) {
            Banner.reset()
            // The message is the body text. When it is null or empty, the title is used as the
            // body instead, so title-only content still shows.
            val errorBannerFragmentBuilder = Banner.builder(
                if (bannerMessage == null || bannerMessage.isEmpty()) bannerTitle else bannerMessage,
                ERROR_BANNER_TAG,
                activity
            )
            // With title-only content, the title is used both as the body and as the title.
            if (bannerTitle != null && bannerTitle.isNotEmpty()) {
                errorBannerFragmentBuilder.withTitle(bannerTitle)
            }

            if (errorType.withRetry) {
                errorBannerFragmentBuilder.withRetry()
            }

            if (actionListener != null) {
                errorBannerFragmentBuilder.withListener(
                    object : ErrorBannerFragment.ErrorBannerListener {
                        override fun onErrorBannerDismiss(tag: String?) {
                            actionListener.invoke(BannerAction.Dismiss(tag))
                        }

                        override fun onErrorBannerRetry(tag: String?) {
                            actionListener.invoke(BannerAction.Retry(tag))
                        }
                    }
                )
            }
            errorBannerFragmentBuilder.show()

            // One observer is added for each banner shown, and all of them look up the same tag on
            // destroy.
            lifecycle.addObserver(BannerAutocloseObserver(activity, ERROR_BANNER_TAG))
        }
    }

    companion object {
        /**
         * Every banner from this factory uses this single tag, both when it is built and when it
         * is found again for removal.
         */
        private const val ERROR_BANNER_TAG = "MaErrorBannerFactoryTag"
    }
}
