/*
 * Turns content elements into Android views and gives subclasses shared helpers for clicks,
 * accessibility text and text styling. Subclasses implement the visit methods and call
 * setupClickListener, whose click handler passes each of the element's actions to handleActions.
 * That method sends each action to the matching ActionListener callback. buildContentDescription
 * adds each non-empty description to descriptionBuilder, which lasts as long as the visitor, so
 * its returned string grows with every call. applyTextStyle chooses typeface, size and colors from
 * resource flags, the element's style or theme defaults.
 */
package app.view.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import visitor.ContentVisitor;

import org.json.JSONArray;

import app.resources3.Booleans;
import app.resources3.Colors;
import app.resources3.Dimens;
import app.resources3.Strings;
import actions.Action;
import actions.DatePickerAction;
import actions.LinkAction;
import actions.NavigateAction;
import actions.PublishTextAction;
import content.ContentElement;
import elements.TextStyle;
import logging.Logs;
import listeners.ActionListener;
import listeners.Listener;

public abstract class BaseViewBuilderVisitor implements ContentVisitor
{
    Context context;
    /**
     * Never cleared, so it holds the descriptions of every view this visitor has described, joined
     * by ", ".
     */
    StringBuilder descriptionBuilder;
    ActionListener actionListener;
    PagedLiveDataFactory config;
    ListAdapter styler;

    /**
     * Null until setListener is called or a subclass constructor assigns it.
     */
    Listener listener = null;

    BaseViewBuilderVisitor(Context context, ActionListener actionListener, PagedLiveDataFactory config, ListAdapter styler)
    {
        this.context = context;
        this.actionListener = actionListener;
        this.config = config;
        this.styler = styler;
        descriptionBuilder = new StringBuilder();
    }

    /**
     * Runs the actions in list order. Without an action listener it logs and returns, so none of
     * the actions run. The breadcrumbs are read once and shared by link and navigate actions. An
     * unknown action type is logged and skipped, and the loop continues.
     */
    protected void handleActions(List<Action> actions, ContentElement element)
    {
        if (null == actionListener)
        {
            Logs.INSTANCE.error(
                    BaseViewBuilderVisitor.class.getSimpleName(),
                    "Ignore Structured Content Action performed. Null action listener.");
            return;
        }

        final JSONArray breadcrumbs = element.getBreadcrumbs();
        for (Action action : actions)
        {
            if (action instanceof LinkAction)
            {
                Logs.INSTANCE.debug(BaseViewBuilderVisitor.class.getSimpleName(), "Click instance of LinkAction");
                actionListener.onLinkClicked((((LinkAction) action).getUrl()), breadcrumbs);
            }
            else if (action instanceof NavigateAction)
            {
                Logs.INSTANCE.debug(BaseViewBuilderVisitor.class.getSimpleName(), "Click instance of NavigateAction");
                actionListener.onNavigateClicked((((NavigateAction) action).getTarget()),
                        (((NavigateAction) action).getDetails()),
                        breadcrumbs);
            }
            else if (action instanceof PublishTextAction)
            {
                Logs.INSTANCE.debug(BaseViewBuilderVisitor.class.getSimpleName(), "Click instance of PublishTextAction");
                actionListener.onPublishTextClicked((((PublishTextAction) action).getText()), (((PublishTextAction) action).getId()));
            }
            else if (action instanceof DatePickerAction)
            {
                Logs.INSTANCE.debug(BaseViewBuilderVisitor.class.getSimpleName(), "Click instance of DatePickerAction");
                actionListener.onDatePickerClicked(((DatePickerAction) action).getPickerData());
            }
            else
            {
                Logs.INSTANCE.warn(BaseViewBuilderVisitor.class.getSimpleName(), "Unknown action detected: " + action);
            }
        }
    }

