// Stand-in for com.google.android.libraries.places:places (not the real library), written for
// this project: builds the intent that opens the autocomplete screen
// (AutocompleteActivity) and reads its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
  private Autocomplete() {
  }

  /** The place in an AutocompleteActivity.RESULT_OK result, or null if there is none. */
  public static Place getPlaceFromIntent(Intent intent) {
    intent.setExtrasClassLoader(Place.class.getClassLoader());
    return intent.getParcelableExtra(AutocompleteActivity.EXTRA_PLACE);
  }

  /** The status in an AutocompleteActivity.RESULT_ERROR result, or null if there is none. */
  public static Status getStatusFromIntent(Intent intent) {
    intent.setExtrasClassLoader(Status.class.getClassLoader());
    return intent.getParcelableExtra(AutocompleteActivity.EXTRA_STATUS);
  }

  public static class IntentBuilder {
    private final AutocompleteActivityMode mode;

    private final List<Place.Field> fields;

    private String country;

    public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
      if (mode == null || fields == null) {
        throw new NullPointerException("mode and fields must not be null.");
      }
      this.mode = mode;
      this.fields = new ArrayList<Place.Field>(fields);
    }

    /** Restricts results to one country, given as a two-letter ISO 3166-1 code. */
    public IntentBuilder setCountry(String country) {
      this.country = country;
      return this;
    }

    public Intent build(Context context) {
      ArrayList<String> fieldNames = new ArrayList<String>();
      for (Place.Field field : fields) {
        fieldNames.add(field.name());
      }
      return new Intent(context, AutocompleteActivity.class)
          .putExtra(AutocompleteActivity.EXTRA_MODE, mode.name())
          .putStringArrayListExtra(AutocompleteActivity.EXTRA_FIELDS, fieldNames)
          .putExtra(AutocompleteActivity.EXTRA_COUNTRY, country);
    }
  }
}
