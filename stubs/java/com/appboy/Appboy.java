// Stand-in for the Braze SDK's older com.appboy names, which no registry serves (Braze 25 on the
// registry no longer has them): the SDK instance. It keeps
// the configuration and the current user (by id, across starts); since no marketing server can be
// reached, flushes and refreshes send nothing and there are no content cards.
package com.appboy;

import android.content.Context;
import android.content.SharedPreferences;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.cards.Card;

import java.util.Collections;
import java.util.List;

public class Appboy implements IAppboy {
    private static final String PREFERENCES = "com.appboy.standin";
    private static Appboy instance;
    private static AppboyConfig config;

    private final SharedPreferences preferences;
    private AppboyUser currentUser;

    private Appboy(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        currentUser = new AppboyUser(preferences.getString("user_id", null));
    }

    public static synchronized boolean configure(Context context, AppboyConfig appboyConfig) {
        config = appboyConfig;
        return true;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy(context);
        }
        return instance;
    }

    @Override
    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }

    @Override
    public synchronized void changeUser(String userId) {
        if (userId == null || userId.isEmpty() || userId.equals(currentUser.getUserId())) {
            return;
        }
        preferences.edit().putString("user_id", userId).apply();
        currentUser = new AppboyUser(userId);
    }

    @Override
    public void requestImmediateDataFlush() {
    }

    @Override
    public Card deserializeContentCard(String serializedCard) {
        return Card.fromJson(serializedCard);
    }

    @Override
    public void requestContentCardsRefresh(boolean fromOfflineStorage) {
    }

    @Override
    public List<Card> getCachedContentCards() {
        return Collections.emptyList();
    }
}
