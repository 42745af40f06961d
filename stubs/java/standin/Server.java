// Stand-in for the app's backend, the Microsoft Translator REST service and the Read OCR service: one loopback HTTP server, state in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The address comes from the app's setting xuanz_server_base_url (src/main/res/values/config.xml).
 * Backend paths are under api/; the translator's (detect, translate, transliterate, languages) and
 * Read OCR's (vision/v3.2/read/...) are those of the real services; translate/*.html are the
 * app's web pages. Backend answers are {"code": 200 | error code, "msg": ..., "data": ...} with
 * HTTP 200; the Microsoft services answer with HTTP status codes and {"error": {...}}.
 */
public final class Server {

    /**
     * Each request becomes a Call, route picks a handler by method and path, and the backend
     * handlers answer from the static maps and from the JSON files that Data names.
     */
    static final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static final Pattern SETTING = Pattern.compile(
            "name=\"xuanz_server_base_url\"[^>]*>\\s*([^<\\s]+)\\s*<");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000L;
    private static final int NOTICE_PAGE_SIZE = 20;
    private static final int MAX_DOCUMENT_BYTES = 10 * 1024 * 1024;

    private static HttpServer server;
    private static String baseUrl;
    private static ExecutorService executor;

    private static final SecureRandom random = new SecureRandom();
    private static final AtomicInteger sequence = new AtomicInteger(1000);

    // accounts
    private static final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    private static final Map<String, String> accountByPhone = new ConcurrentHashMap<>();
    private static final Map<String, String> accountByDevice = new ConcurrentHashMap<>();
    // SMS codes: phone -> {code, expiry}; the outbox keeps the last code sent to each phone
    private static final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> smsOutbox = new ConcurrentHashMap<>();
    // orders: out trade number -> order fields
    private static final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    // notices read, per reader ("a:" + account id, or "d:" + device id)
    private static final Map<String, Set<Integer>> noticesRead = new ConcurrentHashMap<>();

    private Server() {
    }

    /** Starts the server on the setting's address; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        String url = readSetting();
        URI uri = URI.create(url);
        try {
            HttpServer created = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName(uri.getHost()), uri.getPort()), 0);
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "standin-server");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            created.createContext("/", Server::handle);
            created.start();
            server = created;
            baseUrl = url;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server cannot listen on " + url, e);
        }
    }

    /** Stops the server (an outage); start() brings it back with its state. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base address, ending in "/", e.g. http://127.0.0.1:18765/. */
    public static synchronized String baseUrl() {
        return baseUrl != null ? baseUrl : readSetting();
    }

    /**
     * The last SMS code sent to phone, null for none: the stand-in's SMS outbox, where a test reads
     * the code that a user would read on the phone.
     */
    public static String lastSmsCode(String phone) {
        return smsOutbox.get(phone);
    }

    static ExecutorService executor() {
        return executor;
    }

    private static String readSetting() {
        Path config = Data.projectRoot().resolve("src/main/res/values/config.xml");
        try {
            Matcher m = SETTING.matcher(Files.readString(config, StandardCharsets.UTF_8));
            if (!m.find()) {
                throw new IllegalStateException("xuanz_server_base_url missing in " + config);
            }
            String url = m.group(1);
            return url.endsWith("/") ? url : url + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request: method, path, query and form parameters, body. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            // "//languages" and similar double slashes name the same resource
            this.path = URLDecoder.decode(rawPath.replaceAll("/{2,}", "/"), StandardCharsets.UTF_8).substring(1);
            this.body = exchange.getRequestBody().readAllBytes();
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        /** The first value of a parameter, "" when absent. */
        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0).trim();
        }

