// Stand-in for the speech library's speech callback: a start, b error, c done.
package n9;

public interface k_2 {
    void a();

    void b();

    void c();
}
