// Stands in for the main API's wallet endpoints and the pay server's order creation: recharge products, balances,
// gift lists, the bag, sending gifts and room treasure boxes. Purchases never complete here (PayModule never
// verifies), so coins change only by gifts sent and received and by what a test puts into the state.
package stubserver;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Gift sending answers code 1001 for a balance too small and 222 for a gift or bag item that is gone. */
public final class WalletModule implements Module {
    public static final int INSUFFICIENT_BALANCE = 1001;
    public static final int GIFT_GONE = 222;

    /** A recharge product (RechargeInfo.Product). */
    public record Product(String id, String googlePid, long coins, long bonus, String price, boolean firstCharge,
                          String associateId) {
    }

    /** A gift of a tab (GiftInfo): its price in coins per piece. */
    public record Gift(String id, String name, long price, String tab) {
    }

    /** One user's coins (balance) and points (score, what received gifts add). */
    public static final class Wallet {
        public long coins;
        public long points;
        /** Bag item id -> pieces left, of the gift the item gives. */
        public final Map<String, Long> bag = new LinkedHashMap<>();
        public final Map<String, String> bagGift = new LinkedHashMap<>();
    }

    /** A room's treasure box: coins sent as gifts in the room fill it; the biggest sender wears the crown. */
    public static final class Box {
        public long value;
        public final Map<String, Long> bySender = new LinkedHashMap<>();
    }

    /** The wallet part's state; tests reach it through {@code server.state().ext(WalletModule.Data.class, WalletModule.Data::new)}. */
    public static final class Data {
        public final List<Product> products = new ArrayList<>(List.of(
                new Product("p_first", "coins_first", 600, 600, "0.99", true, "p_600"),
                new Product("p_600", "coins_600", 600, 0, "0.99", false, ""),
                new Product("p_3000", "coins_3000", 3000, 300, "4.99", false, ""),
                new Product("p_6000", "coins_6000", 6000, 900, "9.99", false, "")));
        public final List<Gift> gifts = new ArrayList<>(List.of(
                new Gift("g_rose", "Rose", 10, "Hot"), new Gift("g_heart", "Heart", 99, "Hot"),
                new Gift("g_kiss", "Kiss", 20, "Hot"), new Gift("g_cake", "Cake", 66, "Hot"),
                new Gift("g_bear", "Teddy bear", 199, "Hot"), new Gift("g_ring", "Ring", 520, "Hot"),
                new Gift("g_crown", "Crown", 999, "Hot"), new Gift("g_fireworks", "Fireworks", 1314, "Hot"),
                new Gift("g_lollipop", "Lollipop", 1, "Hot"), new Gift("g_balloon", "Balloon", 5, "Hot"),
                new Gift("g_car", "Sports car", 5200, "Luxury")));
        public final Map<String, Wallet> wallets = new LinkedHashMap<>();
        /** Orders of the pay server: id -> status (created, cancelled). */
        public final Map<String, String> orders = new LinkedHashMap<>();
        /** Users who completed a recharge; none can here. */
        public final Set<String> recharged = new LinkedHashSet<>();
        public final Map<String, Box> boxes = new LinkedHashMap<>();
        public long boxTarget = 10000;
        /** The route the recharge offers' free button opens (router_url): the H5 task page, where free coins are earned. */
        public volatile String freeRoute = "/task";
        private long nextId = 1;

        public synchronized Wallet wallet(String uid) {
            return wallets.computeIfAbsent(uid, k -> new Wallet());
        }
    }

    static Data data(Call c) {
        return c.state.ext(Data.class, Data::new);
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("bzpay/v2/product/list", c -> {
            Data d = data(c);
            boolean first = !d.recharged.contains(c.uid);
            List<Object> list = new ArrayList<>();
            Object firstProduct = null;
            for (Product p : d.products) {
                Map<String, Object> json = product(p);
                list.add(json);
                if (p.firstCharge() && first && firstProduct == null) {
                    firstProduct = json;
                }
            }
            return Json.map("list", list, "router_url", d.freeRoute, "first", firstProduct, "is_show_retention_pop", true);
        });
        r.api("bzpay/v1/order_cancel", c -> {
            Data d = data(c);
            String id = c.str("order_id", "");
            if (!d.orders.containsKey(id)) {
                throw ApiError.api(404, "no order " + id);
            }
            d.orders.put(id, "cancelled");
            return null;
        });
        r.sdk("bzpay/v1/order/create", c -> {
            if (c.uid == null) {
                throw ApiError.sdk(401, "unauthenticated", 16, "not signed in");
            }
            Data d = data(c);
            if (d.products.stream().noneMatch(p -> p.id().equals(c.str("goods_id")))) {
                throw ApiError.sdk(400, "invalid_argument", 3, "no product " + c.str("goods_id"));
            }
            String id = "o" + (d.nextId++);
            d.orders.put(id, "created");
            return Json.map("order_id", id, "pay_type", c.str("pay_type", "google_pay"));
        });
        r.api("member/v1/account_balance", c -> balances(data(c).wallet(c.uid)));
        r.api("gift/v1/gift_list", c -> {
            Map<String, List<Object>> tabs = new LinkedHashMap<>();
            for (Gift g : data(c).gifts) {
                tabs.computeIfAbsent(g.tab(), k -> new ArrayList<>()).add(gift(g, 1));
            }
            List<Object> groups = new ArrayList<>();
            tabs.forEach((tab, gifts) -> groups.add(Json.map("tabId", tab, "tabName", tab, "giftItems", gifts)));
            return groups;
        });
        r.api("gift/v1/bag_list", c -> {
            Data d = data(c);
            Wallet w = d.wallet(c.uid);
            List<Object> list = new ArrayList<>();
            w.bag.forEach((item, left) -> {
                if (left > 0) {
                    Map<String, Object> json = gift(find(d, w.bagGift.get(item)), 1);
                    json.put("item_id", item);
                    json.put("item_num", String.valueOf(left));
                    list.add(json);
                }
            });
            return Json.map("list", list);
        });
        r.api("gift/v1/send_gift", WalletModule::send);
        r.api("activity/v1/treasure_box_overview", c -> box(c, c.str("room_id", "")));
    }

