/*
 * Holds the display data for one park row: identifiers, name, image, open hours, several lists of
 * extra-hour strings, magic-hour schedules, a size value and a status. The constructor fixes every
 * field at creation, and the class exposes them only through getters. The nested ParkStatus turns
 * its two color strings into a '#'-prefixed form or a fixed default.
 */
package app.jaldavo;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class BrivaNiaItem implements AdapterItem {
    private final List<Schedule> magicHourSchedules;
    private final List<String> extraHours;
    private final List<String> extraMorningHours;
    private final List<String> hopperHours;
    private final List<String> earlyEntry;
    private final List<String> eveningEntry;
    private final List<String> specialTicketedEvent;
    private final int image;
    private final String facilityId;
    private final String parkName;
    private final String openHours;
    private final int size;
    private final ParkStatus status;

    /**
     * Facility id, park name and open hours must be non-null. Guava's checkNotNull otherwise
     * throws NullPointerException with the given message. The other arguments are not checked.
     */
    public BrivaNiaItem(String facilityId, String parkName, int image, String openHours,
                         List<String> extraHours, List<String> extraMorningHours, List<String> earlyEntry, List<String> eveningEntry,
                         List<String> specialTicketedEvent, int size, List<Schedule> magicHourSchedules, List<String> hopperHours, ParkStatus status) {
        this.facilityId = Preconditions.checkNotNull(facilityId, "Facility Id not available.");
        this.parkName = Preconditions.checkNotNull(parkName, "Park Name not available.");
        this.image = image;
        this.openHours = Preconditions.checkNotNull(openHours, "Open hours for the park is not available.");
        this.extraHours = extraHours;
        this.extraMorningHours = extraMorningHours;
        // Only this list is copied. ImmutableList.copyOf throws on a null list or a null element,
        // and the stored copy cannot be modified. The other lists keep the references the caller
        // passed, so later changes to them show through the getters.
        this.specialTicketedEvent = ImmutableList.copyOf(specialTicketedEvent);
        this.size = size;
        this.magicHourSchedules = magicHourSchedules;
        this.hopperHours = hopperHours;
        this.earlyEntry = earlyEntry;
        this.eveningEntry = eveningEntry;
        this.status = status;
    }

    @Override
    public int getViewType() {
        // Fixed view-type value that differs from every other item class in this package.
        return 15502;
    }


    public List<String> getExtraHours() {
        return extraHours;
    }

    public List<String> getExtraMorningHours() {
        return extraMorningHours;
    }

    public List<String> getHopperHours() {
        return hopperHours;
    }

    public List<String> getEarlyEntryHours() {
        return earlyEntry;
    }

    public List<String> getEveningEntryHours() {
        return eveningEntry;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public int getImage() {
        return image;
    }

    public String getOpenHours() {
        return openHours;
    }

    public String getParkName() {
        return parkName;
    }

    public int getSize() {
        return size;
    }

    public List<String> getSpecialTicketedEvents() {
        return specialTicketedEvent;
    }

    public List<Schedule> getMagicHourSchedules() {
        return magicHourSchedules;
    }

    public ParkStatus getStatus() {
        return status;
    }

    public static class ParkStatus {
        private final String text;
        private final String textColor;
        private final String icon;
        private final String iconColor;

        /**
         * textColor and iconColor must be non-null, because isEmpty is called on them. Both colors
         * follow one rule. An empty value becomes the default "#253b56". A value that already
         * starts with '#' is kept. Anything else gets '#' prepended, so "ff8800" becomes "#ff8800"
         * while "#ff8800" stays as it is.
         */
        public ParkStatus(String text, String textColor, String icon, String iconColor) {
            this.text = text;
            if (!textColor.isEmpty()) {
                if (textColor.startsWith("#")) {
                    this.textColor = textColor;
                } else {
                    this.textColor = "#" + textColor;
                }
            } else {
                this.textColor = "#253b56";
            }

            this.icon = icon;
            if (!iconColor.isEmpty()) {
                if (iconColor.startsWith("#")) {
                    this.iconColor = iconColor;
                } else {
                    this.iconColor = "#" + iconColor;
                }
            } else {
                this.iconColor = "#253b56";
            }
        }

        /**
         * Empty status with blank text, no icon, and both colors at the same default the other
         * constructor uses for empty input.
         */
        public ParkStatus() {
            text = "";
            textColor = "#253b56";
            icon = null;
            iconColor = "#253b56";
        }

        public String getIcon() {
            return icon;
        }

        public String getIconColor() {
            return iconColor;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }
    }
}
