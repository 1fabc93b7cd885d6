package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.ApiServer;
import server.ApiServer.ApiException;
import server.ApiServer.Request;

/**
 * Part of the API server stand-in (see server.ApiServer): the lounge's categories and contents,
 * each member's viewing record and viewing clovers, comments with their reports, the search over
 * contents and products, counsel requests, and the GripMini reservation host (served at
 * v1/reservations/{id} on this same server, where obvora.grip.url points).
 */
public final class ContentEndpoints {

    /** The app's "no more pages" code: lists stop paging on it. */
    static final String NO_MORE = "ERR_REQ_9999";
    static final int PAGE_SIZE = 10;

    private ContentEndpoints() {
    }

    public static void register(ApiServer server) {
        // Without a category: the level-1/2 categories for the tab strip. With one: a page of its
        // contents (a level-1 category lists its sub-categories' contents too) in the asked order.
        server.route("GET", "secured/contents/getContentsMain", (request, out) -> {
            JsonObject member = request.member();
            JsonObject main = new JsonObject();
            synchronized (server) {
                main.add("categoryList", server.list("contentCategories").deepCopy());
                main.add("cnvnPosblClvrCo", member.get("convertibleClovers"));
                main.add("gripMini", server.store.get("gripMini"));
                String category = request.params.get("categoryCd");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : server.list("contents")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject ctg = server.find("contentCategories", "cd", c.get("cntsCtgCd").getAsString());
                    if (category == null || category.equals(ctg.get("cd").getAsString()) || category.equals(ctg.get("uppCd").getAsString())) {
                        found.add(listItem(server, member, c));
                    }
                }
                found.sort(order(request.params.get("sortType")));
                main.add("contentsList", page(found, request.params.get("pageNo")));
                if (category != null && main.getAsJsonArray("contentsList").size() == 0) {
                    throw new ApiException(NO_MORE, "콘텐츠가 더 없습니다.");
                }
                main.addProperty("contentsTotalCnt", found.size());
            }
            out.add("response", main);
        });

