package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiServer;

/**
 * Part of the API server stand-in (see server.ApiServer): the reward tab's mission main and the
 * member's convertible clovers. The game and mission corners are filled per member (RewardEndpoints).
 */
public final class MissionEndpoints {

    private MissionEndpoints() {
    }

    public static void register(ApiServer server) {
        server.route("GET", "secured/mission/convertibleclovers", (request, out) -> {
            JsonObject member = request.member();
            out.addProperty("response", member.get("convertibleClovers").getAsString());
        });

        server.route("GET", "secured/mission/main", (request, out) -> {
            JsonObject member = request.member();
            JsonObject main = new JsonObject();
            synchronized (server) {
                main.add("cnvnPosblClvrCo", member.get("convertibleClovers"));
                main.add("clvrBoxPrearngeTime", member.get("cloverBoxTime"));
                main.add("conectThxPrearngeTime", member.get("thanksTime"));
                main.add("personInfoWarnYn", member.get("personInfoWarnYn"));
                JsonArray corners = server.list("exhibitionCorners").deepCopy();
                for (JsonElement e : corners) {
                    JsonObject corner = e.getAsJsonObject();
                    String code = corner.get("dspyCrnrMdclCd").getAsString();
                    if ("100400".equals(code)) {
                        corner.add("exhibitionCornerDetailDTOList", RewardEndpoints.games(server, member));
                    } else if ("100800".equals(code)) {
                        corner.add("exhibitionCornerDetailDTOList", RewardEndpoints.missions(server, member));
                    }
                }
                main.add("exhibitionCornerDTOList", corners);
                main.add("gripMini", server.store.get("gripMini"));
            }
            out.add("response", main);
        });
    }
}
