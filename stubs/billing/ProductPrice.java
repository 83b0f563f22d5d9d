// Stand-in for the billing helper library: a product's price as the store shows it.
package billing;

public class ProductPrice {
    public String price;
}
