// Stands in for the main API's account calls after an account-SDK sign-in (userapi.UserApi):
// login report, account info, profile registration of a new account (random nickname; the device's
// country as the account's), logout,
// the accounts that signed in on a device, and the account's server settings.
package stubserver;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A signed-in account that has no profile yet ({@link State.User#registered} false) answers
 * {@code 202} to the login report and account info, which sends the app to registration;
 * {@code member/v1/register} stores the profile and marks the account registered.
 */
final class AccountPartModule implements Module {
    /** Profile fields registration takes, under the app's JSON names. */
    private static final String[] FIELDS = {"nickname", "sex", "birthday", "avatar", "lovewords", "email", "phoneno", "country_code"};
    private static final String[] NAME_WORDS = {"Sunny", "River", "Maple", "Coral", "Breeze", "Comet", "Lotus", "Echo"};

    /** Per device id ({@code base.did}), the ids of the accounts that reported a login there, latest first. */
    static final class Devices {
        final Map<String, List<String>> logins = new HashMap<>();
    }

    /** Per user id, the account's server settings (the app's Settings JSON), as last updated. */
    static final class UserSettings {
        final Map<String, JsonElement> byUser = new HashMap<>();
    }

    @Override
    public void install(Routes r, StubServer server) {
        // Server settings (SettingManager after sign-in; the settings screens update them).
        r.api("member/v1/settings", c -> c.state.ext(UserSettings.class, UserSettings::new).byUser
                .getOrDefault(c.user().id, new com.google.gson.JsonObject()));
        r.api("member/v1/settings_update", c -> {
            com.google.gson.JsonObject settings = c.obj("settings");
            if (settings == null) {
                throw ApiError.api(400, "settings is required");
            }
            c.state.ext(UserSettings.class, UserSettings::new).byUser.put(c.user().id, settings);
            return settings;
        });
        r.api("member/v1/report_login", c -> {
            State.User user = registered(c);
            user.profile.put("last_login", System.currentTimeMillis());
            List<String> ids = c.state.ext(Devices.class, Devices::new).logins
                    .computeIfAbsent(Json.str(c.base(), "did", ""), k -> new ArrayList<>());
            ids.remove(user.id);
            ids.add(0, user.id);
            return null;
        });
        r.open("member/v1/account_record", c -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String id : c.state.ext(Devices.class, Devices::new).logins.getOrDefault(Json.str(c.base(), "did", ""), List.of())) {
                items.add(record(c.state.users.get(id)));
            }
            return Json.map("items", items);
        });
        r.api("member/v1/random_nickname", c -> {
            long sex = c.num("sex", 0);
            String name = NAME_WORDS[(int) (Math.random() * NAME_WORDS.length)] + (100 + (int) (Math.random() * 900));
            return Json.map("sex", sex, "name", name);
        });
        r.api("member/v1/account_info", c -> info(registered(c)));
        r.api("member/v1/register", c -> {
            State.User user = c.user();
            String nickname = c.str("nickname", "").trim();
            long sex = c.num("sex", 0);
            if (nickname.isEmpty() || (sex != 1 && sex != 2) || c.str("birthday", "").isEmpty()) {
                throw ApiError.api(400, "nickname, gender and birthday are required");
            }
            for (String field : FIELDS) {
                JsonElement value = c.body.get(field);
                if (value != null && !value.isJsonNull() && !(value.isJsonPrimitive() && value.getAsString().isEmpty())) {
                    user.profile.put(field, Json.GSON.fromJson(value, Object.class));
                }
            }
            // An uploaded photo is taken by its file id, as the profile update takes it.
            if (user.profile.get("avatar") instanceof Map<?, ?> a && c.state.files.containsKey("files/" + a.get("id"))) {
                user.profile.put("avatar", Json.map("id", a.get("id"), "url", c.server.url() + "files/" + a.get("id"), "is_default", false));
            }
            user.profile.put("nickname", nickname);
            // The account's country, unless registration names one: the device's, as its requests report it (base cc).
            String cc = Json.str(c.base(), "cc", "");
            if (!cc.isEmpty()) {
                user.profile.putIfAbsent("country_code", cc);
            }
            user.registered = true;
            return info(user);
        });
        r.api("member/v1/logout", c -> {
            State.Token token = c.state.token(c.bearer());
            if (token != null) {
                c.state.revokedSessions.add(token.sid());
            }
            return null;
        });
    }

    private static State.User registered(Call c) {
        State.User user = c.user();
        if (!user.registered) {
            throw ApiError.api(202, "the account has no profile yet, register first");
        }
        return user;
    }

    /** The account as one entry of the sign-in records (AccountRecord JSON); deleted accounts have status 3. */
    private static Map<String, Object> record(State.User user) {
        String mode = user.phone != null ? "phone" : user.email != null ? "email" : "google";
        String value = user.phone != null ? "+" + user.phoneArea + " " + user.phone : user.email != null ? user.email : user.googleEmail;
        Object avatar = user.profile.get("avatar");
        return Json.map("value", value, "mode", mode, "nid", user.id, "status", user.deleted ? 3 : 0,
                "avatar", avatar instanceof Map<?, ?> photo && photo.get("url") != null ? photo.get("url") : "");
    }

    /** The account as the app's AccountInfo JSON. */
    static Map<String, Object> info(State.User user) {
        Map<String, Object> info = new LinkedHashMap<>(user.profile);
        info.remove("last_login");
        info.put("avatar_change_count", ProfileModule.avatarChangesLeft(info.remove("avatar_changes"))); // left today
        info.put("userid", user.id);
        info.put("nid", user.id);
        info.putIfAbsent("phoneno", user.phone == null ? "" : user.phone);
        info.putIfAbsent("email", user.email != null ? user.email : user.googleEmail == null ? "" : user.googleEmail);
        // How the account signs in: "33" by phone, "32" by Google.
        info.putIfAbsent("access_mode", user.phone != null ? "33" : user.googleEmail != null ? "32" : "");
        info.put("register", (int) (user.createdAt / 1000));
        return info;
    }
}
