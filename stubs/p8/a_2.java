// Stand-in for the ads SDK's provider: hands out a value on each get().
package p8;

public interface a_2 {
    Object get();
}
