/*
 * Registers handlers on the given server that check sign-up, nickname and recommender input
 * through shared check methods, which reject a request by throwing an ApiException carrying a code
 * and a message. The handlers then read or change member objects in the server's "members" list,
 * making those changes inside blocks synchronized on the server, and read clover amounts from the
 * store's "missionClovers" table.
 */
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): sign-up after the SMS identity check
 * (IDs, new member, the conversion of a phone-number member to an ID), then the nickname and the
 * recommender code of the new member, and the clovers a mission pays.
 */
public final class SignUpEndpoints {

    private SignUpEndpoints() {
    }

    public static void register(ApiServer server) {
        server.route("GET", "member/generateUserId", (request, out) -> {
            String id;
            do {
                id = "bq" + (100000 + LoginEndpoints.RANDOM.nextInt(900000));
            } while (server.find("members", "intgrMbrId", id) != null);
            JsonObject answer = new JsonObject();
            answer.addProperty("intgrMbrId", id);
            out.add("response", answer);
        });

        server.route("POST", "member/duplicateCheckUserId", (request, out) -> checkUserId(server, request.text("intgrMbrId")));

        server.route("POST", "member/registBeautyQ", (request, out) -> {
            if (LoginEndpoints.certifiedMember(server, request, false) != null) {
                throw new ApiException("BQR_MEM_0003", "이미 가입된 회원입니다.");
            }
            String terms = request.text("tncAgrYns");
            if (terms == null || !terms.startsWith("Y,Y,")) {
                throw new ApiException("BQR_MEM_0013", "필수 약관에 동의해 주세요.");
            }
            String id = request.text("intgrMbrId");
            checkUserId(server, id);
            checkPassword(request.text("intgrMbrPwd"));
            JsonObject member;
            synchronized (server) {
                int mbrNo = 1000;
                for (JsonElement e : server.list("members")) {
                    mbrNo = Math.max(mbrNo, e.getAsJsonObject().get("mbrNo").getAsInt());
                }
                mbrNo++;
                member = new JsonObject();
                member.addProperty("mbrNo", mbrNo);
                member.addProperty("mbrSn", mbrNo - 500);
                member.addProperty("loginId", id);
                member.addProperty("intgrMbrId", id);
                member.addProperty("intgrMbrNo", String.valueOf(mbrNo));
                member.addProperty("loginPwd", request.text("intgrMbrPwd"));
                member.addProperty("mbrName", request.text("mbrName"));
                member.addProperty("hpNo", server.decryptRsa(request.text("hpNo")));
                member.addProperty("birth", Integer.parseInt(request.text("birth")));
                member.addProperty("brth", request.text("birth"));
                member.addProperty("sexGbnCode", request.text("sexGbnCode"));
                member.addProperty("sxSeCd", request.text("sexGbnCode"));
                member.addProperty("nnfGbnCode", request.text("nnfGbnCode"));
                member.addProperty("telecomCode", request.text("telecomCode"));
                member.addProperty("ciNo", request.text("encCI"));
                member.addProperty("emailAddr", "");
                member.addProperty("autoLoginYn", "Y");
                member.addProperty("fultMbrYn", "Y");
                member.addProperty("useYn", "Y");
                member.addProperty("mbrScsnYn", "N");
                member.addProperty("drmMbrYn", "N");
                member.addProperty("smsOptiYn", request.text("smsOptiYn"));
                member.addProperty("dmOptiYn", request.text("dmOptiYn"));
                member.addProperty("tncAgrYns", request.text("tncAgrYns"));
                member.addProperty("rcmdrCd", "R" + mbrNo);
                member.addProperty("pushId", "");
                member.addProperty("joinDt", Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())));
                JsonObject my = new JsonObject();
                my.addProperty("mbrSn", mbrNo - 500);
                my.addProperty("intgrMbrNo", mbrNo);
                my.addProperty("intgrMbrId", id);
                my.addProperty("mbrName", request.text("mbrName"));
                my.addProperty("mbrNickName", "");
                my.addProperty("emailAddr", "");
                my.addProperty("rcmdrCd", "R" + mbrNo);
                for (String count : new String[] {"beautyPoint", "currClvaCnt", "accmlClvaCnt", "useClvaCnt", "convClvaCnt"}) {
                    my.addProperty(count, 0);
                }
                member.add("myDto", my);
                member.addProperty("convertibleClovers", 0);
                member.addProperty("cloverBoxTime", "");
                member.addProperty("thanksTime", "");
                member.addProperty("personInfoWarnYn", "N");
                member.addProperty("blocked", false);
                server.list("members").add(member);
            }
            if ("Y".equals(request.text("autoGenYn"))) {
                LoginEndpoints.sms(server, member.get("hpNo").getAsString(), "발급된 아이디는 " + id + " 입니다.");
            }
            JsonObject answer = server.login(member, request.text("rsaPub"));
            answer.addProperty("conversionJoinYn", "N");
            out.add("response", answer);
        });

        // A member known only by name and phone number gets an ID and password, then logs in.
        server.route("POST", "member/registBtqCitConv", (request, out) -> {
            String hpNo = server.decryptRsa(request.text("hpNo"));
            JsonObject member = server.find("members", "hpNo", hpNo);
            if (member == null || !member.get("mbrName").getAsString().equals(request.text("mbrName"))) {
                throw new ApiException("BQR_MEM_0001", "일치하는 회원 정보가 없습니다.");
            }
            String id = request.text("intgrMbrId");
            checkUserId(server, id);
            checkPassword(request.text("intgrMbrPwd"));
            LoginEndpoints.checkActive(member);
            synchronized (server) {
                member.addProperty("loginId", id);
                member.addProperty("intgrMbrId", id);
                member.addProperty("loginPwd", request.text("intgrMbrPwd"));
                member.getAsJsonObject("myDto").addProperty("intgrMbrId", id);
            }
            out.add("response", server.login(member, request.text("rsaPub")));
        });

        server.route("POST", "secured/my/duplicateCheckNickName", (request, out) ->
                checkNickName(server, request.member(), request.text("mbrNickName")));

        server.route("POST", "secured/my/registMyProfile", (request, out) -> {
            JsonObject member = request.member();
            String nickName = request.text("mbrNickName");
            checkNickName(server, member, nickName);
            synchronized (server) {
                member.getAsJsonObject("myDto").addProperty("mbrNickName", nickName);
                out.add("response", member.getAsJsonObject("myDto").deepCopy());
            }
        });

        // The recommender's code names another member, once per member.
        server.route("POST", "secured/my/checkRecomender", (request, out) -> {
            JsonObject member = request.member();
            JsonObject recommender = server.find("members", "rcmdrCd", request.text("rcmdrCd"));
            checkRecommender(member, recommender);
            JsonObject answer = new JsonObject();
            synchronized (server) {
                answer.add("rcmMbrSn", recommender.get("mbrSn"));
                answer.add("rcmdrCd", recommender.get("rcmdrCd"));
                answer.add("mbrName", recommender.get("mbrName"));
                JsonObject my = recommender.getAsJsonObject("myDto");
                answer.add("mbrNickName", my.get("mbrNickName"));
                if (my.has("mbrImgPathNm")) {
                    answer.add("mbrImgPathNm", my.get("mbrImgPathNm"));
                }
            }
            out.add("response", answer);
        });

        // Registering the recommender pays the member the friend-recommendation clovers.
        server.route("POST", "secured/my/registMyFriend", (request, out) -> {
            JsonObject member = request.member();
            JsonObject recommender = server.find("members", "rcmdrCd", request.text("rcmdrCd"));
            checkRecommender(member, recommender);
            if (!recommender.get("mbrSn").getAsString().equals(request.text("rcmMbrSn"))) {
                throw new ApiException("BQR_MEM_0030", "존재하지 않는 추천 코드입니다.");
            }
            synchronized (server) {
                JsonObject my = member.getAsJsonObject("myDto");
                int clovers = missionClovers(server, "0402");
                my.add("rcmMbrSn", recommender.get("mbrSn"));
                my.addProperty("currClvaCnt", my.get("currClvaCnt").getAsInt() + clovers);
                my.addProperty("accmlClvaCnt", my.get("accmlClvaCnt").getAsInt() + clovers);
                RewardEndpoints.record(server, member, "cloverHistory", "0100", clovers, "친구 추천");
                out.add("response", my.deepCopy());
            }
        });

        server.route("GET", "secured/mission/missionCloverCo", (request, out) -> {
            request.member();
            JsonObject answer = new JsonObject();
            answer.addProperty("clvrCo", String.valueOf(missionClovers(server, request.params.get("mssnPyCnDtlTyCd"))));
            out.add("response", answer);
        });
    }

    /** An ID starts with a letter, has 5 to 13 letters and digits, and is not taken. */
    private static void checkUserId(ApiServer server, String id) throws ApiException {
        if (id == null || !id.matches("[A-Za-z][A-Za-z0-9]{4,12}")) {
            throw new ApiException("BQR_MEM_0011", "아이디는 영문으로 시작하는 영문, 숫자 5~13자로 입력해 주세요.");
        }
        if (server.find("members", "intgrMbrId", id) != null || server.find("members", "loginId", id) != null) {
            throw new ApiException("BQR_MEM_0010", "이미 사용 중인 아이디입니다.");
        }
    }

    private static void checkPassword(String password) throws ApiException {
        if (password == null || password.length() < 8 || password.length() > 16 || password.contains(" ")) {
            throw new ApiException("BQR_MEM_0012", "비밀번호는 8~16자로 입력해 주세요.");
        }
    }

    /** A nickname has 2 to 10 characters and no other member uses it. */
    private static void checkNickName(ApiServer server, JsonObject member, String nickName) throws ApiException {
        if (nickName == null || nickName.trim().length() < 2 || nickName.length() > 10) {
            throw new ApiException("BQR_MEM_0021", "닉네임은 2~10자로 입력해 주세요.");
        }
        synchronized (server) {
            for (JsonElement e : server.list("members")) {
                JsonObject other = e.getAsJsonObject();
                if (other != member && nickName.equals(other.getAsJsonObject("myDto").get("mbrNickName").getAsString())) {
                    throw new ApiException("BQR_MEM_0003", "이미 사용 중인 닉네임입니다.");
                }
            }
        }
    }

    private static void checkRecommender(JsonObject member, JsonObject recommender) throws ApiException {
        if (recommender == null) {
            throw new ApiException("BQR_MEM_0030", "존재하지 않는 추천 코드입니다.");
        }
        if (recommender == member) {
            throw new ApiException("BQR_MEM_0031", "본인의 추천 코드는 입력할 수 없습니다.");
        }
        if (member.getAsJsonObject("myDto").has("rcmMbrSn")) {
            throw new ApiException("BQR_MEM_0032", "이미 추천인을 등록하셨습니다.");
        }
    }

    /** Clovers the mission type pays, from the store's "missionClovers" table. */
    private static int missionClovers(ApiServer server, String type) throws ApiException {
        synchronized (server) {
            JsonObject table = server.store.getAsJsonObject("missionClovers");
            if (table == null || type == null || !table.has(type)) {
                throw new ApiException(ApiServer.NO_DATA, "미션 정보가 없습니다.");
            }
            return table.get(type).getAsInt();
        }
    }
}