        List<String> params(String name) {
            return params.getOrDefault(name, List.of());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        void json(int status, Object value) throws IOException {
            send(status, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String contentType, byte[] data) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            if (!route(call)) {
                call.json(404, error("NotFound", "No resource at /" + call.path));
            }
        } catch (RuntimeException | IOException e) {
            byte[] data = gson.toJson(error("InternalServerError", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            try {
                exchange.sendResponseHeaders(500, data.length);
                exchange.getResponseBody().write(data);
            } catch (IOException ignored) {
                // headers already sent
            }
        } finally {
            exchange.close();
        }
    }

    private static boolean route(Call call) throws IOException {
        String p = call.path;
        boolean get = call.method.equals("GET");
        boolean post = call.method.equals("POST");
        if (p.startsWith("api/")) {
            return routeBackend(call, p.substring(4), get, post);
        }
        if (post && (p.equals("detect") || p.equals("translate") || p.equals("transliterate"))) {
            CognitiveApi.translator(call, p);
            return true;
        }
        if (get && p.equals("languages")) {
            CognitiveApi.languages(call);
            return true;
        }
        if (post && p.equals("vision/v3.2/read/analyze")) {
            CognitiveApi.readAnalyze(call);
            return true;
        }
        if (get && p.startsWith("vision/v3.2/read/analyzeResults/")) {
            CognitiveApi.readResult(call, p.substring("vision/v3.2/read/analyzeResults/".length()));
            return true;
        }
        if (get && p.matches("translate/[a-z_]+\\.html")) {
            Path page = Data.file("pages").resolve(p.substring("translate/".length()));
            if (Files.isRegularFile(page)) {
                call.send(200, "text/html; charset=utf-8", Files.readAllBytes(page));
                return true;
            }
        }
        return false;
    }

    private static boolean routeBackend(Call call, String p, boolean get, boolean post) throws IOException {
        if (get) {
            switch (p) {
                case "account/info" -> accountInfo(call);
                case "goods/config" -> call.send(200, "application/json; charset=utf-8", Files.readAllBytes(Data.file("products.json")));
                case "pay/report" -> payReport(call);
                case "notice/list" -> noticeList(call);
                case "notice/unread" -> noticeUnread(call);
                case "sensitive/words" -> call.send(200, "application/json; charset=utf-8", Files.readAllBytes(Data.file("sensitive_words.json")));
                case "translate/config" -> call.send(200, "application/json; charset=utf-8", Files.readAllBytes(Data.file("translate_config.json")));
                case "document/query" -> Documents.query(call);
                default -> {
                    if (p.startsWith("document/view/") || p.startsWith("document/export/")) {
                        return Documents.file(call, p.substring("document/".length()));
                    }
                    return false;
                }
            }
            return true;
        }
        if (post) {
            switch (p) {
                case "captcha/send" -> captchaSend(call);
                case "captcha/login" -> captchaLogin(call);
                case "login/oneclick" -> oneClick(call);
                case "pay/alipay/order" -> alipayOrder(call);
                case "pay/wechat/order" -> wechatOrder(call);
                case "pay/alipay/unsign" -> alipayUnsign(call);
                case "notice/read" -> noticeRead(call);
                case "notice/readAll" -> noticeReadAll(call);
                case "document/upload" -> Documents.upload(call, MAX_DOCUMENT_BYTES);
                case "document/start" -> Documents.start(call);
                default -> {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    /** An answer without data: code 200 and a message. */
    static Map<String, Object> done(String msg) {
        return fail(200, msg);
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** Microsoft-style error body. */
    static Map<String, Object> error(Object code, String message) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("code", code);
        inner.put("message", message);
        return Map.of("error", inner);
    }

    static String newId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + sequence.incrementAndGet();
    }

    static String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts and sign-in

    private static Map<String, Object> newAccount(String phone) {
        String id;
        do {
            id = String.valueOf(10000000 + random.nextInt(90000000));
        } while (accounts.containsKey(id));
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", id);
        account.put("name", phone != null
                ? phone.substring(0, 3) + "****" + phone.substring(7)
                : "用户" + id.substring(id.length() - 4));
        account.put("avatar", "");
        accounts.put(id, account);
        return account;
    }

    private static Map<String, Object> userAccount(Map<String, Object> account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.get("id"));
        user.put("name", account.get("name"));
        user.put("avatar", account.get("avatar"));
        return user;
    }

    private static void accountInfo(Call call) throws IOException {
        String oaid = call.param("oaid");
        if (oaid.isEmpty()) {
            call.json(200, fail(400, "缺少设备标识"));
            return;
        }
        String accountId = accountByDevice.get(oaid);
        Map<String, Object> data = new LinkedHashMap<>();
        // no payment ever completes here, so no device or account holds a membership
        data.put("vipFlag", false);
        data.put("cyclePayment", false);
        data.put("item", Map.of("unit", 0, "expireTime", 0L));
        data.put("userAccount", accountId == null ? null : userAccount(accounts.get(accountId)));
        call.json(200, ok(data));
    }

    private static void captchaSend(Call call) throws IOException {
        String phone = call.param("phone");
        if (!PHONE.matcher(phone).matches()) {
            call.json(200, fail(400, "手机号格式不正确"));
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MILLIS)});
        smsOutbox.put(phone, code);
        System.out.println("[standin] SMS to " + phone + ": 验证码 " + code + "，5分钟内有效");
        call.json(200, done("验证码已发送"));
    }

    private static void captchaLogin(Call call) throws IOException {
        String phone = call.param("phone");
        String captcha = call.param("captcha");
        String oaid = call.param("oaid");
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(captcha)) {
            call.json(200, fail(401, "验证码错误"));
            return;
        }
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            smsCodes.remove(phone);
            call.json(200, fail(401, "验证码已过期，请重新获取"));
            return;
        }
        smsCodes.remove(phone);
        String accountId = accountByPhone.computeIfAbsent(phone, k -> (String) newAccount(phone).get("id"));
        if (!oaid.isEmpty()) {
            accountByDevice.put(oaid, accountId);
        }
        call.json(200, ok(Map.of("userAccount", userAccount(accounts.get(accountId)))));
    }

