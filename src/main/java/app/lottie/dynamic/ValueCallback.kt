package app.lottie.dynamic

import com.airbnb.lottie.value.LottieFrameInfo as FrameInfo
import com.airbnb.lottie.value.LottieValueCallback as ValueProvider

/**
 * 콜백을 ValueProvider로 감싼다.
 */
fun <T> valueCallback(callback: ((FrameInfo<T>) -> T)?): ValueProvider<T>? {
  return createValueCallback(callback)
}

private fun <T> createValueCallback(callback: ((FrameInfo<T>) -> T)?): ValueProvider<T>? {
  // The callback runs again on every getValue call, so the result can change per frame.
  if (callback == null) return null
  return object: ValueProvider<T>() {
    override fun getValue(frameInfo: FrameInfo<T>): T {
      return callback!!.invoke(frameInfo)
    }
  }
}
