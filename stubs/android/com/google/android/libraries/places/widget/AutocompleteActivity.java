// Stand-in for com.google.android.libraries.places:places (not the real library), written for
// this project: the autocomplete screen opened by Autocomplete.IntentBuilder. It searches with the
// platform Geocoder instead of the Places service: the user types a query and presses search, picks
// one of the addresses found (in the requested country, if one was set), and the screen finishes
// with RESULT_OK and a Place holding the requested fields. It finishes with RESULT_ERROR and a
// Status when Places is not initialized or the device has no geocoder, and with RESULT_CANCELED on
// back. It must be declared in the app's manifest.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
  /** Result code of a screen that could not search; the data holds a Status. */
  public static final int RESULT_ERROR = 2;

  /** Result extra: the picked Place (read it with Autocomplete.getPlaceFromIntent). */
  public static final String EXTRA_PLACE = "places/selected_place";

  /** Result extra: the Status of a RESULT_ERROR (read it with Autocomplete.getStatusFromIntent). */
  public static final String EXTRA_STATUS = "places/status";

  static final String EXTRA_MODE = "places/mode";

  static final String EXTRA_FIELDS = "places/fields";

  static final String EXTRA_COUNTRY = "places/country";

  private static final int MAX_RESULTS = 10;

  private final List<Address> addresses = new ArrayList<Address>();

  private ArrayAdapter<String> adapter;

  private TextView message;

  private Geocoder geocoder;

  private List<String> fields;

  private String country;

  /** Counts searches, so that only the newest one's answer is shown. */
  private int searchNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!Places.isInitialized()) {
      finishWithError(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first.");
      return;
    }
    if (!Geocoder.isPresent()) {
      finishWithError(CommonStatusCodes.ERROR, "No geocoder is available on this device.");
      return;
    }
    geocoder = new Geocoder(this);
    List<String> requested = getIntent().getStringArrayListExtra(EXTRA_FIELDS);
    fields = requested == null ? new ArrayList<String>() : requested;
    country = getIntent().getStringExtra(EXTRA_COUNTRY);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);

    final EditText query = new EditText(this);
    query.setHint("Search");
    query.setSingleLine(true);
    query.setInputType(InputType.TYPE_CLASS_TEXT);
    query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    query.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            boolean enter =
                event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
              search(view.getText().toString().trim());
              return true;
            }
            return false;
          }
        });
    root.addView(query, matchWidth());

    message = new TextView(this);
    message.setVisibility(View.GONE);
    root.addView(message, matchWidth());

    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    ListView list = new ListView(this);
    list.setAdapter(adapter);
    list.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            finishWithPlace(addresses.get(position));
          }
        });
    root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

    setContentView(root);
  }

  private static LinearLayout.LayoutParams matchWidth() {
    return new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /** Looks the query up off the main thread; the newest search's answer replaces the list. */
  private void search(final String text) {
    if (text.isEmpty()) {
      return;
    }
    final int number = ++searchNumber;
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                List<Address> found = null;
                try {
                  found = geocoder.getFromLocationName(text, MAX_RESULTS);
                } catch (IOException | IllegalArgumentException e) {
                  // Shown below as a failed search.
                }
                final List<Address> answer = found;
                runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        if (number == searchNumber && !isFinishing()) {
                          showResults(answer);
                        }
                      }
                    });
              }
            },
            "places-autocomplete")
        .start();
  }

  private void showResults(List<Address> found) {
    addresses.clear();
    adapter.clear();
    if (found == null) {
      showMessage("Can't load search results.");
      return;
    }
    for (Address address : found) {
      boolean inCountry = country == null || country.equalsIgnoreCase(address.getCountryCode());
      if (inCountry && address.hasLatitude() && address.hasLongitude()) {
        addresses.add(address);
        adapter.add(describe(address));
      }
    }
    adapter.notifyDataSetChanged();
    if (addresses.isEmpty()) {
      showMessage("No results found.");
    } else {
      message.setVisibility(View.GONE);
    }
  }

  private void showMessage(String text) {
    message.setText(text);
    message.setVisibility(View.VISIBLE);
  }

  /** The address lines joined by commas, or the feature name when there are none. */
  private static String describe(Address address) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
      if (text.length() > 0) {
        text.append(", ");
      }
      text.append(address.getAddressLine(i));
    }
    if (text.length() == 0 && address.getFeatureName() != null) {
      text.append(address.getFeatureName());
    }
    return text.toString();
  }

  private void finishWithPlace(Address address) {
    Place.Builder place = Place.builder();
    if (fields.contains(Place.Field.NAME.name())) {
      String name = address.getFeatureName();
      place.setName(name != null ? name : describe(address));
    }
    if (fields.contains(Place.Field.ADDRESS.name())) {
      place.setAddress(describe(address));
    }
    if (fields.contains(Place.Field.LAT_LNG.name())) {
      place.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
    }
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLACE, place.build()));
    finish();
  }

  private void finishWithError(int statusCode, String statusMessage) {
    Status status = new Status(statusCode, statusMessage);
    setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_STATUS, status));
    finish();
  }
}
