/*
 * Immutable-reference row model for one park's hours in a list, holding the park id, name, image
 * resource and several groups of hour strings and schedules for view type 15502. The constructor
 * checks the id, name and open hours for null, copies the special ticketed event list, and stores
 * the other lists as given, so callers share those list objects.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * This is a base item of recyclerview to display Park Hours
 */
public class ParkHourItem implements RecyclerViewType {

    /**
     * Park Id
     */
    private final String facilityId;
    /**
     * Park name that is displayed
     */
    private final String parkName;
    /**
     * Image for the park
     */
    private final int image;
    /**
     * Open hours of park.
     */
    private final String openHours;
    /**
     * Extra hours of the park.
     */
    private final List<String> extraHours;
    /**
     * Extra Morning hours of the park.
     */
    private final List<String> extraMorningHours;
    /**
     * Special Ticketed Event.
     */
    private final List<String> specialTicketedEvent;
    /**
     * Passed through unchanged to getSize; this class gives it no meaning of its own.
     */
    private final int size;
    /**
     * Single List of Magic Hours.
     */
    private final List<Schedule> magicHourSchedules;

    private final List<String> geniePlusHours;

    public ParkHourItem(String facilityId, String parkName, int image, String openHours,
                        List<String> extraHours, List<String> extraMorningHours,
                        List<String> specialTicketedEvent, List<String> geniePlusHours, int size,
                        List<Schedule> magicHourSchedules) {
        // Each of these three must be non-null, or the constructor throws a NullPointerException
        // with the given message.
        this.facilityId = Preconditions.checkNotNull(facilityId, "Facility Id not available.");
        this.parkName = Preconditions.checkNotNull(parkName, "Park Name not available.");
        this.image = image;
        this.openHours = Preconditions.checkNotNull(openHours, "Open hours for the park is not available.");
        // Unlike specialTicketedEvent, these lists are kept by reference and may be null.
        this.extraHours = extraHours;
        this.extraMorningHours = extraMorningHours;
        // ImmutableList.copyOf throws if the list or any of its elements is null, so this argument
        // must be a non-null list of non-null strings.
        this.specialTicketedEvent = ImmutableList.copyOf(specialTicketedEvent);
        this.size = size;
        this.magicHourSchedules = magicHourSchedules;
        this.geniePlusHours = geniePlusHours;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getParkName() {
        return parkName;
    }

    public List<String> getGeniePlusHours() {return geniePlusHours;}

    public String getOpenHours() {
        return openHours;
    }

    public List<String> getExtraHours() {
        return extraHours;
    }

    /**
     * Returns the int image value from the constructor, not a URL string.
     */
    public int getImageUrl() {
        return image;
    }

    public List<String> getExtraMorningHours() {
        return extraMorningHours;
    }

    public List<String> getSpecialTicketedEvent() {
        return specialTicketedEvent;
    }

    @Override
    public int getViewType() {
        return 15502;
    }

    public int getSize() {
        return size;
    }

    public List<Schedule> getMagicHourSchedules() {
        return magicHourSchedules;
    }
}
