// Stand-in for the speech library: thrown when no speech recognition service is available.
package n9;

public class i_2 extends Exception {
}
