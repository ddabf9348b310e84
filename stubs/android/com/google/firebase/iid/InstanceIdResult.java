// Stand-in for com.google.firebase:firebase-iid (not the real library), written for this project:
// the result of FirebaseInstanceId.getInstanceId(), reduced to the token the app reads.
package com.google.firebase.iid;

public interface InstanceIdResult {
  /** The push token of this install. */
  String getToken();
}
