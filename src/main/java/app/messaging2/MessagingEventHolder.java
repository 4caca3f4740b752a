/*
 * Holds one Firebase Messaging client event in a final field that is set at construction.
 */
package app.messaging2;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEventHolder {
   public final MessagingClientEvent event;

   public MessagingEventHolder(MessagingClientEvent event) {
      this.event = event;
   }
}
