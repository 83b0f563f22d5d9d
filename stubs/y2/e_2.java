// Stand-in for a library function interface: maps a value to another.
package y2;

public interface e_2 {
    Object apply(Object o);
}
