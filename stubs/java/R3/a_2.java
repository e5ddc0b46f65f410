// Stand-in for the shrunk map point class R3.a_2 the Neshan SDK hands to map clicks: a latitude and
// longitude.
package R3;

public final class a_2 {
    public final double latitude;
    public final double longitude;

    public a_2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
