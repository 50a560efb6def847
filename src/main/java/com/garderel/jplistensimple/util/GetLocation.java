/*
 * Lazily creates one shared instance that reads the device's last known position from the enabled
 * location providers and returns it as latitude and longitude text. It checks for coarse or fine
 * location permission before asking any provider. The first provider with a stored fix supplies
 * the answer. Missing service, missing permission, no fix or a SecurityException all give the pair
 * "0", "0".
 */
package com.garderel.jplistensimple.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, when location permission is granted.
 */
public class GetLocation {

    private static GetLocation sInstance;
    private final Context mContext;

    private GetLocation(Context context) {
        // Only the application context is kept, so this long-lived singleton never holds on to an
        // Activity passed in by a caller.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; the context argument of
     * every later call is ignored.
     */
    public static synchronized GetLocation getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GetLocation(context);
        }
        return sInstance;
    }

    /** {latitude, longitude} as text; "0" for both when unknown. */
    public String[] getLocation() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Either permission is enough, so coarse-only access still reads a fix.
        boolean granted = mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (lm != null && granted) {
            try {
                // Walks only enabled providers, in the order LocationManager lists them, and
                // returns the first non-null fix whatever its age or accuracy.
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null) {
                        return new String[]{String.valueOf(l.getLatitude()), String.valueOf(l.getLongitude())};
                    }
                }
            } catch (SecurityException ignored) {
                // permission withdrawn meanwhile
            }
        }
        // Reached when there is no service, no permission, no stored fix, or the permission was
        // revoked mid-call.
        return new String[]{"0", "0"};
    }
}
