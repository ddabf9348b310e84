// Stand-in for com.google.firebase:firebase-common (not the real library), written for this
// project. It keeps only what the app and the other Firebase stand-ins call: the default app,
// created by initializeApp(Context), and its application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
  private static final Object LOCK = new Object();

  private static FirebaseApp defaultApp;

  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  /**
   * Creates the default app for this process, or returns the one already made for the same
   * application. In a real process there is one Application, so one default app; a test runner
   * that makes a new Application per test gets a new default app bound to it.
   */
  public static FirebaseApp initializeApp(Context context) {
    if (context == null) {
      throw new NullPointerException("context is null");
    }
    Context app = context.getApplicationContext();
    if (app == null) {
      app = context;
    }
    synchronized (LOCK) {
      if (defaultApp == null || defaultApp.applicationContext != app) {
        defaultApp = new FirebaseApp(app);
      }
      return defaultApp;
    }
  }

  /** The default app; fails like the real one when initializeApp has not run. */
  public static FirebaseApp getInstance() {
    synchronized (LOCK) {
      if (defaultApp == null) {
        throw new IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Call"
                + " FirebaseApp.initializeApp(Context) first.");
      }
      return defaultApp;
    }
  }

  public Context getApplicationContext() {
    return applicationContext;
  }
}
