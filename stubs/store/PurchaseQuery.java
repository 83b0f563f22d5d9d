// Stand-in for the app store's billing client: which kind of products ("subs", "inapp") a purchase query asks for.
package store;

public class PurchaseQuery {
    public final String productType;

    PurchaseQuery(String productType) {
        this.productType = productType;
    }

    public static class Builder {
        public String productType;

        public PurchaseQuery build() {
            return new PurchaseQuery(productType);
        }
    }
}
