/*
 * Maps raw type strings from responses to graphic types. Each gif, image and lottie key has a URL
 * form and a name form that map alike, peptasiaIcon and videoUrl have their own types, and null or
 * unknown strings fall back to static.
 */
package app.media

import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.views.AnimatedImageView
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mapping raw responses to Android graphic types.
 */
@Singleton
class ImageTypeResolver @Inject constructor() {
    fun toImageType(type: String?) : ImageType {
       return when (type) {
            "gifUrl" -> ImageType.GIF
            "gifName" -> ImageType.GIF
            "imageUrl" -> ImageType.STATIC
            "imageName" -> ImageType.STATIC
            "peptasiaIcon" -> ImageType.PEPTASIA
            "lottieUrl" -> ImageType.ANIMATION
            "lottieName" -> ImageType.ANIMATION
            "videoUrl" -> ImageType.VIDEO
            else -> ImageType.STATIC
        }
    }

    /**
     * A coarser mapping for animated views, where only gif and lottie keys are told apart, so
     * peptasiaIcon and videoUrl become STATIC here.
     */
    fun toAnimatedType(type: String?) : AnimatedImageView.AnimationType {
        return when (type) {
            "gifUrl" -> AnimatedImageView.AnimationType.GIF
            "gifName" -> AnimatedImageView.AnimationType.GIF
            "lottieUrl" -> AnimatedImageView.AnimationType.LOTTIE
            "lottieName" -> AnimatedImageView.AnimationType.LOTTIE
            else -> AnimatedImageView.AnimationType.STATIC
        }
    }
}
