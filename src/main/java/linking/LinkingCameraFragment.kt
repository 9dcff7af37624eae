/*
 * Shows the camera tab of the linking hub by binding the camera section of a shared link module to
 * titles, a media list, an animated image and a call-to-action button. It also shows an error
 * banner when the shared view model reports an error for this tab. The view model is taken from
 * the activity, so every fragment of that activity that asks for the same class gets the same link
 * module and error state. Tapping the button first runs a first-time-use activity for the feature
 * named in the button's URL, and only an OK result from it opens the camera screen. Views are
 * looked up in onCreateView before onViewCreated subscribes, because the observers write straight
 * into those fields.
 */
package linking

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.CommonsBaseFragment
import com.evtetec.wdpro.facility.model.LinkToAccountModule
import com.evtetec.wdpro.facility.model.MediaLinkInfo
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation
import com.evtetec.wdpro.support.ftue.FtueActivity
import com.evtetec.wdpro.support.linking.CameraActivity
import com.evtetec.wdpro.support.views.AnimatedImageView
import com.evtetec.wdpro.support.views.HyperionButton
import app.core.getQueryParam
import app.glue.GlueTextLocalizer
import app.glue.linkifyPhones
import app.glue.replaceUrlSpans
import javax.inject.Inject
import linkinghub.LinkingTab
import app.torbetro.MediaLinkAdapter
import app.media.ImageTypeResolver
import app.media.hexToIconChar
import app.media.ViewUtils.htmlToSpanned
import app.di4.ColorResources
import app.di4.Layouts
import app.di4.StringResources
import app.di4.ViewResources

class LinkingCameraFragment : CommonsBaseFragment() {

  @Inject lateinit var glueTextUtil: GlueTextLocalizer

  @Inject
  lateinit
      var viewModelFactory: ViewModelProvider.Factory

  @Inject lateinit var mediaTypeUtil: ImageTypeResolver

  /**
   * Assigned in onCreate, so it is ready before onViewCreated registers its observers.
   */
  private lateinit var linkingViewModel: LinkingHubTabViewModel

  /**
   * Replaced on every module emission, and null when the module has no media items.
   */
  private var mediaLinkInfoItemAdapter: MediaLinkAdapter? = null

  private lateinit var mediaLinkInfoItemRecycleView: RecyclerView

  // Views for the error state
  private lateinit var cameraScrollView: ScrollView
  private lateinit var cameraErrorContainer: LinearLayout
  private lateinit var cameraErrorMessage: TextView
  private lateinit var cameraErrorIcon: TextView
  private lateinit var cameraErrorIconContainer: LinearLayout

