/*
 * Turns an HTTP response from the push server into a result code and message that the tasks test
 * with isSuccess and wrap in failures. When the HTTP exchange succeeds, the body is parsed for a
 * JSON "header" object that carries isSuccessful, resultCode and resultMessage. A parse failure
 * yields code -3 and keeps the exception as cause, while a non-successful HTTP status yields code
 * -4 with a message from ErrorMessages. toJsonString and toString render the four fields, and fall
 * back to the text that toRawString builds by hand.
 */
package app.push.api;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.http.HttpResponse;
import app.toast.core.ErrorMessages;

public class ApiResponse {

    public boolean successful;
    public int resultCode;
    public String resultMessage;
    public Throwable cause;

    public ApiResponse(HttpResponse r) {
        if (r.isSuccessful()) {
            String body = r.getBody();
            try {
                JSONObject jobj = new JSONObject(body);
                JSONObject header = jobj.getJSONObject("header");

                successful = header.getBoolean("isSuccessful");
                resultCode = header.getInt("resultCode");
                resultMessage = header.getString("resultMessage");
            } catch (JSONException e) {
                // 응답 데이터 파싱 실패.
                successful = false;
                // -3 marks a body that arrived but was not JSON or lacked the header fields with
                // the expected types.
                resultCode = -3;
                resultMessage = e.getMessage();
                cause = e;
            }
        } else {
            // HTTP 요청이 성공하지 않은 경우.
            successful = false;
            resultCode = -4;
            resultMessage = ErrorMessages.fromResponse(r);
        }
    }

    public boolean isSuccess() {
        // Success is decided by resultCode alone, so a header with resultCode 0 counts as success
        // whatever isSuccessful says.
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public Throwable getCause() {
        return cause;
    }

    public String toRawString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append("\"isSuccessful\" : ");
        sb.append(successful);

        sb.append(",");

        sb.append("\"code\" : ");
        sb.append(resultCode);

        sb.append(",");

        sb.append("\"message\" : ");
        sb.append("\"");
        sb.append(resultMessage);
        sb.append("\"");

        sb.append(", ");

        sb.append("\"cause\" : ");
        sb.append(cause);

        sb.append("}");

        return sb.toString();
    }

    @Override
    public String toString() {
        return toJsonString(2);
    }

    public String toJsonString(int indentSpaces) {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("isSuccessful", successful)
                    .put("code", resultCode)
                    .put("message", resultMessage)
                    .put("cause", cause);

            // An indent of zero or less gives single-line JSON; toString passes 2.
            return indentSpaces > 0 ? jobj.toString(indentSpaces) : jobj.toString();
        } catch (JSONException e) {
            return toRawString();
        }
    }
}
