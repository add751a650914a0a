// Stand-in for the care service's backend (not the real service): the data it serves, loaded from
// seed.json and changed by what the app registers, calls over JSON-RPC and uploads. Lists in the
// seed are named like the paths that serve them; views are built in the HAL form the app reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    /** The only timestamp form the app reads. */
    static final DateTimeFormatter API = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** "@<days from the start day> <HH:mm>" in the seed becomes a timestamp object. */
    private static final Pattern RELATIVE = Pattern.compile("@([+-]?\\d+) (\\d\\d:\\d\\d)");
    private static final String[] VITALS = {"bloodPressure", "pulse", "temperature", "bloodSugar", "weight", "dose"};

    private final JsonObject data;
    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    public Store(Path seed) throws IOException {
        data = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        resolveDates(data, LocalDate.now(zone));
    }

    public String customerId() {
        return str(data, "customerId");
    }

    /** An error the app parses: an RPC error object for calls, a JError body with an HTTP status otherwise. */
    public static final class Fault extends RuntimeException {
        final int rpcCode;
        final int status;

        Fault(int rpcCode, int status, String message) {
            super(message);
            this.rpcCode = rpcCode;
            this.status = status;
        }

        static Fault invalid(String message) {
            return new Fault(-32000, 400, message);
        }

        static Fault unknown(String message) {
            return new Fault(-32010, 404, message);
        }
    }

    // ---- devices -------------------------------------------------------------------------------

    /** A new API user and key for a device with the right registration key, else null. */
    public synchronized JsonObject registerDevice(String registrationKey) {
        if (!registrationKey.equals(str(data, "registrationKey"))) return null;
        JsonObject device = new JsonObject();
        device.addProperty("deviceApiUser", "device-" + (list("device").size() + 1));
        byte[] key = new byte[12];
        random.nextBytes(key);
        device.addProperty("deviceApiKey", Base64.getUrlEncoder().withoutPadding().encodeToString(key));
        list("device").add(device);
        return device.deepCopy();
    }

    public synchronized boolean authorized(String user, String key) {
        for (JsonElement d : list("device")) {
            JsonObject o = d.getAsJsonObject();
            if (user.equals(str(o, "deviceApiUser")) && key.equals(str(o, "deviceApiKey"))) return true;
        }
        return false;
    }

    // ---- views ---------------------------------------------------------------------------------

    public synchronized JsonArray users(String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("mobile_user")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String password = str(u, "password");
            u.remove("password");
            u.addProperty("passwordHash", md5(password));
            long id = id(u);
            JsonObject links = new JsonObject();
            links.add("tour_list", link(base + "/tour?employeeId=" + id));
            links.add("patient_list", link(base + "/patient?userId=" + id));
            links.add("special_list", link(base + "/special_mission?userId=" + id));
            u.add("_links", links);
            out.add(u);
        }
        return out;
    }

    /** The tours of one employee (all tours for null). */
    public synchronized JsonArray tours(String base, Long employeeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("tour")) {
            JsonObject t = e.getAsJsonObject();
            if (employeeId == null || employeeId == t.get("employeeId").getAsLong()) out.add(tourView(base, t));
        }
        return out;
    }

    /** patient, special_mission, transportation, service, mission_period, carereport_category or carereport_task. */
    public synchronized JsonArray catalog(String base, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(kind)) out.add(view(base, kind, e.getAsJsonObject()));
        return out;
    }

    /**
     * The care reports of the tour's patients and the tour's general information, created between
     * from and to (local days, both included; null = open). categories are 1-based positions in
     * the category list as served; a report matches when one of its tasks is in such a category.
     */
    public synchronized JsonArray handoverProtocol(String base, long tourId, LocalDate from, LocalDate to, Set<Integer> categories) {
        JsonObject tour = find("tour", tourId);
        if (tour == null) throw Fault.unknown("Tour " + tourId + " unbekannt");
        Set<Long> patients = new HashSet<>();
        for (JsonElement m : tour.getAsJsonArray("missions")) {
            if (m.getAsJsonObject().has("patient")) patients.add(m.getAsJsonObject().get("patient").getAsLong());
        }
        Set<Long> categoryIds = new HashSet<>();
        JsonArray all = list("carereport_category");
        for (int i : categories) if (i >= 1 && i <= all.size()) categoryIds.add(id(all.get(i - 1).getAsJsonObject()));
        JsonArray out = new JsonArray();
        for (JsonElement e : list("carereport_entry")) {
            JsonObject r = e.getAsJsonObject();
            boolean ofTour = patients.contains(longOrNull(r, "patientId")) || Long.valueOf(tourId).equals(longOrNull(r, "tourId"));
            if (ofTour && within(r, from, to) && (categories.isEmpty() || inCategories(r, categoryIds))) out.add(entryView(base, r));
        }
        if (categories.isEmpty()) {
            for (JsonElement e : list("handover_protocol")) {
                JsonObject h = e.getAsJsonObject();
                if (Long.valueOf(tourId).equals(longOrNull(h, "tourId")) && within(h, from, to)) out.add(handoverView(base, h));
            }
        }
        return out;
    }

    private JsonObject view(String base, String kind, JsonObject o) {
        if (kind.equals("patient")) return patientView(base, o, false);
        if (kind.equals("carereport_task")) {
            JsonObject v = hal(o, base + "/carereport_task/" + o.get("taskId").getAsLong());
            JsonObject category = find("carereport_category", o.get("categoryId").getAsLong());
            if (category != null) embedded(v).add("category", view(base, "carereport_category", category));
            return v;
        }
        return hal(o, base + "/" + kind + "/" + id(o));
    }

    private JsonObject tourView(String base, JsonObject t) {
        long id = id(t);
        JsonObject v = hal(t, base + "/tour/" + id, "employeeId", "missions", "scheduledTransportation", "actualTransportation");
        v.getAsJsonObject("_links").add("self_rpc", link(base + "/tour/" + id + "/rpc"));
        JsonArray missions = new JsonArray();
        for (JsonElement m : t.getAsJsonArray("missions")) missions.add(missionView(base, m.getAsJsonObject()));
        embedded(v).add("missions", missions);
        for (String k : new String[]{"scheduledTransportation", "actualTransportation"}) {
            if (t.has(k)) embedded(v).add(k, view(base, "transportation", find("transportation", t.get(k).getAsLong())));
        }
        return v;
    }

    private JsonObject missionView(String base, JsonObject m) {
        String self = base + "/mission/" + id(m);
        JsonObject v = hal(m, self, "patient", "specialMission", "missionPeriod", "services");
        JsonObject emb = embedded(v);
        if (m.has("patient")) emb.add("patient", patientView(base, find("patient", m.get("patient").getAsLong()), true));
        if (m.has("specialMission")) emb.add("specialMission", view(base, "special_mission", find("special_mission", m.get("specialMission").getAsLong())));
        if (m.has("missionPeriod")) emb.add("missionPeriod", view(base, "mission_period", find("mission_period", m.get("missionPeriod").getAsLong())));
        JsonArray services = new JsonArray();
        for (JsonElement e : array(m, "services")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject sv = hal(s, self + "/service/" + str(s, "id"), "service");
            embedded(sv).add("service", view(base, "service", find("service", s.get("service").getAsLong())));
            services.add(sv);
        }
        emb.add("services", services);
        return v;
    }

    /** Care reports go only with the patients of tours: the app stores reports anew on every save. */
    private JsonObject patientView(String base, JsonObject p, boolean withReports) {
        JsonObject v = hal(p, base + "/patient/" + id(p));
        if (withReports) {
            JsonArray reports = new JsonArray();
            for (JsonElement e : list("carereport_entry")) {
                if (Long.valueOf(id(p)).equals(longOrNull(e.getAsJsonObject(), "patientId"))) reports.add(entryView(base, e.getAsJsonObject()));
            }
            embedded(v).add("carereportEntries", reports);
        }
        return v;
    }

    private JsonObject entryView(String base, JsonObject r) {
        String self = base + "/carereport_entry/" + str(r, "uuid");
        JsonObject v = hal(r, self, "tasks");
        if (!v.has("updatedHz")) addHz(v, "updatedHz", longOrNull(r, "updatedUserId"));
        JsonArray tasks = new JsonArray();
        for (JsonElement e : array(r, "tasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject task = find("carereport_task", t.get("taskId").getAsLong());
            JsonObject tv = task == null ? new JsonObject() : task.deepCopy();
            for (String k : t.keySet()) tv.add(k, t.get(k).deepCopy());
            if (!tv.has("lastmodifiedHz")) addHz(tv, "lastmodifiedHz", longOrNull(t, "lastmodifiedUser"));
            tv.add("_links", links(link(self + "/task/" + str(t, "uuid"))));
            tasks.add(tv);
        }
        embedded(v).add("tasks", tasks);
        return v;
    }

    private JsonObject handoverView(String base, JsonObject h) {
        JsonObject v = hal(h, base + "/handover_protocol/" + str(h, "uuid"));
        if (!v.has("updatedHz")) addHz(v, "updatedHz", longOrNull(h, "updatedUserId"));
        return v;
    }

    // ---- JSON-RPC ------------------------------------------------------------------------------

    /** startTour, stopTour, startMission, stopMission, changeCar, createUnplannedMission at the tour's self_rpc. */
    public synchronized JsonObject tourRpc(String base, long tourId, String method, JsonObject p) {
        JsonObject t = find("tour", tourId);
        if (t == null) throw Fault.unknown("Tour " + tourId + " unbekannt");
        switch (method) {
            case "startTour":
                if (!t.has("actual")) t.add("actual", started(t, p));
                break;
            case "stopTour":
                stop(t, p, "Tour wurde nicht gestartet");
                break;
            case "startMission": {
                JsonObject m = mission(t, req(p, "mission"));
                if (!m.has("actual")) m.add("actual", started(m, p));
                break;
            }
            case "stopMission": {
                JsonObject m = mission(t, req(p, "mission"));
                JsonObject a = stop(m, p, "Einsatz wurde nicht gestartet");
                if (p.has("notice")) a.add("notice", p.get("notice"));
                for (JsonElement e : array(p, "executedServices")) {
                    JsonObject s = e.getAsJsonObject();
                    executed(m, id(byHref("service", req(s, "id"))), str(s, "amountActual"));
                }
                if (m.has("patient")) {
                    JsonObject patient = find("patient", m.get("patient").getAsLong());
                    for (JsonElement e : array(p, "vitalValues")) putVitalValue(patient, e.getAsJsonObject());
                }
                break;
            }
            case "changeCar":
                t.addProperty("actualTransportation", id(byHref("transportation", req(p, "actualTransportation"))));
                break;
            case "createUnplannedMission":
                unplannedMission(t, p);
                break;
            default:
                throw Fault.invalid("Unbekannte Methode '" + method + "' für Touren");
        }
        return tourView(base, t);
    }

    /** createEntry and updateTask at <carereport_entry_list>/<uuid>/rpc. */
    public synchronized JsonObject entryRpc(String base, String uuid, String method, JsonObject p) {
        switch (method) {
            case "createEntry":
                return entryView(base, putEntry(p));
            case "updateTask": {
                String taskUuid = req(p, "taskUuid");
                if (!p.has("status")) throw Fault.invalid("status fehlt");
                JsonObject entry = find("carereport_entry", "uuid", uuid);
                JsonObject task = null;
                for (JsonElement e : list("carereport_entry")) {
                    if (entry != null && entry != e) continue;
                    for (JsonElement t : array(e.getAsJsonObject(), "tasks")) {
                        if (taskUuid.equals(str(t.getAsJsonObject(), "uuid"))) {
                            task = t.getAsJsonObject();
                            entry = e.getAsJsonObject();
                        }
                    }
                }
                if (task == null) throw Fault.unknown("Aufgabe " + taskUuid + " unbekannt");
                task.add("status", p.get("status"));
                JsonObject when = ts(p.get("lastmodified"));
                if (when != null) task.add("lastmodified", when);
                if (p.has("lastmodifiedUserId")) task.add("lastmodifiedUser", p.get("lastmodifiedUserId"));
                task.remove("lastmodifiedHz");
                return entryView(base, entry);
            }
            default:
                throw Fault.invalid("Unbekannte Methode '" + method + "' für Berichte");
        }
    }

    /** createGeneralInformation at <tour>/handover_protocol/rpc. */
    public synchronized JsonObject handoverRpc(String base, long tourId, String method, JsonObject p) {
        if (!method.equals("createGeneralInformation")) throw Fault.invalid("Unbekannte Methode '" + method + "' für Übergaben");
        if (find("tour", tourId) == null) throw Fault.unknown("Tour " + tourId + " unbekannt");
        if (!p.has("tourId")) p.addProperty("tourId", tourId);
        return handoverView(base, putHandover(p));
    }

    // ---- uploads -------------------------------------------------------------------------------

    /** create_tour: the finished tour as the app recorded it. */
    public synchronized JsonObject uploadTour(String base, JsonObject b) {
        JsonObject t = b.has("id") ? find("tour", b.get("id").getAsLong()) : find("tour", "uuid", str(b, "uuid"));
        if (t == null) throw Fault.unknown("Tour unbekannt");
        if (b.has("actual")) t.add("actual", actual(b.getAsJsonObject("actual")));
        JsonObject car = b.getAsJsonObject("actualTransportation");
        if (car != null && car.has("id") && find("transportation", car.get("id").getAsLong()) != null) {
            t.add("actualTransportation", car.get("id"));
        }
        for (JsonElement e : array(b, "missions")) {
            JsonObject bm = e.getAsJsonObject();
            JsonObject m = find(t.getAsJsonArray("missions"), "uuid", str(bm, "uuid"));
            if (m == null) {
                m = newMission(t, req(bm, "uuid"), req(bm, "type"));
                linkMission(m, bm.getAsJsonObject("patient"), "patient", "patient");
                linkMission(m, bm.getAsJsonObject("specialMission"), "special_mission", "specialMission");
                linkMission(m, bm.getAsJsonObject("missionPeriod"), "mission_period", "missionPeriod");
            }
            if (bm.has("actual")) m.add("actual", actual(bm.getAsJsonObject("actual")));
            for (JsonElement s : array(bm, "services")) {
                JsonObject so = s.getAsJsonObject();
                JsonObject item = find("service", Long.parseLong(req(so, "id")));
                if (item == null) throw Fault.unknown("Leistung " + str(so, "id") + " unbekannt");
                executed(m, id(item), str(so, "amountActual"));
            }
            JsonObject patient = m.has("patient") ? find("patient", m.get("patient").getAsLong()) : null;
            if (patient != null && bm.has("patient")) {
                for (JsonElement v : array(bm.getAsJsonObject("patient"), "documentationVitalValues")) putVitalValue(patient, v.getAsJsonObject());
            }
        }
        return tourView(base, t);
    }

    /** sync_carereport, and createEntry: stores the report by its uuid. */
    public synchronized JsonObject syncEntry(String base, JsonObject b) {
        return entryView(base, putEntry(b));
    }

    public synchronized JsonObject syncHandover(String base, JsonObject b) {
        return handoverView(base, putHandover(b));
    }

    /** record_health_card_read: updates the patient with that insurance number or name, or adds one. */
    public synchronized boolean healthCardRead(JsonObject c) {
        String insurant = str(c, "insurantID");
        JsonObject patient = null;
        for (JsonElement e : list("patient")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement i : array(p, "insurances")) {
                if (insurant != null && insurant.equals(str(i.getAsJsonObject(), "insuranceNumber"))) patient = p;
            }
            if (patient == null && str(c, "lastname") != null && str(c, "lastname").equals(str(p, "lastname"))
                    && str(c, "firstname") != null && str(c, "firstname").equals(str(p, "firstname"))) patient = p;
        }
        if (patient == null) {
            patient = new JsonObject();
            patient.addProperty("id", newId());
            patient.addProperty("livingWill", false);
            list("patient").add(patient);
        }
        if (str(c, "firstname") != null) patient.addProperty("firstname", str(c, "firstname"));
        if (str(c, "lastname") != null) patient.addProperty("lastname", str(c, "lastname"));
        String birthday = str(c, "birthday");
        if (birthday != null && birthday.matches("\\d{8}|\\d{4}-\\d\\d-\\d\\d")) {
            LocalDate day = LocalDate.parse(birthday.replaceAll("(\\d{4})-?(\\d\\d)-?(\\d\\d)", "$1-$2-$3"));
            patient.add("birthday", timestamp(day.atStartOfDay(ZoneOffset.UTC).toInstant()));
        }
        JsonObject address = new JsonObject();
        String street = str(c, "street");
        if (street != null && str(c, "houseNumber") != null) street = street + " " + str(c, "houseNumber");
        address.addProperty("street", street);
        address.addProperty("zipcode", str(c, "zipCode"));
        address.addProperty("city", str(c, "city"));
        patient.add("address", address);
        if (insurant != null) {
            JsonArray insurances = array(patient, "insurances");
            insurances.remove(find(insurances, "insuranceNumber", insurant));
            JsonObject insurance = new JsonObject();
            insurance.addProperty("name", str(c, "insuranceName"));
            insurance.addProperty("insuranceNumber", insurant);
            insurances.add(insurance);
            patient.add("insurances", insurances);
        }
        list("health_card_read").add(c);
        return true;
    }

    // ---- changes -------------------------------------------------------------------------------

    /** A running actual part: begin from the params, duration 0. */
    private JsonObject started(JsonObject o, JsonObject p) {
        JsonObject begin = ts(p.get("begin"));
        if (begin == null) throw Fault.invalid("begin fehlt");
        JsonObject a = new JsonObject();
        a.add("sortRanking", o.getAsJsonObject("scheduled").get("sortRanking"));
        a.addProperty("duration", 0);
        a.add("begin", begin);
        if (p.has("startLocation")) a.add("startLocation", p.get("startLocation"));
        return a;
    }

    /** Ends a running actual part now (the app sends no end time); a finished one stays as it is. */
    private JsonObject stop(JsonObject o, JsonObject p, String notStarted) {
        JsonObject a = o.getAsJsonObject("actual");
        if (a == null) throw Fault.unknown(notStarted);
        if (a.get("duration").getAsLong() == 0) {
            Instant begin = Instant.parse(a.getAsJsonObject("begin").get("timestamp").getAsString());
            a.addProperty("duration", Math.max(1, Duration.between(begin, Instant.now()).getSeconds()));
            if (p.has("endLocation")) a.add("endLocation", p.get("endLocation"));
        }
        return a;
    }

    /** An uploaded actual part, timestamps checked and a duration always present. */
    private JsonObject actual(JsonObject in) {
        JsonObject a = in.deepCopy();
        JsonObject begin = ts(in.get("begin"));
        if (begin == null) a.remove("begin");
        else a.add("begin", begin);
        if (!a.has("duration")) a.addProperty("duration", 0);
        return a;
    }

    private JsonObject mission(JsonObject t, String ref) {
        Matcher m = Pattern.compile("/mission/(\\d+)$").matcher(ref);
        JsonObject found = m.find() ? find(t.getAsJsonArray("missions"), "id", new JsonPrimitive(Long.parseLong(m.group(1))))
                : find(t.getAsJsonArray("missions"), "uuid", ref);
        if (found == null) throw Fault.unknown("Einsatz " + ref + " gehört nicht zu dieser Tour");
        return found;
    }

    private JsonObject newMission(JsonObject t, String uuid, String type) {
        if (!type.equals("patient") && !type.equals("special")) throw Fault.invalid("type muss patient oder special sein");
        int ranking = 0;
        for (JsonElement e : t.getAsJsonArray("missions")) {
            JsonObject s = e.getAsJsonObject().getAsJsonObject("scheduled");
            if (s != null && s.has("sortRanking")) ranking = Math.max(ranking, s.get("sortRanking").getAsInt());
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("uuid", uuid);
        m.addProperty("type", type);
        JsonObject scheduled = new JsonObject();
        scheduled.addProperty("sortRanking", ranking + 1);
        scheduled.addProperty("duration", 0);
        m.add("scheduled", scheduled);
        m.add("services", new JsonArray());
        t.getAsJsonArray("missions").add(m);
        return m;
    }

    private void unplannedMission(JsonObject t, JsonObject p) {
        String uuid = req(p, "uuid");
        if (find(t.getAsJsonArray("missions"), "uuid", uuid) != null) return;
        String type = req(p, "type");
        JsonObject target = byHref(type.equals("special") ? "special_mission" : "patient", req(p, "typeId"));
        JsonObject period = str(p, "missionPeriod") == null ? null : byHref("mission_period", str(p, "missionPeriod"));
        JsonObject m = newMission(t, uuid, type);
        m.addProperty(type.equals("special") ? "specialMission" : "patient", id(target));
        if (period != null) m.addProperty("missionPeriod", id(period));
    }

    private void linkMission(JsonObject m, JsonObject ref, String kind, String key) {
        if (ref == null || !ref.has("id")) return;
        if (find(kind, ref.get("id").getAsLong()) == null) throw Fault.unknown(key + " " + ref.get("id") + " unbekannt");
        m.add(key, ref.get("id"));
    }

    /** Marks the mission's service of that item done (adding it when it was not planned). */
    private void executed(JsonObject m, long item, String amount) {
        float value = amount != null && amount.matches("-?\\d+(\\.\\d+)?") ? Float.parseFloat(amount) : 1f;
        JsonArray services = array(m, "services");
        m.add("services", services);
        JsonObject s = find(services, "service", new JsonPrimitive(item));
        if (s == null) {
            s = new JsonObject();
            s.addProperty("id", String.valueOf(newId()));
            s.addProperty("service", item);
            services.add(s);
        }
        s.addProperty("amountActual", value);
    }

    /** Stores a vital value (flat, as stopMission sends it, or as a values list, as create_tour does) by uuid. */
    private void putVitalValue(JsonObject patient, JsonObject in) {
        String uuid = req(in, "uuid");
        JsonArray values = array(patient, "documentationVitalValues");
        patient.add("documentationVitalValues", values);
        JsonObject old = find(values, "uuid", uuid);
        values.remove(old);
        if (in.has("is_deleted") && in.get("is_deleted").getAsBoolean()) return;
        JsonObject flat = in.deepCopy();
        for (JsonElement e : array(in, "values")) flat.add(str(e.getAsJsonObject(), "name"), e.getAsJsonObject().get("value"));
        JsonObject v = new JsonObject();
        v.addProperty("id", old != null ? id(old) : newId());
        v.addProperty("uuid", uuid);
        JsonObject when = ts(in.get("dateTime"));
        if (when == null) throw Fault.invalid("dateTime fehlt");
        v.add("dateTime", when);
        JsonArray items = new JsonArray();
        for (String name : VITALS) {
            String value = str(flat, name);
            if (value == null || value.isBlank() || value.equals("null")) continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("value", value);
            String unit = str(flat, "bloodSugarUnit") != null ? str(flat, "bloodSugarUnit") : "mmol/l";
            if (name.equals("bloodSugar")) item.addProperty("unit", unit);
            String alert = alert(patient, name, value, name.equals("bloodSugar") ? unit : null);
            if (alert != null) item.addProperty("alert", alert);
            items.add(item);
        }
        v.add("values", items);
        values.add(v);
    }

    /** "min" or "max" when a reading is outside the patient's limits for it (blood sugar limits in mg/dl). */
    private String alert(JsonObject patient, String name, String value, String unit) {
        for (JsonElement mm : array(patient, "documentationMinMax")) {
            JsonObject col = find(array(mm.getAsJsonObject(), "cols"), "name", name);
            if (col == null) continue;
            try {
                double v = Double.parseDouble(value.replace(',', '.')) * ("mmol/l".equals(unit) ? 18 : 1);
                if (str(col, "min") != null && v < Double.parseDouble(str(col, "min").replace(',', '.'))) return "min";
                if (str(col, "max") != null && v > Double.parseDouble(str(col, "max").replace(',', '.'))) return "max";
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private JsonObject putEntry(JsonObject in) {
        String uuid = req(in, "uuid");
        if (str(in, "text") == null) throw Fault.invalid("text fehlt");
        Long patientId = longOrNull(in, "patientId");
        if (patientId == null || find("patient", patientId) == null) throw Fault.unknown("Patient " + patientId + " unbekannt");
        JsonObject r = byUuid("carereport_entry", uuid);
        for (String k : new String[]{"tourId", "patientId", "text", "updatedUserId"}) if (in.has(k)) r.add(k, in.get(k));
        putTimes(r, in);
        r.remove("updatedHz");
        JsonArray tasks = new JsonArray();
        for (JsonElement e : array(in, "tasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject task = new JsonObject();
            task.addProperty("taskId", t.get("taskId").getAsLong());
            task.addProperty("uuid", req(t, "uuid"));
            if (t.has("status")) task.add("status", t.get("status"));
            JsonObject when = ts(t.get("lastmodified"));
            if (when != null) task.add("lastmodified", when);
            if (t.has("lastmodifiedUser")) task.add("lastmodifiedUser", t.get("lastmodifiedUser"));
            tasks.add(task);
        }
        r.add("tasks", tasks);
        return r;
    }

    private JsonObject putHandover(JsonObject in) {
        String uuid = req(in, "uuid");
        if (str(in, "text") == null) throw Fault.invalid("text fehlt");
        JsonObject h = byUuid("handover_protocol", uuid);
        for (String k : new String[]{"tourId", "text", "updatedUserId"}) if (in.has(k)) h.add(k, in.get(k));
        putTimes(h, in);
        h.remove("updatedHz");
        return h;
    }

    private void putTimes(JsonObject target, JsonObject in) {
        for (String k : new String[]{"createdAt", "updatedAt"}) {
            JsonObject when = ts(in.get(k));
            if (when != null) target.add(k, when);
        }
        if (!target.has("createdAt")) target.add("createdAt", timestamp(Instant.now()));
        if (!target.has("updatedAt")) target.add("updatedAt", target.get("createdAt"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The entry of the list with this uuid, added with a new id when there is none. */
    private JsonObject byUuid(String name, String uuid) {
        JsonObject o = find(name, "uuid", uuid);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("id", newId());
            o.addProperty("uuid", uuid);
            list(name).add(o);
        }
        return o;
    }

    private synchronized long newId() {
        return nextId++;
    }

    private JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private JsonObject find(String kind, long id) {
        return find(list(kind), kind.equals("carereport_task") ? "taskId" : "id", new JsonPrimitive(id));
    }

    private JsonObject find(String kind, String key, String value) {
        return find(list(kind), key, value);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        return value == null ? null : find(array, key, new JsonPrimitive(value));
    }

    private static JsonObject find(JsonArray array, String key, JsonPrimitive value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The object of that kind a link names, e.g. ".../patient/501". */
    private JsonObject byHref(String kind, String href) {
        Matcher m = Pattern.compile("/" + kind + "/(\\d+)$").matcher(href);
        JsonObject found = m.find() ? find(kind, Long.parseLong(m.group(1))) : null;
        if (found == null) throw Fault.unknown(href + " unbekannt");
        return found;
    }

    private boolean within(JsonObject o, LocalDate from, LocalDate to) {
        if (from == null && to == null) return true;
        JsonObject created = o.getAsJsonObject("createdAt");
        if (created == null) return false;
        LocalDate day = Instant.parse(created.get("timestamp").getAsString()).atZone(zone).toLocalDate();
        return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    private boolean inCategories(JsonObject r, Set<Long> categoryIds) {
        for (JsonElement t : array(r, "tasks")) {
            JsonObject task = find("carereport_task", t.getAsJsonObject().get("taskId").getAsLong());
            if (task != null && categoryIds.contains(task.get("categoryId").getAsLong())) return true;
        }
        return false;
    }

    private void addHz(JsonObject target, String key, Long userId) {
        JsonObject user = userId == null ? null : find("mobile_user", userId);
        if (user != null && user.has("hz")) target.add(key, user.get("hz"));
    }

    /** A timestamp object from the app's JSON in the one form the app reads back, or null when it has none. */
    private static JsonObject ts(JsonElement e) {
        if (e == null || !e.isJsonObject() || str(e.getAsJsonObject(), "timestamp") == null) return null;
        try {
            JsonObject o = timestamp(Instant.parse(str(e.getAsJsonObject(), "timestamp")));
            if (str(e.getAsJsonObject(), "timezone") != null) o.add("timezone", e.getAsJsonObject().get("timezone"));
            return o;
        } catch (DateTimeParseException x) {
            throw Fault.invalid("Zeitstempel ungültig: " + e);
        }
    }

    private static JsonObject timestamp(Instant instant) {
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", API.format(instant));
        o.addProperty("timezone", ZoneId.systemDefault().getId());
        return o;
    }

    private void resolveDates(JsonElement e, LocalDate day) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonObject t = relative(a.get(i), day);
                if (t != null) a.set(i, t);
                else resolveDates(a.get(i), day);
            }
        } else if (e.isJsonObject()) {
            for (String k : new HashSet<>(e.getAsJsonObject().keySet())) {
                JsonObject t = relative(e.getAsJsonObject().get(k), day);
                if (t != null) e.getAsJsonObject().add(k, t);
                else resolveDates(e.getAsJsonObject().get(k), day);
            }
        }
    }

    private JsonObject relative(JsonElement e, LocalDate day) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        Matcher m = RELATIVE.matcher(e.getAsString());
        if (!m.matches()) return null;
        return timestamp(day.plusDays(Long.parseLong(m.group(1))).atTime(LocalTime.parse(m.group(2))).atZone(zone).toInstant());
    }

    /** A copy without the named keys, with a self link. */
    private static JsonObject hal(JsonObject src, String self, String... drop) {
        JsonObject v = src.deepCopy();
        for (String k : drop) v.remove(k);
        v.add("_links", links(link(self)));
        return v;
    }

    private static JsonObject links(JsonObject self) {
        JsonObject links = new JsonObject();
        links.add("self", self);
        return links;
    }

    static JsonObject link(String href) {
        JsonObject o = new JsonObject();
        o.addProperty("href", href);
        return o;
    }

    private static JsonObject embedded(JsonObject v) {
        if (!v.has("_embedded")) v.add("_embedded", new JsonObject());
        return v.getAsJsonObject("_embedded");
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String req(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) throw Fault.invalid(key + " fehlt");
        return v;
    }

    private static Long longOrNull(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
