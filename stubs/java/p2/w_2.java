// Stand-in for an app-store billing service (not served by any registry): listener for purchase, restore and price events.
package p2;

import java.util.Map;

public interface w_2 {

    /** A product was purchased. */
    void b(m_2 purchaseInfo);

    /** A purchase failed or was cancelled; purchaseInfo may be null. */
    void a(m_2 purchaseInfo, Integer error);

    /** A purchase was restored. */
    void d(m_2 purchaseInfo);

    /** The requested products' prices, keyed by product id. */
    void c(Map<String, l_2> iapKeyPrices);
}
