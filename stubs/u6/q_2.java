// Stand-in for firebase-components' Lazy: asks its supplier once, on the first get().
package u6;

import inject.ValueSupplier;

public final class q_2<T> {
    private ValueSupplier supplier;
    private Object value;

    public q_2(ValueSupplier supplier) {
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
