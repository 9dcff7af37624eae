/*
 * Supplies the support feature's objects for injection: the badge counter repository wrapped by
 * ProxyFactory, a bottom bar ViewModel qualified as "view_models", an OptedInState, and a Room
 * database named NEW_MESSAGES whose DAO is exposed separately. The SupportModule_* factories call
 * these methods and reject null results.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import app.badging.BadgeCounterDao;
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;
import com.evtetec.wdpro.support.badging.BadgeCounterRepository;
import com.evtetec.wdpro.support.badging.BadgeCounterRepositoryImpl;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel;
import com.evtetec.wdpro.support.bottombar.BottomBarViewModel;
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem;
import com.evtetec.wdpro.support.dashboard.module.onboarding.OptedInState;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

public class SupportModule {


  /**
   * Provides {@link BadgeCounterRepository}, proxied through the given {@link ProxyFactory}.
   */
  BadgeCounterRepository provideBadgeCounterManager(final ProxyFactory proxyFactory, final BadgeCounterRepositoryImpl badgesManagerProxy) {
    // Callers get the proxy returned here, not the implementation passed in.
    return proxyFactory.createProxy(badgesManagerProxy);
  }


  @Named("view_models")
  protected ViewModel provideBottomBarViewModel(List<BottomTabBarItem> bottomBarItems, AnalyticsHelper  analyticsHelper, BadgeCounterViewModel badgeCounterViewModel) {
    // copyOf takes a snapshot, so later changes to a mutable injected list do not reach the view
    // model.
    return new BottomBarViewModel(ImmutableList.copyOf(bottomBarItems), analyticsHelper, badgeCounterViewModel);
  }


  @Singleton
  public OptedInState provideOptedInState() {
    return new OptedInState();
  }

  //Room Database.
  @Singleton
  BadgeCounterDatabase provideBadgeCounterDatabase(final Context context) {
    // When the schema version changes with no migration, fallbackToDestructiveMigration makes Room
    // drop and recreate the tables, so stored rows are lost.
    return Room.databaseBuilder(context, BadgeCounterDatabase.class, "NEW_MESSAGES").fallbackToDestructiveMigration().build()
    ;
  }

  @Singleton
  BadgeCounterDao provideBadgeCounterDao(BadgeCounterDatabase db) {
    return db.getBadgeCounterDao();
  }
}
