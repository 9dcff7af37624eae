// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: a location fix.
package com.baidu.location;

/**
 * Holds a location fix; each field stays zero until its setter runs.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
