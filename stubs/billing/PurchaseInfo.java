// Stand-in for the billing helper library: the product a purchase or a product detail is about.
package billing;

public class PurchaseInfo {
    public final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
