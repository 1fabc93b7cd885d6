/*
 * Builds Retrofit API clients for two backends, each on a new OkHttpClient with an application
 * interceptor that adds headers. The interceptor runs before MPMInterceptor, which is added as a
 * network interceptor, so MPMInterceptor sees the rewritten request. beautyQAPILoginBefore sends
 * only the device header. beautyQAPI also sends the stored access token and index, which are read
 * at request time. encryptBeautyQAPI adds the same headers and, when an AES key is stored,
 * RSA-encrypts the query or body of "secured" paths. gripMiniAPI signs requests with an HMAC
 * fingerprint header and a timestamp header.
 */
package com.galvetia.parecis.amore.obvora.net.network;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI;
import com.galvetia.parecis.amore.obvora.net.GripMiniAPI;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.parse.HmacSha256Signature;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.util.DeviceName;
import app.util.AppPrefs;

import io.ralvotro.mpm.network.MPMInterceptor;
import io.ralvotro.mpm.network.OkHttpConnectionWrapper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Milliseconds, so 10 seconds for both connect and read.
     */
    public static final int CONNECT_TIMEOUT = 10 * 1000;
    public static final int READ_TIMEOUT = 10 * 1000;
    /**
     * Computed once when the class loads and sent as x-beautyq-device-info by each BeautyQAPI
     * client.
     */
    public static String header = "model=" + DeviceName.getDeviceName() + ",fwVersion=" + Build.VERSION.RELEASE + ",pkgVersion=com.galvetia.parecis.amore.obvora/2.04.23,osType=ANDROID";

    /**
     * Uses the default 10-second connect timeout.
     */
    public static BeautyQAPI beautyQAPI() {
        return beautyQAPI(CONNECT_TIMEOUT);
    }

    /**
     * Sends no token headers, unlike the other BeautyQAPI builders.
     */
    public static BeautyQAPI beautyQAPILoginBefore() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        OkHttpConnectionWrapper.wrap(httpClient);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                Request.Builder requestBuilder = request.newBuilder();  // original request를 빌드

                requestBuilder.addHeader("Accept", "*/*");
                requestBuilder.addHeader("x-beautyq-device-info", header);

                request = requestBuilder.build();
                return chain.proceed(request);   // request를 header가 포함된 request로 바꿔서 네트워크 콜 준비
            }
        });

        httpClient.addNetworkInterceptor(new MPMInterceptor());
        httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);

        Retrofit.Builder builder = new Retrofit.Builder();
        // The property overrides the default base URL; Retrofit rejects a base URL whose path does
        // not end in "/".
        builder.baseUrl(System.getProperty("obvora.api.url", "https://api.service.example/api/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient.build());

        return builder.build().create(BeautyQAPI.class);
    }

    public static BeautyQAPI encryptBeautyQAPI() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        OkHttpConnectionWrapper.wrap(httpClient);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();  // original request를 빌드

                requestBuilder.addHeader("Accept", "*/*");
                requestBuilder.addHeader("x-bearutyq-auth-login-type", "M");
                requestBuilder.addHeader("x-beautyq-auth-access-token", AppPrefs.getAutoToken());
                requestBuilder.addHeader("x-beautyq-auth-access-token-index", AppPrefs.getAutoIndex());
                requestBuilder.addHeader("x-beautyq-device-info", header);

                // With no stored AES key, only headers are added and the request passes through
                // unencrypted.
                if (!TextUtils.isEmpty(AppPrefs.getAesKey())) {
                    Uri uri = Uri.parse(chain.request().url().toString());
                    String path = uri.getPath();

                    request = chain.request();
                    // secured APIs get the query string or the body RSA-encrypted
                    if (path.contains("secured")) {
                        if ("GET".equals(request.method())) {
                            String queryString = uri.getQuery();
                            // The whole query is encrypted into a single parameter. For example,
                            // /api/secured/list?page=2 becomes
                            // /api/secured/list?encoding=<URL-encoded ciphertext>. If encryption
                            // throws, the stack trace is printed and an empty encoding value is
                            // sent.
                            if (queryString != null && !TextUtils.isEmpty(queryString)) {
                                String queryStr = "";
                                try {
                                    queryStr = RSA.encryptQueryString(queryString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                requestBuilder.url(uri.getScheme() + "://" + uri.getAuthority() + path + "?encoding=" + URLEncoder.encode(queryStr, "utf-8"));
                            } else {
                                requestBuilder.url(request.url());
                            }
                        } else {
                            // Any non-GET request is rebuilt with post(), so it goes out as POST
                            // whatever its original method.
                            RequestBody okRequestBody = request.body();
                            RequestBody newBody = null;

                            if (okRequestBody != null) {
                                Buffer buffer = new Buffer();
                                // Reads the whole body into a UTF-8 string, which is the plaintext
                                // passed to RSA.encryptRequestBody.
                                okRequestBody.writeTo(buffer);
                                String plain = buffer.readString(Charset.forName("UTF-8"));

                                String encryptedRsaData = null;
                                try {
                                    EncodingRequestModel encodingRequestModel = RSA.encryptRequestBody(plain);

                                    Gson gson = new Gson();
                                    // The encrypted model is serialized to JSON and sent with the
                                    // original content type.
                                    encryptedRsaData = gson.toJson(encodingRequestModel);
                                } catch(Exception e) {
                                    e.printStackTrace();
                                }

                                newBody = RequestBody.create(okRequestBody.contentType(), encryptedRsaData);
                            }

                            requestBuilder.post(newBody);
                        }
                    }
                }

                request = requestBuilder.build();
                return chain.proceed(request);   // request를 header가 포함된 request로 바꿔서 네트워크 콜 준비
            }
        });

        httpClient.addNetworkInterceptor(new MPMInterceptor());
        httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("obvora.api.url", "https://api.service.example/api/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient.build());

        return builder.build().create(BeautyQAPI.class);
    }

    /**
     * requestTimeMillis is captured when the client is built, so every request from this instance
     * sends the same timestamp and fingerprint.
     */
    public static GripMiniAPI gripMiniAPI(final String serviceId, final long requestTimeMillis, final String apiKey) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        OkHttpConnectionWrapper.wrap(httpClient);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Accept", "application/json");
                requestBuilder.addHeader("X-Fingerprint", HmacSha256Signature.generateFingerprint(serviceId, requestTimeMillis, apiKey));
                requestBuilder.addHeader("X-Fingerprint-Timestamp", String.valueOf(requestTimeMillis));

                return chain.proceed(requestBuilder.build());
            }
        });

        httpClient.addNetworkInterceptor(new MPMInterceptor());
        httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);

        Retrofit.Builder builder = new Retrofit.Builder();
        // The default base URL has no path segment, so it needs no trailing slash.
        builder.baseUrl(System.getProperty("obvora.grip.url", "https://eapi.grip.show"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient.build());

        return builder.build().create(GripMiniAPI.class);
    }

    /**
     * Only the connect timeout varies; the read timeout stays at READ_TIMEOUT.
     */
    public static BeautyQAPI beautyQAPI(int connectionTimeout) {
        // Each call builds a new client and Retrofit instance, so returned APIs share no
        // connection pool or interceptors.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        OkHttpConnectionWrapper.wrap(httpClient);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();  // original request를 빌드

                requestBuilder.addHeader("Accept", "*/*");
                requestBuilder.addHeader("x-bearutyq-auth-login-type", "M");
                // Token values are fetched per request, so a login after this client is built is
                // picked up without rebuilding it.
                requestBuilder.addHeader("x-beautyq-auth-access-token", AppPrefs.getAutoToken());
                requestBuilder.addHeader("x-beautyq-auth-access-token-index", AppPrefs.getAutoIndex());
                requestBuilder.addHeader("x-beautyq-device-info", header);

                request = requestBuilder.build();
                return chain.proceed(request);   // request를 header가 포함된 request로 바꿔서 네트워크 콜 준비
            }
        });

        httpClient.addNetworkInterceptor(new MPMInterceptor());
        httpClient.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("obvora.api.url", "https://api.service.example/api/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient.build());

        return builder.build().create(BeautyQAPI.class);
    }
}
