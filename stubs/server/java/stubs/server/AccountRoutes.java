package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The account module's paths on the replacement server, with their in-memory state: accounts (salted
 * password hash, activation, failed tries, lock-out), challenge codes, image captchas, SMS codes
 * (kept per phone: there is no SMS gateway, a run reads them through {@link #smsCode}), verify
 * tickets, student and identity info, and the latest app version.
 */
public class AccountRoutes implements Routes {
    /** Failed password tries before the account is locked. */
    static final int MAX_TRIES = 5;
    static final int LOCK_MINUTES = 30;

    private final FpServer server;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String[]> challenges = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> lastCaptcha = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final JsonObject version;
    private int nextId = 20001;

    static final class Account {
        String userId;
        String userName;
        String phone;
        String realName;
        String salt;
        /** md5(password + salt), lower-case hex, as the client sends it at register. */
        String hash;
        boolean active;
        int failures;
        long lockedUntil;
        boolean captchaRequired;
        JsonObject student;
        JsonObject identity;
    }

    AccountRoutes(FpServer server) {
        this.server = server;
        this.seed = server.seed("account");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.userId = u.get("userId").getAsString();
            a.userName = u.get("userName").getAsString();
            a.phone = u.get("phone").getAsString();
            a.realName = u.get("realName").getAsString();
            a.salt = digits(16);
            a.hash = md5(u.get("password").getAsString() + a.salt);
            a.active = u.get("active").getAsBoolean();
            a.student = u.getAsJsonObject("student").deepCopy();
            a.identity = u.getAsJsonObject("identity").deepCopy();
            accounts.put(a.userName, a);
        }
        version = seed.getAsJsonObject("version").deepCopy();
    }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String phone) {
        return sms.get(phone);
    }

    /** The code shown on the last image captcha made for this user name, or null. */
    public String captchaCode(String userName) {
        return lastCaptcha.get(userName);
    }

    /** Makes VERSION the latest client version the update check reports. */
    public void publishVersion(String clientVersion) {
        version.addProperty("clientVersion", clientVersion);
    }

    @Override
    public Object handle(Req req) throws ApiError {
        switch (req.path) {
            case "ln/gate/v1/getChallengeCode":
                return challenge(req.str("name"));
            case "ln/gate/v1/app/login":
                return login(req);
            case "ln/captcha/v1/app/getGraphCaptcha":
                return captcha(req.str("userName"));
            case "ln/gate/v1/app/quit":
                String token = req.str("token");
                if (token != null) {
                    server.revokeToken(token.startsWith("Bearer ") ? token.substring(7) : token);
                }
                return null;
            case "cbs/app/regist/v1/verifyCode":
                if (byPhone(req.str("phone")) != null) {
                    throw new ApiError("7356", "该手机号已注册");
                }
                return sendSms(req.str("phone"));
            case "cbs/app/regist/v1/regist":
                return register(req);
            case "us/password/app/v1/forget/getMsgCaptcha":
                return sendSms(require(byPhone(req.query("phone"))).phone);
            case "us/password/app/v1/forget/verifyCaptcha":
                return verify(require(byPhone(req.str("phone"))), req.str("msgCaptcha"));
            case "us/password/app/v1/forget/resetPassword":
                return setPassword(require(byPhone(req.str("phone"))), req, true);
            case "us/password/app/v1/change/getMsgCaptcha":
                return sendSms(user(req).phone);
            case "us/password/app/v1/change/verifyCaptcha":
                return verify(user(req), req.str("msgCaptcha"));
            case "us/password/app/v1/change/changePassword":
                return setPassword(user(req), req, true);
            case "us/password/app/v1/active":
                Account a = require(byId(req.str("userId")));
                setPassword(a, req, false);
                a.active = true;
                return null;
            case "cbs/app/student/v1/getStudentInfo":
                return user(req).student;
            case "cbs/app/student/v1/getStudentIdentityInfo":
                Account me = user(req);
                JsonObject identity = me.identity.deepCopy();
                identity.addProperty("userId", me.userId);
                return identity;
            case "cbs/app/student/v1/setStudentIdentityInfo":
                Account owner = user(req);
                for (String key : new String[]{"realName", "idnumber", "block", "companyName"}) {
                    owner.identity.addProperty(key, req.str(key));
                }
                return null;
            case "us/user/v1/app/getUserMenu":
                Account u = user(req);
                JsonObject menu = new JsonObject();
                menu.addProperty("userId", Long.parseLong(u.userId));
                menu.addProperty("userName", u.userName);
                menu.addProperty("realName", u.realName);
                menu.addProperty("phone", u.phone);
                return menu;
            case "us/app/version/v1/checkUpdate":
                return checkUpdate(req);
            case "us/app/version/v1/download":
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().write(("fpcloud " + version.get("clientVersion").getAsString())
                                .getBytes(StandardCharsets.UTF_8)));
            default:
                return NEXT;
        }
    }

    private JsonObject challenge(String name) {
        Account a = accounts.get(name);
        String[] c = {name, a != null ? a.salt : digits(16), digits(8)};
        String codeId = UUID.randomUUID().toString();
        challenges.put(codeId, c);
        JsonObject out = new JsonObject();
        out.addProperty("codeId", codeId);
        out.addProperty("salt", c[1]);
        out.addProperty("vcode", c[2]);
        return out;
    }

    private JsonObject login(Req req) throws ApiError {
        String[] c = challenges.remove(String.valueOf(req.str("codeId")));
        Account a = accounts.get(req.str("loginName"));
        if (c == null || !c[0].equals(req.str("loginName"))) {
            throw new ApiError("7362", "挑战码已失效，请重试");
        }
        if (a == null) {
            throw new ApiError("7355", "用户名或密码错误");
        }
        long now = System.currentTimeMillis();
        if (a.lockedUntil > now) {
            throw new ApiError("7351", "账号已锁定", lockedTime(a, now));
        }
        if (a.captchaRequired) {
            String typed = req.str("captcha");
            if (typed == null || typed.isEmpty()) {
                throw new ApiError("7352", "请输入图形验证码");
            }
            String code = captchas.remove(String.valueOf(req.str("captchaId")));
            if (code == null) {
                throw new ApiError("7354", "图形验证码已失效，请刷新");
            }
            if (!code.equalsIgnoreCase(typed)) {
                throw new ApiError("7353", "图形验证码错误");
            }
        }
        if (!md5(a.hash + c[2]).equals(req.str("password"))) {
            a.failures++;
            a.captchaRequired = true;
            if (a.failures >= MAX_TRIES) {
                a.failures = 0;
                a.lockedUntil = now + LOCK_MINUTES * 60_000L;
                throw new ApiError("7351", "账号已锁定", lockedTime(a, now));
            }
            JsonObject data = new JsonObject();
            data.addProperty("tryTimesleft", MAX_TRIES - a.failures);
            throw new ApiError("7359", "密码错误", data);
        }
        a.failures = 0;
        a.captchaRequired = false;
        JsonObject profile = a.student.deepCopy();
        profile.addProperty("userId", a.userId);
        profile.addProperty("token", server.issueToken(a.userId));
        if (!a.active) {
            throw new ApiError("7365", "账号未激活，请设置新密码", profile);
        }
        return profile;
    }

    private static JsonObject lockedTime(Account a, long now) {
        JsonObject data = new JsonObject();
        data.addProperty("lockedTime", (int) Math.ceil((a.lockedUntil - now) / 60_000.0));
        return data;
    }

    private Object sendSms(String phone) throws ApiError {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError("7361", "账号不存在");
        }
        sms.put(phone, digits(6));
        return null;
    }

    private void checkSms(String phone, String code) throws ApiError {
        String sent = sms.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError("7360", "短信验证码错误或已失效");
        }
        sms.remove(phone);
    }

    private Object register(Req req) throws ApiError {
        String phone = req.str("phone");
        if (byPhone(phone) != null) {
            throw new ApiError("7356", "该手机号已注册");
        }
        String name = req.str("name");
        if (name == null || accounts.containsKey(name)) {
            throw new ApiError("7363", "用户名已存在");
        }
        checkSms(phone, req.str("verifyCode"));
        Account a = new Account();
        a.userId = String.valueOf(nextId++);
        a.userName = name;
        a.phone = phone;
        a.realName = "";
        a.salt = req.str("salt");
        a.hash = req.str("password");
        a.active = true;
        a.student = new JsonObject();
        a.student.addProperty("studentName", name);
        a.student.addProperty("classList", "");
        a.identity = new JsonObject();
        accounts.put(name, a);
        return null;
    }

    /** Checks the SMS code and hands out a one-time ticket that the password request must carry. */
    private JsonObject verify(Account a, String code) throws ApiError {
        checkSms(a.phone, code);
        String ticket = digits(12);
        tickets.put(a.phone, ticket);
        JsonObject out = new JsonObject();
        out.addProperty("phone", a.phone);
        out.addProperty("userName", a.userName);
        out.addProperty("verifyCode", ticket);
        return out;
    }

    /**
     * New password: AES/CFB/NoPadding (Base64) of md5(pwd + challenge salt); key = first 16 of
     * md5(md5(vcode) + nonce), iv = first 16 of md5(key); the nonce is the request's salt.
     */
    private Object setPassword(Account a, Req req, boolean needTicket) throws ApiError {
        if (needTicket) {
            String ticket = tickets.get(a.phone);
            if (ticket == null || !ticket.equals(req.str("captcha"))) {
                throw new ApiError("7360", "短信验证码错误或已失效");
            }
        }
        String[] c = challenges.remove(String.valueOf(req.str("codeId")));
        if (c == null || !a.userName.equals(c[0])) {
            throw new ApiError("7362", "挑战码已失效，请重试");
        }
        String key = md5(md5(c[2]) + req.str("salt")).substring(0, 16);
        String iv = md5(key).substring(0, 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            a.hash = new String(cipher.doFinal(Base64.getDecoder().decode(req.str("password"))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiError("7362", "挑战码已失效，请重试");
        }
        a.salt = c[1];
        tickets.remove(a.phone);
        a.failures = 0;
        a.lockedUntil = 0;
        a.captchaRequired = false;
        return null;
    }

    private JsonObject checkUpdate(Req req) {
        String latest = version.get("clientVersion").getAsString();
        if (!String.valueOf(version.get("appId").getAsInt()).equals(req.query("appId"))
                || compare(latest, req.query("currentVersion")) <= 0) {
            return null;
        }
        JsonObject info = version.deepCopy();
        info.remove("appId");
        info.addProperty("downloadUrl", "https://" + server.host() + ":" + server.port() + "/api/us/app/version/v1/download");
        return info;
    }

    /** Compares dotted version numbers; a missing or non-numeric part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject captcha(String userName) {
        String code;
        do {
            code = digits(4);
        } while (code.equals(lastCaptcha.get(userName)));
        String id = UUID.randomUUID().toString();
        captchas.put(id, code);
        lastCaptcha.put(userName, code);
        JsonObject out = new JsonObject();
        out.addProperty("verifyCodeId", id);
        out.addProperty("base64Image", Base64.getEncoder().encodeToString(png(code)));
        return out;
    }

    private Account user(Req req) throws ApiError {
        return require(byId(req.requireUser()));
    }

    private static Account require(Account a) throws ApiError {
        if (a == null) {
            throw new ApiError("7361", "账号不存在");
        }
        return a;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private Account byId(String id) {
        for (Account a : accounts.values()) {
            if (a.userId.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 3x5 pixel glyphs of the digits 0-9, one bit a pixel, rows top to bottom. */
    private static final int[] GLYPHS = {
            0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /** The captcha CODE drawn as a grey-scale PNG: each digit a 3x5 glyph, 4 px a dot. */
    private static byte[] png(String code) {
        int scale = 4;
        int w = (code.length() * 4 + 1) * scale;
        int h = 7 * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int gx = x / scale - 1;
                int gy = y / scale - 1;
                boolean on = false;
                if (gx >= 0 && gy >= 0 && gy < 5 && gx % 4 < 3 && gx / 4 < code.length()) {
                    int glyph = GLYPHS[code.charAt(gx / 4) - '0'];
                    on = (glyph >> (14 - (gy * 3 + gx % 4)) & 1) == 1;
                }
                raw.write(on ? 0x20 : 0xF0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[raw.size() + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 0)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
