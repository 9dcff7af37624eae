/*
 * Supplies character models as observable lists, either all of them or only those for one facility
 * id.
 */
package app.facility.data;

import app.ui.list2.ObservableList;

public interface CharacterSource
{
    /**
     * Fully qualified so the type is not taken as java.lang.Character.
     */
    ObservableList<com.evtetec.wdpro.facility.model.Character> getCharacters();

    ObservableList<com.evtetec.wdpro.facility.model.Character> getCharactersFor(String facilityId);
}
