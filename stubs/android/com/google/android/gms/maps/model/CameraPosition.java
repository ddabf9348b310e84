// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project: where the camera of a GoogleMap points.
package com.google.android.gms.maps.model;

public final class CameraPosition {
  /** The point at the centre of the map. */
  public final LatLng target;

  public final float zoom;

  private CameraPosition(LatLng target, float zoom) {
    if (target == null) {
      throw new NullPointerException("camera target must not be null.");
    }
    this.target = target;
    this.zoom = zoom;
  }

  public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
    return new CameraPosition(target, zoom);
  }
}
