package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): the My tab and the account screens (the
 * summary, profile, password, phone number, reviews, settings, support, events, friend invitation
 * and the clover and point histories), over the store's members and the lists named below.
 * An empty list is answered with ERR_REQ_9999, which the app's list screens read as "nothing yet".
 */
public final class MyEndpoints {

    static final String EMPTY = "ERR_REQ_9999";
    static final int PAGE = 10;

    private MyEndpoints() {
    }

    public static void register(ApiServer server) {
        // The My tab's summary, counted from the store.
        server.route("GET", "secured/my/get/main", (request, out) -> {
            JsonObject member = request.member();
            JsonObject answer = new JsonObject();
            synchronized (server) {
                JsonObject my = member.getAsJsonObject("myDto");
                answer.add("mbrNm", member.get("mbrName"));
                answer.add("mbrNicNm", my.get("mbrNickName"));
                answer.add("rcmdrCd", my.get("rcmdrCd"));
                answer.add("profileImgUrl", my.get("mbrImgPathNm"));
                answer.addProperty("acUserYn", text(member, "acUserYn", "N"));
                answer.addProperty("currentCloverAmt", my.get("currClvaCnt").getAsString());
                answer.addProperty("beautyPointAmt", my.get("beautyPoint").getAsString());
                answer.addProperty("rcmdrCnt", String.valueOf(friends(server, member).size()));
                answer.addProperty("reviewCnt", select(server, "shopReviews", r -> r.get("mbrNo").equals(member.get("mbrNo"))).size());
                JsonArray banners = new JsonArray();
                for (JsonObject event : select(server, "events", e -> "Y".equals(eventState(e)))) {
                    banners.add(event.deepCopy());
                }
                answer.addProperty("eventCnt", banners.size());
                answer.add("eventBannerList", banners);
            }
            out.add("response", answer);
        });

        registerEvents(server);
        registerReviews(server);
        registerAccount(server);
        registerQuestions(server);
    }

    // ---- the account: profile image, password, phone number, settings ----

