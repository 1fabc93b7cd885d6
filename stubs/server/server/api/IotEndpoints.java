package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): the body-scale (IoT) calls. Per member
 * it keeps the height (iotCustomers), the registered scales (iotScales) and one measurement per
 * day (iotAnalyses). Week and month reads list every day of the period asked for (anlRange
 * periods back from now), a day without a measurement with weight 0; the first measurement of a
 * day earns the member reward points.
 */
public final class IotEndpoints {

    /** Points for the first measurement of a day. */
    public static final int DAILY_REWARD = 10;

    private static final String[] VALUES = {"bwgt", "bfatRt", "bwtrRt", "bmiVl", "bsmtCal", "bodyAge", "vfatIxnbVl",
        "protRt", "sfatRt", "skmsRt", "msclPrt", "boneWgt"};

    private IotEndpoints() {
    }

    public static void register(ApiServer server) {
        server.route("POST", "secured/iot/getScaleSettingInfo", (request, out) -> {
            JsonObject member = request.member();
            JsonObject customer = customer(server, member, true);
            JsonObject setting = new JsonObject();
            setting.add("caCustNo", member.get("mbrNo"));
            setting.addProperty("age", age(member));
            setting.addProperty("sxclCd", member.has("sxSeCd") ? member.get("sxSeCd").getAsString() : "F");
            setting.add("bhgt", customer.get("bhgt"));
            setting.add("scaleSettingResList", scales(server, member));
            out.add("response", setting);
        });

        // The mission card's entry: the terms screen until the member has a scale profile (height).
        // The member's latest order of the scale product (iotScalePrdSn), unless cancelled, is
        // ordered (odrYn) and, once its purchase is confirmed (state 05), confirmed (odrOnYn).
        server.route("POST", "secured/iot/getOrderInfo", (request, out) -> {
            JsonObject member = request.member();
            JsonObject customer = customer(server, member, false);
            String prdSn = server.store.has("iotScalePrdSn") ? server.store.get("iotScalePrdSn").getAsString() : "";
            JsonObject bought = null;
            synchronized (server) {
                for (JsonElement e : server.list("shopOrders")) {
                    JsonObject stored = e.getAsJsonObject();
                    boolean scale = false;
                    for (JsonElement line : stored.getAsJsonArray("lines")) {
                        scale |= line.getAsJsonObject().get("prdSn").getAsString().equals(prdSn);
                    }
                    if (scale && stored.get("mbrNo").equals(member.get("mbrNo")) && !"06".equals(stored.get("caOrdPrdStCd").getAsString())
                            && (bought == null || stored.get("odrAcpDttm").getAsString().compareTo(bought.get("odrAcpDttm").getAsString()) > 0)) {
                        bought = stored;
                    }
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("termAgreeNeedYn", customer == null || customer.get("bhgt").getAsInt() == 0 ? "Y" : "N");
            order.addProperty("prdSn", prdSn);
            order.addProperty("odrYn", bought == null ? "N" : "Y");
            order.addProperty("odrOnYn", bought != null && "05".equals(bought.get("caOrdPrdStCd").getAsString()) ? "Y" : "N");
            if (bought != null) {
                order.add("odrNo", bought.get("odrNo"));
            }
            out.add("response", order);
        });

        server.route("POST", "secured/iot/getScaleInfoList", (request, out) ->
                out.add("response", scales(server, request.member())));

        server.route("POST", "secured/iot/insertCuInfo", (request, out) -> saveHeight(server, request, out));
        server.route("POST", "secured/iot/updateCuInfo", (request, out) -> saveHeight(server, request, out));

        server.route("POST", "secured/iot/insertScaleInfo", (request, out) -> {
            JsonObject member = request.member();
            String mac = required(request, "scalMac");
            synchronized (server) {
                for (JsonElement e : server.list("iotScales")) {
                    JsonObject scale = e.getAsJsonObject();
                    if (scale.get("mbrNo").equals(member.get("mbrNo")) && scale.get("scalMac").getAsString().equalsIgnoreCase(mac)) {
                        throw new ApiException("BQR_IOT_0001", "이미 등록된 체중계입니다.");
                    }
                }
                JsonObject scale = new JsonObject();
                scale.add("mbrNo", member.get("mbrNo"));
                scale.add("caCustNo", member.get("mbrNo"));
                scale.addProperty("custScalNm", request.text("custScalNm") == null ? "체중계" : request.text("custScalNm"));
                scale.addProperty("scalMac", mac);
                scale.addProperty("usgYn", "Y");
                server.list("iotScales").add(scale);
                JsonObject response = scale.deepCopy();
                response.remove("mbrNo");
                response.addProperty("saveResult", true);
                out.add("response", response);
            }
        });

        server.route("POST", "secured/iot/deleteScaleInfo", (request, out) -> {
            JsonObject member = request.member();
            String mac = required(request, "scalMac");
            synchronized (server) {
                JsonArray scales = server.list("iotScales");
                for (int i = 0; i < scales.size(); i++) {
                    JsonObject scale = scales.get(i).getAsJsonObject();
                    if (scale.get("mbrNo").equals(member.get("mbrNo")) && scale.get("scalMac").getAsString().equalsIgnoreCase(mac)) {
                        scales.remove(i);
                        JsonObject response = scale.deepCopy();
                        response.remove("mbrNo");
                        response.addProperty("usgYn", "N");
                        response.addProperty("saveResult", true);
                        out.add("response", response);
                        return;
                    }
                }
            }
            throw new ApiException(ApiServer.NO_DATA, "등록되지 않은 체중계입니다.");
        });

        server.route("POST", "secured/iot/insertCuAnlInfo", (request, out) -> {
            JsonObject member = request.member();
            double weight = number(request, "bwgt");
            if (weight <= 0) {
                throw new ApiException("BQR_IOT_0002", "측정값이 올바르지 않습니다.");
            }
            Date now = new Date();
            JsonObject record = new JsonObject();
            record.add("mbrNo", member.get("mbrNo"));
            record.addProperty("bcmpAnlDt", day(now));
            record.addProperty("bcmpAnlTime", new SimpleDateFormat("HH:mm", Locale.KOREA).format(now));
            record.addProperty("bcmpAnlYrwk", yearWeek(now));
            for (String key : VALUES) {
                record.addProperty(key, number(request, key));
            }
            record.addProperty("bhgt", (int) number(request, "bhgt"));
            // The masses follow from the weight and their rates.
            record.addProperty("msclWgt", round(weight * number(request, "msclPrt") / 100));
            record.addProperty("protbwgt", round(weight * number(request, "protRt") / 100));
            record.addProperty("skmsWgt", round(weight * number(request, "skmsRt") / 100));
            int reward;
            synchronized (server) {
                JsonObject today = analysis(server, member, day(now));
                // One record a day: a new measurement replaces the day's record; only the first earns points.
                if (today != null) {
                    server.list("iotAnalyses").remove(today);
                    reward = 0;
                } else {
                    reward = DAILY_REWARD;
                    JsonObject point = new JsonObject();
                    point.add("mbrNo", member.get("mbrNo"));
                    point.addProperty("day", day(now));
                    point.addProperty("point", reward);
                    server.list("iotRewards").add(point);
                }
                server.list("iotAnalyses").add(record);
            }
            JsonObject response = new JsonObject();
            response.add("caCustNo", member.get("mbrNo"));
            response.addProperty("saveResult", true);
            response.addProperty("todayAtendRewardPointCo", reward);
            out.add("response", response);
        });

        server.route("POST", "secured/iot/getScaleMainInfo", (request, out) -> period(server, request, out, false));
        server.route("POST", "secured/iot/getScaleAllInfo", (request, out) -> period(server, request, out, true));

        server.route("POST", "secured/iot/deleteCuAnlInfo", (request, out) -> {
            JsonObject member = request.member();
            String type = required(request, "delType");
            String date = request.text("bcmpAnlDt");
            String week = request.text("bcmpAnlYrwk");
            int removed = 0;
            synchronized (server) {
                JsonArray all = server.list("iotAnalyses");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject record = all.get(i).getAsJsonObject();
                    if (!record.get("mbrNo").equals(member.get("mbrNo"))) {
                        continue;
                    }
                    String day = record.get("bcmpAnlDt").getAsString();
                    boolean match = "A".equals(type)
                            || ("D".equals(type) && day.equals(date))
                            || ("W".equals(type) && record.get("bcmpAnlYrwk").getAsString().equals(week))
                            || ("M".equals(type) && date != null && day.startsWith(date.substring(0, Math.min(6, date.length()))));
                    if (match) {
                        all.remove(i);
                        removed++;
                    }
                }
            }
            JsonObject response = new JsonObject();
            response.add("caCustNo", member.get("mbrNo"));
            response.addProperty("saveResult", removed > 0);
            out.add("response", response);
        });
    }

    /**
     * The week (Monday to Sunday, dateType W) or month (dateType M) anlRange periods from now: every
     * day of it, the averages, whether the period and today have a measurement, the month's
     * points. cuAnlMainRes is the latest measurement (main screen) or, for the record screens, its
     * change against the measurement before it.
     */
    private static void period(ApiServer server, ApiServer.Request request, JsonObject out, boolean change) throws ApiException {
        JsonObject member = request.member();
        int range = (int) number(request, "anlRange");
        boolean month = "M".equals(request.text("dateType"));
        Calendar start = Calendar.getInstance();
        if (month) {
            start.add(Calendar.MONTH, range);
            start.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            start.add(Calendar.WEEK_OF_YEAR, range);
            start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        }
        int days = month ? start.getActualMaximum(Calendar.DAY_OF_MONTH) : 7;
        JsonArray list = new JsonArray();
        List<JsonObject> measured = new ArrayList<>();
        double weightSum = 0;
        double fatSum = 0;
        synchronized (server) {
            for (int i = 0; i < days; i++) {
                Date date = start.getTime();
                JsonObject record = analysis(server, member, day(date));
                JsonObject item = record == null ? empty(date) : copy(record);
                if (record != null) {
                    measured.add(record);
                    weightSum += record.get("bwgt").getAsDouble();
                    fatSum += record.get("bfatRt").getAsDouble();
                }
                list.add(item);
                start.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        String today = day(new Date());
        JsonObject main = new JsonObject();
        main.add("caCustNo", member.get("mbrNo"));
        main.addProperty("firstJoinYn", customer(server, member, false) == null ? "Y" : "N");
        main.addProperty("scalePurchaseYn", scales(server, member).size() > 0 ? "Y" : "N");
        main.addProperty("monOrWeekAtendYn", measured.isEmpty() ? "N" : "Y");
        main.addProperty("todayAtendYn", analysis(server, member, today) == null ? "N" : "Y");
        main.addProperty("todayAtendRewardPointCo", DAILY_REWARD);
        main.addProperty("totalMonAcmlBtPt", monthPoints(server, member, today));
        main.addProperty("sxclCd", member.has("sxSeCd") ? member.get("sxSeCd").getAsString() : "F");
        main.addProperty("ageGroup", age(member) / 10 * 10);
        main.addProperty("avgBwgt", measured.isEmpty() ? 0 : round(weightSum / measured.size()));
        main.addProperty("avgBfatRt", measured.isEmpty() ? 0 : round(fatSum / measured.size()));
        JsonObject latest = latest(server, member, null);
        main.addProperty("bwgt", latest == null ? 0 : latest.get("bwgt").getAsDouble());
        if (change && !measured.isEmpty()) {
            JsonObject last = measured.get(measured.size() - 1);
            JsonObject before = latest(server, member, last.get("bcmpAnlDt").getAsString());
            JsonObject diff = copy(last);
            for (String key : new String[] {"bwgt", "bfatRt", "bwtrRt", "bmiVl", "bsmtCal", "bodyAge", "vfatIxnbVl", "protRt",
                "sfatRt", "skmsRt", "msclPrt", "boneWgt", "msclWgt", "protbwgt", "skmsWgt"}) {
                double value = last.get(key).getAsDouble() - (before == null ? 0 : before.get(key).getAsDouble());
                diff.addProperty(key, key.equals("bodyAge") ? (Number) (int) value : (Number) round(value));
            }
            main.add("cuAnlMainRes", diff);
        } else if (!change && latest != null) {
            main.add("cuAnlMainRes", copy(latest));
        }
        main.add("bwgtStdMainResList", new JsonArray());
        main.add("cuAnlMainResList", list);
        out.add("response", main);
    }

    private static void saveHeight(ApiServer server, ApiServer.Request request, JsonObject out) throws ApiException {
        JsonObject member = request.member();
        int height = (int) number(request, "bhgt");
        if (height < 100 || height > 240) {
            throw new ApiException("BQR_IOT_0003", "키를 정확히 입력해주세요 (100~240cm 사이 값)");
        }
        synchronized (server) {
            customer(server, member, true).addProperty("bhgt", height);
        }
        JsonObject response = new JsonObject();
        response.add("caCustNo", member.get("mbrNo"));
        response.addProperty("bhgt", height);
        response.addProperty("saveResult", true);
        out.add("response", response);
    }

    /** The member's scale profile, made (with no height yet) when create is set. */
    private static synchronized JsonObject customer(ApiServer server, JsonObject member, boolean create) {
        JsonObject customer = server.find("iotCustomers", "mbrNo", member.get("mbrNo").getAsString());
        if (customer == null && create) {
            customer = new JsonObject();
            customer.add("mbrNo", member.get("mbrNo"));
            customer.addProperty("bhgt", 0);
            server.list("iotCustomers").add(customer);
        }
        return customer;
    }

    private static JsonArray scales(ApiServer server, JsonObject member) {
        JsonArray result = new JsonArray();
        synchronized (server) {
            for (JsonElement e : server.list("iotScales")) {
                if (e.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo"))) {
                    JsonObject scale = e.getAsJsonObject().deepCopy();
                    scale.remove("mbrNo");
                    result.add(scale);
                }
            }
        }
        return result;
    }

    private static JsonObject analysis(ApiServer server, JsonObject member, String day) {
        for (JsonElement e : server.list("iotAnalyses")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("mbrNo").equals(member.get("mbrNo")) && record.get("bcmpAnlDt").getAsString().equals(day)) {
                return record;
            }
        }
        return null;
    }

    /** The member's latest measurement before the given day (any day when null). */
    private static JsonObject latest(ApiServer server, JsonObject member, String beforeDay) {
        JsonObject best = null;
        synchronized (server) {
            for (JsonElement e : server.list("iotAnalyses")) {
                JsonObject record = e.getAsJsonObject();
                String day = record.get("bcmpAnlDt").getAsString();
                if (record.get("mbrNo").equals(member.get("mbrNo")) && (beforeDay == null || day.compareTo(beforeDay) < 0)
                        && (best == null || day.compareTo(best.get("bcmpAnlDt").getAsString()) > 0)) {
                    best = record;
                }
            }
        }
        return best;
    }

    private static int monthPoints(ApiServer server, JsonObject member, String today) {
        int sum = 0;
        synchronized (server) {
            for (JsonElement e : server.list("iotRewards")) {
                JsonObject point = e.getAsJsonObject();
                if (point.get("mbrNo").equals(member.get("mbrNo")) && point.get("day").getAsString().startsWith(today.substring(0, 6))) {
                    sum += point.get("point").getAsInt();
                }
            }
        }
        return sum;
    }

    private static JsonObject empty(Date date) {
        JsonObject item = new JsonObject();
        item.addProperty("bcmpAnlDt", day(date));
        item.addProperty("bcmpAnlYrwk", yearWeek(date));
        item.addProperty("bcmpAnlTime", "00:00");
        for (String key : VALUES) {
            item.addProperty(key, 0);
        }
        return item;
    }

    private static JsonObject copy(JsonObject record) {
        JsonObject item = record.deepCopy();
        item.remove("mbrNo");
        return item;
    }

    private static int age(JsonObject member) {
        if (!member.has("brth")) {
            return 0;
        }
        String birth = member.get("brth").getAsString();
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
        int monthDay = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return monthDay < Integer.parseInt(birth.substring(4, 8)) ? age - 1 : age;
    }

    public static String day(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(date);
    }

    /** Year and ISO week, e.g. "202650". */
    public static String yearWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        calendar.setTime(date);
        return String.format(Locale.ROOT, "%04d%02d", calendar.getWeekYear(), calendar.get(Calendar.WEEK_OF_YEAR));
    }

    private static double number(ApiServer.Request request, String key) throws ApiException {
        String text = request.text(key);
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ApiException("BQR_IOT_0002", "측정값이 올바르지 않습니다: " + key);
        }
    }

    private static String required(ApiServer.Request request, String key) throws ApiException {
        String text = request.text(key);
        if (text == null || text.isEmpty()) {
            throw new ApiException("BQR_IOT_0002", "필수 값이 없습니다: " + key);
        }
        return text;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
