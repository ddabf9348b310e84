// Stand-in for com.google.firebase:firebase-messaging (not the real library), written for this
// project: a received push message, reduced to its data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Bundle bundle;

  private Map<String, String> data;

  /** A message as it arrives in an intent's extras. */
  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
  }

  /** A message whose data payload is the given key/value pairs. */
  public RemoteMessage(Map<String, String> data) {
    this.bundle = new Bundle();
    if (data != null) {
      for (Map.Entry<String, String> entry : data.entrySet()) {
        bundle.putString(entry.getKey(), entry.getValue());
      }
    }
  }

  /**
   * The data payload: every string extra except the transport's own keys ("google.*", "gcm.*",
   * "from", "message_type", "collapse_key"). Never null; read-only.
   */
  public synchronized Map<String, String> getData() {
    if (data == null) {
      Map<String, String> payload = new HashMap<String, String>();
      for (String key : bundle.keySet()) {
        Object value = bundle.get(key);
        if (value instanceof String && !isTransportKey(key)) {
          payload.put(key, (String) value);
        }
      }
      data = Collections.unmodifiableMap(payload);
    }
    return data;
  }

  private static boolean isTransportKey(String key) {
    return key.startsWith("google.")
        || key.startsWith("gcm.")
        || key.equals("from")
        || key.equals("message_type")
        || key.equals("collapse_key");
  }
}
