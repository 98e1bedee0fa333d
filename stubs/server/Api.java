// Stand-in for the endpoints of the app's backend at Config.API_URL (http/API.java names them):
// checks the request hash and the uid/token pair, then does each endpoint's work on the Store.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixralin.life.utils.Config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import static server.Store.is;
import static server.Store.row;

class Api {

    static final int PAGE = 10;

    /** One request: its text fields, uploaded files, the caller's uid (0 = guest) and the reply message. */
    static class Req {
        final Map<String, List<String>> fields;
        final List<Object[]> files;    // {field name, file name, bytes}
        int uid;
        String msg = "成功";

        Req(Map<String, List<String>> fields, List<Object[]> files) {
            this.fields = fields;
            this.files = files;
        }

        String param(String key) {
            List<String> v = fields.get(key);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        boolean has(String key) {
            return fields.containsKey(key);
        }
    }

    /** A refused request: code 0 for a failed uid/token check, another code with the reason. */
    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refuse refuse(String msg) {
        return new Refuse(2, msg);
    }

    private final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    Api(Store store) {
        this.store = store;
        // account
        routes.put("Index/checktel", this::checktel);
        routes.put("Index/sendcode", this::sendcode);
        routes.put("Index/register", this::register);
        routes.put("Index/login", this::login);
        routes.put("Index/verification", this::verification);
        routes.put("Index/forget", this::forget);
        routes.put("Index/publicinfo", this::publicinfo);
        routes.put("User/userinfo", this::userinfo);
        routes.put("User/edituser", this::edituser);
        routes.put("User/randomname", this::randomname);
        routes.put("User/usedname", this::usedname);
        // home: now, timeline, events, star sea
        routes.put("Index/now", this::now);
        routes.put("Index/moreevent", this::moreevent);
        routes.put("Index/xgmore", this::xgmore);
        routes.put("Index/xglatelymore", r -> page(lately(me(r)), r));
        routes.put("User/joinevent", r -> page(joined(me(r)), r));
        routes.put("Index/rensheng", this::rensheng);
        routes.put("Index/eventimg", r -> store.rows("covers"));
        routes.put("Index/eventlist", this::eventlist);
        routes.put("Index/addevent", this::addevent);
        routes.put("Index/setevent", r -> store.eventView(ownEvent(r)));
        routes.put("Index/eventdel", this::eventdel);
        routes.put("Index/top", r -> top(r, "1", "置顶成功"));
        routes.put("Index/canceltop", r -> top(r, "0", "已取消置顶"));
        routes.put("Index/xinghai", this::xinghai);
        // planets and posts
        routes.put("Index/event", this::eventInfo);
        routes.put("Index/xglist", this::xglist);
        routes.put("Index/addjoin", this::addjoin);
        routes.put("Index/topiclist", r -> store.topics(store.root(event(r.param("eid")))));
        routes.put("Index/uploadimg", this::uploadimg);
        routes.put("Index/adddynamic", this::adddynamic);
        routes.put("Index/xgview", this::xgview);
        routes.put("Index/guestlist", this::guestlist);
        routes.put("Index/xglike", this::xglike);
        routes.put("Index/addcomment", this::addcomment);
        routes.put("Index/xgdel", this::xgdel);
        routes.put("Index/commentdel", this::commentdel);
        routes.put("Index/reporttype", r -> store.rows("reporttypes"));
        routes.put("Index/report", this::report);
        // message centre and chat
        routes.put("Index/xgsort", this::xgsort);
        routes.put("Index/eventsort", this::eventsort);
        routes.put("Index/information", this::information);
        routes.put("Index/ignore", this::ignore);
        routes.put("Index/message", this::message);
        routes.put("Index/sysmessage", this::sysmessage);
        routes.put("Index/chatlist", this::chatlist);
        routes.put("Index/chat", this::chat);
        routes.put("Index/myxglist", r -> page(views(mine(me(r)), r.uid), r));
        routes.put("User/addblack", this::addblack);
        routes.put("User/blacklist", this::blacklist);
        routes.put("User/blackdel", this::blackdel);
        // settings
        routes.put("User/xglike", this::userxglike);
        routes.put("User/xgcomment", this::userxgcomment);
        routes.put("User/feedback", this::feedback);
        routes.put("Index/music", r -> store.rows("music"));
    }

    /** The JSON reply {code, msg, info} for a POST to path, or null when no such endpoint exists. */
    String reply(String path, Map<String, List<String>> fields, List<Object[]> files) {
        Function<Req, Object> route = routes.get(path);
        if (route == null) {
            return null;
        }
        Req r = new Req(fields, files);
        int code = 1;
        Object info;
        try {
            check(r);
            info = route.apply(r);
        } catch (Refuse e) {
            code = e.code;
            r.msg = e.getMessage();
            info = "";
        }
        return JSON.toJSONString(row("code", code, "msg", r.msg, "info", info == null ? "" : info));
    }

