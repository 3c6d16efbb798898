/*
 * Stand-in for the SDK's account and payment server (the game's server), which this machine cannot
 * reach. A small HTTP server on 127.0.0.1: each POST body is decoded with the project's RC4 and Zip
 * and key SkyRequest.RC4_KEY, routed on its path, and answered {"code":..,"msg":..,"result":{..}}
 * encoded the same way, computed from the request and the devices, accounts, bound third-party ids,
 * orders, payments, transfer codes and events kept in memory. GETs (web views, images) get a small
 * page or a one-colour PNG. One line is printed for each request answered.
 */
package standin.server;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinelib.Zip.Zip;
import com.lorravel.skylinesdk.protocol.base.SkyRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class SdkServer {

    static class Device {
        String dvk, dvkmask, guestUid, activetime, agreetime = "";
    }

    static class Account {
        String uid, name, password = "", type, email = "", lastlogintime = "";
    }

    private HttpServer server;
    private final int port;
    private final String url;
    private final List<String> handled = new CopyOnWriteArrayList<>();
    private final Map<String, Device> devicesByDvk = new HashMap<>();
    private final Map<String, Device> devicesByAndroidId = new HashMap<>();
    private final Map<String, Account> accountsByUid = new HashMap<>();
    private final Map<String, Account> accountsByName = new HashMap<>();
    private final Map<String, Account> accountsByThirdId = new HashMap<>(); // "type:id"
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final List<JSONObject> payments = new ArrayList<>();
    private final Map<String, String> transferCodes = new HashMap<>(); // code -> uid
    private final List<JSONObject> events = new ArrayList<>();
    private int lastId = 100000;

    private SdkServer() throws IOException {
        server = open(0);
        port = server.getAddress().getPort();
        url = "http://127.0.0.1:" + port + "/";
    }

    private HttpServer open(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", this::handle);
        return httpServer;
    }

    public static SdkServer start() {
        try {
            SdkServer sdkServer = new SdkServer();
            sdkServer.server.start();
            return sdkServer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** Back on the same address after stop(), with all it keeps, as a server after an outage. */
    public void restart() {
        try {
            server = open(port);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One entry "path parameter" for each request answered, in order. */
    public List<String> handled() {
        return handled;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                String query = exchange.getRequestURI().getQuery();
                record(query == null ? path : path + " " + query);
                if (path.endsWith(".png")) {
                    send(exchange, "image/png", png(path.hashCode() & 0x7F7F7F));
                } else {
                    String html = "<html><body><h1>" + path.substring(1) + "</h1></body></html>";
                    send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            JSONObject request = new JSONObject(new String(
                    Zip.decompressData(RC4.decry_RC4(body, SkyRequest.RC4_KEY)), StandardCharsets.UTF_8));
            JSONObject parameter = request.has("parameter") ? request.getJSONObject("parameter") : new JSONObject();
            JSONObject answer = answer(path.substring(1), request, parameter);
            record(path + " " + parameter);
            send(exchange, "application/octet-stream", RC4.encry_RC4_byte(
                    Zip.compressData(answer.toString().getBytes(StandardCharsets.UTF_8)), SkyRequest.RC4_KEY));
        } catch (Exception e) {
            System.out.println("server: " + path + " failed: " + e);
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private JSONObject answer(String command, JSONObject request, JSONObject parameter) throws JSONException {
        JSONObject serviceinfo = request.optJSONObject("serviceinfo");
        Device device = devicesByDvk.get(serviceinfo == null ? "" : serviceinfo.optString("dvk"));
        String uid = serviceinfo == null ? "" : serviceinfo.optString("uid");
        JSONObject result = new JSONObject();
        Account account;
        JSONObject order;
        switch (command) {
            case "initialize":
                JSONObject deviceinfo = request.optJSONObject("deviceinfo");
                String androidId = deviceinfo == null ? "" : deviceinfo.optString("android_id");
                if (device == null) {
                    device = devicesByAndroidId.get(androidId);
                }
                if (device == null) {
                    device = new Device();
                    device.dvk = UUID.randomUUID().toString().replace("-", "");
                    device.dvkmask = device.dvk.substring(0, 8);
                    device.guestUid = newId();
                    device.activetime = "" + System.currentTimeMillis();
                    devicesByDvk.put(device.dvk, device);
                    if (!androidId.isEmpty()) {
                        devicesByAndroidId.put(androidId, device);
                    }
                }
                result.put("gamestatus", "1");
                result.put("initinfo", new JSONObject().put("dvk", device.dvk).put("dvkmask", device.dvkmask)
                        .put("uid", device.guestUid).put("activetime", device.activetime));
                result.put("allowthridpay", "1");
                result.put("announcement_url", url + "notice");
                result.put("agreetime", device.agreetime);
                return success(result);
            case "guestlogin":
                if (device == null) {
                    return error(-1, "unknown device");
                }
                return success(signed(result.put("uid", device.guestUid), device.guestUid));
            case "skylogin":
                account = accountsByName.get(parameter.optString("accountname"));
                if (account == null || !account.password.equals(parameter.optString("password"))) {
                    return error(-1, "wrong account or password");
                }
                return success(login(account));
            case "regemailaccount":
            case "regnameaccount":
            case "boundemail":
                String name = parameter.optString(command.equals("regnameaccount") ? "accountname" : "email");
                if (accountsByName.containsKey(name)) {
                    return error(-3, "account name taken");
                }
                if (command.equals("boundemail") && device == null) {
                    return error(-1, "unknown device");
                }
                // binding an e-mail turns the device's guest into that account; the device gets a new guest
                account = newAccount(command.equals("boundemail") ? device.guestUid : newId(), name,
                        command.equals("boundemail") ? "2" : "1");
                account.password = parameter.optString("password");
                account.email = command.equals("regnameaccount") ? "" : name;
                accountsByName.put(name, account);
                if (command.equals("boundemail")) {
                    device.guestUid = newId();
                }
                return success(login(account));
            case "thirdlogin":
                String thirdId = parameter.optString("logintype") + ":" + parameter.optString("user_id");
                account = accountsByThirdId.get(thirdId);
                if (account == null && accountType(parameter.optString("logintype")) == null) {
                    return error(-1, "unknown account");
                }
                if (account == null) {
                    String email = parameter.optString("email");
                    account = newAccount(newId(), email.isEmpty() ? parameter.optString("user_id") : email,
                            accountType(parameter.optString("logintype")));
                    account.email = email;
                    accountsByThirdId.put(thirdId, account);
                }
                return success(login(account));
            case "bind":
                String boundId = parameter.optString("bindtype") + ":" + parameter.optString("thirduid");
                if (accountsByThirdId.containsKey(boundId)) {
                    return error(-3, "already bound");
                }
                String bindUid = parameter.optString("uid");
                account = accountsByUid.get(bindUid);
                if (device == null || accountType(parameter.optString("bindtype")) == null
                        || (account == null && !bindUid.equals(device.guestUid))) {
                    return error(-1, "unknown account");
                }
                if (account == null) {
                    // the guest becomes the bound account; the device gets a new guest
                    account = newAccount(bindUid, parameter.optString("email"), accountType(parameter.optString("bindtype")));
                    account.email = parameter.optString("email");
                    device.guestUid = newId();
                }
                accountsByThirdId.put(boundId, account);
                return success(login(account).put("newuid", device.guestUid));
            case "reportagreetime":
                if (device != null) {
                    device.agreetime = parameter.optString("agreetime");
                }
                return success(result);
            case "transfercode":
                String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
                transferCodes.put(code, uid);
                return success(result.put("code", code));
            case "transferout":
                if (device == null || !transferCodes.containsKey(parameter.optString("transfercode"))) {
                    return error(-1, "wrong transfer code");
                }
                device.guestUid = transferCodes.remove(parameter.optString("transfercode"));
                return success(result);
            case "verifycode":
                if (!transferCodes.containsKey(parameter.optString("vcode"))) {
                    return error(-1, "wrong code");
                }
                return success(result);
            case "statisticsevent":
            case "reporterr":
                events.add(new JSONObject(parameter.toString()).put("uid", uid));
                return success(result);
            case "recommendgame":
                return success(result.put("recommend_url", url + "recommend"));
            case "fbrecommend":
                String liked = "0";
                for (JSONObject event : events) {
                    if (event.optString("event").equals("fb_like") && event.optString("uid").equals(uid)) {
                        liked = "1";
                    }
                }
                result.put("expurl", url + "fbpage/explain").put("fbhomepageurl", url + "fbpage/home")
                        .put("isvalid", "1").put("fblikestate", liked).put("shareurl", url + "fbpage/share")
                        .put("inviteurl", url + "fbpage/invite").put("inviteimageurl", url + "images/invite.png");
                JSONArray images = new JSONArray();
                for (int i = 1; i <= 2; i++) {
                    images.put(new JSONObject().put("imgurl", url + "images/banner" + i + ".png")
                            .put("redricturl", url + "fbpage/banner" + i));
                }
                return success(result.put("imags", images));
            case "submitorder":
            case "vnptepay/preorder":
                String orderid = "SKY" + newId();
                orders.put(orderid, new JSONObject(parameter.toString()).put("uid", uid).put("orderstatus", "0"));
                if (command.equals("vnptepay/preorder")) {
                    result.put("url", url + "pay?orderid=" + orderid);
                }
                return success(result.put("orderid", orderid));
            case "payrecord":
            case "repayrecord":
            case "Payments/record":
                order = orders.get(parameter.optString("skylineorderid"));
                if (order == null) {
                    return error(-1, "unknown order");
                }
                order.put("orderstatus", "1");
                payments.add(parameter);
                return success(result);
            case "orderstatus":
                order = orders.get(parameter.optString("orderid"));
                if (order == null) {
                    return error(-1, "unknown order");
                }
                return success(result.put("orderstatus", order.getString("orderstatus")));
            case "getgameinfo":
                return success(result.put("appid", parameter.optString("appid")));
            case "getgamename":
                JSONObject gameinfo = request.optJSONObject("gameinfo");
                return success(result.put("appid", gameinfo == null ? "" : gameinfo.optString("appid")));
            default:
                return error(-2, "unknown command " + command);
        }
    }

    private static String accountType(String thirdType) {
        return thirdType.equals("1") ? "3" : thirdType.equals("2") ? "4" : thirdType.equals("6") ? "6" : null;
    }

    private String newId() {
        return "" + (++lastId);
    }

    private Account newAccount(String uid, String name, String type) {
        Account account = new Account();
        account.uid = uid;
        account.name = name;
        account.type = type;
        accountsByUid.put(uid, account);
        return account;
    }

    private JSONObject login(Account account) throws JSONException {
        JSONObject result = new JSONObject().put("bounduid", account.uid).put("accountid", account.uid)
                .put("accountname", account.name).put("accounttype", account.type).put("boundmobile", "")
                .put("boundemail", account.email).put("lastlogintime", account.lastlogintime);
        account.lastlogintime = "" + System.currentTimeMillis() / 1000;
        return signed(result, account.uid);
    }

    private static JSONObject signed(JSONObject result, String uid) throws JSONException {
        String timestamp = "" + System.currentTimeMillis() / 1000;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((uid + timestamp).getBytes(StandardCharsets.UTF_8));
            return result.put("sign", String.format("%032x", new BigInteger(1, digest))).put("timestamp", timestamp);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject success(JSONObject result) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", "").put("result", result);
    }

    private static JSONObject error(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("result", new JSONObject());
    }

    private void record(String line) {
        handled.add(line);
        System.out.println("server: " + line);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
