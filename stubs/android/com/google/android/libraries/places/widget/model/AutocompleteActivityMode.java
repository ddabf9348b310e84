// Stand-in for com.google.android.libraries.places:places (not the real library), written for
// this project.
package com.google.android.libraries.places.widget.model;

/** How the autocomplete screen is shown; the stand-in shows both modes full screen. */
public enum AutocompleteActivityMode {
  FULLSCREEN,
  OVERLAY
}
