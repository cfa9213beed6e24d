package app.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.AppConfig;

import i.C;
import i.G;
import i.I;
import i.N;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient2 {

    public static boolean logEnabled = true;

    /**
     * +08:00 is literal text, not a zone pattern. Every formatted date ends with it, and parsed
     * strings must end with exactly that text.
     */
    public static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00")
            .create();

    public Retrofit retrofit;

    /**
     * volatile so that the double-checked lock below publishes a fully built client to other
     * threads.
     */
    public static volatile G httpClient;

    public static ApiClient2 instance = null;

    public static ApiClient2 getInstance() {
        if (instance == null) {
            instance = new ApiClient2();
        }

        return instance;
    }

    public static I.a_2 applyHeaders(I.a_2 builder) {
        addHeaders(builder);
        return builder;
    }

    public ApiClient2() {
        // Service paths start with "/", so Retrofit resolves them from the host root and ignores
        // any path part of apiBaseUrl.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getHttpClient())
                .build();
    }

    public static G getHttpClient() {
        if (httpClient == null) {
            synchronized (ApiClient2.class) {
                if (httpClient == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger2());
                    // At level NONE the interceptor hands nothing to HttpLogger2, so logEnabled
                    // alone does not turn logging on.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                    G.a_2 builder = new G.a_2();
                    builder.a(10L, TimeUnit.SECONDS);
                    builder.b(10L, TimeUnit.SECONDS);
                    builder.c(10L, TimeUnit.SECONDS);
                    builder.a(new AuthInterceptor());
                    builder.a(loggingInterceptor);

                    httpClient = builder.a();
                }
            }
        }

        return httpClient;
    }

    public static I.a_2 addHeaders(I.a_2 builder) {
        builder.b("Device", "Android_Phone");
        builder.b("X-Api-Version", AppConfig.apiVersion);
        builder.b("X-Client-Version", AppConfig.clientVersion);

        // Without token info, or with an empty token, the request goes out with no Authorization
        // header. The token is sent as-is, with no scheme prefix.
        if (AppConfig.getTokenInfo() != null) {
            if (!TextUtils.isEmpty(AppConfig.getTokenInfo().getToken())) {
                builder.b("Authorization", AppConfig.getTokenInfo().getToken());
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
    static class AuthInterceptor implements C {
        public AuthInterceptor() {}

        /**
         * Headers are applied per request, so a token change in AppConfig reaches the next call
         * without rebuilding the client.
         */
        @Override
        public N intercept(C.a_2 chain) throws IOException {
            I original = chain.request();
            I.a_2 builder = original.f();
            builder.a(original.e(), original.a());
            applyHeaders(builder);
            I newRequest = builder.a();
            return chain.a(newRequest);
        }
    }
}
