package server.api;

import com.google.gson.JsonObject;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): logins, the member's account and push key.
 */
public final class MemberEndpoints {

    private MemberEndpoints() {
    }

    public static void register(ApiServer server) {
        // Auto-login: the stored token names the session; it is replaced by a new one.
        server.route("POST", "secured/member/login", (request, out) -> {
            if (request.session == null) {
                throw new ApiException(ApiServer.AUTH_FAILED, "자동 로그인 정보가 만료되었습니다. 다시 로그인해 주세요.");
            }
            JsonObject member = request.member();
            synchronized (server) {
                server.list("sessions").remove(request.session);
            }
            out.add("response", server.login(member, request.text("rsaPub")));
        });

        // Name and phone number (RSA-encrypted under the server's key) identify the member.
        server.route("POST", "member/loginByMdn", (request, out) -> {
            String rsaPub = request.text("rsaPub");
            String hpNo = server.decryptRsa(request.text("hpNo"));
            JsonObject member = server.find("members", "hpNo", hpNo);
            if (member == null || !member.get("mbrName").getAsString().equals(request.text("mbrName"))) {
                throw new ApiException("BQR_MEM_0001", "일치하는 회원 정보가 없습니다.");
            }
            LoginEndpoints.checkActive(member);
            // A member known only by name and number is first converted to an ID (registBtqCitConv).
            if (!member.has("loginId")) {
                throw new ApiException("BQR_MEM_0009", "통합회원 전환 후 이용해 주세요.");
            }
            out.add("response", server.login(member, rsaPub));
        });

        // The member's profile as stored, without the server's own fields.
        server.route("GET", "secured/my/inquireMyAccount", (request, out) -> {
            JsonObject profile;
            synchronized (server) {
                profile = request.member().deepCopy();
            }
            for (String key : new String[] {"blocked", "convertibleClovers", "cloverBoxTime", "thanksTime"}) {
                profile.remove(key);
            }
            out.add("response", profile);
        });

        server.route("POST", "secured/member/registPushKey", (request, out) -> {
            JsonObject member = request.member();
            String pushId = request.text("pushId");
            if (pushId == null || pushId.isEmpty()) {
                throw new ApiException("ERR_REQ_0004", "푸시 키가 없습니다.");
            }
            synchronized (server) {
                member.addProperty("pushId", pushId);
            }
            out.addProperty("response", pushId);
        });
    }
}
