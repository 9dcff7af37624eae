/*
 * Registers per-frame overrides on a LottieDrawable from ten typed lists of PropertyValue, and
 * later removes them. applyValues walks the lists in a fixed order: Int, PointF, Float, ScaleXY,
 * ColorFilter, Array, Typeface, Bitmap, CharSequence, then Path. It turns each entry's optional
 * lambda into a LottieValueCallback through valueCallback. resetValues walks the same lists and
 * passes a null callback. Both methods read only the constructor lists, so reset clears exactly
 * the key path and property pairs that apply registered, as long as both are given the same
 * drawable.
 */
package app.lottie.dynamic

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import com.airbnb.lottie.value.ScaleXY
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.value.LottieValueCallback

/**
 * 실제 LottieDrawable에 속성을 적용하는 클래스
 */
class PropertyApplier(
  private val integerProperties: List<PropertyValue<Int>>,
  private val pointProperties: List<PropertyValue<PointF>>,
  private val floatProperties: List<PropertyValue<Float>>,
  private val vectorProperties: List<PropertyValue<ScaleXY>>,
  private val colorFilterProperties: List<PropertyValue<ColorFilter>>,
  private val objectArrayProperties: List<PropertyValue<Array<Any>>>,
  private val typefaceProperties: List<PropertyValue<Typeface>>,
  private val bitmapProperties: List<PropertyValue<Bitmap>>,
  private val charSequenceProperties: List<PropertyValue<CharSequence>>,
  private val pathProperties: List<PropertyValue<Path>>,
) {

  /**
   * Lottie Drawable에 값을 적용한다.
   */
  fun applyValues(drawable: LottieDrawable) {
    // Each entry's value goes in the argument Lottie uses to choose which animatable property at
    // keyPath to override. A keyPath may match several layers or contents, and every match
    // receives the callback.
    for (property in integerProperties) {
      // When an entry's callback is null, valueCallback returns null, so this call clears any
      // override for that pair instead of setting one, the same as resetValues does.
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    for (property in pointProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    // The lambda is not called here. Lottie calls it through getValue whenever it evaluates the
    // property, passing a LottieFrameInfo for the current frame.
    for (property in floatProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    for (property in vectorProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    for (property in colorFilterProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    for (property in objectArrayProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    for (property in typefaceProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    for (property in bitmapProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    for (property in charSequenceProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }

    // Adding a property type means adding a constructor list and a loop in both methods; otherwise
    // resetValues would leave that type's overrides in place.
    for (property in pathProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        valueCallback(property.callback)
      )
    }
  }

  /**
   * Lottie Drawable에서 값을 초기화 한다.
   */
  fun resetValues(drawable: LottieDrawable) {
    // A null callback makes Lottie drop the override, so the property falls back to the value from
    // the composition. The explicit cast picks the overload taking LottieValueCallback over the
    // one taking SimpleLottieValueCallback, which a bare null would leave ambiguous, and it fixes
    // T to the list's element type.
    for (property in integerProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<Int>?
      )
    }

    for (property in pointProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<PointF>?
      )
    }

    for (property in floatProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<Float>?
      )
    }

    for (property in vectorProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<ScaleXY>?
      )
    }

    for (property in colorFilterProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<ColorFilter>?
      )
    }

    // Here the cast must spell out the full generic type Array<Any>, so that T matches the type of
    // the entries' values.
    for (property in objectArrayProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<Array<Any>>?
      )
    }

    for (property in typefaceProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<Typeface>?
      )
    }

    for (property in bitmapProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<Bitmap>?
      )
    }

    for (property in charSequenceProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<CharSequence>?
      )
    }

    for (property in pathProperties) {
      drawable.addValueCallback(
        property.keyPath,
        property.value,
        null as LottieValueCallback<Path>?
      )
    }
  }
}
