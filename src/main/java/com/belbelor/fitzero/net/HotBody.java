/*
 * Builds one Retrofit instance at class load, using the shared OkHttp client, the shared Gson
 * converter and an RxJava adapter. It exposes the lesson API created from that instance as the
 * static api field.
 */
package com.belbelor.fitzero.net;

import com.belbelor.fitzero.util.GsonProvider;
import com.belbelor.fitzero.model.response.Lesson;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import rx.Observable;

public class HotBody {
    // Declared before api, which is created from it during static initialization. The system
    // property fitzero.api.url points it at another server.
    private static Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("fitzero.api.url", "https://api.service.example/api/home/")).client(HttpClientProvider.getClient()).addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson())).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    /**
     * Static and final, so every user of HotBody.api shares one proxy.
     */
    public static final Api api = createService(Api.class);

    public interface Api {
        /**
         * The path is resolved against the base URL, which Retrofit requires to end in a slash.
         * The body is decoded by Gson and delivered as an Observable list.
         */
        @GET("tvcategory/query")
        Observable<List<Lesson>> getLessonList();
    }

    private static <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
