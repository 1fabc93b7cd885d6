package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiServer;

/**
 * Part of the API server stand-in (see server.ApiServer): the summary the My tab asks for when Main
 * opens, read from the member's stored account.
 */
public final class MyMainEndpoints {

    private MyMainEndpoints() {
    }

    public static void register(ApiServer server) {
        // Names, clovers and points of the member; the friends are the members who named this one
        // as their recommender.
        server.route("GET", "secured/my/get/main", (request, out) -> {
            JsonObject member = request.member();
            JsonObject main = new JsonObject();
            synchronized (server) {
                JsonObject my = member.getAsJsonObject("myDto");
                main.add("mbrNm", member.get("mbrName"));
                main.add("mbrNicNm", my.get("mbrNickName"));
                main.add("rcmdrCd", member.get("rcmdrCd"));
                main.addProperty("currentCloverAmt", my.get("currClvaCnt").getAsString());
                main.addProperty("beautyPointAmt", my.get("beautyPoint").getAsString());
                if (my.has("mbrImgPathNm")) {
                    main.add("profileImgUrl", my.get("mbrImgPathNm"));
                }
                int friends = 0;
                for (JsonElement e : server.list("members")) {
                    JsonObject other = e.getAsJsonObject().getAsJsonObject("myDto");
                    if (other != null && other.has("rcmMbrSn") && other.get("rcmMbrSn").getAsString().equals(my.get("mbrSn").getAsString())) {
                        friends++;
                    }
                }
                main.addProperty("rcmdrCnt", String.valueOf(friends));
            }
            out.add("response", main);
        });
    }
}
