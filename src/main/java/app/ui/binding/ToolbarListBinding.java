/*
 * Binds a list screen: a LinearLayout root holding a header row, a frame container, a
 * RecyclerView, a swipe-refresh layout, an empty-state text and a toolbar. bind finds the six
 * children in order and passes the header view to HeaderRowBinding.bind, so the header's own
 * children are checked too. The first absent view ends the search with a NullPointerException that
 * names its id. The inflate overloads inflate the toolbar_list layout and then run the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.styletextview.StyleTextView;

import res.R;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderRowBinding header;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StyleTextView emptyText;

  @NonNull
  public final HKDLToolbar toolbar;

  private ToolbarListBinding(@NonNull LinearLayout rootView, @NonNull HeaderRowBinding header,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StyleTextView emptyText,
      @NonNull HKDLToolbar toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment follows explicitly and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind throws its own error if the header lacks a button, an icon or either text.
      // That error reports the inner id instead of any id of this layout.
      HeaderRowBinding binding_header = HeaderRowBinding.bind(header);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.empty_text;
      StyleTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // For example, if only the toolbar is absent, five lookups succeed and the message names
      // R.id.toolbar. The header binding was already built and is discarded.
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The header field holds the nested binding, not a view, and its getRoot is the header view
      // found above.
      return new ToolbarListBinding((LinearLayout) rootView, binding_header, container, recyclerView,
          swipeRefresh, emptyText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
