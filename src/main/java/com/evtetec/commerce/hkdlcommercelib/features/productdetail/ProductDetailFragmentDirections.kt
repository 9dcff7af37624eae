/*
 * Builds NavDirections for the three navigation actions that leave the product detail screen.
 * Callers use the companion factory functions, which return private data classes typed as plain
 * NavDirections. Each one pairs a fixed action ID from R with a Bundle of its string arguments for
 * the NavController.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * The private constructor leaves the class as a holder for its companion factories; it is never
 * instantiated.
 */
public class ProductDetailFragmentDirections private constructor() {
  private data class ActionProductDetailFragmentToCheckoutFragment(
    public val listingsId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ProductDetailFragment_to_CheckoutFragment

    /**
     * The getter builds a new Bundle on every access, so changes made to a returned Bundle are not
     * kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listingsId", this.listingsId)
        return result
      }
  }

  /**
   * Both display models travel as JSON strings; ProductDetailRouter serialises them with Gson
   * before calling the factory below.
   */
  private data class ActionProductDetailFragmentToProductInformationSummaryFragment(
    public val containerDisplayModelJsonString: String,
    public val displayModelListJsonString: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ProductDetailFragment_to_ProductInformationSummaryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("containerDisplayModelJsonString", this.containerDisplayModelJsonString)
        result.putString("displayModelListJsonString", this.displayModelListJsonString)
        return result
      }
  }

  private data class ActionProductDetailFragmentToTextInstructionFragment(
    public val title: String,
    public val contentUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ProductDetailFragment_to_TextInstructionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("contentUrl", this.contentUrl)
        return result
      }
  }

  public companion object {
    /**
     * Takes only the listings ID, the one argument the checkout action carries.
     */
    public fun actionProductDetailFragmentToCheckoutFragment(listingsId: String): NavDirections =
        ActionProductDetailFragmentToCheckoutFragment(listingsId)

    public
        fun
        actionProductDetailFragmentToProductInformationSummaryFragment(containerDisplayModelJsonString: String,
        displayModelListJsonString: String): NavDirections =
        ActionProductDetailFragmentToProductInformationSummaryFragment(containerDisplayModelJsonString,
        displayModelListJsonString)

    public fun actionProductDetailFragmentToTextInstructionFragment(title: String,
        contentUrl: String): NavDirections = ActionProductDetailFragmentToTextInstructionFragment(title,
        contentUrl)
  }
}
