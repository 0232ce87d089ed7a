// Stands in for the back-end's services behind /v2.0/mobile/dispatch.do (the CRMOP, PLUTUS, UC,
// ACTIVITY, ENTCRM and DAC hosts): each action of the plug-in's request classes, its reply
// computed from the request's params and the data file.
package com.solnorix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Turns one dispatch request (host type, action, params) into the reply's content, or throws
 * {@link Failure} for an error reply.
 */
final class DispatchActions {

    /** An error reply: {"status":"ERROR","errorCode":code,"errorMsg":message}. */
    static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Action -> the host type that serves it. */
    private static final Map<String, String> HOSTS = new LinkedHashMap<>();

    static {
        HOSTS.put("/mobile/consignor/search-category", "CRMOP");
        HOSTS.put("/mobile/consignor/search-by-loc", "CRMOP");
        HOSTS.put("/mobile/consignor/search-by-keyword", "CRMOP");
        HOSTS.put("/mobile/consignor/search-by-address", "CRMOP");
        HOSTS.put("/mobile/consignor/detail", "CRMOP");
        HOSTS.put("/mobile/order/count-buy-combo", "PLUTUS");
        HOSTS.put("/mobile/user/consignor/get", "UC");
        HOSTS.put("/mobile/user/alliance/get-auth-info", "UC");
        HOSTS.put("/mobile/user/available/activity/list", "ACTIVITY");
        HOSTS.put("/mobile/ent/consignor-mark/pay-freight-detail", "ENTCRM");
        HOSTS.put("/mobile/ent/consignor-mark/send-verify", "ENTCRM");
        HOSTS.put("/mobile/ent/consignor-mark/validate-verify-code", "ENTCRM");
        HOSTS.put("/mobile/ent/consignor-mark/upload-photo", "ENTCRM");
        HOSTS.put("/mobile/ent/consignor-mark/pay-freight-apply", "ENTCRM");
        HOSTS.put("/mobile/operate-action/push", "DAC");
    }

    private static final DateTimeFormatter AUTH_DAY =
            DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final double EARTH_RADIUS_METRES = 6371000.0;

    private final StandInServer server;
    private final Random random = new Random();

    DispatchActions(StandInServer server) {
        this.server = server;
    }

    JsonElement dispatch(String hostType, String action, JsonObject params) throws Failure {
        String host = HOSTS.get(action);
        if (host == null || (hostType != null && !hostType.equals(host))) {
            throw new Failure("UNKNOWN_ACTION", "No action " + action + " on host " + hostType);
        }
        StandInData data = server.data();
        switch (action) {
            case "/mobile/consignor/search-category":
                return searchCategory(data);
            case "/mobile/consignor/search-by-loc":
                return searchByLoc(data, params);
            case "/mobile/consignor/search-by-keyword":
                return searchByKeyword(data, params);
            case "/mobile/consignor/search-by-address":
                return searchByAddress(data, params);
            case "/mobile/consignor/detail":
                return detail(data, consignor(data, params));
            case "/mobile/order/count-buy-combo":
                return countBuyCombo(consignor(data, params));
            case "/mobile/user/consignor/get":
                return ucInfo(consignor(data, params));
            case "/mobile/user/alliance/get-auth-info":
                return authInfo(data, params);
            case "/mobile/user/available/activity/list":
                return activities(data, consignor(data, params));
            case "/mobile/ent/consignor-mark/pay-freight-detail":
                return payFreightDetail(data, consignor(data, params));
            case "/mobile/ent/consignor-mark/send-verify":
                return sendVerify(consignor(data, params));
            case "/mobile/ent/consignor-mark/validate-verify-code":
                return validateVerifyCode(consignor(data, params), params);
            case "/mobile/ent/consignor-mark/upload-photo":
                return uploadPhoto(params);
            case "/mobile/ent/consignor-mark/pay-freight-apply":
                return payFreightApply(data, consignor(data, params), params);
            default:
                return operateActionPush(params);
        }
    }

    // ---- consignor lists ----

