/*
 * Builds one quick-reply button, labelled with its position among a total number of replies. Only
 * visitButton creates a view, and getButton returns it. The other visit methods do nothing. A
 * click runs the base action dispatch and then notifies the quick-reply listener. The overrides of
 * description and styling replace the base label with a formatted position/total string and add
 * quick-reply colors, border and corner radius.
 */
package app.view.builder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.resources3.Booleans;
import app.resources3.Colors;
import app.resources3.Dimens;
import app.resources3.DetailConfig;
import app.resources3.DiningDetailConfig;
import app.resources3.Strings;
import content.ContentElement;
import elements.ButtonElement;
import elements.HeaderElement;
import elements.ListElement;
import elements.ParagraphElement;
import elements.TextStyle;
import media.AudioBlock;
import media.ImageBlock;
import media.VideoBlock;
import logging.Logs;
import listeners.ActionListener;
import listeners.Listener;

import java.util.List;

import actions.Action;

public class QuickRepliesViewBuilderVisitor extends
        BaseViewBuilderVisitor
{
    /**
     * Used only for layout parameters when inflating; the button is not attached to it.
     */
    private ViewGroup parent;
    private int maxLabelLength;
    /**
     * Null until visitButton runs, and each call replaces it.
     */
    private View button = null;
    private int position;
    private int total;

    public QuickRepliesViewBuilderVisitor(final Context context,
                                          final ViewGroup parent, ActionListener actionListener,
                                          Listener listener, int position, int total,
                                          final PagedLiveDataFactory config,
                                          final ListAdapter styler)
    {
        super(context, actionListener, config, styler);
        this.parent = parent;
        this.listener = listener;
        maxLabelLength = context.getResources()
                .getInteger(DetailConfig.MAX_LABEL_LENGTH);
        this.position = position;
        this.total = total;
    }

    @Override
    public void visitButton(ButtonElement element)
    {
        LayoutInflater inflater = LayoutInflater.from(context);

        Button button = (Button) inflater.inflate(DiningDetailConfig.BUTTON_LAYOUT, parent, false);

        String text = element.getText();
        // Cuts long labels to exactly maxLabelLength characters. With a limit of 20 and 25
        // characters of text, the first 17 are kept and "..." is added. A limit below 3 makes
        // substring throw.
        if (text.length() > maxLabelLength)
        {
            text = text.substring(0, (maxLabelLength - 3)) + "...";
        }

        button.setText(text);

        applyTextStyle(button, element.getStyle(), true);
        setupClickListener(element, button);

        element.getType();

        String text1 = element.getText();
        String accessibilityType = context.getString(Strings.BUTTON_LABEL);

        // The override ignores the type and accessibilityText arguments and uses only the
        // untruncated text.
        String label = buildContentDescription(button, accessibilityType, "", text1);

        // This replaces the description just set with the cumulative string. The two match on the
        // first button this visitor describes.
        button.setContentDescription(label);

        this.button = button;
    }

    @Override
    public void visitParagraph(ParagraphElement element)
    {

    }

    @Override
    public void visitImage(ImageBlock block)
    {
    }

    @Override
    public void visitHeader(HeaderElement element)
    {
    }

    @Override
    public void visitVideo(VideoBlock block)
    {
    }

    @Override
    public void visitList(ListElement element)
    {
    }

    @Override
    public void visitAudio(AudioBlock block)
    {
    }

    /**
     * The listener is notified even when the base method returned early because it had no action
     * listener.
     */
    @Override
    protected void handleActions(List<Action> actions, ContentElement element)
    {
        super.handleActions(actions, element);
        if (listener != null)
        {
            // A ClassCastException from a non-button element is caught here, so logging fails
            // without blocking onQuickReplyClicked.
            try
            {
                Logs.INSTANCE.debug("QuickRepliesViewBuilderVisitor: QUICK_REPLIES",
                        "Button '" +  ((ButtonElement) element).getText() + "' was clicked");
            } catch (Exception e)
            {
                Logs.INSTANCE.error("QuickRepliesViewBuilderVisitor: QUICK_REPLIES",
                        "activateActions: QuickReplies element is not a button. " +
                                "Cannot log: " + e);
            }
            listener.onQuickReplyClicked();
        }
    }

    @Override
    protected String buildContentDescription(View view, String accessibilityType, String accessibilityText, String content)
    {
        // The format arguments are position, total and the content, in that order, and null
        // content becomes "".
        String label = String.format(context.getResources().getString(Strings.QUICK_REPLY_DESCRIPTION), position, total, content == null? "" : content);
        view.setContentDescription(label);
        // Unlike the base method, this appends with no ", " separator.
        descriptionBuilder.append(label);

        return descriptionBuilder.toString();
    }

    @Override
    protected void applyTextStyle(TextView view, TextStyle style, boolean isButton)
    {
        // The base is always called as a button, which sets typeface and size. The colors it sets
        // are then overwritten below.
        super.applyTextStyle(view, style, true);
        // The dimension is cast to int, so a fractional border width is truncated.
        int quickReplyBorder = (int) context.getResources()
                .getDimension(Dimens.QUICK_REPLY_BORDER_WIDTH);

        // Check if we enable our custom styles
        boolean b = view.getResources()
                .getBoolean(Booleans.USE_CUSTOM_RESOURCES);

        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.mutate();

        if (b && view.getResources()
                .getBoolean(Booleans.CUSTOM_COLORS_ENABLED))
        {
            view.setTextColor(view.getResources()
                    .getColor(Colors.QUICK_REPLY_TEXT));

            drawable.setColor(view.getResources()
                    .getColor(Colors.QUICK_REPLY_BACKGROUND));

            // In custom-resource mode the style's colors and radius are ignored, so the corner
            // radius stays as the drawable has it.
            drawable.setStroke(quickReplyBorder, view.getResources()
                    .getColor(Colors.QUICK_REPLY_BORDER));
        }
        else
        {
            if (style.getTextColor() != null)
            {
                view.setTextColor(style.getTextColor());
            }
            else
            {
                view.setTextColor(view.getResources()
                        .getColor(Colors.QUICK_REPLY_TEXT));
            }

            if (style.getBackgroundColor() != null)
            {
                drawable.setColor(style.getBackgroundColor());
            }
            else
            {
                drawable.setColor(view.getResources()
                        .getColor(Colors.QUICK_REPLY_BACKGROUND));
            }

            if (style.getBorderColor() != null)
            {
                drawable.setStroke(quickReplyBorder, style.getBorderColor());
            }
            else
            {
                drawable.setStroke(quickReplyBorder, view.getResources()
                        .getColor(Colors.QUICK_REPLY_BORDER));
            }

            // The radius is changed only when the style gives one.
            if (style.getBorderRadius() != null)
            {
                drawable.setCornerRadius(style.getBorderRadius());
            }
        }

        view.setBackground(drawable);
    }

    /**
     * Returns null if visitButton never ran on this visitor.
     */
    public View getButton()
    {
        return button;
    }
}
