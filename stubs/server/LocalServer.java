// Stand-in for the app's servers (gateway, template, passport, sns and insurance hosts, which can't be reached
// here): a small HTTP server on this machine, on the JDK's com.sun.net.httpserver. The app reaches it when the system
// property "app.server" holds its base URL (com.melsarix.social.engine.ServerOverride keeps the path and query of each
// request and swaps scheme, host and port). Answers are computed from the request and ServerData; sign-in is a plain
// stand-in (a code is "sent" for a phone and then accepted for that phone) and pay answers unpaid.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class LocalServer {

    /** One request: method, path, decoded query, body (JSON, or form fields as strings) and the signed-in user. */
    public static class Call {
        public String method;
        public String path;
        public List<String> pathArgs = new ArrayList<>();
        public Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public ServerData.User user;
        /** The body as sent and its content type (a multipart upload is read from these). */
        public byte[] raw = new byte[0];
        public String contentType = "";
        /** Set by an endpoint that answers with a file instead of JSON: its bytes and type. */
        public byte[] reply;
        public String replyType;

        public String query(String name, String fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() || "null".equals(value) ? fallback : value;
        }

        public int queryInt(String name, int fallback) {
            try {
                return Integer.parseInt(query(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String body(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An endpoint: computes the JSON answer of a call. */
    public interface Endpoint {
        JsonElement answer(Call call);
    }

    private static final Gson gson = new Gson();
    private static final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private static final Random random = new Random();
    private static HttpServer server;
    private static ServerData data;

    /**
     * Starts the server on a free loopback port (once; later calls return the same address) and returns its base
     * URL, e.g. http://127.0.0.1:41234.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            data = new ServerData();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", LocalServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "local-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static ServerData data() {
        return data;
    }

    /** Adds or replaces an endpoint: "GET /v3.0.0/a/{}/b", where {} matches one path segment. */
    public static void serve(String route, Endpoint endpoint) {
        endpoints.put(route, endpoint);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        parseForm(rawQuery, call.query);
        call.raw = readAll(exchange.getRequestBody());
        call.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(call.raw, StandardCharsets.UTF_8).trim();
        if (call.contentType.startsWith("multipart/")) {
            body = "";
        } else if (body.startsWith("{")) {
            call.body = new JsonParser().parse(body).getAsJsonObject();
        } else if (!body.isEmpty()) {
            Map<String, String> form = new HashMap<>();
            parseForm(body, form);
            for (Map.Entry<String, String> field : form.entrySet()) {
                call.body.addProperty(field.getKey(), field.getValue());
            }
        }
        String token = exchange.getRequestHeaders().getFirst("Qsc-Token");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length());
        }
        int status = 200;
        JsonElement answer;
        synchronized (LocalServer.class) {
            call.user = token == null ? null : data.user(data.tokens.get(token));
            Endpoint endpoint = find(call);
            // An expired access token is refused, save on the refresh, which goes by the refresh token it sends.
            if (token != null && data.expiredTokens.contains(token) && !call.path.endsWith("/passport/token/refresh")) {
                answer = fail(11, "登录已过期");
            } else if (endpoint != null) {
                answer = endpoint.answer(call);
            } else {
                System.err.println("[local server] no endpoint for " + call.method + " " + call.path);
                status = 404;
                answer = fail(404, "no endpoint " + call.method + " " + call.path);
            }
        }
        if (call.reply != null) {
            exchange.getResponseHeaders().set("Content-Type", call.replyType);
            exchange.sendResponseHeaders(status, call.reply.length);
            exchange.getResponseBody().write(call.reply);
            exchange.close();
            return;
        }
        // An .html path is a page the app's web screens load: its answer is the page's text.
        boolean page = call.path.endsWith(".html") && answer.isJsonPrimitive();
        byte[] bytes = (page ? answer.getAsString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Endpoint find(Call call) {
        String[] segments = call.path.split("/");
        Endpoint found = null;
        for (Map.Entry<String, Endpoint> entry : endpoints.entrySet()) {
            String[] route = entry.getKey().split(" ", 2);
            String[] parts = route[1].split("/");
            if (!route[0].equals(call.method) || parts.length != segments.length) {
                continue;
            }
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if ("{}".equals(parts[i])) {
                    args.add(segments[i]);
                } else {
                    match = parts[i].equals(segments[i]);
                }
            }
            // A fixed path goes before a placeholder: the match with the fewest placeholders answers.
            if (match && (found == null || args.size() < call.pathArgs.size())) {
                call.pathArgs = args;
                found = entry.getValue();
            }
        }
        return found;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    into.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- answers in the app's envelopes ----

    /** The gateway envelope (engine.AppResponse): code 0 and data. */
    public static JsonObject ok(Object value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "");
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        answer.add("data", value == null ? JsonNull.INSTANCE : gson.toJsonTree(value));
        return answer;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        answer.addProperty("error", message);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    /** Adds the members of more to into; returns into. */
    static JsonObject merge(JsonObject into, JsonObject more) {
        for (Map.Entry<String, JsonElement> member : more.entrySet()) {
            into.add(member.getKey(), member.getValue());
        }
        return into;
    }

    /** Builds a JSON object from name/value pairs. */
    public static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            object.add((String) pairs[i], pairs[i + 1] == null ? JsonNull.INSTANCE : gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** The template envelope (TemplateParser): errcode, errmsg, end_state, timestamp, data.sceneparams and data.templates. */
    public static JsonObject templates(JsonArray templates, boolean end, JsonObject sceneParams) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", 0);
        answer.addProperty("errmsg", "");
        answer.addProperty("end_state", end ? 1 : 0);
        answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
        answer.add("data", json("sceneparams", sceneParams, "templates", templates));
        return answer;
    }

    // ---- love broadcasts, 爱心喇叭 (project.loveradio: LoveRadioPublishActivity, LoveRadioDetailActivity) ----

    static {
        // How many projects a broadcast can help in a region (b.LoveRadioPublishPresenterImpl.selectRegion, bean
        // LoveRadioPublishNumBean): the raising projects there, "50+" past 50 (the form's check allows at most 50 then).
        serve("GET /v3.0.0/project/broadcast/count", call -> {
            int found = data.raisingIn(call.queryInt("province_id", 0), call.queryInt("city_id", 0)).size();
            return ok(json("count", found > 50 ? "50+" : String.valueOf(found),
                    "msg", "该区域有" + found + "个正在筹款的项目，每个项目将收到您设定的帮助金额"));
        });
        // The projects a broadcast about to be sent helps (b.LoveRadioDetailPresenterImpl in edit mode, bean
        // LoveRadioDetailGetBean): the first count raising projects of the region.
        serve("GET /v3.0.0/project/broadcast/projects", call -> {
            List<ServerData.Project> found = data.raisingIn(call.queryInt("province_id", 0), call.queryInt("city_id", 0));
            int count = call.queryInt("count", 0);
            if (count <= 0 || count > found.size()) {
                return fail(1001, "该区域没有足够的项目");
            }
            JsonArray projects = new JsonArray();
            for (ServerData.Project project : found.subList(0, count)) {
                projects.add(json("project_uuid", project.uuid, "img_url", project.image, "title", project.title,
                        "support_num", data.supportCount(project), "prove_num", 0, "progress", progress(project)));
            }
            return ok(json("projects", projects));
        });
        // A sent broadcast (b.LoveRadioDetailPresenterImpl by uuid, bean LoveRadioDetailBean): numbers as strings;
        // only a paid one is shown.
        serve("GET /v3.0.0/project/broadcast/detail/{}", call -> {
            ServerData.Broadcast broadcast = data.broadcast(call.pathArgs.get(0));
            if (broadcast == null || !broadcast.paid) {
                return fail(4004, "爱心喇叭不存在");
            }
            JsonArray projects = new JsonArray();
            for (String uuid : broadcast.projectUuids) {
                ServerData.Project project = data.project(uuid);
                projects.add(json("uuid", project.uuid, "front_cover", project.image, "name", project.title,
                        "support_count", String.valueOf(data.supportCount(project)), "prove_count", "0",
                        "progress", String.valueOf(progress(project))));
            }
            return ok(json("single_money", String.valueOf(broadcast.amount), "wish", broadcast.wish,
                    "count", String.valueOf(broadcast.projectUuids.size()), "amount", String.valueOf(broadcast.total()),
                    "province_id", String.valueOf(broadcast.provinceId), "city_id", String.valueOf(broadcast.cityId),
                    "province_name", data.regionNames.getOrDefault(broadcast.provinceId, ""),
                    "city_name", data.regionNames.getOrDefault(broadcast.cityId, ""), "project_list", projects));
        });
    }

    /**
     * A broadcast's pay order (pay.PaySocialPresenter, QschouApiService.submitSocialPayOrder, bean PaySocialPostBeanGo
     * with one pay.LoveBroadPayInfoBean), answered for order/back/submit when its line is a love_broadcast: the
     * broadcast is held unpaid with its order; money is in fen and must be the broadcast's total, which is its amount
     * (10 to 2000 yuan) times its projects (at least 5, raising).
     */
    private static JsonElement broadcastOrder(Call call) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        int payment = call.body.has("payment") ? call.body.get("payment").getAsInt() : 0;
        JsonElement info = call.body.get("info");
        if (payment != 3 && payment != 36) {
            return fail(1001, "请选择支付方式");
        }
        if (info == null || !info.isJsonArray() || info.getAsJsonArray().size() != 1
                || !info.getAsJsonArray().get(0).isJsonObject()) {
            return fail(1001, "参数错误");
        }
        JsonObject item = info.getAsJsonArray().get(0).getAsJsonObject();
        if (!"love_broadcast".equals(item.has("type") ? item.get("type").getAsString() : null) || !item.has("love_broadcast")) {
            return fail(1001, "不支持的订单类型");
        }
        JsonObject radio = item.getAsJsonObject("love_broadcast");
        int amount = radio.get("amount").getAsInt();
        int total = radio.get("total_amount").getAsInt();
        JsonArray uuids = radio.has("projects") ? radio.getAsJsonArray("projects") : new JsonArray();
        if (amount < 10 || amount > 2000) {
            return fail(1001, "单个帮助金额需在10到2000元之间");
        }
        if (uuids.size() < 5 || uuids.size() != radio.get("donate_cnt").getAsInt()) {
            return fail(1001, "帮助项目数不正确");
        }
        List<String> projects = new ArrayList<>();
        for (JsonElement uuid : uuids) {
            ServerData.Project project = data.project(uuid.getAsString());
            if (project == null || project.state != 1 || projects.contains(project.uuid)) {
                return fail(1001, "项目已结束筹款，请重新选择");
            }
            projects.add(project.uuid);
        }
        if (total != amount * projects.size() || item.get("money").getAsLong() != total * 100L) {
            return fail(1001, "支付金额不正确");
        }
        ServerData.Broadcast broadcast = data.addBroadcast(call.user, radio.get("province_id").getAsInt(),
                radio.get("city_id").getAsInt(), amount, radio.has("content") ? radio.get("content").getAsString() : "", projects);
        ServerData.BroadcastOrder order = data.addBroadcastOrder(call.user, payment, "love_broadcast", total * 100L, broadcast.uuid);
        return ok(json("order_no", order.orderNo, "trade_no", order.tradeNo, "order_num", 1,
                "none_wx", "out_trade_no=" + order.tradeNo + "&total_amount=" + total + ".00&subject=爱心喇叭",
                "appId", payment == 36 ? data.oauthAppIds.get("21") : null,
                "prepayId", payment == 36 ? "wx" + order.tradeNo : null));
    }

    /** How far a project has come to its target, in percent. */
    static int progress(ServerData.Project project) {
        return project.target <= 0 ? 0 : (int) Math.min(100, data.raised(project) * 100 / project.target);
    }

    // ---- the signed-in user's coupons, 我的红包 (ui.activity.account.coupon.CouponListActivity) ----

    static {
        // The user's coupons by status (interaction.account.coupon.list.CouponListPresenterImpl, AppApiService
        // getCouponSummary, bean CouponSummaryBean): used, else expired once past expired_at, else available;
        // newest first, times in unix seconds.
        serve("GET /v3.0.0/coupons", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            long now = System.currentTimeMillis() / 1000;
            JsonObject summary = new JsonObject();
            for (String status : new String[]{"available", "used", "expired"}) {
                summary.add(status, json("total", 0, "data", new JsonArray()));
            }
            for (int i = data.coupons.size() - 1; i >= 0; i--) {
                ServerData.Coupon coupon = data.coupons.get(i);
                if (!coupon.userId.equals(call.user.id)) {
                    continue;
                }
                JsonObject group = summary.getAsJsonObject(coupon.used ? "used" : coupon.expires <= now ? "expired" : "available");
                group.getAsJsonArray("data").add(json("unique_id", coupon.id, "created_at", String.valueOf(coupon.created),
                        "expired_at", String.valueOf(coupon.expires), "amount", coupon.amount, "order_id", 0,
                        "scope", coupon.scope, "conf", json("threshold", coupon.threshold, "multiple", coupon.multiple)));
                group.addProperty("total", group.getAsJsonArray("data").size());
            }
            return ok(summary);
        });
    }

    // ---- comments on a project's trends (ui.activity.comment.CommentMessageDetailActivity) ----

    static {
        // A trend with its comments (service.trend.TrendLikePresenterImpl, opened from a comment's route): context is
        // the trend's id.
        serve("GET /v3.0.0/comment/list_for_context", call -> {
            ServerData.Trend trend = data.trend(call.query("context", ""));
            if (trend == null || !trend.projectUuid.equals(call.query("project_uuid", ""))) {
                return fail(4004, "动态不存在");
            }
            return ok(trendJson(trend));
        });
        // A comment by the signed-in user (service.trend.comment.TrendCommentPresenter, bean.trend.TrendCommentPostBean):
        // entity "comment" replies to the comment entity_id, any other entity comments on the trend entity_id.
        serve("POST /v3.0.0/comment/add", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String content = call.body("content");
            if (content == null || content.trim().isEmpty()) {
                return fail(1001, "内容不能为空");
            }
            String projectUuid = String.valueOf(call.body("project_uuid"));
            String entityId = String.valueOf(call.body("entity_id"));
            ServerData.Comment comment;
            if ("comment".equals(call.body("entity"))) {
                ServerData.Comment replyTo = data.comment(entityId);
                if (replyTo == null || !replyTo.projectUuid.equals(projectUuid)) {
                    return fail(4004, "评论已删除");
                }
                comment = data.addComment(null, replyTo, call.user, content);
            } else if ("support".equals(call.body("entity"))) {
                // A comment on a support (the help records' reply): only the project's owner answers its supporters.
                ServerData.Support support = data.supportById(entityId);
                if (support == null || !support.projectUuid.equals(projectUuid)) {
                    return fail(4004, "帮助记录不存在");
                }
                if (!data.project(projectUuid).userId.equals(call.user.id)) {
                    return fail(4003, "只有发起人可以回复帮助记录");
                }
                comment = data.addSupportComment(support, call.user, content);
            } else {
                ServerData.Trend trend = data.trend(entityId);
                if (trend == null || !trend.projectUuid.equals(projectUuid)) {
                    return fail(4004, "动态不存在");
                }
                comment = data.addComment(trend, null, call.user, content);
            }
            return ok(commentJson(comment));
        });
    }

    /** A trend as bean.trend.TrendBeanParser reads it: content is a list of lines, each a list of text spans. */
    private static JsonObject trendJson(ServerData.Trend trend) {
        ServerData.Project project = data.project(trend.projectUuid);
        JsonArray comments = new JsonArray();
        for (ServerData.Comment comment : data.comments) {
            if (comment.trendId.equals(trend.id)) {
                comments.add(commentJson(comment));
            }
        }
        JsonArray line = new JsonArray();
        line.add(json("text", trend.content));
        JsonArray content = new JsonArray();
        content.add(line);
        return json("id", trend.id, "created", trend.created, "entity", "trend", "type", "topic", "context", trend.id,
                "project_uuid", trend.projectUuid, "user", trendUser(trend.userId), "content", content,
                "project", json("uuid", project.uuid, "url", projectRoute(project), "image", project.image,
                        "name", project.title, "introduction", project.content, "template", "love"),
                "comments", comments);
    }

    /** A comment as bean.trend.TrendCommentParser reads it (the receiver's key is spelled "reciver"). */
    static JsonObject commentJson(ServerData.Comment comment) {
        return json("project_uuid", comment.projectUuid, "comment_id", comment.id, "refer", comment.replyToUserId != null,
                "content", comment.content, "sender", trendUser(comment.userId),
                "reciver", comment.replyToUserId == null ? null : trendUser(comment.replyToUserId));
    }

    static JsonObject trendUser(String id) {
        ServerData.User user = data.user(id);
        return json("uuid", user.id, "url", "", "avatar", user.avatar, "nickname", user.nickname);
    }

    // ---- an owner's emergency withdrawal to the hospital and its progress (project.detail.love.emergency.newemergency
    // .ProjectEmergencyWithdrawalsActivity, project.detail.love.progress.ProjectLoveEmergencyPayProgressActivity) ----

    static {
        // What a withdrawal goes to (WithdrawalPresenterImpl, QschouApiService.getEmergencyWithdrawals, bean
        // ProjectEmergencyWithdrawalsBean): the patient's stay, the hospital's public account and what may still be
        // withdrawn, in yuan; only the project's owner may apply.
        serve("GET /v3.0.0/project/manage/emergency_pay/{}", call -> {
            JsonObject refused = refuseWithdrawal(call);
            if (refused != null) {
                return refused;
            }
            ServerData.Project project = data.project(call.pathArgs.get(0));
            ServerData.Hospitalization stay = data.hospitalization(project);
            return ok(json("patient_name", stay.patientName, "hospital_name", stay.hospitalName, "hospital_id", stay.hospitalId,
                    "current_amount", data.withdrawable(project).stripTrailingZeros().toPlainString(), "hotline", data.hotline,
                    "hospital", json("department", stay.department, "bed_number", stay.bedNumber,
                            "admission_number", stay.admissionNumber),
                    "public_account", json("account_name", stay.accountName, "card_number", stay.cardNumber, "bank", stay.bank,
                            "account_branch", stay.accountBranch, "hospital_bank_id", stay.hospitalBankId)));
        });
        // An application (QschouApiService.submitEmergencyWithdrawals, bean ProjectEmergencyWithdrawalsPost): the amount
        // in yuan, at most what may still be withdrawn, one application under review at a time; the stay and the account
        // are kept as sent.
        serve("POST /v3.0.0/project/manage/emergency_pay/{}", call -> {
            JsonObject refused = refuseWithdrawal(call);
            if (refused != null) {
                return refused;
            }
            ServerData.Project project = data.project(call.pathArgs.get(0));
            java.math.BigDecimal amount;
            try {
                amount = new java.math.BigDecimal(call.body("amount"));
            } catch (RuntimeException e) {
                return fail(1001, "请正确填写提现金额");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                return fail(1001, "请正确填写提现金额");
            }
            for (ServerData.Withdrawal earlier : data.withdrawals) {
                if (earlier.projectUuid.equals(project.uuid) && earlier.state == 0) {
                    return fail(1002, "上一笔取现申请正在审核中");
                }
            }
            java.math.BigDecimal left = data.withdrawable(project);
            if (amount.compareTo(left) > 0) {
                return fail(1003, "取现金额不能超过可提现金额" + left.stripTrailingZeros().toPlainString() + "元");
            }
            JsonObject hospital = call.body.has("hospital") && call.body.get("hospital").isJsonObject()
                    ? call.body.getAsJsonObject("hospital") : new JsonObject();
            JsonObject account = call.body.has("public_account") && call.body.get("public_account").isJsonObject()
                    ? call.body.getAsJsonObject("public_account") : new JsonObject();
            ServerData.Withdrawal withdrawal = data.addWithdrawal(project, call.user, amount,
                    hospital.has("admission_number") ? hospital.get("admission_number").getAsString() : null,
                    account.has("hospital_bank_id") ? account.get("hospital_bank_id").getAsString() : null);
            return ok(withdrawal.id);
        });
        // The progress of the project's applications, newest first (ProgressPresenterImpl, QschouApiService
        // .getEmergencyProgress, bean ProjectEmergencyProgressListBean): each its state and its steps; the apply button
        // is shown (enable "0") while no application is under review.
        serve("GET /v3.0.0/project/manage/emergency_timeline/{}", call -> {
            JsonObject refused = refuseWithdrawal(call);
            if (refused != null) {
                return refused;
            }
            ServerData.Project project = data.project(call.pathArgs.get(0));
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
            boolean reviewing = false;
            JsonArray applies = new JsonArray();
            for (int i = data.withdrawals.size() - 1; i >= 0; i--) {
                ServerData.Withdrawal withdrawal = data.withdrawals.get(i);
                if (!withdrawal.projectUuid.equals(project.uuid)) {
                    continue;
                }
                reviewing |= withdrawal.state == 0;
                String amount = withdrawal.amount.stripTrailingZeros().toPlainString();
                JsonArray steps = new JsonArray();
                steps.add(json("content", "提交取现申请", "subhead", "申请将" + amount + "元打至医院公户",
                        "datetime", format.format(new java.util.Date(withdrawal.time * 1000)), "type", "success"));
                if (withdrawal.state == 0) {
                    steps.add(json("content", "平台审核中", "subhead", "如有疑问请致电客服", "datetime", "", "type", "default",
                            "tel_call", json("tel_name", "客服热线", "tel_number", data.hotline, "tel_iso", "86",
                                    "policy", "tel:" + data.hotline)));
                } else {
                    steps.add(json("content", withdrawal.state == 1 ? "已打款至医院公户" : "审核未通过", "subhead", "",
                            "datetime", "", "type", withdrawal.state == 1 ? "success" : "error"));
                }
                applies.add(json("apply_state", String.valueOf(withdrawal.state),
                        "apply_state_text", withdrawal.state == 0 ? "审核中" : withdrawal.state == 1 ? "已打款" : "未通过",
                        "time_line", steps));
            }
            return ok(json("apply_button", json("content", "申请随时取现", "enable", reviewing ? "1" : "0",
                    "policy", "qsc://qsc.policy/go/project/love/emergency_pay/" + project.uuid), "apply_list", applies));
        });
    }

    /** Why a withdrawal call is refused: not signed in, no such project, not its owner, or no hospital on record. */
    static JsonObject refuseWithdrawal(Call call) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        ServerData.Project project = data.project(call.pathArgs.get(0));
        if (project == null) {
            return fail(4004, "项目不存在");
        }
        if (!project.userId.equals(call.user.id)) {
            return fail(4003, "只有发起人可以申请取现");
        }
        if (data.hospitalization(project) == null) {
            return fail(4004, "项目未登记就诊医院，暂不能申请取现");
        }
        return null;
    }

    // ---- a project's supports, seen by its owner (ui.activity.project.record.ProjectRecordBrowseLoveActivity) ----

    static {
        // The backers of a project (service.project.record.RecordServiceImpl, AppApiService.getBackerRecords, bean
        // ProjectRecordBean): newest first, page (from 1) of count; only the project's owner may see them.
        serve("GET /v6/projects/{}/{}/manage/backer", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data.project(call.pathArgs.get(1));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以查看支持记录");
            }
            List<ServerData.Support> supports = new ArrayList<>();
            for (ServerData.Support support : data.supports) {
                if (support.projectUuid.equals(project.uuid)) {
                    supports.add(0, support);
                }
            }
            int count = Math.max(1, call.queryInt("count", 10));
            int from = Math.max(0, call.queryInt("page", 1) - 1) * count;
            JsonArray backers = new JsonArray();
            for (int i = from; i < Math.min(from + count, supports.size()); i++) {
                ServerData.Support support = supports.get(i);
                ServerData.User user = data.user(support.userId);
                int id = data.supports.indexOf(support) + 1;
                backers.add(json("id", id, "amount", support.amount, "state", 1, "refund_state", 0,
                        "created_at", String.valueOf(support.time), "order_no", String.valueOf(id),
                        "user", json("uuid", user.id, "nickname", user.nickname, "avatar_thumb", user.avatar)));
            }
            return ok(json("counting", json("money_count", data.raised(project), "support_count", supports.size()),
                    "backers", backers));
        });
    }

    // ---- a user's insurance policy (ui.activity.insurance.details.leukemia.MyInsuranceLeukemiaDetailsActivity) ----

    static {
        // One policy of the signed-in user (LeukemiaDetailsPresenter, AppApiService.getInsuranceDetails, bean
        // InsuranceDetailsBean): the people on it (InsuranceDetailsListBean; role "0" the applicant), the premium of
        // each insured person and the total in yuan, the cover's start and end, state 1 in force, and the electronic policy's link.
        serve("GET /v3.0.0/baoxian/orders/{}", call -> {
            ServerData.Policy policy = data.policy(call.pathArgs.get(0));
            JsonObject refused = refusePolicy(call, policy);
            if (refused != null) {
                return refused;
            }
            JsonArray people = new JsonArray();
            for (ServerData.PolicyPerson person : policy.people) {
                people.add(json("role", person.role, "name", person.name, "phone", person.phone, "id_card", person.idCard,
                        "relation", person.relation, "price", person.premium == 0 ? null : yuan(person.premium)));
            }
            return ok(json("list", people, "total", yuan(policy.total()), "start", policy.start, "end", policy.end,
                    "state", policy.state, "insurance_url", policy.insuranceUrl));
        });
    }

    /** Why the signed-in user may not see the policy, as the answer to send, or null. */
    private static JsonObject refusePolicy(Call call, ServerData.Policy policy) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        if (policy == null) {
            return fail(4004, "保单不存在");
        }
        return policy.userId.equals(call.user.id) ? null : fail(4003, "无权查看该保单");
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    // ---- a template's projects, the home category page (home.category.normal.HomeTemplateActivity) ----

    static {
        // The projects of a template, page (from 1) of count (HomeTemplatePresenterImpl, QschouApiService
        // .getProjectsByTemplate, bean ProjectTemplateBean): every project held here is a love project, so "love" lists
        // them all (in the order held, as the home list) and any other template none; tag is not held here.
        serve("GET /v2.1.1/projects/list/{}", call -> {
            List<ServerData.Project> projects = data.templateProjects(call.pathArgs.get(0), call.queryInt("tag", 0));
            int count = Math.max(1, call.queryInt("count", 10));
            int from = Math.max(0, call.queryInt("page", 1) - 1) * count;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + count, projects.size()); i++) {
                ServerData.Project project = projects.get(i);
                ServerData.User owner = data.user(project.userId);
                JsonArray cover = new JsonArray();
                if (!project.image.isEmpty()) {
                    cover.add(json("image", project.image, "thumb", project.image));
                }
                long raised = data.raised(project);
                list.add(json("uuid", project.uuid, "template", call.pathArgs.get(0), "title", project.title,
                        "description", project.content, "cover", cover, "state", project.state,
                        "total_amount", String.valueOf(project.target), "current_amount", String.valueOf(raised),
                        "backer_count", data.supportCount(project),
                        "progress", project.target == 0 ? 0 : raised * 100 / project.target,
                        "detail_url", projectRoute(project),
                        "user", json("uuid", owner.id, "user_id", owner.id, "nickname", owner.nickname,
                                "avatar_thumb", owner.avatar)));
            }
            return ok(list);
        });
    }

    // ---- a fundraising project's page (project.detail.love.card.ProjectDetailLoveNewActivity) ----

    static {
        // The project with its author (ProjectDetailLovePresenter.loadProjectDetail, QschouApiService.getLoveProjectNew,
        // bean ProjectLoveNewBean): amounts in yuan as strings; state 8192 raising, 512 finished; category_id as its editor
        // has it; ranking_data the supporters its header shows above the link to its ranking.
        serve("GET /v3.0.0/project/index/text3/{}", call -> {
            ServerData.Project project = data.project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.User owner = data.user(project.userId);
            JsonArray cover = new JsonArray();
            if (!project.image.isEmpty()) {
                cover.add(json("image", project.image, "thumb", project.image));
            }
            // The first three of its supporters by what they gave, as its ranking lists them.
            List<Map.Entry<String, long[]>> order = data.givenBySupporter(project);
            JsonArray ranking = new JsonArray();
            for (Map.Entry<String, long[]> given : order.subList(0, Math.min(3, order.size()))) {
                ServerData.User supporter = data.user(given.getKey());
                ranking.add(json("uuid", supporter.id, "nickname", supporter.nickname, "avatar", supporter.avatar,
                        "avatar_thumb", supporter.avatar));
            }
            return ok(json("user", json("uuid", owner.id, "user_id", owner.id, "nickname", owner.nickname,
                            "avatar", owner.avatar, "avatar_thumb", owner.avatar),
                    "project", json("uuid", project.uuid, "name", project.title, "introduction", project.content,
                            "detail", project.content, "cover", cover, "active", 1, "state", project.state == 2 ? 512 : 8192,
                            "template", "love", "category_id", data.category(project),
                            "target_amount", String.valueOf(project.target),
                            "raised_amount", String.valueOf(data.raised(project)),
                            "support_number", data.supportCount(project), "share_number", String.valueOf(data.shareCount(project))),
                    "ranking_data", ranking,
                    // No credit supplement (增信) is held here: version 0, none submitted.
                    "property_supplement", json("property_version", 0, "property_status", 0)));
        });
    }

    // ---- a dream project's page (project.detail.dream.ProjectDetailDreamActivity), also a sale project's
    // (project.detail.sale.ProjectDetailSaleActivity) ----

    static {
        // A project of the template named (ProjectDetailDreamPresenterImpl.refreshState, QschouApiService
        // .getProjectDetail, bean ProjectLoveBean): amounts in yuan as strings, progress in percent; state 8192 raising,
        // 512 finished; a dream or sale project's raising ends at expired_at (unix seconds); a sale project's category is
        // category_id.
        serve("GET /v6/projects/{}/{}", call -> {
            ServerData.Project project = data.project(call.pathArgs.get(1));
            if (project == null || !data.template(project).equals(call.pathArgs.get(0))) {
                return fail(4004, "项目不存在");
            }
            ServerData.User owner = data.user(project.userId);
            ServerData.Dream dream = data.dream(project);
            ServerData.Sale sale = data.sale(project);
            JsonArray cover = new JsonArray();
            if (!project.image.isEmpty()) {
                cover.add(json("image", project.image, "thumb", project.image));
            }
            return ok(json("uuid", project.uuid, "template", data.template(project), "title", project.title,
                    "description", project.content, "cover", cover, "state", project.state == 2 ? 512 : 8192, "active", 1,
                    "total_amount", String.valueOf(project.target), "current_amount", String.valueOf(data.raised(project)),
                    "backer_count", data.supportCount(project), "progress", progress(project),
                    "follow_count", data.followers(project).size(), "expired_at", dream != null ? String.valueOf(dream.expires) : sale != null ? String.valueOf(sale.expires) : null,
                    "category_id", sale != null ? sale.category : 0,
                    "tags", new JsonArray(),
                    "user", json("uuid", owner.id, "user_id", owner.id, "nickname", owner.nickname,
                            "avatar_thumb", owner.avatar)));
        });
        // What a dream project's money is for and the returns its backers get (ProjectDetailDreamPresenterImpl
        // .loadBackReport, QschouApiService.getProjectBackReport, bean ProjectDreamBackReportBean): each return its
        // amounts in yuan; is_before "1" when they are given before the dream comes true. Only a dream project has them.
        serve("GET /v6/projects/{}/{}/return", call -> {
            ServerData.Project project = data.project(call.pathArgs.get(1));
            ServerData.Dream dream = project == null ? null : data.dream(project);
            if (dream == null || !"dream".equals(call.pathArgs.get(0))) {
                return fail(4004, "项目没有回报");
            }
            JsonArray returns = new JsonArray();
            for (int i = 0; i < dream.returns.size(); i++) {
                JsonArray amounts = new JsonArray();
                for (long amount : dream.returns.get(i).amounts) {
                    amounts.add(String.valueOf(amount));
                }
                returns.add(json("id", String.valueOf(i + 1), "amount", amounts, "support_content", dream.returns.get(i).content));
            }
            return ok(json("template", "dream", "purpose", dream.purpose, "is_before", dream.returnsBefore ? "1" : "0",
                    "data", returns));
        });
    }

    // ---- a project's page after it is published (ui.activity.project.success.CommonProjectSuccessActivity) ----

    static {
        // Where the project's verification stands, for its owner (service.projectverify.ProjectVerifyPresenter,
        // QschouApiService.getVerificationStatus, bean ProjectVerifyStatusBean): status 0 not submitted, 1 under review,
        // 2 passed, 3 refused; with the project's title and cover.
        serve("GET /v6/projects/{}/{}/verification/status", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data.project(call.pathArgs.get(1));
            if (project == null || !data.template(project).equals(call.pathArgs.get(0))) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以查看认证状态");
            }
            return ok(json("status", data.verification(project), "title", project.title, "cover", project.image));
        });
        // The pictures a success page shows (ProjectSuccessPresenter.loadProjectInfo, AppApiService.getSupportSuccessAds,
        // bean SupportSuccessADBean): the image and the route a tap opens.
        serve("GET /v3.0.0/order/ad", call -> {
            JsonArray ads = new JsonArray();
            for (ServerData.SuccessAd ad : data.successAds) {
                ads.add(json("type", "normal", "back_ground", ad.image, "app_identify", ad.route));
            }
            return ok(ads);
        });
    }

    // ---- the user's bank cards (ui.activity.account.bankcard: BankCardListActivity, BankCardAddActivity, BankListNewActivity) ----

    static {
        // The bank picker (interaction.bankcard.BankGroupPresenterImpl, bean BankGroupRowBean): the banks by group.
        serve("GET /v3.0.0/user/base/info/banklist", call -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (ServerData.Bank bank : data.banks) {
                groups.computeIfAbsent(bank.group, group -> new JsonArray()).add(json("bank", bank.code, "name", bank.name, "logo", ""));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                list.add(json("group", group.getKey(), "row", group.getValue()));
            }
            return ok(list);
        });
        // The signed-in user's cards, newest first (service.bankcard.BankCardListPresenter, bean BankCardBean).
        serve("GET /v2.5.0/user/settings/card/social", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray list = new JsonArray();
            for (int i = data.bankCards.size() - 1; i >= 0; i--) {
                if (data.bankCards.get(i).userId.equals(call.user.id)) {
                    list.add(bankCardJson(data.bankCards.get(i)));
                }
            }
            return ok(list);
        });
        // A card added by the signed-in user (service.account.bankcard.BankCardAddPresenterImpl, bean BankCardAddBean:
        // bank code, holder, card_no, is_company); answers the card held.
        serve("POST /v6/settings/card/social", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Bank bank = data.bank(call.body("bank"));
            String holder = call.body("holder");
            String number = call.body("card_no");
            if (bank == null) {
                return fail(1001, "请选择开户银行");
            }
            if (holder == null || holder.trim().isEmpty()) {
                return fail(1001, "请填写户名");
            }
            if (number == null || !number.matches("\\d{12,19}")) {
                return fail(1001, "银行卡号不正确");
            }
            for (ServerData.BankCard card : data.bankCards) {
                if (card.userId.equals(call.user.id) && card.cardNo.equals(number)) {
                    return fail(1003, "该银行卡已添加");
                }
            }
            return ok(bankCardJson(data.addBankCard(call.user, bank.code, holder.trim(), number, "true".equals(call.body("is_company")))));
        });
        // A card the signed-in user deletes (service.bankcard.BankCardCheckPresenter); an id not among the user's is refused.
        serve("DELETE /v2.5.0/user/settings/card/social/{}", call -> {
            ServerData.BankCard card = data.bankCard(call.pathArgs.get(0));
            if (call.user == null || card == null || !card.userId.equals(call.user.id)) {
                return fail(4004, "银行卡不存在");
            }
            data.bankCards.remove(card);
            return ok(bankCardJson(card));
        });
    }

    static JsonObject bankCardJson(ServerData.BankCard card) {
        return json("card_id", card.cardId, "bank", card.bank, "bank_name", data.bank(card.bank).name, "logo", "",
                "holder", card.holder, "card_no", card.cardNo, "bank_branch", "", "region", "", "checked", false,
                "is_company", card.company ? "1" : "0");
    }

    // ---- the signed-in user's centre, the 我 tab (userCenter.UserCenterFragment, UserCenterPresenterImpl) ----

    static {
        // The head and menus of the user centre (QschouApiService.getUserCenterHome, bean UserCenterBean): the
        // signed-in user as base_user, and the menu rows and grid, each with the route it opens.
        serve("GET /v3.0.0/user/user-center/home", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            return ok(json("base_user", json("uuid", call.user.id, "user_id", call.user.id, "nickname", call.user.nickname,
                    "phone", call.user.phone, "avatar", call.user.avatar, "avatar_thumb", call.user.avatar,
                    "signature", call.user.signature), "menu_linear", menuJson(data.menuLinear), "menu_grid", menuJson(data.menuGrid)));
        });
        // The personalised cards (getUserCenterPersonalization, bean UserCenterPersonalizationBean): the user's own
        // projects, each with the user's A/B group (the app reads only card_list); the target in fen, which the
        // project card divides by 100.
        serve("GET /v3.0.0/user/user-center/personalization", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray cards = new JsonArray();
            for (ServerData.Project project : data.projects) {
                if (project.userId.equals(call.user.id)) {
                    cards.add(json("project_uuid", project.uuid, "project_title", project.title, "project_image", project.image,
                            "project_introduction", project.content, "project_state", String.valueOf(project.state),
                            "project_amount", String.valueOf(project.target * 100), "raised_amount", String.valueOf(data.raised(project)),
                            "ab_version", data.defaultGroup, "status", "0", "card_type", "11", "share_count", String.valueOf(data.shareCount(project))));
                }
            }
            return ok(json("card_list", cards));
        });
    }

    static JsonArray menuJson(List<ServerData.MenuEntry> entries) {
        JsonArray list = new JsonArray();
        for (ServerData.MenuEntry entry : entries) {
            list.add(json("title", entry.title, "value", entry.value, "icon_url", "", "redirect_app", entry.route,
                    "hint_status", false));
        }
        return list;
    }

    // ---- a love project's trends (ui.activity.project.dynamic.ProjectLoveDynamicActivity) ----

    static {
        // The trends of a project, newest first, each with its comments (interaction.project.creator.CreatorPresenter,
        // service.trend3.TrendServiceImpl.loadTrendsPage, QschouApiService.getProjectFeed, bean TrendBean).
        serve("GET /v3.0.0/feed/project", call -> {
            ServerData.Project project = data.project(call.query("uuid", ""));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            JsonArray trends = new JsonArray();
            for (int i = data.trends.size() - 1; i >= 0; i--) {
                if (data.trends.get(i).projectUuid.equals(project.uuid)) {
                    trends.add(trendJson(data.trends.get(i)));
                }
            }
            return ok(trends);
        });
    }

    // ---- supporting a project (ui.activity.project.support.ProjectSupportLoveActivity) ----

    static {
        // Whether the signed-in user has supported the project already (ProjectSupportLovePresenter, bean
        // SupportStateBean): state 1 if so, 0 if not; the screen then counts love points without or with the bonus.
        serve("GET /v3.0.0/order/issupport/{}/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data.project(call.pathArgs.get(1));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            return ok(json("state", data.hasSupported(call.user, project) ? 1 : 0));
        });
        // The add-ons offered beside a support (PayRecommendBean: insurance, doctor): those the server holds, price in
        // whole yuan; enroll the count of those who took it (the screen words it), the paid orders holding it counted.
        serve("GET /v3.0.0/order/back/activity", call -> {
            JsonArray addOns = new JsonArray();
            for (ServerData.AddOn addOn : data.addOns) {
                long enrolled = addOn.enroll;
                for (ServerData.Order order : data.orders) {
                    for (ServerData.OrderItem item : order.items) {
                        enrolled += order.paid && addOn.name.equals(item.type) ? 1 : 0;
                    }
                }
                addOns.add(json("name", addOn.name, "title", addOn.title, "describe", addOn.describe,
                        "enroll", String.valueOf(enrolled),
                        "money", String.valueOf(addOn.money), "tag_url", addOn.tagUrl, "picked", "0"));
            }
            return ok(addOns);
        });
        // A support order (pay.PaySocialPresenter, bean PaySocialPostBeanGo): payment 36 WeChat or 3 Alipay, comments,
        // info lines of PayInfoBean with money in cents, the first the "normal" line whose identify is the project (a
        // love_broadcast line is a broadcast's order instead).
        // The order is held unpaid; the answer carries its numbers and what the pay channel is started with (WeChat's
        // prepay fields, or Alipay's order string in none_wx).
        serve("POST /v3.0.0/order/back/submit", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonElement info = call.body.get("info");
            if (info == null || !info.isJsonArray() || info.getAsJsonArray().size() == 0) {
                return fail(1001, "参数错误");
            }
            JsonObject first = info.getAsJsonArray().get(0).getAsJsonObject();
            if (first.has("type") && "love_broadcast".equals(first.get("type").getAsString())) {
                return broadcastOrder(call);
            }
            if (first.has("type") && "baixuebing".equals(first.get("type").getAsString())) {
                return InsuranceServer.leukemiaOrder(call, first);
            }
            if (first.has("type") && "an_lian_zhen_ai_medical".equals(first.get("type").getAsString())) {
                return InsuranceServer.anLianOrder(call, first);
            }
            if (first.has("type") && "huatai_hongfu_e_sheng".equals(first.get("type").getAsString())) {
                return InsuranceServer.hfesOrder(call, first);
            }
            ServerData.Project project = first.has("identify") ? data.project(first.get("identify").getAsString()) : null;
            if (!first.has("type") || !"normal".equals(first.get("type").getAsString()) || project == null) {
                return fail(4004, "项目不存在");
            }
            if (project.state != 1) {
                return fail(4005, "项目已结束筹款，无法继续支持");
            }
            int payment = call.body.has("payment") ? call.body.get("payment").getAsInt() : 0;
            if (payment != 36 && payment != 3) {
                return fail(1001, "不支持的支付方式");
            }
            List<ServerData.OrderItem> items = new ArrayList<>();
            for (JsonElement element : info.getAsJsonArray()) {
                JsonObject line = element.getAsJsonObject();
                ServerData.OrderItem item = new ServerData.OrderItem();
                item.type = line.has("type") ? line.get("type").getAsString() : "";
                item.identify = line.has("identify") && !line.get("identify").isJsonNull() ? line.get("identify").getAsString() : "";
                item.money = line.has("money") ? line.get("money").getAsLong() : 0;
                item.quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
                if (item.money <= 0 || item.quantity <= 0) {
                    return fail(1002, "支持金额不正确");
                }
                // Each line beside the support is an add-on on offer, at its price.
                ServerData.AddOn addOn = data.addOn(item.type);
                if (!"normal".equals(item.type) && (addOn == null || item.money != addOn.money * 100)) {
                    return fail(1003, "附加服务已下架或价格已变动");
                }
                items.add(item);
            }
            ServerData.Order order = data.addOrder(call.user, project, payment, call.body("comments"),
                    first.has("anonymous") && first.get("anonymous").getAsInt() == 1);
            order.items.addAll(items);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepayId = "wx" + order.tradeNo;
            JsonObject answer = json("order_no", order.orderNo, "trade_no", order.tradeNo, "order_num", order.items.size());
            if (payment == 36) {
                answer.addProperty("appId", data.oauthAppIds.get("21"));
                answer.addProperty("partnerId", data.wxPartnerId);
                answer.addProperty("prepayId", prepayId);
                answer.addProperty("packageStr", "Sign=WXPay");
                answer.addProperty("nonceStr", nonce);
                answer.addProperty("timestamp", timestamp);
                answer.addProperty("sign", Integer.toHexString((data.oauthAppIds.get("21") + data.wxPartnerId + prepayId + nonce + timestamp).hashCode()));
            } else {
                answer.addProperty("none_wx", "out_trade_no=" + order.tradeNo + "&total_amount=" + String.format("%d.%02d", order.total() / 100, order.total() % 100));
            }
            return ok(answer);
        });
    }

    // ---- an H5 page of the app (ui.activity.h5.H5Activity, opened by the jump route) ----

    static {
        // The user's account page: it asks the app for the signed-in user's token through the bridge link
        // qsc://qsc.policy/webView/token (H5Presenter.shouldOverrideUrl), which the app answers by calling the page's
        // webViewToken(token, userId) (H5Activity.sendToken); the page then loads the user (user/users/info) with it.
        serve("GET /h5/account/index.html", call -> new JsonPrimitive("<!DOCTYPE html>\n<html><head>"
                + "<meta charset=\"utf-8\"><title>" + data.appName + " · 我的账户</title></head><body>\n"
                + "<h3 id=\"name\"></h3>\n"
                + "<a id=\"token\" href=\"qsc://qsc.policy/webView/token\">登录</a>\n"
                + "<script>\n"
                + "function webViewToken(token, userId) {\n"
                + "  if (!token) { return; }\n"
                + "  fetch('/v3.0.0/user/users/info', {headers: {'Authorization': 'Bearer ' + token}})\n"
                + "    .then(function (r) { return r.json(); })\n"
                + "    .then(function (d) { if (d.code === 0) { document.getElementById('name').textContent = d.data.attr.nickname; } });\n"
                + "}\n"
                + "window.location.href = document.getElementById('token').getAttribute('href');\n"
                + "</script>\n</body></html>\n"));
    }

    // ---- the buyer's orders (trade.order: MyOrdersActivity with OrderListFragment, OrderDetailActivity) ----

    static {
        // The signed-in user's orders (the support orders of order/back/submit, unpaid ones waiting for pay), newest
        // first, ten a page (OrderListPresenterImpl, bean OrderListItemBean):
        // state is an OrderStatus api value, "refund" for orders with a refund running, empty for all; template the
        // projects' template. The envelope's timestamp is the cursor of the next page (the last order number given),
        // empty when no more follow; the app sends it back as timestamp.
        serve("GET /v3.0.0/order/list", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String state = call.query("state", "");
            String template = call.query("template", "");
            String cursor = call.query("timestamp", "");
            List<ServerData.Order> mine = new ArrayList<>();
            for (int i = data.orders.size() - 1; i >= 0; i--) {
                ServerData.Order order = data.orders.get(i);
                boolean inState = state.isEmpty() || ("refund".equals(state) ? order.refundState != 0
                        : order.refundState == 0 && state.equals(orderStateValue(order.state)));
                if (order.userId.equals(call.user.id) && inState && (template.isEmpty() || "love".equals(template))
                        && (cursor.isEmpty() || Long.parseLong(order.orderNo) < Long.parseLong(cursor))) {
                    mine.add(order);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(10, mine.size()); i++) {
                list.add(json("order", tradeJson(mine.get(i)), "project", orderProjectJson(data.project(mine.get(i).projectUuid))));
            }
            JsonObject answer = ok(list);
            answer.addProperty("timestamp", mine.size() > 10 ? mine.get(9).orderNo : "");
            return answer;
        });
        // How many of the user's orders wait in each state (OrdersPresenterImpl, bean OrderCountBean); refunds aside.
        serve("GET /v3.0.0/order/count", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String template = call.query("template", "");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (int code : new int[]{0, 2, 3, 4}) {
                counts.put(orderStateValue(code), 0);
            }
            for (ServerData.Order order : data.orders) {
                String state = orderStateValue(order.state);
                if (order.userId.equals(call.user.id) && order.refundState == 0 && counts.containsKey(state)
                        && (template.isEmpty() || "love".equals(template))) {
                    counts.put(state, counts.get(state) + 1);
                }
            }
            return ok(counts);
        });
        // One order of the signed-in user with its project (OrderDetailPresenterImpl, bean OrderBean).
        serve("GET /v3.0.0/order/{}", call -> {
            ServerData.Order order = data.order(call.pathArgs.get(0));
            String refused = refuseOrder(call, order);
            if (refused != null) {
                return fail(4003, refused);
            }
            return ok(json("order", tradeJson(order), "project", orderProjectJson(data.project(order.projectUuid)),
                    "customer_service", "", "order_complaint", order.paid && !data.complaints.containsKey(order.orderNo)));
        });
        // The buyer confirms receipt of a shipped order (wait-confirm), which then waits for the buyer's rating.
        serve("PUT /v3.0.0/order/{}/confirm", call -> {
            ServerData.Order order = data.order(call.pathArgs.get(0));
            String refused = refuseOrder(call, order);
            if (refused != null) {
                return fail(4003, refused);
            }
            if (order.state != 3 || order.refundState != 0) {
                return fail(1001, "订单未发货或退款中，不能确认收货");
            }
            order.state = 4;
            order.confirmed = System.currentTimeMillis() / 1000;
            return ok("");
        });
    }

    /** Why the signed-in user may not see or act on the order, or null. */
    static String refuseOrder(Call call, ServerData.Order order) {
        if (call.user == null) {
            return "未登录";
        }
        if (order == null) {
            return "订单不存在";
        }
        return order.userId.equals(call.user.id) ? null : "无权查看该订单";
    }

    /** The api value of an order state (trade.common.OrderStatus). */
    private static String orderStateValue(int code) {
        switch (code) {
            case 0:
                return "wait-pay";
            case 2:
                return "wait-shipping";
            case 3:
                return "wait-confirm";
            case 4:
                return "wait-rate";
            case 10:
                return "finished";
            case 20:
                return "closed";
            default:
                return "";
        }
    }

    /** An order as trade.common.bean.TradeBean reads it: amounts in yuan, times as the app shows them. */
    static JsonObject tradeJson(ServerData.Order order) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        String amount = String.format("%d.%02d", order.total() / 100, order.total() % 100);
        return json("order_no", order.orderNo, "state", order.state, "refund_state", order.refundState,
                "amount", amount, "actual_amount", amount, "coupon_amount", 0, "comment", order.comment,
                "created_at", format.format(new java.util.Date(order.created * 1000)),
                "confirm_at", order.confirmed == 0 ? "" : format.format(new java.util.Date(order.confirmed * 1000)),
                "address", order.recipient == null ? null
                        : json("recipient", order.recipient, "phone", order.phone, "address", order.address));
    }

    /** An order's project as bean.project.template.ProjectDetailBean reads it. */
    private static JsonObject orderProjectJson(ServerData.Project project) {
        ServerData.User owner = data.user(project.userId);
        return json("uuid", project.uuid, "template", "love", "title", project.title, "state", project.state,
                "front_cover", json("image", project.image, "thumb", project.image),
                "user", json("uuid", owner.id, "nickname", owner.nickname, "avatar_thumb", owner.avatar));
    }

    // ---- the endpoints of the start ----

    static {
        // Template API (app.template.network.http.HttpTemplateRequest): scene 1000 is the bottom tab bar (subscene 2
        // for A/B group B), every other scene a list of the projects held.
        serve("GET /api/template", LocalServer::templatePage);
        // Home index (app.api.ApiUrls for scene 1001/2): the project list.
        serve("GET /v1/home/index", LocalServer::templatePage);
        // Splash ad (ui.view.ad.SplashPresenter) and splash images (AppService): this server holds no ads.
        serve("POST /api/template", call -> ok(json("scene", call.body("scene"), "product", call.body("product"),
                "templates", new JsonArray())));
        serve("GET /v1/advertiser/{}/app", call -> ok(new JsonArray()));

        serve("GET /v3.0.0/app/client/check", call -> ok(json("is_zyhl", data.newVersionLine)));
        serve("GET /v3.0.0/app/subscribe_app/config", call -> ok(json("app_name", data.appName, "qr_code_url", "")));
        serve("POST /v3.0.0/app/privacy_agreement/version", call -> ok(json("version", data.privacyVersion)));
        serve("GET /v3.0.0/activity/get_abtest_version", call -> {
            String key = call.query("module", "") + "/" + call.query("device_id", "");
            if (!data.groups.containsKey(key)) {
                data.groups.put(key, data.defaultGroup);
            }
            return ok(json("Version", data.groups.get(key), "Url", ""));
        });
        serve("GET /v3.0.0/app/index_page/protocols", LocalServer::protocols);
        serve("GET /v3.0.0/app/login_page/protocols", LocalServer::protocols);
        serve("GET /v3.0.0/activity/get_success_cases", call -> {
            JsonArray cases = new JsonArray();
            for (ServerData.Project project : data.projects) {
                if (project.state == 2) {
                    cases.add(projectSummary(project));
                }
            }
            return ok(json("PatienTalk", supportMessages(), "Cases", cases));
        });
        serve("GET /v3.0.0/index/homepage/notification", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            for (ServerData.Project project : data.projects) {
                if (project.userId.equals(call.user.id) && project.state == 1) {
                    return ok(json("uuid", project.uuid, "name", project.title, "image", project.image,
                            "url", projectRoute(project), "raise_amount", String.valueOf(data.raised(project)),
                            "share", String.valueOf(data.shareCount(project))));
                }
            }
            return fail(4004, "没有筹款中的项目");
        });
        serve("GET /v3.0.0/user/users/info", call -> call.user == null ? fail(4001, "未登录")
                : ok(json("attr", json("uuid", call.user.id, "user_id", call.user.id, "nickname", call.user.nickname,
                "phone", call.user.phone, "avatar_thumb", call.user.avatar, "avatar_large", call.user.avatar))));
        serve("GET /v6/users/status", call -> call.user == null ? fail(4001, "未登录")
                : ok(json("modal", HomeServer.modals(call.user), "live_enable", false)));
        serve("GET /v6/status", call -> {
            boolean update = compareVersions(call.query("version", ""), data.latestVersion) < 0;
            return ok(json("refund_enable", false, "small_video", false, "version", json("update", update, "force", false,
                    "title", update ? "发现新版本 " + data.latestVersion : "", "content", "", "url", update ? data.latestApkUrl : "",
                    "encryption", "")));
        });
        serve("POST /v3.0.0/activity/advertising/callback", call -> ok(""));
        // A share's record (HomePresenterImpl.recordDeviceBehavior, ShareBehaviorRecordBean): kept as sent.
        serve("POST /v3.0.0/relation/record/device", call -> {
            data.shareRecords.add(call.body);
            return ok("");
        });
        // Compliance (common.PersonalInfoCollector): the app reports each piece of personal information it collects.
        serve("POST /centeruser/personal-collect", LocalServer::personalCollect);
        // One-tap sign-in by the carrier's number: there is no carrier here.
        serve("GET /v3.0.0/user/base/info/login-info", call -> fail(4004, "无法取得本机号码"));

        // Sign-in: a code is "sent" for a phone, then accepted for that phone.
        serve("POST /v3.0.0/passport/sms/send", call -> {
            String phone = call.body("phone");
            if (phone == null || phone.isEmpty()) {
                return fail(1001, "请输入手机号");
            }
            // A phone sent codes often is asked for the picture code first.
            JsonObject picture = AccountServer.pictureCheck(phone, call.body("pic_code"));
            if (picture != null) {
                return ok(picture);
            }
            data.codes.put(phone, String.format("%04d", random.nextInt(10000)));
            System.out.println("[local server] code for " + phone + ": " + data.codes.get(phone));
            return ok(json("sms_code", ""));
        });
        serve("POST /v3.0.0/passport/sms/login", call -> {
            String phone = call.body("phone");
            String code = call.body("sms_code");
            if (phone == null || code == null || !code.equals(data.codes.get(phone))) {
                return fail(1002, "验证码错误");
            }
            data.codes.remove(phone);
            ServerData.User user = data.userByPhone(phone);
            if (user == null) {
                user = data.addUser(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            }
            return ok(token(user));
        });
        // Passport config of the login screen: the registration agreement shown from its link.
        serve("POST /v3.0.0/passport/fetchconf", call -> ok(json("reg_agreement", data.registerAgreement)));
        // Third-party sign-in: the app id, scope and state the platform's SDK is started with.
        serve("POST /v3.0.0/passport/oauth2/prelogin", call -> ok(json("app_id", data.oauthAppIds.get(call.body("auth_type")),
                "scope", "21".equals(call.body("auth_type")) ? "snsapi_userinfo" : "all",
                "state", UUID.randomUUID().toString().replace("-", ""))));
        serve("POST /v3.0.0/passport/token/refresh", call -> {
            ServerData.User user = data.user(data.tokens.remove(String.valueOf(call.body("refresh_token"))));
            return user == null ? fail(4001, "登录已失效") : ok(token(user));
        });
        // Sign-out ends the session of the refresh token sent (Passport.logout drops its token before the call goes
        // out, so the call may come without one): every token of that user.
        serve("POST /v3.0.0/passport/loginout", call -> {
            String userId = call.user != null ? call.user.id : data.tokens.get(String.valueOf(call.body("refresh_token")));
            data.tokens.values().removeIf(id -> id.equals(userId));
            return ok(json());
        });

        // Delivery addresses (AppApiService settings/addresses): the signed-in user's list, and a new address
        // (recipient, phone, address, region ids, is_default 0/1) added to it.
        serve("GET /v6/settings/addresses", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray list = new JsonArray();
            for (ServerData.Address address : data.addresses) {
                if (address.userId.equals(call.user.id)) {
                    list.add(json("address_id", address.id, "recipient", address.recipient, "phone", address.phone,
                            "address", address.address, "is_default", address.isDefault, "region", json("province_id",
                                    address.provinceId, "city_id", address.cityId, "area_id", address.areaId)));
                }
            }
            return ok(list);
        });
        serve("POST /v6/settings/addresses", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonObject ids = addressRegion(call);
            if (ids == null) {
                return fail(1001, "参数错误");
            }
            ServerData.Address added = data.addAddress(call.user, call.body("recipient"), call.body("phone"), call.body("address"),
                    ids.get("province_id").getAsInt(), ids.get("city_id").getAsInt(), ids.get("area_id").getAsInt(),
                    "1".equals(call.body("is_default")));
            return ok(json("address_id", added.id));
        });
        // An address edited (the same fields as a new one; made the default, it takes the default from the user's
        // others) or deleted: only one of the signed-in user's own.
        Endpoint changeAddress = call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Address held = null;
            for (ServerData.Address address : data.addresses) {
                if (address.userId.equals(call.user.id) && String.valueOf(address.id).equals(call.pathArgs.get(0))) {
                    held = address;
                }
            }
            if (held == null) {
                return fail(4004, "地址不存在");
            }
            if ("DELETE".equals(call.method)) {
                data.addresses.remove(held);
                return ok(json("address_id", held.id));
            }
            JsonObject ids = addressRegion(call);
            if (ids == null) {
                return fail(1001, "参数错误");
            }
            held.recipient = call.body("recipient");
            held.phone = call.body("phone");
            held.address = call.body("address");
            held.provinceId = ids.get("province_id").getAsInt();
            held.cityId = ids.get("city_id").getAsInt();
            held.areaId = ids.get("area_id").getAsInt();
            data.setDefault(held, "1".equals(call.body("is_default")));
            return ok(json("address_id", held.id));
        };
        serve("PUT /v6/settings/addresses/{}", changeAddress);
        serve("DELETE /v6/settings/addresses/{}", changeAddress);

        // Pay status of an order (interaction.pay.status.PayStatusChecker, bean PayStatusBean): the order's state as
        // held (trade.common.OrderStatus codes, 0 while unpaid; nothing pays here); its orders carry no goods.
        serve("GET /v3.0.0/order/payment/orderok/{}", call -> {
            ServerData.Order order = data.order(call.pathArgs.get(0));
            String refused = refuseOrder(call, order);
            return refused != null ? fail(4003, refused) : ok(json("state", order.state, "order_goods_id", 0));
        });
        // Pay status of an insurance order (PayHFESStatusBean, PayLeukemiaStatusBean, PayAnLianStatusBean): "1" once
        // the policy is in force, with the policy's page and the product's share card under the names each bean reads.
        serve("GET /v3.0.0/baoxian/huatai/hongfu_e_sheng/order_state/{}", call -> policyState(call, call.pathArgs.get(0)));
        serve("GET /v3.0.0/baoxian/bxb/success", call -> policyState(call, call.query("orderno", "")));
        serve("GET /v3.0.0/baoxian/an_lian_zhen_ai/medical/success/{}", call -> policyState(call, call.pathArgs.get(0)));
    }

    /** The region ids of an address form (settings/addresses, new or edited), or null when a field is missing. */
    private static JsonObject addressRegion(Call call) {
        for (String field : new String[] {"recipient", "phone", "address"}) {
            if (call.body(field) == null || call.body(field).isEmpty()) {
                return null;
            }
        }
        JsonElement region = call.body.get("region");
        return region != null && region.isJsonObject() ? region.getAsJsonObject() : null;
    }

    private static JsonElement policyState(Call call, String orderNo) {
        ServerData.Policy policy = data.policy(orderNo);
        JsonObject refused = refusePolicy(call, policy);
        if (refused != null) {
            return refused;
        }
        // The page is the app's policy route for the order, with the order number under the key its screen reads.
        ServerData.InsuranceProduct product = data.insuranceProduct(policy.template);
        String state = String.valueOf(policy.state);
        if ("leukemia".equals(policy.template)) {
            return ok(json("state", state, "insurance_url", product.policyUri + "?uuid=" + policy.orderNo,
                    "title", product.title, "content", product.desc, "image_url", product.image, "jump_url", product.uri));
        }
        return ok(json("state", state, "hong_fu_e_sheng".equals(policy.template) ? "redirect" : "electronic_policy_url",
                product.policyUri + "?order_no=" + policy.orderNo, "share_title", product.title, "share_content", product.desc,
                "share_image", product.image, "share_redirect", product.uri));
    }

    private static JsonElement templatePage(Call call) {
        int scene = call.queryInt("scene", 0);
        int subscene = call.queryInt("subscene", 0);
        JsonElement illnessService = CommunityServer.templates(call, scene, subscene);
        if (illnessService != null) {
            return illnessService;
        }
        JsonArray list = new JsonArray();
        if (scene == 1000) {
            for (int i = 0; i < data.tabs.size(); i++) {
                ServerData.Tab tab = data.tabs.get(i);
                JsonObject bottomTab = json("title", tab.title, "title_color", "#999999", "title_color_selected", "#FF5A5F",
                        "icon", "", "icon_selected", "", "large_icon", 0, "red_point_type", "");
                JsonObject center = json("view_type", subscene == 2 ? tab.viewTypeB : tab.viewType, "view_preload", i == 0);
                // The local tabs draw their own heads: no top navigation templates.
                JsonObject topNavigation = json("type", "none", "templates", new JsonArray());
                list.add(json("style", 1101, "item_id", i + 1, "attr", json("bottom_tab", bottomTab, "center", center, "top_navigation", topNavigation)));
            }
            return templates(list, true, json("pulldownEnable", false));
        }
        // Lists page by ten. action is the page asked for (app.listing.session.PageCounter): 0 the first, 1, 2, ...
        // the next pages of a load-more, negative a pull-down refresh, which starts again from the first.
        int from = Math.max(0, call.queryInt("action", 0)) * 10;
        int to = Math.min(data.projects.size(), from + 10);
        for (int i = from; i < to; i++) {
            ServerData.Project project = data.projects.get(i);
            String content = "已筹 " + data.raised(project) + " 元 · " + data.supportCount(project) + " 次帮助 · 目标 " + project.target + " 元";
            list.add(json("style", 2006, "item_id", i + 1, "attr", json("title", project.title, "content", content,
                    "image", project.image, "action", "deeplink@" + projectRoute(project))));
        }
        boolean end = to >= data.projects.size();
        return templates(list, end, json("pulldownEnable", true, "pullupEnable", !end));
    }

    /** Stores each record of the list sent (app_key, list of personal_info_key, scene_key, content, collect_time). */
    private static JsonElement personalCollect(Call call) {
        String appKey = call.body("app_key");
        JsonElement list = call.body.get("list");
        if (appKey == null || appKey.isEmpty() || list == null || !list.isJsonArray()) {
            return fail(1001, "参数错误");
        }
        int stored = 0;
        for (JsonElement element : list.getAsJsonArray()) {
            if (!element.isJsonObject() || !element.getAsJsonObject().has("personal_info_key")) {
                continue;
            }
            JsonObject item = element.getAsJsonObject();
            ServerData.Collected record = new ServerData.Collected();
            record.appKey = appKey;
            record.userId = call.user == null ? "" : call.user.id;
            record.personalInfoKey = item.get("personal_info_key").getAsString();
            record.sceneKey = item.has("scene_key") && !item.get("scene_key").isJsonNull() ? item.get("scene_key").getAsString() : "";
            record.content = item.has("content") && !item.get("content").isJsonNull() ? item.get("content").getAsString() : "";
            record.collectTime = item.has("collect_time") && !item.get("collect_time").isJsonNull() ? item.get("collect_time").getAsString() : "";
            data.collected.add(record);
            stored++;
        }
        return ok(json("count", stored));
    }

    private static JsonElement protocols(Call call) {
        JsonArray list = new JsonArray();
        list.add(json("protocol_sign", "register", "protocol_title", "《用户注册协议》", "protocol_title_color", "#4A90E2",
                "url", "https://m2.fundraise.example/v8/project/appRegisterPolicy/index.html", "mode", 0));
        list.add(json("protocol_sign", "service", "protocol_title", "《服务协议》", "protocol_title_color", "#4A90E2",
                "url", "https://m2.fundraise.example/v8/project/appService/index.html", "mode", 0));
        return ok(list);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    static String projectRoute(ServerData.Project project) {
        return "qsc://qsc.policy/go/project/love/" + project.uuid;
    }

    private static JsonObject projectSummary(ServerData.Project project) {
        ServerData.User owner = data.user(project.userId);
        return json("uuid", project.uuid, "title", project.title, "project_thumb", project.image,
                "raise_funds_number", data.raised(project), "accumulative_number", project.target,
                "SupportNumber", data.supportCount(project), "user_thumb", owner.avatar, "user_name", owner.nickname);
    }

    private static JsonArray supportMessages() {
        JsonArray messages = new JsonArray();
        for (ServerData.Support support : data.supports) {
            messages.add(data.user(support.userId).nickname + "帮助了" + support.amount + "元：" + support.message);
        }
        return messages;
    }

    static JsonObject token(ServerData.User user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        data.tokens.put(access, user.id);
        data.tokens.put(refresh, user.id);
        return json("token_type", "Bearer", "access_token", access, "refresh_token", refresh, "expires_in", 7200,
                "srv_create_time", System.currentTimeMillis() / 1000, "user_list", accounts(user));
    }

    /**
     * The accounts of the signed-in phone; with more than one the app asks which, and signs in with the one-time
     * random_num of the chosen one (ServerData.accountChoices).
     */
    private static JsonArray accounts(ServerData.User user) {
        JsonArray list = new JsonArray();
        for (ServerData.User same : data.users) {
            if (same == user || same.phone.equals(user.phone)) {
                String random = UUID.randomUUID().toString().replace("-", "");
                data.accountChoices.put(random, same.id);
                list.add(json("user_id", same.id, "nickname", same.nickname, "avatar_thumb", same.avatar,
                        "random_num", random, "common_use", same == user));
            }
        }
        return list;
    }

    // ---- each area's endpoints, in a file of its own beside this one (one line an area) ----

    static {
        AccountServer.serveAll();
        CreateServer.serveAll();
        HomeServer.serveAll();
        InsuranceServer.serveAll();
        CommunityServer.serveAll();
        ProjectServer.serveAll();
    }
}
