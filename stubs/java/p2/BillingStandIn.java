// Stand-in for an app-store billing service (not served by any registry): reports catalogue prices and always answers unpaid.
package p2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingStandIn {

    /** Error code reported for a purchase: the user cancelled / did not pay. */
    private static final int USER_CANCELED = 1;

    /** The store's catalogue: product id to its product details. */
    private static final Map<String, l_2> CATALOGUE = new HashMap<>();

    static {
        CATALOGUE.put("premium_month", product(
                new j_2.Price("1,99 €", 1.99)));
        // Two offers: the yearly price and an introductory one.
        CATALOGUE.put("premium_year", new l_2(Arrays.asList(
                new j_2(Collections.singletonList(new j_2.Price("9,99 €", 9.99))),
                new j_2(Collections.singletonList(new j_2.Price("4,99 €", 4.99))))));
        CATALOGUE.put("premium_forever", product(
                new j_2.Price("19,99 €", 19.99)));
    }

    private final List<String> productIds;
    private final w_2 listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingStandIn(Context context, List<String> productIds, w_2 listener) {
        this.productIds = productIds;
        this.listener = listener;
    }

    /** Connects to the "store" and reports the requested products' prices on the main looper. */
    public void connect() {
        Map<String, l_2> prices = new LinkedHashMap<>();
        for (String id : productIds) {
            l_2 details = CATALOGUE.get(id);
            if (details != null) {
                prices.put(id, details);
            }
        }
        mainHandler.post(() -> listener.c(prices));
    }

    /** Starts a purchase; the stand-in always answers unpaid (user cancelled). */
    public void purchase(Activity activity, String productId) {
        mainHandler.post(() -> listener.a(null, USER_CANCELED));
    }

    /** Test only: reports a purchase of productId; only a test's own call reports a purchase or restore. */
    public void testPurchase(String productId) {
        listener.b(new m_2(productId));
    }

    /** Test only: reports a restore of productId; only a test's own call reports a purchase or restore. */
    public void testRestore(String productId) {
        listener.d(new m_2(productId));
    }

    private static l_2 product(j_2.Price... prices) {
        return new l_2(Collections.singletonList(new j_2(Arrays.asList(prices))));
    }
}
