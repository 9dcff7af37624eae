/*
 * Shows the details of one annual pass and links it to the signed-in user only after the user
 * ticks a confirmation box. newInstance packs the validation session id, the pass and a
 * scanner-flow flag into the arguments. onCreateView reads the pass back, fills in the barcode,
 * owner name and title, and leaves the save button disabled until the box is checked. Saving asks
 * the link manager to assign the pass, and the outcome arrives as a
 * TicketsAndPassesAssignEntitlement event. Success records analytics and hands control to the host
 * activity; failure shows an error banner that, once dismissed, brings back the controls.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.ticketsandpasses.data.AnnualPassEntitlement;
import com.evtetec.wdpro.ticketsandpasses.service.model.TicketsAndPassesAssignEntitlement;
import com.evtetec.wdpro.ticketsandpasses.ui.R;
import com.evtetec.wdpro.ticketsandpasses.ui.listeners.OnTicketsAndPassesLinkPassListener;
import com.evtetec.wdpro.ticketsandpasses.utils.TicketsAndPassesAnalyticsUtils;
import com.squareup.otto.Subscribe;

import java.util.Map;

/**
 * Allows a user to confirm that they are attempting to link this specific annual pass entitlement to this account.
 */
public class TicketsAndPassesConfirmAnnualPassFragment extends TicketsAndPassesBaseFragment {
    /**
     * Argument keys written by newInstance and read back in assignEntitlment, onCreateView and
     * onAssignEntitlmentEvent.
     */
    private static final String EXTRA_VALIDATION_SESSION_ID = "validationSessionId";
    private static final String EXTRA_ANNUAL_PASS_ENTITLEMENT = "Entitlement";
    private static final String EXTRA_IS_FROM_SCANNER_FLOW = "isFromScannerFlow";
    private static final String NAVIGATION_IGNORE_PAGE = "ignore";
    private static final String ANALYTICS_CONFIRM = "tools/ticketsandpasses/link/confirmation";

    private TextView txtPassTitle;
    private TextView txtPassOwnerName;
    private TextView txtPassEntitlementId;
    private Button btnSaveConfirmation;
    private CheckBox chkPassMatched;
    private ImageView imgPassAvatar;
    private View rootView;
    private AnnualPassEntitlement annualPassEntitlement;
    private OnTicketsAndPassesLinkPassListener listener;