    private JsonElement searchCategory(StandInData data) {
        JsonArray tree = new JsonArray();
        for (JsonElement c : data.array("categories")) {
            JsonObject category = c.getAsJsonObject();
            List<JsonObject> members = filter(data.consignors, category.getAsJsonObject("match"));
            JsonArray groups = new JsonArray();
            for (JsonElement g : data.array("labelGroups")) {
                JsonObject group = g.getAsJsonObject();
                JsonArray labels = new JsonArray();
                for (JsonElement l : group.getAsJsonArray("children")) {
                    JsonObject label = l.getAsJsonObject();
                    // a label's value is the number of the category's consignors that carry it
                    labels.add(node(label, String.valueOf(filter(members, label.getAsJsonObject("match")).size()), null));
                }
                groups.add(node(group, "", labels));
            }
            tree.add(node(category, "", groups));
        }
        return tree;
    }

    private static JsonObject node(JsonObject source, String value, JsonArray children) {
        JsonObject node = new JsonObject();
        node.addProperty("label", source.get("label").getAsString());
        node.addProperty("name", source.get("name").getAsString());
        node.addProperty("value", value);
        if (children != null) {
            node.add("children", children);
        }
        return node;
    }

    private JsonElement searchByLoc(StandInData data, JsonObject params) throws Failure {
        List<JsonObject> found = data.consignors;
        String comeFrom = optString(params, "comeFrom");
        if (comeFrom != null && !comeFrom.isEmpty()) {
            JsonObject category = find(data.array("categories"), comeFrom);
            if (category == null) {
                throw new Failure("UNKNOWN_CATEGORY", "No consignor category " + comeFrom);
            }
            found = filter(found, category.getAsJsonObject("match"));
        }
        String searchLabel = optString(params, "searchLabel");
        if (searchLabel != null && !searchLabel.isEmpty()) {
            JsonObject label = findLabel(data, searchLabel);
            if (label == null) {
                throw new Failure("UNKNOWN_LABEL", "No consignor label " + searchLabel);
            }
            found = filter(found, label.getAsJsonObject("match"));
        }
        return page(data, found, optDouble(params, "latitude", 0), optDouble(params, "longitude", 0), params);
    }

    private JsonElement searchByKeyword(StandInData data, JsonObject params) throws Failure {
        String keyword = optString(params, "keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : data.consignors) {
            if (keyword == null || keyword.trim().isEmpty()
                    || contains(c, "realName", keyword) || contains(c, "mobile", keyword) || contains(c, "company", keyword)) {
                found.add(c);
            }
        }
        return page(data, found, optDouble(params, "latitude", 0), optDouble(params, "longitude", 0), params);
    }

    private JsonElement searchByAddress(StandInData data, JsonObject params) throws Failure {
        // nearest first from the picked address, and the distances measured from it too
        return page(data, data.consignors, requiredDouble(params, "addressLat"), requiredDouble(params, "addressLng"), params);
    }

    private static boolean contains(JsonObject c, String field, String keyword) {
        return StandInData.string(c, field).toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /**
     * One page (pn from 1, ps rows) of the consignors as portraits, nearest first from (lat, lon).
     * A position of 0/0 means unknown: every distance is 0 and the data file's order is kept.
     */
    private JsonElement page(StandInData data, List<JsonObject> consignors, double lat, double lon, JsonObject params)
            throws Failure {
        long pn = optLong(params, "pn", 1);
        long ps = optLong(params, "ps", 20);
        if (pn < 1 || ps < 1) {
            throw new Failure("BAD_PARAM", "pn and ps must be 1 or more");
        }
        boolean located = lat != 0 || lon != 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : consignors) {
            JsonObject portrait = portrait(data, c);
            double distance = located ? haversine(lat, lon, c.get("lat").getAsDouble(), c.get("lon").getAsDouble()) : 0;
            portrait.addProperty("distance", Math.round(distance * 100) / 100.0);
            rows.add(portrait);
        }
        rows.sort(Comparator.comparingDouble(r -> r.get("distance").getAsDouble()));
        JsonArray datas = new JsonArray();
        for (long i = (pn - 1) * ps; i < Math.min(rows.size(), pn * ps); i++) {
            datas.add(rows.get((int) i));
        }
        JsonObject response = new JsonObject();
        response.add("datas", datas);
        response.addProperty("pn", pn);
        response.addProperty("ps", ps);
        response.addProperty("tc", rows.size());
        return response;
    }

