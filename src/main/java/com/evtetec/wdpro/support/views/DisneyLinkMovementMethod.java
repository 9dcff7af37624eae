package com.evtetec.wdpro.support.views;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Follows the links of a text (the terms in a check box's label); with a listener set, a tapped
 * link goes to the listener instead of opening its URL.
 */
public class DisneyLinkMovementMethod extends LinkMovementMethod {

    /** Hears the URL of a tapped link. */
    public interface OnLinkListener {
        void onLinkClicked(String url);
    }

    private OnLinkListener onLinkListener;

    public static MovementMethod getInstance() {
        return new DisneyLinkMovementMethod();
    }

    public void setOnLinkListener(OnLinkListener onLinkListener) {
        this.onLinkListener = onLinkListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (onLinkListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            Layout layout = widget.getLayout();
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                onLinkListener.onLinkClicked(links[0].getURL());
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
