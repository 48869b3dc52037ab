// Stands in for the main API's settings calls (app.misc2.MiscApi push config): the push categories a user
// can switch and the push setting the app reports when the switches or the system permission change; and the
// dress-up calls (userapi.UserApi outfit_list/outfit_activate/outfit_deactivate): the outfits a user owns and
// which of each kind is worn; and real-person verification (certify_info/certify_start/certify_finish).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** Per user id: the owned outfits by id, each {id, type, kind, name, is_activate}. */
    public static final class Outfits {
        public final Map<String, Map<String, Map<String, Object>>> owned = new HashMap<>();
    }

    /** Per user id: the last verification (CertificationInfo JSON) and the profile photo it saw. */
    public static final class Certifications {
        public final Map<String, Map<String, Object>> last = new HashMap<>();
        public final Map<String, Object> photos = new HashMap<>();
        public int orders;
    }

    /** The kinds the app asks for, with the OutfitInfo type each has. */
    private static final String[] KINDS = {"PropTypeAvatarFrame", "PropTypeRide", "PropTypeChatBubbles"};

    @Override
    public void install(Routes r, StubServer server) {
        r.api("member/v1/outfit_list", c -> {
            String kind = c.str("type", "");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : outfits(c).values()) {
                if (o.get("kind").equals(kind)) list.add(o);
            }
            return Json.map("list", list);
        });
        r.api("member/v1/outfit_activate", c -> {
            Map<String, Object> outfit = outfit(c);
            // One outfit of a kind is worn at a time.
            for (Map<String, Object> o : outfits(c).values()) {
                if (o.get("kind").equals(outfit.get("kind"))) o.put("is_activate", false);
            }
            outfit.put("is_activate", true);
            return null;
        });
        r.api("member/v1/outfit_deactivate", c -> {
            outfit(c).put("is_activate", false);
            return null;
        });
        // A failed verification whose capture passed is verified again once the user has changed the profile photo
        // since: the server submits the new photo in place of the old one.
        r.api("member/v1/certify_info", c -> {
            Map<String, Object> cert = certifications(c).last.get(c.user().id);
            if (cert != null && Boolean.TRUE.equals(cert.get("alive")) && !Boolean.TRUE.equals(cert.get("passed"))
                    && !java.util.Objects.equals(c.user().profile.get("avatar"), certifications(c).photos.get(c.user().id))
                    && c.user().profile.get("avatar") instanceof Map<?, ?> photo) {
                return verify(c, c.user(), cert, String.valueOf(photo.get("url")));
            }
            return cert == null ? Json.map() : cert;
        });
        r.api("member/v1/certify_start", c -> {
            if (c.str("avatar", "").isEmpty()) throw ApiError.api(400, "a profile photo is required");
            Certifications all = certifications(c);
            int n = ++all.orders;
            Map<String, Object> cert = Json.map("orderid", "order-" + n, "certify_id", "certify-" + n, "avatar", true,
                    "alive", false, "result", false, "passed", false, "alive_img", "", "reason", "");
            all.last.put(c.user().id, cert);
            return cert;
        });
        // The capture (the identity SDK) has passed when the app finishes; the server then compares the selfie
        // with the profile photo: the verification passes when the submitted photo is the profile's.
        r.api("member/v1/certify_finish", c -> {
            State.User user = c.user();
            Map<String, Object> cert = certifications(c).last.get(user.id);
            if (cert == null || !cert.get("orderid").equals(c.str("orderid", "")) || !cert.get("certify_id").equals(c.str("certify_id", ""))) {
                throw ApiError.api(404, "no such verification");
            }
            return verify(c, user, cert, c.str("avatar", ""));
        });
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

    /** The verification's outcome for the submitted photo [avatar], kept with the profile photo it saw. */
    private static Map<String, Object> verify(Call c, State.User user, Map<String, Object> cert, String avatar) {
        Object photo = user.profile.get("avatar");
        boolean passed = !avatar.isEmpty() && photo instanceof Map<?, ?> p && avatar.equals(p.get("url"));
        cert.put("alive", true);
        cert.put("result", passed);
        cert.put("passed", passed);
        cert.put("alive_img", avatar);
        cert.put("reason", passed ? "" : "The selfie does not match your profile photo");
        @SuppressWarnings("unchecked")
        Map<String, Object> labels = (Map<String, Object>) user.profile.computeIfAbsent("labels", k -> new LinkedHashMap<String, Object>());
        labels.put("realface", passed);
        labels.put("certify_original_avatar", avatar);
        certifications(c).photos.put(user.id, user.profile.get("avatar"));
        return cert;
    }

    /** A user owns two outfits of each kind from the start, none worn. */
    static Map<String, Map<String, Object>> outfits(Call c) {
        return c.state.ext(Outfits.class, Outfits::new).owned.computeIfAbsent(c.user().id, k -> {
            Map<String, Map<String, Object>> owned = new LinkedHashMap<>();
            for (int t = 0; t < KINDS.length; t++) {
                for (int n = 1; n <= 2; n++) {
                    String id = KINDS[t] + "_" + n;
                    Map<String, Object> o = Json.map("id", id, "type", t + 1, "kind", KINDS[t],
                            "name", KINDS[t].substring(8) + " " + n, "icon", "", "is_activate", false,
                            "animation", Json.map("url", "", "extra", "img"));
                    owned.put(id, o);
                }
            }
            return owned;
        });
    }

    static Certifications certifications(Call c) {
        return c.state.ext(Certifications.class, Certifications::new);
    }

    private static Map<String, Object> outfit(Call c) {
        Map<String, Object> outfit = outfits(c).get(c.str("id", ""));
        if (outfit == null) throw ApiError.api(404, "no such outfit");
        return outfit;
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
