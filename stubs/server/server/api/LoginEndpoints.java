package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): login by ID, the SMS identity checks
 * (the full check with check1..3 tokens and the simple name-and-phone check), ID and password
 * recovery and the dormant-account release. Every text message the server sends goes to the
 * store's "sms" list (hpNo, text): that list stands for the SMS gateway.
 */
public final class LoginEndpoints {

    static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    public static void register(ApiServer server) {
        server.route("POST", "member/loginById", (request, out) -> {
            String rsaPub = request.text("rsaPub");
            JsonObject member = server.find("members", "loginId", request.text("loginId"));
            String password = server.decryptRsa(request.text("loginPwdEnc"));
            if (member == null || !member.has("loginPwd") || !member.get("loginPwd").getAsString().equals(password)) {
                throw new ApiException("BQR_MEM_0002", "아이디 또는 비밀번호가 일치하지 않습니다.");
            }
            checkActive(member);
            out.add("response", server.login(member, rsaPub));
        });

        // Full identity check: the code goes out by SMS, the answer carries the tokens that
        // resend and verify send back.
        server.route("POST", "member/sendCertSms", (request, out) -> {
            JsonObject cert = new JsonObject();
            cert.addProperty("name", request.text("name"));
            cert.addProperty("birth", request.text("birth"));
            cert.addProperty("gender", request.text("gender"));
            cert.addProperty("nation", request.text("nation"));
            cert.addProperty("telecom", request.text("telecom"));
            cert.addProperty("hpNo", server.decryptRsa(request.text("phoneNum")));
            if (request.text("name") == null || request.text("telecom") == null) {
                throw new ApiException("KMC_KIST0002", "본인확인 정보를 모두 입력해 주세요.");
            }
            synchronized (server) {
                server.list("certs").add(cert);
            }
            out.add("response", sendCode(server, cert));
        });

        server.route("POST", "member/resendCertSms", (request, out) ->
                out.add("response", sendCode(server, cert(server, request))));

        server.route("POST", "member/verifyCertSms", (request, out) -> {
            JsonObject cert = cert(server, request);
            JsonObject answer = new JsonObject();
            synchronized (server) {
                if (!cert.get("code").getAsString().equals(request.text("verifyNum"))) {
                    throw new ApiException("KMC_KIST0001", "인증번호가 일치하지 않습니다.");
                }
                JsonObject member = server.find("members", "hpNo", cert.get("hpNo").getAsString());
                boolean same = member != null && member.get("mbrName").getAsString().equals(cert.get("name").getAsString());
                cert.addProperty("encCI", same ? member.get("ciNo").getAsString()
                        : "CI" + cert.get("birth").getAsString() + cert.get("hpNo").getAsString());
                cert.addProperty("certNum", String.valueOf(100000000 + RANDOM.nextInt(900000000)));
                answer.add("encCI", cert.get("encCI"));
                answer.add("certNum", cert.get("certNum"));
            }
            out.add("response", answer);
        });

        server.route("POST", "member/checkMember", (request, out) -> {
            JsonObject member = certifiedMember(server, request, false);
            JsonObject answer = new JsonObject();
            answer.addProperty("joinYn", member == null ? "N" : "Y");
            if (member != null) {
                for (String key : new String[] {"mbrName", "intgrMbrId", "intgrMbrNo", "joinDt"}) {
                    answer.add(key, member.get(key));
                }
            }
            out.add("response", answer);
        });

        server.route("POST", "member/findOutMbrId", (request, out) ->
                out.add("response", profile(server, certifiedMember(server, request, true))));

        server.route("POST", "member/sendSmsMbrId", (request, out) -> {
            JsonObject member = certifiedMember(server, request, true);
            sms(server, member.get("hpNo").getAsString(), "가입하신 아이디는 " + member.get("intgrMbrId").getAsString() + " 입니다.");
            out.add("response", profile(server, member));
        });

        server.route("GET", "member/generatePassword", (request, out) -> {
            String letters = "abcdefghijkmnpqrstuvwxyz";
            StringBuilder password = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                password.append(letters.charAt(RANDOM.nextInt(letters.length())));
            }
            password.append(1000 + RANDOM.nextInt(9000)).append('!');
            JsonObject answer = new JsonObject();
            answer.addProperty("intgrMbrPwd", password.toString());
            out.add("response", answer);
        });

