// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  /** Centres the camera on latLng at the given zoom level. */
  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    if (latLng == null) {
      throw new NullPointerException("latLng must not be null");
    }
    return new CameraUpdate(latLng, zoom);
  }
}
