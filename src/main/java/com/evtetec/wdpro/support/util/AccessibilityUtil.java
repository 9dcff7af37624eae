package com.evtetec.wdpro.support.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton.
 */
public class AccessibilityUtil {

    private static AccessibilityUtil instance;

    private final AccessibilityManager accessibilityManager;

    private final Map<String, AccessibilityManager.TouchExplorationStateChangeListener>
            listeners;

    /**
     * Only the first caller's context is used to fetch the AccessibilityManager; later contexts
     * are ignored.
     */
    public static AccessibilityUtil getInstance(final Context context) {
        if (instance == null) {
            instance = new AccessibilityUtil(context);
        }
        return instance;
    }

    private AccessibilityUtil(final Context context) {
        accessibilityManager = getAccessibilityManager(context);

        listeners = new HashMap<>();
    }

    private AccessibilityManager getAccessibilityManager(final Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Same condition as isScreenReaderEnabled.
     */
    public boolean isVoiceOverEnabled() {
        return isEnabled() && isTouchExplorationEnabled();
    }

    public boolean isTouchExplorationEnabled() {
        return accessibilityManager.isTouchExplorationEnabled();
    }

    public boolean isEnabled() {
        return accessibilityManager.isEnabled();
    }


    /**
     * Set the title for the specified activity and announce it to the user using accessibility
     * services if supported.
     *
     * @param activity the activity owning the screen
     * @param title the title to announce
     */
    public static void setTitleAndAnnounceScreen(final Activity activity, final String title) {
        activity.setTitle(title);

        // The announcement is posted only below Lollipop; later versions only get the title set.
        // Posting delays it until the decor view's queue runs it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final View rootView = activity.getWindow().getDecorView();
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    rootView.announceForAccessibility(title);
                }
            });
        }
    }

    /**
     * Set a TextView content description to a given text value
     *
     * @param textView the TextView to set the content description on
     * @param text the value to set as a content description
     */
    public static void setTextViewContentDescription(final TextView textView, final String text) {
        setTextViewContentDescription(textView, text, false);
    }

    /**
     * Replaces any accessibility delegate already on the view. isHeader is unboxed when node info
     * is built, so it must not be null.
     */
    public static void setTextViewContentDescription(final TextView textView, final String text, final Boolean isHeader) {
        textView.setContentDescription(text);

        ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);

                CharSequence content = host.getContentDescription();
                // Null or empty descriptions are not added to the event text.
                if (!TextUtils.isEmpty(content)) {
                    event.getText().add(content);
                }
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                info.setHeading(isHeader);
            }
        });
    }

    public static void setCompositeViewContentDescription(View view, String... texts) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(view.getContext());
        for (String text : texts) {
            builder.appendWithSeparator(text);
        }
        view.setContentDescription(builder.toString());
    }

    /**
     * Add suffix to tabs
     *
     * @param tabLayout the TabLayout to set the tabs's content description on
     */
    public static void setTabsSuffix(TabLayout tabLayout) {
        // Positions are 1-based: the third of five tabs gets appendPosition(3, 5). Tabs without
        // text are skipped but still count toward the total.
        int tabsCount = tabLayout.getTabCount();
        for (int i = 0; i < tabsCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getText() != null) {
                ContentDescriptionBuilder builder = new ContentDescriptionBuilder(tabLayout.getContext());
                builder.appendWithSeparator(tab.getText().toString())
                        .appendWithSeparator(R.string.accessibility_tab_suffix)
                        .appendPosition(i + 1, tabsCount);
                tab.setContentDescription(builder.toString());
            }
        }
    }

    /**
     * content wins over labelResId, which is read only when content is null. The button suffix is
     * appended without a separator; the selected state uses one.
     */
    private static void addButtonSuffix(final View button, @Nullable final String content,
                                 @StringRes final int labelResId, boolean isSelected) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(button.getContext());
        if(content != null){
            builder.append(content);
        } else {
            builder.append(labelResId);
        }
        builder.append(R.string.accessibility_button_suffix);
        if (isSelected) {
            builder.appendWithSeparator(R.string.accessibility_selected);
        }
        button.setContentDescription(builder.toString());
    }

    /**
     * Add suffix to the button
     *
     * @param button the View to set the button's content description on
     */
    public static void addButtonSuffix(final View button, @StringRes final int labelResId, boolean isSelected) {
        addButtonSuffix(button, null, labelResId, isSelected);
    }

    public static void addButtonSuffix(final View button, @StringRes final int labelResId) {
        addButtonSuffix(button, labelResId, false);
    }

    /**
     * Add suffix to the button.
     *
     * @param button the View to set the button's content description on
     */
    public static void addButtonSuffix(final View button, final String content, boolean isSelected) {
        // -1 marks no label resource; it is read only if content is null.
        addButtonSuffix(button, content, -1, isSelected);
    }

    public static void addButtonSuffix(final View button, String content) {
        addButtonSuffix(button, content, false);
    }


    /**
     * Get the text of a view to announce
     * @param view the view to parse to grab the text to announce
     * @return the content description, the text of a TextView, or null
     */
    public static String getContent(View view) {
        // A non-empty content description wins over TextView text. Other views with no description
        // give null.
        CharSequence contentDescription = view.getContentDescription();
        if (!TextUtils.isEmpty(contentDescription)) {
            return contentDescription.toString();
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }

    /**
     * Get the text children of a view group to announce
     * @param parent the parent view
     * @return the combined content of the children
     */
    public static String getChildrenContent(Context context, View parent) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int len = group.getChildCount();
            for (int i = 0; i < len; i++) {
                View child = group.getChildAt(i);
                child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                String content = getContent(child);
                if (!TextUtils.isEmpty(content)) {
                    builder.appendWithSeparator(content);
                }
            }
        } else {
            builder.appendWithSeparator(getContent(parent));
        }
        return builder.toString();
    }

    /**
     * On accessibility focus, replaces the event's description with the host's children text
     * followed by the hint string.
     */
    public static class HintAccessibilityDelegate extends AccessibilityDelegateCompat {

        private Context context;
        private int hintId;

        public HintAccessibilityDelegate(Context context, int hintId) {
            this.context = context;
            this.hintId = hintId;
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            // Other event types pass through unchanged. Each focus event re-marks the host's
            // children as not important.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
                String content = getChildrenContent(context, host);
                builder.append(content, R.string.accessibility_hint_separator)
                        .append(hintId, R.string.accessibility_hint_separator);
                event.setContentDescription(builder.toString());
            }
            super.onPopulateAccessibilityEvent(host, event);
        }

    }

    /**
     * Send delayed accessibility request for focus if the screen reader is enabled.
     * @param focussableView The view that should have the accessibility focus.
     * @param delay The delay before sending the request.
     */
    @SuppressWarnings("deprecation")
    public void sendPostDelayForFocus(final View focussableView, int delay) {
        // Screen reader state is checked when this is called, not when the runnable runs.
        if (isScreenReaderEnabled()) {
            focussableView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (focussableView != null) {
                        focussableView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }, delay);
        }
    }

    /**
     * Send accessibility request for focus if the screen reader is enabled.
     * @param focussableView The view that should have the accessibility focus.
     */
    public void sendPostForFocus(final View focussableView) {
        // A zero delay still goes through the message queue, so the event is sent after the
        // current work.
        sendPostDelayForFocus(focussableView, 0);
    }

    /**
     * Check if accessibility is enabled and touch exploration mode active (screen reader mode).
     * @return True if accessibility and touch exploration are enabled.
     */
    public boolean isScreenReaderEnabled() {
        return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }
}