    private static void oneClick(Call call) throws IOException {
        String token = call.param("token");
        String oaid = call.param("oaid");
        if (!token.startsWith("onekey-") || token.length() == "onekey-".length()) {
            call.json(200, fail(401, "一键登录校验失败，请使用验证码登录"));
            return;
        }
        if (oaid.isEmpty()) {
            call.json(200, fail(400, "缺少设备标识"));
            return;
        }
        String accountId = accountByDevice.computeIfAbsent(oaid, k -> (String) newAccount(null).get("id"));
        call.json(200, ok(Map.of("userAccount", userAccount(accounts.get(accountId)))));
    }

    // ---------------------------------------------------------------- products and payment

    private static JsonObject product(int id) throws IOException {
        JsonObject config = JsonParser.parseString(Files.readString(Data.file("products.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject multi = config.getAsJsonObject("data").getAsJsonObject("multiContent");
        for (JsonElement item : multi.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject product = item.getAsJsonObject();
                boolean wx = false;
                for (JsonElement wxId : multi.getAsJsonArray("wxItemIds")) {
                    wx |= wxId.getAsInt() == id;
                }
                product.addProperty("wx", wx);
                return product;
            }
        }
        return null;
    }

    /** A new unpaid order, or null after answering the error. */
    private static Map<String, Object> newOrder(Call call, String channel) throws IOException {
        String accountId = call.param("accountId");
        if (accountId.isEmpty() || !accounts.containsKey(accountId)) {
            call.json(200, fail(401, "请先登录"));
            return null;
        }
        int productId;
        try {
            productId = Integer.parseInt(call.param("productId"));
        } catch (NumberFormatException e) {
            productId = -1;
        }
        JsonObject product = product(productId);
        if (product == null) {
            call.json(200, fail(404, "商品不存在"));
            return null;
        }
        if (channel.equals("wechat") && !product.get("wx").getAsBoolean()) {
            call.json(200, fail(400, "该商品不支持微信支付"));
            return null;
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("outTradeNo", newId("XZ"));
        order.put("accountId", accountId);
        order.put("oaid", call.param("oaid"));
        order.put("productId", productId);
        order.put("subject", product.get("title").getAsString());
        order.put("totalAmount", product.get("price").getAsString() + ".00");
        order.put("channel", channel);
        // no payment service is reachable: an order is created and stays unpaid
        order.put("status", "WAIT_BUYER_PAY");
        orders.put((String) order.get("outTradeNo"), order);
        return order;
    }

    private static void alipayOrder(Call call) throws IOException {
        Map<String, Object> order = newOrder(call, "alipay");
        if (order == null) {
            return;
        }
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", order.get("outTradeNo"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("subject", order.get("subject"));
        biz.put("total_amount", order.get("totalAmount"));
        // the merchant's app id and signing key are not known here: both stay empty
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("app_id", "");
        fields.put("biz_content", gson.toJson(biz));
        fields.put("charset", "utf-8");
        fields.put("format", "json");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        fields.put("version", "1.0");
        fields.put("sign", "");
        StringBuilder orderString = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (orderString.length() > 0) {
                orderString.append('&');
            }
            orderString.append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        call.json(200, ok(orderString.toString()));
    }

    private static void wechatOrder(Call call) throws IOException {
        Map<String, Object> order = newOrder(call, "wechat");
        if (order == null) {
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        // the merchant's app id, partner id and signing key are not known here: they stay empty
        data.put("appid", "");
        data.put("partnerId", "");
        // The prepay id here is random hex made locally, whereas with WeChat Pay the prepay id
        // comes from WeChat Pay's own order call, so WeChat Pay holds no order behind this one.
        data.put("prepayId", "wx" + hex(14));
        data.put("nonceStr", hex(16));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("packageVal", "Sign=WXPay");
        data.put("sign", "");
        data.put("outTradeNo", order.get("outTradeNo"));
        call.json(200, ok(data));
    }

    private static void payReport(Call call) throws IOException {
        Map<String, Object> order = orders.get(call.param("order"));
        if (order == null) {
            call.json(200, fail(404, "订单不存在"));
            return;
        }
        call.json(200, fail(402, "订单未支付"));
    }

    private static void alipayUnsign(Call call) throws IOException {
        String accountId = call.param("accountId");
        if (accountId.isEmpty() || !accounts.containsKey(accountId)) {
            call.json(200, fail(401, "请先登录"));
            return;
        }
        // an agreement would come from a paid cycle order, and none is ever paid
        call.json(200, fail(400, "当前账号没有支付宝自动续费签约"));
    }

    // ---------------------------------------------------------------- notices

    private static List<JsonObject> notices() throws IOException {
        JsonObject file = JsonParser.parseString(Files.readString(Data.file("notices.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement notice : file.getAsJsonArray("notices")) {
            list.add(notice.getAsJsonObject());
        }
        // newest first; "yyyy-MM-dd HH:mm:ss" sorts as text
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return list;
    }

    /** The reader whose read state applies: the account when signed in, else the device; null for neither. */
    private static String reader(Call call) {
        String accountId = call.param("accountId");
        if (!accountId.isEmpty()) {
            return "a:" + accountId;
        }
        String oaid = call.param("oaid");
        return oaid.isEmpty() ? null : "d:" + oaid;
    }

    private static void noticeList(Call call) throws IOException {
        String reader = reader(call);
        if (reader == null) {
            call.json(200, fail(400, "缺少用户标识"));
            return;
        }
        String lastMinTime = call.param("lastMinTime");
        Set<Integer> read = noticesRead.getOrDefault(reader, Set.of());
        List<Map<String, Object>> page = new ArrayList<>();
        String minTime = null;
        for (JsonObject notice : notices()) {
            String time = notice.get("createTime").getAsString();
            if (!lastMinTime.isEmpty() && time.compareTo(lastMinTime) >= 0) {
                continue;
            }
            if (page.size() == NOTICE_PAGE_SIZE) {
                break;
            }
            int id = notice.get("id").getAsInt();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("title", notice.get("title").getAsString());
            item.put("content", notice.get("content").getAsString());
            item.put("readStatus", read.contains(id) ? 2 : 1);
            item.put("createTime", time);
            page.add(item);
            minTime = time;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("noticeList", page);
        data.put("lastMinTime", minTime != null ? minTime : (lastMinTime.isEmpty() ? null : lastMinTime));
        call.json(200, ok(data));
    }

    private static void noticeRead(Call call) throws IOException {
        String reader = reader(call);
        int id;
        try {
            id = Integer.parseInt(call.param("id"));
        } catch (NumberFormatException e) {
            id = -1;
        }
        boolean known = false;
        for (JsonObject notice : notices()) {
            known |= notice.get("id").getAsInt() == id;
        }
        if (reader == null || !known) {
            call.json(200, fail(404, "消息不存在"));
            return;
        }
        noticesRead.computeIfAbsent(reader, k -> ConcurrentHashMap.newKeySet()).add(id);
        call.json(200, done("success"));
    }

    private static void noticeReadAll(Call call) throws IOException {
        String reader = reader(call);
        if (reader == null) {
            call.json(200, fail(400, "缺少用户标识"));
            return;
        }
        Set<Integer> read = noticesRead.computeIfAbsent(reader, k -> ConcurrentHashMap.newKeySet());
        for (JsonObject notice : notices()) {
            read.add(notice.get("id").getAsInt());
        }
        call.json(200, done("success"));
    }

    private static void noticeUnread(Call call) throws IOException {
        String reader = reader(call);
        if (reader == null) {
            call.json(200, fail(400, "缺少用户标识"));
            return;
        }
        Set<Integer> read = noticesRead.getOrDefault(reader, new HashSet<>());
        int unread = 0;
        for (JsonObject notice : notices()) {
            if (!read.contains(notice.get("id").getAsInt())) {
                unread++;
            }
        }
        call.json(200, ok(unread));
    }

    /** For the documents: the address of a path under the base. */
    static String url(String path) {
        return baseUrl() + path;
    }
}
