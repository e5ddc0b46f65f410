// Stand-in for the Neshan SDK's LatLng (the SDK is not served), the point it hands to map clicks: a
// latitude and longitude.
package org.neshan.common.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
