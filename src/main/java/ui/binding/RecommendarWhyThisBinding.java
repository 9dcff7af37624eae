/*
 * Binds the why-this recommendation template, a NestedScrollView with nine required descendant
 * views: sections, card, container, spacer, animation, pull-up view and two texts. Two inflate
 * overloads create the tree, the short one with no parent. bind looks up all nine children before
 * casting the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class RecommendarWhyThisBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a NestedScrollView, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bulletSection;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout extraSpace;

  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final View pullUpView;

  @NonNull
  public final LinearLayout quoteSection;

  @NonNull
  public final TextView quoteTitle;

  @NonNull
  public final TextView title;

  private RecommendarWhyThisBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bulletSection, @NonNull CardView cardContent,
      @NonNull ConstraintLayout container, @NonNull LinearLayout extraSpace,
      @NonNull LottieAnimationView imageView, @NonNull View pullUpView,
      @NonNull LinearLayout quoteSection, @NonNull TextView quoteTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bulletSection = bulletSection;
    this.cardContent = cardContent;
    this.container = container;
    this.extraSpace = extraSpace;
    this.imageView = imageView;
    this.pullUpView = pullUpView;
    this.quoteSection = quoteSection;
    this.quoteTitle = quoteTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendarWhyThisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view. The parent is null with attachToParent false, so the null
    // parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendarWhyThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.template_recommendar_why_this, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendarWhyThisBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order, and the first null breaks out. For example, if only
    // quoteTitle is missing, the seven earlier views are found, id is ViewIds.quoteTitle at the
    // break, and title is never looked up.
    missingId: {
      id = ViewIds.bullet_section;
      LinearLayout bulletSection = ViewBindings.findChildViewById(rootView, id);
      if (bulletSection == null) {
        break missingId;
      }

      id = ViewIds.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = ViewIds.container;
      // Here container is a child found by id, not the root as in the other bindings, so the root
      // is a different view type.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.extraSpace;
      LinearLayout extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      // The view with this id must be a LottieAnimationView. Any other type fails this assignment
      // with ClassCastException.
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.pull_up_view;
      View pullUpView = ViewBindings.findChildViewById(rootView, id);
      if (pullUpView == null) {
        break missingId;
      }

      id = ViewIds.quote_section;
      LinearLayout quoteSection = ViewBindings.findChildViewById(rootView, id);
      if (quoteSection == null) {
        break missingId;
      }

      id = ViewIds.quoteTitle;
      TextView quoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all nine children are found, so a missing
      // child is reported ahead of a wrong root type.
      return new RecommendarWhyThisBinding((NestedScrollView) rootView, bulletSection, cardContent,
          container, extraSpace, imageView, pullUpView, quoteSection, quoteTitle, title);
    }
    // Only reached through a break. The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
