// Stand-in for firebase-components' Provider: supplies a value on get().
package inject;

public interface ValueSupplier {
    Object get();
}
