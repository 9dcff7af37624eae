package app.lottie.dynamic

import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

/**
 * Lottie Drawable 속성 값을 다루는 데 사용 되는 클래스
 *
 * @param value 속성 값
 * @param keyPath 속성 값을 적용할 KeyPath
 * @param callback 프레임 정보로 속성 값을 구하는 콜백
 */
class PropertyValue<T>(
  val value: T,
  val keyPath: KeyPath,
  val callback: ((LottieFrameInfo<T>) -> T)?,
)
