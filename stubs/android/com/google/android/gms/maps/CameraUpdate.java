// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project: a camera move, made by CameraUpdateFactory and applied by
// GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
  private final LatLng target;

  private final float zoom;

  CameraUpdate(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  /** The camera after this move, with the zoom kept within [minZoom, maxZoom]. */
  CameraPosition applyTo(float minZoom, float maxZoom) {
    return CameraPosition.fromLatLngZoom(target, Math.max(minZoom, Math.min(maxZoom, zoom)));
  }
}
