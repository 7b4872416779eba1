/*
 * Index of trusted CA certificates that OkHttp uses to find the certificate that signed a given
 * one. The constructor groups the supplied certificates by subject name. findByIssuerAndSignature
 * takes the group whose subject matches a certificate's issuer and returns the first member whose
 * key verifies the signature.
 */
package security.certs;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class CaCertificateStore implements TrustRootIndex {
    /**
     * Maps each subject X500Principal to an insertion-ordered set of certificates, because several
     * CAs may share one subject.
     */
    public final LinkedHashMap certificatesByIssuer;

    public CaCertificateStore(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate caCert = caCerts[i];
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                // The first certificate for a subject creates its set and later ones are appended;
                // an equal certificate passed twice is stored once.
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(caCert);
            i++;
        }
        this.certificatesByIssuer = linkedHashMap;
    }

    // Returns the first CA certificate whose public key verifies the given certificate
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X509Certificate verified;
        // A name match only narrows the candidates; an issuer with no known subject returns null
        // without any signature check.
        Iterable<X509Certificate> iterable = (Iterable) this.certificatesByIssuer.get(cert.getIssuerX500Principal());
        if (iterable == null) {
            return null;
        }
        for (X509Certificate candidate : iterable) {
            try {
                cert.verify(candidate.getPublicKey());
                verified = candidate;
            } catch (Exception unused) {
                // Any exception from verify, such as a bad signature or an unsupported key, counts
                // as a non-match, and the loop tries the next candidate.
                verified = null;
            }
            if (verified != null) {
                return verified;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CaCertificateStore) && Intrinsics.areEqual(((CaCertificateStore) obj).certificatesByIssuer, this.certificatesByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
