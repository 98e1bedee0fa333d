// Stand-in for the data behind the app's backend at Config.API_URL: the in-memory tables of
// server.LifeServer, seeded with the catalogue the app only reads, and the views built from them.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {

    static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    final String base;
    final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();          // mobile -> last SMS code
    final Map<String, byte[]> files = new HashMap<>();          // "upload/N.ext" -> bytes
    final Map<String, String> scales = new HashMap<>();         // "upload/N.ext" -> width/height
    final Set<String> devices = new HashSet<>();                // devices seen by Index/publicinfo
    final List<String> names = new ArrayList<>();               // pool of User/randomname
    final Map<String, String> festivals = new HashMap<>();      // "MM-dd" -> festival name
    final Map<String, String> settings = new HashMap<>();       // wc_tel, city, weather
    final Random random = new Random();
    private final Map<String, Integer> ids = new HashMap<>();

    Store(String base) {
        this.base = base;
        seed();
    }

    // ---- tables ----

    List<JSONObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    int nextId(String table) {
        return ids.merge(table, 1, Integer::sum);
    }

    static JSONObject row(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    JSONObject insert(String table, Object... kv) {
        JSONObject r = row(kv);
        rows(table).add(r);
        return r;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    JSONObject find(String table, String key, Object value) {
        for (JSONObject r : rows(table)) {
            if (String.valueOf(r.get(key)).equals(String.valueOf(value))) {
                return r;
            }
        }
        return null;
    }

    static boolean is(JSONObject r, String key, Object value) {
        return String.valueOf(r.get(key)).equals(String.valueOf(value));
    }

    // ---- seed: catalogue data the app only reads ----

    private void seed() {
        String[] covers = {"星辰", "月亮", "太阳", "云朵", "花朵", "大树", "高山", "大海"};
        for (String c : covers) {
            int id = nextId("covers");
            insert("covers", "ei_id", id, "ei_name", c, "ei_img", img("cover" + id));
        }
        // system events: planets of the star sea and templates of the life timeline; 1 is the
        // "now" node of the timeline (RenShengAdapter treats e_id "1" as now), not a template
        Object[][] planets = {
                {"此刻", 1, "此刻", false}, {"出生", 1, "人生", true}, {"上学", 7, "人生", true},
                {"毕业", 2, "人生", true}, {"第一份工作", 6, "人生", true}, {"恋爱", 5, "情感", true},
                {"结婚", 4, "情感", true}, {"旅行", 8, "生活", true}, {"养宠物", 3, "生活", true}};
        for (Object[] p : planets) {
            insert("events", "e_id", nextId("events"), "e_uid", 0, "e_name", p[0], "e_imgid", p[1],
                    "systemid", "", "e_issys", "1", "e_top", "0", "e_cat", p[2], "tpl", p[3],
                    "time", System.currentTimeMillis());
        }
        Object[][] topics = {{1, "今天的心情"}, {1, "此刻在做什么"}, {2, "写给刚出生的自己"},
                {3, "难忘的老师"}, {3, "同桌的你"}, {4, "毕业旅行"}, {5, "第一份工资"},
                {6, "心动的瞬间"}, {7, "婚礼那天"}, {8, "路上的风景"}, {9, "它的名字"}};
        for (Object[] tp : topics) {
            insert("topics", "t_id", nextId("topics"), "t_title", tp[1], "eid", tp[0]);
        }
        // the planet notice of "此刻", posted by the system (tp_uid 0 hides the chat button)
        insert("posts", "tp_id", nextId("posts"), "tp_uid", 0, "tp_eid", 1, "tp_username", "星球管理员",
                "tp_content", "在这里写下此刻的心情，和同一时刻的人相遇。", "tp_isopen", "1",
                "imgs", new JSONArray(), "tids", new JSONArray(), "tp_ntitle", "欢迎来到此刻星球",
                "time", System.currentTimeMillis());
        Object[][] reports = {{"垃圾广告", "含有广告、推销或引流信息"}, {"色情低俗", "含有色情、低俗内容"},
                {"人身攻击", "辱骂、骚扰或攻击他人"}, {"违法信息", "含有违法违规内容"}, {"其他", "其他不适合出现的内容"}};
        for (Object[] r : reports) {
            insert("reporttypes", "rt_id", nextId("reporttypes"), "rt_name", r[0], "rt_desc", r[1]);
        }
        // MusicActivity steps from the bundled 流水潺潺 to the 4th and 6th tracks: it is the 5th here
        String[] music = {"清晨", "夜空", "细雨", "林间", "流水潺潺", "潮汐", "篝火", "雪落"};
        for (String m : music) {
            int id = nextId("music");
            insert("music", "m_id", id, "m_name", m, "m_music", base + "music/" + id + ".wav",
                    "m_img", img("music" + id));
        }
        String[] random = {"追光者", "夜行人", "小星星", "晚风", "山海", "橘子汽水", "旅人", "星河",
                "云朵", "北极星", "萤火虫", "白日梦"};
        for (String n : random) {
            names.add(n);
        }
        String[][] days = {{"01-01", "元旦"}, {"02-14", "情人节"}, {"03-08", "妇女节"}, {"05-01", "劳动节"},
                {"06-01", "儿童节"}, {"09-10", "教师节"}, {"10-01", "国庆节"}, {"12-25", "圣诞节"}};
        for (String[] d : days) {
            festivals.put(d[0], d[1]);
        }
        settings.put("wc_tel", "400-000-0000");
        settings.put("city", "本地");
        settings.put("weather", "晴");
    }

    String img(String key) {
        return base + "img/" + key + ".png";
    }

    // ---- dates ----

    static LocalDateTime at(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    static String fmt(long millis, String pattern) {
        return at(millis).format(DateTimeFormatter.ofPattern(pattern));
    }

    static String time(JSONObject r) {
        return fmt(r.getLongValue("time"), "yyyy-MM-dd HH:mm");
    }

    // ---- users ----

    JSONObject user(Object uid) {
        return find("users", "u_id", uid);
    }

    String sex(Object uid) {
        JSONObject u = user(uid);
        return u == null ? "" : u.getString("u_sex");
    }

    // ---- events ----

    JSONObject event(Object eid) {
        return find("events", "e_id", eid);
    }

    /** The planet an event belongs to: its template for a user event made from one, else itself. */
    int root(JSONObject e) {
        String s = e.getString("systemid");
        return s == null || s.isEmpty() || "0".equals(s) ? e.getIntValue("e_id") : Integer.parseInt(s);
    }

    int postCount(int planet) {
        return where("posts", p -> is(p, "tp_eid", planet)).size();
    }

    /** Start and end joined as the timeline shows them, e.g. "2010.5.1-2012"; "" for planets. */
    static String span(JSONObject e) {
        String s = e.getString("e_start_year");
        if (s == null || s.isEmpty()) {
            return "";
        }
        s += dot(e, "e_start_month") + dot(e, "e_start_day");
        String end = e.getString("e_end_year");
        return end == null || end.isEmpty() ? s : s + "-" + end + dot(e, "e_end_month") + dot(e, "e_end_day");
    }

    private static String dot(JSONObject e, String key) {
        String v = e.getString(key);
        return v == null || v.isEmpty() ? "" : "." + v;
    }

    /** An event is over when its end date (month and day defaulting to the end) is before today. */
    static boolean over(JSONObject e) {
        try {
            int y = Integer.parseInt(e.getString("e_end_year"));
            String m = e.getString("e_end_month"), d = e.getString("e_end_day");
            LocalDate end = LocalDate.of(y, m == null || m.isEmpty() ? 12 : Integer.parseInt(m), 1);
            end = d == null || d.isEmpty() ? end.withDayOfMonth(end.lengthOfMonth()) : end.withDayOfMonth(Integer.parseInt(d));
            return end.isBefore(LocalDate.now());
        } catch (RuntimeException ex) {
            return false;
        }
    }

    JSONObject eventView(JSONObject e) {
        JSONObject v = new JSONObject(true);
        v.putAll(e);
        JSONObject cover = find("covers", "ei_id", e.get("e_imgid"));
        v.put("e_img", cover == null ? img("cover0") : cover.getString("ei_img"));
        v.put("e_count", String.valueOf(postCount(root(e))));
        v.put("e_time", span(e));
        return v;
    }

    List<JSONObject> topics(int planet) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : where("topics", t -> is(t, "eid", planet))) {
            list.add(row("t_id", t.getString("t_id"), "t_title", t.getString("t_title")));
        }
        return list;
    }

    // ---- posts ----

    JSONObject post(Object tpid) {
        return find("posts", "tp_id", tpid);
    }

    /** Others' posts marked "only me" (tp_isopen 2) are hidden. */
    static boolean visible(JSONObject p, int viewer) {
        return !"2".equals(p.getString("tp_isopen")) || p.getIntValue("tp_uid") == viewer;
    }

    String url(String path) {
        return path.startsWith("http") ? path : base + path;
    }

    JSONObject postView(JSONObject p, int viewer) {
        int id = p.getIntValue("tp_id");
        JSONObject e = event(p.get("tp_eid"));
        JSONObject ev = e == null ? row() : eventView(e);
        JSONObject author = user(p.get("tp_uid"));
        LocalDateTime t = at(p.getLongValue("time"));
        JSONArray imgs = new JSONArray(), thumbs = new JSONArray();
        for (Object path : p.getJSONArray("imgs")) {
            imgs.add(row("url", url((String) path), "scale", scales.getOrDefault(path, "1")));
            thumbs.add(url((String) path));
        }
        List<JSONObject> topics = new ArrayList<>();
        for (Object tid : p.getJSONArray("tids")) {
            JSONObject topic = find("topics", "t_id", tid);
            if (topic != null) {
                topics.add(row("t_id", topic.getString("t_id"), "t_title", topic.getString("t_title")));
            }
        }
        return row("tp_id", String.valueOf(id), "tp_uid", p.getString("tp_uid"), "tp_eid", p.getString("tp_eid"),
                "e_id", p.getString("tp_eid"), "e_name", ev.getString("e_name"), "e_img", ev.getString("e_img"),
                "e_count", ev.getString("e_count"), "e_label", "喜欢",
                "tp_username", p.getString("tp_username"),
                "u_sex", author == null ? "" : author.getString("u_sex"),
                "u_yx_user", author == null ? "" : author.getString("u_yx_user"),
                "tp_isopen", p.getString("tp_isopen"), "tp_content", p.getString("tp_content"),
                "tp_time", time(p), "tp_year", fmt(p.getLongValue("time"), "yyyy.MM.dd"),
                "tp_week", "星期" + WEEK[t.getDayOfWeek().getValue() - 1],
                "day", fmt(p.getLongValue("time"), "dd"), "week", "周" + WEEK[t.getDayOfWeek().getValue() - 1],
                "festival", festivals.getOrDefault(fmt(p.getLongValue("time"), "MM-dd"), ""),
                "tp_comment", String.valueOf(where("comments", c -> is(c, "tpid", id)).size()),
                "tp_like", String.valueOf(where("likes", l -> is(l, "tpid", id)).size()),
                "islike", where("likes", l -> is(l, "tpid", id) && is(l, "uid", viewer)).isEmpty() ? "0" : "1",
                "tp_topic", topics, "tp_img", imgs.isEmpty() ? "" : JSON.toJSONString(imgs),
                "tp_img_thumb", thumbs.isEmpty() ? "" : JSON.toJSONString(thumbs));
    }
}
