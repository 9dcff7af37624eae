/*
 * Adapts a plain frame-info lambda to Lottie's LottieValueCallback, or yields null when no lambda
 * is given.
 */
package app.lottie.dynamic

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback

/**
 * 콜백을 LottieValueCallback으로 감싼다.
 */
fun <T> valueCallback(callback: ((LottieFrameInfo<T>) -> T)?): LottieValueCallback<T>? {
  return createValueCallback(callback)
}

private fun <T> createValueCallback(callback: ((LottieFrameInfo<T>) -> T)?): LottieValueCallback<T>? {
  // A null result is what PropertyApplier relies on to clear an override.
  if (callback == null) return null
  return object: LottieValueCallback<T>() {
    override fun getValue(frameInfo: LottieFrameInfo<T>): T {
      return callback!!.invoke(frameInfo)
    }
  }
}
