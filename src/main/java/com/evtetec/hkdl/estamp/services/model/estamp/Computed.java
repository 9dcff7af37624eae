/*
 * Holds a list of tiles and a list of string maps, and derives stamp progress from the tiles. The
 * collected count walks tileArrayList and counts each tile whose isCollected() returns true, and
 * the percentage divides that count by the list size. Each derived value is recomputed on every
 * call from the current list, so nothing goes stale after setTileArrayList.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Computed implements Serializable{
    private ArrayList<Map<String, String>> accumulatedListMap = new ArrayList<>();
    private ArrayList<Tile> tileArrayList = new ArrayList<>();

    public ArrayList<Map<String, String>> getAccumulatedListMap() {
        return accumulatedListMap;
    }

    public int getCollectedStampNumber() {
        // count total stamps collected
        int count = 0;
        for (Tile tile : tileArrayList) {
            if (tile.isCollected()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Same count as getCollectedStampNumber, returned in decimal, e.g. 3 collected tiles give "3".
     */
    public String getCollectedStampNumberString() {
        // count total stamps collected
        int count = 0;
        for (Tile tile : tileArrayList) {
            if (tile.isCollected()) {
                ++count;
            }
        }
        return String.valueOf(count);
    }


    public int getStampCollectProgressPercent() {
        //means how many stamps have collected?
        //e.g. 我有2個stamps收到了. 即3個stamps沒有收到
        // percent = 2/5 * 100
        int percentIn100 = 0;
        // The empty check avoids dividing by zero, so an empty list reports 0. The cast truncates:
        // 1 of 3 gives 33.33 and returns 33, and 2 of 3 returns 66.
        if (!tileArrayList.isEmpty()) {
            double percentToShow = ((double) getCollectedStampNumber() / tileArrayList.size()) * 100;
            percentIn100 = (int) percentToShow;
        }
        return percentIn100;
    }

    public ArrayList<Tile> getTileArrayList() {
        return tileArrayList;
    }

    public void setAccumulatedListMap(ArrayList<Map<String, String>> accumulatedListMap) {
        this.accumulatedListMap = accumulatedListMap;
    }

    public void setTileArrayList(ArrayList<Tile> tileArrayList) {
        this.tileArrayList = tileArrayList;
    }

    @Override
    public String toString() {
        return "Computed{" +
                "accumulatedListMap=" + accumulatedListMap +
                ", tileArrayList=" + tileArrayList +
                '}';
    }
}
