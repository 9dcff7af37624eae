/*
 * Converts latitude and longitude from WGS-84 to GCJ-02 by adding an offset that delta builds from
 * two polynomial-and-sine transforms, and from GCJ-02 to BD-09 by a perturbed polar conversion
 * with small fixed shifts; convertWGSToBD chains the two. All methods are static and keep no
 * state, and each public converter returns a two-element array with latitude at index 0 and
 * longitude at index 1.
 */
package com.evtetec.wdpro.facility.util;

/**
 * Converts WGS-84 coordinates to GCJ-02 and BD-09 coordinates.
 */
public class CoordinateUtil {

  // Ellipsoid parameters used by the offset transform
  private static final double PI = 3.14159265358979324,
      SEMI_MAJOR_AXIS = 6378245D,
      ee = 0.00669342162296594323D;

  /**
   * Returns a raw latitude offset that is not yet in degrees; x and y arrive already shifted by
   * delta, and delta divides the result by the meridian radius.
   */
  public static double transformLat(double x, double y) {
    double ret =
        -100.0D + 2.0D * x + 3D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
    ret += (20.0D * Math.sin(6.0D * x * PI) + 20D * Math.sin(2.0D * x * PI)) * 2.0D / 3D;
    ret += (20D * Math.sin(y * PI) + 40D * Math.sin(y / 3D * PI)) * 2.0D / 3.0D;
    ret += (160D * Math.sin(y / 12D * PI) + 320D * Math.sin(y * PI / 30D)) * 2.0D / 3D;
    return ret;
  }

  /**
   * Longitude counterpart of transformLat, with its own coefficients; its raw result is turned
   * into degrees in delta using the radius of the parallel.
   */
  public static double transformLon(double x, double y) {
    double ret =
        300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
    ret += (20D * Math.sin(6D * x * PI) + 20D * Math.sin(2D * x * PI)) * 2D / 3D;
    ret += (20D * Math.sin(x * PI) + 40D * Math.sin(x / 3D * PI)) * 2D / 3D;
    ret += (150D * Math.sin(x / 12D * PI) + 300D * Math.sin(x / 30D * PI)) * 2D / 3D;
    return ret;
  }

  /**
   * Computes the GCJ-02 offset of WGS-84 coordinates.
   * 
   * @param lat lat
   * @param lon long
   */
  public static double[] delta(double lat, double lon) {
    double dlat, dlon;
    double result[] = new double[2];
    double radlat, magic, sqrtmagic;

    // Both transforms take longitude minus 105 first and latitude minus 35 second; for lat 35 and
    // lon 105, x=y=0, so every sine term vanishes and dlat=-100, dlon=300 before scaling.
    dlat = transformLat(lon - 105D, lat - 35D);
    dlon = transformLon(lon - 105D, lat - 35D);
    radlat = lat / 180.0D * PI;
    magic = Math.sin(radlat);
    // magic is 1 - ee·sin²(lat), shared by both radius terms below.
    magic = 1.0D - ee * magic * magic;
    sqrtmagic = Math.sqrt(magic);
    // Divides by the meridian radius a(1-ee)/magic^1.5, times pi/180, to turn the raw offset into
    // degrees.
    dlat = (dlat * 180D) / ((SEMI_MAJOR_AXIS * (1D - ee)) / (magic * sqrtmagic) * PI);
    // Divides by the parallel radius a/sqrt(magic)·cos(lat); because cos(lat) shrinks toward the
    // poles, dlon grows very large there.
    dlon = (dlon * 180D) / (SEMI_MAJOR_AXIS / sqrtmagic * Math.cos(radlat) * PI);

    result[0] = dlat;
    result[1] = dlon;

    return result;
  }

  /**
   * Parameters are latitude then longitude, but x takes the longitude and y the latitude, so the
   * angle is measured from the longitude axis.
   */
  public static double[] convertGCJToBD(double gglat, double gglon) {
    double x_pi = 3.14159265358979324 * 3000D / 180D;
    double x = gglon, y = gglat;
    double z = calculateRadius(x, y, x_pi);
    double theta = calculateTheta(x, y, x_pi);

    // Back to Cartesian from the perturbed radius and angle, then shifted by fixed constant
    // offsets.
    double bd_lon = z * Math.cos(theta) + 0.0065D;
    double bd_lat = z * Math.sin(theta) + 0.006D;

    // A second fixed shift on top of the ones above: latitude is lowered and longitude raised by
    // these constants.
    double resultlat = bd_lat - 0.000047899999999999997D;
    double resultlon = bd_lon + 6.7499999999999999E-005D;
    double result[] = new double[2];
    result[0] = resultlat;
    result[1] = resultlon;
    return result;
  }

  /**
   * Planar distance from the origin, plus a tiny sine term in the latitude.
   */
  private static double calculateRadius(double x, double y, double x_pi) {
    double calculatedRadius = Math.sqrt(x * x + y * y) + 0.00002D * Math.sin(y * x_pi);
    return calculatedRadius;
  }

  /**
   * Planar angle via atan2(y, x), plus a tiny cosine term in the longitude.
   */
  private static double calculateTheta(double x, double y, double x_pi) {
    double calculatedTheta = Math.atan2(y, x) + 0.000003D * Math.cos(x * x_pi);
    return calculatedTheta;
  }

  /**
   * Converts WGS-84 coordinates to GCJ-02, as latitude and longitude.
   * 
   * @param lat lat
   * @param lon long
   */
  public static double[] convertWGSToGCJ(double lat, double lon) {

    double gcjlat = lat;
    double gcjlon = lon;

    // The offset is computed once from the WGS point itself and added, with no further iteration.
    double deltaCoords[] = delta(lat, lon);
    gcjlat += deltaCoords[0];
    gcjlon += deltaCoords[1];

    double result[] = new double[2];
    result[0] = gcjlat;
    result[1] = gcjlon;
    return result;
  }

  /**
   * Converts WGS-84 coordinates to BD-09, as latitude and longitude.
   * 
   * @param lat lat
   * @param lon long
   */
  public static double[] convertWGSToBD(double lat, double lon) {

    // The GCJ array is already latitude first, which is the argument order convertGCJToBD expects.
    double result[] = convertWGSToGCJ(lat, lon);
    double bdresult[] = convertGCJToBD(result[0], result[1]);

    return bdresult;
  }
}
