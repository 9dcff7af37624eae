/*
 * Reads character appearances for one theme park from the local SQLite database and groups them by
 * character. getCharacterAppearancesByThemeParkId runs a single joined query. For each row it uses
 * cursorToCharacter and cursorToAppearance to build both objects from the same cursor position. It
 * links them through the character id, which both builders read from one column.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.Character;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;

public class CharacterDAO {

    /**
     * Only read access is used; a readable database is requested from the helper on each query.
     */
    private DisneySqliteOpenHelper sqliteOpenHelper;

    @Inject
    public CharacterDAO(DisneySqliteOpenHelper openHelper) {
        this.sqliteOpenHelper = openHelper;
    }

    /**
     * Logs an error and returns null when ancestorId is null or empty; otherwise returns a
     * multimap that is empty if no rows match.
     */
    public ArrayListMultimap<Character, Appearance> getCharacterAppearancesByThemeParkId(String ancestorId) {
        ArrayListMultimap<Character, Appearance> results = null;
        if (Strings.isNullOrEmpty(ancestorId)) {
            DLog.e("ancestorId is empty. Cannot load the characters");
        } else {
            SQLiteDatabase db = sqliteOpenHelper.getReadableDatabase();
            // Rows are filtered on the theme park of each appearance's facility, which the
            // Facilities join gives. characterId is selected only from Appearances, so an
            // appearance with no Characters row still yields a Character whose other fields come
            // from NULL columns.
            Cursor c = db.rawQuery("SELECT Appearances._id AS _id,Appearances.facilityId AS facilityId,Appearances.characterId AS characterId,Appearances.startTime AS startTime,Appearances.endTime AS endTime,Appearances.locationName AS locationName,Appearances.longitude AS longitude,Appearances.latitude AS latitude,Appearances.ancestorLandId as ancestorLandId,Characters.bannerUrl AS bannerUrl,Characters.thumbnailUrl AS thumbnailUrl,Characters.avatarSmall as avatarSmall, Characters.avatarLarge as avatarLarge, Characters.description AS description,Characters.name AS name FROM Appearances LEFT JOIN Characters ON Appearances.characterId = Characters.characterId LEFT JOIN Facilities ON Appearances.facilityId = Facilities.id  WHERE Facilities.ancestor_theme_park = ?  ORDER BY Characters.name ASC ",
                    new String[] { ancestorId });

            // Holds the Character built for each non-empty character id; a later row with the same
            // id replaces the earlier object.
            Map<String, Character> characterMap = Maps.newHashMap();
            results = ArrayListMultimap.create();
            while (c.moveToNext()) {
                Character aCharacter = cursorToCharacter(c);
                if (!TextUtils.isEmpty(aCharacter.getCharacterId())) {
                    characterMap.put(aCharacter.getCharacterId(), aCharacter);
                }

                Appearance appearance = cursorToAppearance(c);
                // Both objects take characterId from the same cursor column, so this finds the
                // Character just stored; rows with a null or empty id were never stored and are
                // dropped. Whether all appearances of one character collect under a single key
                // depends on Character's equals and hashCode, since each row puts its own
                // Character object.
                aCharacter = characterMap.get(appearance.getCharacterId());
                if (aCharacter != null) {
                    results.put(aCharacter, appearance);
                }
            }
            c.close();
        }

        return results;
    }

    /**
     * Longitude and latitude are read by column index with getDouble, while the other fields go
     * through the column definitions' getString.
     */
    private Appearance cursorToAppearance(final Cursor aCursor) {
    	int indexLongitude = aCursor.getColumnIndex(Tables.APPEARANCES.COLUMN_LONGITUDE.getColumnName());
    	int indexLatitude = aCursor.getColumnIndex(Tables.APPEARANCES.COLUMN_LATITUDE.getColumnName());
    	
    	return new Appearance.Builder()
	            .characterId(Tables.CHARACTERS.COLUMN_CHARACTER_ID.getString(aCursor))
	            .startTime(Tables.APPEARANCES.COLUMN_START_TIME.getString(aCursor))
	            .endTime(Tables.APPEARANCES.COLUMN_END_TIME.getString(aCursor))
	            .locationName(Tables.APPEARANCES.COLUMN_LOCATION_NAME.getString(aCursor))
	            .longitude(aCursor.getDouble(indexLongitude))
	            .latitude(aCursor.getDouble(indexLatitude))
	            .ancestorLandId(Tables.APPEARANCES.COLUMN_ANCESTOR_LAND_ID.getString(aCursor))
	            .facilityId(Tables.APPEARANCES.COLUMN_FACLITY_ID.getString(aCursor))
	            .build();
    }

    /**
     * Fills only the Characters-side fields plus the id; when the join found no Characters row,
     * these come from NULL columns.
     */
    private Character cursorToCharacter(final Cursor aCursor) {
        return new Character.Builder()
                .characterId(Tables.CHARACTERS.COLUMN_CHARACTER_ID.getString(aCursor))
                .avatarLarge(Tables.CHARACTERS.COLUMN_AVATAR_LARGE.getString(aCursor))
                .avatarSmall(Tables.CHARACTERS.COLUMN_AVATAR_SMALL.getString(aCursor))
                .bannerUrl(Tables.CHARACTERS.COLUMN_BANNER_URL.getString(aCursor))
                .description(Tables.CHARACTERS.COLUMN_DESCRIPTION.getString(aCursor))
                .name(Tables.CHARACTERS.COLUMN_NAME.getString(aCursor))
                .thumbnailUrl(Tables.CHARACTERS.COLUMN_THUMBNAIL_URL.getString(aCursor))
                .build();
    }

}
