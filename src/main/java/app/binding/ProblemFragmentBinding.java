/*
 * Collects a text view, a FrameLayout and a LockSwipeViewPager from a problem-fragment layout
 * under its ConstraintLayout root. The static bind method finds the three children by id in order
 * and builds the object only if all three are present. At the first absent one, it throws a
 * NullPointerException naming that id. getRoot returns the root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.IdResources;

import com.evtetec.wdpro.recommender.ui.utils.LockSwipeViewPager;

public final class ProblemFragmentBinding implements ViewBinding {
  @NonNull
  public final TextView fragmentNameDisplay;

  @NonNull
  public final FrameLayout problemFragmentContainer;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared after rootView, unlike the other fields; the constructor and bind still pass it last.
   */
  @NonNull
  public final LockSwipeViewPager viewPager;

  private ProblemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentNameDisplay, @NonNull FrameLayout problemFragmentContainer,
      @NonNull LockSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentNameDisplay = fragmentNameDisplay;
    this.problemFragmentContainer = problemFragmentContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemFragmentBinding bind(@NonNull View view) {
    // Kept outside the labeled block so the throw can read the id of the lookup that failed.
    int id;
    missingId: {
      id = IdResources.fragment_name_display;
      TextView fragmentNameDisplay = ViewBindings.findChildViewById(view, id);
      if (fragmentNameDisplay == null) {
        break missingId;
      }

      id = IdResources.problem_fragment_container;
      FrameLayout problemFragmentContainer = ViewBindings.findChildViewById(view, id);
      if (problemFragmentContainer == null) {
        break missingId;
      }

      id = IdResources.view_pager;
      // The generic lookup casts to LockSwipeViewPager at this assignment, so a child of another
      // class with this id throws ClassCastException here rather than reaching the break.
      LockSwipeViewPager viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only once all children are found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ProblemFragmentBinding((ConstraintLayout) view, fragmentNameDisplay,
          problemFragmentContainer, viewPager);
    }
    // For an absent view_pager, the message ends with id/view_pager, because id was last set to
    // that constant before the break.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
