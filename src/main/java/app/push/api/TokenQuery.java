/*
 * Immutable pair of a push token and its type, with a JSON-like string form.
 */
package app.push.api;

/**
 * The token and push type to look up on the push server.
 */
public class TokenQuery {

    public final String token;
    public final String pushType;

    public TokenQuery(String token, String pushType) {
        this.token = token;
        this.pushType = pushType;
    }

    public String getToken() {
        return token;
    }

    public String getPushType() {
        return pushType;
    }

    @Override
    public String toString() {
        // Values are inserted as they are, without escaping, and a null value appears as the
        // quoted text null.
        return "{\"token\" : \"" + token + "\", \"pushType\" : \"" + pushType + "\"}";
    }
}
