// Stand-in for firebase-components' Lazy: asks its supplier once, on the first get().
package inject;

public final class Lazy<T> {
    private ValueSupplier supplier;
    private Object value;

    public Lazy(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
