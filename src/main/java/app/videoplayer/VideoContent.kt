/*
 * Carries the content for one player screen: titles, a main call to action plus further ones,
 * image and video URLs with display options, a campaign code and a capture flag. No property can
 * be assigned from outside the class, and every one except enableCapture starts as null. equals
 * compares all fifteen fields, including the two private ones, and hashCode folds the same fields
 * in the same order, so equal instances always hash alike.
 */
package app.videoplayer

class VideoContent {

  var title: String? = null
    private set
  var subtitle: String? = null
    private set
  var ref: String? = null
    private set
  var ctaText: String? = null
    private set
  var ctaDeeplink: String? = null
    private set

  var videoURL: String? = null
    private set
  var imageURL: String? = null
    private set
  /**
   * The player screen passes -1 to the image loader when this is null.
   */
  var gifLoopCount: Int? = null
    private set
  /**
   * The player screen treats null as false. true selects crop scaling for images and resize mode 4
   * instead of 0 for video.
   */
  var fill: Boolean? = null
    private set
  /**
   * The player screen copies this only into a process-wide flag that is still false, so after some
   * content turns it on, later content cannot switch it back off.
   */
  var volumeUnmuted: Boolean? = null
    private set
  
  var campaignCode: String? = null
    private set

  /** Initial delay before hiding the info window.  */
  private var initialHideInfoWindowDelay: Long? = null
  private var chapterBreaks: List<Float>? = null

  /** Additional CTAs besides the main [ctaText].  */
  
  var additionalCtas: List<Cta>? = null
    private set
  
  /**
   * Whether capture is enabled.
   */
  var enableCapture: Boolean = false
    /**
     * false makes the player screen set the window's secure flag, which blocks screenshots and
     * screen recording.
     */
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoContent) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (ref != other.ref) return false
    if (ctaText != other.ctaText) return false
    if (ctaDeeplink != other.ctaDeeplink) return false
    if (videoURL != other.videoURL) return false
    if (imageURL != other.imageURL) return false
    if (gifLoopCount != other.gifLoopCount) return false
    if (fill != other.fill) return false
    if (volumeUnmuted != other.volumeUnmuted) return false
    if (campaignCode != other.campaignCode) return false
    if (initialHideInfoWindowDelay != other.initialHideInfoWindowDelay) return false
    if (chapterBreaks != other.chapterBreaks) return false
    if (additionalCtas != other.additionalCtas) return false
    return enableCapture == other.enableCapture
  }

  /**
   * Starts from title's hash, or 0 when it is null, and folds in each later field as 31 * result +
   * hash. enableCapture adds 1 or 0. Two objects that match in equals therefore get the same hash,
   * and Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result: Int = title?.hashCode() ?: 0
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (ref?.hashCode() ?: 0)
    result = 31 * result + (ctaText?.hashCode() ?: 0)
    result = 31 * result + (ctaDeeplink?.hashCode() ?: 0)
    result = 31 * result + (videoURL?.hashCode() ?: 0)
    result = 31 * result + (imageURL?.hashCode() ?: 0)
    result = 31 * result + (gifLoopCount?.hashCode() ?: 0)
    result = 31 * result + (fill?.hashCode() ?: 0)
    result = 31 * result + (volumeUnmuted?.hashCode() ?: 0)
    result = 31 * result + (campaignCode?.hashCode() ?: 0)
    result = 31 * result + (initialHideInfoWindowDelay?.hashCode() ?: 0)
    result = 31 * result + (chapterBreaks?.hashCode() ?: 0)
    result = 31 * result + (additionalCtas?.hashCode() ?: 0)
    result = 31 * result + (if (enableCapture) 1 else 0)
    return result
  }

  /**
   * The label reads VideoContentData. The chapter break and CTA lists print through their own
   * toString.
   */
  override fun toString(): String {
    return "VideoContentData("  +
            "title=" + title +
            ", subtitle=" + subtitle +
            ", ref=" + ref +
            ", ctaText=" + ctaText +
            ", ctaDeeplink=" + ctaDeeplink +
            ", videoURL=" + videoURL +
            ", imageURL=" + imageURL +
            ", gifLoopCount=" + gifLoopCount +
            ", fill=" + fill +
            ", volumeUnmuted=" + volumeUnmuted +
            ", campaignCode=" + campaignCode +
            ", initialHideInfoWindowDelay=" + initialHideInfoWindowDelay +
            ", chapterBreaks=" + chapterBreaks +
            ", additionalCtas=" + additionalCtas +
            ", enableCapture=" + enableCapture + ')'
  }
}
