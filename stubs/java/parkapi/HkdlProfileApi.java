// Stand-in for the park's sign-in and profile endpoints that the HKDL profile code calls,
// added to the park API stand-in with install(server) before HkdlCoreApi (whose GET /uds/svc/
// route takes every other path under it); its base URL is the core environment's HKDL base URL:
//   POST /uds/svc/profile/full/login/  {"username","password"}  -> {"data":{"accessToken":"<new session>"}}
//   GET  /uds/svc/profile/dashboard/   x-disney-hkdl-profile-session: <session>
//                                      -> {"data":{"firstName","lastName","email","swid","myDisneyFansId",
//                                          "characterValue","characterImageMappings":{...},"memberships":[]}}
//   GET  /uds/svc/profile/barcode/base64-qr/?width=&height=   x-disney-hkdl-profile-session: <session>
//                                      -> {"data":{"type":"QR_CODE","base64":"<PNG>","myDisneyFansId"}}: a QR code
//                                         of that size holding the guest's My Disney fans id
//   POST /uds/svc/profile/full/forget-password/identity/  {"assertType","email","mobile","countryCode",...}
//                                      -> {"data":{"otpTo","completed":false,"goodBefore","assertion"}}
//   POST /uds/svc/profile/full/forget-password/otp/  {"otpInput","signedIdentity"}
//                                      -> {"data":{"completed":true,"assertion":"<reset token>"}}
//   POST /uds/svc/profile/full/forget-password/reset-password/  {"signedResetPasswordToken","newPassword"}
// It is no sign-in service: it knows only the accounts a test puts in with addAccount, and holds
// their sessions in memory. Unknown user or wrong password is 401 {"errorCode":"INVALID_CREDENTIALS"};
// an unknown or ended session is 401 {"errorCode":"DOWNSTREAM_AUTHENTICATION_FAILED"}. A password
// reset makes a six-digit code (no message is sent: a test reads it with lastCode); an unknown
// account is 404 ACCOUNT_NOT_FOUND, a wrong code or an unknown token 400 INVALID_OTP / INVALID_TOKEN;
// a reset ends the account's sessions. A session is also the guest's token at the other park APIs
// (ParkApiStandIn.guestSwid answers the account's swid for it), as the app sends the sign-in's token.
package parkapi;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class HkdlProfileApi {

    private static final class Account {
        volatile String password;
        final String firstName;
        final String lastName;
        final String swid = "{" + UUID.randomUUID().toString().toUpperCase() + "}";
        final String fansId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1_000_000_000L);

        Account(String password, String firstName, String lastName) {
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();   // username -> account
    private final Map<String, String> sessions = new ConcurrentHashMap<>();    // session -> username
    private final Map<String, String[]> identities = new ConcurrentHashMap<>(); // assertion -> {username, code}
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();  // reset token -> username
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();    // username -> last code

    private final ParkApiStandIn server;

    private HkdlProfileApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static HkdlProfileApi install(ParkApiStandIn server) {
        HkdlProfileApi api = new HkdlProfileApi(server);
        server.route("POST", "/uds/svc/profile/full/login/", api::login);
        server.route("GET", "/uds/svc/profile/dashboard/", api::dashboard);
        server.route("GET", "/uds/svc/profile/barcode/base64-qr/", api::qrCode);
        server.route("POST", "/uds/svc/profile/full/forget-password/identity/", api::forgetPasswordIdentity);
        server.route("POST", "/uds/svc/profile/full/forget-password/otp/", api::forgetPasswordCode);
        server.route("POST", "/uds/svc/profile/full/forget-password/reset-password/", api::resetPassword);
        return api;
    }

    /** An account that can sign in with this username (an email or a mobile number) and password. */
    public void addAccount(String username, String password, String firstName, String lastName) {
        accounts.put(username, new Account(password, firstName, lastName));
    }

    /** Ends every session given so far. */
    public void endSessions() {
        sessions.keySet().forEach(server::revoke);
        sessions.clear();
    }

    private ParkApiStandIn.Answer login(ParkApiStandIn.Call call) throws JSONException {
        JSONObject request = new JSONObject(call.body);
        String username = request.optString("username", null);
        String password = request.optString("password", null);
        if (username == null || password == null) {
            return error(400, "INVALID_REQUEST", "username and password are required");
        }
        Account account = accounts.get(username);
        if (account == null || !account.password.equals(password)) {
            return error(401, "INVALID_CREDENTIALS", "unknown user or wrong password");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, username);
        server.addGuestToken(session, account.swid);
        return new ParkApiStandIn.Answer(200, data(new JSONObject().put("accessToken", session)));
    }

    private ParkApiStandIn.Answer dashboard(ParkApiStandIn.Call call) throws JSONException {
        String username = sessionUser(call);
        if (username == null) {
            return error(401, "DOWNSTREAM_AUTHENTICATION_FAILED", "unknown session");
        }
        Account account = accounts.get(username);
        JSONObject profile = new JSONObject()
                .put("firstName", account.firstName)
                .put("lastName", account.lastName)
                .put("email", username.contains("@") ? username : "")
                .put("swid", account.swid)
                .put("myDisneyFansId", account.fansId)
                .put("characterValue", "")
                .put("characterImageMappings", new JSONObject()
                        .put("characterCircle", "").put("characterBannerMobile", "").put("characterSmall", ""))
                .put("memberships", new JSONArray());
        return new ParkApiStandIn.Answer(200, data(profile));
    }

    private ParkApiStandIn.Answer qrCode(ParkApiStandIn.Call call) throws JSONException {
        String username = sessionUser(call);
        if (username == null) {
            return error(401, "DOWNSTREAM_AUTHENTICATION_FAILED", "unknown session");
        }
        int width;
        int height;
        try {
            width = Integer.parseInt(call.query.get("width"));
            height = Integer.parseInt(call.query.get("height"));
        } catch (NumberFormatException e) {
            return error(400, "INVALID_REQUEST", "width and height are required");
        }
        if (width <= 0 || height <= 0) {
            return error(400, "INVALID_REQUEST", "width and height must be positive");
        }
        Account account = accounts.get(username);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            BitMatrix matrix = new QRCodeWriter().encode(account.fansId, BarcodeFormat.QR_CODE, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(image, "png", png);
        } catch (WriterException | IOException e) {
            return error(500, "QR_CODE_FAILED", String.valueOf(e.getMessage()));
        }
        return new ParkApiStandIn.Answer(200, data(new JSONObject().put("type", "QR_CODE")
                .put("base64", Base64.getEncoder().encodeToString(png.toByteArray()))
                .put("myDisneyFansId", account.fansId)));
    }

    /** The code of the last password reset asked for this username; null if none was. */
    public String lastCode(String username) {
        return lastCodes.get(username);
    }

    private ParkApiStandIn.Answer forgetPasswordIdentity(ParkApiStandIn.Call call) throws JSONException {
        JSONObject request = new JSONObject(call.body);
        String username = "email".equals(request.optString("assertType"))
                ? request.optString("email") : request.optString("countryCode") + request.optString("mobile");
        if (!accounts.containsKey(username)) {
            return error(404, "ACCOUNT_NOT_FOUND", "no account for this email or mobile number");
        }
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        String assertion = UUID.randomUUID().toString();
        identities.put(assertion, new String[] {username, code});
        lastCodes.put(username, code);
        String otpTo = username.length() > 3 ? username.substring(0, 2) + "***" + username.substring(username.length() - 1) : "***";
        return new ParkApiStandIn.Answer(200, data(new JSONObject().put("otpTo", otpTo).put("completed", false)
                .put("goodBefore", java.time.Instant.now().plusSeconds(300).toString()).put("assertion", assertion)));
    }

    private ParkApiStandIn.Answer forgetPasswordCode(ParkApiStandIn.Call call) throws JSONException {
        JSONObject request = new JSONObject(call.body);
        String[] identity = identities.get(request.optString("signedIdentity"));
        if (identity == null || !identity[1].equals(request.optString("otpInput"))) {
            return error(400, "INVALID_OTP", "the code does not match");
        }
        identities.remove(request.optString("signedIdentity"));
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, identity[0]);
        return new ParkApiStandIn.Answer(200, data(new JSONObject().put("completed", true).put("assertion", token)));
    }

    private ParkApiStandIn.Answer resetPassword(ParkApiStandIn.Call call) throws JSONException {
        JSONObject request = new JSONObject(call.body);
        String username = resetTokens.remove(request.optString("signedResetPasswordToken"));
        if (username == null) {
            return error(400, "INVALID_TOKEN", "unknown or used reset token");
        }
        accounts.get(username).password = request.optString("newPassword");
        sessions.forEach((session, user) -> {
            if (user.equals(username)) {
                sessions.remove(session);
                server.revoke(session);
            }
        });
        return new ParkApiStandIn.Answer(200, data(new JSONObject()));
    }

    private String sessionUser(ParkApiStandIn.Call call) {
        String session = call.headers.get("x-disney-hkdl-profile-session");
        return session == null ? null : sessions.get(session);
    }

    private static String data(Object data) throws JSONException {
        return new JSONObject().put("conversationId", UUID.randomUUID().toString()).put("data", data).toString();
    }

    private static ParkApiStandIn.Answer error(int status, String code, String description) throws JSONException {
        return new ParkApiStandIn.Answer(status, new JSONObject().put("errorCode", code)
                .put("errorDescription", description).put("conversationId", UUID.randomUUID().toString()).toString());
    }
}
