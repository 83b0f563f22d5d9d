// Stand-in for the ads SDK's factory: a provider that builds a new value on each get().
package d3;

public interface b_2 extends p8.a_2 {
}
