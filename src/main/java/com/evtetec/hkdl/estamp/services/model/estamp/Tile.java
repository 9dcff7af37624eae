/*
 * Holds one tile's state as a mutable data holder: the stamp type it belongs to, whether it has
 * been collected, its latest reward status, reward details kept as strings, and two flags for
 * whether the stamp animation and milestone popup have been shown. Reference fields start as empty
 * strings, false or a fresh LatestRewardStatus, and collected defaults to false, so nothing is
 * null until a setter is passed null.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

/**
 * Unlike Scheme, Tile does not implement Serializable, so Java serialization of a Tile instance
 * throws NotSerializableException.
 */
public class Tile {
    private String stampTypeId = "";
    /**
     * Primitive boolean, so it cannot be null and its getter is isCollected rather than
     * getCollected, unlike the Boolean flags below.
     */
    private boolean collected;
    private LatestRewardStatus latestRewardStatus = new LatestRewardStatus();
    private String shouldBeEntitled = "";
    private String name = "";
    /**
     * maxQuantity and shouldBeEntitled are held as text with no numeric or boolean parsing;
     * callers must convert them and handle the empty default themselves.
     */
    private String maxQuantity = "";
    private String rewardType = "";
    private String id = "";
    private Boolean hasShowedStampAnimation = false;
    private Boolean hasShowedMileStonePopup = false;

    public Tile() {

    }

    public Boolean getHasShowedMileStonePopup() {
        return hasShowedMileStonePopup;
    }

    public Boolean getHasShowedStampAnimation() {
        return hasShowedStampAnimation;
    }

    public String getId() {
        return id;
    }

    public LatestRewardStatus getLatestRewardStatus() {
        return latestRewardStatus;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public String getName() {
        return name;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getShouldBeEntitled() {
        return shouldBeEntitled;
    }

    public String getStampTypeId() {
        return stampTypeId;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setHasShowedMileStonePopup(Boolean hasShowedMileStonePopup) {
        this.hasShowedMileStonePopup = hasShowedMileStonePopup;
    }

    public void setHasShowedStampAnimation(Boolean hasShowedStampAnimation) {
        this.hasShowedStampAnimation = hasShowedStampAnimation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestRewardStatus(LatestRewardStatus latestRewardStatus) {
        this.latestRewardStatus = latestRewardStatus;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setShouldBeEntitled(String shouldBeEntitled) {
        this.shouldBeEntitled = shouldBeEntitled;
    }

    public void setStampTypeId(String stampTypeId) {
        this.stampTypeId = stampTypeId;
    }

    @Override
    public String toString() {
        // Prints the string fields in single quotes and collected, the two flags and
        // latestRewardStatus bare, the status through its own toString.
        return "Tile{" +
                "stampTypeId='" + stampTypeId + '\'' +
                ", collected=" + collected +
                ", latestRewardStatus=" + latestRewardStatus +
                ", shouldBeEntitled='" + shouldBeEntitled + '\'' +
                ", name='" + name + '\'' +
                ", maxQuantity='" + maxQuantity + '\'' +
                ", rewardType='" + rewardType + '\'' +
                ", id='" + id + '\'' +
                ", hasShowedStampAnimation=" + hasShowedStampAnimation +
                ", hasShowedMileStonePopup=" + hasShowedMileStonePopup +
                '}';
    }
}