        // One content with the member's viewing record and its comment count; each call is a view.
        server.route("GET", "secured/contents/getContentsDetail", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject content = content(server, request.params.get("cntsSn"));
                content.addProperty("cntsViews", content.get("cntsViews").getAsInt() + 1);
                JsonObject detail = listItem(server, member, content);
                detail.addProperty("cntsViews", detail.get("cntsViews").getAsString());
                detail.addProperty("commentCnt", detail.get("commentCnt").getAsString());
                detail.addProperty("cntsCtgCdNm", server.find("contentCategories", "cd", content.get("cntsCtgCd").getAsString()).get("cdNm").getAsString());
                JsonArray products = new JsonArray();
                for (JsonElement sn : content.has("prdSns") ? content.getAsJsonArray("prdSns") : new JsonArray()) {
                    products.add(server.find("searchProducts", "prdSn", sn.getAsString()));
                }
                detail.add("productSearchList", products);
                detail.add("gripMini", server.store.get("gripMini"));
                out.add("response", detail);
            }
        });

        // Where the member left the content: progress percent, clovers paid so far, video position.
        server.route("POST", "secured/contents/insertContentsInquiryTime", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject view = view(server, member, content(server, request.text("cntsSn")).get("cntsSn").getAsString());
                view.addProperty("cntsIngTimeVl", Integer.parseInt(request.text("cntsInqTimeVl")));
                view.addProperty("mssnPyCnDtlTyCd", request.text("mssnPyCnDtlTyCd"));
                if (request.text("vdPlayPntmNss") != null) {
                    view.addProperty("vdPlayPntmNss", Integer.parseInt(request.text("vdPlayPntmNss")));
                }
                out.add("response", new JsonObject());
            }
        });

        // The other videos of the content's category, a page at a time.
        server.route("GET", "secured/contents/getVideoContents", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : server.list("contents")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("cntsCtgCd").getAsString().equals(request.params.get("categoryCd"))
                            && "3000".equals(c.get("cntsTmplTyCd").getAsString())
                            && !c.get("cntsSn").getAsString().equals(request.params.get("cntsSn"))) {
                        found.add(listItem(server, member, c));
                    }
                }
                JsonObject videos = new JsonObject();
                videos.add("videoList", page(found, request.params.get("videoPageNo")));
                videos.addProperty("videoTotalCnt", String.valueOf(found.size()));
                out.add("response", videos);
            }
        });

        // A mission's clovers, by its type's amount in the "missionClovers" table. A content's
        // viewing clover (0107) is paid at most as often as the content's standard pay code allows.
        registerComments(server);
        registerSearch(server);
        registerCounsel(server);

        // GripMini's reservation host: one path per stored reservation.
        for (JsonElement e : server.list("gripReservations")) {
            JsonObject reservation = e.getAsJsonObject();
            server.route("GET", "v1/reservations/" + reservation.get("reservationId").getAsString(), (request, out) -> {
                if (!server.store.getAsJsonObject("gripMini").get("serviceId").getAsString().equals(request.params.get("serviceId"))) {
                    throw new ApiException("ERR_AUTH_0001", "unknown service");
                }
                out.add("result", reservation);
            });
        }
    }

    private static void registerComments(ApiServer server) {
        // Top-level comments newest first, each followed by its replies oldest first.
        server.route("GET", "secured/comment/getCommentList", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                List<JsonObject> top = new ArrayList<>();
                for (JsonObject c : comments(server, request.params.get("cmtTyCd"), request.params.get("ntceWrtgSn"))) {
                    if ("0".equals(c.get("uppCaCmntNo").getAsString())) {
                        top.add(0, c);
                    }
                }
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject parent : top) {
                    shown.add(commentItem(parent, member));
                    for (JsonObject c : comments(server, request.params.get("cmtTyCd"), request.params.get("ntceWrtgSn"))) {
                        if (c.get("uppCaCmntNo").getAsString().equals(parent.get("cmtSn").getAsString())) {
                            // A reply names the author it answers.
                            shown.add(commentItem(c, member));
                            shown.get(shown.size() - 1).add("caCmntRegrNm", parent.get("mbrNm"));
                        }
                    }
                }
                JsonObject list = new JsonObject();
                list.add("commentList", page(shown, request.params.get("pageNo")));
                list.addProperty("commentTotalCnt", shown.size());
                list.addProperty("pageNo", request.params.get("pageNo"));
                out.add("response", list);
            }
        });

        server.route("POST", "secured/comment/insertComment", (request, out) -> {
            JsonObject member = request.member();
            String text = request.text("cmtCts");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiException("BQR_CMT_0001", "댓글 내용을 입력해 주세요.");
            }
            synchronized (server) {
                String parent = request.text("uppCaCmntNo") == null ? "0" : request.text("uppCaCmntNo");
                if (!"0".equals(parent) && server.find("comments", "cmtSn", parent) == null) {
                    throw new ApiException(ApiServer.NO_DATA, "삭제된 댓글입니다.");
                }
                int sn = server.store.get("nextCommentSn").getAsInt();
                server.store.addProperty("nextCommentSn", sn + 1);
                JsonObject comment = new JsonObject();
                comment.addProperty("cmtSn", String.valueOf(sn));
                comment.addProperty("cmtTyCd", request.text("cmtTyCd"));
                comment.addProperty("ntceWrtgSn", request.text("ntceWrtgSn"));
                comment.add("mbrNo", member.get("mbrNo"));
                comment.add("mbrNm", member.get("mbrName"));
                comment.addProperty("cmtCts", text);
                comment.addProperty("cmtLevel", "0".equals(parent) ? "1" : "2");
                comment.addProperty("uppCaCmntNo", parent);
                comment.addProperty("rgsDttm", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                comment.addProperty("delYn", "N");
                comment.addProperty("mngRegCmntYn", "N");
                server.list("comments").add(comment);
                out.add("response", saved(sn));
            }
        });

        server.route("POST", "secured/comment/updateComment", (request, out) -> {
            JsonObject member = request.member();
            String text = request.text("cmtCts");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiException("BQR_CMT_0001", "댓글 내용을 입력해 주세요.");
            }
            synchronized (server) {
                own(server, member, request.text("cmtSn")).addProperty("cmtCts", text);
                out.add("response", saved(Integer.parseInt(request.text("cmtSn"))));
            }
        });

        server.route("POST", "secured/comment/deleteComment", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                own(server, member, request.text("cmtSn")).addProperty("delYn", "Y");
                out.add("response", saved(Integer.parseInt(request.text("cmtSn"))));
            }
        });

        server.route("GET", "secured/comment/getCommentStmRsnCdList", (request, out) -> {
            request.member();
            JsonObject reasons = new JsonObject();
            synchronized (server) {
                reasons.add("stmRsnList", server.list("commentReportReasons").deepCopy());
            }
            out.add("response", reasons);
        });

        // A member reports a comment once, and not their own.
        server.route("POST", "secured/comment/insertCommentStmDls", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject comment = server.find("comments", "cmtSn", request.text("cmtSn"));
                if (comment == null || "Y".equals(comment.get("delYn").getAsString())) {
                    throw new ApiException(ApiServer.NO_DATA, "삭제된 댓글입니다.");
                }
                if (mine(comment, member)) {
                    throw new ApiException("BQR_CMT_0003", "본인 댓글은 신고할 수 없습니다.");
                }
                if (server.find("commentReportReasons", "cd", request.text("stmRsnCd")) == null) {
                    throw new ApiException("BQR_CMT_0004", "신고 사유를 선택해 주세요.");
                }
                for (JsonElement e : server.list("commentReports")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("cmtSn").getAsString().equals(request.text("cmtSn")) && r.get("mbrNo").equals(member.get("mbrNo"))) {
                        throw new ApiException("BQR_CMT_0005", "이미 신고한 댓글입니다.");
                    }
                }
                JsonObject report = new JsonObject();
                report.addProperty("cmtSn", request.text("cmtSn"));
                report.addProperty("stmRsnCd", request.text("stmRsnCd"));
                report.add("mbrNo", member.get("mbrNo"));
                server.list("commentReports").add(report);
                out.add("response", saved(Integer.parseInt(request.text("cmtSn"))));
            }
        });
    }

    private static void registerSearch(ApiServer server) {
        // Shortcuts under the search box, from the static-file host.
        server.route("GET", "staticfile/search/cntsPrdSearchInfo", (request, out) -> {
            synchronized (server) {
                out.add("SearchList", server.list("searchShortcuts").deepCopy());
            }
        });

        // How many products and contents a word finds (as text, as the app reads them).
        server.route("GET", "secured/shopping/get/search/count/key", (request, out) -> {
            JsonObject member = request.member();
            String word = request.params.get("searchKey");
            JsonObject counts = new JsonObject();
            synchronized (server) {
                counts.addProperty("productTotalCnt", String.valueOf(products(server, word).size()));
                counts.addProperty("contentsTotalCnt", String.valueOf(searchContents(server, member, word).size()));
            }
            out.add("response", counts);
        });

        // Products whose name or brand holds the word; sortType "sal" by orders, else newest.
        server.route("GET", "secured/shopping/get/search/key", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                List<JsonObject> found = products(server, request.params.get("searchKey"));
                boolean bySales = "sal".equalsIgnoreCase(request.params.get("sortType"));
                found.sort(Comparator.comparingLong((JsonObject p) -> p.get(bySales ? "ordCnt" : "rgsDt").getAsLong()).reversed());
                result.addProperty("totalCnt", found.size());
                result.add("productSearchList", page(found, request.params.get("pageNo")));
                result.add("ownPnt", member.getAsJsonObject("myDto").get("beautyPoint"));
            }
            out.add("response", result);
        });

        server.route("GET", "secured/contents/getSearchContents", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                // Without a word: the most viewed contents, recommended under the recent words.
                String word = request.params.get("searchWord");
                List<JsonObject> found = searchContents(server, member, word == null ? "" : word);
                found.sort(order(word == null ? "dr" : "dn"));
                JsonArray page = page(found, request.params.get("pageNo"));
                if (page.size() == 0) {
                    throw new ApiException(NO_MORE, "검색 결과가 더 없습니다.");
                }
                result.add("contentsList", page);
                result.add("gripMini", server.store.get("gripMini"));
            }
            out.add("response", result);
        });
    }

    /** The member's own counsellors: the content's counsel and the order's counsellor pick read this list. */
    static void ownCounselors(ApiServer server, ApiServer.Request request, JsonObject out) throws ApiException {
        JsonObject member = request.member();
        JsonArray mine = new JsonArray();
        synchronized (server) {
            for (JsonElement e : server.list("counselors")) {
                if (e.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo"))) {
                    mine.add(e.deepCopy());
                }
            }
        }
        out.add("response", mine);
    }

    private static void registerCounsel(ApiServer server) {
        server.route("GET", "secured/shopping/get/counselor/list/cnts", (request, out) -> ownCounselors(server, request, out));

        // Both refuse while the member's earlier request on the same target is still waiting.
        server.route("GET", "secured/cs/checkRequestCounsel", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                waitingCheck(server, member, request.params);
            }
            out.add("response", new JsonObject());
        });

        server.route("GET", "secured/cs/requestCounsel", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                waitingCheck(server, member, request.params);
                JsonObject counsel = new JsonObject();
                counsel.add("mbrNo", member.get("mbrNo"));
                counsel.addProperty("caQustTgtNo", request.params.get("caQustTgtNo"));
                counsel.addProperty("type", request.params.get("type"));
                counsel.addProperty("state", "WAIT");
                server.list("counselRequests").add(counsel);
            }
            out.add("response", new JsonObject());
        });

        server.route("POST", "secured/shopping/saveCounselInqCnt", (request, out) -> {
            request.member();
            synchronized (server) {
                JsonObject counts = server.store.has("counselInqCnt") ? server.store.getAsJsonObject("counselInqCnt") : new JsonObject();
                server.store.add("counselInqCnt", counts);
                String prdSn = request.text("prdSn");
                counts.addProperty(prdSn, (counts.has(prdSn) ? counts.get(prdSn).getAsInt() : 0) + 1);
            }
            out.add("response", new JsonObject());
        });
    }

    // ---- helpers over the store (callers hold the server's lock) ----

    /** A content's reading pays at most as many times as its pay code allows (mission 0107). */
    static void countReadPay(ApiServer server, JsonObject member, String cntsSn) throws ApiException {
        JsonObject content = content(server, cntsSn);
        JsonObject view = view(server, member, content.get("cntsSn").getAsString());
        int paid = view.has("paidCnt") ? view.get("paidCnt").getAsInt() : 0;
        if (paid >= payIndex(content.get("standardMssnPyCnDtlTyCd").getAsString())) {
            throw new ApiException("BQR_MSN_0002", "이미 모든 읽기 보상을 받았습니다.");
        }
        view.addProperty("paidCnt", paid + 1);
    }

    static JsonObject content(ApiServer server, String cntsSn) throws ApiException {
        JsonObject content = cntsSn == null ? null : server.find("contents", "cntsSn", cntsSn);
        if (content == null) {
            throw new ApiException(ApiServer.NO_DATA, "존재하지 않는 콘텐츠입니다.");
        }
        return content;
    }

    /** The member's viewing record of a content, made on first use. */
    static JsonObject view(ApiServer server, JsonObject member, String cntsSn) {
        for (JsonElement e : server.list("contentViews")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("cntsSn").getAsString().equals(cntsSn) && v.get("mbrNo").equals(member.get("mbrNo"))) {
                return v;
            }
        }
        JsonObject view = new JsonObject();
        view.addProperty("cntsSn", cntsSn);
        view.add("mbrNo", member.get("mbrNo"));
        view.addProperty("cntsIngTimeVl", 0);
        view.addProperty("mssnPyCnDtlTyCd", "0513");
        view.addProperty("vdPlayPntmNss", 0);
        server.list("contentViews").add(view);
        return view;
    }

    /** A content as the lists show it to this member. */
    static JsonObject listItem(ApiServer server, JsonObject member, JsonObject content) {
        JsonObject item = content.deepCopy();
        JsonObject view = view(server, member, content.get("cntsSn").getAsString());
        for (String key : new String[] {"cntsIngTimeVl", "mssnPyCnDtlTyCd", "vdPlayPntmNss"}) {
            item.add(key, view.get(key));
        }
        item.addProperty("commentCnt", comments(server, "01", content.get("cntsSn").getAsString()).size());
        item.addProperty("cntsCtgCdNm", server.find("contentCategories", "cd", content.get("cntsCtgCd").getAsString()).get("cdNm").getAsString());
        return item;
    }

    /** "dv" most commented, "dr" most viewed, else ("dn") newest. */
    static Comparator<JsonObject> order(String sortType) {
        String key = "dv".equals(sortType) ? "commentCnt" : "dr".equals(sortType) ? "cntsViews" : "rgsDt";
        return Comparator.comparingLong((JsonObject c) -> c.get(key).getAsLong()).reversed();
    }

    /** Page pageNo (from 1) of the items; page 1 when none is asked. */
    static JsonArray page(List<JsonObject> items, String pageNo) {
        int page = pageNo == null || pageNo.isEmpty() ? 1 : Integer.parseInt(pageNo);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** The pay code as a count of payments: "0502" one, "0503" two, ... */
    static int payIndex(String code) {
        return code == null || !code.matches("05(0[2-9]|1[0-2])") ? 0 : Integer.parseInt(code.substring(2)) - 1;
    }

    static List<JsonObject> comments(ApiServer server, String cmtTyCd, String ntceWrtgSn) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cmtTyCd").getAsString().equals(cmtTyCd) && c.get("ntceWrtgSn").getAsString().equals(ntceWrtgSn)
                    && "N".equals(c.get("delYn").getAsString())) {
                found.add(c);
            }
        }
        return found;
    }

    static boolean mine(JsonObject comment, JsonObject member) {
        return comment.get("mbrNo").equals(member.get("mbrNo"));
    }

    static JsonObject commentItem(JsonObject comment, JsonObject member) {
        JsonObject item = comment.deepCopy();
        item.remove("mbrNo");
        item.addProperty("myCmtYn", mine(comment, member) ? "Y" : "N");
        return item;
    }

    /** The member's own comment, still shown; others' or deleted ones are refused. */
    static JsonObject own(ApiServer server, JsonObject member, String cmtSn) throws ApiException {
        JsonObject comment = cmtSn == null ? null : server.find("comments", "cmtSn", cmtSn);
        if (comment == null || "Y".equals(comment.get("delYn").getAsString())) {
            throw new ApiException(ApiServer.NO_DATA, "삭제된 댓글입니다.");
        }
        if (!mine(comment, member)) {
            throw new ApiException("BQR_CMT_0002", "본인 댓글만 수정, 삭제할 수 있습니다.");
        }
        return comment;
    }

    static JsonObject saved(int cmtSn) {
        JsonObject saved = new JsonObject();
        saved.addProperty("saveResult", String.valueOf(cmtSn));
        return saved;
    }

    static List<JsonObject> products(ApiServer server, String word) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("searchProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (word != null && !word.isEmpty() && (p.get("prdNm").getAsString().contains(word) || p.get("brndNm").getAsString().contains(word))) {
                found.add(p.deepCopy());
            }
        }
        return found;
    }

    static List<JsonObject> searchContents(ApiServer server, JsonObject member, String word) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (word != null && c.get("cntsNm").getAsString().contains(word)) {
                found.add(listItem(server, member, c));
            }
        }
        return found;
    }

    static void waitingCheck(ApiServer server, JsonObject member, Map<String, String> params) throws ApiException {
        for (JsonElement e : server.list("counselRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("mbrNo").equals(member.get("mbrNo")) && r.get("caQustTgtNo").getAsString().equals(params.get("caQustTgtNo"))
                    && "WAIT".equals(r.get("state").getAsString())) {
                throw new ApiException("BQR_CS_0001", "이미 상담을 신청하셨습니다. 카운셀러가 곧 연락드리겠습니다.");
            }
        }
    }
}
