/*
 * Acts as a LiveData observer whose behaviour is picked by kind: kind 0 wraps another observer for
 * SingleEventLiveData and forwards a change only while that live data's pending flag is set, and
 * any other kind reacts to a Boolean for a KycVerificationFragment. target and argument are
 * untyped and are cast per kind, so the constructor caller must pass the matching pair.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsHelper;
import app.util.FormatUtils;
import kotlin.collections.MapsKt;

import com.fantasy.sg11.R;
import com.tornera.fantasy.DocumentStatus;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.KycDocType;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;

import kotlin.Pair;

import java.util.Objects;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ObserverHandler implements Observer {
  public final int kind;
  public final Object target;
  public final Object argument;

  @Override
  public final void onChanged(final Object value) {
    switch (kind) {
      case 0: {
        final SingleEventLiveData liveData = (SingleEventLiveData) target;
        final Observer observer = (Observer) argument;
        // Deliver only the first change after a value was set or posted
        if (liveData.pending.compareAndSet(true, false)) {
          observer.onChanged(value);
          break;
        }
        break;
      }
      default:
        final KycVerificationFragment fragment = (KycVerificationFragment) target;
        final ObjectRef bundleRef = (ObjectRef) argument;
        final Boolean it = (Boolean) value;
        // A false value does nothing; true logs a contact-us event and opens the complaint screen.
        if (it.booleanValue()) {
          final DocumentStatus verified = DocumentStatus.VERIFIED;
          // The logged document type is the first one not verified, checked in the order Aadhaar,
          // PAN, then bank; bank is used when both Aadhaar and PAN are verified.
          if (!Objects.equals(fragment.getViewModel3().aadhaarStatus.getValue(), verified.getLabel())) {
            final Context context = fragment.requireContext();
            final Event event = Event.CONTACT_US;
            final String label = event.getLabel();
            final EventProperty property = EventProperty.TYPE;
            final String label2 = property.getLabel();
            final KycDocType docType = KycDocType.AADHAR;
            AnalyticsHelper.trackEvent(context, label, MapsKt.mapOf(new Pair<>(label2, docType.getLabel())));
          }
          else if (!Objects.equals(fragment.getViewModel3().panStatus.getValue(), verified.getLabel())) {
            final Context context2 = fragment.requireContext();
            final Event event2 = Event.CONTACT_US;
            final String label3 = event2.getLabel();
            final EventProperty property2 = EventProperty.TYPE;
            final String label4 = property2.getLabel();
            final KycDocType kycDocType = KycDocType.PAN;
            AnalyticsHelper.trackEvent(context2, label3, MapsKt.mapOf(new Pair<>(label4, kycDocType.getLabel())));
          }
          else {
            final Context context3 = fragment.requireContext();
            final Event event3 = Event.CONTACT_US;
            final String label5 = event3.getLabel();
            final EventProperty property3 = EventProperty.TYPE;
            final String label6 = property3.getLabel();
            final KycDocType kycDocType2 = KycDocType.BANK;
            AnalyticsHelper.trackEvent(context3, label5, MapsKt.mapOf(new Pair<>(label6, kycDocType2.getLabel())));
          }
          // The bundle is written into the shared reference before navigating, so whoever holds
          // that reference sees the same arguments passed to addComplaintFrag.
          bundleRef.element = FormatUtils.toBundle(new Pair<>("complaintType", "KYC Verifications"));
          AnalyticsHelper.getNavController(fragment).navigate(R.id.addComplaintFrag, (Bundle) bundleRef.element);
          break;
        }
        break;
    }
  }

  /**
   * Argument order differs from field order: target, argument, then kind.
   */
  public ObserverHandler(final Object target, final Object argument, final int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }
}
