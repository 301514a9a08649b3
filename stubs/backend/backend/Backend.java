/*
 * Serves the app's HTTP API, web pages, uploads and images from in-memory state, with every
 * request handled under one lock on the instance.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's HTTP backend (which can't be had): plain JDK HttpServer + fastjson, all
 * state in memory. JSON endpoints at /api/&lt;InterfaceAddress constant name&gt;, web pages at /h5/...,
 * uploads at /files/..., placeholder images at /img/....
 * Run alone: {@code mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.Backend [-Dexec.args=PORT]}.
 */
public class Backend implements HttpHandler {

    static final String APP_KEY = "YOUR_APP_KEY";
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final int PAGE = 20;

    private HttpServer server;
    private String base;
    private final Random random = new Random();
    private int seq;
    private String msg;

    // ---- state (public so tests can read it) ----
    public final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();   // by wowo_id
    public final Map<String, JSONObject> rooms = new LinkedHashMap<String, JSONObject>();   // by room_id
    public final Map<String, Set<String>> members = new HashMap<String, Set<String>>();     // room -> wowo_ids
    public final Map<String, Long> kicks = new HashMap<String, Long>();                      // room>wowo_id -> kicked until
    public final Map<String, String> smsCodes = new HashMap<String, String>();              // phone#type -> code
    public final Map<String, String> lastSms = new HashMap<String, String>();               // phone -> code
    public final Map<String, String> tokens = new HashMap<String, String>();                // token -> phone
    public final Set<String> follows = new HashSet<String>();   // "a>b": a follows b
    public final Set<String> friends = new HashSet<String>();   // both "a>b" and "b>a"
    public final Set<String> blacks = new HashSet<String>();    // "a>b": a blacklisted b
    public final List<JSONObject> friendRequests = new ArrayList<JSONObject>();
    public final List<JSONObject> visits = new ArrayList<JSONObject>();
    public final List<JSONObject> photos = new ArrayList<JSONObject>();
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    public final List<JSONObject> reports = new ArrayList<JSONObject>();
    public final Map<String, Map<String, Integer>> backpacks = new HashMap<String, Map<String, Integer>>();
    public final List<JSONObject> giftRecords = new ArrayList<JSONObject>();
    public final List<JSONObject> owned = new ArrayList<JSONObject>();   // shop items: owner, id, kind, expires
    public final Map<String, List<String>> medals = new HashMap<String, List<String>>();
    public final Map<String, String> canBrand = new HashMap<String, String>();
    public final List<JSONObject> brandRequests = new ArrayList<JSONObject>();
    public final Map<String, Integer> tasks = new HashMap<String, Integer>();   // user_id#type[#day] -> status
    public final Map<String, JSONObject> signs = new HashMap<String, JSONObject>();
    public final List<JSONObject> ledgers = new ArrayList<JSONObject>();
    public final List<JSONObject> orders = new ArrayList<JSONObject>();
    public final Map<String, String> youth = new HashMap<String, String>();
    public final Map<String, Set<String>> forbids = new HashMap<String, Set<String>>();
    public final Map<String, Long> beats = new HashMap<String, Long>();
    public final List<JSONObject> adEvents = new ArrayList<JSONObject>();
    public JSONObject config;
    /** DefaultRoomIdModel answered by URL_GET_DEFAULT_ROOM_ID (state 0 = none configured). */
    public JSONObject defaultRoom;
    JSONArray gifts, shop, medalCatalogue, taskCatalogue;

    static class Fail extends RuntimeException {
        Fail(String m) {
            super(m);
        }
    }