        server.route("POST", "member/registUserPasswd", (request, out) -> {
            JsonObject member = certifiedMember(server, request, true);
            if (!member.get("intgrMbrId").getAsString().equals(request.text("intgrMbrId"))) {
                throw new ApiException("BQR_MEM_0001", "일치하는 회원 정보가 없습니다.");
            }
            String password = server.decryptRsa(request.text("intgrMbrPwdEncr"));
            synchronized (server) {
                member.addProperty("loginPwd", password);
            }
            out.add("response", profile(server, member));
        });

        // Simple check before a phone-number login: only members get a code.
        server.route("POST", "member/sendSimpleCertSmsV2", (request, out) -> {
            String hpNo = server.decryptRsa(request.text("phoneNum"));
            JsonObject member = server.find("members", "hpNo", hpNo);
            if (member == null || !member.get("mbrName").getAsString().equals(request.text("name"))) {
                throw new ApiException("BQR_MEM_0044", "가입되지 않은 정보입니다. 회원가입을 하시겠습니까?");
            }
            simpleCert(server, request.text("name"), hpNo);
        });

        server.route("POST", "member/checkSimpleCertSms", (request, out) ->
                checkSimpleCert(server, request.text("name"),
                        server.decryptRsa(request.text("phoneNum")), request.text("verifyNum")));

        // The same check for a signed-in member; the channel is encrypted, the number is plain.
        server.route("POST", "secured/member/sendSecuerdSimpleCertSmsV2", (request, out) -> {
            JsonObject member = request.member();
            if (!member.get("mbrName").getAsString().equals(request.text("name"))
                    || !member.get("hpNo").getAsString().equals(request.text("phoneNum"))) {
                throw new ApiException("BQR_MEM_0046", "회원 정보와 일치하지 않습니다.");
            }
            simpleCert(server, request.text("name"), request.text("phoneNum"));
        });

        server.route("POST", "secured/member/checkSimpleCertSms", (request, out) -> {
            request.member();
            checkSimpleCert(server, request.text("name"), request.text("phoneNum"), request.text("verifyNum"));
        });