    /**
     * Keeping the inputs in the arguments bundle lets them survive the fragment being recreated,
     * unlike plain constructor fields.
     */
    public static TicketsAndPassesConfirmAnnualPassFragment newInstance(final String validationSessionId,
            final AnnualPassEntitlement annualPassEntitlement, final boolean isFromScannerFlow) {
        TicketsAndPassesConfirmAnnualPassFragment fragment = new TicketsAndPassesConfirmAnnualPassFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_VALIDATION_SESSION_ID, validationSessionId);
        args.putParcelable(EXTRA_ANNUAL_PASS_ENTITLEMENT, annualPassEntitlement);
        args.putBoolean(EXTRA_IS_FROM_SCANNER_FLOW, isFromScannerFlow);
        fragment.setArguments(args);
        return fragment;
    }

    private void assignEntitlment() {
        final String swid = getUserSwid();
        // Without a user id the request is not sent and no spinner is shown, so the controls stay
        // usable; the failure is only logged.
        if (swid != null) {
            showProgress(getString(R.string.tickets_and_passes_spinner_linking_passports));
            final String validationSessionId = getArguments().getString(EXTRA_VALIDATION_SESSION_ID);
            ticketsAndPassesLinkManager.assignEntitlement(swid, annualPassEntitlement, validationSessionId);
        } else {
            DLog.e("User Swid cannot be null! User needs to re-authenticate again! assignEntitlment() Aborted..");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tickets_and_passes_confirm_annual_pass,
                container, false);

        btnSaveConfirmation = ((Button) rootView.findViewById(R.id.btn_save_confirmation));
        chkPassMatched = ((CheckBox) rootView.findViewById(R.id.chk_pass_matched));
        txtPassEntitlementId = (TextView) rootView.findViewById(R.id.txt_confirmation_id_number);
        txtPassOwnerName = (TextView) rootView.findViewById(R.id.txt_confirmation_name);
        txtPassTitle = (TextView) rootView.findViewById(R.id.txt_confirmation_pass_title);
        imgPassAvatar = (ImageView) rootView.findViewById(R.id.confirmation_avatar);

        chkPassMatched.setOnClickListener(confirmCheckBoxListener);
        btnSaveConfirmation.setOnClickListener(saveConfirmationClickListener);
        // Stays disabled until confirmCheckBoxListener sees the box checked; the save listener
        // also checks the box again before linking.
        btnSaveConfirmation.setEnabled(false);

        annualPassEntitlement = (AnnualPassEntitlement) getArguments().getParcelable(EXTRA_ANNUAL_PASS_ENTITLEMENT);

        fillPassInfo();
        // listener was set in onAttach, which runs before onCreateView, so it is available here.
        listener.switchActionBarTitle(getString(R.string.tickets_and_passes_confirmation_title));

        return rootView;
    }

    @Override
    protected void showProgress(final String spinnerMessage) {
        super.showProgress(spinnerMessage);
        btnSaveConfirmation.setVisibility(View.GONE);
        chkPassMatched.setVisibility(View.GONE);
    }

    private void fillPassInfo() {
        txtPassEntitlementId.setText(annualPassEntitlement.getBarcode());
        final String ownerName = annualPassEntitlement.getOwnerFullName();
        txtPassOwnerName.setText(ownerName);
        txtPassTitle.setText(annualPassEntitlement.getEntitlementName());
    }

    private final View.OnClickListener saveConfirmationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (chkPassMatched.isChecked()) {
                assignEntitlment();
            }
        }
    };

    private final View.OnClickListener confirmCheckBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Mirrors the checkbox state onto the button on each tap; for example, checking then
            // unchecking leaves the button disabled again.
            if (((CheckBox) v).isChecked()) {
                btnSaveConfirmation.setEnabled(true);
            } else {
                btnSaveConfirmation.setEnabled(false);
            }
        }
    };

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnTicketsAndPassesLinkPassListener; otherwise
            // attaching fails with a ClassCastException.
            this.listener = OnTicketsAndPassesLinkPassListener.class
                    .cast(activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to the activity after detaching.
        listener = null;
    }

    @Override
    public String getAnalyticsPageName() {
        return NAVIGATION_IGNORE_PAGE;
    }

    /**
     * Handles the result of the entitlement assignment.
     * 1. Progress spinner is closed.
     * 2. On success, analytics track state call and flow control is delegated to the listener (activity).
     * 3. On failure, an error banner is shown.
     */
    @Subscribe
    public void onAssignEntitlmentEvent(TicketsAndPassesAssignEntitlement entitlementAssignment) {
        // The spinner is hidden on both outcomes; on success the button and checkbox stay hidden
        // because the activity takes over.
        hideProgress();

        if (entitlementAssignment.isSuccess()) {
            // The scanner-flow flag only shapes the analytics context data, which is built from
            // the time source and the pass.
            final boolean isFromScannerFlow = getArguments().getBoolean(EXTRA_IS_FROM_SCANNER_FLOW);
            final Map<String, Object> contextData = TicketsAndPassesAnalyticsUtils.getAnalyticsContextData(
                    analyticsHelper, time, annualPassEntitlement, isFromScannerFlow);
            analyticsHelper.trackStateWithSTEM(ANALYTICS_CONFIRM, getClass().getSimpleName(), contextData);

            listener.onLinkComplete();
        } else {
            // Passing null for enableRetry means no retry option, so the user recovers by
            // dismissing the banner.
            showErrorBanner(getString(R.string.tickets_and_passes_linking_connectivity_error), onErrorBannerListener,
                    null);
        }
    }

    private final ErrorBannerFragment.ErrorBannerListener onErrorBannerListener =
            new ErrorBannerFragment.ErrorBannerListener() {
        @Override
        public void onErrorBannerRetry(final String tag) {

        }

        @Override
        public void onErrorBannerDismiss(final String tag) {
            // Restores the controls that showProgress hid, letting the user tick the box and save
            // again after a failed link.
            btnSaveConfirmation.setVisibility(View.VISIBLE);
            chkPassMatched.setVisibility(View.VISIBLE);
        }
    };

}
