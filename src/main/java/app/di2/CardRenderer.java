/*
 * Dagger subcomponent whose three void methods inject members into a passed CardModel,
 * BottomNavItemView or GlueTextView.
 */
package app.di2;

import dagger.Subcomponent;
import com.evtetec.wdpro.support.views.BottomNavItemView;
import com.evtetec.wdpro.support.views.GlueTextView;

import app.media.CardModel;

@Subcomponent
public interface CardRenderer {
  void bindSection(CardModel model);

  void bindButton(BottomNavItemView view);

  void bindText(GlueTextView view);
}
