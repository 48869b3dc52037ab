// Stands in for the app's H5 host (https://h5.service.example/{lang}/… and https://h5.app.example/{lang}/…):
// one plain page per named H5 path, whose script calls the app's JS bridge, the account deletion page, and a room's
// treasure box page.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Serves the named H5 pages (app.webbridge.H5Urls) in each language the app opens them in. */
final class BrowserModule implements Module {
    static final List<String> LANGS = List.of("en", "id", "in", "pt");
    static final List<String> PAGES = List.of("about", "room/page", "activity-room", "activity-room/create",
            "activity-room/event", "anchor/data-center", "chat/setting", "wallet/coin",
            "ranking/crush", "feedback", "feedback/form", "recharge/google-pay-how-to", "invite", "union/mine",
            "person-code", "room/pk-rule", "privacy", "recharge/record", "room/red-packet-rule", "report/family",
            "report/user", "report/video-call", "report/voice-call", "report/moment", "report/comment", "level/star",
            "level/star-rights", "level/wealth", "task", "terms", "room/admin", "moment", "moment/comment",
            "moment/rule", "game/user-rank", "game/room-rank", "ranking/wealth", "ranking/charm", "ranking/room");

    @Override
    public void install(Routes routes, StubServer server) {
        for (String lang : LANGS) {
            for (String page : PAGES) {
                server.state().putFile(lang + "/" + page, "text/html; charset=utf-8", page(page));
            }
            server.state().putFile(lang + "/account/close", "text/html; charset=utf-8", closeAccount());
        }
        routes.open("treasure-box", c -> new State.StoredFile("text/html; charset=utf-8", treasureBox(c)));
    }

    /** A room's treasure box (WalletModule's jump_url, ?room_id=…): the box as the server has it when the page opens. */
    static byte[] treasureBox(Call c) {
        Map<String, Object> box = WalletModule.box(c, String.valueOf(c.request.getRequestUrl().queryParameter("room_id")));
        State.User top = c.state.users.get((String) box.get("render_userid"));
        String state = (int) box.get("valid") == 0 ? "This room has no treasure box."
                : box.get("current_value") + "/" + box.get("finish_value") + " coins, level " + box.get("grade") + "."
                + ((boolean) box.get("can_open") ? " Ready to open." : "")
                + (top == null ? "" : " Top sender: " + top.profile.getOrDefault("nickname", top.id) + ".");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Treasure box</title></head><body>"
                + "<h1>Treasure box</h1><p id=\"state\">" + state.replace("&", "&amp;").replace("<", "&lt;") + "</p>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The account deletion page (H5Urls.closeAccountUrl): with the session the app's bridge gives (GetAuthorization),
     * its button deletes the account on the account server ({@code au/deleteAccount}, under the account host's
     * {@code /account} path), then signs out through the bridge ({@code Logout}: the app's login screen).
     */
    static byte[] closeAccount() {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Delete account</title></head><body>"
                + "<h1>Delete account</h1><p>Your account, profile and chats will be deleted for good.</p>"
                + "<p id=\"state\">…</p><button id=\"delete\" data-action=\"/account/au/deleteAccount\" disabled>"
                + "Delete my account</button><script>var auth='',b=document.getElementById('delete');"
                + "function say(t){document.getElementById('state').textContent=t;}"
                + "function onAuth(r){auth=JSON.parse(r).authorization||'';b.disabled=!auth;say(auth?'Signed in':'Signed out');}"
                + "function onLogout(r){}"
                + "b.onclick=function(){b.disabled=true;fetch(b.getAttribute('data-action'),{method:'POST',"
                + "headers:{'Authorization':auth,'Content-Type':'application/json'},body:'{}'}).then(function(r){"
                + "if(!r.ok){throw r;}say('Deleted');OSBrowserCommonBridge.call('Logout','{}','onLogout');})"
                + "['catch'](function(){b.disabled=false;say('The account could not be deleted, try again.');});};"
                + "if(window.OSBrowserCommonBridge){OSBrowserCommonBridge.call('GetAuthorization','{}','onAuth');}"
                + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** "report/voice-call" becomes a page titled "Report voice call" that asks the app for its token. */
    static byte[] page(String path) {
        String words = path.replace('/', ' ').replace('-', ' ');
        String title = Character.toUpperCase(words.charAt(0)) + words.substring(1);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p id=\"state\">…</p><script>"
                + "function onAuth(r){var d=JSON.parse(r);document.getElementById('state').textContent="
                + "d.authorization?'Signed in':'Signed out';}"
                + "if(window.OSBrowserCommonBridge){OSBrowserCommonBridge.call('GetAuthorization','{}','onAuth');}"
                + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
