/*
 * Binds the full-screen video player layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id in a fixed order, and the first one
 * missing stops it with a NullPointerException that names that id's resource. The private
 * constructor runs only when all thirty-nine lookups succeed, so a built instance holds no null
 * field. The root is stored twice, as rootView and as uiContainer.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.views.HyperionButton;
import com.evtetec.wdpro.support.widget.video.VideoDisneyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * Typed references for the full-screen video player's layout: the player and image views, the
 * play, seek, volume and caption controls, the CTA rows of both orientations, the tap areas and
 * the error, loading and rotation-cue overlays. The root is the UI container.
 */
public final class VideoPlayerBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it, and uiContainer refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final TextView closeVideoButton;

  @NonNull
  public final TextView closedCaptionButton;

  /**
   * Has its own id, separate from closedCaptionButton. bind requires both in the one layout, so
   * removing either view from the layout makes bind throw.
   */
  @NonNull
  public final TextView closedCaptionLandscapeButton;

  @NonNull
  public final LinearLayout ctasLandscapeWrapper;

  @NonNull
  public final LinearLayout ctasWrapper;

  @NonNull
  public final ConstraintLayout errorAndLoadingBackground;

  /**
   * Typed as plain View, so any view class under flex_space passes bind; only its absence fails.
   */
  @NonNull
  public final View flexSpace;

  @NonNull
  public final View gradientVw;

  /**
   * The view under icon_left_backward must be a TextView or a subclass, else bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView iconLeftBackward;

  @NonNull
  public final TextView iconRightForward;

  @NonNull
  public final TextView iconVideoBackward;

  @NonNull
  public final TextView iconVideoForward;

  /**
   * The view under image_view must be a LottieAnimationView or a subclass, or the lookup in bind
   * fails its cast.
   */
  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final View leftBackwardBackground;

  @NonNull
  public final View leftTap;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout mediaPlayerWrapper;

  @NonNull
  public final View rightForwardBackground;

  @NonNull
  public final View rightTap;

  @NonNull
  public final ConstraintLayout tapWrapper;

  /**
   * Not found by id: bind sets it to the root itself, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout uiContainer;

  @NonNull
  public final LinearLayout videoCtasWrapper;

  @NonNull
  public final HyperionButton videoDetailLandscapePrimaryButton;

  @NonNull
  public final HyperionButton videoDetailLandscapeSecondaryButton;

  @NonNull
  public final HyperionButton videoDetailPrimaryButton;

  @NonNull
  public final HyperionButton videoDetailSecondaryButton;

  @NonNull
  public final TextView videoErrorMessage;

  @NonNull
  public final TextView videoPlayPause;

  /**
   * The view under videoPlayerView must be of this field's class; any other view class there fails
   * the cast in bind.
   */
  @NonNull
  public final VideoDisneyView videoPlayerView;

  @NonNull
  public final TextView videoPopUpImage;

  @NonNull
  public final TextView videoPopUpMessage;

  @NonNull
  public final TextView videoRetry;

  /**
   * The view under video_rotation_cue_container must be an androidx CardView or a subclass.
   */
  @NonNull
  public final CardView videoRotationCueContainer;

  @NonNull
  public final SeekBar videoSeekbar;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView videoTotalTime;

  @NonNull
  public final TextView videoVolume;

  @NonNull
  public final TextView videoVolumeLandscape;

  /**
   * Looked up last; if every earlier view is present and this one is missing, the error names
   * volumeProgressBar.
   */
  @NonNull
  public final ProgressBar volumeProgressBar;

  /**
   * Only bind calls this, after every lookup has returned a view. Parameters follow the field
   * order, and each one is stored unchanged.
   */
  private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsWrapper,
      @NonNull TextView closeVideoButton,
      @NonNull TextView closedCaptionButton,
      @NonNull TextView closedCaptionLandscapeButton,
      @NonNull LinearLayout ctasLandscapeWrapper,
      @NonNull LinearLayout ctasWrapper,
      @NonNull ConstraintLayout errorAndLoadingBackground,
      @NonNull View flexSpace,
      @NonNull View gradientVw,
      @NonNull TextView iconLeftBackward,
      @NonNull TextView iconRightForward,
      @NonNull TextView iconVideoBackward,
      @NonNull TextView iconVideoForward,
      @NonNull LottieAnimationView imageView,
      @NonNull View leftBackwardBackground,
      @NonNull View leftTap,
      @NonNull ProgressBar loadingProgress,
      @NonNull FrameLayout mediaPlayerWrapper,
      @NonNull View rightForwardBackground,
      @NonNull View rightTap,
      @NonNull ConstraintLayout tapWrapper,
      @NonNull ConstraintLayout uiContainer,
      @NonNull LinearLayout videoCtasWrapper,
      @NonNull HyperionButton videoDetailLandscapePrimaryButton,
      @NonNull HyperionButton videoDetailLandscapeSecondaryButton,
      @NonNull HyperionButton videoDetailPrimaryButton,
      @NonNull HyperionButton videoDetailSecondaryButton,
      @NonNull TextView videoErrorMessage,
      @NonNull TextView videoPlayPause,
      @NonNull VideoDisneyView videoPlayerView,
      @NonNull TextView videoPopUpImage,
      @NonNull TextView videoPopUpMessage,
      @NonNull TextView videoRetry,
      @NonNull CardView videoRotationCueContainer,
      @NonNull SeekBar videoSeekbar,
      @NonNull TextView videoTime,
      @NonNull TextView videoTotalTime,
      @NonNull TextView videoVolume,
      @NonNull TextView videoVolumeLandscape,
      @NonNull ProgressBar volumeProgressBar) {
    this.rootView = rootView;
    this.buttonsWrapper = buttonsWrapper;
    this.closeVideoButton = closeVideoButton;
    this.closedCaptionButton = closedCaptionButton;
    this.closedCaptionLandscapeButton = closedCaptionLandscapeButton;
    this.ctasLandscapeWrapper = ctasLandscapeWrapper;
    this.ctasWrapper = ctasWrapper;
    this.errorAndLoadingBackground = errorAndLoadingBackground;
    this.flexSpace = flexSpace;
    this.gradientVw = gradientVw;
    this.iconLeftBackward = iconLeftBackward;
    this.iconRightForward = iconRightForward;
    this.iconVideoBackward = iconVideoBackward;
    this.iconVideoForward = iconVideoForward;
    this.imageView = imageView;
    this.leftBackwardBackground = leftBackwardBackground;
    this.leftTap = leftTap;
    this.loadingProgress = loadingProgress;
    this.mediaPlayerWrapper = mediaPlayerWrapper;
    this.rightForwardBackground = rightForwardBackground;
    this.rightTap = rightTap;
    this.tapWrapper = tapWrapper;
    this.uiContainer = uiContainer;
    this.videoCtasWrapper = videoCtasWrapper;
    this.videoDetailLandscapePrimaryButton = videoDetailLandscapePrimaryButton;
    this.videoDetailLandscapeSecondaryButton = videoDetailLandscapeSecondaryButton;
    this.videoDetailPrimaryButton = videoDetailPrimaryButton;
    this.videoDetailSecondaryButton = videoDetailSecondaryButton;
    this.videoErrorMessage = videoErrorMessage;
    this.videoPlayPause = videoPlayPause;
    this.videoPlayerView = videoPlayerView;
    this.videoPopUpImage = videoPopUpImage;
    this.videoPopUpMessage = videoPopUpMessage;
    this.videoRetry = videoRetry;
    this.videoRotationCueContainer = videoRotationCueContainer;
    this.videoSeekbar = videoSeekbar;
    this.videoTime = videoTime;
    this.videoTotalTime = videoTotalTime;
    this.videoVolume = videoVolume;
    this.videoVolumeLandscape = videoVolumeLandscape;
    this.volumeProgressBar = volumeProgressBar;
  }

  /**
   * Returns the same object as uiContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout params for the root, so the root's layout_
   * attributes are dropped and the view is returned detached.
   */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only shapes the root's layout
   * params, and attaching is done afterwards by addView. A null parent with attachToParent true
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each child with a listed id must match its field's
   * type, else a ClassCastException is thrown. findChildViewById searches below the root, so the
   * root itself is cast rather than looked up.
   */
  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block,
    // with id still set to the view that was not found.
    missingId: {
      // The first missing view ends the search, so if videoRetry and videoSeekbar are both gone,
      // only videoRetry is reported.
      id = ViewIds.buttons_wrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = ViewIds.closeVideoButton;
      TextView closeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoButton == null) {
        break missingId;
      }

      id = ViewIds.closedCaptionButton;
      TextView closedCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionButton == null) {
        break missingId;
      }

      id = ViewIds.closedCaptionLandscapeButton;
      TextView closedCaptionLandscapeButton = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionLandscapeButton == null) {
        break missingId;
      }

      id = ViewIds.ctas_landscape_wrapper;
      LinearLayout ctasLandscapeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ctasLandscapeWrapper == null) {
        break missingId;
      }

      id = ViewIds.ctas_wrapper;
      LinearLayout ctasWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ctasWrapper == null) {
        break missingId;
      }

      id = ViewIds.errorAndLoadingBackground;
      ConstraintLayout errorAndLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorAndLoadingBackground == null) {
        break missingId;
      }

      // A plain View lookup: any view class with this id is accepted.
      id = ViewIds.flex_space;
      View flexSpace = ViewBindings.findChildViewById(rootView, id);
      if (flexSpace == null) {
        break missingId;
      }

      id = ViewIds.gradient_vw;
      View gradientVw = ViewBindings.findChildViewById(rootView, id);
      if (gradientVw == null) {
        break missingId;
      }

      id = ViewIds.icon_left_backward;
      TextView iconLeftBackward = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftBackward == null) {
        break missingId;
      }

      id = ViewIds.icon_right_forward;
      TextView iconRightForward = ViewBindings.findChildViewById(rootView, id);
      if (iconRightForward == null) {
        break missingId;
      }

      id = ViewIds.icon_video_backward;
      TextView iconVideoBackward = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoBackward == null) {
        break missingId;
      }

      id = ViewIds.icon_video_forward;
      TextView iconVideoForward = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoForward == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      // The result is cast to LottieAnimationView at this assignment, so a different view class
      // under image_view throws before the null check.
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.left_backward_background;
      View leftBackwardBackground = ViewBindings.findChildViewById(rootView, id);
      if (leftBackwardBackground == null) {
        break missingId;
      }

      id = ViewIds.leftTap;
      View leftTap = ViewBindings.findChildViewById(rootView, id);
      if (leftTap == null) {
        break missingId;
      }

      id = ViewIds.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ViewIds.media_player_wrapper;
      FrameLayout mediaPlayerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerWrapper == null) {
        break missingId;
      }

      id = ViewIds.right_forward_background;
      View rightForwardBackground = ViewBindings.findChildViewById(rootView, id);
      if (rightForwardBackground == null) {
        break missingId;
      }

      id = ViewIds.rightTap;
      View rightTap = ViewBindings.findChildViewById(rootView, id);
      if (rightTap == null) {
        break missingId;
      }

      // leftTap and rightTap, found above, are not checked to lie inside tapWrapper; each lookup
      // searches from the root.
      id = ViewIds.tapWrapper;
      ConstraintLayout tapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tapWrapper == null) {
        break missingId;
      }

      id = ViewIds.video_ctas_wrapper;
      LinearLayout videoCtasWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoCtasWrapper == null) {
        break missingId;
      }

      // The landscape pair is looked up before the other pair, so a layout missing one button of
      // each reports the landscape id.
      id = ViewIds.videoDetailLandscapePrimaryButton;
      HyperionButton videoDetailLandscapePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailLandscapePrimaryButton == null) {
        break missingId;
      }

      id = ViewIds.videoDetailLandscapeSecondaryButton;
      HyperionButton videoDetailLandscapeSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailLandscapeSecondaryButton == null) {
        break missingId;
      }

      id = ViewIds.videoDetailPrimaryButton;
      HyperionButton videoDetailPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailPrimaryButton == null) {
        break missingId;
      }

      id = ViewIds.videoDetailSecondaryButton;
      HyperionButton videoDetailSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailSecondaryButton == null) {
        break missingId;
      }

      id = ViewIds.videoErrorMessage;
      TextView videoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.videoPlayPause;
      TextView videoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPause == null) {
        break missingId;
      }

      id = ViewIds.videoPlayerView;
      // Cast to the player view class at this assignment; a view of another class under this id
      // throws a ClassCastException rather than reaching the break.
      VideoDisneyView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = ViewIds.video_pop_up_image;
      TextView videoPopUpImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPopUpImage == null) {
        break missingId;
      }

      id = ViewIds.video_pop_up_message;
      TextView videoPopUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoPopUpMessage == null) {
        break missingId;
      }

      id = ViewIds.videoRetry;
      TextView videoRetry = ViewBindings.findChildViewById(rootView, id);
      if (videoRetry == null) {
        break missingId;
      }

      id = ViewIds.video_rotation_cue_container;
      CardView videoRotationCueContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoRotationCueContainer == null) {
        break missingId;
      }

      id = ViewIds.video_seekbar;
      SeekBar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = ViewIds.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = ViewIds.videoTotalTime;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = ViewIds.videoVolume;
      TextView videoVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoVolume == null) {
        break missingId;
      }

      id = ViewIds.videoVolumeLandscape;
      TextView videoVolumeLandscape = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeLandscape == null) {
        break missingId;
      }

      // The last lookup; passing it means every required child exists.
      id = ViewIds.volumeProgressBar;
      ProgressBar volumeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressBar == null) {
        break missingId;
      }

      // The root cast again rather than a separate child, so a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      ConstraintLayout uiContainer = (ConstraintLayout) rootView;

      // Arguments follow the constructor's parameter order; rootView and uiContainer both receive
      // the same root object.
      return new VideoPlayerBinding((ConstraintLayout) rootView, buttonsWrapper, closeVideoButton, closedCaptionButton, closedCaptionLandscapeButton, ctasLandscapeWrapper, ctasWrapper, errorAndLoadingBackground, flexSpace, gradientVw, iconLeftBackward, iconRightForward, iconVideoBackward, iconVideoForward, imageView, leftBackwardBackground, leftTap, loadingProgress, mediaPlayerWrapper, rightForwardBackground, rightTap, tapWrapper, uiContainer, videoCtasWrapper, videoDetailLandscapePrimaryButton, videoDetailLandscapeSecondaryButton, videoDetailPrimaryButton, videoDetailSecondaryButton, videoErrorMessage, videoPlayPause, videoPlayerView, videoPopUpImage, videoPopUpMessage, videoRetry, videoRotationCueContainer, videoSeekbar, videoTime, videoTotalTime, videoVolume, videoVolumeLandscape, volumeProgressBar);
    }
    // getResourceName turns the stored id into package:type/entry text for the message, and itself
    // throws Resources.NotFoundException for an id that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
