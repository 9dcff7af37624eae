/*
 * Mirrors a character response as a tree of getter-only classes. Entries hold appearances,
 * descriptions, an id, media and a name. Each appearance holds time strings and locations, and
 * each location reaches GPS coordinates through Coordinates and GuestEntrance. Nothing in these
 * classes assigns a field, so each getter returns whatever the deserializer set: absent members
 * stay null, and latitude and longitude stay 0.0.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CharacterDTO {

  /**
   * Package-private, unlike the private fields of the nested classes, so code in the same package
   * can read or set it directly.
   */
  List<Entry> entries;

  public static class Entry {

    private List<CharacterAppearance> appearances;

    private List<Descriptions> descriptions;

    private String id;

    private Media media;

    private String name;

    public List<CharacterAppearance> getAppearances() {
      return appearances;
    }

    public List<Descriptions> getDescriptions() {
      return descriptions;
    }

    public String getId() {
      return id;
    }

    public Media getMedia() {
      return media;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Shared base for the four media variants below. They add nothing, so the Media field that holds
   * an instance is the only thing that tells the variants apart.
   */
  public static class MediaUrl {

    private String url;

    public String getUrl() {
      return url;
    }
  }

  public static class Media {

    private CharacterSmall characterSmall;

    private CharacterLarge characterLarge;

    private FinderListMobileQuare finderListMobileSquare;

    private MelneTixMobileHero melneTixMobileHero;

    public CharacterLarge getCharacterLarge() {
      return characterLarge;
    }

    public CharacterSmall getCharacterSmall() {
      return characterSmall;
    }

    public MelneTixMobileHero getMelneTixMobileHero() {
      return melneTixMobileHero;
    }

    public FinderListMobileQuare getFinderListMobileSquare() {
      return finderListMobileSquare;
    }
  }

  public static class CharacterSmall extends MediaUrl {

  }

  public static class CharacterLarge extends MediaUrl {

  }

  public static class FinderListMobileQuare extends MediaUrl {

  }

  public static class MelneTixMobileHero extends MediaUrl {

  }

  public static class Descriptions {

    private String text;
    private String type;

    public String getText() {
      return text;
    }

    public String getType() {
      return type;
    }

  }

  public static class CharacterAppearance {

    private String endTime;
    private List<Location> locations;
    private String startTime;

    public String getEndTime() {
      return endTime;
    }

    public List<Location> getLocations() {
      return locations;
    }

    public String getStartTime() {
      return startTime;
    }
  }

  public static class Location {

    private List<Ancestors> ancestors;
    private Coordinates coordinates;
    private String name;

    public List<Ancestors> getAncestors() {
      return ancestors;
    }

    public Coordinates getCoordinates() {
      return coordinates;
    }

    public String getName() {
      return name;
    }
  }

  public static class Ancestors {

    private String id;
    private String type;

    public String getId() {
      return id;
    }

    public String getType() {
      return type;
    }

  }

  public static class Coordinates {

    /**
     * Maps the JSON key "Guest Entrance", which contains a space and so cannot match the field
     * name directly.
     */
    @SerializedName("Guest Entrance")
    private GuestEntrance guestEntrance;

    public GuestEntrance getGuestEntrance() {
      return guestEntrance;
    }
  }

  public static class GuestEntrance {

    private Gps gps;

    public Gps getGps() {
      return gps;
    }
  }

  public static class Gps {

    /**
     * Primitive doubles read as 0.0 when missing, so a caller cannot tell an absent coordinate
     * from a real zero.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }
  }

  public List<Entry> getEntries() {
    return entries;
  }
}
