package com.prisalia.meet.base;

import com.prisalia.meet.api.ServiceApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.subscriptions.CompositeSubscription;

/**
 * Gives each model the server's API and the subscriptions it cancels on unsubscribe.
 */
public class BaseModel {
    /**
     * The server's address is the setting "meet.server", by default the server on this machine.
     */
    public static final String BASE_URL_SETTING = "meet.server";

    protected ServiceApi serviceApi;
    protected CompositeSubscription mCompositeSubscription;

    public BaseModel() {
        mCompositeSubscription = new CompositeSubscription();
        serviceApi = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8080/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServiceApi.class);
    }
}
