/*
 * Stub server standing in for the app's backend, which can't be had here.
 * The endpoints the app calls, answered from the seed data and what the app has posted since
 * start (all state in memory). Answers use the app's envelope {result, message, data[, page, total]}:
 * result 200 is success, -1 sends the app to login, anything else is an error with a message.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Backend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PHONE = "^1\\d{10}$";
    private static final long SMS_TTL = 5 * 60 * 1000L;

    private final JsonObject db;
    private final Map<String, Blobs.Blob> files = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // phone -> {code, expiry millis}
    private final Map<String, String> lastSms = new HashMap<>();      // phone -> last code sent (test aid)
    private final Map<String, String> sessions = new HashMap<>();     // accessToken -> account id
    private final Map<String, Long> upTokens = new HashMap<>();       // upload token -> deadline millis
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long recordSeq;

    private interface Handler {
        Object handle(Req r, String[] args);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean login;
        final Handler handler;

        Route(String method, String path, boolean login, Handler handler) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.login = login;
            this.handler = handler;
        }

        String[] match(String method, String[] segs) {
            if (!this.method.equals(method) || segs.length != parts.length) return null;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) args.add(segs[i]);
                else if (!parts[i].equals(segs[i])) return null;
            }
            return args.toArray(new String[0]);
        }
    }

    /** A business error: answered as {result: code, message}. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    Backend(Path dataFile) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject f : list("files")) files.put(s(f, "path"), Blobs.fromSeed(f));
        for (JsonObject flow : list("flows")) {
            for (JsonElement rec : flow.getAsJsonArray("records")) fillRecord(flow, rec.getAsJsonObject());
        }
        routes();
    }

    synchronized Resp dispatch(Req r) {
        try {
            if (r.path.startsWith("__stub/")) return json(r, testAid(r), 200);
            Blobs.Blob file = "GET".equals(r.method) ? files.get(r.path) : null;
            if (file != null) return new Resp(200, file.type, file.bytes);
            String token = r.header("access-token");
            String uid = token == null ? null : sessions.get(token);
            r.me = uid == null ? null : find(list("accounts"), "id", uid);
            String[] segs = r.path.split("/", -1);
            for (Route route : routes) {
                String[] args = route.match(r.method, segs);
                if (args == null) continue;
                if (route.login && r.me == null) return json(r, fail(-1, token == null ? "请先登录" : "登录已失效，请重新登录"), 200);
                Object out = route.handler.handle(r, args);
                return out instanceof Resp ? (Resp) out : json(r, (JsonObject) out, 200);
            }
            return json(r, fail(404, "接口不存在"), 404);
        } catch (Fail f) {
            return json(r, fail(f.code, f.getMessage()), 200);
        }
    }

    private void routes() {
        // start-up, login, account
        on("GET", "api-app/common/config/{key}", false, (r, a) -> ok(need(find(list("configs"), "configKey", a[0]), "配置项不存在")));
        on("POST", "common/sms/code", false, (r, a) -> sendSms(r));
        on("POST", "login", false, (r, a) -> login(r));
        on("POST", "common/account/phone", false, (r, a) -> {
            check(!blank(r.p("account")), "请输入账号");
            return ok(new JsonPrimitive(s(need(account(r.p("account")), "账号不存在"), "phone")));
        });
        on("POST", "appmain/logout", false, (r, a) -> forgetPassword(r));
        on("POST", "common/app/version", false, (r, a) -> version(r));
        on("GET", "info", true, (r, a) -> ok(userOut(r.me)));
        on("POST", "logout", true, (r, a) -> {
            sessions.remove(r.header("access-token"));
            return ok(null, "已退出登录");
        });
        // ask
        on("GET", "api-app/common/banners", false, (r, a) -> ok(toArray(filter(list("banners"), o -> eq(r, o, "siteCode")))));
        on("GET", "app/products", false, (r, a) -> page(filter(list("products"), o -> eq(r, o, "productStatus") && eq(r, o, "recommendStatus")), r));
        on("GET", "app/product/{id}", false, (r, a) -> ok(need(find(list("products"), "productId", a[0]), "产品不存在")));
        on("GET", "app/business/cases", false, (r, a) -> page(filter(list("cases"), o -> eq(r, o, "caseStatus") && eq(r, o, "recommendStatus")), r));
        on("GET", "app/business/case/{id}", false, (r, a) -> ok(need(find(list("cases"), "businessCaseId", a[0]), "案例不存在")));
        on("POST", "app/business/intention", true, (r, a) -> postIntention(r));
        on("GET", "app/business/intentions", true, (r, a) ->
                page(sorted(filter(list("intentions"), o -> s(r.me, "id").equals(s(o, "ownerId"))), "createTime"), r));
        on("GET", "app/business/intention/{id}", true, (r, a) -> {
            JsonObject it = find(list("intentions"), "intentionId", a[0]);
            return ok(need(it != null && s(r.me, "id").equals(s(it, "ownerId")) ? it : null, "意向单不存在"));
        });
        // home
        on("GET", "desktop/info", true, (r, a) -> ok(homeData(r.me)));
        on("GET", "station/list", true, (r, a) -> ok(toArray(map(myStations(r.me), this::stationLite))));
        on("GET", "station/info", true, (r, a) -> ok(need(find(list("stations"), "stationId", r.p("stationId")), "电站不存在").deepCopy()));
        on("GET", "station/warn/count", true, (r, a) -> ok(warnCounts(stationScope(r))));
        on("GET", "station/warn/list", true, (r, a) -> {
            List<String> ids = map(stationScope(r), s -> s(s, "stationId"));
            boolean history = "true".equals(r.p("history"));
            return page(map(sorted(filter(list("warnings"), w -> ids.contains(s(w, "stationId")) && eq(r, w, "warnType")
                    && (i(w, "warnStatus") == 2) == history), "warnTime"), this::monitorOut), r);
        });
        on("GET", "station/warn/info", true, (r, a) -> ok(monitorOut(need(find(list("warnings"), "stationWarnId", r.p("stationWarnId")), "告警不存在"))));
        on("GET", "station/warn/order/list", true, (r, a) ->
                ok(need(find(list("warnings"), "stationWarnId", r.p("stationWarnId")), "告警不存在").getAsJsonArray("progress")));
        on("GET", "common/api/repository/v1/documents", false, (r, a) -> ok(repositories(1)));
        on("GET", "common/api/repository/v1/videos", false, (r, a) -> ok(repositories(2)));
        on("GET", "common/api/repository/v1/answers", false, (r, a) -> ok(repositories(3)));
        // service
        on("GET", "news/list", false, (r, a) -> {
            List<JsonObject> news = sorted(filter(list("news"), n -> i(n, "status") == 1), "createTime");
            news.sort(Comparator.comparing(n -> -i(n, "topStatus")));
            return page(news, r);
        });
        on("GET", "", false, (r, a) -> page(new ArrayList<JsonObject>(), r));
        // me
        on("GET", "feedback/types", false, (r, a) -> ok(toArray(filter(list("feedbackTypes"), t -> i(t, "typeStatus") == 1))));
        on("POST", "feedback/save", true, (r, a) -> saveFeedback(r));
        // uploads
        on("GET", "api-app/common/qiniuToken", true, (r, a) -> ok(new JsonPrimitive(uploadToken())));
        on("POST", "", false, (r, a) -> upload(r));
        // product: projects, flows, after-sales
        on("GET", "app/business/projects", true, (r, a) -> page(map(sorted(filter(list("projects"), p -> member(p, r.me)
                && eq(r, p, "projectStatus") && (!"1".equals(r.p("myProjectStatus"))
                || i(p, "projectStatus") == 1 && canOperate(flow(s(p, "flowId")), r.me))), "updateTime"), this::projectOut), r));
        on("GET", "app/business/worker/intention/projects", true, (r, a) ->
                page(map(sorted(filter(list("projects"), p -> member(p, r.me) && i(p, "projectStatus") != 3), "updateTime"), this::projectOut), r));
        on("GET", "app/flow/{flowId}", true, (r, a) -> ok(flowOut(need(flow(a[0]), "流程不存在"), r.me)));
        on("GET", "app/flow/operating/records/{flowId}", true, (r, a) -> ok(newestFirst(need(flow(a[0]), "流程不存在").getAsJsonArray("records"))));
        on("GET", "app/flow/node/{nodeId}/operating/records", true, (r, a) -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : list("flows")) {
                for (JsonElement rec : f.getAsJsonArray("records")) {
                    if (a[0].equals(s(rec.getAsJsonObject(), "flowNodeId"))) out.add(rec);
                }
            }
            return ok(newestFirst(out));
        });
        on("GET", "app/role/{roleId}/workers", true, (r, a) -> ok(toArray(map(filter(list("accounts"), u -> hasRole(u, a[0])), this::workerOut))));
        on("POST", "app/flow/next/step", true, (r, a) -> step(r, "next"));
        on("POST", "app/flow/last/step", true, (r, a) -> step(r, "cancel"));
        on("POST", "app/flow/submit/remark", true, (r, a) -> step(r, "remark"));
        on("GET", "app/business/project/after/types", false, (r, a) -> ok(toArray(filter(list("refundTypes"), t -> i(t, "typeStatus") == 1))));
        on("GET", "app/business/project/after/type/{id}/reasons", false, (r, a) ->
                ok(toArray(filter(list("refundReasons"), t -> a[0].equals(s(t, "afterTypeId")) && i(t, "reasonStatus") == 1))));
        on("POST", "app/business/project/after", true, (r, a) -> applyRefund(r));
        on("GET", "app/business/project/afters", true, (r, a) ->
                page(map(sorted(filter(list("refunds"), f -> refundVisible(f, r.me) && eq(r, f, "projectAfterStatus")), "createTime"), this::refundOut), r));
        on("GET", "app/business/project/after/{id}", true, (r, a) -> {
            JsonObject f = find(list("refunds"), "projectAfterId", a[0]);
            return ok(refundOut(need(f != null && refundVisible(f, r.me) ? f : null, "售后单不存在")));
        });
        // after the after-sales routes, so "project/afters" is not read as a project id
        on("GET", "app/business/project/{id}", true, (r, a) -> {
            JsonObject p = find(list("projects"), "projectId", a[0]);
            return ok(projectOut(need(p != null && member(p, r.me) ? p : null, "项目不存在")));
        });
    }

    private void on(String method, String path, boolean login, Handler handler) { routes.add(new Route(method, path, login, handler)); }

    // ------------------------------------------------------------------ test aid (not app API)

    /** TEST AID ONLY: GET /__stub/sms?phone=P (last code sent), GET /__stub/state/{collection} (stored data). */
    private JsonObject testAid(Req r) {
        if (r.path.equals("__stub/sms")) {
            String code = lastSms.get(r.p("phone"));
            if (code == null) return fail(404, "no code was sent to this phone");
            JsonObject o = new JsonObject();
            o.addProperty("phone", r.p("phone"));
            o.addProperty("code", code);
            return ok(o);
        }
        JsonElement e = r.path.startsWith("__stub/state/") ? db.get(r.path.substring(13)) : null;
        return e == null ? fail(404, "unknown test aid") : ok(e);
    }

    // ------------------------------------------------------------------ login and account

    private JsonObject sendSms(Req r) {
        String phones = r.p("phones");
        check(!blank(phones), "请输入手机号");
        for (String phone : phones.split(",")) {
            check(phone.trim().matches(PHONE), "手机号不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone.trim(), new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
            lastSms.put(phone.trim(), code);
            System.out.println("[stub] SMS code for " + phone.trim() + ": " + code);
        }
        return ok(null, "验证码已发送");
    }

    private void useCode(String phone, String code) {
        check(!blank(code), "请输入验证码");
        String[] sent = smsCodes.get(phone);
        check(sent != null, "请先获取验证码");
        check(System.currentTimeMillis() < Long.parseLong(sent[1]), "验证码已过期，请重新获取");
        check(sent[0].equals(code.trim()), "验证码错误");
        smsCodes.remove(phone);
    }

    private JsonObject login(Req r) {
        String phone = r.p("account");
        check(!blank(phone), "请输入手机号");
        JsonObject acc = account(phone.trim());
        check(acc != null, "该手机号未注册");
        useCode(s(acc, "phone"), r.p("smsCode"));
        String token = hex(16);
        sessions.put(token, s(acc, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("accessToken", token);
        info.addProperty("clientId", "G100");
        info.addProperty("expiresIn", 7 * 24 * 3600L);
        info.addProperty("loginIp", "127.0.0.1");
        info.addProperty("loginTime", now());
        info.addProperty("refreshToken", hex(16));
        return ok(info, "登录成功");
    }

    private JsonObject forgetPassword(Req r) {
        check(!blank(r.p("phone")), "请输入手机号");
        JsonObject acc = account(r.p("phone").trim());
        check(acc != null, "该手机号未注册");
        String pwd = r.p("newPassword");
        check(pwd != null && pwd.length() >= 6 && pwd.length() <= 20, "请输入6-20位新密码");
        useCode(s(acc, "phone"), r.p("smsCode"));
        acc.addProperty("password", pwd);
        acc.addProperty("pwdStatus", 1);
        return ok(null, "密码修改成功");
    }

    private JsonObject version(Req r) {
        JsonObject v = db.getAsJsonObject("version").deepCopy();
        String current = r.header("app-version");
        int update = i(v, "update");
        if (update != 0 && !blank(current)) {
            String forced = s(v, "forcedVersion");
            if (compareVersions(current, s(v, "version")) >= 0) update = 0;
            else if (i(v, "forcedUpdate") == 1 && (blank(forced) || compareVersions(current, forced) < 0)) update = 2;
        }
        v.addProperty("update", update);
        return ok(v);
    }

    private JsonObject account(String key) {
        for (JsonObject a : list("accounts")) {
            if (key.equals(s(a, "phone")) || key.equals(s(a, "account")) || key.equals(s(a, "number"))) return a;
        }
        return null;
    }

    private JsonObject userOut(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "number", "phone", "phoneStatus", "email", "emailStatus", "head", "sex", "createTime", "company"}) {
            if (a.has(k)) o.add(k, a.get(k));
        }
        JsonObject acc = new JsonObject();
        acc.addProperty("account", s(a, "account"));
        acc.addProperty("accountType", s(a, "accountType"));
        acc.addProperty("createTime", s(a, "createTime"));
        acc.addProperty("pwdStatus", i(a, "pwdStatus"));
        o.add("account", acc);
        return o;
    }

    private JsonObject workerOut(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"account", "email", "emailStatus", "head", "name", "number", "phone", "phoneStatus", "sex", "workerInfoId"}) {
            if (a.has(k)) o.add(k, a.get(k));
        }
        o.addProperty("workerId", s(a, "id"));
        o.addProperty("companyId", 1);
        o.addProperty("parentId", 0);
        o.addProperty("status", 1);
        return o;
    }

    private static boolean hasRole(JsonObject account, String roles) {
        if (roles == null) return false;
        for (String role : roles.split(",")) {
            if (account.getAsJsonArray("roles").contains(new JsonPrimitive(role.trim()))) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ ask, me

    private JsonObject postIntention(Req r) {
        JsonObject b = body(r);
        String[][] required = {{"projectName", "请输入项目名称"}, {"address", "请输入项目所在地区"}, {"acreage", "请输入总面积"},
                {"contactName", "请输入联系人"}, {"contactPhone", "请输入联系电话"}};
        JsonObject it = new JsonObject();
        it.addProperty("intentionId", nextId("intentions", "intentionId"));
        it.addProperty("ownerId", s(r.me, "id"));
        it.addProperty("intentionStatus", 1);
        it.addProperty("intentionStatusName", "待跟进");
        for (String[] f : required) {
            check(!blank(s(b, f[0])), f[1]);
            it.addProperty(f[0], s(b, f[0]).trim());
        }
        check(s(it, "contactPhone").matches(PHONE), "联系电话不正确");
        it.addProperty("createTime", now());
        it.addProperty("updateTime", now());
        arr("intentions").add(it);
        return ok(null, "提交成功");
    }

    private JsonObject saveFeedback(Req r) {
        JsonObject b = body(r);
        JsonObject type = find(list("feedbackTypes"), "feedbackType", s(b, "feedbackType"));
        check(type != null, "请选择反馈类型");
        check(!blank(s(b, "feedbackCon")), "请填写您的意见反馈内容");
        JsonObject fb = new JsonObject();
        fb.addProperty("feedbackId", nextId("feedbacks", "feedbackId"));
        fb.addProperty("feedbackType", i(type, "feedbackType"));
        fb.addProperty("feedbackTypeName", s(type, "feedbackTypeName"));
        fb.addProperty("feedbackCon", s(b, "feedbackCon"));
        fb.add("pictures", b.get("pictures") instanceof JsonArray ? b.get("pictures") : new JsonArray());
        fb.addProperty("createBy", s(r.me, "id"));
        fb.addProperty("createTime", now());
        arr("feedbacks").add(fb);
        return ok(null, "反馈成功");
    }

    // ------------------------------------------------------------------ home

    private List<JsonObject> myStations(JsonObject me) {
        JsonArray ids = me.getAsJsonArray("stationIds");
        return ids.size() == 0 ? list("stations") : filter(list("stations"), s -> ids.contains(s.get("stationId")));
    }

    private List<JsonObject> stationScope(Req r) {
        String id = r.p("stationId");
        if (blank(id)) return myStations(r.me);
        List<JsonObject> one = new ArrayList<>();
        one.add(need(find(list("stations"), "stationId", id), "电站不存在"));
        return one;
    }

    private JsonObject stationLite(JsonObject s) {
        JsonObject o = s.deepCopy();
        for (String k : new String[]{"weather", "gplot", "inputs", "powers"}) o.remove(k);
        return o;
    }

    private JsonObject homeData(JsonObject me) {
        List<JsonObject> stations = myStations(me);
        JsonObject o = warnCounts(stations);
        double capacity = 0, input = 0, sell = 0;
        for (JsonObject s : stations) {
            capacity += d(s, "capacityVal");
            JsonObject benefit = s.getAsJsonObject("benefit");
            if (benefit != null) {
                input += d(benefit, "inputVal");
                sell += d(benefit, "sellVal");
            }
        }
        o.addProperty("capacityVal", whole(capacity));
        o.addProperty("inputVal", whole(input));
        o.addProperty("sellVal", whole(sell));
        o.add("stations", toArray(map(stations, this::stationLite)));
        o.addProperty("isMystations", me.getAsJsonArray("stationIds").size() > 0);
        return o;
    }

    /** Open (not recovered) warnings per type: warn1 = 10 提示, warn2 = 20 警告, warn3 = 30 严重. */
    private JsonObject warnCounts(List<JsonObject> stations) {
        List<String> ids = map(stations, s -> s(s, "stationId"));
        int[] counts = new int[3];
        for (JsonObject w : list("warnings")) {
            int type = i(w, "warnType") / 10;
            if (ids.contains(s(w, "stationId")) && i(w, "warnStatus") != 2 && type >= 1 && type <= 3) counts[type - 1]++;
        }
        JsonObject o = new JsonObject();
        for (int k = 0; k < 3; k++) o.addProperty("warn" + (k + 1), counts[k]);
        return o;
    }

    private JsonObject monitorOut(JsonObject w) {
        JsonObject o = w.deepCopy();
        o.remove("progress");
        JsonObject s = find(list("stations"), "stationId", s(w, "stationId"));
        JsonObject st = new JsonObject();
        for (String k : new String[]{"stationId", "name", "fullName", "provinceName", "cityName", "areaName", "street"}) st.add(k, s.get(k));
        o.add("station", st);
        return o;
    }

    private JsonArray repositories(int type) {
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject rep : list("repositories")) {
            if (i(rep, "repositoryType") == type && i(rep, "repositoryStatus") == 1) {
                groups.computeIfAbsent(s(rep, "repositoryGroup"), g -> new JsonArray()).add(rep);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject doc = new JsonObject();
            doc.addProperty("groupName", g.getKey());
            doc.add("repositorys", g.getValue());
            out.add(doc);
        }
        return out;
    }

    // ------------------------------------------------------------------ uploads (Qiniu form upload)

    private String uploadToken() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = "{\"scope\":\"" + s(db.getAsJsonObject("qiniu"), "bucket") + "\",\"deadline\":" + deadline + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder();
        // Qiniu upload tokens take the form AccessKey:EncodedSign:EncodedPutPolicy, where the
        // middle part is the URL-safe Base64 of an HMAC-SHA1 of the encoded policy under a secret
        // key. In this stub that part is the Base64 of random hex, so Qiniu could not verify it.
        // upload() accepts a token only when it finds the exact string in upTokens and its
        // deadline has not passed.
        String token = "stub-ak:" + b64.encodeToString(hex(10).getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        upTokens.put(token, deadline * 1000);
        return token;
    }

    private Resp upload(Req r) {
        Map<String, Blobs.Part> parts = Blobs.multipart(r.raw, r.contentType);
        Blobs.Part token = parts.get("token"), file = parts.get("file"), key = parts.get("key");
        Long deadline = token == null ? null : upTokens.get(new String(token.data, StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        int status = 200;
        if (deadline == null || deadline < System.currentTimeMillis()) {
            status = 401;
            o.addProperty("error", deadline == null ? "bad token" : "expired token");
        } else if (file == null || file.data.length == 0) {
            status = 400;
            o.addProperty("error", "file is empty");
        } else {
            String hash = Blobs.etag(file.data);
            String name = file.filename == null ? "" : file.filename;
            String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}$") ? name.substring(name.lastIndexOf('.')) : "";
            String path = "files/upload/" + hash + ext;
            String type = file.type == null || file.type.startsWith("application/octet-stream") ? Blobs.typeOf(path) : file.type;
            files.put(path, new Blobs.Blob(type, file.data));
            o.addProperty("key", key == null ? hash : new String(key.data, StandardCharsets.UTF_8));
            o.addProperty("hash", hash);
            o.addProperty("path", r.base + path);
            o.addProperty("fsize", file.data.length);
            o.addProperty("mimeType", type);
            o.addProperty("name", name);
            JsonObject stored = o.deepCopy();
            stored.addProperty("createTime", now());
            arr("uploads").add(stored);
        }
        Resp resp = json(r, o, status);
        resp.headers.put("X-Reqid", hex(8));
        return resp;
    }

    // ------------------------------------------------------------------ projects, flows, after-sales

    private static boolean member(JsonObject project, JsonObject me) { return project.getAsJsonArray("members").contains(me.get("id")); }

    private boolean refundVisible(JsonObject refund, JsonObject me) {
        JsonObject p = find(list("projects"), "projectId", s(refund, "projectId"));
        return s(me, "id").equals(s(refund, "createBy")) || p != null && member(p, me);
    }

    private JsonObject flow(String flowId) { return find(list("flows"), "flowId", flowId); }

    private JsonObject template(JsonObject flow) { return db.getAsJsonObject("flowTemplates").getAsJsonObject(s(flow, "template")); }

    private JsonObject node(JsonObject flow, int index) { return template(flow).getAsJsonArray("nodes").get(index).getAsJsonObject(); }

    private int nodeCount(JsonObject flow) { return template(flow).getAsJsonArray("nodes").size(); }

    private static long nodeId(JsonObject flow, int index) { return l(flow, "flowId") * 10 + index + 1; }

    private long templateNodeId(JsonObject flow, int index) { return l(template(flow), "id") * 100 + index + 1; }

    private static boolean running(JsonObject flow) { return i(flow, "status") == 1; }

    /** Appointed users operate the current node; with none appointed, anyone holding its role does. */
    private boolean canOperate(JsonObject flow, JsonObject me) {
        if (flow == null || me == null || !running(flow)) return false;
        JsonArray appointed = flow.getAsJsonArray("appointed");
        if (appointed.size() > 0) return appointed.contains(new JsonPrimitive(l(me, "workerInfoId")));
        return hasRole(me, s(node(flow, i(flow, "index")), "roles"));
    }

    private String operators(JsonObject flow) {
        JsonArray appointed = flow.getAsJsonArray("appointed");
        String roles = s(node(flow, i(flow, "index")), "roles");
        List<String> names = map(filter(list("accounts"), a -> appointed.size() > 0
                ? appointed.contains(new JsonPrimitive(l(a, "workerInfoId"))) : hasRole(a, roles)), a -> s(a, "name"));
        return String.join("、", names);
    }

    private JsonObject nodeOut(JsonObject flow, int index) {
        JsonObject n = node(flow, index);
        int current = i(flow, "index");
        JsonObject o = new JsonObject();
        o.addProperty("appointStatus", i(n, "appoint"));
        o.addProperty("flowId", l(flow, "flowId"));
        o.addProperty("flowNodeId", nodeId(flow, index));
        o.addProperty("flowTemplateId", l(template(flow), "id"));
        o.addProperty("flowTemplateNodeId", templateNodeId(flow, index));
        o.addProperty("nodeDetails", s(n, "details"));
        o.addProperty("nodeName", s(n, "name"));
        o.addProperty("nodeNumber", String.valueOf(index + 1));
        o.addProperty("operationStatus", i(flow, "status") == 2 || index < current ? 2 : index == current ? 1 : 0);
        o.addProperty("operationalRoles", s(n, "roles"));
        return o;
    }

    private JsonObject btnOut(JsonObject flow, int index, int b) {
        JsonObject btn = node(flow, index).getAsJsonArray("btns").get(b).getAsJsonObject();
        long nodeTemplateId = templateNodeId(flow, index), btnId = nodeTemplateId * 10 + b + 1;
        JsonObject o = new JsonObject();
        o.addProperty("btnName", s(btn, "name"));
        o.addProperty("btnType", s(btn, "type"));
        o.addProperty("flowTemplateNodeBtnId", btnId);
        JsonArray forms = new JsonArray();
        JsonArray defs = btn.getAsJsonArray("forms");
        for (int k = 0; defs != null && k < defs.size(); k++) {
            JsonObject def = defs.get(k).getAsJsonObject(), f = new JsonObject();
            f.addProperty("flowTemplateNodeFormId", btnId * 10 + k + 1);
            f.addProperty("flowTemplateNodeBtnId", btnId);
            f.addProperty("flowTemplateNodeId", nodeTemplateId);
            f.addProperty("formElementName", s(def, "name"));
            f.addProperty("formElementKey", "f" + (btnId * 10 + k + 1));
            f.addProperty("formElementType", i(def, "type"));
            f.addProperty("requiredStatus", i(def, "required"));
            f.addProperty("formElementSeq", k + 1);
            forms.add(f);
        }
        o.add("flowFormPropertyDtos", forms);
        return o;
    }

    private JsonObject flowOut(JsonObject flow, JsonObject me) {
        int index = i(flow, "index"), count = nodeCount(flow);
        JsonObject o = new JsonObject();
        o.addProperty("flowId", l(flow, "flowId"));
        o.addProperty("flowStatus", i(flow, "status"));
        o.addProperty("currentStep", String.valueOf(index + 1));
        o.addProperty("nextStep", index + 1 < count ? String.valueOf(index + 2) : null);
        o.addProperty("currentOperationalRoles", s(node(flow, index), "roles"));
        o.addProperty("currentOperationalUser", operators(flow));
        o.addProperty("nextOperationalRoles", index + 1 < count ? s(node(flow, index + 1), "roles") : null);
        JsonArray nodes = new JsonArray(), btns = new JsonArray();
        for (int k = 0; k < count; k++) nodes.add(nodeOut(flow, k));
        JsonArray defs = node(flow, index).getAsJsonArray("btns");
        for (int b = 0; b < defs.size(); b++) {
            if (running(flow) || "record".equals(s(defs.get(b).getAsJsonObject(), "type"))) btns.add(btnOut(flow, index, b));
        }
        o.add("flowNodeDtos", nodes);
        o.add("currentFlowNode", nodeOut(flow, index));
        o.add("flowFormBtnDtos", btns);
        o.addProperty("userOperationStatus", canOperate(flow, me));
        return o;
    }

    /** next: move to the next node (or finish); cancel: back one node (or cancel at the first); remark: record only. */
    private JsonObject step(Req r, String kind) {
        JsonObject b = body(r);
        JsonObject flow = need(flow(s(b, "flowId")), "流程不存在");
        check(running(flow), "流程已结束");
        int index = i(flow, "index"), count = nodeCount(flow);
        String nodeId = s(b, "flowNodeId"), step = s(b, "currentStep");
        check(nodeId != null ? nodeId.equals(String.valueOf(nodeId(flow, index))) : step == null || step.equals(String.valueOf(index + 1)),
                "流程已变更，请刷新后重试");
        check(canOperate(flow, r.me), "您没有当前环节的操作权限");
        JsonObject node = node(flow, index), btn = null;
        int btnIndex = 0;
        for (JsonArray btns = node.getAsJsonArray("btns"); btnIndex < btns.size(); btnIndex++) {
            if (kind.equals(s(btns.get(btnIndex).getAsJsonObject(), "type"))) {
                btn = btns.get(btnIndex).getAsJsonObject();
                break;
            }
        }
        check(btn != null, "当前环节不支持该操作");
        JsonArray forms = b.get("saveFlowNodeFormDtos") instanceof JsonArray ? b.getAsJsonArray("saveFlowNodeFormDtos") : new JsonArray();
        for (JsonElement def : btnOut(flow, index, btnIndex).getAsJsonArray("flowFormPropertyDtos")) {
            JsonObject d = def.getAsJsonObject();
            int type = i(d, "formElementType");
            if (i(d, "requiredStatus") != 1 || type < 1 || type > 3) continue;
            boolean given = false;
            for (JsonElement f : forms) {
                given |= s(d, "formElementName").equals(s(f.getAsJsonObject(), "formElementName")) && !blank(s(f.getAsJsonObject(), "formElementValue"));
            }
            check(given, "请填写" + s(d, "formElementName"));
        }
        String who = s(r.me, "name"), details;
        if ("next".equals(kind)) {
            JsonArray users = b.get("appointUserId") instanceof JsonArray ? b.getAsJsonArray("appointUserId") : new JsonArray();
            JsonArray appointed = new JsonArray();
            List<String> names = new ArrayList<>();
            if (index + 1 < count && i(node, "appoint") == 1) check(users.size() > 0, "请选择下一环节处理人");
            for (JsonElement u : users) {
                JsonObject acc = need(find(list("accounts"), "workerInfoId", u.getAsString()), "处理人不存在");
                check(index + 1 < count && hasRole(acc, s(node(flow, index + 1), "roles")), s(acc, "name") + "不能处理下一环节");
                appointed.add(new JsonPrimitive(l(acc, "workerInfoId")));
                names.add(s(acc, "name"));
                JsonObject p = find(list("projects"), "flowId", s(flow, "flowId"));
                if (p != null && !member(p, acc)) p.getAsJsonArray("members").add(acc.get("id"));
            }
            if (index + 1 < count) {
                flow.addProperty("index", index + 1);
                flow.add("appointed", appointed);
                details = who + " 完成【" + s(node, "name") + "】，转交【" + s(node(flow, index + 1), "name") + "】"
                        + (names.isEmpty() ? "" : "，处理人：" + String.join("、", names));
            } else {
                flow.addProperty("status", 2);
                details = who + " 完成【" + s(node, "name") + "】，流程结束";
            }
        } else if ("cancel".equals(kind) && index > 0) {
            flow.addProperty("index", index - 1);
            flow.add("appointed", new JsonArray());
            details = who + " " + s(btn, "name") + "，退回至【" + s(node(flow, index - 1), "name") + "】";
        } else {
            if ("cancel".equals(kind)) flow.addProperty("status", 3);
            details = who + " " + s(btn, "name");
        }
        addRecord(flow, index, kind, details, forms, r.me);
        int status = i(flow, "status");
        JsonObject p = find(list("projects"), "flowId", s(flow, "flowId"));
        if (p != null) {
            p.addProperty("projectStatus", status == 1 ? 1 : status == 2 ? 2 : 3);
            p.addProperty("updateTime", now());
        }
        JsonObject f = find(list("refunds"), "flowId", s(flow, "flowId"));
        if (f != null) {
            f.addProperty("projectAfterStatus", status == 1 ? 1 : status == 2 ? 2 : 0);
            f.addProperty("updateTime", now());
        }
        return ok(null, "操作成功");
    }

    private void addRecord(JsonObject flow, int index, String kind, String details, JsonArray forms, JsonObject me) {
        JsonObject rec = new JsonObject();
        rec.addProperty("node", index);
        rec.addProperty("btnType", kind);
        rec.addProperty("createBy", l(me, "id"));
        rec.addProperty("operatingName", s(me, "name"));
        rec.addProperty("createTime", now());
        rec.addProperty("updateTime", now());
        rec.addProperty("operatingDetails", details);
        rec.add("flowNodeFormDtos", forms);
        fillRecord(flow, rec);
        flow.getAsJsonArray("records").add(rec);
    }

    private void fillRecord(JsonObject flow, JsonObject rec) {
        rec.addProperty("flowId", l(flow, "flowId"));
        rec.addProperty("flowNodeId", nodeId(flow, i(rec, "node")));
        rec.addProperty("flowNodeOperatingRecordId", ++recordSeq);
    }

    /** Adds the current node's name, details, roles and operators of the record's flow. */
    private JsonObject withFlow(JsonObject o, String doneName, String cancelledName) {
        JsonObject flow = flow(s(o, "flowId"));
        if (flow != null) {
            JsonObject node = node(flow, i(flow, "index"));
            o.addProperty("currentNodeName", running(flow) ? s(node, "name") : i(flow, "status") == 2 ? doneName : cancelledName);
            o.addProperty("currentNodeDetails", s(node, "details"));
            o.addProperty("currentOperationalRoles", s(node, "roles"));
            o.addProperty("currentOperationalUser", running(flow) ? operators(flow) : "");
        }
        return o;
    }

    private JsonObject projectOut(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("members");
        int status = i(p, "projectStatus");
        o.addProperty("projectStatusName", status == 1 ? "进行中" : status == 2 ? "已完成" : "已取消");
        return withFlow(o, "已完成", "已取消");
    }

    private JsonObject refundOut(JsonObject f) {
        JsonObject o = f.deepCopy();
        int status = i(f, "projectAfterStatus");
        o.addProperty("projectAfterStatusName", status == 1 ? "处理中" : status == 2 ? "已完成" : "已取消");
        return withFlow(o, "已完成", "已取消");
    }

    private JsonObject applyRefund(Req r) {
        JsonObject b = body(r);
        JsonObject p = find(list("projects"), "projectId", s(b, "projectId"));
        check(p != null && member(p, r.me), "请选择项目");
        JsonObject type = find(list("refundTypes"), "projectAfterTypeId", s(b, "afterTypeId"));
        check(type != null, "请选择售后类型");
        JsonObject reason = find(list("refundReasons"), "projectAfterReasonId", s(b, "afterReasonId"));
        check(reason != null && s(reason, "afterTypeId").equals(s(type, "projectAfterTypeId")), "请选择售后原因");
        long id = nextId("refunds", "projectAfterId");
        JsonObject flow = new JsonObject();
        flow.addProperty("flowId", nextId("flows", "flowId"));
        flow.addProperty("template", "refund");
        flow.addProperty("index", 0);
        flow.addProperty("status", 1);
        flow.add("appointed", new JsonArray());
        flow.add("records", new JsonArray());
        arr("flows").add(flow);
        addRecord(flow, 0, "submit", s(r.me, "name") + " 提交售后申请", new JsonArray(), r.me);
        JsonObject f = new JsonObject();
        f.addProperty("projectAfterId", id);
        f.addProperty("projectAfterCode", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", id));
        f.addProperty("projectAfterName", blank(s(b, "projectAfterName")) ? s(p, "projectName") : s(b, "projectAfterName"));
        for (String k : new String[]{"projectId", "projectCode", "projectName"}) f.add(k, p.get(k));
        for (String k : new String[]{"afterTypeCode", "afterTypeName"}) f.add(k, type.get(k));
        f.add("afterTypeId", type.get("projectAfterTypeId"));
        f.add("afterReasonId", reason.get("projectAfterReasonId"));
        f.add("afterReasonName", reason.get("afterReasonName"));
        f.addProperty("remark", s(b, "remark"));
        f.add("projectAfterPictureDtos", b.get("saveProjectAfterPictureDtos") instanceof JsonArray ? b.get("saveProjectAfterPictureDtos") : new JsonArray());
        f.addProperty("projectAfterStatus", 1);
        f.add("flowId", flow.get("flowId"));
        f.addProperty("createBy", l(r.me, "id"));
        f.addProperty("createTime", now());
        f.addProperty("updateTime", now());
        arr("refunds").add(f);
        return ok(null, "提交成功");
    }

    // ------------------------------------------------------------------ envelope and helpers

    private static JsonObject ok(Object data) { return ok(data, "操作成功"); }

    private static JsonObject ok(Object data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 200);
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        o.addProperty("message", message);
        return o;
    }

    /** data is the page's array (both typed and generic list readers take it); paging goes in page/total. */
    private static JsonObject page(List<JsonObject> all, Req r) {
        int count = all.size();
        int pageNo = Math.max(1, (int) parseLong(r.p("pageNo"), 1));
        int pageSize = (int) parseLong(r.p("pageSize"), 0);
        if (pageSize <= 0) pageSize = Math.max(count, 1);
        int from = Math.min(count, (pageNo - 1) * pageSize), to = Math.min(count, from + pageSize);
        int totalPage = (count + pageSize - 1) / pageSize;
        JsonObject o = ok(toArray(all.subList(from, to)));
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("count", count);
        page.addProperty("totalPage", totalPage);
        page.addProperty("hasNextPage", pageNo < totalPage);
        o.add("page", page);
        o.addProperty("total", count);
        return o;
    }

    private static Resp json(Req r, JsonObject o, int status) {
        byte[] bytes = GSON.toJson(o).replace("${base}", r.base).getBytes(StandardCharsets.UTF_8);
        return new Resp(status, "application/json;charset=UTF-8", bytes);
    }

    private static void check(boolean ok, String message) { if (!ok) throw new Fail(400, message); }

    private static JsonObject need(JsonObject o, String message) {
        if (o == null) throw new Fail(404, message);
        return o;
    }

    private static JsonObject body(Req r) { return r.body != null ? r.body : new JsonObject(); }

    /** True when the request has no (or an empty) value for key, or the record's value equals it. */
    private static boolean eq(Req r, JsonObject o, String key) {
        String v = r.p(key);
        return blank(v) || v.equals(s(o, key));
    }

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(List<JsonObject> items, String key, Object value) {
        for (JsonObject o : items) {
            if (value != null && String.valueOf(value).equals(s(o, key))) return o;
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (keep.test(o)) out.add(o);
        return out;
    }

    private static <T> List<T> map(List<JsonObject> items, java.util.function.Function<JsonObject, T> f) {
        List<T> out = new ArrayList<>();
        for (JsonObject o : items) out.add(f.apply(o));
        return out;
    }

    /** Newest first by the given time field. */
    private static List<JsonObject> sorted(List<JsonObject> items, String timeKey) {
        items.sort(Comparator.comparing((JsonObject o) -> String.valueOf(s(o, timeKey))).reversed());
        return items;
    }

    private static JsonArray newestFirst(JsonArray records) {
        JsonArray out = new JsonArray();
        for (int k = records.size() - 1; k >= 0; k--) out.add(records.get(k));
        return out;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o);
        return out;
    }

    private long nextId(String collection, String key) {
        long max = 0;
        for (JsonObject o : list(collection)) max = Math.max(max, l(o, key));
        return max + 1;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String key) { return (int) parseLong(s(o, key), 0); }

    private static long l(JsonObject o, String key) { return parseLong(s(o, key), 0); }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v == null ? 0 : Double.parseDouble(v);
    }

    private static Number whole(double v) { return v == Math.rint(v) ? (Number) (long) v : (Number) v; }

    private static long parseLong(String v, long fallback) {
        try {
            return v == null ? fallback : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length ? parseLong(x[k].replaceAll("\\D", ""), 0) : 0;
            long q = k < y.length ? parseLong(y[k].replaceAll("\\D", ""), 0) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
