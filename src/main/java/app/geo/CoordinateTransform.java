/*
 * Computes coordinate corrections from polynomial and sinusoid terms. calculateOffset yields a
 * delta pair for a point, and applyOffset adds that pair to the point. reverseOffset maps a point
 * through a slightly perturbed polar form and then applies fixed shifts. transformWithOffsets
 * chains applyOffset and then reverseOffset. All methods are static and keep no state; each array
 * result is new and holds two entries.
 */
package app.geo;

/**
 * Offset calculations between geographic coordinate systems.
 */
public final class CoordinateTransform {

    public static double[] reverseOffset(double x, double y) {
        // z is the point's distance from the origin plus a small sine term in x. theta is taken
        // from atan2(x, y), measured from the y axis, so sin(theta) rebuilds the first entry and
        // cos(theta) the second.
        double z = Math.sqrt(x * x + y * y) + 0.00002d * Math.sin(x * 52.35987755982988d);
        double theta = Math.atan2(x, y) + 0.000003d * Math.cos(y * 52.35987755982988d);
        return new double[] { (z * Math.sin(theta)) + 0.006d - 0.0000479d, (z * Math.cos(theta)) + 0.0065d + 0.0000675d };
    }

    public static double[] transformWithOffsets(double x, double y) {
        double[] c = applyOffset(x, y);
        return reverseOffset(c[0], c[1]);
    }

    public static double[] applyOffset(double x, double y) {
        double[] offset = calculateOffset(x, y);
        return new double[] { x + offset[0], y + offset[1] };
    }

    public static double[] calculateOffset(double x, double y) {
        // Both inputs are shifted before the polynomials, and they swap places: x1 comes from y
        // and y1 from x.
        double x1 = y - 105.0d;
        double y1 = x - 35.0d;
        double dLat = transformLatitude(x1, y1);
        double dLon = transformLongitude(x1, y1);
        // x is read as degrees and turned into radians; the sine of that angle drives the scale
        // factors that divide the two deltas below.
        double radLat = (x / 180.0d) * 3.141592653589793d;
        double magic = Math.sin(radLat);
        double eccentricitySquared = 1.0d - (0.006693421622965943d * magic * magic);
        double sqrtMagic = Math.sqrt(eccentricitySquared);
        return new double[] {
                (dLat * 180.0d) / (((6335552.717000426d / (eccentricitySquared * sqrtMagic)) * 3.141592653589793d)),
                (dLon * 180.0d) / (((6378245.0d / sqrtMagic) * Math.cos(radLat) * 3.141592653589793d)),
        };
    }

    public static double transformLatitude(double x, double y) {
        // Math.abs keeps the square root defined when x is negative.
        double ret = -100.0d + (2.0d * x) + (y * 3.0d) + (0.2d * y * y) + (0.1d * x * y) + (0.2d * Math.sqrt(Math.abs(x)));
        // At (0, 0) every sine and the square root are zero, so this returns -100;
        // transformLongitude(0, 0) returns 300 the same way.
        return ret + (((20.0d * Math.sin((6.0d * x) * 3.141592653589793d)) + (20.0d * Math.sin((2.0d * x) * 3.141592653589793d))) * 2.0d / 3.0d)
                + (((20.0d * Math.sin(y * 3.141592653589793d)) + (40.0d * Math.sin((y / 3.0d) * 3.141592653589793d))) * 2.0d / 3.0d)
                + (((160.0d * Math.sin((y / 12.0d) * 3.141592653589793d)) + (320.0d * Math.sin((y * 3.141592653589793d) / 30.0d))) * 2.0d / 3.0d);
    }

    public static double transformLongitude(double x, double y) {
        double ret = 300.0d + x + (2.0d * y) + (0.1d * x * x) + (0.1d * x * y) + (0.1d * Math.sqrt(Math.abs(x)));
        return ret + (((20.0d * Math.sin((6.0d * x) * 3.141592653589793d)) + (20.0d * Math.sin((2.0d * x) * 3.141592653589793d))) * 2.0d / 3.0d)
                + (((20.0d * Math.sin(x * 3.141592653589793d)) + (40.0d * Math.sin((x / 3.0d) * 3.141592653589793d))) * 2.0d / 3.0d)
                + (((150.0d * Math.sin((x / 12.0d) * 3.141592653589793d)) + (300.0d * Math.sin((x / 30.0d) * 3.141592653589793d))) * 2.0d / 3.0d);
    }
}