  private lateinit var btnUseCamera: HyperionButton

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Scoped to the activity rather than this fragment, so the state outlives this fragment's view
    // and is shared across tabs.
    linkingViewModel =
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            LinkingHubTabViewModel::class.java
        )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    var view = inflater.inflate(Layouts.fragment_linking_hub_camera, container, false)

    btnUseCamera = view.findViewById(ViewResources.btn_use_camera)

    // Error state views
    cameraScrollView = view.findViewById(ViewResources.cameraScrollView)
    cameraErrorContainer = view.findViewById(ViewResources.cameraErrorContainer)
    cameraErrorMessage = view.findViewById(ViewResources.cameraErrorMessage)
    cameraErrorIcon = view.findViewById(ViewResources.cameraErrorIcon)
    cameraErrorIconContainer = view.findViewById(ViewResources.cameraErrorIconContainer)

    mediaLinkInfoItemRecycleView = view.findViewById(ViewResources.media_items_list)
    // Lays the media items out as a plain vertical list.
    mediaLinkInfoItemRecycleView.layoutManager =
        androidx.recyclerview.widget.LinearLayoutManager(context)

    val mediaDetaiImageView: AnimatedImageView =
        view.findViewById(ViewResources.camera_mediaLinkInfo_item_img)

    // Adjusting bounds with a wrap-content height lets the static image's height follow its aspect
    // ratio; the !! throws if the view has no layout params yet.
    mediaDetaiImageView.getStaticImageView().setAdjustViewBounds(true)
    (mediaDetaiImageView.getStaticImageView().getLayoutParams())!!.height =
        ViewGroup.LayoutParams.WRAP_CONTENT

    return view
  }

  private fun launchCameraActivity() {

    // Each of the four resource strings (title, searching text, confirmation message, confirmation
    // icon) passes through the localizer before it reaches the camera intent.
    val intent: Intent =
        CameraActivity.createIntent(
            glueTextUtil!!.getText(
                getString(
                    StringResources.cb_linktoaccount_camera_screen_title
                )
            ),
            glueTextUtil!!.getText(
                getString(
                    StringResources.cb_linktoaccount_looking_for_media
                )
            ),
            glueTextUtil!!.getText(
                getString(
                    StringResources.cb_linktoaccount_camera_confirmation_msg
                )
            ),
            glueTextUtil.getText(
                getString(
                    StringResources.cb_linktoaccount_camera_confirmation_icon
                )
            ),
            requireContext()
        )

    // Opens the camera as a stacked screen that slides up, tagged with the camera's own request
    // code.
    val navigationRequest: IntentNavigationEntry =
        IntentNavigationEntry.Builder(intent)
            .withAnimations(SlidingUpAnimation())
            .withScreenType(ScreenType.STACK)
            .withRequestCode(CameraActivity.getCameraActivityCode())
            .build()

    childNavigator.navigateTo(navigationRequest)
  }

  override fun getAnalyticsPageName(): String {
    return ""
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Every emission rebinds the whole screen against the root view passed to onViewCreated.
    linkingViewModel!!.linkModule.observe(viewLifecycleOwner) { linkToAccountModule ->
      bindLinkModule(linkToAccountModule, view)
    }
    // Shows or hides the error banner of the camera tab
    linkingViewModel!!.errorMessage.observe(
        viewLifecycleOwner
    ) { newState ->
      if (newState.linkingHubTabType == LinkingTab.CAMERA_VIEW) {
        // Error state is shared by all tabs, so updates for other tabs are ignored here.
        if (newState.displayErrorMessage) {
          // Scrolls to the top so the banner at the head of the page is visible.
          cameraScrollView.smoothScrollTo(0, 0)
          cameraErrorContainer.setVisibility(View.VISIBLE)
          // A null message becomes empty text, which the next line then rewraps so phone numbers
          // become links.
          cameraErrorMessage.text = newState.message ?: ""
          cameraErrorMessage.text =
              SpannableString(cameraErrorMessage.text).linkifyPhones(cameraErrorMessage)
          // A color string that fails to parse is swallowed, and the text keeps its current color.
          try {
            cameraErrorMessage.setTextColor(
                Color.parseColor(
                    newState.messageColor
                )
            )
          } catch (_: Exception) {
          }
          // The icon is shown only when the hex code turns into a character; otherwise the icon
          // container's visibility is left as it was.
          val iconChar = newState.errorIcon.hexToIconChar()
          if (iconChar != null) {
            // Both colors share one try, so a bad text color or a background that is not a
            // GradientDrawable skips the rest, while the icon itself is still set below.
            try {
              cameraErrorIcon.setTextColor(Color.parseColor(newState.errorIconColor))
              (cameraErrorIconContainer.background as GradientDrawable).setColor(
                  Color.parseColor(
                      newState.errorIconBackground
                  )
              )
            } catch (_: Exception) {
            }
            cameraErrorIcon.text = iconChar
            cameraErrorIconContainer.setVisibility(View.VISIBLE)
          }
        } else {
          // Hides only the outer container; the icon container keeps whatever visibility it last
          // had.
          cameraErrorContainer.setVisibility(View.GONE)
        }
      }
    }
  }

  /**
   * Writes the camera section of the module into the views, and also runs when the module is null,
   * which clears the list and the titles.
   */
  private fun bindLinkModule(
    linkToAccountModule: LinkToAccountModule?,
    view: View
  ) {
    val mediaLinkInfo: MediaLinkInfo? =
        linkToAccountModule?.camera
            ?.mediaLinkInfo
    val items: List<MediaLinkInfo.MediaLinkItem>? = mediaLinkInfo?.items
    // A null item list gives a null adapter, which empties the RecyclerView.
    mediaLinkInfoItemAdapter = if (items != null) MediaLinkAdapter(items) else null
    mediaLinkInfoItemRecycleView.setAdapter(mediaLinkInfoItemAdapter)

    val mediaLinkInfoDTO: MediaLinkInfo? =
        linkToAccountModule?.camera
            ?.mediaLinkInfo
    val linkString: String? = mediaLinkInfoDTO?.linkString
    // With no link string, the subtitle keeps whatever text it had from an earlier bind.
    if (linkString != null) {
      val subtitle: TextView = view.findViewById(ViewResources.link_main_entrance)
      // The HTML is turned into spans, URL spans are swapped, and the whole text gets the link
      // color; the movement method makes the spans clickable.
      val spanned = SpannableString(htmlToSpanned(linkString))
      spanned.replaceUrlSpans()
      spanned.setSpan(
          ForegroundColorSpan(
              ContextCompat.getColor(
                  subtitle.context,
                  ColorResources.link
              )
          ), 0, spanned.length, 0
      )
      subtitle.setText(spanned)
      subtitle.setMovementMethod(LinkMovementMethod.getInstance())
    }

    view.findViewById<TextView>(ViewResources.camera_mediaLinkInfo_title).setText(
        linkToAccountModule?.camera
            ?.mediaLinkInfo?.title
    )
    view.findViewById<TextView>(ViewResources.camera_mediadetailinfo_title).setText(
        linkToAccountModule?.camera
            ?.mediaDetailInfo?.title
    )
    view.findViewById<TextView>(ViewResources.camera_mediadetailinfo_subtitle).setText(
        linkToAccountModule?.camera
            ?.mediaDetailInfo?.subtitle
    )
    val url: String? =
        linkToAccountModule?.camera?.mediaDetailInfo?.media?.url
    // A null or blank URL leaves the image view untouched.
    if (!url.isNullOrBlank()) {
      val assetType = linkToAccountModule?.camera?.mediaDetailInfo?.media?.type
      val type: AnimatedImageView.AnimationType = mediaTypeUtil.toAnimatedType(assetType)
      val options = AnimatedImageView.AnimationOptions()
      // For Lottie assets, the options are set to show the view after the animation.
      if (type == AnimatedImageView.AnimationType.LOTTIE) {
        options.enableShowViewAfterAnimation()
      }
      view.findViewById<AnimatedImageView>(ViewResources.camera_mediaLinkInfo_item_img)
          .loadByType(url, options, type)
    }

    btnUseCamera!!.setText(linkToAccountModule?.camera?.cta?.title?.text)

    // The listener captures the module from this bind, so a later emission replaces it with a new
    // listener.
    btnUseCamera!!.setOnClickListener { view: View? ->
      startFtueForModule(
          this,
          linkToAccountModule,
          view
      )
    }
  }

  /**
   * Starts the first-time-use flow with action "ftue_start_lob" and a "feature" extra taken from
   * the call-to-action URL; a missing URL or parameter sends an empty string.
   */
  private fun startFtueForModule(
    activity: LinkingCameraFragment,
    linkToAccountModule: LinkToAccountModule?,
    view: View?
  ) {
    val intent = Intent(activity!!.context, FtueActivity::class.java)
    intent.setAction("ftue_start_lob")
    val queryLobType: String? =
        linkToAccountModule?.camera?.cta?.url?.getQueryParam("feature")
    intent.putExtra("feature", queryLobType ?: "")
    // Started from the fragment, so the result comes back to this fragment's onActivityResult.
    activity.startActivityForResult(intent, RC_FTUE_LOB)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for the first-time-use request opens the camera; a cancelled flow or other
    // request codes do nothing here.
    if (requestCode == RC_FTUE_LOB) {
      if (resultCode == Activity.RESULT_OK) {
        launchCameraActivity()
      }
    }
  }

  companion object {
    /**
     * Request code that ties the first-time-use result back to onActivityResult.
     */
    private const val RC_FTUE_LOB = 198765
  }
}
