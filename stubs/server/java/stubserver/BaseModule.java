// Stands in for the main API's shared endpoints the base part's helpers call: the exchange rates that recharge
// prices are shown in.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BaseModule implements Module {
    /** Dollar rates by currency pair; a test (or an operator) changes them and later answers follow. */
    static final class Rates {
        final Map<String, Double> bid = new LinkedHashMap<>(Map.of("USDIDR", 15500.0, "USDBRL", 5.0));
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("home/v1/exchange_rate_list", c -> {
            List<Object> list = new ArrayList<>();
            c.state.ext(Rates.class, Rates::new).bid.forEach((pair, rate) -> list.add(Json.map("ccyPair", pair, "bidRate", rate)));
            return list;
        });
    }
}
