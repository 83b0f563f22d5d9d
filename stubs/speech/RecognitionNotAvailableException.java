// Stand-in for the speech library: thrown when no speech recognition service is available.
package speech;

public class RecognitionNotAvailableException extends Exception {
}