    /** Distance in metres (the unit ConsignorPortraitAdapter expects). */
    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    private JsonObject portrait(StandInData data, JsonObject c) {
        JsonObject p = new JsonObject();
        p.add("userId", c.get("userId"));
        p.add("realName", c.get("realName"));
        p.addProperty("headFigureUrl", url(StandInData.string(c, "avatar")));
        p.add("shipmentDensity", c.get("shipmentDensity"));
        p.add("source", c.get("source"));
        // every label of the data file that the consignor carries
        JsonArray labels = new JsonArray();
        for (JsonElement g : data.array("labelGroups")) {
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject label = l.getAsJsonObject();
                if (StandInData.matches(c, label.getAsJsonObject("match"))) {
                    labels.add(visitLabel(label.get("type").getAsInt(), label.get("name").getAsString(),
                            label.get("name").getAsString(), label.get("color").getAsInt()));
                }
            }
        }
        p.add("descLabels", labels);
        p.add("authPass", c.get("authenticate"));
        p.add("activeDay", c.get("activeDay"));
        p.add("visitStatus", c.get("visitStatus"));
        p.add("enabled", c.get("enabled"));
        return p;
    }

    private static JsonObject visitLabel(int value, String name, String desc, int color) {
        JsonObject label = new JsonObject();
        label.addProperty("value", value);
        label.addProperty("name", name);
        label.addProperty("desc", desc);
        label.addProperty("color", color);
        return label;
    }

    private static List<JsonObject> filter(List<JsonObject> consignors, JsonObject match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : consignors) {
            if (StandInData.matches(c, match)) {
                found.add(c);
            }
        }
        return found;
    }

    private static JsonObject find(JsonArray nodes, String label) {
        for (JsonElement n : nodes) {
            if (label.equals(n.getAsJsonObject().get("label").getAsString())) {
                return n.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findLabel(StandInData data, String label) {
        for (JsonElement g : data.array("labelGroups")) {
            JsonObject found = find(g.getAsJsonObject().getAsJsonArray("children"), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- one consignor ----

    private JsonObject consignor(StandInData data, JsonObject params) throws Failure {
        long userId = requiredLong(params, "userId");
        Long domainId = params.has("domainId") && !params.get("domainId").isJsonNull() ? requiredLong(params, "domainId") : null;
        JsonObject c = data.consignor(userId, domainId);
        if (c == null) {
            throw new Failure("UNKNOWN_USER", "No consignor with userId " + userId
                    + (domainId == null ? "" : " in domain " + domainId));
        }
        return c;
    }

    private JsonElement detail(StandInData data, JsonObject c) {
        JsonObject d = new JsonObject();
        d.add("name", c.get("realName"));
        d.add("userId", c.get("userId"));
        d.add("mobile", c.get("mobile"));
        d.add("location", c.get("location"));
        d.add("position", c.get("position"));
        d.add("companyName", c.get("company"));
        d.add("authenticate", c.get("authenticate"));
        d.addProperty("headPicture", url(StandInData.string(c, "avatar")));
        int memberType = c.get("memberType").getAsInt();
        if (memberType != 0) {
            // the master-account flag only means something for a member
            d.addProperty("masterAccount", c.has("masterAccount") && c.get("masterAccount").getAsBoolean());
        }
        JsonArray activeLabels = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("activeLabels")) {
            JsonObject l = e.getAsJsonObject();
            activeLabels.add(visitLabel(l.get("value").getAsInt(), l.get("name").getAsString(),
                    l.has("desc") ? l.get("desc").getAsString() : l.get("name").getAsString(),
                    l.has("color") ? l.get("color").getAsInt() : 3));
        }
        d.add("activeLabels", activeLabels);
        // the pay-freight label carries the current state code as its value
        int status = data.payFreightOf(c).get("status").getAsInt();
        JsonObject state = data.payFreightState(status);
        JsonArray payFeeLabels = new JsonArray();
        payFeeLabels.add(visitLabel(status, state.get("labelName").getAsString(), state.get("tip").getAsString(),
                state.get("color").getAsInt()));
        d.add("payFeeLabels", payFeeLabels);
        d.addProperty("memberType", memberType);
        d.addProperty("registerTime", StandInData.millis(StandInData.string(c, "registered")));
        d.addProperty("trialRegionStartTime", StandInData.millis(StandInData.string(c, "trialStart")));
        d.add("domainId", c.get("domainId"));
        d.add("chargeParty", c.get("chargeParty"));
        return d;
    }

    private JsonElement countBuyCombo(JsonObject c) {
        int usable = 0;
        for (JsonElement e : c.getAsJsonArray("combos")) {
            JsonObject combo = e.getAsJsonObject();
            usable += Math.max(0, combo.get("times").getAsInt() - combo.get("used").getAsInt());
        }
        return new JsonPrimitive(usable);
    }

    private JsonElement ucInfo(JsonObject c) {
        JsonObject uc = c.has("uc") ? c.getAsJsonObject("uc").deepCopy() : new JsonObject();
        String lastLogin = StandInData.string(uc, "lastLogin");
        uc.remove("lastLogin");
        uc.add("id", c.get("userId"));
        if (!uc.has("type")) {
            uc.addProperty("type", 0);
        }
        uc.add("mobile", c.get("mobile"));
        uc.add("realname", c.get("realName"));
        uc.add("companyName", c.get("company"));
        uc.add("enabled", c.get("enabled"));
        uc.addProperty("registerTime", StandInData.millis(StandInData.string(c, "registered")));
        uc.addProperty("lastLoginTime", StandInData.millis(lastLogin));
        return uc;
    }

    private JsonElement activities(StandInData data, JsonObject c) {
        String source = c.get("source").getAsString();
        JsonArray joined = c.getAsJsonArray("joined");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.array("activities")) {
            JsonObject activity = e.getAsJsonObject();
            if (!activity.getAsJsonArray("sources").contains(new JsonPrimitive(source))) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.add("name", activity.get("name"));
            a.add("description", activity.get("description"));
            a.addProperty("openTime", StandInData.millis(activity.get("open").getAsString()));
            a.addProperty("closeTime", StandInData.millis(activity.get("close").getAsString()));
            a.add("keyCode", activity.get("keyCode"));
            a.addProperty("joined", joined.contains(activity.get("keyCode")));
            a.add("document", activity.get("document"));
            list.add(a);
        }
        return list;
    }

    // ---- auth records ----

    private JsonElement authInfo(StandInData data, JsonObject params) throws Failure {
        long employee = requiredLong(params, "allianceUserId");
        if (employee <= 0) {
            throw new Failure("BAD_PARAM", "allianceUserId must be a positive employee id");
        }
        String dayText = optString(params, "applyAuthDay");
        LocalDate day;
        try {
            // the plug-in sends the day zero-padded (2026-12-05) or not (2026-12-5)
            day = LocalDate.parse(dayText == null ? "" : dayText.trim(), AUTH_DAY);
        } catch (DateTimeParseException e) {
            throw new Failure("BAD_PARAM", "applyAuthDay must be a date such as 2026-12-11, not " + dayText);
        }
        String character = optString(params, "userCharacter");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.array("authRecords")) {
            JsonObject r = e.getAsJsonObject();
            String recordCharacter = r.has("userCharacter") ? r.get("userCharacter").getAsString() : "CONSIGNOR";
            if (r.get("allianceUserId").getAsLong() == employee
                    && StandInData.day(r.get("applyAuthTime").getAsString()).equals(day)
                    && (character == null || character.equals(recordCharacter))) {
                found.add(r);
            }
        }
        // latest application first
        found.sort(Comparator.comparing((JsonObject r) -> r.get("applyAuthTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : found) {
            JsonObject a = new JsonObject();
            a.add("userId", r.get("userId"));
            a.add("realname", r.get("realname"));
            a.add("mobile", r.get("mobile"));
            a.add("authStatus", r.get("authStatus"));
            a.addProperty("applyAuthTime", StandInData.millis(r.get("applyAuthTime").getAsString()));
            a.add("authDesc", r.get("authDesc"));
            a.add("companyName", r.get("companyName"));
            a.add("icNo", r.get("icNo"));
            a.addProperty("figureUrl", url(StandInData.string(r, "figureUrl")));
            list.add(a);
        }
        return list;
    }

    // ---- pay freight ----

    private JsonElement payFreightDetail(StandInData data, JsonObject c) {
        JsonObject entry = data.payFreightOf(c);
        int status = entry.get("status").getAsInt();
        JsonObject state = data.payFreightState(status);
        JsonObject config = data.payFreightConfig();
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        d.add("statusDesc", state.get("statusDesc"));
        d.addProperty("promptMessage", fill(state.get("promptMessage").getAsString(), entry));
        boolean needAttachment = canApply(status) && entry.has("needAttachment") && entry.get("needAttachment").getAsBoolean();
        d.addProperty("needAttachment", needAttachment);
        d.addProperty("attachmentTitle", needAttachment ? config.get("attachmentTitle").getAsString() : "");
        JsonArray content = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("requirements")) {
            JsonObject requirement = e.getAsJsonObject();
            JsonElement value = c.get(requirement.get("field").getAsString());
            String text = value == null || value.isJsonNull() ? "-"
                    : value.getAsJsonPrimitive().isBoolean() ? (value.getAsBoolean() ? "Yes" : "No") : value.getAsString();
            JsonObject row = new JsonObject();
            row.add("title", requirement.get("title"));
            row.addProperty("value", requirement.get("format").getAsString().replace("{value}", text));
            content.add(row);
        }
        d.add("content", content);
        return d;
    }

    /** NOT_APPLY (-1) and REJECT (2) are the states from which the plug-in lets one apply. */
    private static boolean canApply(int status) {
        return status == -1 || status == 2;
    }

    private static String fill(String template, JsonObject entry) {
        String applyTime = StandInData.string(entry, "applyTime");
        if (!applyTime.isEmpty()) {
            applyTime = LocalDateTime.parse(applyTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).format(SHOWN_TIME);
        }
        return template.replace("{applyTime}", applyTime)
                .replace("{rejectReason}", StandInData.string(entry, "rejectReason"))
                .replace("{remark}", StandInData.string(entry, "applicantRemark"));
    }

    private JsonElement sendVerify(JsonObject c) {
        long userId = c.get("userId").getAsLong();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        server.codes.put(userId, code);
        server.verified.remove(userId);
        System.out.println("[stand-in server] verify code " + code + " sent to " + c.get("mobile").getAsString()
                + " (userId " + userId + ")");
        return JsonNull.INSTANCE;
    }

    private JsonElement validateVerifyCode(JsonObject c, JsonObject params) throws Failure {
        long userId = c.get("userId").getAsLong();
        String last = server.codes.get(userId);
        if (last == null) {
            throw new Failure("VERIFY_CODE_NOT_SENT", "No code was sent to this consignor; send one first");
        }
        if (!last.equals(optString(params, "verifyCode"))) {
            throw new Failure("VERIFY_CODE_ERROR", "Wrong verification code");
        }
        server.verified.add(userId);
        return JsonNull.INSTANCE;
    }

    private JsonElement uploadPhoto(JsonObject params) throws Failure {
        JsonElement file = params.get("file");
        if (file == null || !file.isJsonObject() || !file.getAsJsonObject().has("base64")) {
            throw new Failure("BAD_PARAM", "No file uploaded (param \"file\")");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(file.getAsJsonObject().get("base64").getAsString());
        } catch (IllegalArgumentException e) {
            throw new Failure("BAD_PARAM", "The uploaded file is not valid base64");
        }
        if (bytes.length == 0) {
            throw new Failure("BAD_PARAM", "The uploaded file is empty");
        }
        String original = StandInData.string(file.getAsJsonObject(), "fileName").replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload-" + (server.uploads.size() + 1) + (original.isEmpty() ? "" : "-" + original);
        server.uploads.put(name, bytes);
        return new JsonPrimitive(StandInServer.BASE_URL + "/files/" + name);
    }

    private JsonElement payFreightApply(StandInData data, JsonObject c, JsonObject params) throws Failure {
        JsonObject entry = data.payFreightOf(c);
        int status = entry.get("status").getAsInt();
        if (!canApply(status)) {
            throw new Failure("STATE_NOT_ALLOWED", "No application can be made in the state \""
                    + data.payFreightState(status).get("statusDesc").getAsString() + "\"");
        }
        List<String> photos = new ArrayList<>();
        String photoText = optString(params, "photos");
        for (String photo : (photoText == null ? "" : photoText).split(";")) {
            String url = photo.trim();
            if (url.isEmpty()) {
                continue;
            }
            String prefix = StandInServer.BASE_URL + "/files/";
            if (!url.startsWith(prefix) || !server.uploads.containsKey(url.substring(prefix.length()))) {
                throw new Failure("UNKNOWN_PHOTO", "Not an uploaded photo: " + url);
            }
            photos.add(url);
        }
        if (entry.has("needAttachment") && entry.get("needAttachment").getAsBoolean() && photos.isEmpty()) {
            throw new Failure("ATTACHMENT_REQUIRED", data.payFreightConfig().get("attachmentTitle").getAsString());
        }
        long userId = c.get("userId").getAsLong();
        String remark = optString(params, "applicantRemark");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        server.applications.add(new StandInServer.Application(userId, c.get("domainId").getAsLong(), photos,
                remark == null ? "" : remark, server.verified.contains(userId), now));
        entry.addProperty("status", 0);
        entry.addProperty("applyTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        entry.addProperty("applicantRemark", remark == null ? "" : remark);
        entry.remove("rejectReason");
        server.codes.remove(userId);
        server.verified.remove(userId);
        return JsonNull.INSTANCE;
    }

    // ---- operation records ----

    private JsonElement operateActionPush(JsonObject params) throws Failure {
        String type = optString(params, "type");
        if (type == null || type.isEmpty()) {
            throw new Failure("BAD_PARAM", "The action's type is missing");
        }
        server.actions.add(new StandInServer.PushedAction(type, optString(params, "actionInfo"), optString(params, "remark")));
        return JsonNull.INSTANCE;
    }

    // ---- helpers ----

    /** An absolute URL on this server for a path of the data file; empty stays empty. */
    private static String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : StandInServer.BASE_URL + path;
    }

    private static String optString(JsonObject params, String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long requiredLong(JsonObject params, String name) throws Failure {
        String text = optString(params, name);
        if (text == null || text.isEmpty()) {
            throw new Failure("BAD_PARAM", "Missing param " + name);
        }
        try {
            return new BigDecimal(text.trim()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Failure("BAD_PARAM", "Param " + name + " is not a whole number: " + text);
        }
    }

    private static long optLong(JsonObject params, String name, long fallback) throws Failure {
        return params.has(name) && !params.get(name).isJsonNull() ? requiredLong(params, name) : fallback;
    }

    private static double requiredDouble(JsonObject params, String name) throws Failure {
        String text = optString(params, name);
        if (text == null || text.isEmpty()) {
            throw new Failure("BAD_PARAM", "Missing param " + name);
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Failure("BAD_PARAM", "Param " + name + " is not a number: " + text);
        }
    }

    private static double optDouble(JsonObject params, String name, double fallback) throws Failure {
        return params.has(name) && !params.get(name).isJsonNull() ? requiredDouble(params, name) : fallback;
    }
}
