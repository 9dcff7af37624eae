/*
 * Base class for ticket-sales screens. On create it pulls shared services from the application's
 * dependency component. It requires the host activity to implement CommonFragmentActions, which
 * supplies titles, message builders, formatters and the pull-down button state. It keeps a
 * listener id that survives state saves. Each resume hides the soft keyboard and calls onVisible
 * once after the next layout pass, and each pause dismisses the dialog and hides the progress UI.
 * By default the blocking and non-blocking loader getters return one shared lazily created
 * overlay, so both show/hide pairs toggle the same view.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.Formatters;
import com.evtetec.wdpro.ticket_sales_ui.di.TicketSalesUIComponent;
import com.evtetec.wdpro.ticket_sales_ui.di.TicketSalesUIComponentProvider;
import com.evtetec.wdpro.ticket_sales_ui.manager.ProfileManager;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageControllerBuilder;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesConfigManager;
import com.evtetec.wdpro.ticket_sales_ui.utils.NetworkUtils;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoader;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoaderBlocking;

import java.util.Map;

/**
 * Subclasses must supply getTitle; returning 0 skips setting a title.
 */
public abstract class SalesBaseFragment extends BaseFragment {

    protected TicketSalesUIComponent ticketSalesUIComponent;
    protected ProgressDialogFragment.ProgressDialogManager progressManager;
    protected NetworkUtils networkUtils;
    /**
     * Assigned in onAttach, so any method that uses it before attach sees null.
     */
    private CommonFragmentActions actionListener;
    protected AuthenticationManager authenticationManager;

    /**
     * Set in onViewCreated and used for the title and the layout listener; resume skips the
     * listener while it is still null.
     */
    private View baseView;

