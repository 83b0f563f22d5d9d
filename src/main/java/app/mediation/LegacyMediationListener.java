/*
 * Deprecated marker type that adds no members to MediationListener.
 */
package app.mediation;

@Deprecated
public interface LegacyMediationListener extends MediationListener {
}
