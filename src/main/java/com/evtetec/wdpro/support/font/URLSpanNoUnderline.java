/*
 * URLSpan drawn without an underline; when given a listener, a click passes the view and URL to it
 * instead of the default link handling.
 */
package com.evtetec.wdpro.support.font;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * URLSpan without underlines
 */
public class URLSpanNoUnderline extends URLSpan {

    private OnCustomUrlClickListener urlClickListener;

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    public URLSpanNoUnderline(String url, OnCustomUrlClickListener urlClickListener) {
        super(url);
        this.urlClickListener = urlClickListener;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // This runs after super, so it overrides the underline that the parent draw state turns
        // on.
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View v) {
        // The one-argument constructor leaves this null, so those spans keep URLSpan's normal
        // click behavior.
        if(urlClickListener != null){
            urlClickListener.onUrlClickListener(v, getURL());
        }else{
            super.onClick(v);
        }
    }

    public interface OnCustomUrlClickListener {
        void onUrlClickListener(View view, String url);
    }

}
