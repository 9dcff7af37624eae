package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.view.View;

import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.Formatters;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageControllerBuilder;

/**
 * CommonFragmentActions provides a way to give consumer apps access to certain core functions
 * that this library provides and that they can incorporate to this library's flow
 */
public interface CommonFragmentActions {

  /**
   * setTitle is called by the SalesFragments to set the ActionBar
   * title to the context of the current step in the flow
   *
   * @param stringId the string resource id of the title to display
   * @param view     the view containing the title. The consumer app may host its TextView different,
   *                 so it is best to provide that View on the consumer side. The fragment injects
   *                 the string based on the resource given in stringId.
   */
  void setTitle(int stringId, View view);

  /**
   * getMessageControllerBuilder exposes the MessageController with Builder pattern so that the
   * consumer may be able to register their own message listeners (this way the interface depicted in this file
   * does not have to change at all)
   */
  MessageControllerBuilder getMessageControllerBuilder();

  /**
   * see {@link Formatters} javadoc.
   */
  Formatters getMessageFormatter();

  /**
   * Defines if the pull down button is enabled
   *
   * @param isPullDownButtonEnabled
   */
  void setPullDownButtonEnabled(boolean isPullDownButtonEnabled);
}
