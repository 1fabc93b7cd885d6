/*
 * Adds two things to HttpResponse: conversion of the body into an ApiResponse, and a readable JSON
 * dump of code, message and body.
 */
package logger.sender.http;

import org.json.JSONException;
import org.json.JSONObject;

import app.toast.core.http.HttpResponse;

public class LogResponse extends HttpResponse {
    public ApiResponse toApiResponse() throws JSONException {
        return new ApiResponse(getBody());
    }

    @Override
    public String toString() {
        try {
            String body = getBody();
            // A null body is left out because putOpt skips nulls; a body that is not a JSON object
            // makes this fall back to HttpResponse's toString.
            return new JSONObject()
                    .putOpt("code", getCode())
                    .putOpt("message", getMessage())
                    .putOpt("body", body != null ? new JSONObject(getBody()) : null)
                    .toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
            return super.toString();
        }
    }
}
