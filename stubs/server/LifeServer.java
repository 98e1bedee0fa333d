// Stand-in for the app's backend at Config.API_URL, which can't be had: a small in-memory HTTP
// server on 127.0.0.1 (JDK com.sun.net.httpserver, fastjson) that answers the POST API the app
// signs in http/API.java (see Api), and serves the agreement/policy/about pages, the images it
// hands out (plain solid-colour PNGs) and the music files (short WAV tones) under the same base.
// Started in-process by the tests and the start command; main() runs it alone.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class LifeServer {

    /** Placeholder colours: mid tones that keep white or dark text readable. */
    private static final int[] COLOURS = {0x7A8FD6, 0xE39A6B, 0x6BB59A, 0xC98BC4, 0xD6B85A, 0x6FA8C9, 0xB5796B, 0x8CB86B};

    private final HttpServer http;
    private final Store store;
    private final Api api;

    private LifeServer(HttpServer http) {
        this.http = http;
        this.store = new Store(baseUrl());
        this.api = new Api(store);
    }

    /** Starts the server on 127.0.0.1 at the port (0 = a free port). */
    public static LifeServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            LifeServer server = new LifeServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        LifeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LifeServer running at " + server.baseUrl());
    }

    /** The API base, e.g. "http://127.0.0.1:PORT/api/", to put into Config.API_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for this mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** A read-only copy of the user row with this mobile (u_id, u_tel, u_pass, u_name, u_sex, ...), or null. */
    public Map<String, Object> user(String mobile) {
        synchronized (store) {
            JSONObject u = store.find("users", "u_tel", mobile);
            return u == null ? null : Collections.unmodifiableMap(JSON.parseObject(u.toJSONString(), Feature.OrderedField));
        }
    }

    /** A read-only copy of a table's rows (users, events, posts, comments, likes, joins, chats, ...). */
    public List<Map<String, Object>> rows(String table) {
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JSONObject r : store.rows(table)) {
                list.add(Collections.unmodifiableMap(JSON.parseObject(r.toJSONString(), Feature.OrderedField)));
            }
            return Collections.unmodifiableList(list);
        }
    }

    /** Runs the action while the table has no rows (its list endpoint then answers []), then puts them back. */
    public void without(String table, Runnable action) {
        List<JSONObject> rows;
        synchronized (store) {
            rows = new ArrayList<>(store.rows(table));
            store.rows(table).clear();
        }
        try {
            action.run();
        } finally {
            synchronized (store) {
                store.rows(table).addAll(rows);
            }
        }
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String p = path.startsWith("/api/") ? path.substring(5) : null;
            byte[] body = readAll(ex.getRequestBody());
            if (p != null && "POST".equals(ex.getRequestMethod())) {
                String reply;
                synchronized (store) {
                    reply = api.reply(p, fields(ex, body), files(ex, body));
                }
                if (reply != null) {
                    send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (p != null && "GET".equals(ex.getRequestMethod())) {
                Matcher m;
                if ((m = Pattern.compile("web/(agree|policy|about)/type/[^/]+").matcher(p)).matches()) {
                    send(ex, 200, "text/html; charset=utf-8", page(m.group(1)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if ((m = Pattern.compile("img/([A-Za-z0-9_]+)\\.png").matcher(p)).matches()) {
                    send(ex, 200, "image/png", png(m.group(1)));
                    return;
                }
                if ((m = Pattern.compile("music/(\\d+)\\.wav").matcher(p)).matches()) {
                    send(ex, 200, "audio/wav", wav(Integer.parseInt(m.group(1))));
                    return;
                }
                byte[] file;
                synchronized (store) {
                    file = store.files.get(p);
                }
                if (file != null) {
                    String type = java.net.URLConnection.guessContentTypeFromName(p);
                    send(ex, 200, type == null ? "application/octet-stream" : type, file);
                    return;
                }
            }
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String boundary(HttpExchange ex) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("multipart/form-data;.*boundary=\"?([^\";]+)\"?").matcher(type);
        return m.find() ? m.group(1) : null;
    }

    /** Text fields of a form-urlencoded or multipart body, in order, each key with its values. */
    private static Map<String, List<String>> fields(HttpExchange ex, byte[] body) throws IOException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        String boundary = boundary(ex);
        if (boundary == null) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        } else {
            for (Object[] part : parts(body, boundary)) {
                if (part[1] == null) {
                    fields.computeIfAbsent((String) part[0], x -> new ArrayList<>())
                            .add(new String((byte[]) part[2], StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    /** File parts of a multipart body: {field name, file name, bytes}. */
    private static List<Object[]> files(HttpExchange ex, byte[] body) {
        List<Object[]> files = new ArrayList<>();
        String boundary = boundary(ex);
        if (boundary != null) {
            for (Object[] part : parts(body, boundary)) {
                if (part[1] != null) {
                    files.add(part);
                }
            }
        }
        return files;
    }

    /** Splits a multipart body into {name, filename or null, bytes}. */
    private static List<Object[]> parts(byte[] body, String boundary) {
        List<Object[]> parts = new ArrayList<>();
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;    // past the delimiter's CRLF (or "--" at the end)
            int next = indexOf(data, delim, start);
            if (next < 0) {
                break;
            }
            int split = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(data, start, split - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] content = new byte[next - split - 4];
            System.arraycopy(data, split + 4, content, 0, content.length);
            parts.add(new Object[]{name.find() ? name.group(1) : "", file.find() ? file.group(1) : null, content});
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- pages, images, music ----

    private String page(String which) {
        String title, text;
        if ("agree".equals(which)) {
            title = "用户服务协议";
            text = "<p>欢迎使用本应用。注册即表示你同意遵守本协议及相关法律法规。</p>"
                    + "<p>你发布的星光、评论和聊天内容由你本人负责，请勿发布违法、侵权或骚扰他人的内容。</p>"
                    + "<p>我们有权对违反本协议的内容进行处理。</p>";
        } else if ("policy".equals(which)) {
            title = "个人信息保护政策";
            text = "<p>我们仅收集提供服务所必需的信息：手机号、昵称、性别、生日和你主动发布的内容。</p>"
                    + "<p>我们不会向第三方出售你的个人信息。你可以在设置中修改个人资料或退出登录。</p>";
        } else {
            title = "关于我们";
            String tel;
            synchronized (store) {
                tel = store.settings.get("wc_tel");
            }
            text = "<p>记录人生中的每一刻，与同一时刻的人相遇。</p>"
                    + "<p>客服电话：<a href=\"tel:" + tel + "\">" + tel + "</a></p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + text + "</body></html>";
    }

    /** A 96x96 PNG of one colour picked by the key. */
    static byte[] png(String key) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = COLOURS[Math.floorMod(key.hashCode(), COLOURS.length)];
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Width/height of an uploaded image as TpImg.scale expects it, "1" when it can't be read. */
    static String scale(byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? "1" : String.valueOf((double) image.getWidth() / image.getHeight());
        } catch (IOException | RuntimeException e) {
            return "1";
        }
    }

    /** A one-second 8 kHz 8-bit mono WAV tone, its pitch set by the track id. */
    static byte[] wav(int id) {
        int rate = 8000;
        byte[] samples = new byte[rate];
        double hz = 220 * Math.pow(2, (id % 12) / 12.0);
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate));
        }
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples.length).put(samples);
        return b.array();
    }
}
