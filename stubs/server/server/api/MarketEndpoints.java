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

        // A product's options (its own row when it has none) with the member's order limits.
        server.route("GET", "secured/shopping/get/option/list", (request, out) -> {
            request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                JsonObject product = product(server, request.params.get("prdSn"));
                JsonArray list = new JsonArray();
                options(product).forEach(o -> list.add(option(product, o)));
                result.add("optionList", list);
                result.add("prdSn", product.get("prdSn"));
                result.add("prdSalTyCd", product.get("prdSalTyCd"));
                result.addProperty("pcptMaxOdrRstYn", "N");
                result.addProperty("tm1MaxOdrRstYn", "N");
            }
            out.add("response", result);
        });

        // Puts options into the member's cart; an option already there gets the quantity added.
        server.route("POST", "secured/cart/insertCartProduct", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                for (JsonElement e : request.body.getAsJsonArray("cartProductReqList")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject product = product(server, line.get("caPrdNo").getAsString());
                    int optnPrdNo = line.get("rltnPrdSn").getAsInt();
                    int qty = line.get("scrtPrdQty").getAsInt();
                    JsonObject cartLine = null;
                    for (JsonObject c : cart(server, member)) {
                        if (c.get("optnPrdNo").getAsInt() == optnPrdNo) {
                            cartLine = c;
                        }
                    }
                    int inCart = cartLine == null ? 0 : cartLine.get("prdQty").getAsInt();
                    if (inCart + qty > stock(product, optnPrdNo)) {
                        throw new ApiException("BQR_SHOP_0010", "재고가 부족합니다.");
                    }
                    if (cartLine == null) {
                        cartLine = new JsonObject();
                        cartLine.addProperty("cartPrdSn", server.list("shopCart").size() + 1);
                        cartLine.add("mbrNo", member.get("mbrNo"));
                        cartLine.add("prdSn", product.get("prdSn"));
                        cartLine.addProperty("optnPrdNo", optnPrdNo);
                        server.list("shopCart").add(cartLine);
                    }
                    cartLine.addProperty("prdQty", inCart + qty);
                }
            }
            out.add("response", new JsonObject());
        });

        // The order sheet for the chosen options: products, the sellers' delivery fees and the totals.
        server.route("POST", "secured/shopping/get/order/detailMulti", (request, out) -> {
            JsonObject member = request.member();
            JsonObject sheet = new JsonObject();
            synchronized (server) {
                JsonArray products = new JsonArray();
                int lprc = 0;
                int sale = 0;
                java.util.Map<String, int[]> sellers = new java.util.LinkedHashMap<>();
                java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
                JsonArray pointRows = new JsonArray();
                for (JsonElement e : request.body.getAsJsonArray("odrPrdList")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject product = product(server, line.get("prdSn").getAsString());
                    int qty = line.get("odrQty").getAsInt();
                    int optnPrdNo = line.get("optnPrdNo").getAsInt();
                    if (qty > stock(product, optnPrdNo)) {
                        throw new ApiException("BQR_SHOP_0010", "재고가 부족합니다.");
                    }
                    JsonObject row = option(product, option(product, optnPrdNo));
                    for (String key : new String[] {"prdNm", "brndNm", "rprsImg", "prdCtgCd", "uppPrdCtgCd", "prdMgntBsenSn", "prdMgntBsenNm", "bassDlcsTyCd", "bassDlcsAmt", "freeDlvCondAmt", "adltPrdCatYn", "expectBtpnPymt"}) {
                        row.add(key, product.get(key));
                    }
                    row.addProperty("odrQty", qty);
                    row.addProperty("odrPrdAmt", row.get("salPrc").getAsInt());
                    row.addProperty("stlmAmt", qty * row.get("salPrc").getAsInt());
                    products.add(row);
                    // A product that takes points up to its share (pntUsePer percent) of what the line costs.
                    if (product.get("pntUsePer").getAsInt() > 0) {
                        JsonObject points = row.deepCopy();
                        points.addProperty("maxBpnt", qty * row.get("salPrc").getAsInt() * product.get("pntUsePer").getAsInt() / 100);
                        pointRows.add(points);
                    }
                    JsonObject group = groups.computeIfAbsent(product.get("prdMgntBsenSn").getAsString(), k -> {
                        JsonObject g = new JsonObject();
                        g.add("prdMgntBsenSn", product.get("prdMgntBsenSn"));
                        g.add("prdMgntBsenNm", product.get("prdMgntBsenNm"));
                        g.add("bscsDlcsAmt", product.get("bassDlcsAmt"));
                        g.add("orderProductList", new JsonArray());
                        return g;
                    });
                    group.getAsJsonArray("orderProductList").add(row);
                    group.addProperty("orderProductTotalCnt", group.getAsJsonArray("orderProductList").size());
                    lprc += qty * row.get("lprcAmt").getAsInt();
                    sale += qty * row.get("salPrc").getAsInt();
                    int[] seller = sellers.computeIfAbsent(product.get("prdMgntBsenSn").getAsString(), k -> new int[] {0, product.get("bassDlcsAmt").getAsInt(), product.get("freeDlvCondAmt").getAsInt()});
                    seller[0] += qty * row.get("salPrc").getAsInt();
                }
                int delivery = 0;
                for (int[] seller : sellers.values()) {
                    delivery += seller[0] >= seller[2] ? 0 : seller[1];
                }
                sheet.add("orderProductList", products);
                JsonArray bsenList = new JsonArray();
                groups.values().forEach(bsenList::add);
                sheet.add("mgntBsenList", bsenList);
                sheet.add("ptPrdList", pointRows);
                sheet.add("dlvMsgCdList", server.list("shopOrdersDeliveryMessages").deepCopy());
                sheet.addProperty("stlmMthCd", "00");
                sheet.addProperty("kakaoUseYn", "Y");
                sheet.add("odrCustHpno", member.get("hpNo"));
                for (JsonElement a : server.list("shopAddresses")) {
                    if (a.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo")) && "Y".equals(a.getAsJsonObject().get("bscsDlplYn").getAsString())) {
                        sheet.add("bscsDlplDto", a.deepCopy());
                    }
                }
                sheet.addProperty("odrPrdCnt", products.size());
                sheet.addProperty("totalLprcAmt", lprc);
                sheet.addProperty("totalDisAmt", lprc - sale);
                sheet.addProperty("totalDlvStlmAmt", delivery);
                sheet.addProperty("totalStlmAmt", sale + delivery);
                sheet.add("ownPnt", member.getAsJsonObject("myDto").get("beautyPoint"));
                sheet.add("odrCustNm", member.get("mbrName"));
            }
            out.add("response", sheet);
        });

        // The member's cart grouped by seller, with each seller's delivery fee and the totals.
        server.route("POST", "secured/cart/getCartProductlist", (request, out) -> {
            JsonObject member = request.member();
            JsonObject basket = new JsonObject();
            synchronized (server) {
                java.util.Map<String, JsonObject> sellers = new java.util.LinkedHashMap<>();
                int lprc = 0, sale = 0, delivery = 0, points = 0;
                List<JsonObject> lines = cart(server, member);
                for (JsonObject line : lines) {
                    JsonObject product = product(server, line.get("prdSn").getAsString());
                    JsonObject row = option(product, option(product, line.get("optnPrdNo").getAsInt()));
                    for (String key : new String[] {"prdNm", "brndNm", "rprsImg", "prdCtgCd", "uppPrdCtgCd", "prdMgntBsenSn", "prdMgntBsenNm", "bassDlcsTyCd", "bassDlcsAmt", "freeDlvCondAmt", "expectBtpnPymt"}) {
                        row.add(key, product.get(key));
                    }
                    int qty = line.get("prdQty").getAsInt();
                    boolean onSale = !"Y".equals(product.get("endYn").getAsString()) && row.get("invnQty").getAsInt() > 0;
                    row.add("caPrdNo", product.get("prdSn"));
                    row.add("rltnPrdSn", row.get("optnPrdNo"));
                    row.addProperty("scrtPrdQty", qty);
                    row.addProperty("stmlAmt", qty * row.get("salPrc").getAsInt());
                    row.add("prdCtgNm", category(server, product.get("prdCtgCd").getAsString()));
                    row.add("uppPrdCtgNm", category(server, product.get("uppPrdCtgCd").getAsString()));
                    row.addProperty("prdSalStCd", onSale ? "01" : "03");
                    row.addProperty("prdSalStNm", onSale ? "판매중" : "품절");
                    row.addProperty("isCheckYn", onSale ? "Y" : "N");
                    row.addProperty("isPrdInvnLackYn", qty > row.get("invnQty").getAsInt() ? "Y" : "N");
                    row.addProperty("btpnPymtTgtPrdYn", product.has("expectBtpnPymt") ? "Y" : "N");
                    JsonObject seller = sellers.computeIfAbsent(product.get("prdMgntBsenSn").getAsString(), k -> {
                        JsonObject group = new JsonObject();
                        group.add("prdMgntBsenSn", product.get("prdMgntBsenSn"));
                        group.add("prdMgntBsenNm", product.get("prdMgntBsenNm"));
                        group.add("applyFreeDlvCondAmt", product.get("freeDlvCondAmt"));
                        group.addProperty("subLprcAmt", 0);
                        group.addProperty("subStmlAmt", 0);
                        group.add("cartProducts", new JsonArray());
                        return group;
                    });
                    seller.getAsJsonArray("cartProducts").add(row);
                    if (onSale) {
                        seller.addProperty("subLprcAmt", seller.get("subLprcAmt").getAsInt() + qty * row.get("lprcAmt").getAsInt());
                        seller.addProperty("subStmlAmt", seller.get("subStmlAmt").getAsInt() + qty * row.get("salPrc").getAsInt());
                        lprc += qty * row.get("lprcAmt").getAsInt();
                        sale += qty * row.get("salPrc").getAsInt();
                        points += product.has("expectBtpnPymt") ? qty * product.get("expectBtpnPymt").getAsInt() : 0;
                    }
                }
                JsonArray groups = new JsonArray();
                for (JsonObject seller : sellers.values()) {
                    int sub = seller.get("subStmlAmt").getAsInt();
                    int fee = sub == 0 || sub >= seller.get("applyFreeDlvCondAmt").getAsInt() ? 0
                            : seller.getAsJsonArray("cartProducts").get(0).getAsJsonObject().get("bassDlcsAmt").getAsInt();
                    seller.addProperty("subDlvAmt", fee);
                    delivery += fee;
                    groups.add(seller);
                }
                basket.add("cartSubProductlist", groups);
                basket.addProperty("totalCnt", lines.size());
                basket.addProperty("cartPrdCnt", lines.size());
                basket.addProperty("totalLprcAmt", lprc);
                basket.addProperty("totalDisAmt", lprc - sale);
                basket.addProperty("totalDlvAmt", delivery);
                basket.addProperty("totalStmlAmt", sale + delivery);
                basket.addProperty("totalExpectBtpnPymt", points);
                basket.add("ownPnt", member.getAsJsonObject("myDto").get("beautyPoint"));
            }
            out.add("response", basket);
        });

        // Changes the quantity of cart lines ("U", within stock) or deletes them ("D").
        server.route("POST", "secured/cart/updatePrdCntAndDeleteCartProduct", (request, out) -> {
            JsonObject member = request.member();
            String flag = request.text("flag");
            synchronized (server) {
                for (JsonElement e : request.body.getAsJsonArray("cartProductList")) {
                    JsonObject line = e.getAsJsonObject();
                    for (JsonObject c : cart(server, member)) {
                        if (c.get("optnPrdNo").getAsInt() != line.get("rltnPrdSn").getAsInt()) {
                            continue;
                        }
                        if ("D".equals(flag)) {
                            server.list("shopCart").remove(c);
                        } else if (line.get("scrtPrdQty").getAsInt() > stock(product(server, c.get("prdSn").getAsString()), c.get("optnPrdNo").getAsInt())) {
                            throw new ApiException("BQR_SHOP_0010", "재고가 부족합니다.");
                        } else {
                            c.add("prdQty", line.get("scrtPrdQty"));
                        }
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("saveResult", true);
            result.addProperty("procGubun", flag);
            out.add("response", result);
        });

        // The member's delivery addresses, the basic one first.
        server.route("GET", "secured/member/getMemberDlplList", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : server.list("shopAddresses")) {
                    if (e.getAsJsonObject().get("mbrNo").equals(member.get("mbrNo"))) {
                        JsonObject address = e.getAsJsonObject().deepCopy();
                        address.remove("mbrNo");
                        found.add(address);
                    }
                }
                found.sort(Comparator.comparing((JsonObject a) -> !"Y".equals(a.get("bscsDlplYn").getAsString())));
                JsonArray list = new JsonArray();
                found.forEach(list::add);
                result.add("dlplList", list);
            }
            out.add("response", result);
        });

        // The member's orders, newest first, optionally of one state, with what each allows now.
        server.route("GET", "secured/my/get/order/list/v2", (request, out) -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            synchronized (server) {
                String state = request.params.getOrDefault("caOrdPrdStCd", "");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : server.list("shopOrders")) {
                    JsonObject order = e.getAsJsonObject();
                    if (order.get("mbrNo").equals(member.get("mbrNo")) && (state.isEmpty() || state.equals(order.get("caOrdPrdStCd").getAsString()))) {
                        found.add(order(server, order));
                    }
                }
                found.sort(Comparator.comparing((JsonObject o) -> o.get("odrAcpDttm").getAsString()).reversed());
                result.add("orderList", page(found, Integer.parseInt(request.params.getOrDefault("pageNo", "1"))));
                result.addProperty("orderTotalCnt", found.size());
                JsonArray states = new JsonArray();
                for (String[] st : ORDER_STATES) {
                    JsonObject code = new JsonObject();
                    code.addProperty("cd", st[0]);
                    code.addProperty("cdNm", st[1]);
                    states.add(code);
                }
                result.add("ordPrdStCdList", states);
            }
            out.add("response", result);
        });

        // The products of a delivered order that the member may confirm.
        server.route("GET", "secured/my/get/order/completeView", (request, out) -> {
            JsonObject member = request.member();
            JsonObject view;
            synchronized (server) {
                JsonObject order = order(server, memberOrder(server, member, request.params.get("odrNo")));
                view = order.deepCopy();
                view.remove("mgntBsenList");
                JsonArray products = new JsonArray();
                for (JsonElement g : order.getAsJsonArray("mgntBsenList")) {
                    for (JsonElement p : g.getAsJsonObject().getAsJsonArray("orderProductList")) {
                        if (!"05".equals(p.getAsJsonObject().get("caOrdPrdStCd").getAsString())) {
                            products.add(p);
                        }
                    }
                }
                view.add("orderProductList", products);
                view.addProperty("orderProductTotalCnt", products.size());
            }
            out.add("response", view);
        });

        // Confirms the purchase of the delivered order lines sent; once all its lines are confirmed the
        // order is. Other states are refused.
        server.route("POST", "secured/my/update/order/complete/v2", (request, out) -> {
            JsonObject member = request.member();
            synchronized (server) {
                for (JsonElement e : request.body.getAsJsonArray("orderProductList")) {
                    JsonObject order = memberOrder(server, member, e.getAsJsonObject().get("odrNo").getAsString());
                    if (!"04".equals(order.get("caOrdPrdStCd").getAsString())) {
                        throw new ApiException("BQR_SHOP_0040", "구매확정할 수 없는 주문입니다.");
                    }
                    boolean all = true;
                    for (JsonElement l : order.getAsJsonArray("lines")) {
                        JsonObject line = l.getAsJsonObject();
                        if (line.get("odrPrdSn").getAsInt() == e.getAsJsonObject().get("odrPrdSn").getAsInt()) {
                            line.addProperty("caOrdPrdStCd", "05");
                        }
                        all &= line.has("caOrdPrdStCd");
                    }
                    if (all) {
                        order.addProperty("caOrdPrdStCd", "05");
                    }
                }
            }
            out.add("response", new JsonObject());
        });

        // A seller's business details.
        server.route("GET", "secured/shopping/get/product/getMngtBsenInfo", (request, out) -> {
            request.member();
            JsonObject seller;
            synchronized (server) {
                seller = server.find("shopSellers", "prdMgntBsenSn", request.params.get("prdMgntBsenSn"));
                if (seller == null) {
                    throw new ApiException(ApiServer.NO_DATA, "판매자 정보가 없습니다.");
                }
                seller = seller.deepCopy();
            }
            out.add("response", seller);
        });

        // The member's own counsellors, to name one on an order.
        server.route("GET", "secured/shopping/get/counselor/list", (request, out) -> ContentEndpoints.ownCounselors(server, request, out));

        // The payment gateway's page for an order (the payment web view posts the order as plain
        // JSON): unpaid unless a test approves payments (ApiServer.paymentsApproved); a paid order is
        // kept as the sheet sent it. The page sends the browser on to its base URL, the app's return
        // URL, with the result in the query.
        server.route("POST", "secured/shopping/payment/request", (request, out) -> {
            JsonObject member = request.member();
            JsonObject order = new JsonObject();
            if (request.body.has("caOrdPrdChgTpCd")) {
                // The delivery fee of a return or exchange: once paid, the claim is recorded. An exchange
                // is answered as payType 02, a return as 03, with the claim's number as odrNo.
                String payType = "payType=" + ("2000".equals(request.body.get("caOrdPrdChgTpCd").getAsString()) ? "02" : "03");
                if (!server.paymentsApproved) {
                    out.addProperty("html", paymentPage(payType + "&" + UNPAID));
                    return;
                }
                String claim;
                synchronized (server) {
                    claim = MarketOrderEndpoints.claim(server, member, request.body);
                }
                out.addProperty("html", paymentPage(payType + "&payResultCode=BQR_SHOP_0020&odrNo=" + claim));
                return;
            }
            synchronized (server) {
                JsonArray lines = new JsonArray();
                int useBpnt = 0;
                for (JsonElement e : request.body.getAsJsonArray("orderProductList")) {
                    JsonObject row = e.getAsJsonObject();
                    if (row.get("odrQty").getAsInt() > stock(product(server, row.get("prdSn").getAsString()), row.get("optnPrdNo").getAsInt())) {
                        out.addProperty("html", paymentPage("payResultCode=BQR_SHOP_0010&payResultMessage=" + java.net.URLEncoder.encode("재고가 부족합니다.", java.nio.charset.StandardCharsets.UTF_8)));
                        return;
                    }
                    JsonObject line = new JsonObject();
                    line.addProperty("odrPrdSn", lines.size() + 1);
                    line.addProperty("prdSn", row.get("prdSn").getAsString());
                    for (String key : new String[] {"optnPrdNo", "odrQty", "useBpnt", "stlmAmt"}) {
                        line.add(key, row.get(key));
                    }
                    useBpnt += row.get("useBpnt").getAsInt();
                    lines.add(line);
                }
                if (!server.paymentsApproved) {
                    out.addProperty("html", paymentPage(UNPAID));
                    return;
                }
                String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                order.addProperty("odrNo", now.substring(0, 8) + String.format("%06d", server.list("shopOrders").size() + 1));
                order.add("mbrNo", member.get("mbrNo"));
                order.addProperty("odrAcpDttm", now);
                order.addProperty("odrStlmDttm", now);
                order.add("stlmMthCd", request.body.get("stlmMthCd"));
                order.addProperty("caOrdPrdStCd", "01");
                order.add("lines", lines);
                order.add("totalStlmAmt", request.body.get("totalStlmAmt"));
                order.addProperty("totalUseBpnt", useBpnt);
                for (String key : new String[] {"odrCustNm", "odrCustHpno", "odrCustEmad", "cnsrId", "cnsrNm"}) {
                    order.add(key, request.body.get(key));
                }
                JsonObject dlv = new JsonObject();
                for (String key : new String[] {"dlvCustNm", "dlvCustHpno", "dladZc", "dladMnad", "dladDtad", "dlvMsgCd", "dlvMsgCts"}) {
                    dlv.add(key, request.body.get(key));
                }
                order.add("dlv", dlv);
                if ("02".equals(order.get("stlmMthCd").getAsString())) {
                    // A virtual account for the deposit, open for three days.
                    order.addProperty("bankNm", "우리은행");
                    order.addProperty("acnoEncr", "1002-" + order.get("odrNo").getAsString());
                    order.addProperty("expireDate", new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 3 * 86400000L)) + "235959");
                }
                server.list("shopOrders").add(order);
                RewardEndpoints.points(server, member, "20", -useBpnt, "상품 구매");
            }
            String[] names = {"", "신용카드", "가상계좌", "뷰티포인트", "삼성페이", "카카오페이", "PAYU 간편결제", "네이버페이"};
            String query = "payResultCode=BQR_SHOP_0000&payResultMessage=" + java.net.URLEncoder.encode("결제가 완료되었습니다.", java.nio.charset.StandardCharsets.UTF_8)
                    + "&odrNo=" + order.get("odrNo").getAsString() + "&totalStlmAmt=" + order.get("totalStlmAmt").getAsInt()
                    + "&orderProductTotalCnt=" + order.getAsJsonArray("lines").size() + "&totalUseBpnt=" + order.get("totalUseBpnt").getAsInt()
                    + "&stlmMthCd=" + order.get("stlmMthCd").getAsString() + "&totalAcmlBpnt=0&stlmMthNm="
                    + java.net.URLEncoder.encode(names[Integer.parseInt(order.get("stlmMthCd").getAsString())], java.nio.charset.StandardCharsets.UTF_8);
            for (String key : new String[] {"bankNm", "acnoEncr", "expireDate"}) {
                query += order.has(key) ? "&" + key + "=" + java.net.URLEncoder.encode(order.get(key).getAsString(), java.nio.charset.StandardCharsets.UTF_8) : "";
            }
            out.addProperty("html", paymentPage(query));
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

    /** The gateway's answer to a payment it did not approve. */
    static final String UNPAID = "payResultCode=BQR_SHOP_0011&payResultMessage=" + java.net.URLEncoder.encode("결제가 승인되지 않았습니다.", java.nio.charset.StandardCharsets.UTF_8);

    /** The gateway's page that sends the browser on to the app's return URL (relative: the page's base is the return or the request URL) with the result. */
    static String paymentPage(String query) {
        return "<html><body><script>location.replace('return?" + query + "');</script></body></html>";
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

    /** The product's options as stored; a product without any sells itself as its one option. */
    static List<JsonObject> options(JsonObject product) {
        List<JsonObject> found = new ArrayList<>();
        if (product.has("options")) {
            product.getAsJsonArray("options").forEach(o -> found.add(o.getAsJsonObject()));
        } else {
            JsonObject own = new JsonObject();
            own.addProperty("optnPrdNo", product.get("prdSn").getAsInt());
            own.add("optnPrdNm", product.get("prdNm"));
            own.add("salPrc", product.get("salPrc"));
            own.add("lprcAmt", product.get("lprcAmt"));
            own.add("invnQty", product.get("invnQty"));
            found.add(own);
        }
        return found;
    }

    static JsonObject option(JsonObject product, int optnPrdNo) throws ApiException {
        for (JsonObject o : options(product)) {
            if (o.get("optnPrdNo").getAsInt() == optnPrdNo) {
                return o;
            }
        }
        throw new ApiException(ApiServer.NO_DATA, "판매하지 않는 옵션입니다.");
    }

    static int stock(JsonObject product, int optnPrdNo) throws ApiException {
        return option(product, optnPrdNo).get("invnQty").getAsInt();
    }

    /** An option as the app reads it: the option's own fields over the product's sale fields. */
    static JsonObject option(JsonObject product, JsonObject option) {
        JsonObject row = option.deepCopy();
        for (String key : new String[] {"prdSn", "prdSalTyCd", "prdSplTyCd", "pntXchPrusPrdYn", "pntUsePer", "pntUseSalAmt"}) {
            row.add(key, product.get(key));
        }
        row.addProperty("salSspnYn", "N");
        return row;
    }

    static final String[][] ORDER_STATES = {{"01", "결제완료"}, {"03", "배송중"}, {"04", "배송완료"}, {"05", "구매확정"}, {"06", "취소완료"}};

    /** An order as the app reads it: its products by seller and, from its state, the actions it allows. */
    static JsonObject order(ApiServer server, JsonObject stored) throws ApiException {
        JsonObject order = new JsonObject();
        String state = stored.get("caOrdPrdStCd").getAsString();
        for (String key : new String[] {"odrNo", "odrAcpDttm", "odrStlmDttm", "stlmMthCd"}) {
            order.add(key, stored.get(key));
        }
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : stored.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = product(server, line.get("prdSn").getAsString());
            JsonObject row = option(product, option(product, line.get("optnPrdNo").getAsInt()));
            for (String key : new String[] {"prdNm", "brndNm", "rprsImg", "prdMgntBsenSn", "prdMgntBsenNm"}) {
                row.add(key, product.get(key));
            }
            row.add("odrNo", stored.get("odrNo"));
            row.add("odrPrdSn", line.get("odrPrdSn"));
            row.add("odrQty", line.get("odrQty"));
            // A shipped line's carrier and invoice, for its tracking.
            row.add("caLogiBsenCd", line.get("caLogiBsenCd"));
            row.add("invNo", line.get("invNo"));
            row.add("usePoint", line.get("useBpnt"));
            row.addProperty("odrPrdAmt", row.get("salPrc").getAsInt());
            // A line confirmed on its own carries its state.
            String lineState = line.has("caOrdPrdStCd") ? line.get("caOrdPrdStCd").getAsString() : state;
            String stateName = "";
            for (String[] st : ORDER_STATES) {
                stateName = st[0].equals(lineState) ? st[1] : stateName;
            }
            row.addProperty("caOrdPrdStCd", lineState);
            row.addProperty("caOrdPrdStNm", stateName);
            JsonObject group = groups.computeIfAbsent(product.get("prdMgntBsenSn").getAsString(), k -> {
                JsonObject g = new JsonObject();
                g.add("prdMgntBsenSn", product.get("prdMgntBsenSn"));
                g.add("prdMgntBsenNm", product.get("prdMgntBsenNm"));
                g.add("orderProductList", new JsonArray());
                return g;
            });
            group.getAsJsonArray("orderProductList").add(row);
        }
        JsonArray bsenList = new JsonArray();
        groups.values().forEach(bsenList::add);
        order.add("mgntBsenList", bsenList);
        order.addProperty("mgntBsenTotalCnt", bsenList.size());
        order.addProperty("canclPsbYnx", "01".equals(state) ? "Y" : "X");
        order.addProperty("exchPsbYnx", "04".equals(state) ? "Y" : "X");
        order.addProperty("rtnPsbYnx", "04".equals(state) ? "Y" : "X");
        order.addProperty("dcnPsbYnx", "04".equals(state) ? "Y" : "03".equals(state) ? "N" : "X");
        order.addProperty("revwPsbYnx", "05".equals(state) ? "Y" : "X");
        order.addProperty("guidTxtTp", "01".equals(state) || "03".equals(state) ? "01" : "05".equals(state) ? "02" : "");
        order.addProperty("odrPayYn", "Y");
        return order;
    }

    static JsonObject memberOrder(ApiServer server, JsonObject member, String odrNo) throws ApiException {
        JsonObject order = server.find("shopOrders", "odrNo", odrNo);
        if (order == null || !order.get("mbrNo").equals(member.get("mbrNo"))) {
            throw new ApiException(ApiServer.NO_DATA, "주문 내역이 없습니다.");
        }
        return order;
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
