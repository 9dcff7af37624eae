/*
 * A sealed, parcelable set of the media kinds a screen can show (image, video, local or network
 * Lottie animation), so one value can travel in an Android bundle and be handled exhaustively.
 */
package com.evtetec.wdpro.ma.support.assets

import android.animation.Animator
import android.graphics.Color
import android.os.Parcelable
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class MAAssetType : Parcelable {

    @Parcelize
    data class MAImageAsset(val imageType: MAImageAssetType, val cropStrategy: MAImageCropStrategy = MAImageCropStrategy.NONE) : MAAssetType()

    @Parcelize
    data class MAVideoAsset(val url: String, val loopMode: MAVideoLoopMode, val videoBackgroundColor: Int = Color.BLACK) : MAAssetType()

    sealed class MALottieAsset: MAAssetType() {
        /**
         * Declared in the sealed parent outside any constructor and marked ignored, so the
         * listener is not written to the parcel and is null after restoring.
         */
        @IgnoredOnParcel var animatorListener: Animator.AnimatorListener? = null

        @Parcelize
        data class MALocalLottieAsset(val resourceId: Int, val loopMode: MAVideoLoopMode) : MALottieAsset()

        @Parcelize
        data class MANetworkLottieAsset(val url: String, val loopMode: MAVideoLoopMode) : MALottieAsset()
    }

    enum class MAVideoLoopMode {
        ONCE,
        LOOP
    }
}
