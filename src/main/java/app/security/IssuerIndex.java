/*
 * A one-method interface, so a lambda can implement it.
 */
package app.security;

import java.security.cert.X509Certificate;

/**
 * Finds the CA certificate that issued a certificate.
 */
public interface IssuerIndex {
    X509Certificate findIssuer(X509Certificate cert);
}
