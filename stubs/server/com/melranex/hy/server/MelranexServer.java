/*
 * Stand-in for the app's backend server, the host of MelranexDelegate.getIP() (https://localhost:8443): accounts and
 * logins, SMS codes, avatars, the update check, prices, payment orders, bills and invoices, invite codes. Test code
 * only, never shipped with the app. Everything is kept in memory. Bodies are the JSON objects the app builds.
 * Licence rule: membership days are a licence, and this server grants none by itself. A new user has 0 days, an
 * activation code is always refused, "adddays" is always 0, an invite records the inviter and grants no days, and a
 * payment order stays unpaid: only test code may call setPaid (nothing here calls it).
 * Start: new MelranexServer().start(8443) in a test, or its main method (argument: the port).
 */
package com.melranex.hy.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MelranexServer implements HttpHandler {

    public static final int PORT = 8443;
    /** Holds the server's key for localhost and the same certificate as a trusted entry (the tests' trust store). */
    public static final String KEYSTORE = "stubs/server/localhost.jks";
    public static final String KEYSTORE_PASSWORD = "melranex";
    private static final int PAGE = 10;
    private static final long DAY = 24L * 3600 * 1000;
    // The payment services' merchant settings of this stand-in.
    private static final String WX_APPID = "wx0melranex0standin", WX_MCHID = "1900000001", WX_KEY = "melranexstandinkey";
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static class User {
        String id, phone, pwd, name, photo = "", inviteCode, invitedBy;
        long vipUntil, invitedAt;
    }

    private static class Session {
        String userId, deviceId, msgId;
    }

    private static class Price {
        String id, title, unit;
        int size;
        double price;
    }

    private static class Bill {
        String id, userId, unit, payType, payTime = "", code = "";
        int size, number, type, invoiceStatus;
        double money;
        Map<String, Object> invoice;
    }

    private final Map<String, User> users = new LinkedHashMap<>(); // by phone
    private final Map<String, Session> sessions = new HashMap<>(); // by login id
    private final Map<String, String> smsCodes = new HashMap<>(); // by "type:phone"
    private final Map<String, String> lastSms = new HashMap<>(); // by phone
    private final Map<String, byte[]> images = new HashMap<>(); // by image name
    private final List<Price> prices = new ArrayList<>();
    private final Map<String, Bill> bills = new LinkedHashMap<>();
    private String latestVersion, versionDescription;
    private boolean versionForced;
    private int sequence = 10000;
    private HttpsServer https;

    public MelranexServer() {
        addPrice(1, 30);
        addPrice(3, 80);
        addPrice(12, 300);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new MelranexServer().start(port);
        System.out.println("backend stand-in on https://localhost:" + port);
    }

    public void start(int port) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        // the first provider's TLS: inside Robolectric that is Conscrypt, under which SunJSSE's engine fails to set up
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this);
        https.start();
    }

    public void stop() {
        https.stop(0);
    }

    // ---- what a person or a test reads or sets outside the app's calls ----

    /** The SMS code last "sent" to this phone (the SMS gateway is a device). */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Creates an account as registration does; pwd is the MD5 text the app sends. Returns the user id. */
    public synchronized String addUser(String phone, String pwd, String name) {
        User u = new User();
        u.id = String.valueOf(++sequence);
        u.phone = phone;
        u.pwd = pwd;
        u.name = name;
        do {
            u.inviteCode = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (byInviteCode(u.inviteCode) != null);
        users.put(phone, u);
        return u.id;
    }

    /** Publishes a newer app version for the update check. */
    public synchronized void publishVersion(String version, String description, boolean forced) {
        latestVersion = version;
        versionDescription = description;
        versionForced = forced;
    }

    /** Marks this user's open orders paid. For tests alone: the stand-in itself never calls it. */
    public synchronized int setPaid(String phone) {
        User u = users.get(phone);
        int n = 0;
        for (Bill b : bills.values()) {
            if (u == null || !b.userId.equals(u.id) || !b.payTime.isEmpty()) continue;
            b.payTime = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
            if (b.type == 0) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(Math.max(u.vipUntil, System.currentTimeMillis()));
                c.add(b.unit.equals("年") ? Calendar.YEAR : b.unit.equals("月") ? Calendar.MONTH : Calendar.DATE, b.size);
                u.vipUntil = c.getTimeInMillis();
            } else {
                b.code = randomText("0123456789ABCDEF", 11); // the length the activation screen takes
            }
            n++;
        }
        return n;
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/melranex/", "/");
            JsonNode request = JSON.readTree(readAll(exchange.getRequestBody()));
            if (request == null) request = JSON.readTree("{}");
            if (path.equals("/oa/service/image.aspx")) {
                body = image(text(request, "method"), text(request, "imagename"));
                type = "image/jpeg";
            } else {
                Map<String, Object> response = path.startsWith("/oa/service/") ? call(path.substring(12), text(request, "method"), request) : null;
                if (response == null) {
                    status = 404;
                    response = fail("没有这个服务");
                }
                body = JSON.writeValueAsBytes(response);
            }
        } catch (Exception e) {
            status = 400;
            body = e.toString().getBytes("UTF-8");
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Map<String, Object> call(String service, String method, JsonNode q) throws Exception {
        switch (service + ":" + method) {
            case "login.aspx:loginbyuser": return loginByUser(q);
            case "login.aspx:loginbyother": return loginByOther(q);
            case "login.aspx:logoutuser": return logout(q);
            case "login.aspx:editpwd": return editPassword(q);
            case "checkformsg.aspx:send": return sendSms(q);
            case "clientuser.aspx:registerbycode": return register(q);
            case "clientuser.aspx:forgotbycode": return forgot(q);
            case "clientuser.aspx:updatemsgid": return updateMsgId(q);
            case "clientuser.aspx:updateusername": return updateUsername(q);
            case "clientuser.aspx:updateuserimage": return updateImage(q);
            case "app.aspx:checkupdate": return checkUpdate(q);
            case "shop/priceforapp.aspx:list": return priceList();
            case "shop/payforapp.aspx:wxsdkpay":
            case "shop/payforapp.aspx:alisdkpay": return pay(method, q);
            case "shop/purchaseforapp.aspx:active": return fail("激活码无效"); // a licence server always refuses
            case "bill/billforuser.aspx:list": return billList(q, false);
            case "bill/billforuser.aspx:listforgroup": return billList(q, true);
            case "bill/billforuser.aspx:details": return billDetails(q);
            case "bill/billforuser.aspx:invoicedetail": return invoiceDetail(q);
            case "bill/billforuser.aspx:invoice": return invoice(q);
            case "sale/inviteforuser.aspx:codeforinvite": return codeForInvite(q);
            case "sale/inviteforuser.aspx:detailsforinvite": return detailsForInvite(q);
            case "sale/inviteforuser.aspx:beinvitedbycode": return beInvited(q);
            default: return service.endsWith(".aspx") ? fail("未知的方法") : null;
        }
    }

    // ---- login.aspx ----

    private Map<String, Object> loginByUser(JsonNode q) {
        User u = users.get(text(q, "phone"));
        if (u == null) return fail("该手机号未注册");
        if (!u.pwd.equalsIgnoreCase(text(q, "pwd"))) return fail("密码错误");
        // one device at a time: a login elsewhere ends the user's other session
        sessions.values().removeIf(s -> s.userId.equals(u.id));
        Session s = new Session();
        s.userId = u.id;
        s.deviceId = text(q, "deviceid");
        s.msgId = text(q, "msgid");
        String loginId = randomText("0123456789abcdef", 32);
        sessions.put(loginId, s);
        return loginInfo(u, loginId, s);
    }

    private Map<String, Object> loginByOther(JsonNode q) {
        String loginId = text(q, "loginid");
        Session s = session(loginId, text(q, "deviceid"));
        if (s == null) return fail("登录已失效，请重新登录");
        return loginInfo(byId(s.userId), loginId, s);
    }

    private Map<String, Object> loginInfo(User u, String loginId, Session s) {
        return ok("adddays", 0, "loginid", loginId, "userid", u.id, "username", u.name, "phone", u.phone,
                "companyid", "", "msgid", s.msgId, "photo", u.photo,
                "days", (int) Math.max(0, (u.vipUntil - System.currentTimeMillis() + DAY - 1) / DAY));
    }

    private Map<String, Object> logout(JsonNode q) {
        String loginId = text(q, "loginid");
        if (session(loginId, text(q, "deviceid")) == null) return fail("没找到相应登录信息", "msg", "没找到相应登录信息");
        sessions.remove(loginId);
        return ok("msg", "");
    }

    private Map<String, Object> editPassword(JsonNode q) {
        User u = byId(text(q, "userid"));
        if (u == null) return fail("用户不存在");
        if (!u.pwd.equalsIgnoreCase(text(q, "oldpwd"))) return fail("原密码错误");
        u.pwd = text(q, "newpwd");
        return ok();
    }

    // ---- checkformsg.aspx, clientuser.aspx ----

    private Map<String, Object> sendSms(JsonNode q) {
        String phone = text(q, "phone"), type = text(q, "type");
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (type.equals("newuser") && users.containsKey(phone)) return fail("该手机号已注册");
        if (type.equals("forgotuser") && !users.containsKey(phone)) return fail("该手机号未注册");
        if (!type.equals("newuser") && !type.equals("forgotuser")) return fail("未知的验证码类型");
        String code = randomText("0123456789", 6);
        smsCodes.put(type + ":" + phone, code);
        lastSms.put(phone, code);
        System.out.println("[sms] to " + phone + ": code " + code);
        return ok();
    }

    private boolean takeCode(String type, JsonNode q) {
        String key = type + ":" + text(q, "phone");
        if (!text(q, "code").equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    private Map<String, Object> register(JsonNode q) {
        String phone = text(q, "phone");
        if (users.containsKey(phone)) return fail("该手机号已注册");
        if (!takeCode("newuser", q)) return fail("验证码错误");
        User u = byId(addUser(phone, text(q, "pwd"), text(q, "username")));
        User inviter = byInviteCode(text(q, "app")); // the app sends the invite code field as "app"
        if (inviter != null) {
            u.invitedBy = inviter.id;
            u.invitedAt = System.currentTimeMillis();
        }
        return ok();
    }

    private Map<String, Object> forgot(JsonNode q) {
        User u = users.get(text(q, "phone"));
        if (u == null) return fail("该手机号未注册");
        if (!takeCode("forgotuser", q)) return fail("验证码错误");
        u.pwd = text(q, "pwd");
        return ok();
    }

    private Map<String, Object> updateMsgId(JsonNode q) {
        Session s = session(text(q, "loginid"), text(q, "deviceid"));
        if (s == null) return fail("登录已失效，请重新登录");
        s.msgId = text(q, "msgid");
        return ok();
    }

    private Map<String, Object> updateUsername(JsonNode q) {
        User u = byId(text(q, "id"));
        if (u == null) return fail("用户不存在");
        if (text(q, "username").trim().isEmpty()) return fail("昵称不能为空");
        u.name = text(q, "username").trim();
        return ok();
    }

    private Map<String, Object> updateImage(JsonNode q) throws IOException {
        User u = byId(text(q, "id"));
        if (u == null) return fail("用户不存在");
        byte[] photo;
        try {
            photo = Base64.getDecoder().decode(text(q, "photo"));
        } catch (IllegalArgumentException e) {
            return fail("图片格式错误");
        }
        if (ImageIO.read(new ByteArrayInputStream(photo)) == null) return fail("图片格式错误");
        u.photo = String.format("%s_%d.jpg", u.id, ++sequence);
        images.put(u.photo, photo);
        return ok("photo", u.photo);
    }

    // ---- image.aspx: the body is the image itself, empty when there is none ----

    private synchronized byte[] image(String method, String name) throws IOException {
        byte[] image = images.get(name);
        if (image == null) return new byte[0];
        if (!method.equals("imagethumbnail")) return image;
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(image));
        double scale = Math.min(1, 120.0 / Math.max(source.getWidth(), source.getHeight()));
        int w = Math.max(1, (int) (source.getWidth() * scale)), h = Math.max(1, (int) (source.getHeight() * scale));
        BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.drawImage(source, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "jpg", out);
        return out.toByteArray();
    }

    // ---- app.aspx ----

    private Map<String, Object> checkUpdate(JsonNode q) {
        if (latestVersion == null || compareVersions(latestVersion, text(q, "version")) <= 0)
            return fail("已是最新版本", "import", "", "description", "");
        return ok("import", versionForced ? "1" : "0", "description", versionDescription);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- shop ----

    private void addPrice(int months, double price) {
        Price p = new Price();
        p.id = String.valueOf(prices.size() + 1);
        p.size = months;
        p.unit = "月";
        p.price = price;
        p.title = months + "个月";
        prices.add(p);
    }

    private Map<String, Object> priceList() {
        List<Object> list = new ArrayList<>();
        double monthly = prices.get(0).price / prices.get(0).size;
        for (Price p : prices) {
            list.add(map("id", p.id, "size", p.size, "price", p.price, "sizeunit", p.unit,
                    "perprice", String.format("¥%.1f/%s", p.price / p.size, p.unit), "title", p.title,
                    "sale", Math.max(0, monthly * p.size - p.price)));
        }
        return ok("prices", list);
    }

    /** Creates an unpaid order and answers what the payment SDK needs to show it. */
    private Map<String, Object> pay(String method, JsonNode q) throws Exception {
        User u = byId(text(q, "userid"));
        Price p = null;
        for (Price each : prices) if (each.id.equals(text(q, "priceid"))) p = each;
        int type = q.path("type").asInt(-1), number = q.path("number").asInt(0);
        if (u == null) return fail("用户不存在");
        if (p == null) return fail("请选择购买项");
        if (type != 0 && type != 1 || number < 1 || type == 0 && number != 1) return fail("购买人数不正确");
        Bill b = new Bill();
        b.id = format("yyyyMMddHHmmss", System.currentTimeMillis()) + (++sequence);
        b.userId = u.id;
        b.size = p.size;
        b.unit = p.unit;
        b.number = number;
        b.type = type;
        b.money = p.price * number;
        b.payType = method.equals("wxsdkpay") ? "微信支付" : "支付宝支付";
        bills.put(b.id, b);
        if (method.equals("alisdkpay")) {
            String content = String.format("{\"out_trade_no\":\"%s\",\"total_amount\":\"%.2f\",\"subject\":\"%s\"}", b.id, b.money, p.title);
            // Alipay's app order string also carries app_id, sign_type, timestamp, version and a
            // signature. This one has only method, charset and biz_content, so the Alipay SDK
            // cannot pay it.
            return ok("payform", "method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(content, "UTF-8"));
        }
        Map<String, String> req = new java.util.TreeMap<>();
        req.put("appid", WX_APPID);
        req.put("partnerid", WX_MCHID);
        // The prepay id is built from the order id, not obtained from WeChat Pay's unified order
        // call, so the WeChat client does not take it as a real payment.
        req.put("prepayid", "wx" + b.id);
        req.put("package", "Sign=WXPay");
        req.put("noncestr", randomText("0123456789abcdef", 32));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        signed.append("key=").append(WX_KEY);
        Map<String, Object> r = ok("sign", md5(signed.toString()).toUpperCase());
        for (Map.Entry<String, String> e : req.entrySet()) r.put(e.getKey().equals("partnerid") ? "mchid" : e.getKey(), e.getValue());
        return r;
    }

    // ---- bill/billforuser.aspx ----

    private Map<String, Object> billList(JsonNode q, boolean group) {
        User u = byId(text(q, "userid"));
        if (u == null) return fail("用户不存在");
        List<Bill> paid = new ArrayList<>();
        for (Bill b : bills.values())
            if (b.userId.equals(u.id) && !b.payTime.isEmpty() && (!group || b.type == 1)) paid.add(0, b);
        List<Object> list = new ArrayList<>();
        for (Bill b : page(paid, q.path("index").asInt())) {
            list.add(group ? map("id", b.id, "size", b.size, "unit", b.unit, "number", b.number, "code", b.code,
                    "used", 0) // nobody can use a group code: activation codes are refused
                    : map("id", b.id, "size", b.size, "unit", b.unit, "number", b.number, "type", b.type,
                    "money", b.money, "invoicestatus", b.invoiceStatus, "paytime", b.payTime, "paytype", b.payType));
        }
        return ok("bills", list);
    }

    private Map<String, Object> billDetails(JsonNode q) {
        Bill b = bills.get(text(q, "billid"));
        if (b == null || b.type != 1) return fail("没有这个订单");
        // the users who activated with the code: none, activation codes are refused
        return ok("details", new ArrayList<>());
    }

    private Map<String, Object> invoiceDetail(JsonNode q) {
        Bill b = bills.get(text(q, "id"));
        if (b == null || b.invoice == null) return fail("没有发票信息");
        Map<String, Object> r = ok();
        r.putAll(b.invoice);
        return r;
    }

    private Map<String, Object> invoice(JsonNode q) {
        Bill b = bills.get(text(q, "id"));
        if (b == null || !b.userId.equals(text(q, "userid")) || b.payTime.isEmpty())
            return fail("没有这个订单", "msg", "没有这个订单");
        if (b.invoiceStatus != 0 && b.invoiceStatus != 4) return fail("发票已申请", "msg", "发票已申请");
        b.invoice = map();
        for (String key : new String[]{"inname", "incode", "inemail", "mailaddress", "mailnumber", "mailname",
                "mailphone", "inbankaccount", "inbankname", "inadress", "inphone"})
            b.invoice.put(key, text(q, key));
        b.invoice.put("intype", q.path("intype").asInt());
        b.invoiceStatus = 1;
        return ok("msg", "");
    }

    // ---- sale/inviteforuser.aspx ----

    private Map<String, Object> codeForInvite(JsonNode q) {
        User u = byId(text(q, "userid"));
        if (u == null) return fail("用户不存在");
        User inviter = byId(u.invitedBy);
        Map<String, Object> r = invitees(u, 0);
        r.put("invitecode", u.inviteCode);
        r.put("beinvitedby", inviter == null ? "" : inviter.name);
        return r;
    }

    private Map<String, Object> detailsForInvite(JsonNode q) {
        User u = byInviteCode(text(q, "invitecode"));
        return u == null ? fail("邀请码无效") : invitees(u, q.path("index").asInt());
    }

    /** The invitees from an offset: the invite screen asks by the number of rows it shows. */
    private Map<String, Object> invitees(User inviter, int offset) {
        List<User> invited = new ArrayList<>();
        for (User u : users.values()) if (inviter.id.equals(u.invitedBy)) invited.add(u);
        invited.sort((a, b) -> Long.compare(a.invitedAt, b.invitedAt));
        List<Object> list = new ArrayList<>();
        for (User u : slice(invited, offset)) list.add(map("invitee", u.name, "time", format("yyyy-MM-dd HH:mm", u.invitedAt)));
        return ok("details", list);
    }

    private Map<String, Object> beInvited(JsonNode q) {
        User u = byId(text(q, "userid")), inviter = byInviteCode(text(q, "invitecode"));
        if (u == null) return fail("用户不存在");
        if (inviter == null) return fail("邀请码无效");
        if (inviter == u) return fail("不能填写自己的邀请码");
        if (u.invitedBy != null) return fail("已填写过邀请码");
        u.invitedBy = inviter.id;
        u.invitedAt = System.currentTimeMillis();
        return ok("adddays", 0); // invite bonus: no days
    }

    // ---- helpers ----

    private User byId(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    private User byInviteCode(String code) {
        for (User u : users.values()) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    private Session session(String loginId, String deviceId) {
        Session s = sessions.get(loginId);
        return s != null && s.deviceId.equals(deviceId) ? s : null;
    }

    private static <T> List<T> page(List<T> all, int index) {
        return slice(all, Math.max(0, index) * PAGE);
    }

    private static <T> List<T> slice(List<T> all, int from) {
        return from < 0 || from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object... keysAndValues) {
        return fail("ok", keysAndValues);
    }

    private static Map<String, Object> fail(String result, Object... keysAndValues) {
        Map<String, Object> m = map(keysAndValues);
        m.put("result", result);
        return m;
    }

    private static String text(JsonNode q, String key) {
        JsonNode v = q.get(key);
        return v == null || v.isNull() ? "" : v.asText();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
