package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticket_sales_ui.R;

/**
 * It provides the final screen for the user, when Ticket Sales are down for maintenance or
 * there is the update requirement to keep going.
 * 
 */
public abstract class BaseSalesDownFragment extends SalesBaseFragment {

  private BaseSelectionFragment.DownScreenReasons downScreenReasons;
  private SalesDownActions actionListener;
  
  public interface SalesDownActions extends CommonFragmentActions {
    /**
     * Send the url to be opened by the activity (whether web or native market apps)
     *
     * @param options: The url to launch
     */
    void goToBrowser(Uri options);

    /**
     * getButtonTextResourceIdForMobileWebUrl returns string resource id related to the mobile web button text
     */
    int getButtonTextResourceIdForMobileWebUrl();

    /**
     * getPlaystoreUrl returns the url opened by the click on the "Go to Google Play" button
     */
    String getPlaystoreUrl();

    /**
     * getMobileWebTicketsUrl returns the url opened by the click on the mobile web tickets button
     */
    String getMobileWebTicketsUrl();
  }
  
  protected abstract int getDownMessageResource();
  
  protected abstract int getDownUpgradeMessageResource();
  
  protected abstract int getDownUpdateAppMessageResource();
  
  protected abstract int getDownBuyMessageResource();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    Bundle launchBundle = getArguments();
    
    if (savedInstanceState != null) {
	      // valueOf throws if the stored name is missing or unknown, so only a fragment with
	      // neither bundle reaches the null check below.
	      downScreenReasons = BaseSelectionFragment.DownScreenReasons.valueOf(savedInstanceState.getString("DOWN_SCREEN_REASONS_KEY"));
	    } else if (launchBundle != null) {
	    	downScreenReasons = BaseSelectionFragment.DownScreenReasons.valueOf(launchBundle.getString("DOWN_SCREEN_REASONS_KEY"));
	    }
	    
	    if (downScreenReasons == null) {
	      throw new IllegalArgumentException("SalesDownFragment launched without arguments. "
	          + "Please use newInstance() method.");
	    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.ticket_sales_fragment_down, container, false);

    FrameLayout goToUrlButton = (FrameLayout) view.findViewById(R.id.btn_go_to_url);
    TextView downMessage = (TextView) view.findViewById(R.id.ticket_sales_down_message);
    TextView buttonText = (TextView) view.findViewById(R.id.btn_go_to_url_text);

    // Reasons without a case keep the layout's default text and button as inflated.
    switch (downScreenReasons) {

      case FORCE_UPGRADE_REQUIRED:
        // The buy tickets message is only looked up and shown for a forced upgrade.
        TextView buyTicketsMessage = (TextView) view.findViewById(R.id.buy_tickets_message);
        displayUpgradeUI(downMessage, goToUrlButton, buttonText, buyTicketsMessage);
        break;
      case TICKET_SALES_DISABLED:
        displayDownUI(downMessage, goToUrlButton, buttonText);
        break;
      default:
        DLog.i("Default case for down reasons.");
        // There is no default case. Nothing should happen as default UI is already in place.
    }

    return view;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // The host activity must implement SalesDownActions, which is used by the click handlers and
      // button texts.
      this.actionListener = (SalesDownActions) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement SalesDownActions");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The enum is saved by name() so that valueOf in onCreate can restore it.
    outState.putString("DOWN_SCREEN_REASONS_KEY", downScreenReasons.name());
  }
  
  private void displayDownUI(TextView downMessage,
      FrameLayout goToUrlButton, TextView buttonText) {
    goToUrlButton.setOnClickListener(
    	      new View.OnClickListener() {
    	        @Override
    	        public void onClick(View v) {
    	        	// The URL is asked of the host at click time, not when the view is built.
    	        	Uri mobileWebUri = Uri.parse(actionListener.getMobileWebTicketsUrl());
    	    		actionListener.goToBrowser(mobileWebUri);
    	        }
    	      }
    );

    downMessage.setText(getString(getDownMessageResource()));

    // The buy message resource is a format string that takes the host's mobile web button text as
    // its argument.
    buttonText.setText(getString(getDownBuyMessageResource(),
        getString(actionListener.getButtonTextResourceIdForMobileWebUrl())));
  }
  

  private void displayUpgradeUI(TextView downMessage,
      FrameLayout goToUrlButton, TextView buttonText,
      TextView buyTicketsMessage) {
    // During an upgrade the main button opens the Play Store URL, and the secondary message links
    // to mobile web tickets.
    goToUrlButton.setOnClickListener(
    	      new View.OnClickListener() {
    	        @Override
    	        public void onClick(View v) {
    	          Uri googlePlayUri = Uri.parse(actionListener.getPlaystoreUrl());
    	          actionListener.goToBrowser(googlePlayUri);
    	        }
    	      }
    );

    downMessage.setText(getString(getDownUpgradeMessageResource()));

    buttonText.setText(getString(getDownUpdateAppMessageResource()));

    buyTicketsMessage.setText(getString(getDownBuyMessageResource(),
        getString(actionListener.getButtonTextResourceIdForMobileWebUrl())));

    buyTicketsMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
    	  Uri mobileWebUri = Uri.parse(actionListener.getMobileWebTicketsUrl());
    	  actionListener.goToBrowser(mobileWebUri);
      }
    });

    // This message is only made visible here, so it stays in its layout state for other reasons.
    buyTicketsMessage.setVisibility(View.VISIBLE);
  }



}
