// Stand-in for kotlin's Function1.
package z8;

public interface l_2 {
    Object invoke(Object p);
}