    /** The hash as API.buildRequest makes it, then token == md5(uid + API_KEY) when uid or token is sent. */
    private void check(Req r) {
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, List<String>> f : new TreeMap<>(r.fields).entrySet()) {
            if (!"hash".equals(f.getKey())) {
                signed.append(f.getValue().get(0));
            }
        }
        if (!md5(signed + Config.API_KEY).equals(r.param("hash"))) {
            throw new Refuse(-1, "签名错误");
        }
        if (r.has("uid") || r.has("token")) {
            JSONObject u = store.user(r.param("uid"));
            if (u == null || !md5(r.param("uid") + Config.API_KEY).equals(r.param("token"))) {
                throw new Refuse(0, "登录已失效，请重新登录");
            }
            r.uid = u.getIntValue("u_id");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    private static int me(Req r) {
        if (r.uid == 0) {
            throw new Refuse(0, "请先登录");
        }
        return r.uid;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int p = r.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.param("page"))) : 1;
        return all.subList(Math.min(all.size(), (p - 1) * PAGE), Math.min(all.size(), p * PAGE));
    }

    private static String need(Req r, String key, String reason) {
        if (r.param(key).trim().isEmpty()) {
            throw refuse(reason);
        }
        return r.param(key);
    }

    private JSONObject event(String eid) {
        JSONObject e = store.event(eid);
        if (e == null) {
            throw refuse("星球不存在");
        }
        return e;
    }

    private JSONObject ownEvent(Req r) {
        JSONObject e = event(r.param("eid"));
        if (!is(e, "e_uid", me(r))) {
            throw refuse("只能修改自己的事件");
        }
        return e;
    }

    private JSONObject post(Req r, String key) {
        JSONObject p = store.post(r.param(key));
        if (p == null || !Store.visible(p, r.uid)) {
            throw refuse("该星光不存在或已删除");
        }
        return p;
    }

