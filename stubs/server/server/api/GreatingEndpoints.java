/*
 * Registers HTTP routes on the given server that read and change shared JSON lists in the server's
 * store, and every write locks on the server object. Care-food routes get or lazily create the
 * member's record through careMember, allow only working counsellors mapped to that member, and
 * answer with the payload built in main. Payment routes look up the member's requests and single
 * card by member number. They reject with ApiException codes when ownership, card, instalment or
 * approval checks fail, and mark a request paid by stamping payDt with the current yyyyMMddHHmmss
 * time. Saving a card checks its 16 digits, Luhn sum and expiry, then replaces any old card with a
 * newly numbered, masked one.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ApiServer;
import server.ApiServer.ApiException;
import server.ApiServer.Request;

/**
 * Part of the API server stand-in (see server.ApiServer): the care-food service and the counsellor
 * payment. Counsellors are the store's "cnsrPartners" (activeYn: still working; ostdPayYn: takes
 * card payments); "cnsrMappings" ties members to the counsellors they have dealt with.
 * "greatingMembers" holds each member's care-food join state, counsellor and the counsellors the
 * member agreed to share personal data with. The payment keeps one card per member ("ostdCards")
 * and the counsellors' payment requests ("ostdRequests"), paid or not.
 */
public final class GreatingEndpoints {

    /** The care-food partner id of a member who has not chosen a counsellor. */
    static final String NO_COUNSELOR = "99Y99999";

    private GreatingEndpoints() {
    }