    // ---------------------------------------------------------------- start / stop

    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b);
        b.base = "http://localhost:" + b.port();
        b.seed();
        b.server.start();
        System.out.println("[backend] listening on " + b.base);
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---------------------------------------------------------------- test accessors

    /** The last SMS code issued to the phone (any type), or null. */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The live record of a user found by wowo_id, user_id or phone, or null. */
    public synchronized JSONObject user(String id) {
        if (users.containsKey(id)) return users.get(id);
        for (JSONObject u : users.values())
            if (id.equals(u.getString("user_id")) || id.equals(u.getString("phone"))) return u;
        return null;
    }

    public synchronized JSONObject room(String roomId) {
        return rooms.get(roomId);
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        config = o("heart_rate_time", 60, "is_test", 0, "index_alert_activity", "", "pay_weixin", 1,
                "pay_xiaocheng", 0, "gzh", "声泡语音", "qq", "123456789", "qq_callme", "123456789",
                "email_callme", "service@chatroom-site.example", "icon_show_level", 0, "is_enter_hall", 0,
                "coming_show_banner", 3, "mic_sync_mode", 1, "is_open_auto_micup", 0, "upmic_timeout", 10,
                "room_green_notice", "请文明聊天，禁止发布违法违规内容");
        defaultRoom = o("state", 0, "room_id", "", "user_level", 0, "room_number", 0);
        gifts = JSON.parseArray(Seed.GIFTS);
        for (int i = 0; i < gifts.size(); i++) {
            JSONObject g = gifts.getJSONObject(i);
            g.put("gift_img", img("gift_" + g.getString("gift_id")));
            g.put("gift_small_img", img("gift_small_" + g.getString("gift_id")));
            g.put("inc_hot", g.getIntValue("price"));
            g.put("inc_charm", g.getIntValue("price"));
            g.put("quantity", 0);
        }
        shop = JSON.parseArray(Seed.SHOP);
        for (int i = 0; i < shop.size(); i++) {
            JSONObject s = shop.getJSONObject(i);
            s.put("img", img("shop_" + s.getString("id")));
            s.put("tag_url", img("tag_" + s.getString("kind")));
            s.put("gif_id", img("anim_" + s.getString("id")));
            s.put("info", s.getIntValue("num") + (s.getIntValue("num_type") == 1 ? "金币/" : "钻石/")
                    + s.getIntValue("days") + "天");
        }
        medalCatalogue = JSON.parseArray(Seed.MEDALS);
        for (int i = 0; i < medalCatalogue.size(); i++)
            medalCatalogue.getJSONObject(i).put("brand_icon", img("medal_" + medalCatalogue.getJSONObject(i).getString("id")));
        taskCatalogue = JSON.parseArray(Seed.TASKS);
        JSONArray seedUsers = JSON.parseArray(Seed.USERS);
        List<JSONObject> seededRooms = new ArrayList<JSONObject>();
        String president = null;
        for (int i = 0; i < seedUsers.size(); i++) {
            JSONObject s = seedUsers.getJSONObject(i);
            JSONObject u = newUser(s.getString("phone"), s.getString("nickname"), s.getString("sex"),
                    img("avatar_" + (i + 1)), md5(Seed.PASSWORD), "90后");
            u.put("user_identity", s.getString("user_identity"));
            u.put("coin_num", s.getIntValue("coin_num"));
            u.put("diamond_num", s.getIntValue("diamond_num"));
            String w = u.getString("wowo_id");
            List<String> m = new ArrayList<String>();
            for (Object id : s.getJSONArray("medals")) m.add((String) id);
            medals.put(w, m);
            if (s.containsKey("can_brand")) canBrand.put(w, s.getString("can_brand"));
            for (String k : new String[]{"wechat_app_id", "qq_app_id"}) if (s.containsKey(k)) u.put(k, s.getString(k));
            if (!s.getString("room").isEmpty()) {
                JSONObject r = newRoom(u, null, null, s.getString("room"));
                r.put("is_online", 1);
                seededRooms.add(r);
            }
            if ("4".equals(u.getString("user_identity"))) president = w;
        }
        for (JSONObject r : seededRooms) r.put("guild", president);
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    api(ex, path.substring(5), body);
                } else if (path.startsWith("/h5/")) {
                    Map<String, String> q = new HashMap<String, String>();
                    form(ex.getRequestURI().getRawQuery(), q);
                    send(ex, 200, "text/html; charset=utf-8", page(path.substring(4), q).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/sns/")) {
                    Map<String, String> q = new HashMap<String, String>();
                    form(ex.getRequestURI().getRawQuery(), q);
                    send(ex, 200, "application/json; charset=utf-8", wechat(path, q).toJSONString().getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    String n = path.substring(7);
                    String type = n.endsWith(".csv") ? "text/csv; charset=utf-8" : n.endsWith(".png") ? "image/png" : "image/jpeg";
                    byte[] f = files.get(n);
                    String range = ex.getRequestHeaders().getFirst("Range");
                    if (range != null && range.matches("bytes=\\d+-\\d*")) {   // a part, as a downloader asks: bytes=from-[to]
                        String[] r = range.substring(6).split("-", -1);
                        int from = Integer.parseInt(r[0]);
                        int to = r[1].isEmpty() ? f.length - 1 : Math.min(Integer.parseInt(r[1]), f.length - 1);
                        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + f.length);
                        send(ex, 206, type, Arrays.copyOfRange(f, from, to + 1));
                    } else {
                        send(ex, 200, type, f);
                    }
                } else if (path.startsWith("/img/")) {
                    send(ex, 200, "image/png", PNG);
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, byte[] body) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        JSONObject reply = new JSONObject(true);
        int code = 200;
        try {
            params(ex, body, p);
            sweep();
            msg = "成功";
            Object data = dispatch(name, p);
            reply.put("status", "ok");
            reply.put("msg", msg);
            reply.put("data", data);
        } catch (com.alibaba.fastjson.JSONException e) {
            reply.put("status", "error");
            reply.put("msg", "参数格式错误");
        } catch (Fail f) {
            reply.put("status", "error");
            reply.put("msg", f.getMessage());
            if ("没有这个接口".equals(f.getMessage())) code = 404;
        }
        String out = JSON.toJSONString(reply);
        System.out.println("[backend] " + name + " -> " + reply.getString("status") + " " + reply.getString("msg"));
        send(ex, code, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Query, form, JSON or multipart fields; the AES "data" field is decrypted into k=v pairs. */
    private void params(HttpExchange ex, byte[] body, Map<String, String> p) {
        form(ex.getRequestURI().getRawQuery(), p);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), p);
        } else if (ct.contains("json") && body.length > 0) {
            JSONObject j = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (String k : j.keySet()) p.put(k, j.getString(k));
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        String data = p.remove("data");
        if (data == null) return;
        String plain;
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            plain = new String(c.doFinal(Base64.getDecoder().decode(data.replace(' ', '+').replaceAll("\\s", ""))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("参数解密失败");
        }
        for (String kv : plain.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(kv.substring(0, i), kv.substring(i + 1));
        }
        if (!APP_KEY.equals(p.get("appKey"))) throw new Fail("appKey错误");
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text parts become params, the "file" part is stored as an upload. */
    private void multipart(byte[] b, String boundary, Map<String, String> p) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 > b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            int next = indexOf(b, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(b, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
                String stored = "up_" + (++seq) + ext.toLowerCase();
                files.put(stored, content);
                p.put(name, base + "/files/" + stored);
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    /** A parameter, with the app's "null" and "" treated as absent. */
    static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    static String req(Map<String, String> p, String k) {
        String v = s(p, k);
        if (v == null) throw new Fail("缺少参数" + k);
        return v;
    }

    static int num(Map<String, String> p, String k, int def) {
        try {
            return Integer.parseInt(s(p, k));
        } catch (Exception e) {
            return def;
        }
    }

    static int toInt(String v) {
        return num(Collections.singletonMap("v", v), "v", 0);
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today(long offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offsetDays * 86400000L));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JSONObject need(String wowo) {
        JSONObject u = wowo == null ? null : users.get(wowo);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    JSONObject byUserId(String userId) {
        for (JSONObject u : users.values()) if (u.getString("user_id").equals(userId)) return u;
        throw new Fail("用户不存在");
    }

    JSONObject needRoom(String id) {
        JSONObject r = id == null ? null : rooms.get(id);
        if (r == null) throw new Fail("房间不存在");
        return r;
    }

    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int from = (num(p, "page", 1) - 1) * PAGE;
        return from < 0 || from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static List<String> out(Set<String> rel, String a) {
        List<String> l = new ArrayList<String>();
        for (String r : rel) if (r.startsWith(a + ">")) l.add(r.substring(a.length() + 1));
        return l;
    }

    static List<String> in(Set<String> rel, String b) {
        List<String> l = new ArrayList<String>();
        for (String r : rel) if (r.endsWith(">" + b)) l.add(r.substring(0, r.length() - b.length() - 1));
        return l;
    }

    boolean online(String wowo) {
        Long t = beats.get(wowo);
        return t != null && System.currentTimeMillis() - t < 3000L * Math.max(1, config.getIntValue("heart_rate_time"));
    }

    /** Drops members whose heartbeats stopped from their rooms. */
    private void sweep() {
        for (Map.Entry<String, Set<String>> e : members.entrySet()) {
            for (String w : new ArrayList<String>(e.getValue())) {
                if (!online(w)) {
                    e.getValue().remove(w);
                    if (users.containsKey(w) && e.getKey().equals(users.get(w).getString("in_room_id")))
                        users.get(w).put("in_room_id", "");
                }
            }
        }
    }

    JSONObject newUser(String phone, String nickname, String sex, String icon, String password, String ageGroup) {
        int n = users.size() + 1;
        String w = String.valueOf(100000 + n);
        JSONObject u = o("user_id", String.valueOf(n), "wowo_id", w, "alias_user_id", w, "good_user_id", "",
                "good_userid", "0", "password", password == null ? "" : password, "phone", phone == null ? "" : phone,
                "wechat_app_id", "", "qq_app_id", "", "unionid", "", "nickname", nickname, "icon_url", icon,
                "sex", toInt(sex), "age_group", ageGroup == null ? "" : ageGroup,
                "birthday", "", "age", 0, "city", "", "can_show_city", 1, "user_sign", "", "tags", "", "tags_url", "",
                "user_identity", "0", "is_certification", 0, "is_newuser", 1, "register_time", now(), "last_time", now(),
                "in_room_id", "", "coin_num", 0, "diamond_num", 0, "points_num", 0f, "room_points", 0f,
                "cardiac_number", 0, "wealth_num", 0, "charm_num", 0, "online_num", 0, "signin_remind", 1,
                "headwear_ids", "", "car_ids", "", "headframe_url", "", "brand_name", "", "brand_icon", "",
                "brand_background", "", "yunxin_accid", w, "yunxin_token", UUID.randomUUID().toString(),
                "pid", "0", "mic_num", 0, "identity", "nomal", "mic_identity", -1, "is_online", 0);
        users.put(w, u);
        return u;
    }

    /** The owner's view of a user: stored fields plus counters, levels and presence from the state. */
    JSONObject self(JSONObject u) {
        JSONObject v = new JSONObject(new LinkedHashMap<String, Object>(u));
        String w = u.getString("wowo_id");
        v.put("follow_num", out(follows, w).size());
        v.put("fan_num", in(follows, w).size());
        int gifts = 0;
        for (JSONObject g : giftRecords) if (g.getString("to").equals(w)) gifts += g.getIntValue("quantity");
        v.put("gift_num", gifts);
        int guests = 0;
        for (JSONObject vi : visits) if (vi.getString("to").equals(w)) guests++;
        v.put("guest_num", guests);
        for (String k : new String[]{"wealth", "charm", "online"}) {
            int lv = (int) Math.sqrt(u.getIntValue(k + "_num") / 10.0);
            v.put(k + "_level", lv);
            v.put(k + "_level_img", img(k + "_lv" + lv));
        }
        v.put("user_online", online(w) ? 1 : 0);
        return v;
    }

    /** What other users may see. */
    JSONObject pub(JSONObject u) {
        JSONObject v = self(u);
        for (String k : new String[]{"password", "phone", "wechat_app_id", "qq_app_id", "unionid", "yunxin_token"})
            v.remove(k);
        return v;
    }

    JSONObject newRoom(JSONObject owner, String name, String info, String theme) {
        String w = owner.getString("wowo_id");
        JSONObject r = o("room_id", w, "nickname_room_id", owner.getString("alias_user_id"),
                "room_name", name != null ? name : owner.getString("nickname") + "的房间",
                "room_info", info != null ? info : "", "room_theme", theme != null ? theme : Seed.THEMES[0],
                "room_tags", "", "room_tags_url", "", "room_icon", owner.getString("icon_url"),
                "room_bg", img("room_bg_1"), "password", "", "is_lock", 0, "hot", 0, "is_online", 0,
                "add_time", now(), "begin_time", now(), "rank_url", base + "/h5/rank?room_id=" + w,
                "cardiac_number", 0, "room_cardiac_number", 0, "admin_wowo_id", "", "admin_new_wowo_id", new JSONArray(),
                "guild", "");
        rooms.put(w, r);
        members.put(w, new HashSet<String>());
        return r;
    }

    JSONObject roomView(JSONObject r) {
        JSONObject v = new JSONObject(new LinkedHashMap<String, Object>(r));
        JSONObject owner = users.get(r.getString("room_id"));
        v.put("nickname", owner == null ? "" : owner.getString("nickname"));
        v.put("online", members.get(r.getString("room_id")).size());
        int t = java.util.Arrays.asList(Seed.THEMES).indexOf(r.getString("room_theme"));
        v.put("room_theme_url", t < 0 ? "" : img("theme_" + t));
        v.remove("guild");
        return v;
    }

    List<JSONObject> roomViews(List<JSONObject> rs) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject r : rs) l.add(roomView(r));
        return l;
    }

    List<JSONObject> openRooms(final String sortKey) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject r : rooms.values()) if (r.getIntValue("is_online") == 1) l.add(r);
        Collections.sort(l, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return "hot".equals(sortKey) ? b.getIntValue("hot") - a.getIntValue("hot")
                        : b.getString(sortKey).compareTo(a.getString(sortKey));
            }
        });
        return l;
    }

    List<JSONObject> pubs(List<String> wowoIds) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (String w : wowoIds) if (users.containsKey(w)) l.add(pub(users.get(w)));
        return l;
    }

    JSONObject gift(String id) {
        for (int i = 0; i < gifts.size(); i++) if (gifts.getJSONObject(i).getString("gift_id").equals(id)) return gifts.getJSONObject(i);
        throw new Fail("礼物不存在");
    }

    void ledger(String owner, String kind, String title, String desc, int n) {
        ledgers.add(0, o("owner", owner, "kind", kind, "title", title, "desc", desc, "num", n, "add_time", now()));
    }

    String taskKey(String userId, int type) {
        return userId + "#" + type + (type <= 2 ? "" : "#" + today(0));
    }

    /** Marks a task as done (claimable) unless it already is. */
    void taskDone(JSONObject u, int type) {
        String k = taskKey(u.getString("user_id"), type);
        if (!tasks.containsKey(k)) tasks.put(k, 1);
    }

    void pay(JSONObject u, int type, int cost, String what) {
        String field = type == 2 ? "diamond_num" : "coin_num";
        if (u.getIntValue(field) < cost) throw new Fail(type == 2 ? "你的钻石余额不足" : "你的金币不足");
        u.put(field, u.getIntValue(field) - cost);
        if (type == 2 && cost > 0) ledger(u.getString("wowo_id"), "diamond", what, "消费" + cost + "钻石", -cost);
    }

    void befriend(String a, String b) {
        friends.add(a + ">" + b);
        friends.add(b + ">" + a);
        taskDone(users.get(a), 4);
        taskDone(users.get(b), 4);
    }

    /** Sets the user's room membership (room "" = none). */
    void enter(JSONObject u, String roomId) {
        String w = u.getString("wowo_id");
        for (Set<String> m : members.values()) m.remove(w);
        if (roomId != null && rooms.containsKey(roomId)) {
            members.get(roomId).add(w);
            u.put("in_room_id", roomId);
        } else {
            u.put("in_room_id", "");
        }
    }

    void login(JSONObject u) {
        beats.put(u.getString("wowo_id"), System.currentTimeMillis());
        u.put("last_time", now());
    }

    /** The user bound to the WeChat or QQ id, or null. */
    JSONObject byThirdParty(String wx, String qq) {
        for (JSONObject u : users.values())
            if ((wx != null && wx.equals(u.getString("wechat_app_id"))) || (qq != null && qq.equals(u.getString("qq_app_id")))) return u;
        return null;
    }

    /** Binds the WeChat id (with its unionid) or the QQ id the request names to the user; one account per id. */
    void bindThirdParty(JSONObject u, Map<String, String> p) {
        JSONObject other = byThirdParty(s(p, "wechat_app_id"), s(p, "qq_app_id"));
        if (other != null && other != u) throw new Fail("该第三方账号已绑定其他用户");
        for (String k : new String[]{"wechat_app_id", "qq_app_id", "unionid"}) if (s(p, k) != null) u.put(k, s(p, k));
    }

    /** WeChat's web sign-in (sns/oauth2/access_token, sns/userinfo) can't be had here: a plain stand-in. The code
     *  names the WeChat user (openid wx_CODE, unionid wxu_CODE); the access token is bound to the openid. */
    JSONObject wechat(String path, Map<String, String> q) {
        // Any non-empty code is accepted here and turned straight into the openid "wx_" plus the
        // code. WeChat itself accepts only a code that its own sign-in page issued, and rejects
        // one that is unknown or already used with an errcode. On /sns/userinfo, a token counts as
        // valid only when it equals the MD5 of the openid, so it is never issued or expired by a
        // server.
        String openid = "/sns/oauth2/access_token".equals(path) && s(q, "code") != null ? "wx_" + q.get("code")
                : "/sns/userinfo".equals(path) && s(q, "openid") != null && md5(q.get("openid")).equals(q.get("access_token"))
                ? q.get("openid") : null;
        if (openid == null) return o("errcode", 40001, "errmsg", "invalid credential");
        String name = openid.substring(3);
        if (path.endsWith("access_token"))
            return o("access_token", md5(openid), "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo");
        // The profile is built from the code alone, with sex always 1. WeChat's userinfo answer
        // also carries province, city, country and privilege, which are absent here.
        return o("openid", openid, "unionid", "wxu_" + name, "nickname", "微信用户" + name, "sex", 1,
                "headimgurl", img("wx_" + name));
    }

    String useToken(Map<String, String> p, String phone) {
        String t = s(p, "token");
        if (t == null || phone == null || !phone.equals(tokens.get(t))) throw new Fail("验证码已失效，请重新获取");
        tokens.remove(t);
        return phone;
    }

    String csv(List<JSONObject> records) {
        StringBuilder sb = new StringBuilder("时间,房间,送礼人,收礼人,礼物,数量,价值\n");
        for (JSONObject g : records)
            sb.append(g.getString("add_time")).append(',').append(g.getString("room_id")).append(',')
                    .append(g.getString("from")).append(',').append(g.getString("to")).append(',')
                    .append(g.getString("gift_name")).append(',').append(g.getIntValue("quantity")).append(',')
                    .append(g.getIntValue("value")).append('\n');
        String name = "export_" + (++seq) + ".csv";
        files.put(name, sb.toString().getBytes(StandardCharsets.UTF_8));
        return base + "/files/" + name;
    }

    static Date day(String s) {
        try {
            return new SimpleDateFormat("y-M-d").parse(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- endpoints

    private Object dispatch(String name, Map<String, String> p) {
        switch (name) {
            // ---- config, login, registration, account
            case "URL_GET_CONFIG": {
                JSONObject c = new JSONObject(new LinkedHashMap<String, Object>(config));
                JSONArray banners = new JSONArray();
                for (JSONObject r : openRooms("hot"))
                    if (banners.size() < 3) banners.add(o("banner_url", img("banner_" + r.getString("room_id")),
                            "h5_url", "roomid-" + r.getString("room_id"), "banner_type", 1, "room_id", r.getString("room_id")));
                c.put("banner_list", banners.toJSONString());
                c.put("room_id", defaultRoom.getString("room_id"));
                c.put("user_level", defaultRoom.getIntValue("user_level"));
                c.put("room_number", defaultRoom.getIntValue("room_number"));
                return c;
            }
            case "URL_CHECK_REGISTER": {
                String type = req(p, "logintype"), id = req(p, "id");
                String field = "phone".equals(type) ? "phone" : "wechat".equals(type) ? "wechat_app_id" : "qq_app_id";
                for (JSONObject u : users.values()) if (id.equals(u.getString(field))) return 1;
                return 0;
            }
            case "URL_GET_CODE": {
                String phone = req(p, "phone"), type = req(p, "type");
                if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                if ("bindphone".equals(type) && user(phone) != null) throw new Fail("该手机号已被绑定");
                String code = String.valueOf(100000 + random.nextInt(900000));
                smsCodes.put(phone + "#" + type, code);
                lastSms.put(phone, code);
                System.out.println("[backend] SMS code for " + phone + " (" + type + "): " + code);
                msg = "验证码已发送";
                return "";
            }
            case "URL_CHECK_CODE": {
                String phone = req(p, "phone"), key = phone + "#" + req(p, "type");
                if (!req(p, "code").equals(smsCodes.get(key))) throw new Fail("验证码错误");
                smsCodes.remove(key);
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, phone);
                msg = "验证成功";
                return token;
            }
            case "URL_USER_LOGIN": {
                JSONObject u = null;
                String phone = s(p, "phone"), wx = s(p, "wechat_app_id"), qq = s(p, "qq_app_id");
                if (wx != null || qq != null) {
                    u = byThirdParty(wx, qq);
                    if (u == null) throw new Fail("第三方账号未绑定，登录失败");
                } else if (s(p, "token") != null) {
                    u = user(useToken(p, phone));
                    if (u == null) throw new Fail("该手机号未注册");
                } else {
                    String psd = req(p, "psd");
                    for (JSONObject c : users.values())
                        if ((phone != null && (phone.equals(c.getString("phone")) || phone.equals(c.getString("wowo_id"))))
                                && psd.equalsIgnoreCase(c.getString("password")) && !psd.isEmpty()) u = c;
                    if (u == null) throw new Fail("账号或密码错误");
                }
                login(u);
                u.put("is_newuser", 0);
                msg = "登录成功";
                return self(u);
            }
            case "URL_USER_REGISTER": {
                String wx = s(p, "wechat_app_id"), qq = s(p, "qq_app_id");
                String phone = wx == null && qq == null ? useToken(p, s(p, "phone")) : null;   // WeChat/QQ: no phone
                if (phone != null && user(phone) != null) throw new Fail("该手机号已注册");
                if (byThirdParty(wx, qq) != null) throw new Fail("该第三方账号已注册");
                String icon = s(p, "icon_url");
                JSONObject u = newUser(phone, req(p, "nickname"), s(p, "sex"), icon == null ? img("default_avatar") : dec(icon),
                        s(p, "password"), s(p, "age_group"));
                bindThirdParty(u, p);
                login(u);
                msg = "注册成功";
                return self(u);
            }
            case "URL_MODIFY_USERINFO": {
                JSONObject u = byUserId(s(p, "user_id"));
                for (String k : new String[]{"password", "icon_url", "nickname", "user_sign", "age_group"})
                    if (s(p, k) != null) u.put(k, s(p, k));
                for (String k : new String[]{"sex", "signin_remind"})
                    if (s(p, k) != null) u.put(k, num(p, k, 0));
                msg = "设置成功";
                return self(u);
            }
            case "URL_SET_USER_INFO": {
                JSONObject u = byUserId(s(p, "user_id"));
                bindThirdParty(u, p);
                if (s(p, "phone") != null) {
                    String phone = useToken(p, s(p, "phone"));
                    JSONObject other = user(phone);
                    if (other != null && other != u) throw new Fail("该手机号已被绑定");
                    u.put("phone", phone);
                    taskDone(u, 0);
                }
                if (s(p, "password") != null) u.put("password", s(p, "password"));
                if (s(p, "can_show_city") != null) u.put("can_show_city", num(p, "can_show_city", 1));
                for (String k : new String[]{"headwear_ids", "car_ids"})
                    if (p.containsKey(k)) u.put(k, s(p, k) == null ? "" : s(p, k));
                msg = "设置成功";
                return self(u);
            }
            case "GET_USERINFO":
                return self(need(s(p, "wowo_id")));
            case "GET_HOME_USER_INFO":
                return pub(need(s(p, "wowo_id")));
            case "URL_GET_RANDOM_USER": {
                List<JSONObject> others = new ArrayList<JSONObject>();
                for (JSONObject u : users.values()) if (!u.getString("wowo_id").equals(s(p, "wowo_id"))) others.add(u);
                if (others.isEmpty()) throw new Fail("暂时没有可以匹配的用户");
                return pub(others.get(random.nextInt(others.size())));
            }
            case "URL_GET_WOWO_ID":
                throw new Fail("缺少聊天对象");
            case "URL_GET_YONG_STATUS":
                need(s(p, "wowo_id"));
                return youth.containsKey(s(p, "wowo_id")) ? youth.get(s(p, "wowo_id")) : "";
            case "URL_SET_YONG_STATUS": {
                String w = need(s(p, "wowo_id")).getString("wowo_id"), pwd = s(p, "family_password");
                if (pwd != null) youth.put(w, pwd);
                else youth.remove(w);
                msg = pwd != null ? "青少年模式已开启" : "青少年模式已关闭";
                return "";
            }
            case "GET_ALI_RP_TOKEN_URL":   // a verify token for the SDK (its stand-in never verifies)
                need(s(p, "wowo_id"));
                return UUID.randomUUID().toString().replace("-", "");
            case "URL_ALI_RP_STATUS_URL":
                throw new Fail("实名认证暂不可用");

            // ---- profile extras, album, uploads, reports
            case "URL_USER_UPLOAD_IMG":
                if (s(p, "file") == null) throw new Fail("没有收到文件");
                msg = "上传成功";
                return p.get("file");
            case "URL_USER_DELETE_IMG":
                for (String url : req(p, "file_name").split("###"))
                    if (url.startsWith(base + "/files/")) files.remove(url.substring(base.length() + 7));
                return "";
            case "URL_MODIFY_GET_PHOTO": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject ph : photos) if (ph.getString("owner").equals(s(p, "wowo_id"))) l.add(0, ph);
                return l;
            }
            case "URL_MODIFY_USERINFO_PHOTO":
                photos.add(o("id", String.valueOf(++seq), "owner", need(s(p, "wowo_id")).getString("wowo_id"),
                        "icon_url", req(p, "icon_url")));
                msg = "上传成功";
                return "";
            case "URL_MODIFY_USERINFO_DELEPHTOALBUM":
                for (JSONObject ph : photos)
                    if (ph.getString("id").equals(s(p, "id")) && ph.getString("owner").equals(s(p, "wowo_id"))) {
                        photos.remove(ph);
                        msg = "删除成功";
                        return "";
                    }
                throw new Fail("照片不存在");
            case "URL_REPORT_VISIT": {
                String from = need(s(p, "wowo_id")).getString("wowo_id"), to = need(s(p, "to_wowo_id")).getString("wowo_id");
                if (!from.equals(to)) visits.add(0, o("from", from, "to", to, "time", now()));
                return "";
            }
            case "URL_GET_VISIT_LIST": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                Set<String> seen = new HashSet<String>();
                for (JSONObject vi : visits)
                    if (vi.getString("to").equals(s(p, "wowo_id")) && seen.add(vi.getString("from")) && users.containsKey(vi.getString("from"))) {
                        JSONObject v = pub(users.get(vi.getString("from")));
                        v.put("last_time", vi.getString("time"));
                        l.add(v);
                    }
                return page(l, p);
            }
            case "URL_GO_JUBAO":
                need(s(p, "r_wowo_id"));
                reports.add(o("kind", "user", "wowo_id", req(p, "wowo_id"), "r_wowo_id", s(p, "r_wowo_id"),
                        "cause", req(p, "cause"), "info", s(p, "info"), "imgs", s(p, "imgs"), "time", now()));
                msg = "举报成功";
                return "";
            case "URL_GO_REPORT":
                reports.add(o("kind", "feedback", "wowo_id", req(p, "wowo_id"), "info", req(p, "info"),
                        "contact", s(p, "contact"), "imgs", s(p, "imgs"), "time", now()));
                msg = "提交成功";
                return "";
            case "URL_MODIFY_GET_LEADINGFORBID": {
                if (!"3".equals(need(s(p, "cz_wowo_id")).getString("user_identity"))) throw new Fail("没有操作权限");
                String target = need(s(p, "wowo_id")).getString("wowo_id"), f = req(p, "forbid");
                if (!forbids.containsKey(target)) forbids.put(target, new HashSet<String>());
                forbids.get(target).add(f);
                msg = "3".equals(f) ? "禁言成功" : "禁止上麦成功";
                return "";
            }

            // ---- rooms
            case "URL_CHECK_CREATE_ROOM":
                return rooms.containsKey(req(p, "room_id")) ? "1" : "0";
            case "URL_CREATE_ROOM": {
                JSONObject owner = need(s(p, "room_id"));
                String id = owner.getString("wowo_id");
                if ("2".equals(owner.getString("user_identity")) || "3".equals(owner.getString("user_identity")))
                    throw new Fail("当前账号不能创建房间");
                JSONObject r = rooms.get(id);
                if (r == null) {
                    r = newRoom(owner, s(p, "room_name"), s(p, "room_info"), s(p, "room_theme"));
                    msg = "创建成功";
                }
                r.put("is_online", 1);
                r.put("begin_time", now());
                taskDone(owner, 1);
                return roomView(r);
            }
            case "URL_GET_ROOM_INFO":
                return roomView(needRoom(s(p, "room_id")));
            case "URL_CHECK_USER_CAN_JOIN": {
                JSONObject u = need(s(p, "wowo_id")), r = needRoom(s(p, "room_id"));
                String ident = u.getString("user_identity");
                boolean staff = "2".equals(ident) || "3".equals(ident);
                if (r.getIntValue("is_online") != 1 && !staff && !r.getString("room_id").equals(u.getString("wowo_id")))
                    throw new Fail("房间已关闭");
                Long kicked = kicks.get(r.getString("room_id") + ">" + u.getString("wowo_id"));
                if (kicked != null && kicked > System.currentTimeMillis()) throw new Fail("你已被踢出房间，请稍后再来");
                return "1";
            }
            case "URL_ROOM_USER_COMING_LEAVE": {
                JSONObject u = need(s(p, "wowo_id"));
                String roomId = needRoom(s(p, "room_id")).getString("room_id");
                if ("join".equals(s(p, "status"))) {
                    login(u);
                    enter(u, roomId);
                    rooms.get(roomId).put("is_online", 1);
                    taskDone(u, 6);
                } else {
                    members.get(roomId).remove(u.getString("wowo_id"));
                    if (roomId.equals(u.getString("in_room_id"))) u.put("in_room_id", "");
                    if (members.get(roomId).isEmpty()) rooms.get(roomId).put("is_online", 0);
                }
                return "";
            }
            case "URL_ROOM_USER_GET_OUT":   // a kick: the user may not join the room again for `time` seconds
                kicks.put(needRoom(s(p, "room_id")).getString("room_id") + ">" + need(s(p, "to_wowo_id")).getString("wowo_id"),
                        System.currentTimeMillis() + 1000L * num(p, "time", 180));
                return "";
            case "URL_HEART_RATE": {
                JSONObject u = byUserId(s(p, "user_id"));
                String w = u.getString("wowo_id");
                if (online(w)) u.put("online_num", u.getIntValue("online_num") + 1);
                login(u);
                enter(u, s(p, "room_id"));
                return "";
            }
            case "URL_SET_ROOM_INFO": {
                JSONObject r = needRoom(s(p, "room_id"));
                if (s(p, "room_name") != null) r.put("room_name", s(p, "room_name"));
                if (s(p, "room_bg") != null) r.put("room_bg", s(p, "room_bg"));
                if (p.containsKey("room_info")) r.put("room_info", s(p, "room_info") == null ? "" : s(p, "room_info"));
                if (s(p, "room_theme") != null) r.put("room_theme", s(p, "room_theme"));
                if (p.containsKey("password")) {   // the settings screen sends it always, "" for none
                    String pwd = s(p, "password") == null ? "" : s(p, "password");
                    r.put("password", pwd);
                    r.put("is_lock", pwd.isEmpty() ? 0 : 2);
                }
                if (s(p, "admin_list") != null) {   // the room's admins as its wowo_id -> 1 map
                    JSONArray admins = new JSONArray();
                    for (String id : JSON.parseObject(p.get("admin_list")).keySet()) admins.add(o("admin_id", id));
                    r.put("admin_new_wowo_id", admins);
                }
                msg = "设置成功";
                return "";
            }
            case "URL_GET_ROOM_THEME":
            case "URL_GET_USER_TAG": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (String t : name.equals("URL_GET_USER_TAG") ? Seed.USER_TAGS : Seed.THEMES) l.add(o("name", t));
                return l;
            }
            case "URL_GET_GET_ROOMBG": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (int i = 1; i <= Seed.ROOM_BGS; i++) l.add(o("img", img("room_bg_" + i)));
                return l;
            }
            case "URL_GET_ADMIN_LIST_NEW": {
                List<String> ids = new ArrayList<String>();
                for (Object a : needRoom(s(p, "room_id")).getJSONArray("admin_new_wowo_id"))
                    ids.add(((JSONObject) a).getString("admin_id"));
                return pubs(ids);
            }
            case "URL_GET_UserList_New": {
                JSONObject r = needRoom(s(p, "room_id"));
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (Object id : JSON.parseArray(req(p, "wowo_ids"))) {
                    JSONObject u = users.get(String.valueOf(id));
                    if (u == null) continue;
                    JSONObject v = pub(u);
                    boolean admin = false;
                    for (Object a : r.getJSONArray("admin_new_wowo_id")) admin |= String.valueOf(id).equals(((JSONObject) a).getString("admin_id"));
                    v.put("identity", r.getString("room_id").equals(String.valueOf(id)) ? "master" : admin ? "admin" : "nomal");
                    l.add(v);
                }
                return l;
            }
            case "GET_ROOM_CARDIAC_FIND_RANKING": {
                String w = req(p, "wowo_id"), roomId = req(p, "room_id");
                Map<String, Integer> sum = new LinkedHashMap<String, Integer>();
                for (JSONObject g : giftRecords)
                    if (g.getString("to").equals(w) && roomId.equals(g.getString("room_id")))
                        sum.put(g.getString("from"), (sum.containsKey(g.getString("from")) ? sum.get(g.getString("from")) : 0) + g.getIntValue("value"));
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (Map.Entry<String, Integer> e : sum.entrySet()) {
                    if (!users.containsKey(e.getKey())) continue;
                    JSONObject v = pub(users.get(e.getKey()));
                    l.add(o("id", l.size() + 1, "room_id", roomId, "user_id", w, "giving_user_id", e.getKey(),
                            "cardiac_number", e.getValue(), "total_number", e.getValue(), "nickname", v.get("nickname"),
                            "icon_url", v.get("icon_url"), "sex", v.get("sex"), "wealth_level", v.get("wealth_level"),
                            "charm_level", v.get("charm_level"), "online_level", v.get("online_level"),
                            "wealth_level_img", v.get("wealth_level_img"), "charm_level_img", v.get("charm_level_img"),
                            "online_level_img", v.get("online_level_img")));
                }
                Collections.sort(l, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getIntValue("cardiac_number") - a.getIntValue("cardiac_number");
                    }
                });
                return l;
            }
            case "GET_ROOM_USER_PROFIT_DETAIL": {
                String roomId = needRoom(s(p, "room_id")).getString("room_id");
                Set<Date> days = new HashSet<Date>();
                for (Object d : JSON.parseArray(req(p, "todays"))) if (day(String.valueOf(d)) != null) days.add(day(String.valueOf(d)));
                if (days.isEmpty()) return "";
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject g : giftRecords)
                    if (roomId.equals(g.getString("room_id")) && days.contains(day(g.getString("add_time").substring(0, 10)))) l.add(g);
                return csv(l);
            }
            case "GET_ROOM_USER_PRESIDENT": {
                String w = need(s(p, "wowo_id")).getString("wowo_id");
                Date from = day(req(p, "start_time")), to = day(req(p, "ent_time"));
                if (from == null || to == null) throw new Fail("时间格式错误");
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject g : giftRecords) {
                    JSONObject r = rooms.get(g.getString("room_id"));
                    Date d = day(g.getString("add_time").substring(0, 10));
                    if (r != null && w.equals(r.getString("guild")) && !d.before(from) && !d.after(to)) l.add(g);
                }
                return csv(l);
            }
            case "URL_GET_MAINPAGE_CATEGORY":
                return JSON.parseArray(Seed.CATEGORIES);
            case "URL_GET_ROOMLIST":
            case "URL_GET_Hall_ROOMLIST": {
                String cate = null;
                for (Object c : JSON.parseArray(Seed.CATEGORIES))
                    if (((JSONObject) c).getString("cate_id").equals(s(p, "cate_id"))) cate = ((JSONObject) c).getString("cate_name");
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject r : openRooms(name.equals("URL_GET_ROOMLIST") ? "hot" : "begin_time"))
                    if ("热门".equals(cate) || r.getString("room_theme").equals(cate)) l.add(roomView(r));
                if (name.equals("URL_GET_Hall_ROOMLIST"))
                    return o("NewPepleList", l.subList(0, Math.min(10, l.size())), "NewPepleListTitle", "新开房间",
                            "NewPepleListCateId", s(p, "cate_id"));
                return o("Top4List", l.subList(0, Math.min(4, l.size())), "NormalList", l.subList(Math.min(4, l.size()), l.size()));
            }
            case "URL_GET_ROOM_LIST": {
                List<JSONObject> l = roomViews(openRooms("begin_time"));
                return l.subList(0, Math.min(l.size(), num(p, "number", l.size())));
            }
            case "URL_GET_DEFAULT_ROOM_ID":
                return defaultRoom;
            case "URL_GET_FIND": {
                JSONArray ranks = new JSONArray();
                for (final String k : new String[]{"wealth", "charm"}) {
                    List<JSONObject> top = rank(k + "_num");
                    JSONObject r = o("rank_name", "wealth".equals(k) ? "财富榜" : "魅力榜", "rank_icon", img("rank_" + k),
                            "jump_url", base + "/h5/rank?by=" + k);
                    for (int i = 0; i < 3; i++) r.put("user_icon_" + (i + 1), i < top.size() ? top.get(i).getString("icon_url") : "");
                    ranks.add(r);
                }
                return o("rank_list", ranks, "active_list", Collections.singletonList(
                        o("active_icon", img("active_draw"), "active_url", base + "/h5/URL_LUCKY_DRAW_INSTRUCTIONS")));
            }
            case "URL_GET_SEARCH_REQUEST": {
                String kw = req(p, "keyword").trim();
                List<JSONObject> l = new ArrayList<JSONObject>();
                if ("1".equals(s(p, "type"))) {
                    for (JSONObject r : rooms.values())
                        if (r.getString("room_name").contains(kw) || r.getString("room_id").contains(kw)
                                || r.getString("nickname_room_id").contains(kw) || r.getString("room_theme").contains(kw)) l.add(roomView(r));
                } else {
                    for (JSONObject u : users.values())
                        if (u.getString("nickname").contains(kw) || u.getString("wowo_id").contains(kw)
                                || u.getString("alias_user_id").contains(kw) || u.getString("tags").contains(kw)) l.add(pub(u));
                }
                return l;
            }
            case "URL_GET_OPEN_PEOPLE_LIST": {
                String w = req(p, "wowo_id");
                Set<String> ids = new HashSet<String>(out(follows, w));
                ids.addAll(out(friends, w));
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (String id : ids) {
                    JSONObject r = rooms.get(id);
                    if (r != null && r.getIntValue("is_online") == 1 && users.containsKey(id))
                        l.add(o("wowo_id", id, "nickname", users.get(id).getString("nickname"),
                                "icon_url", users.get(id).getString("icon_url"), "room_id", id));
                }
                return l;
            }
            case "URL_GET_USER_ROOM_LIST": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject f : pubs(out(friends, req(p, "wowo_id"))))
                    if (!f.getString("in_room_id").isEmpty()) l.add(f);
                return l;
            }
            case "URL_GET_GUILD_LIST": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject r : rooms.values()) if (r.getString("guild").equals(req(p, "wowo_id"))) l.add(roomView(r));
                return page(l, p);
            }

            // ---- social relations
            case "URL_GET_USER_ELATION": {
                String w = need(s(p, "wowo_id")).getString("wowo_id"), to = s(p, "to_wowo_id");
                int st = num(p, "status", 0);
                List<String> ids = st == 0 ? out(follows, w) : st == 1 ? in(follows, w) : st == 2 ? out(friends, w) : out(blacks, w);
                if (to != null) ids.retainAll(Collections.singleton(to));
                if (st != 2) return pubs(ids);
                List<JSONObject> on = new ArrayList<JSONObject>(), off = new ArrayList<JSONObject>();
                for (JSONObject f : pubs(ids)) {
                    f.put("offline_time", f.getString("last_time"));
                    (f.getIntValue("user_online") == 1 ? on : off).add(f);
                }
                return o("online_user", on, "offline_user", off);
            }
            case "URL_SET_USER_ELATION": {
                String a = need(s(p, "wowo_id")).getString("wowo_id"), b = need(s(p, "to_wowo_id")).getString("wowo_id");
                String ab = a + ">" + b, ba = b + ">" + a;
                switch (num(p, "status", -1)) {
                    case 0:
                        if (a.equals(b)) throw new Fail("不能关注自己");
                        if (blacks.contains(ba)) throw new Fail("对方已将你拉黑");
                        follows.add(ab);
                        msg = "关注成功";
                        break;
                    case 2:
                    case 3: {
                        JSONObject req = null;
                        for (JSONObject r : friendRequests)
                            if (r.getString("from").equals(b) && r.getString("to").equals(a) && "1".equals(r.getString("status"))) req = r;
                        if (req == null) throw new Fail("好友申请不存在");
                        req.put("status", num(p, "status", -1) == 2 ? "2" : "3");
                        if ("2".equals(req.getString("status"))) befriend(a, b);
                        msg = "操作成功";
                        break;
                    }
                    case 4:
                        blacks.add(ab);
                        follows.remove(ab);
                        follows.remove(ba);
                        friends.remove(ab);
                        friends.remove(ba);
                        msg = "拉黑成功";
                        break;
                    case 5:
                        follows.remove(ab);
                        msg = "取消关注成功";
                        break;
                    case 6:
                        friends.remove(ab);
                        friends.remove(ba);
                        msg = "删除好友成功";
                        break;
                    case 7:
                        blacks.remove(ab);
                        msg = "移除成功";
                        break;
                    default:
                        throw new Fail("未知操作");
                }
                return new JSONArray();
            }
            case "URL_GET_ADD_FRIEND": {
                String a = need(s(p, "wowo_id")).getString("wowo_id"), b = need(s(p, "to_wowo_id")).getString("wowo_id");
                if (a.equals(b)) throw new Fail("不能添加自己为好友");
                if (friends.contains(a + ">" + b)) throw new Fail("你们已经是好友了");
                if (blacks.contains(b + ">" + a) || blacks.contains(a + ">" + b)) throw new Fail("无法添加对方为好友");
                for (JSONObject r : friendRequests)
                    if (r.getString("from").equals(a) && r.getString("to").equals(b) && "1".equals(r.getString("status")))
                        throw new Fail("已发送过好友申请，请等待对方同意");
                friendRequests.add(0, o("id", String.valueOf(++seq), "from", a, "to", b,
                        "msg", s(p, "msg") == null ? "" : s(p, "msg"), "status", "1", "time", now()));
                msg = "请求添加好友成功";
                return new JSONArray();
            }
            case "URL_GET_FRIEND_APPLY_LIST": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject r : friendRequests) {
                    JSONObject f = users.get(r.getString("from"));
                    if (r.getString("to").equals(s(p, "wowo_id")) && f != null)
                        l.add(o("id", r.getString("id"), "wowo_id", f.getString("wowo_id"), "nickname", f.getString("nickname"),
                                "icon_url", f.getString("icon_url"), "msg", r.getString("msg"), "status", r.getString("status"),
                                "yunxin_accid", f.getString("yunxin_accid")));
                }
                return l;
            }
            case "URL_GET_CLEAR_FRIEND_APPLY": {
                Set<String> ids = new HashSet<String>(java.util.Arrays.asList(req(p, "ids").split(",")));
                for (JSONObject r : new ArrayList<JSONObject>(friendRequests))
                    if (r.getString("to").equals(s(p, "wowo_id")) && ids.contains(r.getString("id"))) friendRequests.remove(r);
                msg = "已清空";
                return new JSONArray();
            }

            // ---- gifts, backpack, lucky draw, gift records
            case "URL_GET_GIFT_LIST":
                return gifts;
            case "URL_GET_NEW_BAG_GIFT_LIST": {
                Map<String, Integer> bag = backpack(need(s(p, "wowo_id")).getString("wowo_id"));
                List<JSONObject> l = new ArrayList<JSONObject>();
                int total = 0;
                for (Map.Entry<String, Integer> e : bag.entrySet()) {
                    if (e.getValue() <= 0) continue;
                    JSONObject g = new JSONObject(new LinkedHashMap<String, Object>(gift(e.getKey())));
                    g.put("quantity", e.getValue());
                    total += g.getIntValue("price") * e.getValue();
                    l.add(g);
                }
                return o("data", l, "total_price", total);
            }
            case "URL_SENT_GIFT":
                return sendGift(p);
            case "URL_DRAW":
                return draw(p);
            case "URL_GET_GIFT_RECORD": {
                Map<String, JSONObject> wall = new LinkedHashMap<String, JSONObject>();
                for (JSONObject g : giftRecords) {
                    if (!g.getString("to").equals(s(p, "wowo_id"))) continue;
                    JSONObject w = wall.get(g.getString("gift_id"));
                    if (w == null) wall.put(g.getString("gift_id"), w = o("gift_img", g.getString("gift_img"),
                            "gift_name", g.getString("gift_name"), "quantity", "0"));
                    w.put("quantity", String.valueOf(w.getIntValue("quantity") + g.getIntValue("quantity")));
                }
                return new ArrayList<JSONObject>(wall.values());
            }
            case "URL_GET_GIFT_RECORD_LIST": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject g : giftRecords) {
                    JSONObject f = users.get(g.getString("from"));
                    if (g.getString("to").equals(s(p, "wowo_id")) && f != null)
                        l.add(o("wowo_id", f.getString("wowo_id"), "nickname", f.getString("nickname"), "icon_url", f.getString("icon_url"),
                                "gift_name", g.getString("gift_name"), "gift_img", g.getString("gift_img"),
                                "quantity", g.getString("quantity"), "charm_num", g.getString("charm_num"),
                                "points_num", g.getString("points_num"), "add_time", g.getString("add_time")));
                }
                return page(l, p);
            }
            case "URL_GET_BIG_GIFT": {
                JSONObject best = null;
                for (JSONObject g : giftRecords)
                    if (g.getString("to").equals(s(p, "wowo_id")) && (best == null || g.getIntValue("price") > best.getIntValue("price"))) best = g;
                if (best == null || !users.containsKey(best.getString("from"))) return null;
                return o("icon_url", users.get(best.getString("from")).getString("icon_url"), "gift_small_img", best.getString("gift_small_img"));
            }

            // ---- shop and medals
            case "URL_GET_SHOP_HEAD":
            case "URL_GET_SHOP_DRIVER": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (int i = 0; i < shop.size(); i++)
                    if (shop.getJSONObject(i).getString("kind").equals(name.equals("URL_GET_SHOP_HEAD") ? "head" : "driver")) l.add(shop.getJSONObject(i));
                return l;
            }
            case "URL_BUY": {
                JSONObject buyer = need(s(p, "wowo_id")), item = null;
                String to = s(p, "to_wowo_id") == null ? buyer.getString("wowo_id") : need(s(p, "to_wowo_id")).getString("wowo_id");
                for (int i = 0; i < shop.size(); i++) if (shop.getJSONObject(i).getString("id").equals(s(p, "id"))) item = shop.getJSONObject(i);
                if (item == null) throw new Fail("商品不存在");
                pay(buyer, item.getIntValue("num_type"), item.getIntValue("num"), "购买" + item.getString("name"));
                long start = System.currentTimeMillis();
                for (JSONObject ow : new ArrayList<JSONObject>(owned))
                    if (ow.getString("owner").equals(to) && ow.getString("id").equals(item.getString("id"))) {
                        start = Math.max(start, ow.getLongValue("expires"));
                        owned.remove(ow);
                    }
                owned.add(o("owner", to, "id", item.getString("id"), "kind", item.getString("kind"),
                        "expires", start + item.getIntValue("days") * 86400000L));
                if (to.equals(buyer.getString("wowo_id"))) {
                    msg = "购买成功";
                    return self(buyer);
                }
                msg = "赠送成功";   // the gift screen (FriendToGiveGiftActivity) reads a list
                return Collections.singletonList(self(buyer));
            }
            case "URL_GET_MY_HEAD":
            case "URL_GET_MY_DRIVER": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject ow : owned)
                    if (ow.getString("owner").equals(s(p, "wowo_id")) && ow.getLongValue("expires") > System.currentTimeMillis()
                            && ow.getString("kind").equals(name.equals("URL_GET_MY_HEAD") ? "head" : "driver"))
                        for (int i = 0; i < shop.size(); i++)
                            if (shop.getJSONObject(i).getString("id").equals(ow.getString("id"))) l.add(shop.getJSONObject(i));
                return l;
            }
            case "URL_GET_OBTAINBRANDLIST": {
                List<JSONObject> l = new ArrayList<JSONObject>();
                List<String> mine = medals.get(need(s(p, "wowo_id")).getString("wowo_id"));
                for (int i = 0; i < medalCatalogue.size(); i++)
                    if (mine != null && mine.contains(medalCatalogue.getJSONObject(i).getString("id"))) {
                        JSONObject m = new JSONObject(new LinkedHashMap<String, Object>(medalCatalogue.getJSONObject(i)));
                        m.put("expires_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
                        l.add(m);
                    }
                return l;
            }
            case "URL_SET_WEARBRAND": {
                JSONObject u = need(s(p, "wowo_id"));
                List<String> mine = medals.get(u.getString("wowo_id"));
                for (int i = 0; i < medalCatalogue.size(); i++) {
                    JSONObject m = medalCatalogue.getJSONObject(i);
                    if (m.getString("id").equals(s(p, "id")) && mine != null && mine.contains(m.getString("id"))) {
                        for (String k : new String[]{"brand_name", "brand_icon", "brand_background"}) u.put(k, m.getString(k));
                        msg = "佩戴成功";
                        return "";
                    }
                }
                throw new Fail("没有这个勋章");
            }
            case "URL_GET_CAN_BRAND": {
                String w = need(s(p, "wowo_id")).getString("wowo_id");
                return canBrand.containsKey(w) ? canBrand.get(w) : "0";
            }
            case "URL_SET_BRAND": {
                String w = need(s(p, "wowo_id")).getString("wowo_id");
                if (!req(p, "brand_id").equals(canBrand.get(w))) throw new Fail("没有自定义勋章的权限");
                brandRequests.add(o("wowo_id", w, "brand_id", s(p, "brand_id"), "name", req(p, "brend_name"), "status", "0"));
                msg = "审核中";
                return "";
            }

            // ---- tasks and sign-in
            case "URL_GET_TASK_LIST": {
                JSONObject u = byUserId(s(p, "user_id"));
                if (!u.getString("phone").isEmpty()) taskDone(u, 0);
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (int i = 0; i < taskCatalogue.size(); i++) {
                    JSONObject t = new JSONObject(new LinkedHashMap<String, Object>(taskCatalogue.getJSONObject(i)));
                    Integer st = tasks.get(taskKey(u.getString("user_id"), t.getIntValue("task_type")));
                    t.put("task_status", st == null ? 0 : st);
                    t.put("task_process", st == null ? "0/1" : "1/1");
                    t.put("money_desc", "+" + t.getIntValue("task_money") + (t.getIntValue("money_type") == 2 ? "水晶" : "金币"));
                    l.add(t);
                }
                return Collections.singletonList(o("task_list_title", "每日任务", "task_list", l));
            }
            case "URL_SEND_TASK": {
                JSONObject u = byUserId(s(p, "user_id"));
                int type = num(p, "task_type", -1);
                JSONObject t = null;
                for (int i = 0; i < taskCatalogue.size(); i++)
                    if (taskCatalogue.getJSONObject(i).getIntValue("task_type") == type) t = taskCatalogue.getJSONObject(i);
                if (t == null) throw new Fail("任务不存在");
                String k = taskKey(u.getString("user_id"), type);
                if ("1".equals(s(p, "update_type"))) {
                    taskDone(u, type);
                    return "";
                }
                if (!Integer.valueOf(1).equals(tasks.get(k))) throw new Fail("任务未完成或已领取");
                tasks.put(k, 2);
                if (t.getIntValue("money_type") == 2) {
                    u.put("points_num", u.getFloatValue("points_num") + t.getIntValue("task_money"));
                    ledger(u.getString("wowo_id"), "jifen", "任务奖励", t.getString("task_name"), t.getIntValue("task_money"));
                } else {
                    u.put("coin_num", u.getIntValue("coin_num") + t.getIntValue("task_money"));
                }
                msg = "领取成功";
                return "";
            }
            case "URL_GET_SIGN": {
                JSONObject sg = sign(byUserId(s(p, "user_id")).getString("wowo_id"));
                boolean current = today(0).equals(sg.getString("last")) || today(-1).equals(sg.getString("last"));
                return o("sign_total", current ? sg.getIntValue("sign_total") : 0, "gift_sign", sg.getIntValue("gift_sign"), "gift_total", 7);
            }

            // ---- payment (never credits) and ledgers
            case "URL_GET_PAY":
                return JSON.parseArray(Seed.PAY);
            case "URL_CREATE_ORDER":
            case "URL_CREATE_ORDER_THREE_PARTIES":
                orders.add(o("order_sn", req(p, "order_sn"), "wowo_id", need(s(p, "wowo_id")).getString("wowo_id"),
                        "recharge_id", s(p, "recharge_id"), "payment_name", s(p, "payment_name"), "status", "1", "time", now()));
                // the order is created; only the pay services (stand-ins answering unpaid) could pay it
                if (name.equals("URL_CREATE_ORDER_THREE_PARTIES")) {
                    JSONArray packs = JSON.parseArray(Seed.PAY);
                    for (int i = 0; i < packs.size(); i++)
                        if (packs.getJSONObject(i).getString("id").equals(s(p, "recharge_id")))
                            return o("out_trade_no", s(p, "order_sn"), "total_fee", packs.getJSONObject(i).get("price")).toJSONString();
                    throw new Fail("充值套餐不存在");
                }
                if ("alipay".equals(s(p, "payment_name"))) return "out_trade_no=" + s(p, "order_sn");
                return o("noncestr", UUID.randomUUID().toString().replace("-", ""), "packagebody", "Sign=WXPay",
                        "partnerid", "0", "prepayid", "wx" + s(p, "order_sn"), "sign", "", "timestamp",
                        String.valueOf(System.currentTimeMillis() / 1000));
            case "URL_SAVE_ORDER":
                for (JSONObject or : orders)
                    if (or.getString("order_sn").equals(s(p, "order_sn"))) or.put("reported_status", s(p, "status"));
                return "";
            case "URL_GET_ZUANSHI_RECORD":
            case "URL_GET_JIFEN_RECORD": {
                String kind = name.equals("URL_GET_ZUANSHI_RECORD") ? "diamond" : "jifen";
                List<JSONObject> l = new ArrayList<JSONObject>();
                for (JSONObject e : ledgers) if (e.getString("owner").equals(s(p, "wowo_id")) && e.getString("kind").equals(kind)) l.add(e);
                return page(l, p);
            }

            // ---- analytics
            case "URL_UPLOAD_AD_EVENT":
                for (Object e : JSON.parseArray(req(p, "events")))
                    adEvents.add(o("user_id", s(p, "user_id"), "event", e));
                return "";
            default:
                throw new Fail("没有这个接口");
        }
    }

    Map<String, Integer> backpack(String w) {
        if (!backpacks.containsKey(w)) backpacks.put(w, new LinkedHashMap<String, Integer>());
        return backpacks.get(w);
    }

    List<JSONObject> rank(final String key) {
        List<JSONObject> l = new ArrayList<JSONObject>(users.values());
        Collections.sort(l, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return b.getIntValue(key) - a.getIntValue(key);
            }
        });
        return l;
    }

    private Object sendGift(Map<String, String> p) {
        JSONObject from = need(s(p, "wowo_id"));
        JSONObject g = gift(req(p, "gift_id"));
        int q = num(p, "quantity", 0);
        if (q <= 0) throw new Fail("礼物数量错误");
        List<JSONObject> to = new ArrayList<JSONObject>();
        for (String w : req(p, "to_wowo_ids").split("###")) to.add(need(w));
        int count = q * to.size(), value = g.getIntValue("price") * q;
        if ("2".equals(s(p, "status"))) {
            Map<String, Integer> bag = backpack(from.getString("wowo_id"));
            Integer have = bag.get(g.getString("gift_id"));
            if (have == null || have < count) throw new Fail("背包礼物数量不足");
            bag.put(g.getString("gift_id"), have - count);
        } else {
            pay(from, g.getIntValue("use_account"), value * to.size(), "送出" + g.getString("gift_name"));
        }
        String roomId = s(p, "room_id");
        JSONObject room = roomId == null ? null : rooms.get(roomId);
        for (JSONObject u : to) {
            float points = value / 10f;
            giftRecords.add(0, o("from", from.getString("wowo_id"), "to", u.getString("wowo_id"), "room_id", roomId == null ? "" : roomId,
                    "gift_id", g.getString("gift_id"), "gift_name", g.getString("gift_name"), "gift_img", g.getString("gift_img"),
                    "gift_small_img", g.getString("gift_small_img"), "price", g.getIntValue("price"), "quantity", q,
                    "value", value, "charm_num", g.getIntValue("inc_charm") * q, "points_num", points, "add_time", now()));
            u.put("charm_num", u.getIntValue("charm_num") + g.getIntValue("inc_charm") * q);
            u.put("points_num", u.getFloatValue("points_num") + points);
            u.put("cardiac_number", u.getIntValue("cardiac_number") + value);
            ledger(u.getString("wowo_id"), "jifen", "收到礼物", from.getString("nickname") + "送出" + g.getString("gift_name") + "x" + q, (int) points);
            if (room != null) {
                room.put("hot", room.getIntValue("hot") + g.getIntValue("inc_hot") * q);
                room.put("cardiac_number", room.getIntValue("cardiac_number") + value);
                room.put("room_cardiac_number", room.getIntValue("room_cardiac_number") + value);
            }
        }
        from.put("wealth_num", from.getIntValue("wealth_num") + value * to.size());
        taskDone(from, 3);
        if (room != null) taskDone(from, 7);
        msg = "赠送成功";
        return self(from);
    }

    private Object draw(Map<String, String> p) {
        JSONObject u = need(s(p, "wowo_id"));
        int n = num(p, "number", 0), cost = n * Math.max(1, num(p, "expend", 1));
        if (n < 1 || n > 200) throw new Fail("抽奖次数为1-200次");
        pay(u, 2, cost, "抽奖" + n + "次");
        int total = 0;
        for (int i = 0; i < gifts.size(); i++) total += gifts.getJSONObject(i).getIntValue("chance");
        Map<String, Integer> won = new LinkedHashMap<String, Integer>();
        for (int k = 0; k < n; k++) {
            int r = random.nextInt(total);
            for (int i = 0; i < gifts.size(); i++) {
                r -= gifts.getJSONObject(i).getIntValue("chance");
                if (r < 0) {
                    String id = gifts.getJSONObject(i).getString("gift_id");
                    won.put(id, (won.containsKey(id) ? won.get(id) : 0) + 1);
                    break;
                }
            }
        }
        Map<String, Integer> bag = backpack(u.getString("wowo_id"));
        List<JSONObject> prizes = new ArrayList<JSONObject>();
        for (Map.Entry<String, Integer> e : won.entrySet()) {
            JSONObject g = gift(e.getKey());
            bag.put(e.getKey(), (bag.containsKey(e.getKey()) ? bag.get(e.getKey()) : 0) + e.getValue());
            prizes.add(o("id", Integer.parseInt(e.getKey()), "name", g.getString("gift_name"), "img", g.getString("gift_img"),
                    "small_img", g.getString("gift_small_img"), "gif_id", "", "gift_type", "1", "num", e.getValue(),
                    "use_account", g.getIntValue("use_account"), "price", g.getIntValue("price"), "inc_charm", g.getIntValue("inc_charm"),
                    "inc_hot", g.getIntValue("inc_hot"), "is_egg", "0", "chance", g.getString("chance"), "egg_num", "0"));
        }
        msg = "抽奖成功";
        return o("userinfo", self(u), "giftData", prizes);
    }

    JSONObject sign(String w) {
        if (!signs.containsKey(w)) signs.put(w, o("last", "", "sign_total", 0, "gift_sign", 0));
        return signs.get(w);
    }

    // ---------------------------------------------------------------- H5 pages

    private String page(String name, Map<String, String> q) {
        String w = s(q, "wowo_id");
        JSONObject u = w == null ? null : users.get(w);
        StringBuilder b = new StringBuilder();
        String title;
        if ("URL_SIGN".equals(name)) {
            title = "每日签到";
            if (u != null) {
                JSONObject sg = sign(w);
                if ("1".equals(s(q, "sign")) && !today(0).equals(sg.getString("last"))) {
                    sg.put("sign_total", today(-1).equals(sg.getString("last")) ? sg.getIntValue("sign_total") + 1 : 1);
                    sg.put("last", today(0));
                    sg.put("gift_sign", sg.getIntValue("gift_sign") + 1);
                    if (sg.getIntValue("gift_sign") >= 7) {
                        sg.put("gift_sign", 0);
                        u.put("coin_num", u.getIntValue("coin_num") + 100);
                        b.append("<p>连续签到7天，获得100金币</p>");
                    }
                }
                b.append("<p>已连续签到").append(sg.getIntValue("sign_total")).append("天</p>");
                b.append(today(0).equals(sg.getString("last")) ? "<p>今日已签到</p>"
                        : "<p><a href=\"?wowo_id=" + w + "&sign=1\">签到</a></p>");
            }
        } else if ("URL_MY_JIFEN".equals(name)) {
            title = "我的水晶";
            if (u != null) b.append("<p>水晶余额：").append(u.getFloatValue("points_num")).append("</p>");
        } else if ("URL_USER_LEVEL".equals(name)) {
            title = "用户等级";
            if (u != null) {
                JSONObject v = self(u);
                b.append("<p>财富等级：").append(v.get("wealth_level")).append("</p><p>魅力等级：").append(v.get("charm_level"))
                        .append("</p><p>在线等级：").append(v.get("online_level")).append("</p>");
            }
        } else if ("URL_GONGHUI".equals(name)) {
            title = "公会";
            for (JSONObject r : rooms.values())
                if (w != null && w.equals(r.getString("guild"))) b.append("<p>").append(esc(r.getString("room_name"))).append("</p>");
        } else if ("rank".equals(name) || "URL_BUBBLE_CONSUMPTION".equals(name)) {
            title = "排行榜";
            Map<String, Integer> sum = new LinkedHashMap<String, Integer>();
            for (JSONObject u2 : users.values()) sum.put(u2.getString("wowo_id"), 0);
            if ("URL_BUBBLE_CONSUMPTION".equals(name)) {
                for (JSONObject e : ledgers)
                    if (e.getString("title").startsWith("抽奖")) sum.put(e.getString("owner"), sum.get(e.getString("owner")) - e.getIntValue("num"));
            } else {
                for (JSONObject g : giftRecords) {
                    String k = "charm".equals(s(q, "by")) ? g.getString("to") : g.getString("from");
                    if (s(q, "room_id") == null || s(q, "room_id").equals(g.getString("room_id")))
                        sum.put(k, sum.get(k) + g.getIntValue("value"));
                }
            }
            List<Map.Entry<String, Integer>> l = new ArrayList<Map.Entry<String, Integer>>(sum.entrySet());
            Collections.sort(l, new Comparator<Map.Entry<String, Integer>>() {
                public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                    return b.getValue() - a.getValue();
                }
            });
            b.append("<ol>");
            for (Map.Entry<String, Integer> e : l)
                if (e.getValue() > 0) b.append("<li>").append(esc(users.get(e.getKey()).getString("nickname"))).append(" ").append(e.getValue()).append("</li>");
            b.append("</ol>");
        } else {
            String[] texts = {"URL_USER_YINGSI", "用户协议", "URL_USER_XIEYI", "用户协议", "URL_YINSI", "隐私政策",
                    "URL_ZUANSHI_NOTICE", "钻石说明", "URL_LUCKY_DRAW_INSTRUCTIONS", "抽奖规则"};
            title = null;
            for (int i = 0; i < texts.length; i += 2) if (texts[i].equals(name)) title = texts[i + 1];
            if (title == null) return "<html><body><p>页面不存在</p></body></html>";
            b.append("<p>").append("抽奖规则".equals(title) ? "每次抽奖消耗1钻石，奖品放入背包。"
                    : "钻石说明".equals(title) ? "钻石用于赠送礼物和抽奖，充值后到账。" : "使用本应用即表示同意本" + title + "。").append("</p>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
                + "if(location.search.indexOf('wowo_id=')<0&&window.GetWowoID){location.replace(location.pathname+'?wowo_id='+GetWowoID.getWowoID());}"
                + "</script></head><body><h3>" + title + "</h3>" + b + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    /** 1x1 PNG served for every placeholder image. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
}
