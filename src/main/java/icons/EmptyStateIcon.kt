package icons

import com.evtetec.commerce.hkdlcommercelib.R

/**
 * The art of the fulfillment empty states and order statuses (drawable ids): the same pictures as
 * the commerce library's EmptyStatus and OrderStatus.drawable.
 */
object EmptyStateIcon {
    val general = R.drawable.inside_out_sad_left
    val basket = R.drawable.inside_out_sad
    val error = R.drawable.inside_out_wondering
    val failedIcon = R.drawable.inside_out_sad_cry
    val partiallyFailedIcon = R.drawable.inside_out_disgust
}
