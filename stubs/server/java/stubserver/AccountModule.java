// Stands in for the account server (os.sdk.account, AccountCenter): /au/* sign-up and sign-in by
// phone or e-mail code, password or Google credential; tokens, refresh, sign-out, deletion.
package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Account SDK protocol: the main-API envelope on success, HTTP error + {@code {error, error_code,
 * error_description}} on failure. The Google sign-in stand-in hands the app the ID token
 * {@code stub-google:<email>}.
 */
final class AccountModule implements Module {
    static final String GOOGLE_TOKEN_PREFIX = "stub-google:";
    private static final long CODE_MILLIS = 10 * 60 * 1000L;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void install(Routes r, StubServer server) {
        r.sdk("au/checkRegistered", c -> {
            requireUser(find(c, area(c.str("phoneArea")), c.str("phoneNumber"), c.str("email")));
            return null;
        });
        r.sdk("au/sendVerificationCode", c -> sendCode(c, "phone"));
        r.sdk("au/sendEmailCode", c -> sendCode(c, "email"));
        r.sdk("au/verificationByCode", this::verify);
        r.sdk("au/verifyEmailCode", this::verify);
        r.sdk("au/signIn", this::signIn);
        r.sdk("au/signUp", this::signUp);
        r.sdk("au/grantProviderToken", this::grantProviderToken);
        r.sdk("au/signInWithProvider", this::signInWithProvider);
        r.sdk("au/refreshToken", this::refresh);
        r.sdk("au/signOut", c -> {
            State.Token token = c.state.token(c.bearer().isEmpty() ? c.str("accessToken") : c.bearer());
            if (token != null) {
                c.state.revokedSessions.add(token.sid());
            }
            return null;
        });
        // Called by the close-account H5 page (BrowserModule.closeAccount) with the session's access token.
        r.sdk("au/deleteAccount", c -> {
            State.User user = requireUser(c.state.live(c.uid));
            user.deleted = true;
            c.state.imTickets.values().removeIf(user.id::equals);
            return null;
        });
    }

    private static String area(String area) {
        return area == null ? null : area.replace("+", "").trim();
    }

    private static State.User find(Call c, String area, String phone, String email) {
        if (phone != null && !phone.isEmpty()) {
            return c.state.userByPhone(area, phone);
        }
        if (email != null && !email.isEmpty()) {
            return c.state.userByEmail(email);
        }
        throw invalid("give a phone number or an e-mail address");
    }

    private static State.User requireUser(State.User user) {
        if (user == null) {
            throw ApiError.sdk(404, "5", 5, "account not found");
        }
        return user;
    }

    static ApiError invalid(String description) {
        return ApiError.sdk(400, "invalid_argument", 3, description);
    }

    private Object sendCode(Call c, String kind) {
        String target = kind.equals("phone") ? c.str("phoneNumber", "") : c.str("email", "").toLowerCase();
        if (target.isEmpty()) {
            throw invalid("missing " + (kind.equals("phone") ? "phone number" : "e-mail address"));
        }
        String area = area(c.str("phoneArea"));
        String usage = c.str("usage", "SIGN_IN");
        State.User user = kind.equals("phone") ? c.state.userByPhone(area, target) : c.state.userByEmail(target);
        if ("SIGN_IN".equals(usage)) {
            requireUser(user);
        }
        State.Verification v = new State.Verification();
        v.id = UUID.randomUUID().toString();
        v.kind = kind;
        v.area = area;
        v.target = target;
        v.usage = usage;
        v.code = String.format("%06d", random.nextInt(1_000_000));
        v.expiresAt = System.currentTimeMillis() + CODE_MILLIS;
        c.state.verifications.put(v.id, v);
        c.state.lastCodes.put(kind + ":" + target, v.code);
        boolean whatsapp = kind.equals("phone") && "1".equals(c.str("has_whatsapp"));
        return Json.map("verificationId", v.id, "send_channel", whatsapp ? "0" : "1");
    }

    private Object verify(Call c) {
        State.Verification v = c.state.verifications.get(c.str("verificationId", ""));
        if (v == null || v.token != null || System.currentTimeMillis() > v.expiresAt) {
            throw invalid("the verification code has expired, request a new one");
        }
        if (!v.code.equals(c.str("verificationCode", "").trim())) {
            throw invalid("the verification code is wrong");
        }
        v.token = "vt-" + UUID.randomUUID();
        return Json.map("verificationToken", v.token);
    }

