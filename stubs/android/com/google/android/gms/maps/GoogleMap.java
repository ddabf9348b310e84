// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project. No tiles are drawn. The map keeps the state the app sets (camera, zoom preferences,
// markers, listeners, my-location layer) and behaves like the real one where the app can tell:
// moveCamera applies the update within the zoom preferences and then reports the camera idle on
// the main thread; the my-location button (shown by SupportMapFragment) calls the app's listener
// and, unless it returns true, centres the camera on the last known device location.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
  /** Called when the camera has stopped moving. */
  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  /** Called when the my-location button is clicked; true consumes the click. */
  public interface OnMyLocationButtonClickListener {
    boolean onMyLocationButtonClick();
  }

  private static final float MIN_ZOOM_LEVEL = 2.0f;

  private static final float MAX_ZOOM_LEVEL = 21.0f;

  private final Context context;

  private final Runnable onMyLocationUiChange;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final UiSettings uiSettings;

  private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

  private CameraPosition cameraPosition =
      CameraPosition.fromLatLngZoom(new LatLng(0.0, 0.0), MIN_ZOOM_LEVEL);

  private float minZoomPreference = MIN_ZOOM_LEVEL;

  private float maxZoomPreference = MAX_ZOOM_LEVEL;

  private boolean myLocationEnabled;

  private OnCameraIdleListener onCameraIdleListener;

  private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

  private final Runnable reportCameraIdle =
      new Runnable() {
        @Override
        public void run() {
          if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
          }
        }
      };

  /** Made by SupportMapFragment, which is told when the my-location button must show or hide. */
  GoogleMap(Context context, Runnable onMyLocationUiChange) {
    this.context = context;
    this.onMyLocationUiChange = onMyLocationUiChange;
    this.uiSettings = new UiSettings(onMyLocationUiChange);
  }

  public float getMinZoomPreference() {
    return minZoomPreference;
  }

  /** A minimum above the current maximum becomes the maximum too. */
  public void setMinZoomPreference(float minZoomPreference) {
    this.minZoomPreference = clampZoom(minZoomPreference, MIN_ZOOM_LEVEL, MAX_ZOOM_LEVEL);
    if (maxZoomPreference < this.minZoomPreference) {
      maxZoomPreference = this.minZoomPreference;
    }
    keepCameraWithinZoomPreferences();
  }

  public float getMaxZoomPreference() {
    return maxZoomPreference;
  }

  /** A maximum below the current minimum becomes the minimum too. */
  public void setMaxZoomPreference(float maxZoomPreference) {
    this.maxZoomPreference = clampZoom(maxZoomPreference, MIN_ZOOM_LEVEL, MAX_ZOOM_LEVEL);
    if (minZoomPreference > this.maxZoomPreference) {
      minZoomPreference = this.maxZoomPreference;
    }
    keepCameraWithinZoomPreferences();
  }

  /** Keeps the marker; markers are not drawn. */
  public void addMarker(MarkerOptions options) {
    if (options == null || options.getPosition() == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    markers.add(options);
  }

  /** Moves the camera at once; the idle listener hears of it on the main thread afterwards. */
  public void moveCamera(CameraUpdate update) {
    if (update == null) {
      throw new NullPointerException("CameraUpdate must not be null.");
    }
    cameraPosition = update.applyTo(minZoomPreference, maxZoomPreference);
    mainHandler.removeCallbacks(reportCameraIdle);
    mainHandler.post(reportCameraIdle);
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    onMyLocationButtonClickListener = listener;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  /** Like the real map, turning the layer on needs a location permission. */
  public void setMyLocationEnabled(boolean enabled) {
    if (enabled && !hasLocationPermission()) {
      throw new SecurityException(
          "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
    }
    myLocationEnabled = enabled;
    onMyLocationUiChange.run();
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  /** Whether SupportMapFragment shows the my-location button. */
  boolean isMyLocationButtonShown() {
    return myLocationEnabled && uiSettings.isMyLocationButtonEnabled();
  }

  /** A click on the my-location button. */
  void clickMyLocationButton() {
    if (onMyLocationButtonClickListener != null
        && onMyLocationButtonClickListener.onMyLocationButtonClick()) {
      return;
    }
    Location location = lastKnownLocation();
    if (location != null) {
      moveCamera(
          new CameraUpdate(
              new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom));
    }
  }

  private void keepCameraWithinZoomPreferences() {
    float zoom = clampZoom(cameraPosition.zoom, minZoomPreference, maxZoomPreference);
    if (zoom != cameraPosition.zoom) {
      cameraPosition = CameraPosition.fromLatLngZoom(cameraPosition.target, zoom);
    }
  }

  private static float clampZoom(float zoom, float min, float max) {
    return Math.max(min, Math.min(max, zoom));
  }

  private boolean hasLocationPermission() {
    return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  private boolean isGranted(String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid())
        == PackageManager.PERMISSION_GRANTED;
  }

  /** The newest fix any enabled provider holds, or null. */
  private Location lastKnownLocation() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (manager == null || !hasLocationPermission()) {
      return null;
    }
    Location newest = null;
    for (String provider : manager.getProviders(true)) {
      try {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null && (newest == null || location.getTime() > newest.getTime())) {
          newest = location;
        }
      } catch (SecurityException | IllegalArgumentException e) {
        // This provider is not open to the app; try the next.
      }
    }
    return newest;
  }
}
