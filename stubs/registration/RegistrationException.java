// Stand-in for Firebase Installations' exception (com.google.firebase:firebase-installations).
package registration;

/**
 * The installation id could not be registered or refreshed.
 */
public final class RegistrationException extends Exception {
    public RegistrationException() {
        super("The installation id could not be registered");
    }
}
