/*
 * Adapts a list of SecurityQuestion objects for a spinner-style list, showing each question's text
 * across multiple lines. Main rows are inflated from the given layout and reused through a holder
 * kept in the row's tag. Dropdown rows are plain TextViews whose padding and text are applied in a
 * runnable posted to the row. One position can be reported as disabled, and asking about it shows
 * a toast.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

public class SecurityQuestionAdapter extends ArrayAdapter<SecurityQuestion> {

    private int layoutResourceId;
    private List<SecurityQuestion> allSecurityQuestionsList;
    private LayoutInflater layoutInflater;
    /**
     * -1 means no position is disabled.
     */
    private int questionDisabledPosition = -1;

    public SecurityQuestionAdapter(Context context, int resource, List<SecurityQuestion> allSecurityQuestionsList) {
        super(context, resource, allSecurityQuestionsList);
        layoutResourceId = resource;
        this.allSecurityQuestionsList = allSecurityQuestionsList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SecurityQuestionHolder holder;
        // A new row is inflated and its text1 label cached in a holder, while a recycled row
        // reuses the holder from its tag, so the layout must contain android.R.id.text1.
        if (row == null) {
            holder = new SecurityQuestionHolder();

            row = layoutInflater.inflate(layoutResourceId, parent, false);

            holder.txtTitle = (TextView) row.findViewById(android.R.id.text1);
            holder.txtTitle.setSingleLine(false);

            row.setTag(holder);
        } else {
            holder = (SecurityQuestionHolder) row.getTag();
        }

        SecurityQuestion securityQuestion = getItem(position);
        holder.txtTitle.setText(securityQuestion.getQuestion());

        return row;
    }


    @Override
    public boolean isEnabled(int position) {
        boolean isEnabled = true;
        // The toast is shown each time the framework queries this position, not only when the row
        // is tapped.
        if(questionDisabledPosition != -1 && questionDisabledPosition == position) {
            isEnabled = false;
            Toast.makeText(getContext(), "Security question already selected", Toast.LENGTH_LONG).show();
        }
        return isEnabled;
    }

    static class SecurityQuestionHolder {
        TextView txtTitle;
    }


    @Override
    public void addAll(Collection<? extends SecurityQuestion> collection) {
        super.addAll(collection);
        // Keeps its own list built from the added items, replacing the list passed to the
        // constructor.
        allSecurityQuestionsList = Lists.newArrayList(collection);
    }

    @Override
    public View getDropDownView(final int position, View rowView, ViewGroup parent) {

        if(rowView == null) {
            rowView = new TextView(getContext());
        }
        final TextView finalView = (TextView) rowView;
        // Padding and text are set later on the view's message queue, so the row is returned empty
        // and filled when the runnable runs.
        rowView.post(new Runnable() {
            @Override
            public void run() {
                // The item count is checked again when the runnable runs, because the data may
                // have shrunk since the row was requested.
                if(position < getCount()) {
                    finalView.setSingleLine(false);
                    float density = getContext().getResources().getDisplayMetrics().density;
                    // Converts 10 dp to pixels; for example, a density of 2.0 gives 20 px of
                    // padding on each side.
                    int margin = (int) (10 * density);
                    finalView.setPadding(margin, margin, margin, margin);
                    finalView.setText(getItem(position).getQuestion());
                }
            }
        });
        return rowView;
    }

}
