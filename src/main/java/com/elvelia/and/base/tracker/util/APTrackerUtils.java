/*
 * Two static helpers. encrypt hashes the UTF-8 bytes of its text with SHA-512 and renders the
 * digest as hex. getDeviceId reads a random UUID through PrefsUtil, or creates and saves one on
 * first use.
 */
package com.elvelia.and.base.tracker.util;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Tracker helpers: the SHA-512 hash that user ids are sent as, and the device id that stands in for
 * the user when none is logged in.
 */
public class APTrackerUtils {

    /**
     * Lower-case hex SHA-512 of the text.
     */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints it unsigned, so byte -1 becomes
                // "ff" and the 64-byte digest always yields 128 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stored device id; made once as a random UUID and kept in the tagging preferences.
     */
    public static String getDeviceId(Context context) {
        String deviceId = PrefsUtil.getTaggingDeviceId(context);
        // A missing or empty stored id triggers creation, so the UUID is made once and then reused
        // on later calls.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            PrefsUtil.setTaggingDeviceId(context, deviceId);
        }
        return deviceId;
    }
}
