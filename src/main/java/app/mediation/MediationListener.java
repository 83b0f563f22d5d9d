/*
 * A marker interface; it declares no callbacks at all.
 */
package app.mediation;

public interface MediationListener {
}
