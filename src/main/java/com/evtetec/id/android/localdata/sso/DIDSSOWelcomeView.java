/*
 * Builds a welcome toast for a profile signed in by SSO. The constructor computes up to two text
 * lines from string resources, localized templates and profile fields, with localized text
 * overriding resource defaults where it exists. showWelcomeMessage then inflates the toast layout,
 * fills it and shows it.
 */
package com.evtetec.id.android.localdata.sso;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.id.android.DIDProfile;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.R;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
class DIDSSOWelcomeView {
    private Context mContext;
    private DIDProfile profile;
    private String welcomeLine1;
    /**
     * Stays null unless both an email-or-username template and a value exist; createWelcomeView
     * then hides the second line.
     */
    private String welcomeLine2;

    protected DIDSSOWelcomeView(Context context, DIDProfile profile) throws Throwable {
        this.mContext = context;
        this.profile = profile;

        createWelcomeMessage();
    }

    /**
     * With a first name and no SSO_WELCOME_FIRSTNAME text, the name is appended directly to the
     * greeting resource with no separator added here; with that text, {{ firstName }} is replaced
     * instead. Without a first name, the default greeting is used unless SSO_WELCOME_FALLBACK
     * exists.
     */
    private void createWelcomeMessage() throws Throwable {
        welcomeLine1 = mContext.getResources().getString(R.string.did_sso_greeting);
        DIDLocalizationAndConfigManager localizationAndConfigManager = DIDLocalizationAndConfigManager.getInstance();
        String emailOrUsername = "";

        if (profile.hasFirstName()) {
            if (localizationAndConfigManager.hasMessageText("SSO_WELCOME_FIRSTNAME")) {
                welcomeLine1 = localizationAndConfigManager.getMessage("SSO_WELCOME_FIRSTNAME");
                welcomeLine1 = welcomeLine1.replace("{{ firstName }}", profile.getFirstName());
            } else {
                welcomeLine1 += profile.getFirstName();
            }
        } else {
            welcomeLine1 = mContext.getResources().getString(R.string.did_sso_greeting_default);
            if (localizationAndConfigManager.hasMessageText("SSO_WELCOME_FALLBACK")) {
                welcomeLine1 = localizationAndConfigManager.getMessage("SSO_WELCOME_FALLBACK");
            }
        }

        // ADULT and TEEN profiles show their email and CHILD profiles their username, with case
        // ignored; any other age band, or a missing field, leaves the value empty.
        if ( (profile.getAgeBand().equalsIgnoreCase("ADULT") || profile.getAgeBand().equalsIgnoreCase("TEEN")) && profile.hasEmail()) {
            emailOrUsername = profile.getEmail();
        } else if (profile.getAgeBand().equalsIgnoreCase("CHILD") && profile.hasUsername()){
            emailOrUsername = profile.getUsername();
        }

        // The template is used only with a non-empty value, so {{ emailOrUsername }} is never
        // replaced by an empty string.
        if (localizationAndConfigManager.hasMessageText("SSO_EMAIL_OR_USERNAME") && !DIDUtils.isNullOrEmpty(emailOrUsername)) {
            welcomeLine2 = localizationAndConfigManager.getMessage("SSO_EMAIL_OR_USERNAME");
            welcomeLine2 = welcomeLine2.replace("{{ emailOrUsername }}", emailOrUsername);
        }
    }

    private Toast createWelcomeView() {
        LayoutInflater juice = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's own root becomes the toast view.
        View layout = juice.inflate(R.layout.did_sso_welcome_toast, null);

        TextView line1 = (TextView) layout.findViewById(R.id.did_greeting_textView);
        TextView line2 = (TextView) layout.findViewById(R.id.did_email_textView);

        line1.setText(welcomeLine1);

        // The second line is hidden when welcomeLine2 is null or empty, so the toast shows the
        // greeting alone.
        if (!DIDUtils.isNullOrEmpty(welcomeLine2)) {
            line2.setText(welcomeLine2);
            line2.setVisibility(View.VISIBLE);
        } else line2.setVisibility(View.GONE);

        Toast welcomeToast = new Toast(mContext);
        welcomeToast.setDuration(Toast.LENGTH_LONG);
        welcomeToast.setView(layout);

        return welcomeToast;
    }

    protected void showWelcomeMessage() {
        createWelcomeView().show();
    }
}
