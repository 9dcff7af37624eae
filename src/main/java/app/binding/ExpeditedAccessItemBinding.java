/*
 * Holds typed references to the child views of an item layout whose root is a ConstraintLayout,
 * filled once and then read through public final fields. inflate builds the layout from
 * LayoutResources, optionally adds it to a parent and hands the new root to bind, while bind can
 * also be called alone on a view inflated elsewhere. bind resolves twenty-three child ids in a
 * fixed order and either builds the instance through the private constructor or throws an
 * exception naming the first id with no view. getRoot returns the view bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;
import app.resources2.LayoutResources;

public final class ExpeditedAccessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here without a lookup, so it is never a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout coreEADescriptionContainerLayout;

  @NonNull
  public final View experienceDivider;

  @NonNull
  public final ImageView experienceImage;

  @NonNull
  public final TextView experienceName;

  @NonNull
  public final TextView heightRestrictions;

  @NonNull
  public final LinearLayout heightWaitTimeAccessibilityContainer;

  @NonNull
  public final LinearLayout innerDetailsContentLayout;

  @NonNull
  public final LinearLayout mustDoContainer;

  @NonNull
  public final TextView mustDoIcon;

  @NonNull
  public final TextView mustDoMessage;

  @NonNull
  public final LinearLayout mustDoMessageContainer;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceMessage;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final LinearLayout purchaseEAInfo;

  @NonNull
  public final TextView redeemBetweenLabel;

  @NonNull
  public final LinearLayout redeemTimeContainer;

  @NonNull
  public final TextView redeemTimeRange;

  @NonNull
  public final LinearLayout waitTimeContainer;

  @NonNull
  public final TextView waitTimeDetail;

  @NonNull
  public final TextView waitTimeLabel;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor itself assigns without checks.
   */
  private ExpeditedAccessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull LinearLayout coreEADescriptionContainerLayout, @NonNull View experienceDivider,
      @NonNull ImageView experienceImage, @NonNull TextView experienceName,
      @NonNull TextView heightRestrictions,
      @NonNull LinearLayout heightWaitTimeAccessibilityContainer,
      @NonNull LinearLayout innerDetailsContentLayout, @NonNull LinearLayout mustDoContainer,
      @NonNull TextView mustDoIcon, @NonNull TextView mustDoMessage,
      @NonNull LinearLayout mustDoMessageContainer, @NonNull TextView parkName,
      @NonNull LinearLayout priceContainer, @NonNull TextView priceLabel,
      @NonNull TextView priceMessage, @NonNull Button purchaseButton,
      @NonNull LinearLayout purchaseEAInfo, @NonNull TextView redeemBetweenLabel,
      @NonNull LinearLayout redeemTimeContainer, @NonNull TextView redeemTimeRange,
      @NonNull LinearLayout waitTimeContainer, @NonNull TextView waitTimeDetail,
      @NonNull TextView waitTimeLabel) {
    this.rootView = rootView;
    this.container = container;
    this.coreEADescriptionContainerLayout = coreEADescriptionContainerLayout;
    this.experienceDivider = experienceDivider;
    this.experienceImage = experienceImage;
    this.experienceName = experienceName;
    this.heightRestrictions = heightRestrictions;
    this.heightWaitTimeAccessibilityContainer = heightWaitTimeAccessibilityContainer;
    this.innerDetailsContentLayout = innerDetailsContentLayout;
    this.mustDoContainer = mustDoContainer;
    this.mustDoIcon = mustDoIcon;
    this.mustDoMessage = mustDoMessage;
    this.mustDoMessageContainer = mustDoMessageContainer;
    this.parkName = parkName;
    this.priceContainer = priceContainer;
    this.priceLabel = priceLabel;
    this.priceMessage = priceMessage;
    this.purchaseButton = purchaseButton;
    this.purchaseEAInfo = purchaseEAInfo;
    this.redeemBetweenLabel = redeemBetweenLabel;
    this.redeemTimeContainer = redeemTimeContainer;
    this.redeemTimeRange = redeemTimeRange;
    this.waitTimeContainer = waitTimeContainer;
    this.waitTimeDetail = waitTimeDetail;
    this.waitTimeLabel = waitTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot always false and then adds the view by hand. Passing parent still
   * lets the inflater build layout params matching that parent, while false makes inflate return
   * the item root rather than parent, which is the view bind must receive.
   */
  @NonNull
  public static ExpeditedAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.get_expedited_access_item, parent,
        false);
    // When attachToParent is false the view stays detached and the caller decides where getRoot
    // goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required child throws while the
    // new view is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ExpeditedAccessItemBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so after a break it holds the id that failed; it lives
    // outside the labeled block so the code after the block can read it.
    int id;
    // Any null lookup breaks straight past the return to the throw at the end; full success
    // returns from inside the block, so the throw runs only on failure.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException at
      // once and no id is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = IdResources.coreEADescriptionContainerLayout;
      // findChildViewById searches below rootView, never rootView itself, and casts its generic
      // result to the variable type, so a view with the right id but a different class throws
      // ClassCastException rather than yielding null.
      LinearLayout coreEADescriptionContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (coreEADescriptionContainerLayout == null) {
        break missingId;
      }

      id = IdResources.experienceDivider;
      View experienceDivider = ViewBindings.findChildViewById(rootView, id);
      if (experienceDivider == null) {
        break missingId;
      }

      id = IdResources.experience_image;
      ImageView experienceImage = ViewBindings.findChildViewById(rootView, id);
      if (experienceImage == null) {
        break missingId;
      }

      id = IdResources.experience_name;
      TextView experienceName = ViewBindings.findChildViewById(rootView, id);
      if (experienceName == null) {
        break missingId;
      }

      id = IdResources.height_restrictions;
      TextView heightRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (heightRestrictions == null) {
        break missingId;
      }

      id = IdResources.height_wait_time_accessibility_container;
      LinearLayout heightWaitTimeAccessibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightWaitTimeAccessibilityContainer == null) {
        break missingId;
      }

      id = IdResources.innerDetailsContentLayout;
      LinearLayout innerDetailsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerDetailsContentLayout == null) {
        break missingId;
      }

      // Lookups stop at the first null: if this container is absent, id keeps
      // IdResources.must_do_container, the fifteen lookups after it never run, and the exception
      // names this id.
      id = IdResources.must_do_container;
      LinearLayout mustDoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mustDoContainer == null) {
        break missingId;
      }

      id = IdResources.must_do_icon;
      TextView mustDoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mustDoIcon == null) {
        break missingId;
      }

      id = IdResources.must_do_message;
      TextView mustDoMessage = ViewBindings.findChildViewById(rootView, id);
      if (mustDoMessage == null) {
        break missingId;
      }

      id = IdResources.must_do_message_container;
      LinearLayout mustDoMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mustDoMessageContainer == null) {
        break missingId;
      }

      id = IdResources.park_name;
      TextView parkName = ViewBindings.findChildViewById(rootView, id);
      if (parkName == null) {
        break missingId;
      }

      id = IdResources.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = IdResources.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = IdResources.price_message;
      TextView priceMessage = ViewBindings.findChildViewById(rootView, id);
      if (priceMessage == null) {
        break missingId;
      }

      id = IdResources.purchase_button;
      // A view with this id that is a plain TextView rather than a Button fails the cast here
      // instead of reaching the missing-id message.
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = IdResources.purchaseEAInfo;
      LinearLayout purchaseEAInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseEAInfo == null) {
        break missingId;
      }

      id = IdResources.redeem_between_label;
      TextView redeemBetweenLabel = ViewBindings.findChildViewById(rootView, id);
      if (redeemBetweenLabel == null) {
        break missingId;
      }

      id = IdResources.redeem_time_container;
      LinearLayout redeemTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (redeemTimeContainer == null) {
        break missingId;
      }

      id = IdResources.redeem_time_range;
      TextView redeemTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (redeemTimeRange == null) {
        break missingId;
      }

      id = IdResources.wait_time_container;
      LinearLayout waitTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeContainer == null) {
        break missingId;
      }

      id = IdResources.wait_time_detail;
      TextView waitTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeDetail == null) {
        break missingId;
      }

      id = IdResources.wait_time_label;
      TextView waitTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeLabel == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as container, so both fields point at the same
      // ConstraintLayout.
      return new ExpeditedAccessItemBinding((ConstraintLayout) rootView, container,
          coreEADescriptionContainerLayout, experienceDivider, experienceImage, experienceName,
          heightRestrictions, heightWaitTimeAccessibilityContainer, innerDetailsContentLayout,
          mustDoContainer, mustDoIcon, mustDoMessage, mustDoMessageContainer, parkName,
          priceContainer, priceLabel, priceMessage, purchaseButton, purchaseEAInfo,
          redeemBetweenLabel, redeemTimeContainer, redeemTimeRange, waitTimeContainer,
          waitTimeDetail, waitTimeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name; it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
