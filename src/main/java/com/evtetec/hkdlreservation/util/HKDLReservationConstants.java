/*
 * Shared constants for the reservation module: integer codes named for camera and sign-in
 * launches, a timeout value, entry-point keys, environment names and web paths.
 */
package com.evtetec.hkdlreservation.util;

public interface HKDLReservationConstants {
  public static final int LAUNCH_CAMERA_ACTIVITY = 1;

  public static final int LAUNCH_SIGN_IN_ACTIVITY = 2;

  /**
   * 60 * 1000 = 60000, which is one minute when read as milliseconds.
   */
  public static final int TIMEOUT = 60 * 1000; //DEFAULT CONSTANT

  /**
   * The values mix lowercase and camelCase forms such as parkvisit and queueStatus, so callers
   * should use these constants rather than retype the strings.
   */
  public interface ReservationEntryPt {
    public static final String LANDING = "main";
    public static final String DINING = "dining";
    public static final String STANDBY_PASS = "standbypass";
    public static final String PARK_VISIT = "parkvisit";
    public static final String QUEUE_STATUS = "queueStatus";
    public static final String MANAGE_PVR = "managePvr";
    public static final String VIEW_MENU = "viewMenu";
    public static final String MANAGE_DSP = "manageDsp";
    public static final String MANAGE_DR = "manageDr";
  }

  public interface Environment {
    public static final String PROD = "prod";
    public static final String LATEST = "latest";
    public static final String STAGE = "stage";
  }

  public interface Path {
    public static final String LANDING = "/reservation/landing";
    public static final String DINING = "/reservation/dining/list";
    public static final String STANDBYPASS = "/reservation/disney-standby-pass/list";
    /**
     * Unlike the other paths, this one ends in a URL fragment, #park-visit.
     */
    public static final String PARKVISIT = "/reservation/experience-landing/#park-visit";
  }

}
