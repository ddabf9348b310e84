// Stand-in for androidx/android.viewbinding:viewbinding (not the real library), written for this
// project: the data-binding runtime 9.5.0 declares ViewDataBinding as implementing this interface,
// and the artifact that holds it is not served here.
package android.viewbinding;

import android.view.View;

/** A generated binding: gives the root view of the layout it was inflated from. */
public interface ViewBinding {
  View getRoot();
}
