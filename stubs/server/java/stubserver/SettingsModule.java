// Stands in for the main API's settings calls (app.misc2.MiscApi push config): the push categories a user
// can switch and the push setting the app reports when the switches or the system permission change.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Every user starts with the same push groups ({@link #groups()}); a reported setting ({@code setting:
 * {open, push_list}}) becomes that user's groups, so the next config answers the switches as reported.
 */
public final class SettingsModule implements Module {
    /** Per user id: the push groups (NotificationGroup JSON) and whether the system permission was on. */
    public static final class Push {
        public final Map<String, JsonArray> groups = new HashMap<>();
        public final Map<String, Boolean> systemOpen = new HashMap<>();
    }

    @Override
    public void install(Routes r, StubServer server) {
        r.api("misc/v1/push_config", c -> Json.map("push_list", push(c).groups.computeIfAbsent(c.user().id, k -> groups())));
        r.api("misc/v1/push_setting", c -> {
            JsonObject setting = c.obj("setting");
            if (setting == null || !setting.has("push_list") || !setting.get("push_list").isJsonArray()) {
                throw ApiError.api(400, "setting.push_list is required");
            }
            push(c).groups.put(c.user().id, setting.getAsJsonArray("push_list"));
            push(c).systemOpen.put(c.user().id, setting.has("open") && setting.get("open").getAsBoolean());
            return null;
        });
    }

    static Push push(Call c) {
        return c.state.ext(Push.class, Push::new);
    }

    /** The groups a new user has: chat messages (item 1 decides the session tab's tip) and social news. */
    private static JsonArray groups() {
        JsonArray list = new JsonArray();
        list.add(group("message.chat", "Messages", "Chats and calls", item(1, "Private messages", "New messages from chats"), item(2, "Calls", "Voice and video calls")));
        list.add(group("social", "Social", "What happens around you", item(3, "New followers", ""), item(4, "Profile visitors", "")));
        return list;
    }

    private static JsonObject group(String id, String name, String description, JsonObject... items) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("group_name", name);
        g.addProperty("description", description);
        g.addProperty("importance", 3);
        g.addProperty("open", true);
        JsonArray children = new JsonArray();
        for (JsonElement item : items) {
            children.add(item);
        }
        g.add("items", children);
        return g;
    }

    private static JsonObject item(long id, String name, String description) {
        JsonObject i = new JsonObject();
        i.addProperty("item_id", id);
        i.addProperty("item_name", name);
        i.addProperty("item_desc", description);
        i.addProperty("open", true);
        return i;
    }
}