    public static void register(ApiServer server) {
        // The main screen's data; a member who has not joined gets the intro, one whose
        // counsellor left gets the change code.
        server.route("GET", "secured/greating/getMain", (request, out) -> {
            JsonObject care = careMember(server, request);
            if (!"Y".equals(text(care, "joinYn"))) {
                throw new ApiException("BQR_GRT_0001", "그리팅 서비스 소개");
            }
            JsonObject partner = server.find("cnsrPartners", "cnsrPrtnId", text(care, "cnsrPrtnId"));
            if (partner != null && !"Y".equals(text(partner, "activeYn"))) {
                throw new ApiException("BQR_GRT_0005", "담당 카운셀러의 부재로 카운셀러 변경이 필요합니다.");
            }
            out.add("response", main(server, care));
        });

        // Joining without a counsellor: the member's own one stays if there is one.
        server.route("GET", "secured/greating/joinGreatingV2", (request, out) -> {
            JsonObject care = careMember(server, request);
            synchronized (server) {
                care.addProperty("joinYn", "Y");
                if (text(care, "cnsrPrtnId").isEmpty()) {
                    care.addProperty("cnsrPrtnId", NO_COUNSELOR);
                }
            }
            out.add("response", main(server, care));
        });

        // The working counsellors the member has dealt with; none is the no-counsellor code.
        server.route("POST", "secured/greating/getCounselorList", (request, out) -> {
            JsonObject care = careMember(server, request);
            JsonArray list = new JsonArray();
            for (JsonObject partner : partners(server, care.get("mbrNo").getAsString())) {
                list.add(counselorInfo(server, care, partner));
            }
            if (list.size() == 0) {
                throw new ApiException("BQR_GRT_0006", "현재 연결 가능한 카운셀러가 없습니다.");
            }
            out.add("response", list);
        });

        server.route("POST", "secured/greating/checkCounselorAgree", (request, out) -> {
            JsonObject care = careMember(server, request);
            JsonObject agree = new JsonObject();
            agree.addProperty("agreeYn", agreed(care, request.text("cnsrPrtnId")) ? "Y" : "N");
            out.add("response", agree);
        });

        // Joining (or changing) with a chosen counsellor; the screens ask for the data sharing
        // agreement first, so the call records it.
        server.route("POST", "secured/greating/joinGreating", (request, out) -> {
            JsonObject care = careMember(server, request);
            setCounselor(server, care, request.text("cnsrPrtnId"));
            synchronized (server) {
                care.addProperty("joinYn", "Y");
            }
            out.add("response", main(server, care));
        });

        server.route("POST", "secured/greating/changeCounselor", (request, out) -> {
            JsonObject care = careMember(server, request);
            if (!"Y".equals(text(care, "joinYn"))) {
                throw new ApiException("BQR_GRT_0001", "그리팅 서비스 소개");
            }
            setCounselor(server, care, request.text("cnsrPrtnId"));
            out.add("response", main(server, care));
        });

        // A member without a counsellor asks for one; the request waits for the call centre.
        server.route("GET", "secured/cs/requestCounselorMapping", (request, out) -> {
            JsonObject mapping = new JsonObject();
            mapping.addProperty("mbrNo", request.member().get("mbrNo").getAsString());
            mapping.addProperty("qustRegTsp", now());
            synchronized (server) {
                server.list("counselorMappingRequests").add(mapping);
            }
            JsonObject answer = new JsonObject();
            answer.add("qustRegTsp", mapping.get("qustRegTsp"));
            out.add("response", answer);
        });

        // ---- counsellor payment ----

        server.route("GET", "secured/shopping/ostd/checkCounselorExist", (request, out) ->
                out.add("response", payCounselor(server, request.member())));

        server.route("GET", "secured/shopping/ostd/getOstdBalanceMain", (request, out) -> {
            String mbrNo = request.member().get("mbrNo").getAsString();
            JsonObject main = new JsonObject();
            JsonArray list = new JsonArray();
            long total = 0;
            for (JsonObject paymentRequest : requests(server, mbrNo)) {
                if (text(paymentRequest, "payDt").isEmpty()) {
                    JsonObject item = requestInfo(server, paymentRequest);
                    item.addProperty("reqDuration", days(text(paymentRequest, "requestDt")));
                    list.add(item);
                    total += Long.parseLong(text(paymentRequest, "stlmRqAmt"));
                }
            }
            main.addProperty("totalStlmRqCnt", list.size());
            main.addProperty("totalStlmRqAmt", String.valueOf(total));
            main.add("ostdReqList", list);
            main.add("cardInfo", cardInfo(server.find("ostdCards", "mbrNo", mbrNo)));
            out.add("response", main);
        });

        // Payments of one month (srchDate yyyyMM), newest first.
        server.route("POST", "secured/shopping/ostd/getOstdBalancePayHistory", (request, out) -> {
            String mbrNo = request.member().get("mbrNo").getAsString();
            String month = request.text("srchDate");
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject paymentRequest : requests(server, mbrNo)) {
                if (month != null && text(paymentRequest, "payDt").startsWith(month)) {
                    paid.add(paymentRequest);
                }
            }
            paid.sort((a, b) -> text(b, "payDt").compareTo(text(a, "payDt")));
            JsonArray list = new JsonArray();
            long total = 0;
            for (JsonObject paymentRequest : paid) {
                String payDt = text(paymentRequest, "payDt");
                JsonObject item = requestInfo(server, paymentRequest);
                item.addProperty("payDate", payDt.substring(0, 8));
                item.addProperty("payTime", payDt.substring(8, 10) + ":" + payDt.substring(10, 12));
                list.add(item);
                if (!"Y".equals(text(paymentRequest, "stlmCnclYn"))) {
                    total += Long.parseLong(text(paymentRequest, "stlmRqAmt"));
                }
            }
            JsonObject history = new JsonObject();
            history.addProperty("totalPayCnt", list.size());
            history.addProperty("totalPayAmt", String.valueOf(total));
            history.add("ostdBalanceRequestList", list);
            out.add("response", history);
        });

        server.route("GET", "secured/shopping/ostd/getOstdBalanceCardInfo", (request, out) ->
                out.add("response", cardInfo(server.find("ostdCards", "mbrNo", request.member().get("mbrNo").getAsString()))));

        // A first card; a member who has one changes it through updateOstdBalanceCardInfo.
        server.route("POST", "secured/shopping/ostd/registOstdBalanceCardInfo", (request, out) -> {
            JsonObject member = request.member();
            payCounselor(server, member);
            if (server.find("ostdCards", "mbrNo", member.get("mbrNo").getAsString()) != null) {
                throw new ApiException("BQR_OSTD_0002", "이미 등록된 카드가 있습니다.");
            }
            out.add("response", cardInfo(saveCard(server, member, request)));
        });

        server.route("POST", "secured/shopping/ostd/updateOstdBalanceCardInfo", (request, out) -> {
            JsonObject member = request.member();
            payCounselor(server, member);
            out.add("response", cardInfo(saveCard(server, member, request)));
        });

