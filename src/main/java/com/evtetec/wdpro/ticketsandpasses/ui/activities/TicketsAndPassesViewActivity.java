/*
 * Shows the user's tickets and passes in a list fragment and adds a header plus button that
 * toggles a menu for buying tickets or linking a pass. A signed-out user is sent away by finish;
 * otherwise the list fragment is shown. The buy row is hidden when the intent sets
 * "isTicketSalesAvailable" to false. Choosing a row disables both rows, opens the host's sales
 * entry or the link activity, and records an analytics action. onResume re-enables the rows,
 * closes the menu, and brings the list back if the not-found screen had replaced it.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.ticketsandpasses.TicketsAndPassesConstants;
import com.evtetec.wdpro.ticketsandpasses.TicketsAndPassesHostContext;
import com.evtetec.wdpro.ticketsandpasses.di.TicketsAndPassesComponentProvider;
import com.evtetec.wdpro.ticketsandpasses.ui.R;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesNotFoundFragment;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesViewFragment;

import javax.inject.Inject;

public class TicketsAndPassesViewActivity extends BaseActivity implements TicketsAndPassesViewFragment.OnTicketsAndPassesViewListener {

    @Inject
    protected TicketsAndPassesHostContext hostContext;

    private TextView actionBarTitle;
    private ImageView buttonAddMore;

    private LinearLayout layoutBuyLinkTicketsAndPasses;
    private LinearLayout layoutBuyTickets;
    private LinearLayout layoutLinkPasses;
    private View verticalHeaderLine;

    /**
     * Set once the list fragment reports no passes, so onResume reloads the list. It is a boxed
     * Boolean, so onCreate must assign it before onResume unboxes it.
     */
    private Boolean isNotFoundViewDisplayed;

    /**
     * Both menu rows share this listener and are told apart by view id. Disabling both rows first
     * stops a second tap from launching another screen before this one resumes.
     */
    private final View.OnClickListener addMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            int viewId = v.getId();
            if (viewId == R.id.layout_buy_tickets) {
                setBuyLinkIconsEnabled(false);
                openTicketsAndPassesBuyTicketsActivity();
                analyticsHelper.trackAction("BuyTickets", TicketsAndPassesConstants.ANALYTICS_CONTEXT_ENTRY_CATEGORY_TICKET_AND_PASS);
            } else if (viewId == R.id.layout_link_passes) {
                setBuyLinkIconsEnabled(false);
                openTicketsAndPassesLinkPassActivity();
                analyticsHelper.trackAction("LinkTktandPass", TicketsAndPassesConstants.ANALYTICS_CONTEXT_ENTRY_CATEGORY_TICKET_AND_PASS);
            }
        }
    };

    private final View.OnClickListener headerMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // When the menu is GONE it is shown and the icon becomes a close icon; any other
            // visibility, VISIBLE or INVISIBLE, closes it.
            if (layoutBuyLinkTicketsAndPasses.getVisibility() == View.GONE) {
                layoutBuyLinkTicketsAndPasses.setVisibility(View.VISIBLE);
                buttonAddMore.setImageResource(R.drawable.close_icon_48);
                analyticsHelper.trackAction("AddTktAndPass", TicketsAndPassesConstants.ANALYTICS_CONTEXT_ENTRY_CATEGORY_TICKET_AND_PASS);
            } else {
                dismissActionBarMenu();
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tickets_and_passes_view);
        ((TicketsAndPassesComponentProvider) getApplication()).getTicketsAndPassesComponent().inject(this);

        layoutBuyLinkTicketsAndPasses = (LinearLayout) findViewById(R.id.layout_buy_link_tickets_and_passes);
        layoutLinkPasses = (LinearLayout) findViewById(R.id.layout_link_passes);
        layoutBuyTickets = (LinearLayout) findViewById(R.id.layout_buy_tickets);
        verticalHeaderLine = findViewById(R.id.tickets_and_passes_menu_header_line);

        actionBarTitle = (TextView) findViewById(R.id.txt_screen_name);
        actionBarTitle.setText(getString(R.string.tickets_and_passes_title));

        isNotFoundViewDisplayed = false;

        // The title's parent must be a FrameLayout for this cast. The call also has to follow the
        // lookups of both menu rows, because it attaches their click listener.
        createAddMoreButton((FrameLayout) actionBarTitle.getParent());

        // finish does not end onCreate, so the sales-availability check below still runs for a
        // signed-out user.
        if (!authenticationManager.isUserAuthenticated()) {
            finish();
        } else {
            openTicketsAndPassesMainView();
        }

        // The extra defaults to true, so a missing extra keeps the buy row; hiding the row also
        // hides the divider line.
        if (!getIntent().getBooleanExtra("isTicketSalesAvailable", true)) {
            layoutBuyTickets.setVisibility(View.GONE);
            verticalHeaderLine.setVisibility(View.GONE);
        }
    }

    /**
     * Dynamically create the right margin add more button with plus icon.
     */
    private void createAddMoreButton(final FrameLayout frameLayout) {
        buttonAddMore = new ImageView(this);
        buttonAddMore.setImageResource(R.drawable.plus_icon_48);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        buttonAddMore.setLayoutParams(params);

        // The frame's top, right and bottom padding shrink by margin_normal, and the button gains
        // that same padding on every side, which enlarges its touch area around the icon. For
        // example, a frame padding of 16px with a 16px margin leaves the frame at 0 and gives the
        // button 16px of padding all round.
        int touchAreaPadding = getResources().getDimensionPixelSize(R.dimen.margin_normal);

        frameLayout.setPadding(frameLayout.getPaddingLeft(), frameLayout.getPaddingTop() - touchAreaPadding,
                frameLayout.getPaddingRight() - touchAreaPadding, frameLayout.getPaddingBottom() - touchAreaPadding);
        buttonAddMore.setPadding(touchAreaPadding, touchAreaPadding, touchAreaPadding, touchAreaPadding);


        buttonAddMore.setOnClickListener(headerMenuClickListener);
        frameLayout.addView(buttonAddMore);

        layoutLinkPasses.setOnClickListener(addMoreClickListener);
        layoutBuyTickets.setOnClickListener(addMoreClickListener);
    }

    /**
     * Closes the menu and restores the plus icon; it also runs on each resume, so the menu always
     * starts closed.
     */
    private void dismissActionBarMenu() {
        layoutBuyLinkTicketsAndPasses.setVisibility(View.GONE);
        buttonAddMore.setImageResource(R.drawable.plus_icon_48);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_horizontal);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enable the menu entries and close the menu when coming back to this screen
        setBuyLinkIconsEnabled(true);
        dismissActionBarMenu();

        // onTicketsAndPassesEmpty had replaced the list with the not-found screen, so returning
        // here, for instance after linking a pass, loads the list again.
        if (isNotFoundViewDisplayed) {
            openTicketsAndPassesMainView();
        }
    }

    @Override
    public void onTicketsAndPassesEmpty() {
        // performClick runs headerMenuClickListener, which opens the menu when it is hidden, so
        // the buy and link rows show beside the not-found screen. The not-found fragment then
        // replaces the list without being pushed.
        buttonAddMore.performClick();
        navigator.to(TicketsAndPassesNotFoundFragment.newInstance()).noPush().navigate();
        isNotFoundViewDisplayed = true;
    }

    private void openTicketsAndPassesLinkPassActivity() {
        // The link activity enters with SlidingUpAnimation and uses clearTop; its own finish plays
        // the matching pull-down exit.
        navigator.to(new Intent(this, TicketsAndPassesLinkPassActivity.class))
                .withAnimations(new SlidingUpAnimation()).clearTop().navigate();
    }

    private void openTicketsAndPassesMainView() {
        navigator.to(TicketsAndPassesViewFragment.newInstance()).noPush().navigate();
    }

    private void openTicketsAndPassesBuyTicketsActivity() {
        // The sales destination is supplied by the host context as a ready navigation entry, which
        // the navigator follows unchanged.
        NavigationEntry ticketsAndSalesNavigationEntry = hostContext.getTicketSalesNavigationEntry();
        navigator.navigateTo(ticketsAndSalesNavigationEntry);
    }

    /**
     * Enables or disables both menu rows together: false on a row tap, true in onResume.
     */
    public void setBuyLinkIconsEnabled(final boolean isEnabled) {
        layoutBuyTickets.setEnabled(isEnabled);
        layoutLinkPasses.setEnabled(isEnabled);
    }

    public TicketsAndPassesHostContext getHostContext() {
        return hostContext;
    }
}
