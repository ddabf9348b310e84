// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project: the options of a marker added with GoogleMap.addMarker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
  private LatLng position;

  public MarkerOptions() {
  }

  public MarkerOptions position(LatLng position) {
    if (position == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    this.position = position;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }
}
