package com.valroro.api.manager;

import com.valroro.api.Constants;
import com.valroro.api.RetrofitService;
import com.valroro.base.BaseApplication;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.util.Tool;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one RetrofitService on Constants.BASE_URL. The logged-in user's token, read when the
 * helper is made, goes in the "access-token" header of every request that carries none; the code
 * clears the helper after login and logout so that the next one reads the new user.
 */
public class RetrofitHelper {

    private static final String TOKEN_HEADER = "access-token";

    private static RetrofitHelper instance;

    private final RetrofitService mRetrofitService;

    private RetrofitHelper() {
        final String token = readToken();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (token != null && request.header(TOKEN_HEADER) == null) {
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        mRetrofitService = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public static synchronized void clearRetrofitHelper() {
        instance = null;
    }

    public RetrofitService getRetrofitService() {
        return mRetrofitService;
    }

    /** The saved user's token, or null when nobody is logged in. */
    private static String readToken() {
        UserTokenInfoEntity user = Tool.getUser(BaseApplication.getContext());
        return user == null ? null : user.getToken();
    }
}
