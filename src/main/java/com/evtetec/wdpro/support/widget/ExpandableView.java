/*
 * Builds a collapsible section: a header row with an optional icon, a title and an arrow, which
 * shows or hides one content view when tapped. The constructor inflates the layout, looks up the
 * child views and reads the initial expanded flag from XML. configure must then be called, since
 * the title, arrow images and content come only from there. Each header tap flips the flag, swaps
 * the arrow image, fades the content in when opening and notifies the toggle listener. It also
 * sends a focus accessibility event from the content 600 ms later. The header's accessibility
 * delegate speaks the title, plus a suffix while collapsed.
 */
package com.evtetec.wdpro.support.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import app.media.AccessibilityHelper;

import com.evtetec.wdpro.support.R;
import app.di2.LayoutIds;
import app.di2.StringIds;
import app.di2.ViewIds;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public class ExpandableView extends FrameLayout {
  public interface OnExpandableViewToggleListener {
    void onToggled(ExpandableView view, boolean expanded);
  }

  private OnExpandableViewToggleListener listener;

  private View header;
  private LinearLayout viewContainer;
  private ImageView icon;
  private TextView tvTitle;
  private ImageView arrow;
  private LinearLayout content;

  private int collapsedResId;
  private int expandedResId;
  private String tag;
  public String titleText;
  private int accessibilityExpandableSuffixId;
  /**
   * Rebuilds the header description each time the header gains accessibility focus, so the spoken
   * text follows the current state. The suffix resource is added only while collapsed.
   */
  private AccessibilityDelegateCompat headerAccessibilityDelegate = new AccessibilityDelegateCompat() {
    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(host, event);
      if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
        ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(getContext());
        descriptionBuilder.append(titleText);
        if (!expanded) {
          descriptionBuilder.appendResource(accessibilityExpandableSuffixId);
        }
        AccessibilityHelper.setDescription(host, descriptionBuilder.toString());
      }
    }
  };
  LayoutInflater inflater;

  private boolean expanded;

  /**
   * titleText is what the header delegate reads on focus. A later configure call replaces it with
   * its own title argument.
   */
  public void setTitleContentDescription(String title) {
    titleText = title;
    tvTitle.setContentDescription(title);
  }

  public void setTitleContentDescription(int resId) {
    setTitleContentDescription(getContext().getString(resId));
  }

  public ExpandableView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(LayoutIds.finder_detail_expandable_view, this, true);
    initViews();
    // Attributes are read after inflation. expanded defaults to false, and the TypedArray is
    // recycled once read.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableView, 0, 0);
    expanded = typedArray.getBoolean(R.styleable.ExpandableView_expanded, false);
    typedArray.recycle();
    header.setOnClickListener(getOnClickListener());
  }

  private void initViews() {
    header = findViewById(ViewIds.expandable_view_header);
    icon = findViewById(ViewIds.expandable_view_icon);
    tvTitle = findViewById(ViewIds.expandable_view_title);
    arrow = findViewById(ViewIds.expandable_view_arrow);
    content = findViewById(ViewIds.expandable_view_expanded_view);
    viewContainer = findViewById(ViewIds.expandable_view);
  }

  private void onHeaderClick(View view) {
    toggleExpanded();
  }

  private OnClickListener getOnClickListener() {
    return view -> onHeaderClick(view);
  }

  private void sendContentAccessibilityEvent() {
    content.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  private void toggleExpanded() {
    // Example: starting collapsed (false), expanded becomes true, so the content is shown and
    // faded from alpha 0 to 1 over 600 ms, and the expanded arrow image is set.
    boolean previousExpanded = expanded;
    expanded = !previousExpanded;
    if (previousExpanded) {
      content.setVisibility(View.GONE);
      arrow.setImageResource(collapsedResId);
    } else {
      ValueAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f);
      animator.setDuration(600);
      content.setVisibility(View.VISIBLE);
      animator.start();

      arrow.setImageResource(expandedResId);
    }
    if (listener != null) {
      listener.onToggled(this, expanded);
    }
    // The delay matches the 600 ms fade, so the focus event goes out once the content is fully
    // visible. It is posted on both open and close.
    postDelayed(() -> sendContentAccessibilityEvent(), 600);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public AccessibilityDelegateCompat getHeaderAccessibilityDelegate() {
    return headerAccessibilityDelegate;
  }

  public String getTagString() {
    return tag;
  }

  public void configure(int iconResId, String title, int collapsedResId, int expandedResId, int titleTextColorId,
      View content, int accessibilityExpandableSuffixId) {
    viewContainer.setVisibility(View.VISIBLE);
    titleText = title;
    tvTitle.setText(title);

    this.accessibilityExpandableSuffixId = accessibilityExpandableSuffixId;
    ViewCompat.setAccessibilityDelegate(header, headerAccessibilityDelegate);

    // A negative icon id hides the icon; configureWithAccessibilityDelegate passes -1 here.
    if (iconResId < 0) {
      icon.setVisibility(View.GONE);
    } else
      icon.setImageResource(iconResId);

    // The arrow follows the current flag, which may come from the XML attribute or from an earlier
    // toggle.
    arrow.setImageResource(expanded ? expandedResId : collapsedResId);
    if (content != null) {
      this.content.removeAllViews();
      this.content.addView(content);
      this.content.setVisibility(expanded ? View.VISIBLE : View.GONE);
    } else {
      // With no content the arrow is hidden. The header click listener is still set, so taps still
      // flip the flag and notify the listener.
      arrow.setVisibility(View.GONE);
    }
    // Stored for toggleExpanded, which uses these ids to swap the arrow image on each tap.
    this.collapsedResId = collapsedResId;
    this.expandedResId = expandedResId;
    // Zero keeps the layout's title color. Any other value goes straight to setTextColor, which
    // takes a color value rather than a resource id.
    if (titleTextColorId != 0) {
      tvTitle.setTextColor(titleTextColorId);
    }
  }

  public void configureWithAccessibilityDelegate(String title, int collapsedResId, int expandedResId,
      int titleTextColorId, View content, AccessibilityDelegateCompat accessibilityDelegateCompat) {
    // The field is replaced before configure runs, so configure installs the caller's delegate on
    // the header instead of the default one. The suffix id passed below is read only by the
    // default delegate.
    headerAccessibilityDelegate = accessibilityDelegateCompat;
    configure(-1, title, collapsedResId, expandedResId, titleTextColorId, content, StringIds.empty_string);
  }

  public void setOnExpandableViewToggleListener(OnExpandableViewToggleListener listener) {
    this.listener = listener;
  }

  public void setTagString(String tag) {
    this.tag = tag;
  }

}
