package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Comparator;
import java.util.List;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): the market. Over the store's categories
 * (shopCategories), products (shopProducts, each with its options and reviews) and plan banners it
 * serves the market tab, search by category and product pages; per member it keeps the cart
 * (shopCart), the delivery addresses (shopAddresses) and the orders (shopOrders), which checkout
 * and payment write and the order history, claims and confirmations read and change.
 */
public final class MarketEndpoints {

    static final int PAGE = 10;

    private MarketEndpoints() {
    }

    public static void register(ApiServer server) {
        server.route("GET", "secured/shopping/get/category/list", (request, out) -> {
            request.member();
            JsonArray categories = new JsonArray();
            synchronized (server) {
                for (JsonElement e : server.list("shopCategories")) {
                    JsonObject category = e.getAsJsonObject().deepCopy();
                    category.addProperty("prdTotalCnt", products(server, category.get("cd").getAsString()).size());
                    categories.add(category);
                }
            }
            out.add("response", categories);
        });

        // One page of a category's products (a level-1 code takes its level-2 codes' products too),
        // the best list by orders, or for the plan code the plan banners.
        server.route("GET", "secured/shopping/get/search/category", (request, out) -> {
            JsonObject member = request.member();
            String code = request.params.getOrDefault("searchCategory", "");
            String sort = request.params.getOrDefault("sortType", "");
            int page = Integer.parseInt(request.params.getOrDefault("pageNo", "1"));
            JsonObject result = new JsonObject();
            synchronized (server) {
                List<JsonObject> found = products(server, code);
                if ("0000002000".equals(code) || "SAL".equals(sort) || "RECOM".equals(sort)) {
                    found.sort(Comparator.comparing((JsonObject p) -> p.get("ordCnt").getAsInt()).reversed());
                } else if ("REVIEW".equals(sort)) {
                    found.sort(Comparator.comparing((JsonObject p) -> p.get("reviewCnt").getAsInt()).reversed());
                } else {
                    found.sort(Comparator.comparing((JsonObject p) -> p.get("regDt").getAsString()).reversed());
                }
                if ("0000002000".equals(code)) {
                    // The ranking's period: today for the daily list, this month so far for the monthly one.
                    String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
                    result.addProperty("bestBgnDt", "M".equals(request.params.get("bestType")) ? today.substring(0, 6) + "01" : today);
                    result.addProperty("bestEndDt", today);
                }
                result.addProperty("totalCnt", found.size());
                result.add("productSearchList", page(found, page));
                List<JsonObject> banners = new ArrayList<>();
                if ("0000001000".equals(code)) {
                    for (JsonElement e : server.list("shopPlanBanners")) {
                        banners.add(e.getAsJsonObject());
                    }
                }
                result.addProperty("planBnrTotalCnt", banners.size());
                result.add("planBnrList", page(banners, page));
                result.addProperty("bannerTotalCnt", 0);
                result.add("bannerList", new JsonArray());
                result.add("ownPnt", member.getAsJsonObject("myDto").get("beautyPoint"));
            }
            out.add("response", result);
        });

        // A plan banner's products; an unknown banner is the "no such exhibition" code.
        server.route("POST", "secured/banner/getPlanExhibition", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                JsonObject banner = server.find("shopPlanBanners", "bnrSn", String.valueOf(request.text("bnrSn")));
                if (banner == null) {
                    throw new ApiException("ERR_REQ_9999", "해당 기획전이 없습니다.");
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement sn : banner.getAsJsonArray("prdSns")) {
                    found.add(product(server, sn.getAsString()));
                }
                result.add("planExhibitionTitle", banner.get("bnrNm"));
                result.add("ownPnt", member.getAsJsonObject("myDto").get("beautyPoint"));
                result.addProperty("totalCnt", found.size());
                result.add("productSearchList", page(found, 1));
            }
            out.add("response", result);
        });

        // The product with its category names, reviews (newest first), and the other products of its category.
        server.route("GET", "secured/shopping/get/product/detail", (request, out) -> {
            JsonObject member = request.member();
            JsonObject detail;
            synchronized (server) {
                JsonObject product = product(server, request.params.get("prdSn"));
                detail = product.deepCopy();
                detail.add("prdCtgNm", category(server, product.get("prdCtgCd").getAsString()));
                detail.add("uppPrdCtgNm", category(server, product.get("uppPrdCtgCd").getAsString()));
                JsonArray reviews = new JsonArray();
                reviews(server, product).forEach(r -> reviews.add(mine(r.getAsJsonObject(), member)));
                detail.addProperty("reviewTotalCount", reviews.size());
                detail.add("reviewList", reviews);
                JsonArray recommended = new JsonArray();
                for (JsonObject other : products(server, product.get("prdCtgCd").getAsString())) {
                    if (other != product) {
                        recommended.add(other.deepCopy());
                    }
                }
                detail.add("rcmPrdList", recommended);
                detail.add("ownPnt", member.getAsJsonObject("myDto").get("beautyPoint"));
                for (String list : new String[] {"prdImgList", "cntsList", "relCntsList"}) {
                    if (!detail.has(list)) {
                        detail.add(list, new JsonArray());
                    }
                }
            }
            out.add("response", detail);
        });

        // The product's ingredient and notice rows, and the delivery guide of its supply type.
        server.route("GET", "secured/shopping/get/product/ingredient", (request, out) -> rows(server, request, out, "ingredients"));
        server.route("GET", "secured/shopping/get/product/ntfDls", (request, out) -> rows(server, request, out, "notices"));
        server.route("GET", "secured/shopping/get/product/dlvRtnXch", (request, out) -> {
            request.member();
            JsonObject guide = new JsonObject();
            synchronized (server) {
                product(server, request.params.get("prdSn"));
                guide.add("dlvRtnXchGidCts", server.store.getAsJsonObject("shopDeliveryGuides").get(request.params.get("prdSplTyCd")));
            }
            out.add("response", guide);
        });

        // A page of a product's reviews: newest first, best ones first, or only those with photos.
        server.route("GET", "secured/shopping/get/review/list", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                String sort = request.params.getOrDefault("sortType", "dn");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : reviews(server, product(server, request.params.get("prdSn")))) {
                    JsonObject review = mine(e.getAsJsonObject(), member);
                    if (!"dp".equals(sort) || review.getAsJsonArray("reviewImgList").size() > 0) {
                        found.add(review);
                    }
                }
                if ("db".equals(sort)) {
                    found.sort(Comparator.comparing((JsonObject r) -> !"Y".equals(r.get("bestRevwYn").getAsString())));
                }
                result.add("reviewList", page(found, Integer.parseInt(request.params.getOrDefault("pageNo", "1"))));
                result.addProperty("totalCnt", found.size());
            }
            out.add("response", result);
        });

        server.route("GET", "secured/my/get/prod/review/getStmRsnCdList", (request, out) -> {
            request.member();
            JsonObject reasons = new JsonObject();
            synchronized (server) {
                reasons.add("stmRsnList", server.list("shopReportReasons").deepCopy());
            }
            out.add("response", reasons);
        });

        // A member deletes only their own review.
        server.route("POST", "secured/my/get/prod/review/deleteProdReview", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                JsonObject review = server.find("shopReviews", "prdRevwSn", request.text("prdRevwSn"));
                if (review == null || !review.get("mbrNo").equals(member.get("mbrNo"))) {
                    throw new ApiException("BQR_SHOP_0030", "삭제할 수 없는 후기입니다.");
                }
                server.list("shopReviews").remove(review);
            }
            out.add("response", new JsonObject());
        });

        // A report with its reason; a member reports a review once.
        server.route("POST", "secured/my/get/prod/review/insertProdRevwStmDls", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                String sn = request.text("prdRevwSn");
                if (server.find("shopReviews", "prdRevwSn", sn) == null) {
                    throw new ApiException(ApiServer.NO_DATA, "없는 후기입니다.");
                }
                for (JsonElement e : server.list("shopReviewReports")) {
                    JsonObject report = e.getAsJsonObject();
                    if (report.get("prdRevwSn").getAsString().equals(sn) && report.get("mbrNo").equals(member.get("mbrNo"))) {
                        throw new ApiException("BQR_SHOP_0031", "이미 신고한 후기입니다.");
                    }
                }
                JsonObject report = new JsonObject();
                report.addProperty("prdRevwSn", sn);
                report.addProperty("stmRsnCd", request.text("stmRsnCd"));
                report.add("mbrNo", member.get("mbrNo"));
                server.list("shopReviewReports").add(report);
            }
            out.add("response", new JsonObject());
        });

        // One review as it stands now (after the member edited it).
        server.route("POST", "secured/my/once/get/prod/review", (request, out) -> {
            JsonObject member = request.member();
            JsonObject info = new JsonObject();
            synchronized (server) {
                JsonObject review = server.find("shopReviews", "prdRevwSn", request.text("prdRevwSn"));
                if (review == null) {
                    throw new ApiException(ApiServer.NO_DATA, "없는 후기입니다.");
                }
                info.add("prdSn", review.get("prdSn"));
                info.add("prodReviewInfo", mine(review, member));
            }
            out.add("response", info);
        });

        server.route("POST", "secured/cart/getCartProductCntByCaCustNo", (request, out) -> {
            JsonObject member = request.member();
            JsonObject count = new JsonObject();
            synchronized (server) {
                count.addProperty("cartPrdTotalCnt", String.valueOf(cart(server, member).size()));
            }
            out.add("response", count);
        });
    }

    private static void rows(ApiServer server, ApiServer.Request request, JsonObject out, String list) throws ApiException {
        request.member();
        synchronized (server) {
            JsonObject product = product(server, request.params.get("prdSn"));
            out.add("response", product.has(list) ? product.get(list).deepCopy() : new JsonArray());
        }
    }

    /** The products of a category code ("00" and the best code: all products), as stored. */
    static List<JsonObject> products(ApiServer server, String code) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("shopProducts")) {
            JsonObject p = e.getAsJsonObject();
            if ("00".equals(code) || "0000002000".equals(code) || code.equals(p.get("prdCtgCd").getAsString())
                    || code.equals(p.get("uppPrdCtgCd").getAsString())) {
                found.add(p);
            }
        }
        return found;
    }

    static JsonObject product(ApiServer server, String prdSn) throws ApiException {
        JsonObject product = server.find("shopProducts", "prdSn", prdSn);
        if (product == null) {
            throw new ApiException(ApiServer.NO_DATA, "판매하지 않는 상품입니다.");
        }
        return product;
    }

    /** The category's name, or null. */
    static JsonElement category(ApiServer server, String cd) {
        JsonObject category = server.find("shopCategories", "cd", cd);
        return category == null ? null : category.get("cdNm");
    }

    /** Copies of the product's reviews, newest first. */
    static JsonArray reviews(ApiServer server, JsonObject product) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("shopReviews")) {
            if (e.getAsJsonObject().get("prdSn").equals(product.get("prdSn"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> r.get("rgsDttm").getAsString()).reversed());
        JsonArray out = new JsonArray();
        found.forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    /** A copy of the review marked as the member's own (editable, deletable without an answer) or not. */
    static JsonObject mine(JsonObject review, JsonObject member) {
        JsonObject copy = review.deepCopy();
        boolean own = review.get("mbrNo").equals(member.get("mbrNo"));
        copy.addProperty("userRevwYn", own ? "Y" : "N");
        copy.addProperty("delPsbYn", own && !review.has("mngCmntTxt") ? "Y" : "N");
        copy.remove("mbrNo");
        return copy;
    }

    /** Copies of one page of the list. */
    static JsonArray page(List<JsonObject> list, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            out.add(list.get(i).deepCopy());
        }
        return out;
    }

    /** The member's cart lines. */
    static List<JsonObject> cart(ApiServer server, JsonObject member) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : server.list("shopCart")) {
            if (e.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo"))) {
                lines.add(e.getAsJsonObject());
            }
        }
        return lines;
    }
}
