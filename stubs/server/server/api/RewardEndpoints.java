/*
 * Registers this imitation's reward routes on the ApiServer; each handler looks up the calling
 * member, then reads and writes the store only while holding the server object's lock. A scratch
 * card is played in two calls: the GET draws a play row, already marked won or lost by the card's
 * running play count, and a later clover POST with type 0101 pays that row once and flags it done.
 * Rankings are rebuilt from the members and the clover history on every call, with yesterday's
 * list computed first so each row can carry its rank change.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): the reward games and what they pay. Clovers
 * a mission pays raise the member's convertible and held clovers; every change of the member's clovers
 * or points leaves its row in the store's "cloverHistory" or "pointHistory" (see record); attendance
 * days, scratch plays and quiz entries are kept in the store, and the mission main, guide and rankings
 * are worked out from them.
 */
public final class RewardEndpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** What each mission paid for, by its detail type code, as the clover history names it. */
    static final Map<String, String> MISSIONS = Map.of("0101", "스크래치", "0102", "퀴즈", "0103", "출석체크",
            "0105", "친구 초대 공유", "0107", "콘텐츠 보기", "0108", "콘텐츠 시청");

    private RewardEndpoints() {
    }

    public static void register(ApiServer server) {
        server.route("GET", "secured/mission/attendance", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                out.add("response", attendance(server, member));
            }
        });

        // One call for every mission that pays clovers; the detail type code says which.
        server.route("POST", "secured/mission/clover", (request, out) -> {
            JsonObject member = request.member();
            String type = request.text("mssnFlxDtlTyCd");
            synchronized (server) {
                if ("0103".equals(type)) {
                    out.addProperty("response", attend(server, member, request.text("mssnPyCnDtlTyCd")));
                } else if ("0101".equals(type)) {
                    out.addProperty("response", scratchResult(server, member, request));
                } else if ("0301".equals(type)) {
                    out.addProperty("response", exchange(server, member));
                } else {
                    if ("0107".equals(type)) {
                        ContentEndpoints.countReadPay(server, member, request.text("mssnFlxTySn"));
                    }
                    out.addProperty("response", grant(server, member, table(server, type), type));
                }
            }
        });

        // Opening a card draws it: every winEvery-th play of the card wins. A paid card costs its clovers.
        server.route("GET", "secured/mission/scratch", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject card = server.find("scratches", "scrchSn", request.params.get("scrchSn"));
                if (card == null) {
                    throw new ApiException(ApiServer.NO_DATA, "스크래치 정보가 없습니다.");
                }
                if (playsToday(server, "scratchPlays", member, "scrchSn", card) >= card.get("dalyMaxPzwrNum").getAsInt()) {
                    throw new ApiException("BQR_MS_0001", "오늘 참여 가능한 횟수를 모두 사용하셨습니다.");
                }
                if ("Y".equals(card.get("payYn").getAsString())) {
                    int cost = card.get("clvrCo").getAsInt();
                    if (member.get("convertibleClovers").getAsInt() < cost) {
                        throw new ApiException("BQR_MS_0002", "보유 클로버가 부족합니다.");
                    }
                    add(member, "convertibleClovers", -cost);
                    add(member.getAsJsonObject("myDto"), "currClvaCnt", -cost);
                    add(member.getAsJsonObject("myDto"), "useClvaCnt", cost);
                    record(server, member, "cloverHistory", "0200", -cost, "스크래치");
                }
                int plays = card.get("prtcpntCo").getAsInt() + 1;
                card.addProperty("prtcpntCo", plays);
                JsonObject play = new JsonObject();
                play.addProperty("rgsNo", String.valueOf(server.list("scratchPlays").size() + 1));
                play.add("scrchSn", card.get("scrchSn"));
                play.add("mbrNo", member.get("mbrNo"));
                play.addProperty("date", LocalDate.now().format(DAY));
                play.addProperty("przWinYn", plays % card.get("winEvery").getAsInt() == 0 ? "Y" : "N");
                play.addProperty("done", false);
                server.list("scratchPlays").add(play);
                JsonObject answer = scratchCard(server, member, card);
                answer.add("rgsNo", play.get("rgsNo"));
                answer.add("przWinYn", play.get("przWinYn"));
                out.add("response", answer);
            }
        });

        server.route("GET", "secured/mission/quiz/detail", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject quiz = server.find("quizzes", "quizSn", request.params.get("quizSn"));
                if (quiz == null) {
                    throw new ApiException(ApiServer.NO_DATA, "퀴즈 정보가 없습니다.");
                }
                out.add("response", quizCard(server, member, quiz));
            }
        });

        // Every question answered with one of its choices pays the quiz's clovers, once a member.
        server.route("POST", "secured/mission/quiz/submit", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject quiz = server.find("quizzes", "quizSn", request.text("quizSn"));
                if (quiz == null) {
                    throw new ApiException(ApiServer.NO_DATA, "퀴즈 정보가 없습니다.");
                }
                if (entered(server, member, quiz)) {
                    throw new ApiException("BQR_MS_0003", "이미 참여하셨습니다.");
                }
                JsonArray answers = request.body.has("quizAnswerDTOList") ? request.body.getAsJsonArray("quizAnswerDTOList") : new JsonArray();
                Set<String> answered = new HashSet<>();
                for (JsonElement e : answers) {
                    JsonObject answer = e.getAsJsonObject();
                    JsonObject question = question(quiz, answer);
                    if (question == null) {
                        throw new ApiException("BQR_MS_0004", "답변을 확인해 주세요.");
                    }
                    answered.add(question.get("quizQtnSn").getAsString());
                }
                if (answered.size() != quiz.getAsJsonArray("quizQuestionDTOList").size()) {
                    throw new ApiException("BQR_MS_0004", "모든 문항에 답해 주세요.");
                }
                JsonObject entry = new JsonObject();
                entry.add("quizSn", quiz.get("quizSn"));
                entry.add("mbrNo", member.get("mbrNo"));
                entry.addProperty("date", LocalDate.now().format(DAY));
                entry.add("answers", answers);
                server.list("quizEntries").add(entry);
                add(quiz, "prtcpntCo", 1);
                out.addProperty("response", grant(server, member, quiz.get("clvrCo").getAsInt(), "0102"));
            }
        });

        server.route("GET", "secured/mission/guide", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject my = member.getAsJsonObject("myDto");
                JsonObject guide = new JsonObject();
                guide.add("mbrSn", my.get("mbrSn"));
                guide.add("mbrNicNm", my.get("mbrNickName"));
                guide.add("rsvgClvrCo", my.get("accmlClvaCnt"));
                guide.add("useClvrCo", my.get("useClvaCnt"));
                guide.add("cnvnClvrCo", member.get("convertibleClovers"));
                JsonObject rank = ranking(server, false, false, null).get(rankIndex(server, false, member));
                guide.add("clvrRnk", rank.get("clvrRnk"));
                guide.add("clvrRnkRat", rank.get("clvrRnkRat"));
                guide.addProperty("sumDt", LocalDate.now().format(DAY));
                out.add("response", guide);
            }
        });

        server.route("GET", "secured/mission/monthlyranking", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                out.add("response", rankings(server, member));
            }
        });

        server.route("GET", "secured/mission/cumulativeranking", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                out.add("response", rankings(server, member));
            }
        });

        // Putting the password change off clears the warning the reward tab shows.
        server.route("POST", "secured/my/changeLaterMyPassword", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                member.addProperty("personInfoWarnYn", "N");
            }
            out.addProperty("response", "Y");
        });
    }

    // ---- clovers ----

    /** Pays the member clovers: convertible, held and accumulated counts rise, and the history records it. */
    static String grant(ApiServer server, JsonObject member, int clovers, String type) {
        add(member, "convertibleClovers", clovers);
        add(member.getAsJsonObject("myDto"), "currClvaCnt", clovers);
        add(member.getAsJsonObject("myDto"), "accmlClvaCnt", clovers);
        record(server, member, "cloverHistory", "0100", clovers, MISSIONS.getOrDefault(type, "미션"));
        return String.valueOf(clovers);
    }

    /**
     * A row of the member's history, dated now: "cloverHistory" (date yyyyMMddHHmmss, type 0100 earned /
     * 0200 used / 0300 converted) or "pointHistory" (date yyyyMMdd and time HHmmss, type 10 saved / 20 used /
     * 30 expired); point is signed, count says what for. A change of nothing leaves no row.
     */
    static void record(ApiServer server, JsonObject member, String list, String type, int point, String count) {
        if (point == 0) {
            return;
        }
        String now = LocalDateTime.now().format(TIME);
        JsonObject row = new JsonObject();
        row.add("mbrNo", member.get("mbrNo"));
        if ("pointHistory".equals(list)) {
            row.addProperty("date", now.substring(0, 8));
            row.addProperty("time", now.substring(8));
        } else {
            row.addProperty("date", now);
        }
        row.addProperty("type", type);
        row.addProperty("point", point);
        row.addProperty("count", count);
        server.list(list).add(row);
    }

    /** Changes the member's beauty points by the signed amount, with its row in the point history. */
    static void points(ApiServer server, JsonObject member, String type, int points, String count) {
        add(member.getAsJsonObject("myDto"), "beautyPoint", points);
        record(server, member, "pointHistory", type, points, count);
    }

    /** Converts all convertible clovers into beauty points, one for one. */
    static String exchange(ApiServer server, JsonObject member) throws ApiException {
        int clovers = member.get("convertibleClovers").getAsInt();
        if (clovers < 200) {
            throw new ApiException("BQR_MS_0005", "200클로버 이상 부터 전환이 가능합니다.");
        }
        JsonObject my = member.getAsJsonObject("myDto");
        member.addProperty("convertibleClovers", 0);
        add(my, "currClvaCnt", -clovers);
        add(my, "convClvaCnt", clovers);
        record(server, member, "cloverHistory", "0300", -clovers, "뷰티포인트 전환");
        points(server, member, "10", clovers, "클로버 전환");
        return String.valueOf(my.get("beautyPoint").getAsInt());
    }

    static int table(ApiServer server, String type) throws ApiException {
        JsonObject table = server.store.getAsJsonObject("missionClovers");
        if (type == null || !table.has(type)) {
            throw new ApiException(ApiServer.NO_DATA, "미션 정보가 없습니다.");
        }
        return table.get(type).getAsInt();
    }

    static void add(JsonObject o, String key, int value) {
        o.addProperty(key, (o.has(key) ? o.get(key).getAsInt() : 0) + value);
    }

    // ---- attendance ----

    /** Days in a row up to today, or up to yesterday when today is not checked yet. */
    static int streak(ApiServer server, JsonObject member, LocalDate last) {
        int days = 0;
        while (attended(server, member, last.minusDays(days))) {
            days++;
        }
        return days;
    }

    static boolean attended(ApiServer server, JsonObject member, LocalDate day) {
        for (JsonElement e : server.list("attendances")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("mbrNo").equals(member.get("mbrNo")) && a.get("date").getAsString().equals(day.format(DAY))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The member's week: the days of the streak so far (a streak of seven starts a new week the day
     * after), whether today is checked, and whether a day was missed in the week before.
     */
    static JsonObject attendance(ApiServer server, JsonObject member) throws ApiException {
        LocalDate today = LocalDate.now();
        boolean todayDone = attended(server, member, today);
        int streak = streak(server, member, todayDone ? today : today.minusDays(1));
        int days = todayDone ? (streak - 1) % 7 + 1 : streak % 7;
        LocalDate start = today.minusDays(todayDone ? streak - 1 : streak);
        boolean missed = false;
        for (int i = 2; i <= 8; i++) {
            missed |= attended(server, member, start.minusDays(i));
        }
        JsonArray rewards = new JsonArray();
        int max = 0;
        for (int i = 1; i <= 7; i++) {
            int clovers = table(server, "020" + i);
            rewards.add(String.valueOf(clovers));
            max = Math.max(max, clovers);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("todayAtendYn", todayDone ? "Y" : "N");
        answer.addProperty("cnyAtendDayCnt", String.valueOf(days));
        answer.addProperty("cnyAtendYn", streak > 0 ? "Y" : "N");
        answer.addProperty("atendFailrYn", missed ? "Y" : "N");
        answer.add("stdrPymntList", rewards);
        answer.addProperty("todayAtendRewardClvrCo", rewards.get(todayDone ? days - 1 : days).getAsString());
        answer.addProperty("atendMaxRewardClvrCo", String.valueOf(max));
        return answer;
    }

    /** Checks today in: the day code must be the next day of the member's week. */
    static String attend(ApiServer server, JsonObject member, String dayCode) throws ApiException {
        JsonObject week = attendance(server, member);
        if ("Y".equals(week.get("todayAtendYn").getAsString())) {
            throw new ApiException("BQR_MS_0006", "오늘은 이미 출석체크 하셨습니다.");
        }
        if (!("020" + (week.get("cnyAtendDayCnt").getAsInt() + 1)).equals(dayCode)) {
            throw new ApiException("BQR_MS_0007", "출석 일차가 맞지 않습니다.");
        }
        JsonObject day = new JsonObject();
        day.add("mbrNo", member.get("mbrNo"));
        day.addProperty("date", LocalDate.now().format(DAY));
        server.list("attendances").add(day);
        return grant(server, member, table(server, dayCode), "0103");
    }

    // ---- games ----

    static int playsToday(ApiServer server, String list, JsonObject member, String key, JsonObject game) {
        int count = 0;
        for (JsonElement e : server.list(list)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("mbrNo").equals(member.get("mbrNo")) && p.get(key).equals(game.get(key))
                    && p.get("date").getAsString().equals(LocalDate.now().format(DAY))) {
                count++;
            }
        }
        return count;
    }

    /** The card as the member sees it: whether today's plays are used up. */
    static JsonObject scratchCard(ApiServer server, JsonObject member, JsonObject card) {
        JsonObject answer = card.deepCopy();
        answer.remove("winEvery");
        answer.addProperty("partcptnExcessYn",
                playsToday(server, "scratchPlays", member, "scrchSn", card) >= card.get("dalyMaxPzwrNum").getAsInt() ? "Y" : "N");
        return answer;
    }

    /** A scratched card pays its base and bonus clovers, and its prize value when it won clovers. */
    static String scratchResult(ApiServer server, JsonObject member, ApiServer.Request request) throws ApiException {
        JsonObject play = server.find("scratchPlays", "rgsNo", request.text("mssnFlxTyRgsNo"));
        if (play == null || !play.get("mbrNo").equals(member.get("mbrNo")) || play.get("done").getAsBoolean()
                || !play.get("scrchSn").getAsString().equals(request.text("mssnFlxTySn"))) {
            throw new ApiException("BQR_MS_0008", "이미 참여한 스크래치입니다.");
        }
        play.addProperty("done", true);
        JsonObject card = server.find("scratches", "scrchSn", play.get("scrchSn").getAsString());
        int clovers = card.get("bassBnsClvrCo").getAsInt() + card.get("bnsClvrCo").getAsInt();
        if ("Y".equals(play.get("przWinYn").getAsString()) && "01".equals(card.get("przKdCd").getAsString())) {
            clovers += card.get("przVl").getAsInt();
        }
        return grant(server, member, clovers, "0101");
    }

    static boolean entered(ApiServer server, JsonObject member, JsonObject quiz) {
        for (JsonElement e : server.list("quizEntries")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("mbrNo").equals(member.get("mbrNo")) && q.get("quizSn").equals(quiz.get("quizSn"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject quizCard(ApiServer server, JsonObject member, JsonObject quiz) {
        JsonObject answer = quiz.deepCopy();
        answer.addProperty("comptYn", entered(server, member, quiz) ? "Y" : "N");
        answer.addProperty("partcptnExcessYn",
                quiz.get("prtcpntCo").getAsInt() >= quiz.get("maxPtkrNum").getAsInt() ? "Y" : "N");
        return answer;
    }

    /** The question an answer names, when the answer is one of its choices or (type 03) a text. */
    static JsonObject question(JsonObject quiz, JsonObject answer) {
        for (JsonElement e : quiz.getAsJsonArray("quizQuestionDTOList")) {
            JsonObject q = e.getAsJsonObject();
            if (!answer.has("quizQtnSn") || !q.get("quizQtnSn").getAsString().equals(answer.get("quizQtnSn").getAsString())) {
                continue;
            }
            if (answer.has("chcAswCts") && !answer.get("chcAswCts").getAsString().trim().isEmpty()) {
                return q;
            }
            for (JsonElement c : q.getAsJsonArray("quizChoiceDTOList")) {
                if (answer.has("chocNo") && c.getAsJsonObject().get("chocNo").getAsString().equals(answer.get("chocNo").getAsString())) {
                    return q;
                }
            }
        }
        return null;
    }

    /** The game corner's rows: each scratch card and quiz as the member sees it. */
    static JsonArray games(ApiServer server, JsonObject member) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.list("scratches")) {
            JsonObject row = new JsonObject();
            row.addProperty("dspyCrnrSmclCd", "100401");
            row.add("scratchDTO", scratchCard(server, member, e.getAsJsonObject()));
            rows.add(row);
        }
        for (JsonElement e : server.list("quizzes")) {
            JsonObject row = new JsonObject();
            row.addProperty("dspyCrnrSmclCd", "100403");
            row.add("quizDTO", quizCard(server, member, e.getAsJsonObject()));
            rows.add(row);
        }
        return rows;
    }

    /** The mission corner's row: attendance, today's scale check-in (IotEndpoints) and invited friends. */
    static JsonArray missions(ApiServer server, JsonObject member) throws ApiException {
        JsonObject row = new JsonObject();
        row.add("attendanceDTO", attendance(server, member));
        JsonObject scale = new JsonObject();
        boolean measured = false;
        for (JsonElement e : server.list("iotRewards")) {
            measured |= e.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo"))
                    && e.getAsJsonObject().get("day").getAsString().equals(LocalDate.now().format(DAY));
        }
        scale.addProperty("todayAtendYn", measured ? "Y" : "N");
        scale.addProperty("todayAtendRewardPointCo", IotEndpoints.DAILY_REWARD);
        row.add("iotScaleAttendanceDTO", scale);
        int friends = 0;
        for (JsonElement e : server.list("members")) {
            JsonObject my = e.getAsJsonObject().getAsJsonObject("myDto");
            friends += my.has("rcmMbrSn") && my.get("rcmMbrSn").equals(member.getAsJsonObject("myDto").get("mbrSn")) ? 1 : 0;
        }
        JsonObject invited = new JsonObject();
        invited.addProperty("registMyRecomendCodeFrndCo", String.valueOf(friends));
        row.add("friendCompensationDTO", invited);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    // ---- rankings ----

    /** Clovers the member earned this month; beforeToday leaves today's out (yesterday's standing). */
    static int monthly(ApiServer server, JsonObject member, boolean beforeToday) {
        String month = LocalDate.now().format(DAY).substring(0, 6);
        String today = LocalDate.now().format(DAY);
        int sum = 0;
        for (JsonElement e : server.list("cloverHistory")) {
            JsonObject h = e.getAsJsonObject();
            String day = h.get("date").getAsString().substring(0, 8);
            if (h.get("mbrNo").equals(member.get("mbrNo")) && "0100".equals(h.get("type").getAsString())
                    && day.startsWith(month) && !(beforeToday && day.equals(today))) {
                sum += h.get("point").getAsInt();
            }
        }
        return sum;
    }

    static int clovers(ApiServer server, JsonObject member, boolean month, boolean beforeToday) {
        if (month) {
            return monthly(server, member, beforeToday);
        }
        int total = member.getAsJsonObject("myDto").get("accmlClvaCnt").getAsInt();
        return beforeToday ? total - monthly(server, member, false) + monthly(server, member, true) : total;
    }

    /**
     * Members by clovers, most first (ties share a rank). The monthly list holds only members who
     * earned clovers this month; the rank change is yesterday's rank less today's.
     */
    static List<JsonObject> ranking(ApiServer server, boolean month, boolean beforeToday, List<JsonObject> yesterday) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list("members")) {
            JsonObject member = e.getAsJsonObject();
            JsonObject my = member.getAsJsonObject("myDto");
            JsonObject row = new JsonObject();
            row.add("mbrNo", member.get("mbrNo"));
            row.add("mbrSn", my.get("mbrSn"));
            row.add("mbrNicNm", my.get("mbrNickName"));
            row.add("imgGrpId", my.get("mbrImgPathNm"));
            row.addProperty("rsvgClvrCo", clovers(server, member, month, beforeToday));
            row.add("useClvrCo", my.get("useClvaCnt"));
            row.add("cnvnClvrCo", member.get("convertibleClovers"));
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("rsvgClvrCo").getAsInt() - a.get("rsvgClvrCo").getAsInt());
        int ranked = 0;
        for (JsonObject row : rows) {
            ranked += !month || row.get("rsvgClvrCo").getAsInt() > 0 ? 1 : 0;
        }
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            boolean in = !month || row.get("rsvgClvrCo").getAsInt() > 0;
            int rank = i > 0 && row.get("rsvgClvrCo").equals(rows.get(i - 1).get("rsvgClvrCo"))
                    ? rows.get(i - 1).get("clvrRnk").getAsInt() : i + 1;
            row.addProperty("clvrRnk", in ? String.valueOf(rank) : "0");
            row.addProperty("clvrRnkRat", in ? String.format("%.3f", rank * 100.0 / ranked) : "0");
            if (yesterday != null) {
                String before = "0";
                for (JsonObject y : yesterday) {
                    before = y.get("mbrNo").equals(row.get("mbrNo")) ? y.get("clvrRnk").getAsString() : before;
                }
                row.addProperty("rankFluctuation", "0".equals(before) || !in ? ""
                        : String.valueOf(Integer.parseInt(before) - rank));
            }
        }
        return rows;
    }

    static int rankIndex(ApiServer server, boolean month, JsonObject member) {
        List<JsonObject> rows = ranking(server, month, false, null);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get("mbrNo").equals(member.get("mbrNo"))) {
                return i;
            }
        }
        return -1;
    }

    /** Both lists (top 100) and the member's own standing in each. */
    static JsonObject rankings(ApiServer server, JsonObject member) {
        JsonObject answer = new JsonObject();
        for (boolean month : new boolean[] {true, false}) {
            List<JsonObject> rows = ranking(server, month, false, ranking(server, month, true, null));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                if (!"0".equals(row.get("clvrRnk").getAsString()) && list.size() < 100) {
                    list.add(row);
                }
            }
            String name = month ? "monthlyRanking" : "cumulativeRanking";
            answer.add(name + "DTOList", list);
            answer.add(name + "DTO", rows.get(rankIndex(server, month, member)));
        }
        return answer;
    }
}
