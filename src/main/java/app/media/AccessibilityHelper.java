package app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.di2.StringIds;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

/**
 * Static helpers for content descriptions and headings, plus one lazily created shared instance
 * that wraps the system AccessibilityManager.
 */
public class AccessibilityHelper {

    private static AccessibilityHelper instance;
    private final AccessibilityManager accessibilityManager;
    private final Map<String, AccessibilityManager.TouchExplorationStateChangeListener> listeners;

    /**
     * Private constructor initializes the helper
     */
    @SuppressLint("WrongConstant")
    private AccessibilityHelper(Context context) {
        // The context is used only to fetch the manager and is not stored.
        this.accessibilityManager = getAccessibilityManager(context);
        this.listeners = new HashMap<>();
    }

    /**
     * Sets the content description to the view passed in with the given resource id after appending the accessibility_button_suffix to it
     *
     * @param view          The view that needs the content description to be set on it
     * @param descriptionId The string id that describes what the component should do for the accessibility users
     */
    public static void setDescriptionRes(View view, int descriptionId) {
        AccessibilityHelper.setDescriptionResWithState(view, descriptionId, false);
    }

    /**
     * Sets the content description to the view passed in with the given resource id after appending the accessibility_button_suffix to it
     * <br>
     * Use this method now to be able to add the accessibility_selected after the accessibility_button_suffix if the view is a ToggleButton
     *
     * @param view          The view that needs the content description to be set on it
     * @param descriptionId The string id that describes what the component should do for the accessibility users
     * @param isSelected    A boolean to set whether the button is selected or not
     */
    public static void setDescriptionResWithState(View view, int descriptionId, boolean isSelected) {
        applyDescription(view, null, descriptionId, isSelected);
    }


    /**
     * Sets the content description to the view passed in with the given string after appending the
     * accessibility_button_suffix to it
     *
     * @param view        The view that needs the content description to be set on it
     * @param description The string that describes what the component should do for the accessibility users
     */
    public static void setDescription(View view, String description) {
        AccessibilityHelper.setDescriptionWithState(view, description, false);
    }

    /**
     * Sets the text that screen readers read for the view, as given; null lets them read the view's own text.
     */
    public static void setContentDescription(View view, CharSequence description) {
        view.setContentDescription(description);
    }

    /**
     * A text description wins over the resource id, so callers passing text give -1 as the id. The
     * result reads the description, then the button suffix, then the selected phrase when
     * isSelected is set.
     */
    private static void applyDescription(View view, String description, int descriptionId, boolean isSelected) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(view.getContext());
        if (description != null) {
            builder.appendText(description);
        } else {
            builder.appendRes(descriptionId);
        }