        server.route("POST", "secured/shopping/ostd/updateOstdBalanceCardNickname", (request, out) -> {
            JsonObject card = ownCard(server, request);
            String name = request.text("ascdNm");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiException("BQR_OSTD_0006", "카드 이름을 입력해 주세요.");
            }
            synchronized (server) {
                card.addProperty("ascdNm", name.trim());
            }
            out.add("response", cardInfo(card));
        });

        server.route("POST", "secured/shopping/ostd/deleteOstdBalanceCardInfo", (request, out) -> {
            JsonObject card = ownCard(server, request);
            synchronized (server) {
                server.list("ostdCards").remove(card);
            }
        });

        // Pays an open request with the member's card; instalments only from 50,000 won. The card
        // company refuses unless a test approves payments (ApiServer.paymentsApproved).
        server.route("POST", "secured/shopping/ostd/executePay", (request, out) -> {
            JsonObject member = request.member();
            JsonObject paymentRequest = server.find("ostdRequests", "caCsnsStlmRqNo", request.text("caCsnsStlmRqNo"));
            if (paymentRequest == null || !text(paymentRequest, "mbrNo").equals(member.get("mbrNo").getAsString())) {
                throw new ApiException("BQR_OSTD_0001", "결제 요청을 찾을 수 없습니다.");
            }
            JsonObject card = server.find("ostdCards", "mbrNo", member.get("mbrNo").getAsString());
            if (card == null || !text(card, "csnsAscdNo").equals(request.text("csnsAscdNo"))) {
                throw new ApiException("BQR_OSTD_0007", "등록된 결제 카드가 아닙니다.");
            }
            int months = Integer.parseInt(request.text("insmMths"));
            if (months < 0 || months > 12 || (months > 0 && Long.parseLong(text(paymentRequest, "stlmRqAmt")) < 50000)) {
                throw new ApiException("BQR_OSTD_0008", "할부할 수 없는 금액입니다.");
            }
            synchronized (server) {
                if (!text(paymentRequest, "payDt").isEmpty()) {
                    throw new ApiException("BQR_OSTD_0005", "이미 결제된 요청입니다.");
                }
                if (!server.paymentsApproved) {
                    throw new ApiException("BQR_OSTD_0009", "카드 결제가 승인되지 않았습니다.");
                }
                paymentRequest.addProperty("payDt", now());
                paymentRequest.addProperty("insmMths", String.valueOf(months));
                paymentRequest.add("csnsAscdNo", card.get("csnsAscdNo"));
                paymentRequest.add("ascdNm", card.get("ascdNm"));
            }
            JsonObject paid = requestInfo(server, paymentRequest);
            paid.add("payDt", paymentRequest.get("payDt"));
            out.add("response", paid);
        });

        server.route("POST", "secured/shopping/ostd/approvedView", (request, out) -> {
            JsonObject member = request.member();
            JsonObject paymentRequest = server.find("ostdRequests", "caCsnsStlmRqNo", request.text("caCsnsStlmRqNo"));
            if (paymentRequest == null || !text(paymentRequest, "mbrNo").equals(member.get("mbrNo").getAsString())
                    || text(paymentRequest, "payDt").isEmpty()) {
                throw new ApiException("BQR_OSTD_0001", "결제 내역을 찾을 수 없습니다.");
            }
            JsonObject info = requestInfo(server, paymentRequest);
            info.add("payDate", paymentRequest.get("payDt"));
            info.add("requestDate", paymentRequest.get("requestDt"));
            JsonObject view = new JsonObject();
            view.add("ostdReqInfo", info);
            view.add("cardInfo", cardInfo(server.find("ostdCards", "mbrNo", member.get("mbrNo").getAsString())));
            out.add("response", view);
        });
    }

    // ---- care food ----

    /** The member's care-food record, made on first use. */
    private static JsonObject careMember(ApiServer server, Request request) throws ApiException {
        String mbrNo = request.member().get("mbrNo").getAsString();
        synchronized (server) {
            JsonObject care = server.find("greatingMembers", "mbrNo", mbrNo);
            if (care == null) {
                care = new JsonObject();
                care.addProperty("mbrNo", mbrNo);
                care.addProperty("joinYn", "N");
                care.addProperty("cnsrPrtnId", "");
                care.add("agreed", new JsonArray());
                server.list("greatingMembers").add(care);
            }
            return care;
        }
    }

    /** The working counsellors the member is mapped to. */
    private static List<JsonObject> partners(ApiServer server, String mbrNo) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.list("cnsrMappings")) {
                JsonObject mapping = e.getAsJsonObject();
                JsonObject partner = server.find("cnsrPartners", "cnsrPrtnId", text(mapping, "cnsrPrtnId"));
                if (text(mapping, "mbrNo").equals(mbrNo) && partner != null && "Y".equals(text(partner, "activeYn"))) {
                    found.add(partner);
                }
            }
        }
        return found;
    }

    private static boolean agreed(JsonObject care, String cnsrPrtnId) {
        for (JsonElement e : care.getAsJsonArray("agreed")) {
            if (e.getAsString().equals(cnsrPrtnId)) {
                return true;
            }
        }
        return false;
    }

    /** Only a working counsellor of the member's own can be chosen. */
    private static void setCounselor(ApiServer server, JsonObject care, String cnsrPrtnId) throws ApiException {
        boolean mapped = false;
        for (JsonObject partner : partners(server, care.get("mbrNo").getAsString())) {
            mapped |= text(partner, "cnsrPrtnId").equals(cnsrPrtnId);
        }
        if (!mapped) {
            throw new ApiException("BQR_GRT_0003", "선택할 수 없는 카운셀러입니다.");
        }
        synchronized (server) {
            care.addProperty("cnsrPrtnId", cnsrPrtnId);
            if (!agreed(care, cnsrPrtnId)) {
                care.getAsJsonArray("agreed").add(cnsrPrtnId);
            }
        }
    }

    private static JsonObject counselorInfo(ApiServer server, JsonObject care, JsonObject partner) {
        JsonObject info = new JsonObject();
        String id = text(partner, "cnsrPrtnId");
        info.addProperty("cnsrPrtnId", id);
        for (String key : new String[] {"cnsrPrtnNm", "agncFormalNm", "cnsrHpNo"}) {
            info.add(key, partner.get(key));
        }
        info.addProperty("selectYn", id.equals(text(care, "cnsrPrtnId")) ? "Y" : "N");
        boolean recent = false;
        for (JsonElement e : server.list("cnsrMappings")) {
            JsonObject mapping = e.getAsJsonObject();
            recent |= text(mapping, "mbrNo").equals(text(care, "mbrNo")) && text(mapping, "cnsrPrtnId").equals(id)
                    && "Y".equals(text(mapping, "recentOrderYn"));
        }
        info.addProperty("recentOrderYn", recent ? "Y" : "N");
        return info;
    }

    /** The care-food main data: the member's counsellor (or the no-counsellor id) and the shop's pages. */
    private static JsonObject main(ApiServer server, JsonObject care) {
        String mbrNo = care.get("mbrNo").getAsString();
        JsonObject partner = server.find("cnsrPartners", "cnsrPrtnId", text(care, "cnsrPrtnId"));
        JsonObject info;
        if (partner == null) {
            info = new JsonObject();
            info.addProperty("cnsrPrtnId", NO_COUNSELOR);
        } else {
            info = counselorInfo(server, care, partner);
        }
        info.addProperty("mappingCounselorCnt", partners(server, mbrNo).size());
        info.addProperty("caCustNo", Integer.parseInt(mbrNo));
        JsonObject main = new JsonObject();
        main.add("counselorInfo", info);
        main.add("joinYn", care.get("joinYn"));
        // Dormant as the member's account is; ordered once with a counsellor of the member's; changed
        // when the counsellor is no longer the first one the member agreed to.
        main.addProperty("dormancyYn", "Y".equals(text(server.find("members", "mbrNo", mbrNo), "drmMbrYn")) ? "Y" : "N");
        boolean ordered = false;
        for (JsonElement e : server.list("cnsrMappings")) {
            ordered |= text(e.getAsJsonObject(), "mbrNo").equals(mbrNo) && "Y".equals(text(e.getAsJsonObject(), "recentOrderYn"));
        }
        main.addProperty("existOdYn", ordered ? "Y" : "N");
        JsonArray agreed = care.getAsJsonArray("agreed");
        main.addProperty("modYn", agreed.size() > 0 && !agreed.get(0).getAsString().equals(text(care, "cnsrPrtnId")) ? "Y" : "N");
        JsonObject shop = server.store.getAsJsonObject("greatingShop");
        main.addProperty("orderUrl", text(shop, "orderUrl") + "?caCustNo=" + mbrNo);
        main.addProperty("mypageUrl", text(shop, "mypageUrl") + "?caCustNo=" + mbrNo);
        return main;
    }

    // ---- counsellor payment ----

    /** A counsellor of the member's who takes card payments, else the payment service is closed. */
    private static JsonObject payCounselor(ApiServer server, JsonObject member) throws ApiException {
        for (JsonElement e : server.list("cnsrMappings")) {
            JsonObject mapping = e.getAsJsonObject();
            JsonObject partner = server.find("cnsrPartners", "cnsrPrtnId", text(mapping, "cnsrPrtnId"));
            if (text(mapping, "mbrNo").equals(member.get("mbrNo").getAsString()) && partner != null
                    && "Y".equals(text(partner, "activeYn")) && "Y".equals(text(partner, "ostdPayYn"))) {
                JsonObject found = new JsonObject();
                found.add("cnsrPrtnId", partner.get("cnsrPrtnId"));
                found.add("cnsrPrtnNm", partner.get("cnsrPrtnNm"));
                return found;
            }
        }
        throw new ApiException("BQR_OSTD_0003", "대금결제 서비스가 가능한 카운셀러가 없습니다.");
    }

    private static List<JsonObject> requests(ApiServer server, String mbrNo) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.list("ostdRequests")) {
                if (text(e.getAsJsonObject(), "mbrNo").equals(mbrNo)) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        return found;
    }

    private static JsonObject requestInfo(ApiServer server, JsonObject paymentRequest) {
        JsonObject info = new JsonObject();
        for (String key : new String[] {"caCsnsStlmRqNo", "cnsrPrtnId", "stlmRqAmt", "requestMsg", "insmMths",
                "csnsAscdNo", "ascdNm", "stlmCnclYn", "payDt"}) {
            info.add(key, paymentRequest.get(key));
        }
        JsonObject partner = server.find("cnsrPartners", "cnsrPrtnId", text(paymentRequest, "cnsrPrtnId"));
        info.add("cnsrPrtnNm", partner == null ? null : partner.get("cnsrPrtnNm"));
        info.addProperty("requestDate", text(paymentRequest, "requestDt").substring(0, 8));
        return info;
    }

    /** The card as the app shows it: its number and name; null without a card. */
    private static JsonObject cardInfo(JsonObject card) {
        if (card == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.add("csnsAscdNo", card.get("csnsAscdNo"));
        info.add("ascdNm", card.get("ascdNm"));
        return info;
    }

    private static JsonObject ownCard(ApiServer server, Request request) throws ApiException {
        JsonObject card = server.find("ostdCards", "mbrNo", request.member().get("mbrNo").getAsString());
        if (card == null || !text(card, "csnsAscdNo").equals(request.text("csnsAscdNo"))) {
            throw new ApiException("BQR_OSTD_0007", "등록된 결제 카드가 아닙니다.");
        }
        return card;
    }

    /** Checks the card (16 digits passing the Luhn check, expiry YYMM not past) and keeps it, masked. */
    private static JsonObject saveCard(ApiServer server, JsonObject member, Request request) throws ApiException {
        String number = request.text("cardNo");
        String expiry = request.text("expireYm");
        String name = request.text("ascdNm");
        if (number == null || !number.matches("\\d{16}") || !luhn(number) || expiry == null || !expiry.matches("\\d{2}(0[1-9]|1[0-2])")
                || ("20" + expiry).compareTo(new SimpleDateFormat("yyyyMM").format(new Date())) < 0
                || name == null || name.trim().isEmpty()) {
            throw new ApiException("BQR_OSTD_0004", "등록하실 수 없는 카드입니다.");
        }
        synchronized (server) {
            JsonObject old = server.find("ostdCards", "mbrNo", member.get("mbrNo").getAsString());
            if (old != null) {
                server.list("ostdCards").remove(old);
            }
            int next = server.store.has("nextOstdCardNo") ? server.store.get("nextOstdCardNo").getAsInt() : 1;
            server.store.addProperty("nextOstdCardNo", next + 1);
            JsonObject card = new JsonObject();
            card.add("mbrNo", member.get("mbrNo"));
            card.addProperty("csnsAscdNo", String.format("C%04d", next));
            card.addProperty("ascdNm", name.trim());
            card.addProperty("cardNo", "************" + number.substring(12));
            card.addProperty("expireYm", expiry);
            server.list("ostdCards").add(card);
            return card;
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    // ---- helpers ----

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** Whole days since a yyyyMMddHHmmss time. */
    private static long days(String since) throws ApiException {
        try {
            Date from = new SimpleDateFormat("yyyyMMddHHmmss").parse(since);
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - from.getTime());
        } catch (ParseException e) {
            throw new ApiException("ERR_SYS_0001", "잘못된 요청일입니다.");
        }
    }
}
