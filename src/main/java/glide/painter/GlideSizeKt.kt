/*
 * Turns Compose layout constraints, or a Glide request's override size, into a Size, returning
 * null unless Dimensions.isValidDimension accepts both sides.
 */
package glide.painter

import androidx.compose.ui.unit.Constraints
import com.bumptech.glide.RequestBuilder
import sizes.Dimensions
import sizes.Size

/**
 * Each side uses the constraint's maximum when it is bounded and Int.MIN_VALUE when it is not, and
 * both sides must pass the validity check.
 */
fun constraintsToSize(constraints: Constraints): Size? {
  val width = if (constraints.hasBoundedWidth) {
    constraints.maxWidth
  } else Int.MIN_VALUE

  val height = if (constraints.hasBoundedHeight) {
    constraints.maxHeight
  } else Int.MIN_VALUE

  return if (Dimensions.isValidDimension(width) &&
    Dimensions.isValidDimension(height)
  ) {
    Size(
      width = width,
      height = height
    )
  } else null
}


/**
 * Reads the override width and height already set on the request; toSizeOrNull builds its Size
 * only when this check passes.
 */
fun RequestBuilder<*>.hasValidSize(): Boolean = Dimensions.isValidDimension(this.overrideWidth) &&
  Dimensions.isValidDimension(this.overrideHeight)

public fun RequestBuilder<*>.toSizeOrNull(): Size? = if (hasValidSize()) {
  Size(
    width = this.overrideWidth,
    height = this.overrideHeight,
  )
} else null
