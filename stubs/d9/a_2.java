// Stand-in for kotlin's IntProgression: first, last and step.
package d9;

public class a_2 {
    public final int m;
    public final int n;
    public final int o;

    public a_2(int first, int last, int step) {
        m = first;
        n = last;
        o = step;
    }
}
