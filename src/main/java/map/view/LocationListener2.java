/*
 * One-method callback contract that receives an Android Location on change.
 */
package map.view;

import android.location.Location;

public interface LocationListener2 {
    void onLocationChanged(Location location);
}
