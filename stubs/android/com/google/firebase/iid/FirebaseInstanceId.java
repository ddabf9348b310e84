// Stand-in for com.google.firebase:firebase-iid (not the real library), written for this project.
// There is no push server here: the token is a random value made once per install and kept in the
// app's SharedPreferences, so it stays the same until the app's data is cleared. The Task is the
// real one from play-services-tasks.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {
  private static final String PREFERENCES = "com.google.android.gms.appid";

  private static final String KEY_TOKEN = "token";

  private static final Object LOCK = new Object();

  private final FirebaseApp app;

  private FirebaseInstanceId(FirebaseApp app) {
    this.app = app;
  }

  /** The instance id of the default app; fails when FirebaseApp.initializeApp has not run. */
  public static FirebaseInstanceId getInstance() {
    return new FirebaseInstanceId(FirebaseApp.getInstance());
  }

  /** A task already completed with this install's token. */
  public Task<InstanceIdResult> getInstanceId() {
    final String token = getOrCreateToken();
    return Tasks.<InstanceIdResult>forResult(
        new InstanceIdResult() {
          @Override
          public String getToken() {
            return token;
          }
        });
  }

  private String getOrCreateToken() {
    SharedPreferences preferences =
        app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    synchronized (LOCK) {
      String token = preferences.getString(KEY_TOKEN, null);
      if (token == null) {
        // An instance id part and a secret part, as in "<id>:<secret>".
        token = randomString(16) + ":" + randomString(96);
        preferences.edit().putString(KEY_TOKEN, token).commit();
      }
      return token;
    }
  }

  private static String randomString(int byteCount) {
    byte[] bytes = new byte[byteCount];
    new SecureRandom().nextBytes(bytes);
    return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
