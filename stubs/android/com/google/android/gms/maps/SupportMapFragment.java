// Stand-in for com.google.android.gms:play-services-maps (not the real library), written for this
// project: a support-library fragment that shows a plain grey area in place of map tiles, plus the
// my-location button while the map's my-location layer and button are on, and hands out its one
// GoogleMap through getMapAsync.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final List<OnMapReadyCallback> waitingCallbacks = new ArrayList<OnMapReadyCallback>();

  private GoogleMap map;

  private ImageButton myLocationButton;

  public SupportMapFragment() {
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = inflater.getContext();
    if (map == null) {
      map =
          new GoogleMap(
              context.getApplicationContext(),
              new Runnable() {
                @Override
                public void run() {
                  showOrHideMyLocationButton();
                }
              });
    }
    FrameLayout root = new FrameLayout(context);
    // This stub fills the view with a flat background colour and draws no map tiles, unlike Google
    // Maps' SupportMapFragment, which renders the map itself.
    root.setBackgroundColor(0xFFE5E3DF);

    myLocationButton = new ImageButton(context);
    myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
    myLocationButton.setContentDescription("My Location");
    myLocationButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            map.clickMyLocationButton();
          }
        });
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP | Gravity.RIGHT);
    int margin = Math.round(12 * context.getResources().getDisplayMetrics().density);
    params.setMargins(margin, margin, margin, margin);
    root.addView(myLocationButton, params);
    showOrHideMyLocationButton();
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    for (OnMapReadyCallback callback : waitingCallbacks) {
      deliver(callback);
    }
    waitingCallbacks.clear();
  }

  @Override
  public void onDestroyView() {
    myLocationButton = null;
    super.onDestroyView();
  }

  /**
   * Hands the map to callback on the main thread, once the fragment's view exists. Must be called
   * on the main thread.
   */
  public void getMapAsync(OnMapReadyCallback callback) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("getMapAsync() must be called on the main thread");
    }
    if (callback == null) {
      throw new NullPointerException("callback must not be null.");
    }
    if (map != null && getView() != null) {
      deliver(callback);
    } else {
      waitingCallbacks.add(callback);
    }
  }

  private void deliver(final OnMapReadyCallback callback) {
    mainHandler.post(
        new Runnable() {
          @Override
          public void run() {
            callback.onMapReady(map);
          }
        });
  }

  private void showOrHideMyLocationButton() {
    if (myLocationButton != null) {
      myLocationButton.setVisibility(map.isMyLocationButtonShown() ? View.VISIBLE : View.GONE);
    }
  }
}
