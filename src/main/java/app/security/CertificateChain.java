/*
 * Finds the CA certificate that signed a given certificate. The constructor groups CA certificates
 * by subject name into insertion-ordered sets. findIssuer looks up the certificate's issuer name
 * in that map and returns the first candidate whose public key verifies its signature.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChain implements IssuerIndex {

	/**
	 * Keys are subject names, which match the issuer names of the certificates these CAs sign; the
	 * set merges duplicate certificates.
	 */
	public final LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> certsByIssuer;

	public CertificateChain(X509Certificate... caCerts) {
		Intrinsics.checkNotNullParameter(caCerts, "caCerts");
		this.certsByIssuer = new LinkedHashMap<>();
		for (X509Certificate caCert : caCerts) {
			X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
			Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
			LinkedHashSet<X509Certificate> certsForSubject = this.certsByIssuer.get(subjectX500Principal);
			if (certsForSubject == null) {
				certsForSubject = new LinkedHashSet<>();
				this.certsByIssuer.put(subjectX500Principal, certsForSubject);
			}
			((Set) certsForSubject).add(caCert);
		}
	}

	@Override
	public final X509Certificate findIssuer(X509Certificate cert) {
		Intrinsics.checkNotNullParameter(cert, "cert");
		// A name match alone is not enough, because several CAs may share a subject, so each
		// candidate is tried in insertion order.
		Object issuer = this.certsByIssuer.get(cert.getIssuerX500Principal());
		if (((Set) issuer) == null) {
			return null;
		}
		Iterator it = ((Iterable) issuer).iterator();
		while (it.hasNext()) {
			boolean verified;
			Object potentialIssuer = it.next();
			X509Certificate x509Certificate = (X509Certificate) potentialIssuer;
			try {
				// Any exception from verify means the next candidate is tried. If none verifies,
				// the method returns null.
				cert.verify(x509Certificate.getPublicKey());
				verified = true;
			} catch (Exception e) {
				verified = false;
			}
			if (verified) {
				return (X509Certificate) potentialIssuer;
			}
		}
		return null;
	}

	@Override
	public final boolean equals(Object other) {
		return other == this || ((other instanceof CertificateChain) && Intrinsics.areEqual(((CertificateChain) other).certsByIssuer, this.certsByIssuer));
	}

	@Override
	public final int hashCode() {
		return this.certsByIssuer.hashCode();
	}
}
