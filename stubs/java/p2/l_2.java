// Stand-in for an app-store billing service (not served by any registry): product details listing its offers.
package p2;

import java.util.Collections;
import java.util.List;

public class l_2 {

    private final List<j_2> offers;

    public l_2(List<j_2> offers) {
        this.offers = Collections.unmodifiableList(offers);
    }

    /** The product's offers. */
    public List<j_2> a() {
        return offers;
    }
}
