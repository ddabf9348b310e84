// Stand-in for com.google.firebase:firebase-messaging (not the real library), written for this
// project. There is no push connection: whoever hosts the service (a test, or a tool in this
// project) delivers a message by calling onMessageReceived on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  /**
   * Called for each incoming message. Does nothing here; subclasses override it. Not annotated, so
   * a Kotlin override may take a nullable RemoteMessage.
   */
  public void onMessageReceived(RemoteMessage remoteMessage) {
  }

  /** Nothing binds to this service. */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
