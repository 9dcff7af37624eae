// Stand-in for the Braze SDK's older com.appboy names, which no registry serves (Braze 25 on the
// registry no longer has them): the SDK's entry points.
package com.appboy;

import com.appboy.models.cards.Card;

import java.util.List;

public interface IAppboy {
    AppboyUser getCurrentUser();

    void changeUser(String userId);

    void requestImmediateDataFlush();

    Card deserializeContentCard(String serializedCard);

    void requestContentCardsRefresh(boolean fromOfflineStorage);

    List<Card> getCachedContentCards();
}
