/*
 * Reads characters as Result values: all of them, or by one character id.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.Character;

public interface CharacterRepository {

    Result<Character> getAllCharacters();

    Result<Character> getCharacterById(String characterId);
}
