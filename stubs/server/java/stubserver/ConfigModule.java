// Stands in for the main API's config and misc endpoints: app config, version tips, language
// packs, push registration, Adjust token, translation and statistics events.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All of these answer without a token too (the app calls them before sign-in). */
final class ConfigModule implements Module {
    @Override
    public void install(Routes r, StubServer server) {
        r.open("home/v1/config", c -> {
            Map<String, Object> list = new LinkedHashMap<>();
            c.state.config.forEach((k, v) -> list.put(k, Json.map("name", v)));
            return Json.map("checksum", md5(Json.GSON.toJson(list)), "list", list, "screenshot_on_call", false,
                    "user_profile", Json.map("profession", List.of("Student", "Engineer", "Designer", "Teacher", "Other"),
                            "education", List.of("High school", "Bachelor", "Master", "Doctorate"),
                            "language", List.of("English", "Arabic", "Spanish", "Hindi", "Indonesian"),
                            "marriage", List.of("Single", "Married", "Prefer not to say"),
                            "skills", List.of("Singing", "Chatting", "Gaming", "Dancing"),
                            "voice_introduction", List.of("Say hello in your own voice")),
                    "wealth_level_cfg", List.of(),
                    "continue_send_cfg", List.of(Json.map("type", 1, "min_count", 1, "max_count", 10),
                            Json.map("type", 2, "min_count", 10, "max_count", 100),
                            Json.map("type", 3, "min_count", 100, "max_count", Long.MAX_VALUE)));
        });
        // No data when the client's version (base.av) is the latest: the app then shows no popup. Below the lowest
        // version that may go on, the update is forced.
        r.open("home/v1/check_tips", c -> compareVersions(Json.str(c.base(), "av", "0"), c.state.latestVersion) >= 0 ? null
                : Json.map("title", "Version " + c.state.latestVersion, "content", c.state.latestVersionNotes,
                        "url", "market://details?id=os.social.android",
                        "force_update", compareVersions(Json.str(c.base(), "av", "0"), c.state.minVersion) < 0));
        r.open("home/v1/update_lg", c -> {
            c.state.languages.put(c.owner(), c.str("lg", c.lang()));
            return null;
        });
        r.open("misc/v1/get_lang_pack", c -> {
            Map<String, String> pack = c.state.langPacks.getOrDefault(c.lang(), c.state.langPacks.get("en"));
            byte[] bytes = Json.GSON.toJson(pack).getBytes(StandardCharsets.UTF_8);
            String md5 = md5(new String(bytes, StandardCharsets.UTF_8));
            String path = "lang/" + c.lang() + "/" + md5 + ".json";
            c.state.putFile(path, "application/json", bytes);
            return Json.map("lg_url", server.url() + path, "md5", md5, "version", md5.substring(0, 8));
        });
        r.open("misc/v1/register", c -> {
            c.state.pushChannels.put(c.owner(), c.obj("channels"));
            return null;
        });
        r.open("misc/v1/get_adjust_app_token", c -> Json.map("app_token", "stubadjust01", "sandbox", true));
        r.open("misc/v1/translate_multi", c -> {
            String lang = c.str("target_lang", c.lang());
            List<String> texts = new ArrayList<>();
            for (JsonElement e : c.arr("texts")) {
                // No translation happens here: each text comes back with the target language in
                // brackets put before it, and a JSON null becomes an empty text, so the reply
                // keeps the count and order of the texts sent, unlike a translation service, which
                // returns translated text.
                texts.add("[" + lang + "] " + (e.isJsonNull() ? "" : e.getAsString()));
            }
            return Json.map("texts", texts);
        });
        r.open("stats/v1/event_report", c -> {
            List<String> ids = new ArrayList<>();
            JsonArray list = c.arr("list");
            for (JsonElement e : list) {
                JsonObject event = Json.obj(e).deepCopy();
                event.addProperty("uid", c.uid);
                c.state.events.add(event);
                ids.add(Json.str(event, "id", ""));
            }
            return Json.map("list", ids);
        });
    }

    /** Compares dotted versions numerically: 1.18.100 > 1.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
