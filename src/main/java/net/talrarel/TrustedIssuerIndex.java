/*
 * Indexes CA certificates by their subject name so the signer of a given certificate can be found
 * among them. The constructor groups the CAs by subject; a(cert) looks up the group matching the
 * certificate's issuer name and returns the first CA whose public key verifies the certificate's
 * signature. It returns null when no name matches or no key verifies. Two indexes are equal when
 * their maps are equal.
 */
package net.talrarel;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;
import net.talrarel.e_2;

public final class TrustedIssuerIndex implements e_2 {

    /**
     * The insertion-ordered map and sets keep lookup order the same as the constructor's argument
     * order, so among several CAs sharing one subject, the earliest one that verifies wins.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuerToCertificates;

    public TrustedIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        issuerToCertificates = new LinkedHashMap<>();
        final int length = caCerts.length;
        int i;
        for (i = 0; i < length; ++i) {
            X509Certificate caCert = caCerts[i];
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Several CAs can share one subject name, for example after a key change, so each name
            // keeps a set, and a certificate passed twice is stored only once.
            Set<X509Certificate> certificates = issuerToCertificates.get(subjectX500Principal);
            if (certificates == null) {
                certificates = new LinkedHashSet<>();
                issuerToCertificates.put(subjectX500Principal, certificates);
            }
            certificates.add(caCert);
        }
    }

    @Override
    public final X509Certificate a(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        boolean verifies;
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> candidates = issuerToCertificates.get(issuerX500Principal);
        if (candidates == null) {
            return null;
        }
        Iterator<X509Certificate> iterator = candidates.iterator();
        X509Certificate caCert;
        // Returns the first candidate whose public key verifies the certificate
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            caCert = iterator.next();
            try {
                cert.verify(caCert.getPublicKey());
                verifies = true;
            } catch (Exception e) {
                verifies = false;
            }
        } while (!verifies);

        return caCert;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof TrustedIssuerIndex && Intrinsics.areEqual(((TrustedIssuerIndex) obj).issuerToCertificates, issuerToCertificates);
    }

    @Override
    public final int hashCode() {
        return issuerToCertificates.hashCode();
    }
}