    /** The verified, unused verification of this token; it is used up. */
    private static State.Verification useVerification(Call c) {
        String token = c.str("verificationToken", "");
        State.Verification v = c.state.verifications.values().stream()
                .filter(x -> token.equals(x.token) && !x.used).findFirst().orElse(null);
        if (v == null) {
            throw invalid("the verification token is not valid");
        }
        v.used = true;
        return v;
    }

    private Object signIn(Call c) {
        String area = area(c.str("phoneArea"));
        String phone = c.str("phoneNumber");
        String email = c.str("email");
        State.User user;
        if (!c.str("verificationToken", "").isEmpty()) {
            State.Verification v = useVerification(c);
            boolean byPhone = v.kind.equals("phone");
            if ((byPhone && phone != null && !phone.isEmpty() && !phone.equals(v.target))
                    || (!byPhone && email != null && !email.isEmpty() && !email.equalsIgnoreCase(v.target))) {
                throw invalid("the verification was for another account");
            }
            user = requireUser(byPhone ? c.state.userByPhone(v.area, v.target) : c.state.userByEmail(v.target));
        } else {
            user = requireUser(find(c, area, phone, email));
            String password = c.str("password", "");
            if (user.password == null || password.isEmpty() || !user.password.equals(password)) {
                throw ApiError.sdk(403, "permission_denied", 7, "wrong password");
            }
        }
        return c.state.issueCredentials(user.id);
    }

    private Object signUp(Call c) {
        State.Verification v = useVerification(c);
        boolean byPhone = v.kind.equals("phone");
        if ((byPhone ? c.state.userByPhone(v.area, v.target) : c.state.userByEmail(v.target)) != null) {
            throw ApiError.sdk(409, "already_exists", 6, "an account with this " + v.kind + " exists, sign in instead");
        }
        State.User user = c.state.newUser();
        if (byPhone) {
            user.phoneArea = v.area;
            user.phone = v.target;
        } else {
            user.email = v.target;
        }
        String password = c.str("password", "");
        user.password = password.isEmpty() ? null : password;
        return c.state.issueCredentials(user.id);
    }

    private Object grantProviderToken(Call c) {
        String idToken = c.str("providerIdToken", "");
        // Any token of the form stub-google:<email> passes, and its e-mail is taken as is with no
        // signature check, unlike a real Google sign-in, whose server verifies a Google-signed ID
        // token. The e-mail only has to contain an @.
        String email = idToken.startsWith(GOOGLE_TOKEN_PREFIX) ? idToken.substring(GOOGLE_TOKEN_PREFIX.length()).trim() : "";
        if (!"android.google.com".equals(c.str("providerId")) || !email.contains("@")) {
            throw ApiError.sdk(401, "unauthenticated_provider", 16, "the Google credential is not valid");
        }
        String providerToken = "pt-" + UUID.randomUUID();
        c.state.providerTokens.put(providerToken, email.toLowerCase());
        Map<String, Object> profile = Json.map("name", email.substring(0, email.indexOf('@')), "email", email,
                "providerId", "android.google.com", "id", "google-" + Integer.toHexString(email.toLowerCase().hashCode()));
        return Json.map("providerToken", providerToken, "expiresIn", 600, "providerProfile", profile);
    }

    private Object signInWithProvider(Call c) {
        String email = c.state.providerTokens.remove(c.str("providerToken", ""));
        if (email == null) {
            throw invalid("the provider token is not valid");
        }
        State.User user = c.state.users.values().stream().filter(u -> !u.deleted && email.equals(u.googleEmail))
                .findFirst().orElseGet(() -> {
                    State.User created = c.state.newUser();
                    created.googleEmail = email;
                    return created;
                });
        return c.state.issueCredentials(user.id);
    }

    private Object refresh(Call c) {
        String refreshToken = c.str("refreshToken", "");
        State.Token token = c.state.token(refreshToken);
        if (token == null || !token.refresh()) {
            throw ApiError.sdk(401, "invalid_grant", 16, "the refresh token is not valid, sign in again");
        }
        return c.state.credentials(token.uid(), token.sid(), refreshToken);
    }
}
