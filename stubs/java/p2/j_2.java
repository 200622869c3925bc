// Stand-in for an app-store billing service (not served by any registry): a product offer with its prices.
package p2;

import java.util.Collections;
import java.util.List;

public class j_2 {

    private final List<Price> prices;

    public j_2(List<Price> prices) {
        this.prices = Collections.unmodifiableList(prices);
    }

    /** The offer's prices, in order. */
    public List<Price> a() {
        return prices;
    }

    public static final class Price {

        private final String formatted;
        private final Double amount;

        public Price(String formatted, Double amount) {
            this.formatted = formatted;
            this.amount = amount;
        }

        /** The formatted price, e.g. "1,99 €". */
        public String a() {
            return formatted;
        }

        /** The price amount. */
        public Double b() {
            return amount;
        }
    }
}
