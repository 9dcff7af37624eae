/*
 * Shows a facility's description as HTML in a row whose links can be tapped. onBindViewHolder
 * tidies the raw text. linkifyHtml then turns it into spans and adds links that Linkify.ALL
 * detects in plain text, while keeping the HTML's own links. The holder supplies the TextView.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem;

import javax.inject.Inject;

/**
 * The Delegate Adapter for the Description Item
 */
public class FacilityDescriptionDelegateAdapter implements DelegateAdapter<FacilityDescriptionDelegateAdapter.DescriptionViewHolder, DescriptionItem> {

    @Inject
    public FacilityDescriptionDelegateAdapter(){

    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new DescriptionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final DescriptionViewHolder holder, final DescriptionItem item) {
        String description = item.getFinderItem().getDescription();
        // When the description is null, nothing is set on the holder.
        if (description != null) {
            // Puts a space between a period and a following em dash, so "end.—Next" becomes "end.
            // —Next".
            description = description.replaceAll("[.][—]", ". —");
            // Each list item becomes a line break, a bullet and two non-breaking spaces, and the
            // closing tag is dropped: "<li>Rides</li>" becomes "<br/>&#8226;&nbsp;&nbsp;Rides".
            description = description.replace("<li>", "<br/>&#8226;&nbsp;&nbsp;");
            description = description.replace("</li>", "");
            holder.descriptionTextView.setText(linkifyHtml(description, Linkify.ALL));
            // LinkMovementMethod is what lets taps on the URLSpans open them. Without it the links
            // are drawn but do not respond.
            holder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private Spannable linkifyHtml(String html, int linkifyMask) {
        Spanned text;
        // The two-argument fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml(html);
        }
        // Captured from the parsed HTML before Linkify runs on the copy made below.
        URLSpan[] currentSpans = text.getSpans(0, text.length(), URLSpan.class);

        SpannableString buffer = new SpannableString(text);
        Linkify.addLinks(buffer, linkifyMask);

        // Restore the links from the HTML, which Linkify removes
        for (URLSpan span : currentSpans) {
            // Start and end are read from text, not from buffer. buffer is a copy, and Linkify
            // leaves the spans on text unchanged.
            int end = text.getSpanEnd(span);
            int start = text.getSpanStart(span);
            buffer.setSpan(span, start, end, 0);
        }

        return buffer;
    }

    public class DescriptionViewHolder extends RecyclerView.ViewHolder {

        TextView descriptionTextView;

        public DescriptionViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_description, parent, false));
            descriptionTextView = (TextView) itemView.findViewById(R.id.finder_detail_description);
        }
    }
}