        server.route("POST", "member/requestDormancyRestore", (request, out) -> {
            String hpNo = server.decryptRsa(request.text("hpNo"));
            JsonObject member = server.find("members", "hpNo", hpNo);
            String id = request.text("intgrMbrId");
            if (member == null || !member.get("mbrName").getAsString().equals(request.text("mbrName"))
                    || (id != null && !id.equals(member.get("intgrMbrId").getAsString()))) {
                throw new ApiException("BQR_MEM_0001", "일치하는 회원 정보가 없습니다.");
            }
            synchronized (server) {
                member.addProperty("drmMbrYn", "N");
            }
        });
    }

    /** A dormant member must release the account first; a blocked one, or one who left, is refused. */
    static void checkActive(JsonObject member) throws ApiException {
        if ("Y".equals(member.get("drmMbrYn").getAsString())) {
            throw new ApiException("ERR_AUTH_0206", "휴면 상태인 계정입니다. 휴면 해제 후 이용해 주세요.");
        }
        if ("Y".equals(member.get("mbrScsnYn").getAsString())) {
            throw new ApiException(ApiServer.BLOCKED, "탈퇴한 회원입니다. 고객센터로 문의해 주세요.");
        }
        if (member.has("blocked") && member.get("blocked").getAsBoolean()) {
            throw new ApiException(ApiServer.BLOCKED, "이용이 제한된 계정입니다. 고객센터로 문의해 주세요.");
        }
    }

    static void sms(ApiServer server, String hpNo, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("hpNo", hpNo);
        message.addProperty("text", text);
        synchronized (server) {
            server.list("sms").add(message);
        }
    }

    static String code() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    /** A new code and new tokens for the check; the code goes out by SMS. */
    private static JsonObject sendCode(ApiServer server, JsonObject cert) {
        JsonObject answer = new JsonObject();
        synchronized (server) {
            cert.addProperty("code", code());
            for (String check : new String[] {"check1", "check2", "check3"}) {
                cert.addProperty(check, RANDOM.nextInt(Integer.MAX_VALUE));
                answer.add(check, cert.get(check));
            }
        }
        sms(server, cert.get("hpNo").getAsString(), "[인증번호] " + cert.get("code").getAsString());
        return answer;
    }

    /** The check that the request's tokens name. */
    private static JsonObject cert(ApiServer server, ApiServer.Request request) throws ApiException {
        synchronized (server) {
            for (JsonElement e : server.list("certs")) {
                JsonObject cert = e.getAsJsonObject();
                if (cert.has("check1") && cert.get("check1").getAsString().equals(request.text("check1"))
                        && cert.get("check2").getAsString().equals(request.text("check2"))
                        && cert.get("check3").getAsString().equals(request.text("check3"))) {
                    return cert;
                }
            }
        }
        throw new ApiException("KMC_KIST0003", "본인확인 요청 정보가 없습니다. 인증번호를 다시 요청해 주세요.");
    }

    /** The member whose identity a verified check (encCI and certNum) proves, or null if none. */
    static JsonObject certifiedMember(ApiServer server, ApiServer.Request request, boolean required) throws ApiException {
        JsonObject cert = server.find("certs", "certNum", request.text("certNum"));
        if (cert == null || !cert.get("encCI").getAsString().equals(request.text("encCI"))) {
            throw new ApiException("KMC_KIST0003", "본인확인 요청 정보가 없습니다. 인증번호를 다시 요청해 주세요.");
        }
        JsonObject member = server.find("members", "ciNo", cert.get("encCI").getAsString());
        if (member == null && required) {
            throw new ApiException("BQR_MEM_0001", "일치하는 회원 정보가 없습니다.");
        }
        return member;
    }

    /** The member's profile as the app reads it, without the server's own fields. */
    static JsonObject profile(ApiServer server, JsonObject member) {
        JsonObject profile;
        synchronized (server) {
            profile = member.deepCopy();
        }
        for (String key : new String[] {"blocked", "convertibleClovers", "cloverBoxTime", "thanksTime", "loginPwd"}) {
            profile.remove(key);
        }
        return profile;
    }

    private static void simpleCert(ApiServer server, String name, String hpNo) {
        JsonObject cert = new JsonObject();
        cert.addProperty("name", name);
        cert.addProperty("hpNo", hpNo);
        cert.addProperty("code", code());
        synchronized (server) {
            server.list("simpleCerts").add(cert);
        }
        sms(server, hpNo, "[인증번호] " + cert.get("code").getAsString());
    }

    /** The latest code sent to the name and number must match; a matched code is used up. */
    private static void checkSimpleCert(ApiServer server, String name, String hpNo, String code) throws ApiException {
        synchronized (server) {
            JsonObject latest = null;
            for (JsonElement e : server.list("simpleCerts")) {
                JsonObject cert = e.getAsJsonObject();
                if (cert.get("hpNo").getAsString().equals(hpNo) && cert.get("name").getAsString().equals(name)) {
                    latest = cert;
                }
            }
            if (latest == null || code == null || !latest.get("code").getAsString().equals(code.trim())) {
                throw new ApiException("BQR_MEM_0045", "잘못된 인증번호 입니다.");
            }
            server.list("simpleCerts").remove(latest);
        }
    }
}
