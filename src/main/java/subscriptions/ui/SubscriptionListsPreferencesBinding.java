/*
 * View binding for the subscription lists preferences layout, whose root is a LinearLayout holding
 * a header, a loading indicator and a RecyclerView. inflate creates the layout and delegates to
 * bind. bind looks up each child by id and either returns a binding with direct references to the
 * views or throws, naming the first id it could not find. Callers then use the public fields
 * instead of repeating view lookups.
 */
package subscriptions.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.widget.Loader;
import com.evtetec.wdpro.support.widget.TaltaTo;

public final class SubscriptionListsPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaltaTo header;

  @NonNull
  public final Loader loadingProgress;

  @NonNull
  public final RecyclerView notificationPreferenceRecycler;

  private SubscriptionListsPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull TaltaTo header, @NonNull Loader loadingProgress,
      @NonNull RecyclerView notificationPreferenceRecycler) {
    this.rootView = rootView;
    this.header = header;
    this.loadingProgress = loadingProgress;
    this.notificationPreferenceRecycler = notificationPreferenceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached and is attached afterwards only on request, so
    // bind receives the same root in both cases.
    View root = inflater.inflate(app.push.LayoutIds.fragment_subscription_lists_preferences, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListsPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was
    // looked up, so one error path serves all three views. Lookups run in the order header,
    // loading_progress, notification_preference_recycler, so only the first missing view is
    // reported.
    missingId: {
      id = app.push.ViewIds.header;
      TaltaTo header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = app.push.ViewIds.loading_progress;
      Loader loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = app.push.ViewIds.notification_preference_recycler;
      RecyclerView notificationPreferenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationPreferenceRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SubscriptionListsPreferencesBinding((LinearLayout) rootView, header, loadingProgress, notificationPreferenceRecycler);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
