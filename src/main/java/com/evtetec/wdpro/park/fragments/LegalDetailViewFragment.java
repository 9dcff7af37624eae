/*
 * Shows one legal text screen. The title and body resource ids are read from the host activity's
 * launch Intent, and the body string is rendered as HTML in a TextView.
 */
package com.evtetec.wdpro.park.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.R;

/**
 * Class to show detailed information about the privacy policy of the app.
 * It also has content of the terms defined in our application.
 */
public class LegalDetailViewFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_privacy_and_legal_detail_view, container, false);
        TextView screenNameTextView = (TextView) rootView.findViewById(R.id.txt_screen_name);

        TextView screenContentTextView = (TextView) rootView.findViewById(R.id.txt_detail_content);
        Intent intent = getActivity().getIntent();
        // Both extras are required. With the default 0, setText(int) and getString throw
        // Resources.NotFoundException, so the launching Intent must carry valid titleResourceId
        // and contentResourceId.
        int screenTitleId = intent.getIntExtra("titleResourceId", 0);
        screenNameTextView.setText(screenTitleId);

        int contentResourceId = intent.getIntExtra("contentResourceId", 0);
        String textToShow = getActivity().getString(contentResourceId);
        // Html.fromHtml turns the HTML markup in the resource into styled text before it is
        // displayed.
        screenContentTextView.setText(Html.fromHtml(textToShow));


        return rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }
}
