/*
 * Builds one Retrofit instance for the app on a shared OkHttpClient and a Gson converter. Service
 * interfaces such as WorkApi are turned into callable proxies through create2. Each request built
 * by that client passes through AuthInterceptor, which rewrites it with the device, version and
 * token headers from addHeaders. The OkHttpClient is created lazily once under a class lock, and
 * the Retrofit instance is created lazily through getInstance.
 */
package app.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceApiClient {

    public static boolean logEnabled = true;

    /**
     * The +08:00 part is plain literal text in the pattern, not a zone letter, so dates are read
     * and written with that fixed suffix.
     */
    public static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00")
            .create();

    public Retrofit retrofit;

    /**
     * Volatile so that the double-checked creation in getHttpClient publishes a fully built client
     * to other threads.
     */
    public static volatile OkHttpClient httpClient;

    public static ServiceApiClient instance = null;

    public static ServiceApiClient getInstance() {
        if (instance == null) {
            instance = new ServiceApiClient();
        }

        return instance;
    }

    public static Request.Builder applyHeaders(Request.Builder builder) {
        addHeaders(builder);
        return builder;
    }

    public ServiceApiClient() {
        // The base URL is read once here; later changes to AppConfig.apiBaseUrl do not affect an
        // instance that already exists.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getHttpClient())
                .build();
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (ServiceApiClient.class) {
                if (httpClient == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ServiceHttpLogger());
                    // At level NONE the interceptor hands nothing to ServiceHttpLogger, so logEnabled
                    // alone does not turn logging on.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(10L, TimeUnit.SECONDS);
                    builder.readTimeout(10L, TimeUnit.SECONDS);
                    builder.writeTimeout(10L, TimeUnit.SECONDS);
                    // Application interceptors run in the order added, so the logging interceptor
                    // sees the request after these headers are set.
                    builder.addInterceptor(new AuthInterceptor());
                    builder.addInterceptor(loggingInterceptor);

                    httpClient = builder.build();
                }
            }
        }

        return httpClient;
    }

    public static Request.Builder addHeaders(Request.Builder builder) {
        builder.header("Device", "Android_Phone");
        builder.header("X-Api-Version", AppConfig.apiVersion);
        builder.header("X-Client-Version", AppConfig.clientVersion);

        // The Authorization header is added only when token info exists and its token is
        // non-empty. The raw token string is sent without a scheme prefix.
        if (AppConfig.getTokenInfo() != null) {
            if (!TextUtils.isEmpty(AppConfig.getTokenInfo().getToken())) {
                builder.header("Authorization", AppConfig.getTokenInfo().getToken());
            }
        }
        return builder;
    }


    public <T> T create2(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 为每个请求添加公共请求头
     */
    static class AuthInterceptor implements Interceptor {
        public AuthInterceptor() {}

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder builder = original.newBuilder();
            // Keeps the original method and body; only the headers change.
            builder.method(original.method(), original.body());
            applyHeaders(builder);
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    }
}
