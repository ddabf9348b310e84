// Stand-in for com.google.android.libraries.places:places (not the real library), written for
// this project. It only records that the app set up Places with an API key; the
// autocomplete stand-in refuses to run before that, as the real one does.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
  private static volatile String apiKey;

  private Places() {
  }

  public static void initialize(Context context, String apiKey) {
    if (context == null) {
      throw new NullPointerException("Application context must not be null.");
    }
    if (apiKey == null || apiKey.isEmpty()) {
      throw new IllegalArgumentException("API Key must not be null or empty.");
    }
    Places.apiKey = apiKey;
  }

  public static boolean isInitialized() {
    return apiKey != null;
  }
}
