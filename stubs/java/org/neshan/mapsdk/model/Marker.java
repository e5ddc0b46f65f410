// Stand-in for the Neshan map SDK's Marker (the SDK is not served); the app reads nothing from it.
package org.neshan.mapsdk.model;

public class Marker {
}