    /** A room's box as it stands: the entry's overview, which the box's page (BrowserModule, at jump_url) shows too. */
    static Map<String, Object> box(Call c, String roomId) {
        Data d = data(c);
        Box box = d.boxes.get(roomId);
        boolean valid = box != null || RoomModule.rooms(c).byId.containsKey(roomId);
        long value = box == null ? 0 : box.value;
        String top = box == null ? "" : box.bySender.entrySet().stream().max(Map.Entry.comparingByValue())
                .map(Map.Entry::getKey).orElse("");
        return Json.map("valid", valid ? 1 : 0, "can_open", value >= d.boxTarget,
                "current_value", String.valueOf(Math.min(value, d.boxTarget)), "finish_value", String.valueOf(d.boxTarget),
                "grade", (int) Math.min(5, 1 + value * 5 / Math.max(1, d.boxTarget)),
                "jump_url", c.server.url() + c.lang() + "/treasure-box?room_id=" + roomId, "request_cycle", 30, "render_userid", top);
    }

    /** Takes price × pieces × receivers from the sender (or pieces from a bag item) and adds it to each receiver's points. */
    static Object send(Call c) {
        Data d = data(c);
        Gift g = find(d, c.str("gift_id", ""));
        long pieces = Math.max(1, c.num("num", 1));
        List<String> to = new ArrayList<>();
        for (JsonElement e : c.arr("to_uids")) {
            if (c.state.live(e.getAsString()) == null) {
                throw ApiError.api(404, "no user " + e.getAsString());
            }
            to.add(e.getAsString());
        }
        if (g == null || to.isEmpty()) {
            throw ApiError.api(GIFT_GONE, "the gift is no longer available");
        }
        Wallet sender = d.wallet(c.uid);
        String item = c.str("item_id");
        long value = g.price() * pieces * to.size();
        if (item != null) {
            long left = sender.bag.getOrDefault(item, 0L);
            if (left < pieces * to.size() || !g.id().equals(sender.bagGift.get(item))) {
                throw ApiError.api(GIFT_GONE, "not enough of this bag item");
            }
            sender.bag.put(item, left - pieces * to.size());
        } else {
            if (sender.coins < value) {
                throw ApiError.api(INSUFFICIENT_BALANCE, "insufficient balance");
            }
            sender.coins -= value;
        }
        for (String uid : to) {
            d.wallet(uid).points += g.price() * pieces;
        }
        String roomId = c.str("room_id");
        if (roomId != null && !roomId.isEmpty()) {
            Box box = d.boxes.computeIfAbsent(roomId, k -> new Box());
            box.value += value;
            box.bySender.merge(c.uid, value, Long::sum);
            RoomPlayModule.giftSent(c, roomId);
        }
        Map<String, Object> json = gift(g, pieces);
        json.put("fromMember", ProfileModule.userInfo(c, c.user()));
        List<Object> receivers = new ArrayList<>();
        to.forEach(uid -> receivers.add(ProfileModule.userInfo(c, c.state.live(uid))));
        json.put("toMembers", receivers);
        if (item != null) {
            json.put("item_id", item);
            json.put("item_num", String.valueOf(sender.bag.get(item)));
        }
        if ("clan".equals(c.str("scene", ""))) {
            FamilyModule.giftSent(c, json, to);
        }
        if (Set.of("1v1", "call").contains(c.str("scene", ""))) {
            ChatModule.giftSent(c, json, to);
        }
        if ("group".equals(c.str("scene", ""))) {
            RoomModule.giftSent(c, json, to, g.price() * pieces);
        }
        return json;
    }

    private static Gift find(Data d, String id) {
        return d.gifts.stream().filter(g -> g.id().equals(id)).findFirst().orElse(null);
    }

    static Map<String, Object> balances(Wallet w) {
        return Json.map("coin", Json.map("balance", String.valueOf(w.coins)), "score", Json.map("balance", String.valueOf(w.points)));
    }

    private static Map<String, Object> product(Product p) {
        return Json.map("product_id", p.id(), "associate_product_id", p.associateId(), "currency", "USD",
                "display_price", p.price(), "coin", String.valueOf(p.coins()), "reward_coin", String.valueOf(p.bonus()),
                "first_recharge_reward", p.firstCharge(), "product_category", 1,
                "pay_channels", List.of(Json.map("channel", 2, "inapp_pid", p.googlePid())));
    }

    private static Map<String, Object> gift(Gift g, long pieces) {
        return Json.map("id", g.id(), "name", g.name(), "icon", "", "coin", g.price(), "amount", pieces,
                "amounts", List.of(1, 10, 99), "item_type", 0);
    }
}