    private static List<JSONObject> newest(List<JSONObject> list) {
        list.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("time")).reversed());
        return list;
    }

    private List<JSONObject> views(List<JSONObject> posts, int viewer) {
        return posts.stream().map(p -> store.postView(p, viewer)).collect(Collectors.toList());
    }

    private List<JSONObject> mine(int uid) {
        return newest(store.where("posts", p -> is(p, "tp_uid", uid)));
    }

    // ---- account ----

    private Object checktel(Req r) {
        return row("status", store.find("users", "u_tel", r.param("mobile")) == null ? 0 : 1);
    }

    /** Makes a 4-digit code for the mobile and "sends" it: the SMS gateway stand-in is the log. */
    private Object sendcode(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        String code = String.format("%04d", store.random.nextInt(10000));
        store.codes.put(mobile, code);
        System.out.println("[SMS] to " + mobile + ": 验证码 " + code);
        r.msg = "验证码已发送";
        return "";
    }

    private void checkCode(Req r) {
        String code = store.codes.get(r.param("mobile"));
        if (code == null || !code.equals(r.param("checkcode"))) {
            throw refuse("验证码错误");
        }
    }

    private Object register(Req r) {
        if (store.find("users", "u_tel", r.param("mobile")) != null) {
            throw refuse("该手机号已注册");
        }
        checkCode(r);
        need(r, "password", "请输入密码");
        store.codes.remove(r.param("mobile"));
        int id = store.nextId("users");
        store.insert("users", "u_id", id, "u_tel", r.param("mobile"), "u_pass", r.param("password"),
                "u_name", store.names.get(store.random.nextInt(store.names.size())), "u_sex", r.param("sex"),
                "u_birthday", r.param("birthday"), "u_maxage", r.param("maxage"),
                "u_openid", r.param("openid"), "u_yx_user", "yx" + id, "u_yx_token", md5("yx" + id + System.nanoTime()),
                "time", System.currentTimeMillis());
        store.insert("sysmsgs", "m_id", store.nextId("sysmsgs"), "uid", id, "m_type", 1, "m_little_name", "系统通知",
                "m_title", "欢迎你，去此刻星球写下第一点星光吧", "eid", 1, "read", false, "time", System.currentTimeMillis());
        r.msg = "注册成功";
        return row("u_id", id);
    }

    private Object login(Req r) {
        JSONObject u = store.find("users", "u_tel", r.param("mobile"));
        if (u == null) {
            throw refuse("该账号未注册");
        }
        if (!u.getString("u_pass").equals(r.param("password"))) {
            throw refuse("密码错误");
        }
        r.msg = "登录成功";
        return row("u_id", u.getIntValue("u_id"));
    }

    private Object verification(Req r) {
        checkCode(r);
        r.msg = "验证成功";
        return "";
    }

    private Object forget(Req r) {
        JSONObject u = store.find("users", "u_tel", r.param("mobile"));
        if (u == null) {
            throw refuse("该账号未注册");
        }
        checkCode(r);
        u.put("u_pass", need(r, "password", "请输入密码"));
        store.codes.remove(r.param("mobile"));
        r.msg = "密码修改成功";
        return "";
    }

    private Object publicinfo(Req r) {
        store.devices.add(r.param("device"));
        return row("wc_tel", store.settings.get("wc_tel"), "version_url", "", "version_status", "0",
                "version_msg", "已是最新版本");
    }

    private Object userinfo(Req r) {
        JSONObject u = store.user(me(r));
        return row("u_tel", u.getString("u_tel"), "u_sex", u.getString("u_sex"), "u_name", u.getString("u_name"),
                "u_birthday", u.getString("u_birthday"), "u_maxage", u.getString("u_maxage"),
                "u_yx_user", u.getString("u_yx_user"), "u_yx_token", u.getString("u_yx_token"));
    }

    /** Fields not sent stay as they are; maxage is always sent and stored. */
    private Object edituser(Req r) {
        JSONObject u = store.user(me(r));
        if (r.has("username")) {
            u.put("u_name", need(r, "username", "名字不能为空"));
        }
        if (r.has("sex")) {
            u.put("u_sex", r.param("sex"));
        }
        if (r.has("birthday")) {
            u.put("u_birthday", r.param("birthday"));
        }
        if (r.has("maxage")) {
            u.put("u_maxage", r.param("maxage"));
        }
        r.msg = "保存成功";
        return "";
    }

    private Object randomname(Req r) {
        return store.names.get(store.random.nextInt(store.names.size()));
    }

    /** The aliases the user has posted, commented and chatted under, most used first. */
    private Object usedname(Req r) {
        int uid = me(r);
        Map<String, Integer> used = new LinkedHashMap<>();
        store.where("posts", p -> is(p, "tp_uid", uid)).forEach(p -> used.merge(p.getString("tp_username"), 1, Integer::sum));
        store.where("comments", c -> is(c, "uid", uid)).forEach(c -> used.merge(c.getString("tpg_username"), 1, Integer::sum));
        for (JSONObject c : store.rows("chats")) {
            String side = is(c, "a_uid", uid) ? "a_name" : is(c, "b_uid", uid) ? "b_name" : null;
            if (side != null) {
                used.merge(c.getString(side), 1, Integer::sum);
            }
        }
        return used.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .map(e -> row("un_name", e.getKey(), "un_count", String.valueOf(e.getValue())))
                .collect(Collectors.toList());
    }

    // ---- home: now, timeline, events ----

    private List<JSONObject> myEvents(int uid, boolean over) {
        List<JSONObject> list = store.where("events", e -> is(e, "e_uid", uid) && Store.over(e) == over);
        // pinned first, then the latest start first
        list.sort(Comparator.comparing((JSONObject e) -> !"1".equals(e.getString("e_top")))
                .thenComparing(e -> Store.span(e), Comparator.reverseOrder()));
        return list.stream().map(store::eventView).collect(Collectors.toList());
    }

    private List<JSONObject> joined(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject j : newest(store.where("joins", j -> is(j, "uid", uid)))) {
            JSONObject e = store.event(j.get("eid"));
            if (e != null) {
                list.add(store.eventView(e));
            }
        }
        return list;
    }

    /** Others' visible posts in the planets of the user's events and joined planets. */
    private List<JSONObject> related(int uid) {
        Set<Integer> planets = new LinkedHashSet<>();
        store.where("events", e -> is(e, "e_uid", uid)).forEach(e -> planets.add(store.root(e)));
        store.where("joins", j -> is(j, "uid", uid)).forEach(j -> planets.add(j.getIntValue("eid")));
        return views(newest(store.where("posts", p -> planets.contains(p.getIntValue("tp_eid"))
                && !is(p, "tp_uid", uid) && Store.visible(p, uid))), uid);
    }

    /** Posts the user opened lately (Index/xgview), the latest visit first. */
    private List<JSONObject> lately(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject v : newest(store.where("visits", v -> is(v, "uid", uid)))) {
            JSONObject p = store.post(v.get("tpid"));
            if (p != null && Store.visible(p, uid)) {
                list.add(store.postView(p, uid));
            }
        }
        return list;
    }

    /**
     * The Now dashboard: event = the user's events that are over, event_with = those still going,
     * xg_before = the user's own posts, xg_with = others' posts in the user's planets, event_join =
     * joined planets, xg_lately = posts opened lately; each list is page 1 with its total count.
     */
    private Object now(Req r) {
        int uid = me(r);
        List<JSONObject> over = myEvents(uid, true), with = myEvents(uid, false);
        List<JSONObject> own = views(mine(uid), uid), related = related(uid);
        return row("weather", store.settings.get("weather"), "city", store.settings.get("city"),
                "event_count", String.valueOf(over.size()), "event", page(over, r),
                "event_count_with", String.valueOf(with.size()), "event_with", page(with, r),
                "xg_count", String.valueOf(own.size()), "xg_before", page(own, r),
                "xg_count_with", String.valueOf(related.size()), "xg_with", page(related, r),
                "event_join", page(joined(uid), r), "xg_lately", page(lately(uid), r));
    }

    private Object moreevent(Req r) {
        return page(myEvents(me(r), !"2".equals(r.param("type"))), r);
    }

    private Object xgmore(Req r) {
        int uid = me(r);
        return page("2".equals(r.param("type")) ? related(uid) : views(mine(uid), uid), r);
    }

    /**
     * Timeline: events still going, the now node (planet 1), events over, templates not yet added;
     * a guest gets the now node and every template.
     */
    private Object rensheng(Req r) {
        int uid = r.uid;
        List<JSONObject> system = new ArrayList<>();
        for (JSONObject t : store.where("events", e -> Boolean.TRUE.equals(e.get("tpl")))) {
            if (store.where("events", e -> is(e, "e_uid", uid) && is(e, "systemid", t.get("e_id"))).isEmpty()) {
                JSONObject v = store.eventView(t);
                v.put("systemid", t.getString("e_id"));
                v.put("e_id", "0");
                system.add(v);
            }
        }
        List<JSONObject> now = new ArrayList<>();
        now.add(store.eventView(store.event(1)));
        List<JSONObject> none = new ArrayList<>();
        return row("event_with", uid == 0 ? none : myEvents(uid, false), "event_now", now,
                "event_over", uid == 0 ? none : myEvents(uid, true), "event_system", system);
    }

    /** The template catalogue; a template the user already added comes back as the user's event. */
    private Object eventlist(Req r) {
        int uid = me(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : store.where("events", e -> Boolean.TRUE.equals(e.get("tpl")))) {
            List<JSONObject> own = store.where("events", e -> is(e, "e_uid", uid) && is(e, "systemid", t.get("e_id")));
            JSONObject v = store.eventView(own.isEmpty() ? t : own.get(0));
            if (own.isEmpty()) {
                v.put("systemid", t.getString("e_id"));
                v.put("e_id", "0");
            }
            list.add(v);
        }
        return list;
    }

    /** Creates the event when eid is "" or "0", else updates the user's own event; info = its id. */
    private Object addevent(Req r) {
        int uid = me(r);
        String name = need(r, "name", "请输入事件名称");
        String systemid = "0".equals(r.param("systemid")) ? "" : r.param("systemid");
        JSONObject e;
        if ("".equals(r.param("eid")) || "0".equals(r.param("eid"))) {
            JSONObject template = systemid.isEmpty() ? null : store.event(systemid);
            if (!systemid.isEmpty() && (template == null || !Boolean.TRUE.equals(template.get("tpl")))) {
                throw refuse("事件模板不存在");
            }
            e = store.insert("events", "e_id", store.nextId("events"), "e_uid", uid, "systemid", systemid,
                    "e_issys", "0", "e_top", "0", "time", System.currentTimeMillis());
        } else {
            e = ownEvent(r);
        }
        e.put("e_name", name);
        for (String k : new String[]{"imgid", "remind", "remind_title", "remind_time", "remind_repeat",
                "remind_voice", "start_year", "start_month", "start_day", "end_year", "end_month", "end_day"}) {
            e.put("imgid".equals(k) ? "e_imgid" : "e_" + k, r.param(k));
        }
        r.msg = "保存成功";
        return e.getString("e_id");
    }

    /** Deletes the user's own event, with the posts published on it when it is its own planet. */
    private Object eventdel(Req r) {
        JSONObject e = ownEvent(r);
        store.rows("events").remove(e);
        store.rows("posts").removeIf(p -> is(p, "tp_eid", e.get("e_id")));
        store.rows("joins").removeIf(j -> is(j, "eid", e.get("e_id")));
        r.msg = "删除成功";
        return "";
    }

    private Object top(Req r, String value, String msg) {
        ownEvent(r).put("e_top", value);
        r.msg = msg;
        return "";
    }

    /** Star sea by category: 1 hot (most posts first), 2 new (latest post first), 3 joined planets. */
    private Object xinghai(Req r) {
        List<JSONObject> planets;
        if ("3".equals(r.param("type"))) {
            if (r.uid == 0) {
                return new ArrayList<>();
            }
            planets = new ArrayList<>();
            for (JSONObject j : newest(store.where("joins", j -> is(j, "uid", r.uid)))) {
                JSONObject e = store.event(j.get("eid"));
                if (e != null) {
                    planets.add(e);
                }
            }
        } else {
            planets = store.where("events", e -> is(e, "e_uid", 0));
            Function<JSONObject, Long> key = "2".equals(r.param("type"))
                    ? e -> store.where("posts", p -> is(p, "tp_eid", e.get("e_id"))).stream()
                    .mapToLong(p -> p.getLongValue("time")).max().orElse(0)
                    : e -> (long) store.postCount(e.getIntValue("e_id"));
            planets.sort(Comparator.comparing(key).reversed());
        }
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject e : planets) {
            String cat = e.getString("e_cat");
            groups.computeIfAbsent(cat == null ? "我的星球" : cat, k -> new ArrayList<>()).add(store.eventView(e));
        }
        return groups.entrySet().stream().map(g -> row("ec_name", g.getKey(), "ec_lists", g.getValue()))
                .collect(Collectors.toList());
    }

    // ---- planets and posts ----

    /** A planet's header; for the user's own event e_show is "1" and e_time is its span. */
    private Object eventInfo(Req r) {
        JSONObject e = event(r.param("eid"));
        int planet = store.root(e);
        JSONObject v = store.eventView(e);
        List<JSONObject> notice = new ArrayList<>();
        for (JSONObject p : store.where("posts", p -> is(p, "tp_eid", planet) && p.getString("tp_ntitle") != null)) {
            notice.add(row("tp_id", p.getString("tp_id"), "tp_ntitle", p.getString("tp_ntitle"),
                    "tp_content", p.getString("tp_content")));
        }
        return row("e_name", v.getString("e_name"), "e_count", v.getString("e_count"), "e_time", v.getString("e_time"),
                "e_img", v.getString("e_img"), "e_issystem", store.event(planet) != null && is(store.event(planet), "e_uid", 0) ? "1" : "0",
                "e_isjoin", store.where("joins", j -> is(j, "uid", r.uid) && is(j, "eid", planet)).isEmpty() ? "0" : "1",
                "e_show", r.uid != 0 && is(e, "e_uid", r.uid) ? "1" : "0", "topic", store.topics(planet), "notice", notice);
    }

    /** Birth year bounds of the age filter "1".."7": before 1980, 80-84, 85-89, 90-94, 95-99, 00-04, 05 on. */
    private static final int[] AGE = {0, 1980, 1985, 1990, 1995, 2000, 2005, 9999};

    /** A planet's feed, newest first; sex "1" same as the viewer's, "2" the other; type "1" only mine. */
    private Object xglist(Req r) {
        int planet = store.root(event(r.param("eid")));
        String mySex = store.sex(r.uid), sex = r.param("sex"), age = r.param("age"), tid = r.param("tid");
        List<JSONObject> list = newest(store.where("posts", p -> {
            if (!is(p, "tp_eid", planet) || !Store.visible(p, r.uid)
                    || "1".equals(r.param("type")) && !is(p, "tp_uid", r.uid)
                    || !tid.isEmpty() && !p.getJSONArray("tids").stream().anyMatch(t -> tid.equals(String.valueOf(t)))) {
                return false;
            }
            String theirs = store.sex(p.get("tp_uid"));
            if (!mySex.isEmpty() && ("1".equals(sex) && !mySex.equals(theirs) || "2".equals(sex) && mySex.equals(theirs))) {
                return false;
            }
            if (age.matches("[1-7]")) {
                JSONObject u = store.user(p.get("tp_uid"));
                String b = u == null ? "" : u.getString("u_birthday");
                int year = b != null && b.matches("\\d{4}.*") ? Integer.parseInt(b.substring(0, 4)) : -1;
                int i = Integer.parseInt(age);
                return year >= AGE[i - 1] && year < AGE[i];
            }
            return true;
        }));
        return page(views(list, r.uid), r);
    }

    /** Joins the planet or leaves it when joined; info "1" joined, "0" not. */
    private Object addjoin(Req r) {
        int uid = me(r), planet = store.root(event(r.param("eid")));
        if (store.rows("joins").removeIf(j -> is(j, "uid", uid) && is(j, "eid", planet))) {
            r.msg = "已退出星球";
            return "0";
        }
        store.insert("joins", "uid", uid, "eid", planet, "time", System.currentTimeMillis());
        r.msg = "加入成功";
        return "1";
    }

    /** Keeps fileData0..n and hands back their paths, which later come back in imgs. */
    private Object uploadimg(Req r) {
        me(r);
        if (r.files.isEmpty()) {
            throw refuse("请选择图片");
        }
        List<String> paths = new ArrayList<>();
        for (Object[] f : r.files) {
            String name = (String) f[1];
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            String path = "upload/" + store.nextId("uploads") + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
            store.files.put(path, (byte[]) f[2]);
            store.scales.put(path, LifeServer.scale((byte[]) f[2]));
            paths.add(path);
        }
        r.msg = "上传成功";
        return row("avatarrealpath", paths);
    }

    private static JSONArray list(String csv) {
        JSONArray a = new JSONArray();
        for (String v : csv.split(",")) {
            if (!v.trim().isEmpty()) {
                a.add(v.trim());
            }
        }
        return a;
    }

    private Object adddynamic(Req r) {
        int uid = me(r), planet = store.root(event(r.param("eid")));
        String name = need(r, "username", "请取个名字吧");
        if (r.param("content").trim().isEmpty() && r.param("imgs").replace(",", "").trim().isEmpty()) {
            throw refuse("请写点什么吧");
        }
        JSONObject p = store.insert("posts", "tp_id", store.nextId("posts"), "tp_uid", uid, "tp_eid", planet,
                "tp_username", name, "tp_content", r.param("content"), "tp_isopen", "2".equals(r.param("isopen")) ? "2" : "1",
                "imgs", list(r.param("imgs")), "tids", list(r.param("tid")), "time", System.currentTimeMillis());
        r.msg = "发布成功";
        return store.postView(p, uid);
    }

    /** A post; a logged-in viewer's visit is recorded for the Now dashboard's recent list. */
    private Object xgview(Req r) {
        JSONObject p = post(r, "tpid");
        if (r.uid != 0) {
            store.rows("visits").removeIf(v -> is(v, "uid", r.uid) && is(v, "tpid", p.get("tp_id")));
            store.insert("visits", "uid", r.uid, "tpid", p.get("tp_id"), "time", System.currentTimeMillis());
        }
        return store.postView(p, r.uid);
    }

    /** A post's comments, oldest first. */
    private Object guestlist(Req r) {
        JSONObject p = post(r, "tpid");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : store.where("comments", c -> is(c, "tpid", p.get("tp_id")))) {
            JSONObject parent = store.find("comments", "tpg_id", c.get("tpg_pid"));
            JSONObject u = store.user(c.get("uid"));
            list.add(row("tpg_id", c.getString("tpg_id"), "tpg_uid", c.getString("uid"),
                    "tpg_username", c.getString("tpg_username"), "tpg_content", c.getString("tpg_content"),
                    "tpg_time", Store.time(c), "tpg_pid", c.getString("tpg_pid"),
                    "replyname", parent == null ? "" : parent.getString("tpg_username"),
                    "u_yx_user", u == null ? "" : u.getString("u_yx_user"), "tp_uid", p.getString("tp_uid")));
        }
        return page(list, r);
    }

    private void notice(int to, int from, int type, JSONObject post, String title) {
        if (to != from && to != 0) {
            store.insert("notices", "tm_id", store.nextId("notices"), "uid", to, "tm_type", type, "tm_tpid", post.get("tp_id"),
                    "tm_eid", post.get("tp_eid"), "tm_title", title, "read", false, "time", System.currentTimeMillis());
        }
    }

    /** Likes the post or takes the like back; info {type: new islike, count: new like count}. */
    private Object xglike(Req r) {
        int uid = me(r);
        JSONObject p = post(r, "tpid");
        String type;
        if (store.rows("likes").removeIf(l -> is(l, "uid", uid) && is(l, "tpid", p.get("tp_id")))) {
            type = "0";
            r.msg = "已取消喜欢";
        } else {
            store.insert("likes", "uid", uid, "tpid", p.get("tp_id"), "time", System.currentTimeMillis());
            notice(p.getIntValue("tp_uid"), uid, 3, p, "有人喜欢了你的星光");
            type = "1";
            r.msg = "已喜欢";
        }
        return row("type", type, "count", String.valueOf(store.where("likes", l -> is(l, "tpid", p.get("tp_id"))).size()));
    }

    /** A comment, or a reply when replyid names a comment of the same post (tpg_id). */
    private Object addcomment(Req r) {
        int uid = me(r);
        JSONObject p = post(r, "tpid");
        String name = need(r, "username", "请取个名字吧"), content = need(r, "content", "请输入评论内容");
        JSONObject parent = r.param("replyid").isEmpty() ? null : store.find("comments", "tpg_id", r.param("replyid"));
        if (!r.param("replyid").isEmpty() && (parent == null || !is(parent, "tpid", p.get("tp_id")))) {
            throw refuse("回复的评论不存在");
        }
        store.insert("comments", "tpg_id", store.nextId("comments"), "tpid", p.get("tp_id"), "uid", uid,
                "tpg_username", name, "tpg_content", content, "tpg_pid", parent == null ? "0" : parent.getString("tpg_id"),
                "time", System.currentTimeMillis());
        notice(p.getIntValue("tp_uid"), uid, 1, p, name + "评论了你的星光：" + content);
        if (parent != null && parent.getIntValue("uid") != p.getIntValue("tp_uid")) {
            notice(parent.getIntValue("uid"), uid, 2, p, name + "回复了你的评论：" + content);
        }
        r.msg = "评论成功";
        return "";
    }

    private Object xgdel(Req r) {
        JSONObject p = post(r, "tpid");
        if (!is(p, "tp_uid", me(r))) {
            throw refuse("只能删除自己的星光");
        }
        store.rows("posts").remove(p);
        r.msg = "删除成功";
        return "";
    }

    private Object commentdel(Req r) {
        JSONObject c = store.find("comments", "tpg_id", r.param("tpgid"));
        if (c == null) {
            throw refuse("评论不存在");
        }
        if (!is(c, "uid", me(r))) {
            throw refuse("只能删除自己的评论");
        }
        store.rows("comments").remove(c);
        r.msg = "删除成功";
        return "";
    }

    /** Keeps the report and tells the reporter in a system message that it arrived. */
    private Object report(Req r) {
        int uid = me(r);
        JSONObject type = store.find("reporttypes", "rt_id", r.param("type"));
        if (type == null) {
            throw refuse("请选择举报类型");
        }
        store.insert("reports", "r_id", store.nextId("reports"), "uid", uid, "tpid", r.param("tpid"), "type", r.param("type"),
                "content", r.param("content"), "imgs", r.param("imgs"), "cate", r.param("cate"), "tpgid", r.param("tpgid"),
                "time", System.currentTimeMillis());
        store.insert("sysmsgs", "m_id", store.nextId("sysmsgs"), "uid", uid, "m_type", 3, "m_little_name", "举报反馈",
                "m_title", "你的举报（" + type.getString("rt_name") + "）已收到，我们会尽快处理", "tpid", r.param("tpid"),
                "read", false, "time", System.currentTimeMillis());
        r.msg = "举报成功";
        return "";
    }

    // ---- message centre ----

    /** The user's posts grouped by day, newest day first: {date, count, data[posts]}. */
    private Object xgsort(Req r) {
        int uid = me(r);
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        for (JSONObject p : mine(uid)) {
            days.computeIfAbsent(Store.fmt(p.getLongValue("time"), "yyyy.MM.dd"), k -> new ArrayList<>()).add(store.postView(p, uid));
        }
        return page(days.entrySet().stream().map(d -> row("date", d.getKey(), "count", String.valueOf(d.getValue().size()),
                "data", d.getValue())).collect(Collectors.toList()), r);
    }

    /** The planets the user posted in, grouped by day: {date, count (posts), data[planets]}. */
    private Object eventsort(Req r) {
        int uid = me(r);
        Map<String, Map<Integer, JSONObject>> days = new LinkedHashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        for (JSONObject p : mine(uid)) {
            String day = Store.fmt(p.getLongValue("time"), "yyyy.MM.dd");
            counts.merge(day, 1, Integer::sum);
            JSONObject e = store.event(p.get("tp_eid"));
            if (e != null) {
                days.computeIfAbsent(day, k -> new LinkedHashMap<>()).putIfAbsent(e.getIntValue("e_id"), store.eventView(e));
            }
        }
        return page(days.entrySet().stream().map(d -> row("date", d.getKey(), "count", String.valueOf(counts.get(d.getKey())),
                "data", new ArrayList<>(d.getValue().values()))).collect(Collectors.toList()), r);
    }

    private Object information(Req r) {
        int uid = me(r);
        List<JSONObject> sys = newest(store.where("sysmsgs", m -> is(m, "uid", uid)));
        List<JSONObject> tm = newest(store.where("notices", m -> is(m, "uid", uid)));
        return row("sys_count", String.valueOf(sys.stream().filter(m -> !m.getBooleanValue("read")).count()),
                "sys_content", sys.isEmpty() ? "" : sys.get(0).getString("m_title"),
                "sys_time", sys.isEmpty() ? "" : Store.time(sys.get(0)),
                "tp_count", String.valueOf(tm.stream().filter(m -> !m.getBooleanValue("read")).count()),
                "tp_content", tm.isEmpty() ? "" : tm.get(0).getString("tm_title"),
                "tp_time", tm.isEmpty() ? "" : Store.time(tm.get(0)));
    }

    /** Marks all the user's notices and system messages read. */
    private Object ignore(Req r) {
        int uid = me(r);
        store.where("sysmsgs", m -> is(m, "uid", uid)).forEach(m -> m.put("read", true));
        store.where("notices", m -> is(m, "uid", uid)).forEach(m -> m.put("read", true));
        r.msg = "已忽略";
        return "";
    }

    /** Interaction notices (1 comment, 2 reply, 3 like) newest first; the page listed is read. */
    private Object message(Req r) {
        int uid = me(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : page(newest(store.where("notices", m -> is(m, "uid", uid) && store.post(m.get("tm_tpid")) != null)), r)) {
            m.put("read", true);
            list.add(row("tm_id", m.getString("tm_id"), "tm_time", Store.time(m), "tm_tpid", m.getString("tm_tpid"),
                    "tm_type", m.getIntValue("tm_type"), "tm_eid", m.getString("tm_eid"), "tm_title", m.getString("tm_title"),
                    "tm_content", store.postView(store.post(m.get("tm_tpid")), uid)));
        }
        return list;
    }

    /** System messages newest first, with a planet (type 1) or post (type 3) card; the page listed is read. */
    private Object sysmessage(Req r) {
        int uid = me(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : page(newest(store.where("sysmsgs", m -> is(m, "uid", uid))), r)) {
            m.put("read", true);
            JSONObject e = m.containsKey("eid") ? store.event(m.get("eid")) : null;
            JSONObject p = m.containsKey("tpid") ? store.post(m.get("tpid")) : null;
            JSONObject content = e != null ? store.eventView(e) : p != null ? store.postView(p, uid) : null;
            list.add(row("m_id", m.getString("m_id"), "m_time", Store.time(m), "m_little_name", m.getString("m_little_name"),
                    "m_type", m.getIntValue("m_type"), "m_title", m.getString("m_title"), "m_content", content == null ? row() : content));
        }
        return list;
    }

    private JSONObject byYx(String yx) {
        return store.find("users", "u_yx_user", yx);
    }

    private JSONObject chatOf(int a, int b) {
        for (JSONObject c : store.rows("chats")) {
            if (is(c, "a_uid", a) && is(c, "b_uid", b) || is(c, "a_uid", b) && is(c, "b_uid", a)) {
                return c;
            }
        }
        return null;
    }

    /** A chat seen from the user: r_username is the user's alias, r_busername the partner's. */
    private JSONObject chatView(JSONObject c, int uid) {
        boolean a = is(c, "a_uid", uid);
        JSONObject partner = store.user(c.get(a ? "b_uid" : "a_uid"));
        JSONObject e = store.event(c.get("eid"));
        return row("r_id", c.getString("r_id"), "r_u_yx_user", partner.getString("u_yx_user"),
                "r_username", c.getString(a ? "a_name" : "b_name"), "r_busername", c.getString(a ? "b_name" : "a_name"),
                "r_bsex", partner.getString("u_sex"), "r_buid", partner.getString("u_id"),
                "r_eid", c.getString("eid"), "r_ename", e == null ? "" : e.getString("e_name"),
                "e_img", e == null ? "" : store.eventView(e).getString("e_img"));
    }

    /** The user's chats with the given IM accounts (comma-separated). */
    private Object chatlist(Req r) {
        int uid = me(r);
        List<JSONObject> list = new ArrayList<>();
        for (Object yx : list(r.param("yxuser"))) {
            JSONObject partner = byYx((String) yx);
            JSONObject c = partner == null ? null : chatOf(uid, partner.getIntValue("u_id"));
            if (c != null) {
                list.add(chatView(c, uid));
            }
        }
        return list;
    }

    /**
     * Starts a chat under the alias username with the owner of yxuser; the partner's alias is the one
     * of the comment gid or the post tpid it started from, else the partner's name.
     */
    private Object chat(Req r) {
        int uid = me(r);
        String name = need(r, "username", "请取个名字吧");
        JSONObject partner = byYx(r.param("yxuser"));
        if (partner == null) {
            throw refuse("用户不存在");
        }
        if (partner.getIntValue("u_id") == uid) {
            throw refuse("不能和自己聊天");
        }
        JSONObject comment = r.param("gid").isEmpty() ? null : store.find("comments", "tpg_id", r.param("gid"));
        JSONObject p = store.post(comment != null ? comment.get("tpid") : r.param("tpid"));
        String alias = comment != null ? comment.getString("tpg_username") : p != null ? p.getString("tp_username") : partner.getString("u_name");
        JSONObject c = chatOf(uid, partner.getIntValue("u_id"));
        if (c == null) {
            c = store.insert("chats", "r_id", store.nextId("chats"), "a_uid", uid, "a_name", name, "b_uid", partner.getIntValue("u_id"),
                    "b_name", alias, "tpid", p == null ? "" : p.getString("tp_id"), "eid", p == null ? "" : p.getString("tp_eid"),
                    "time", System.currentTimeMillis());
        } else {
            c.put(is(c, "a_uid", uid) ? "a_name" : "b_name", name);
        }
        return chatView(c, uid);
    }

    /** Blocks a user given by IM account or uid. */
    private Object addblack(Req r) {
        int uid = me(r);
        JSONObject u = byYx(r.param("buid"));
        u = u != null ? u : store.user(r.param("buid"));
        if (u == null) {
            throw refuse("用户不存在");
        }
        int buid = u.getIntValue("u_id");
        if (buid == uid) {
            throw refuse("不能屏蔽自己");
        }
        if (store.where("blocks", b -> is(b, "uid", uid) && is(b, "buid", buid)).isEmpty()) {
            store.insert("blocks", "b_id", store.nextId("blocks"), "uid", uid, "buid", buid, "time", System.currentTimeMillis());
        }
        r.msg = "屏蔽成功";
        return "";
    }

    /** Blocked users, newest first, named by their alias in the chat with the user if there is one. */
    private Object blacklist(Req r) {
        int uid = me(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : newest(store.where("blocks", b -> is(b, "uid", uid)))) {
            JSONObject c = chatOf(uid, b.getIntValue("buid"));
            JSONObject u = store.user(b.get("buid"));
            String name = c != null ? c.getString(is(c, "a_uid", uid) ? "b_name" : "a_name") : u == null ? "" : u.getString("u_name");
            list.add(row("b_id", b.getString("b_id"), "buid", b.getString("buid"), "u_name", name, "b_time", Store.time(b)));
        }
        return page(list, r);
    }

    private Object blackdel(Req r) {
        int uid = me(r);
        if (!store.rows("blocks").removeIf(b -> is(b, "b_id", r.param("bid")) && is(b, "uid", uid))) {
            throw refuse("屏蔽记录不存在");
        }
        r.msg = "已解除屏蔽";
        return "";
    }

    // ---- settings ----

    /** Posts the user liked, latest like first. */
    private Object userxglike(Req r) {
        int uid = me(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject l : newest(store.where("likes", l -> is(l, "uid", uid)))) {
            JSONObject p = store.post(l.get("tpid"));
            if (p != null && Store.visible(p, uid)) {
                list.add(store.postView(p, uid));
            }
        }
        return page(list, r);
    }

    /** Posts the user commented on, latest comment first, each once. */
    private Object userxgcomment(Req r) {
        int uid = me(r);
        Map<Object, JSONObject> posts = new LinkedHashMap<>();
        for (JSONObject c : newest(store.where("comments", c -> is(c, "uid", uid)))) {
            JSONObject p = store.post(c.get("tpid"));
            if (p != null && Store.visible(p, uid)) {
                posts.putIfAbsent(c.get("tpid"), p);
            }
        }
        return page(views(new ArrayList<>(posts.values()), uid), r);
    }

    private Object feedback(Req r) {
        store.insert("feedback", "f_id", store.nextId("feedback"), "uid", me(r), "content", need(r, "content", "请输入反馈内容"),
                "imgs", list(r.param("imgs")), "time", System.currentTimeMillis());
        r.msg = "感谢你的反馈";
        return "";
    }
}
