/*
 * Binds a text message and makes its links tappable. A message that UrlUtils reports as a URL is
 * rebuilt with LinkSpanBuilder spans in the link color, made tappable through LinkMovementMethod
 * and exposed to accessibility services. Other text uses the base binding and gets a
 * ContextualLinkMovementMethod only when LinkDetector finds a link.
 */
package app.ams.viewholder;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import base.BaseTextHolder;

import app.documents.UrlUtils;

import links.LinkDetector;

import app.messaging.ColorRes;

import spans.LinkSpanBuilder;

import styling.TextStyler;

import widget.text.ContextualLinkMovementMethod;

public class AmsTextViewHolder extends BaseTextHolder {

    public AmsTextViewHolder(View itemView) {
        super(itemView);
        // Applied once at construction; bindText does not apply it again.
        applyTextColor();
    }

    @Override
    public void bindText(String msg) {
        if (UrlUtils.isUrl(msg)) {
            LinkSpanBuilder lsb = LinkSpanBuilder.instance;

            SpannableStringBuilder spanBuilder = lsb.build(msg, lsb.findLinks(msg),
                    ContextCompat.getColor(getContext(), ColorRes.message_link_text));

            messageTextView.setText(spanBuilder);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            ViewCompat.enableAccessibleClickableSpanSupport(messageTextView);

        } else {
            super.bindText(msg);
            if (LinkDetector.containsLink(msg)) {
                messageTextView.setMovementMethod(new ContextualLinkMovementMethod(null));
            }
        }
    }

    @Override
    public void updateContentDescription() {
        // Screen readers get the displayed text, with any spans dropped by toString.
        setDescription(messageTextView.getText().toString());
    }

    public void applyTextColor() {
        TextStyler.setTextColor(messageTextView, ColorRes.message_text);
    }
}
