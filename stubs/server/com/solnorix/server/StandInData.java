// Stands in for the back-end's database: consignors with their positions, categories and labels,
// member, charging and combo data, user-centre records, activities, auth records and pay-freight
// states, read from stubs/server/data.json. Pay-freight states change in memory only (the file is
// never written).
package com.solnorix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file, parsed, with the lookups the actions need.
 */
final class StandInData {

    /** Relative to the working directory; Maven runs in the project's root. */
    static final String DATA_FILE = "stubs/server/data.json";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject root;
    final List<JsonObject> consignors = new ArrayList<>();
    /** userId -> the consignor's current pay-freight entry (a copy that the actions may change). */
    private final Map<Long, JsonObject> payFreight = new HashMap<>();

    private StandInData(JsonObject root) {
        this.root = root;
        for (JsonElement e : root.getAsJsonArray("consignors")) {
            consignors.add(e.getAsJsonObject());
        }
    }

    static StandInData load() {
        Path path = Paths.get(DATA_FILE);
        try {
            String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            return new StandInData(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("Stand-in server: cannot read " + path.toAbsolutePath()
                    + " (run from the project's root)", e);
        }
    }

    JsonArray array(String name) {
        JsonArray a = root.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    JsonObject payFreightConfig() {
        return root.getAsJsonObject("payFreight");
    }

    /** The consignor with this id, or null; a given domainId must match the consignor's. */
    JsonObject consignor(long userId, Long domainId) {
        for (JsonObject c : consignors) {
            if (c.get("userId").getAsLong() == userId
                    && (domainId == null || domainId == c.get("domainId").getAsLong())) {
                return c;
            }
        }
        return null;
    }

    /** The user's pay-freight entry: the data file's one, or the default, as changed since. */
    JsonObject payFreightOf(JsonObject consignor) {
        long userId = consignor.get("userId").getAsLong();
        return payFreight.computeIfAbsent(userId, id -> {
            JsonObject entry = payFreightConfig().getAsJsonObject("default").deepCopy();
            JsonObject own = consignor.getAsJsonObject("payFreight");
            if (own != null) {
                for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                    entry.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            return entry;
        });
    }

    /** The texts of a pay-freight state code ("-1" .. "3"), or null for an unknown code. */
    JsonObject payFreightState(int status) {
        return payFreightConfig().getAsJsonObject("states").getAsJsonObject(String.valueOf(status));
    }

    /**
     * Whether item satisfies match: {"field": f, "equals": v} or {"field": f, "min": a, "max": b}
     * (either bound may be left out). A null match is satisfied by everything.
     */
    static boolean matches(JsonObject item, JsonObject match) {
        if (match == null) {
            return true;
        }
        JsonElement value = item.get(match.get("field").getAsString());
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (match.has("equals")) {
            JsonPrimitive expected = match.getAsJsonPrimitive("equals");
            JsonPrimitive actual = value.getAsJsonPrimitive();
            if (expected.isNumber() && actual.isNumber()) {
                return new BigDecimal(expected.getAsString()).compareTo(new BigDecimal(actual.getAsString())) == 0;
            }
            return expected.getAsString().equals(actual.getAsString());
        }
        double v = value.getAsDouble();
        return (!match.has("min") || v >= match.get("min").getAsDouble())
                && (!match.has("max") || v <= match.get("max").getAsDouble());
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" in the JVM's zone, as epoch millis; empty gives 0. */
    static long millis(String text) {
        if (text == null || text.isEmpty()) {
            return 0L;
        }
        LocalDateTime time = text.length() <= 10 ? LocalDate.parse(text).atStartOfDay() : LocalDateTime.parse(text, DATE_TIME);
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static LocalDate day(String dateTime) {
        return LocalDate.parse(dateTime.substring(0, 10));
    }
}
