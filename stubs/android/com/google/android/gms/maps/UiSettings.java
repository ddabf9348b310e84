// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project: the map's UI switches the app sets.
package com.google.android.gms.maps;

public final class UiSettings {
  private final Runnable onChange;

  private boolean myLocationButtonEnabled = true;

  UiSettings(Runnable onChange) {
    this.onChange = onChange;
  }

  /** Whether the my-location button shows while the my-location layer is on (default true). */
  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
    onChange.run();
  }
}