    /**
     * Created lazily on first use and then reused, so repeated shows never add a second overlay to
     * the root view.
     */
    private ProgressLoaderBlocking defaultProgressLoaderBlocking;
    private DialogFragment fragDialog;
    private String stickyListenerId;
    protected TicketSalesConfigManager ticketSalesConfigManager;
    protected ProfileManager profileManager;
    protected TicketSalesAnalyticsHelper ticketSalesAnalyticsHelper;
    protected Formatters formatters;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement CommonFragmentActions; otherwise attach fails with
            // a ClassCastException.
            actionListener = (CommonFragmentActions) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentTitleSetter");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must implement TicketSalesUIComponentProvider, or this cast
        // throws.
        ticketSalesUIComponent = ((TicketSalesUIComponentProvider) getActivity().getApplication()).getTicketSalesUIComponent();
        ticketSalesAnalyticsHelper = ticketSalesUIComponent.getTicketSalesAnalyticsHelper();
        progressManager = ticketSalesUIComponent.getProgressDialogManager();
        networkUtils = ticketSalesUIComponent.getNetworkUtils();
        authenticationManager = ticketSalesUIComponent.getAuthenticationManager();
        ticketSalesConfigManager = ticketSalesUIComponent.getTicketSalesConfigManager();
        profileManager = ticketSalesUIComponent.getProfileManager();
        // A fresh fragment builds an id from its simple class name and the current millis, for
        // example "CartFragment:123456". A recreated fragment restores the saved id, so the id
        // stays stable across recreation.
        if (savedInstanceState == null) {
            stickyListenerId = getClass().getSimpleName() + ":" + System.currentTimeMillis();
        } else {

            stickyListenerId = savedInstanceState.getString("STICKY_LISTENER_ID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseView = view;
        setTitle(getTitle());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Formatters are only read here, so subclasses must not use them before onActivityCreated.
        formatters = actionListener.getMessageFormatter();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestHideSoftKeyboard();
        if (baseView != null) {
            ViewTreeObserver viewTreeObserver = baseView.getViewTreeObserver();
            // A new listener is added on every resume. It removes itself on the first layout pass,
            // so onVisible runs once per resume.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver viewTreeObserver = baseView.getViewTreeObserver();
                    // Below Jelly Bean only the older, deprecated removal method exists.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                    } else {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                    onVisible();
                }
            });
        }
    }

    /**
     * Hook for subclasses, called after the resumed view has been laid out; it does nothing by
     * default.
     */
    protected void onVisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        requestHideSoftKeyboard();
        if (fragDialog != null) {
            fragDialog.dismiss();
        }
        // Both kinds of progress UI are hidden so that none stays on screen while the fragment is
        // paused.
        hideProgressLoaderBlocking();
        hideProgressDialogBlocking();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate, or a recreated fragment gets a null id.
        outState.putString("STICKY_LISTENER_ID", stickyListenerId);
    }

    @Override
    public String getStickyListenerId() {
        return stickyListenerId;
    }

    protected void sendErrorDialogTrackingAnalytics(String title, String message) {
        // Adds the alert title and message to the helper's default context map and tracks them as
        // a "User Alert" action.
        Map<String, Object> analyticsContext = ticketSalesAnalyticsHelper.getDefaultContext();
        analyticsContext.put("alert.title", title);
        analyticsContext.put("alert.message", message);
        ticketSalesAnalyticsHelper.trackAction("User Alert", analyticsContext);
    }

    protected void setTitle(int resource) {
        // Resource 0 means no title. The title is also skipped when no host listener is attached.
        if (actionListener != null && resource != 0) {
            actionListener.setTitle(resource, baseView);
        }
    }

    /**
     * This only works while a host is attached, because it goes through actionListener.
     */
    protected final MessageControllerBuilder getMessageControllerBuilder() {
        return actionListener.getMessageControllerBuilder();
    }

    abstract protected int getTitle();

    public void showProgressDialogBlocking() {
        // progressManager is set in onCreate, so this must not be called earlier.
        progressManager.showProgressDialog(getFragmentManager());
    }
    
    public void showProgressDialogBlocking(int message) {
        progressManager.showProgressDialog(getFragmentManager(), message);
    }

    public void hideProgressDialogBlocking() {
        progressManager.hideProgressDialog();
    }

    public void showProgressLoaderBlocking() {
        showProgressLoaderBlocking(null);
    }

    public void showProgressLoaderBlocking(Integer messageResourceId) {
        if (getActivity() != null) {
            // The pull-down button is disabled only when the loader actually went from hidden to
            // visible. Passing !changed means passing false, so a repeated show leaves the button
            // alone.
            boolean changed = showProgressLoader(getProgressLoaderBlocking(), messageResourceId);
            if (changed) {
                actionListener.setPullDownButtonEnabled(!changed);
            }
        }
    }

    public void hideProgressLoaderBlocking() {
        if (getActivity() != null) {
            boolean changed = hideProgressLoader(getProgressLoaderBlocking());
            if (changed) {
                // Here changed is true, so the button is re-enabled only on a real
                // visible-to-hidden transition.
                actionListener.setPullDownButtonEnabled(changed);
            }
        }
    }

    public void showProgressLoaderNonBlocking() {
        showProgressLoaderNonBlocking(null);
    }

    public void showProgressLoaderNonBlocking(Integer messageResourceId) {
        if (getActivity() != null) {
            // A non-blocking show never touches the pull-down button; only a later hide on the
            // shared default view re-enables it.
            showProgressLoader(getProgressLoaderNonBlocking(), messageResourceId);
        }
    }

    public void hideProgressLoaderNonBlocking() {
        if (getActivity() != null) {
            boolean changed = hideProgressLoader(getProgressLoaderNonBlocking());
            if (changed && getProgressLoaderNonBlocking() == getProgressLoaderBlocking()) {
                // The shared view was hidden, so the button disabled by a blocking show is
                // re-enabled here.
                actionListener.setPullDownButtonEnabled(changed);
            }
        }
    }

    /**
     * @return true if the visible state has changed
     */
    private boolean hideProgressLoader(ProgressLoader loader) {
        boolean result = false;

        // A null loader, or one that is already hidden, reports no change, so the callers leave
        // the button as it is.
        if (loader != null && loader.getVisibility() == View.VISIBLE) {
            loader.setVisibility(View.GONE);
            result = true;
        }

        return result;
    }

    /**
     * @return true if the visible state has changed
     */
    private boolean showProgressLoader(ProgressLoader loader, Integer messageResourceId) {
        boolean result = false;

        if (loader != null) {
            if (messageResourceId != null) {
                // The message is applied even when the loader is already visible, so a second show
                // can update its text without counting as a change.
                String message = getString(messageResourceId);
                loader.setMessage(message);
            }

            if (loader.getVisibility() != View.VISIBLE) {
                loader.setVisibility(View.VISIBLE);
                result = true;
            }
        }

        return result;
    }

    private ProgressLoaderBlocking getDefaultProgressLoaderBlocking() {
        if (defaultProgressLoaderBlocking == null) {
            Activity activity = getActivity();
            View root = getView();

            // With no activity, or a root view that is not a ViewGroup, this returns null without
            // caching. A later call tries again, and show/hide treat the null as no change.
            if (activity != null && root instanceof ViewGroup) {
                defaultProgressLoaderBlocking = new ProgressLoaderBlocking(activity, null);
                ((ViewGroup) root).addView(defaultProgressLoaderBlocking);
            }
        }
        return defaultProgressLoaderBlocking;
    }

    /**
     * Subclasses can override this getter or the blocking one to return separate loaders; the
     * identity check in hideProgressLoaderNonBlocking then stops it from touching the button.
     */
    protected ProgressLoader getProgressLoaderNonBlocking() {
        return getDefaultProgressLoaderBlocking();
    }

    protected ProgressLoader getProgressLoaderBlocking() {
        return getDefaultProgressLoaderBlocking();
    }

    protected void requestHideSoftKeyboard() {
        // Runs only while the fragment is visible, which also keeps getActivity from being used
        // when detached.
        if (isVisible()) {
            Activity activity = getActivity();
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View currentFocusedView = activity.getCurrentFocus();
                View fragmentView = getView();
                View activityView = new View(activity);

                // Tries window tokens in order: the focused view, the fragment view, then a new
                // View. The first successful hide stops the chain by short-circuit, and the window
                // is forced to keep the keyboard hidden only when all three fail.
                if ((currentFocusedView == null || !imm.hideSoftInputFromWindow(currentFocusedView.getApplicationWindowToken(), 0)) && (fragmentView == null || !imm.hideSoftInputFromWindow(fragmentView.getApplicationWindowToken(), 0))
                        && (activityView == null || !imm.hideSoftInputFromWindow(activityView.getApplicationWindowToken(), 0))) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
        }
    }
    
	/**
	 * Subclasses can override this to supply a screen-specific generic error text.
	 */
	protected int getCommonErrorMessageResource() {
		return R.string.ticket_sales_common_error_message;
	}

}