        builder.appendRes(StringIds.accessibility_button_suffix);
        if (isSelected) {
            builder.appendPhraseRes(StringIds.accessibility_selected);
        }
        view.setContentDescription(builder.toString());
    }

    /**
     * Sets the content description to the view with the given string after appending the accessibility_button_suffix to it
     * <br>
     * Use this method now to be able to add the accessibility_selected after the accessibility_button_suffix if the view is a ToggleButton
     *
     * @param view        The view that needs the content description to be set on it
     * @param description The string that describes what the component should do for the accessibility users
     * @param isSelected  A boolean to set whether the button is selected or not
     */
    public static void setDescriptionWithState(View view, String description, boolean isSelected) {
        applyDescription(view, description, -1, isSelected);
    }

    /**
     * Creates a concatenated string with descriptions extract from all direct child views of input view parameter.
     * Please note this method sets the children of the view parameter to IMPORTANT_FOR_ACCESSIBILITY_NO
     *
     * @param context - Context
     * @param view    - root view that contains children which descriptions will be extracted
     * @return string with concatenated child descriptions
     */
    public static String buildTextFromChildren(Context context, View view) {
        ContentDescriptionBuilder contentBuilder = new ContentDescriptionBuilder(context);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int x = 0; x < childCount; x++) {
                View childView = viewGroup.getChildAt(x);
                // Children are marked not important for accessibility so the screen reader reads
                // only the combined text on the parent. This happens on every call, even for
                // children with no text.
                childView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                String contentDescription = getTextOfView(childView);

                // Children with neither a content description nor text are left out.
                if (!TextUtils.isEmpty(contentDescription)) {
                    contentBuilder.appendPhrase(contentDescription);
                }
            }
        } else {
            // A single view contributes its own text, which is null when it is not a TextView and
            // has no description.
            String contentDescription = getTextOfView(view);
            contentBuilder.appendPhrase(contentDescription);
        }

        return contentBuilder.toString();
    }

    /**
     * Gets the text inside the view or contentDescription and return it
     *
     * @param view A view that we want to get the text from (either a TextView or a ViewGroup)
     * @return A string of the text in the view that is passed in
     */
    @SuppressLint("SyntheticAccessor")
    public static String getTextOfView(View view) {
        // A non-empty content description wins over the TextView text; any other view without one
        // yields null.
        CharSequence contentDescription = view.getContentDescription();

        if (!TextUtils.isEmpty(contentDescription)) {
            return contentDescription.toString();
        } else {
            return ((view instanceof TextView) ? ((TextView) view).getText().toString() : null);
        }
    }

    /**
     * Gets an instance of the AccessibilityHelper. If it is the first time, the instance will be null so it will create a new one.
     *
     * @param context - Context to get the accessibility service.
     * @return the instance of the utility class.
     */
    public static AccessibilityHelper getInstance(Context context) {
        // Only the first call creates the instance, so later contexts are ignored and the manager
        // always comes from the first context.
        if (instance == null) {
            instance = new AccessibilityHelper(context);
        }

        return instance;
    }


    /**
     * Phrases are appended in argument order.
     */
    public static void setCombinedDescription(View view, String... descriptions) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(view.getContext());
        for (String desc : descriptions) {
            builder.appendPhrase(desc);
        }
        view.setContentDescription(builder.toString());
    }

    /**
     * Sets the accessibility content description for all tabs in the tab layout. Most useful when tabs
     * are created dynamically.
     *
     * @param tabLayout A layout that contains tabs.
     */
    public static void setTabDescriptions(TabLayout tabLayout) {
        int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            // Tabs without text get no description but still count toward the total used for
            // positions.
            if (tab == null || tab.getText() == null) {
                continue;
            }

            ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(tabLayout.getContext());
            // The first of three tabs calls appendPosition(1, 3).
            contentDescriptionBuilder
                    .appendPhrase(tab.getText().toString())
                    .appendPhraseRes(StringIds.accessibility_tab_suffix)
                    .appendPosition(i + 1, tabCount); //real tab practical number is index + 1

            tab.setContentDescription(contentDescriptionBuilder.toString());
        }
    }

    /**
     * Sets the content description to the text view and marks it as not being a heading.
     *
     * @param textView    -View on which the content description is to be set.
     * @param description -Description of the view to be used for accessibility.
     */
    public static void setHeading(TextView textView, Spannable description) {
        AccessibilityHelper.setHeadingText(textView, description, Boolean.FALSE);
    }


    /**
     * Sets the content description to the text view and marks whether this text view is a heading.
     *
     * @param textView    -View on which the content description is to be set.
     * @param description -Description of the view to be used for accessibility.
     * @param isAHeading  -To set whether the field is heading or not
     */
    public static void setHeadingText(TextView textView, Spannable description, Boolean isAHeading) {
        textView.setContentDescription(description);
        // Replaces any accessibility delegate already on the view. The node reports the given
        // heading state, and the content description is added to populated events so it is spoken.
        ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {

            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(v, info);
                info.setHeading(isAHeading);
            }

            @Override
            public void onPopulateAccessibilityEvent(@SuppressLint("WrongConstant") View view, @SuppressLint("WrongConstant") AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(view, event);
                final CharSequence description = view.getContentDescription();
                if (!TextUtils.isEmpty(description)) {
                    event.getText().add(description);
                }
            }
        });
    }

    /**
     * Sets the content description to the text view and marks it as not being a heading.
     *
     * @param textView    -View on which the content description is to be set.
     * @param description -Description of the view to be used for accessibility.
     */
    public static void setHeading(TextView textView, String description) {
        AccessibilityHelper.setHeadingText(textView, description, Boolean.FALSE);
    }

    /**
     * Sets the content description to the text view and marks whether this text view is a heading.
     *
     * @param textView    -View on which the content description is to be set.
     * @param description -Description of the view to be used for accessibility.
     * @param isAHeading  -To set whether the field is heading or not
     */
    public static void setHeadingText(TextView textView, String description, Boolean isAHeading) {
        textView.setContentDescription(description);
        // Same delegate as the Spannable overload; only the description type differs.
        ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {

            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(v, info);
                info.setHeading(isAHeading);
            }

            @Override
            public void onPopulateAccessibilityEvent(@SuppressLint("WrongConstant") View view, @SuppressLint("WrongConstant") AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(view, event);
                final CharSequence description = view.getContentDescription();
                if (!TextUtils.isEmpty(description)) {
                    event.getText().add(description);
                }
            }
        });
    }


    /**
     * Sets the description passed in to the activity parameter as an activity title
     *
     * @param activity    Activity to get the content description.
     * @param description The string that describes what the component should do for the accessibility users
     */
    public static void setActivityTitle(Activity activity, String description) {
        activity.setTitle(description);
    }

    /**
     * Gets instance of Accessibility Manager.
     *
     * @param context - activity context.
     * @return AccessibilityManager instance
     */
    @SuppressLint("WrongConstant")
    private AccessibilityManager getAccessibilityManager(Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Extracts current state of accessibility for touch screen devices.
     *
     * @return true if accessibility is enabled, false otherwise.
     */
    public boolean isAccessibilityEnabled() {
        // This is the general accessibility switch; touch exploration is checked separately.
        return accessibilityManager.isEnabled();
    }

    /**
     * Extracts current state of touch screen exploration for touch screen devices.
     *
     * @return true if TalkBack is enabled, false otherwise.
     */
    public boolean isTouchExplorationActive() {
        // Touch exploration counts as active only when accessibility itself is also enabled.
        return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Extracts current state of touch screen exploration for touch screen devices considering only the exploration
     * state (ignoring AccessibilityEnabled check).
     *
     * @return true if TalkBack is enabled, false otherwise.
     */
    public boolean isTouchExplorationEnabled() {
        return accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * @return True if both Acessibility Enabled and Touch Exploration Enabled is enabled.
     */
    public boolean isFullyEnabled() {
        return isAccessibilityEnabled() && isTouchExplorationEnabled();
    }

    /**
     * Sends an accessibility event in order to read the contents of the view. The view is only important for
     * accessibility (such as text views and buttons). Will wait the delay to send the event.
     *
     * @param view       Given view to send accessibility event.
     * @param delayInMs  Delay to wait in miliseconds.
     */
    public void sendAccessibilityEventDelayed(final View view, final int delayInMs) {
        // Does nothing unless touch exploration is active; otherwise it posts a focused event to
        // the view's message queue after the delay.
        if (this.isTouchExplorationActive()) {
            view.postDelayed(() -> {
                if (view != null) {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, delayInMs);
        }
    }

    /**
     * Sends an accessibility event in order to read the contents of the view. The view is only important for
     * accessibility (such as text views and buttons).
     *
     * @param view Given view to send accessibility event.
     */
    public void sendAccessibilityEvent(final View view) {
        // A zero delay still posts, so the event is sent after the current message instead of at
        // once.
        this.sendAccessibilityEventDelayed(view, 0);
    }

    /**
     * On accessibility focus, replaces the event's description with the children's text followed
     * by the hint, joined by the hint separator.
     */
    public static class HintAccessibilityDelegate extends AccessibilityDelegateCompat {
        private Context context;
        private int hintId;

        public HintAccessibilityDelegate(Context context, int hintId) {
            this.context = context;
            this.hintId = hintId;
        }

        @Override
        public void onPopulateAccessibilityEvent(@SuppressLint("WrongConstant") View view, @SuppressLint("WrongConstant") AccessibilityEvent event) {
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
                // This also marks the children not important for accessibility each time the view
                // gains focus.
                String description = buildTextFromChildren(context, view);

                builder
                        .appendTextWithSeparator(description, StringIds.accessibility_hint_separator)
                        .appendResWithSeparator(hintId, StringIds.accessibility_hint_separator);

                event.setContentDescription(builder.toString());
            }
            // The parent handler runs after the description is set, and for every event type.
            super.onPopulateAccessibilityEvent(view, event);
        }
    }
}