    /**
     * The cast truncates toward zero. For example, 3 dp at density 1.5 gives 4.5, which returns 4.
     */
    int dpToPx(final Context context, final int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Helper method for combining the text meant for a particular view and configuration separated
     * by comma and space. The string will only show actionable labels for view of type button or
     * links.
     */
    protected String buildContentDescription(View view, String accessibilityType, String accessibilityText, String content)
    {
        // Maps "button" and "link" to localized labels, keeps "" empty and passes any other value
        // through. A null accessibilityText throws NullPointerException in a String switch.
        switch (accessibilityText)
        {
            case "button":
                accessibilityText = context.getString(Strings.BUTTON_LABEL);
                break;
            case "link":
                accessibilityText = context.getString(Strings.LINK_LABEL);
                break;
            case "":
                accessibilityText = "";
                break;
        }
        StringBuilder b = new StringBuilder();

        if (!TextUtils.isEmpty(accessibilityType))
        {
            b.append(accessibilityType);
        }

        // Content equal to the resolved label is skipped so it is not read twice. The parts go in
        // order type, content, label, so ("Heading", "button", "Book") gives "Heading, Book, "
        // plus the button label.
        if (!TextUtils.isEmpty(content) && !Objects.equals(content, accessibilityText))
        {
            if (!TextUtils.isEmpty(b))
            {
                b.append(", ");
            }
            b.append(content);
        }

        if (!TextUtils.isEmpty(accessibilityText))
        {
            if (!TextUtils.isEmpty(b))
            {
                b.append(", ");
            }
            b.append(accessibilityText);
        }

        // Only a non-empty part reaches the shared builder, and ", " goes in only when the builder
        // already holds text.
        if (!TextUtils.isEmpty(b))
        {
            if (!TextUtils.isEmpty(descriptionBuilder))
            {
                descriptionBuilder.append(", ");
            }
            descriptionBuilder.append(b);
        }

        // The view gets only this call's part, while the return value is the cumulative text.
        view.setContentDescription(b);
        return descriptionBuilder.toString();
    }

    /**
     * <pre>
     *     Sets the click listener on the child view (like a button, link, text) that triggers the
     *     element's actions, or makes the view non-clickable when there are none
     * </pre>
     *
     * @param element content element whose actions are triggered on click
     * @param view    view that will handle the click event
     */
    void setupClickListener(ContentElement element, View view)
    {
        final List<Action> actions = element.getActions();
        if ((null == actions) || actions.isEmpty())
        {
            // With no actions (null or empty) the view is made non-clickable, so taps do nothing.
            view.setClickable(false);
            view.setLongClickable(false);
        }
        else
        {
            // The lambda keeps this actions list, and handleActions is called virtually, so a
            // subclass override runs on click.
            view.setOnClickListener(clicked -> handleActions(actions, element));
        }
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Helper to change textSize and bolding for view of type text and button
     */
    protected void applyTextStyle(TextView view, TextStyle style, boolean isButton)
    {
        boolean useCustomResource = view.getResources()
                .getBoolean(Booleans.USE_CUSTOM_RESOURCES);

        boolean bold = style.isBold();
        boolean italic = style.isItalic();
        int textStyle = Typeface.NORMAL;

        // Bold and italic together give BOLD_ITALIC. Passing the current typeface keeps its font
        // family and changes only the style.
        if (bold && italic)
        {
            textStyle = Typeface.BOLD_ITALIC;
        }
        else if (bold)
        {
            textStyle = Typeface.BOLD;
        }
        else if (italic)
        {
            textStyle = Typeface.ITALIC;
        }
        view.setTypeface(view.getTypeface(), textStyle);

        //change textSize
        int textSize = Dimens.TEXT_SIZE_SMALL;
        switch (style.getTextSize())
        {
            case small:
                textSize = Dimens.TEXT_SIZE_SMALL;
                break;
            case medium:
                textSize = Dimens.TEXT_SIZE_MEDIUM;
                break;
            case large:
                textSize = Dimens.TEXT_SIZE_LARGE;
                break;
        }
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops Android from scaling the
        // size a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimension(textSize));

        // The background must be a GradientDrawable or this cast throws. mutate() gives this view
        // its own drawable state, so the color changes do not spread to other views that share the
        // drawable.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.mutate();
        // check if the custom style resources are enabled.
        if (useCustomResource && view.getResources()
                .getBoolean(Booleans.CUSTOM_COLORS_ENABLED))
        {
            // When both flags are on, the style's own colors are ignored and only the button or
            // text color resources are used.
            view.setTextColor(isButton ?
                              view.getResources().getColor(Colors.BUTTON_TEXT) :
                              view.getResources().getColor(Colors.TEXT));

            drawable.setColor(isButton ?
                              view.getResources().getColor(Colors.BUTTON_BACKGROUND) :
                              view.getResources().getColor(Colors.TEXT_BACKGROUND));
        }
        else
        {
            // use the style's color when one is provided.
            if (style.getTextColor() != null)
            {
                view.setTextColor(style.getTextColor());
            }
            else
            {
                view.setTextColor(isButton ?
                                  view.getResources().getColor(Colors.BUTTON_TEXT) :
                                  view.getResources().getColor(Colors.TEXT));
            }

            if (style.getBackgroundColor() != null)
            {
                drawable.setColor(style.getBackgroundColor());
            }
            else
            {
                drawable.setColor(isButton ?
                                  view.getResources().getColor(Colors.BUTTON_BACKGROUND) :
                                  view.getResources().getColor(Colors.TEXT_BACKGROUND));
            }
        }
    }
}
