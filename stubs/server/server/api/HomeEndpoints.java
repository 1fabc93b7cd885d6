package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ApiServer;
import server.ApiServer.ApiException;

/**
 * Part of the API server stand-in (see server.ApiServer): the home popup and the maintenance notice.
 */
public final class HomeEndpoints {

    private HomeEndpoints() {
    }

    public static void register(ApiServer server) {
        // The shown popup with the highest seq; none shown is an error the app clears its key on.
        server.route("GET", "secured/home/popup/detail", (request, out) -> {
            request.member();
            JsonObject popup = null;
            synchronized (server) {
                for (JsonElement e : server.list("popups")) {
                    JsonObject p = e.getAsJsonObject();
                    if ("Y".equals(p.get("useYn").getAsString())
                            && (popup == null || p.get("seq").getAsInt() > popup.get("seq").getAsInt())) {
                        popup = p;
                    }
                }
            }
            if (popup == null) {
                throw new ApiException(ApiServer.NO_DATA, "팝업이 없습니다.");
            }
            out.add("response", popup);
        });

        // Served by the static-file host: while a patch is active the notice comes with the patch code.
        server.route("GET", "staticfile/patch/patchNotice", (request, out) -> {
            if (server.patchNotice() != null) {
                throw new ApiException(ApiServer.PATCH, "서비스 점검 중입니다.");
            }
        });
    }
}