    static void registerAccount(ApiServer server) {
        // The uploaded image is kept under the member's name; its address goes to the profile.
        server.route("POST", "secured/my/registMyProfileImage", (request, out) -> {
            JsonObject member = request.member();
            JsonObject file = part(request, "files");
            if (file == null || !file.has("filename") || file.get("value").getAsString().isEmpty()) {
                throw new ApiException("BQR_MEM_0040", "이미지 파일이 없습니다.");
            }
            synchronized (server) {
                JsonObject my = member.getAsJsonObject("myDto");
                my.addProperty("mbrImgPathNm", server.url("files/profile/" + member.get("mbrNo").getAsString() + "/" + file.get("filename").getAsString()));
                out.add("response", my.deepCopy());
            }
        });
        // The member's current password, checked again before the account screens.
        server.route("POST", "secured/my/checkMyPasswd", (request, out) -> {
            checkPassword(request.member(), request.text("intgrMbrPwdEncr"));
        });
        server.route("POST", "secured/my/registMyPasswdV2", (request, out) -> {
            JsonObject member = request.member();
            checkPassword(member, request.text("intgrMbrPwdEncr"));
            synchronized (server) {
                member.addProperty("loginPwd", request.text("intgrMbrPwdEncrNew"));
                member.addProperty("personInfoWarnYn", "N");
            }
        });
        // A new phone number needs an SMS check verified for it (member/verifyCertSms); the check is used up.
        server.route("POST", "secured/my/registHpNo", (request, out) -> {
            JsonObject member = request.member();
            String hpNo = request.text("hpNo");
            synchronized (server) {
                JsonObject cert = select(server, "certs", c -> c.has("certNum") && c.get("hpNo").getAsString().equals(hpNo))
                        .stream().findFirst().orElseThrow(() -> new ApiException("KMC_KIST0003", "휴대폰 본인확인을 먼저 해 주세요."));
                server.list("certs").remove(cert);
                member.addProperty("hpNo", hpNo);
                member.addProperty("telecomCode", request.text("telecomCode"));
            }
        });
        server.route("POST", "secured/my/chanageAutoLoginYn", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                member.addProperty("autoLoginYn", request.text("autoLoginYn"));
            }
        });
        // The newest version on the store ("appVersion": curr_version, os_type).
        server.route("GET", "secured/my/get/appVersion", (request, out) -> {
            request.member();
            synchronized (server) {
                out.add("response", server.store.get("appVersion").deepCopy());
            }
        });
        // The member's choices per push type ("pushAgm": type code -> Y/N, Y where none is stored).
        server.route("GET", "secured/my/push/list", (request, out) -> {
            JsonObject member = request.member();
            JsonArray list = new JsonArray();
            synchronized (server) {
                for (JsonElement e : server.list("pushTypes")) {
                    JsonObject type = e.getAsJsonObject().deepCopy();
                    String code = type.get("pushRcpAgmTyCd").getAsString();
                    type.addProperty("agmYn", member.has("pushAgm") ? text(member.getAsJsonObject("pushAgm"), code, "Y") : "Y");
                    list.add(type);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("pushList", list);
            out.add("response", answer);
        });
        server.route("GET", "secured/my/push/save", (request, out) -> {
            JsonObject member = request.member();
            String code = request.params.get("pushRcpAgmTyCd");
            if (server.find("pushTypes", "pushRcpAgmTyCd", code) == null) {
                throw new ApiException("ERR_REQ_0001", "없는 알림 종류입니다.");
            }
            synchronized (server) {
                if (!member.has("pushAgm")) {
                    member.add("pushAgm", new JsonObject());
                }
                member.getAsJsonObject("pushAgm").addProperty(code, request.params.get("agmYn"));
            }
        });
        // The optional terms 030 and 050 ("clauseAgm": code -> Y/N) and the DM and SMS choices.
        server.route("GET", "secured/member/clasueList", (request, out) -> {
            JsonObject member = request.member();
            JsonObject answer = new JsonObject();
            JsonArray clauses = new JsonArray();
            synchronized (server) {
                for (String code : new String[] {"030", "050"}) {
                    JsonObject clause = new JsonObject();
                    clause.addProperty("tcatCd", code);
                    clause.addProperty("tncAgrYn", member.has("clauseAgm") ? text(member.getAsJsonObject("clauseAgm"), code, "N") : "N");
                    clauses.add(clause);
                }
                answer.add("clauseList", clauses);
                answer.addProperty("dmOptiYn", text(member, "dmOptiYn", "N"));
                answer.addProperty("smsOptiYn", text(member, "smsOptiYn", "N"));
            }
            out.add("response", answer);
        });
        server.route("POST", "secured/member/updateClasueList", (request, out) -> {
            JsonObject member = request.member();
            String[] codes = request.text("tcatCodes").split(",");
            String[] agreed = request.text("tncAgrYns").split(",");
            synchronized (server) {
                JsonObject clauses = new JsonObject();
                for (int i = 0; i < codes.length; i++) {
                    clauses.addProperty(codes[i], agreed[i]);
                }
                member.add("clauseAgm", clauses);
                member.addProperty("dmOptiYn", request.text("dmOptiYn"));
                member.addProperty("smsOptiYn", request.text("smsOptiYn"));
            }
        });
        // What the member would lose by leaving: points and clovers.
        server.route("GET", "secured/my/inquireMyPoint", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                out.add("response", member.getAsJsonObject("myDto").deepCopy());
            }
        });
        // Leaving needs the password again; the member is marked as left with the reason given.
        server.route("POST", "secured/my/requestSecession", (request, out) -> {
            JsonObject member = request.member();
            checkPassword(member, request.text("intgrMbrPwdEncr"));
            synchronized (server) {
                member.addProperty("mbrScsnYn", "Y");
                member.addProperty("wtrsCd", request.text("wtrsCd"));
                member.addProperty("wtrsTxt", request.text("wtrsTxt"));
                server.list("sessions").remove(request.session);
            }
        });
        registerHistories(server);
        // The friends who named this member as recommender (the clovers each brought in
        // "rsvgClvrCo" of their myDto), and the member's own recommender.
        server.route("GET", "secured/my/friend/invite/listV20200106", (request, out) -> {
            JsonObject member = request.member();
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            synchronized (server) {
                JsonObject my = member.getAsJsonObject("myDto");
                for (JsonObject friend : friends(server, member)) {
                    JsonObject row = new JsonObject();
                    row.add("mbrNm", friend.getAsJsonObject("myDto").get("mbrNickName"));
                    row.addProperty("rsvgClvrCo", Integer.parseInt(text(friend.getAsJsonObject("myDto"), "rsvgClvrCo", "0")));
                    row.addProperty("imgUrl", text(friend.getAsJsonObject("myDto"), "mbrImgPathNm", ""));
                    list.add(row);
                }
                JsonObject recommender = my.has("rcmMbrSn") ? server.find("members", "mbrSn", my.get("rcmMbrSn").getAsString()) : null;
                if (recommender != null) {
                    answer.add("rcmMbrNicNm", recommender.getAsJsonObject("myDto").get("mbrNickName"));
                }
                answer.add("rcmdrCd", my.get("rcmdrCd"));
                answer.addProperty("caInvtIdChgPsblYn", "Y".equals(text(member, "rcmdrCdChgYn", "N")) ? "N" : "Y");
            }
            answer.add("friendList", list);
            answer.addProperty("friendTotalCnt", list.size());
            answer.addProperty("pageNo", 1);
            out.add("response", answer);
        });
        // The clovers per invited friend by blocks of friends ("friendIncentive"), how many friends named this
        // member and the clovers they brought in.
        server.route("GET", "secured/my/friend/invite/incentive", (request, out) -> {
            JsonObject member = request.member();
            JsonObject answer;
            synchronized (server) {
                answer = server.store.getAsJsonObject("friendIncentive").deepCopy();
                int clovers = 0;
                for (JsonObject friend : friends(server, member)) {
                    clovers += Integer.parseInt(text(friend.getAsJsonObject("myDto"), "rsvgClvrCo", "0"));
                }
                answer.addProperty("friendInviteCnt", friends(server, member).size());
                answer.addProperty("clvrSumCnt", clovers);
            }
            out.add("response", answer);
        });
        // A new invite code, unless a member has it already; the invite list then offers no further change.
        server.route("POST", "secured/my/updateMyRecomenderCd", (request, out) -> {
            JsonObject member = request.member();
            String code = request.text("rcmdrCd");
            synchronized (server) {
                if (server.find("members", "rcmdrCd", code) != null) {
                    throw new ApiException("BQR_MEM_0033", "이미 사용 중인 추천 코드입니다.");
                }
                member.addProperty("rcmdrCd", code);
                member.getAsJsonObject("myDto").addProperty("rcmdrCd", code);
                member.addProperty("rcmdrCdChgYn", "Y");
            }
            out.addProperty("message", "추천 코드가 변경되었습니다.");
        });
        // Email and address are kept only with the member's consent; without it they are cleared.
        server.route("POST", "secured/my/updateMyAccount", (request, out) -> {
            JsonObject member = request.member();
            boolean agreed = "Y".equals(request.text("termAgreeYn"));
            synchronized (server) {
                for (String key : new String[] {"emailAddr", "mainAddr", "detailAddr", "zipCode"}) {
                    member.addProperty(key, agreed ? text(request.body, key, "") : "");
                }
                member.getAsJsonObject("myDto").add("emailAddr", member.get("emailAddr"));
            }
        });
        registerNotices(server);
    }

    static void checkPassword(JsonObject member, String password) throws ApiException {
        if (password == null || !password.equals(text(member, "loginPwd", null))) {
            throw new ApiException("BQR_MEM_0011", "비밀번호가 일치하지 않습니다.");
        }
    }

    // ---- histories: "pointHistory" (mbrNo, date yyyyMMdd, time HHmmss, type 10 saved / 20 used / 30 expired,
    // point signed, count), newest first, written by RewardEndpoints.record; "pointExpirations" in the same shape ----

    static void registerHistories(ApiServer server) {
        // One month of the member's points: sums per type, and the rows of one type (0 = all) ten a page.
        server.route("POST", "secured/my/pointHist", (request, out) -> {
            JsonObject member = request.member();
            String month = request.text("searchYm");
            String type = text(request.body, "tlmcCd", "0");
            List<JsonObject> rows = select(server, "pointHistory", r -> r.get("mbrNo").equals(member.get("mbrNo"))
                    && r.get("date").getAsString().startsWith(month));
            rows.sort((a, b) -> (b.get("date").getAsString() + b.get("time").getAsString())
                    .compareTo(a.get("date").getAsString() + a.get("time").getAsString()));
            int[] sums = new int[4];
            JsonArray shown = new JsonArray();
            for (JsonObject row : rows) {
                sums[row.get("type").getAsInt() / 10] += Math.abs(row.get("point").getAsInt());
                if ("0".equals(type) || type.equals(row.get("type").getAsString())) {
                    shown.add(row.deepCopy());
                }
            }
            JsonObject sumMap = new JsonObject();
            sumMap.addProperty("savePoint", String.valueOf(sums[1]));
            sumMap.addProperty("usePoint", String.valueOf(sums[2]));
            sumMap.addProperty("changePoint", String.valueOf(sums[3]));
            int page = Integer.parseInt(text(request.body, "pageNo", "1"));
            JsonArray history = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(shown.size(), page * PAGE); i++) {
                history.add(shown.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalPoint", member.getAsJsonObject("myDto").get("beautyPoint").getAsString());
            answer.addProperty("totalCount", shown.size());
            answer.addProperty("expirationCount", select(server, "pointExpirations", r -> r.get("mbrNo").equals(member.get("mbrNo"))).size());
            answer.add("pointSumMap", sumMap);
            answer.add("historyList", history);
            out.add("response", answer);
        });
        // The member's points due to expire, soonest first.
        server.route("GET", "secured/my/extPoint", (request, out) -> {
            JsonObject member = request.member();
            List<JsonObject> rows = select(server, "pointExpirations", r -> r.get("mbrNo").equals(member.get("mbrNo")));
            if (rows.isEmpty()) {
                throw new ApiException(EMPTY, "소멸 예정 포인트가 없습니다.");
            }
            rows.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
            JsonArray list = new JsonArray();
            rows.forEach(r -> list.add(r.deepCopy()));
            JsonObject answer = new JsonObject();
            answer.add("pointList", list);
            out.add("response", answer);
        });
        // "cloverHistory" (mbrNo, date yyyyMMddHHmmss, type 0100 earned / 0200 used / 0300 converted, point, count,
        // written by RewardEndpoints.record):
        // one month's sums per type, its rows by type (0 = all) ten a page, and the six months to pick from.
        server.route("GET", "secured/mission/history", (request, out) -> {
            JsonObject member = request.member();
            String month = request.params.get("date");
            String type = request.params.getOrDefault("type", "0");
            List<JsonObject> rows = select(server, "cloverHistory", r -> r.get("mbrNo").equals(member.get("mbrNo"))
                    && r.get("date").getAsString().startsWith(month));
            rows.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            int[] sums = new int[4];
            JsonArray shown = new JsonArray();
            for (JsonObject row : rows) {
                sums[row.get("type").getAsInt() / 100] += Math.abs(row.get("point").getAsInt());
                if ("0".equals(type) || type.equals(row.get("type").getAsString())) {
                    shown.add(row.deepCopy());
                }
            }
            int page = Integer.parseInt(request.params.getOrDefault("pageNo", "1"));
            JsonArray history = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(shown.size(), page * PAGE); i++) {
                history.add(shown.get(i));
            }
            JsonArray months = new JsonArray();
            java.util.Calendar day = java.util.Calendar.getInstance();
            for (int i = 0; i < 6; i++, day.add(java.util.Calendar.MONTH, -1)) {
                months.add(new SimpleDateFormat("yyyyMM").format(day.getTime()));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalClover", member.getAsJsonObject("myDto").get("currClvaCnt").getAsString());
            answer.addProperty("saveClover", sums[1]);
            answer.addProperty("useClover", sums[2]);
            answer.addProperty("changeClover", sums[3]);
            answer.addProperty("totalCount", shown.size());
            answer.add("monthList", months);
            answer.add("historyList", history);
            out.add("response", answer);
        });
    }

    // ---- notices: "notices" (seq, title, regDt yyyyMMddHHmm, desc, viewCnt, fixYn), newest first ----

    static void registerNotices(ApiServer server) {
        // Pinned notices on every page's answer, the others ten a page.
        server.route("GET", "secured/my/get/noti/list", (request, out) -> {
            request.member();
            int page = Integer.parseInt(request.params.getOrDefault("pageNo", "1"));
            JsonArray fixed = new JsonArray();
            JsonArray normal = new JsonArray();
            List<JsonObject> others = select(server, "notices", n -> !"Y".equals(text(n, "fixYn", "N")));
            for (JsonObject notice : select(server, "notices", n -> "Y".equals(text(n, "fixYn", "N")))) {
                fixed.add(notice.deepCopy());
            }
            for (int i = (page - 1) * PAGE; i < Math.min(others.size(), page * PAGE); i++) {
                normal.add(others.get(i).deepCopy());
            }
            if (fixed.size() + normal.size() == 0) {
                throw new ApiException(EMPTY, "공지사항이 없습니다.");
            }
            JsonObject answer = new JsonObject();
            answer.add("fixNotiList", fixed);
            answer.add("normalNotiList", normal);
            answer.addProperty("totalCnt", String.valueOf(fixed.size() + others.size()));
            out.add("response", answer);
        });
        // A notice read once more counts one view.
        server.route("GET", "secured/my/get/noti/detail", (request, out) -> {
            request.member();
            JsonObject notice = server.find("notices", "seq", request.params.getOrDefault("seq", ""));
            if (notice == null) {
                throw new ApiException("ERR_REQ_0001", "없는 공지사항입니다.");
            }
            synchronized (server) {
                notice.addProperty("viewCnt", String.valueOf(Integer.parseInt(text(notice, "viewCnt", "0")) + 1));
                out.add("response", notice.deepCopy());
            }
        });
    }

    // ---- events: "events" (dates yyyyMMddHHmmss, winners by mbrNo), "eventEntries" (evntSn, mbrNo) ----

    static void registerEvents(ApiServer server) {
        // Running events first, then upcoming and ended ones, a page at a time.
        server.route("GET", "secured/event/getProgressEvent", (request, out) -> {
            request.member();
            List<JsonObject> events = new ArrayList<>();
            synchronized (server) {
                for (String state : new String[] {"Y", "N"}) {
                    for (JsonObject e : select(server, "events", e -> state.equals(eventState(e)))) {
                        events.add(listed(e));
                    }
                }
            }
            out.add("response", page(events, "eventList", "eventTotalCnt", request.params.get("pageNo")));
        });

        // Ended events whose winners are announced.
        server.route("GET", "secured/event/getPzwrAncEvent", (request, out) -> {
            request.member();
            List<JsonObject> events = new ArrayList<>();
            synchronized (server) {
                for (JsonObject e : select(server, "events", e -> "Y".equals(text(e, "pzwrAncDspyYn", "N")))) {
                    events.add(listed(e));
                }
            }
            out.add("response", page(events, "eventList", "eventTotalCnt", "1"));
        });

        server.route("GET", "secured/event/getEventDetail", (request, out) -> {
            JsonObject member = request.member();
            JsonObject event = event(server, request.params.get("evntSn"));
            JsonObject detail;
            synchronized (server) {
                event.addProperty("evntViews", event.get("evntViews").getAsInt() + 1);
                detail = listed(event);
                detail.addProperty("partakerYn", entry(server, event, member) == null ? "N" : "Y");
                detail.addProperty("commentCnt", select(server, "comments", c -> "02".equals(text(c, "cmtTyCd", ""))
                        && event.get("evntSn").getAsString().equals(text(c, "ntceWrtgSn", ""))
                        && !"Y".equals(text(c, "delYn", "N"))).size());
            }
            out.add("response", detail);
        });

        // Joining a running entry event, once per member.
        server.route("POST", "secured/event/insertEventPtrk", (request, out) -> {
            JsonObject member = request.member();
            JsonObject event = event(server, request.text("evntSn"));
            synchronized (server) {
                if (!"Y".equals(eventState(event)) || !"02".equals(event.get("evntSeCd").getAsString())) {
                    throw new ApiException("BQR_EVT_0002", "참여할 수 없는 이벤트입니다.");
                }
                if (entry(server, event, member) != null) {
                    throw new ApiException("BQR_EVT_0003", "이미 참여한 이벤트입니다.");
                }
                JsonObject entry = new JsonObject();
                entry.add("evntSn", event.get("evntSn"));
                entry.add("mbrNo", member.get("mbrNo"));
                entry.addProperty("ptrkDttm", now());
                server.list("eventEntries").add(entry);
            }
        });

        server.route("GET", "secured/event/checkPrizeWinner", (request, out) -> {
            JsonObject member = request.member();
            JsonObject event = event(server, request.params.get("evntSn"));
            JsonObject answer = new JsonObject();
            synchronized (server) {
                if (!"Y".equals(text(event, "pzwrAncDspyYn", "N"))) {
                    throw new ApiException("BQR_EVT_0004", "아직 당첨자 발표 전입니다.");
                }
                answer.add("evntSn", event.get("evntSn"));
                answer.addProperty("prizeWinnerYn", event.getAsJsonArray("winners").contains(member.get("mbrNo")) ? "Y" : "N");
                answer.addProperty("saveResult", true);
            }
            out.add("response", answer);
        });
    }

    static JsonObject event(ApiServer server, String evntSn) throws ApiException {
        JsonObject event = evntSn == null ? null : server.find("events", "evntSn", evntSn);
        if (event == null) {
            throw new ApiException("BQR_EVT_0001", "존재하지 않는 이벤트입니다.");
        }
        return event;
    }

    /** "Y" while the event runs, "N" before and after. */
    static String eventState(JsonObject event) {
        String now = now();
        return event.get("evntBgDttm").getAsString().compareTo(now) <= 0
                && now.compareTo(event.get("evntEdDttm").getAsString()) <= 0 ? "Y" : "N";
    }

    static JsonObject listed(JsonObject event) {
        JsonObject copy = event.deepCopy();
        copy.remove("winners");
        copy.addProperty("ingEventYn", eventState(event));
        return copy;
    }

    static JsonObject entry(ApiServer server, JsonObject event, JsonObject member) {
        List<JsonObject> found = select(server, "eventEntries",
                e -> e.get("evntSn").equals(event.get("evntSn")) && e.get("mbrNo").equals(member.get("mbrNo")));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- 1:1 questions: "questionTypes" (cd, cdNm, parCd, parCdNm; parCd 0100 asks for an order line), "questions"
    // (mbrNo, qustRegTsp, the type, title, text, photos, the order line for 0100, caQustStCd 01 waiting / 02 answered) ----

    static void registerQuestions(ApiServer server) {
        server.route("GET", "secured/cs/getCaQustTpCdList", (request, out) -> {
            request.member();
            JsonObject answer = new JsonObject();
            synchronized (server) {
                answer.add("caQustDtlTpList", server.list("questionTypes").deepCopy());
            }
            out.add("response", answer);
        });
        // The member's ordered products, newest order first (the period type is not used).
        server.route("GET", "secured/my/get/order/list", (request, out) -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                List<JsonObject> orders = select(server, "shopOrders", o -> o.get("mbrNo").equals(member.get("mbrNo")));
                orders.sort((a, b) -> b.get("odrAcpDttm").getAsString().compareTo(a.get("odrAcpDttm").getAsString()));
                for (JsonObject order : orders) {
                    for (JsonElement seller : MarketEndpoints.order(server, order).getAsJsonArray("mgntBsenList")) {
                        for (JsonElement e : seller.getAsJsonObject().getAsJsonArray("orderProductList")) {
                            JsonObject line = e.getAsJsonObject();
                            JsonObject row = new JsonObject();
                            for (String key : new String[] {"odrNo", "odrPrdSn", "prdSn", "prdNm", "brndNm", "optnPrdNo", "optnPrdNm", "lprcAmt"}) {
                                row.add(key, line.get(key));
                            }
                            row.add("ordQty", line.get("odrQty"));
                            row.add("rprsImgUrl", line.get("rprsImg"));
                            row.add("odrStCd", line.get("caOrdPrdStCd"));
                            row.add("odrAcpDttm", order.get("odrAcpDttm"));
                            row.add("odrStlmDttm", order.get("odrStlmDttm"));
                            rows.add(row);
                        }
                    }
                }
            }
            out.add("response", page(rows, "myOrderList", "totalCnt", request.params.get("pageNo")));
        });
        server.route("POST", "secured/cs/insertCuQustInfo", (request, out) -> {
            JsonObject member = request.member();
            JsonObject type = server.find("questionTypes", "cd", formText(request, "caQustDtlTpCd"));
            String title = formText(request, "caQustTtl");
            String text = formText(request, "caQustTxt");
            if (type == null || title == null || title.trim().isEmpty() || text == null || text.length() < 10) {
                throw new ApiException("BQR_CS_0001", "문의 유형, 제목과 10자 이상의 내용을 입력해 주세요.");
            }
            JsonObject question = new JsonObject();
            question.add("mbrNo", member.get("mbrNo"));
            question.addProperty("qustRegTsp", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            question.addProperty("fscrDttm", now());
            question.add("caQustTpCd", type.get("parCd"));
            question.add("caQustTpNm", type.get("parCdNm"));
            question.add("caQustDtlTpCd", type.get("cd"));
            question.add("caQustDtlTpNm", type.get("cdNm"));
            question.addProperty("caQustStCd", "01");
            question.addProperty("caQustStNm", "답변 대기중");
            question.addProperty("caQustTtl", title);
            question.addProperty("caQustTxt", text);
            if ("0100".equals(type.get("parCd").getAsString())) {
                String odrNo = formText(request, "caOrdNo");
                String odrPrdSn = formText(request, "odrPrdSn");
                JsonObject line = null;
                for (JsonObject order : select(server, "shopOrders", o -> o.get("mbrNo").equals(member.get("mbrNo"))
                        && o.get("odrNo").getAsString().equals(odrNo))) {
                    for (JsonElement e : order.getAsJsonArray("lines")) {
                        line = e.getAsJsonObject().get("odrPrdSn").getAsString().equals(odrPrdSn) ? e.getAsJsonObject() : line;
                    }
                    question.add("ordStlmDttm", order.get("odrStlmDttm"));
                }
                if (line == null) {
                    throw new ApiException("BQR_CS_0002", "문의하실 주문 상품을 선택해 주세요.");
                }
                JsonObject product = MarketEndpoints.product(server, line.get("prdSn").getAsString());
                question.addProperty("caOrdNo", odrNo);
                question.add("prdNm", product.get("prdNm"));
                question.add("prdImgUrl", product.get("rprsImg"));
                question.add("optnPrdNm", MarketEndpoints.option(product, line.get("optnPrdNo").getAsInt()).get("optnPrdNm"));
                question.addProperty("ordQty", line.get("odrQty").getAsString());
            }
            JsonArray images = new JsonArray();
            for (JsonObject file : parts(request)) {
                if (file.get("name").getAsString().equals("files") && file.has("filename")) {
                    images.add(server.url("files/question/" + question.get("qustRegTsp").getAsString() + "/" + file.get("filename").getAsString()));
                }
            }
            if (images.size() > 5) {
                throw new ApiException("BQR_CS_0003", "사진은 5장까지 올릴 수 있습니다.");
            }
            question.add("atchCaImgList", images);
            synchronized (server) {
                server.list("questions").add(question);
            }
            JsonObject answer = new JsonObject();
            answer.add("qustRegTsp", question.get("qustRegTsp"));
            out.add("response", answer);
        });
        // Waiting questions first, then answered ones, each newest first.
        server.route("GET", "secured/cs/getCuQustList/v2", (request, out) -> {
            JsonObject member = request.member();
            List<JsonObject> rows = select(server, "questions", q -> q.get("mbrNo").equals(member.get("mbrNo")));
            rows.sort((a, b) -> (a.get("caQustStCd").getAsString() + b.get("qustRegTsp").getAsString())
                    .compareTo(b.get("caQustStCd").getAsString() + a.get("qustRegTsp").getAsString()));
            JsonObject answer = page(rows, "cuQustAnsList", "totalCnt", request.params.get("pageNo"));
            answer.addProperty("totalCnt", rows.size());
            out.add("response", answer);
        });
        server.route("GET", "secured/cs/getCuQustInfo", (request, out) -> {
            JsonObject member = request.member();
            String qustRegTsp = request.params.get("qustRegTsp");
            List<JsonObject> found = select(server, "questions", q -> q.get("mbrNo").equals(member.get("mbrNo"))
                    && q.get("qustRegTsp").getAsString().equals(qustRegTsp));
            if (found.isEmpty()) {
                throw new ApiException("BQR_CS_0004", "존재하지 않는 문의입니다.");
            }
            JsonObject question = found.get(0).deepCopy();
            question.remove("mbrNo");
            question.add("caCustNo", member.get("mbrNo"));
            out.add("response", question);
        });
    }

    // ---- reviews: "myReviewProducts" (the member's purchases to review), "shopReviews" (the reviews) ----

    static void registerReviews(ApiServer server) {
        // The member's purchases, each with its review if written.
        server.route("GET", "secured/my/get/prod/review/list", (request, out) -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (JsonObject bought : select(server, "myReviewProducts", p -> p.get("mbrNo").equals(member.get("mbrNo")))) {
                    rows.add(reviewRow(server, member, bought));
                }
            }
            out.add("response", page(rows, "myProdReviewList", "totalCnt", request.params.get("pageNo")));
        });

        server.route("POST", "secured/my/once/get/prod/review", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject review = review(server, member, request.text("prdRevwSn"));
                JsonObject bought = select(server, "myReviewProducts", p -> p.get("mbrNo").equals(member.get("mbrNo"))
                        && p.get("prdSn").equals(review.get("prdSn"))).get(0);
                out.add("response", reviewRow(server, member, bought));
            }
        });

        // A review of a purchase in the member's order, once; it pays the store's "reviewSaveClover" clovers.
        server.route("POST", "secured/my/get/prod/review/insert", (request, out) -> {
            JsonObject member = request.member();
            String prdSn = formText(request, "prdSn");
            String caOdrNo = formText(request, "caOdrNo");
            synchronized (server) {
                JsonObject bought = select(server, "myReviewProducts", p -> p.get("mbrNo").equals(member.get("mbrNo"))
                        && p.get("prdSn").getAsString().equals(prdSn) && p.get("caOdrNo").getAsString().equals(caOdrNo))
                        .stream().findFirst().orElseThrow(() -> new ApiException("BQR_REV_0002", "구매하신 상품만 후기를 쓸 수 있습니다."));
                if (reviewRow(server, member, bought).has("prodReviewInfo")) {
                    throw new ApiException("BQR_REV_0003", "이미 후기를 작성하셨습니다.");
                }
                int sn = 0;
                for (JsonElement e : server.list("shopReviews")) {
                    sn = Math.max(sn, e.getAsJsonObject().get("prdRevwSn").getAsInt());
                }
                JsonObject review = new JsonObject();
                review.addProperty("prdRevwSn", String.valueOf(sn + 1));
                review.addProperty("prdSn", prdSn);
                review.addProperty("caOdrNo", caOdrNo);
                review.add("mbrNo", member.get("mbrNo"));
                review.add("mbrNicnm", member.getAsJsonObject("myDto").get("mbrNickName"));
                review.add("brndNm", bought.get("prdBrandNm"));
                review.add("prdNm", bought.get("prdNm"));
                review.addProperty("rgsDttm", now());
                review.add("reviewImgList", new JsonArray());
                review.addProperty("bestRevwYn", "N");
                writeReview(server, request, review);
                server.list("shopReviews").add(review);
                JsonObject my = member.getAsJsonObject("myDto");
                int clovers = server.store.get("reviewSaveClover").getAsInt();
                my.addProperty("currClvaCnt", my.get("currClvaCnt").getAsInt() + clovers);
                my.addProperty("accmlClvaCnt", my.get("accmlClvaCnt").getAsInt() + clovers);
                RewardEndpoints.record(server, member, "cloverHistory", "0100", clovers, "구매후기 작성");
                JsonObject answer = new JsonObject();
                answer.addProperty("saveClover", String.valueOf(clovers));
                answer.add("prdRevwSn", review.get("prdRevwSn"));
                out.add("response", answer);
            }
        });

        // New text; the photos sent are added to those the review has.
        server.route("POST", "secured/my/once/get/prod/review/update", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                writeReview(server, request, review(server, member, formText(request, "prdRevwSn")));
            }
            out.add("response", new JsonObject());
        });

        server.route("POST", "secured/my/get/prod/review/deleteProdReview", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                server.list("shopReviews").remove(review(server, member, request.text("prdRevwSn")));
            }
        });
    }

    static JsonObject review(ApiServer server, JsonObject member, String prdRevwSn) throws ApiException {
        JsonObject review = prdRevwSn == null ? null : server.find("shopReviews", "prdRevwSn", prdRevwSn);
        if (review == null || !review.get("mbrNo").equals(member.get("mbrNo"))) {
            throw new ApiException("BQR_REV_0001", "존재하지 않는 구매후기입니다.");
        }
        return review;
    }

    /** The form's text (at least 10 characters) and photos (at most 4 in all, kept under the review) go to the review. */
    static void writeReview(ApiServer server, ApiServer.Request request, JsonObject review) throws ApiException {
        String text = formText(request, "prdRevwCts");
        if (text == null || text.trim().length() < 10) {
            throw new ApiException("BQR_REV_0004", "후기는 10자 이상 입력해 주세요.");
        }
        JsonArray images = review.getAsJsonArray("reviewImgList").deepCopy();
        for (JsonObject file : parts(request)) {
            if (file.get("name").getAsString().equals("files") && file.has("filename")) {
                images.add(server.url("files/review/" + review.get("prdRevwSn").getAsString() + "/" + file.get("filename").getAsString()));
            }
        }
        if (images.size() > 4) {
            throw new ApiException("BQR_REV_0005", "사진은 4장까지 올릴 수 있습니다.");
        }
        review.add("reviewImgList", images);
        review.addProperty("prdRevwCts", text);
        review.addProperty("prdRevwCtsSimple", text);
    }

    static String formText(ApiServer.Request request, String name) {
        JsonObject part = part(request, name);
        return part == null ? null : part.get("value").getAsString();
    }

    static JsonObject reviewRow(ApiServer server, JsonObject member, JsonObject bought) {
        JsonObject row = bought.deepCopy();
        row.remove("mbrNo");
        row.add("mbrSn", member.get("mbrSn"));
        List<JsonObject> reviews = select(server, "shopReviews", r -> r.get("mbrNo").equals(member.get("mbrNo"))
                && r.get("prdSn").equals(bought.get("prdSn")));
        row.addProperty("userRevwYn", reviews.isEmpty() ? "N" : "Y");
        if (!reviews.isEmpty()) {
            JsonObject review = reviews.get(0).deepCopy();
            review.add("mbrNicnm", member.getAsJsonObject("myDto").get("mbrNickName"));
            review.add("profileImgUrl", member.getAsJsonObject("myDto").get("mbrImgPathNm"));
            row.add("prodReviewInfo", review);
        }
        return row;
    }

    // ---- helpers ----

    /** The members who named this member as their recommender. */
    static List<JsonObject> friends(ApiServer server, JsonObject member) {
        String mbrSn = member.get("mbrSn").getAsString();
        return select(server, "members", m -> m.getAsJsonObject("myDto").has("rcmMbrSn")
                && m.getAsJsonObject("myDto").get("rcmMbrSn").getAsString().equals(mbrSn));
    }

    static List<JsonObject> select(ApiServer server, String list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.list(list)) {
                if (test.test(e.getAsJsonObject())) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        return found;
    }

    /** One page (from 1) of copies of the rows, with the total; nothing at all is ERR_REQ_9999. */
    static JsonObject page(List<JsonObject> rows, String listKey, String totalKey, String pageNo) throws ApiException {
        if (rows.isEmpty()) {
            throw new ApiException(EMPTY, "내역이 없습니다.");
        }
        int page = pageNo == null || pageNo.isEmpty() ? 1 : Integer.parseInt(pageNo);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add(listKey, list);
        answer.addProperty(totalKey, list.size());
        answer.addProperty("pageNo", page);
        return answer;
    }

    /** The parts of a multipart form body: name, filename (for files) and value (the content as text). */
    static List<JsonObject> parts(ApiServer.Request request) {
        List<JsonObject> parts = new ArrayList<>();
        String raw = request.raw == null ? "" : request.raw;
        int eol = raw.indexOf("\r\n");
        if (!raw.startsWith("--") || eol < 0) {
            return parts;
        }
        String boundary = raw.substring(0, eol);
        for (String chunk : raw.split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = chunk.substring(0, split);
            JsonObject part = new JsonObject();
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            part.addProperty("name", name.find() ? name.group(1) : "");
            if (filename.find()) {
                part.addProperty("filename", filename.group(1));
            }
            String value = chunk.substring(split + 4);
            part.addProperty("value", value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            parts.add(part);
        }
        return parts;
    }

    static JsonObject part(ApiServer.Request request, String name) {
        for (JsonObject part : parts(request)) {
            if (part.get("name").getAsString().equals(name)) {
                return part;
            }
        }
        return null;
    }

    static String text(JsonObject o, String key, String otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : otherwise;
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
