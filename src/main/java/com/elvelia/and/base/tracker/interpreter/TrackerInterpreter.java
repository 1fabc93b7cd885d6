package com.elvelia.and.base.tracker.interpreter;

import com.elvelia.and.base.tracker.model.GADataModel;

/**
 * Turns a GADataModel into a tracker-specific result of type T and classifies the model into one
 * of the EVENT_TYPE constants.
 */
public abstract class TrackerInterpreter<T> {

    /************************************
     * EVENT TYPES
     *
     * 이벤트 타입을 의미합니다.
     * 이벤트 타입은 중복되지 않게 하고 EVENT_TYPE_PAGE_VIEW 는 일반 PAGE 뷰 어트랙션이다.
     * 이외 키값에서 에러여부를 파악하기 위해 -1 을 반환한다.
     ************************************/
    public static final int EVENT_TYPE_PAGE_VIEW = 0; // 페이지 뷰 시 어트랙션
    public static final int EVENT_TYPE_GENERAL_EVENT = 1;
    public static final int EVENT_TYPE_SEARCH_RESULT = 2;
    public static final int EVENT_TYPE_ADD_CART = 3;
    public static final int EVENT_TYPE_PRODUCT_DETAIL = 4;
    public static final int EVENT_TYPE_CHECKOUT1_CARTLIST = 5;
    public static final int EVENT_TYPE_CHECKOUT2_CARTLIST_PURCHASE_BTN_CLICK = 6;
    public static final int EVENT_TYPE_CHECKOUT2_PRD_PURCHASE_BTN_CLICK = 7;
    public static final int EVENT_TYPE_CHECKOUT3_CARTLIST_ORDER_PAGE = 8;
    public static final int EVENT_TYPE_CHECKOUT4_CARTLIST_ORDER_PAGE_BTN_CLICK = 9;
    public static final int EVENT_TYPE_PURCAHSE = 10;
    public static final int EVENT_TYPE_REGISTRATION = 11;
    public static final int EVENT_TYPE_LOGIN = 12;
    public static final int EVENT_TYPE_BRAZE = 13;
    public static final int EVENT_TYPE_INSIDER = 14;
    public static final int EVENT_TYPE_AIQUA = 15;


    /**
     * May return null; the GA implementation does for Braze events and for failures.
     */
    public abstract T doAction(GADataModel data);

    /**
     * Event Type 을 체크합니다.
     *
     * @param data event type 을 확인할 data 객체
     * @return event type
     */
    public int getEventType(GADataModel data) {
        // -1 means an unknown or unclassifiable event; it is not one of the EVENT_TYPE constants.
        if(data == null)
            return -1;

        // The type field is checked before category, so a "P", "BE" or "IE" type wins whatever
        // category is set. Matching is case-insensitive.
        if("P".equalsIgnoreCase(data.type)) { // 페이지 뷰 event type
            return EVENT_TYPE_PAGE_VIEW;
        } else if("BE".equalsIgnoreCase(data.type)) {
            return EVENT_TYPE_BRAZE;
        } else if("IE".equalsIgnoreCase(data.type)) { // insider 이벤트 픽셀이 요청된 경우
            return EVENT_TYPE_INSIDER;
        } else if("GNB".equalsIgnoreCase(data.category)) {
            return EVENT_TYPE_GENERAL_EVENT;
        } else if("Ecommerce".equalsIgnoreCase(data.category)) {

            if("search".equalsIgnoreCase(data.action)) {
                return EVENT_TYPE_SEARCH_RESULT;
            } else if("addToCart".equalsIgnoreCase(data.action)) {
                return EVENT_TYPE_ADD_CART;
            } else if("product".equalsIgnoreCase(data.action)) {
                return EVENT_TYPE_PRODUCT_DETAIL;
            } else if("checkout1".equalsIgnoreCase(data.action)) { // 장바구니 리스트
                return EVENT_TYPE_CHECKOUT1_CARTLIST;
            } else if("checkout2".equalsIgnoreCase(data.action)
                    && "cartbtn".equalsIgnoreCase(data.label)) { // 장바구니 구매하기 버튼 클릭
                return EVENT_TYPE_CHECKOUT2_CARTLIST_PURCHASE_BTN_CLICK;
            } else if("checkout2".equalsIgnoreCase(data.action)
                    && "prdbtn".equalsIgnoreCase(data.label)) { // 상품 상세에서의 구매하기 버튼 클릭
                return EVENT_TYPE_CHECKOUT2_PRD_PURCHASE_BTN_CLICK;
            } else if("checkout3".equalsIgnoreCase(data.action)) { // 장바구니 주문서 페이지
                return EVENT_TYPE_CHECKOUT3_CARTLIST_ORDER_PAGE;
            } else if("checkout4".equalsIgnoreCase(data.action)) { // 장바구니 주문서의 최종 결제하기 페이지
                return EVENT_TYPE_CHECKOUT4_CARTLIST_ORDER_PAGE_BTN_CLICK;
            } else if("purchase".equalsIgnoreCase(data.action)) { // 구매 완료 페이지 뷰
                return EVENT_TYPE_PURCAHSE;
            }
        }  else if("REGISTER".equalsIgnoreCase(data.category)) {
            // Unlike the other checks this one is case-sensitive, so "Complete Register" yields
            // -1.
            if("complete register".equals(data.action)) {
                return EVENT_TYPE_REGISTRATION;
            }
        }  else if("login".equalsIgnoreCase(data.category)) {
            return EVENT_TYPE_LOGIN;
        }



        // Reached for unknown categories and for Ecommerce or REGISTER models whose action does
        // not match.
        return -1;
    }

}
