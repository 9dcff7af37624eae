/*
 * Holds a call-to-action label and its deeplink as a serializable value; both setters are private,
 * and equality, hashing and the string form all use the two fields, with a null field adding 0 to
 * the hash.
 */
package app.videoplayer

import java.io.Serializable

class Cta : Serializable {
  
  /**
   * The CTA text
   */
  var ctaText: String? = null
    private set
  
  /**
   * The CTA deeplink
   */
  var ctaDeeplink: String? = null
    private set
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Cta) return false
    
    if (ctaText != other.ctaText) return false
    return ctaDeeplink == other.ctaDeeplink
  }
  
  override fun hashCode(): Int {
    var result = ctaText?.hashCode() ?: 0
    result = 31 * result + (ctaDeeplink?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    return "Cta(ctaText=" + ctaText + ", ctaDeeplink=" + ctaDeeplink + ")"
  }
}
