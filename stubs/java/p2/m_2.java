// Stand-in for an app-store billing service (not served by any registry): purchase info carrying the product id.
package p2;

public class m_2 {

    private final String productId;

    public m_2(String productId) {
        this.productId = productId;
    }

    /** The purchased product's id. */
    public String a() {
        return productId;
    }
}
