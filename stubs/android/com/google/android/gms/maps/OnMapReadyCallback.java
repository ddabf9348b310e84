// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
