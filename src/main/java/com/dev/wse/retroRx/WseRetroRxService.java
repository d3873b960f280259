/*
 * Builds the app's Retrofit clients and exposes their REST endpoints as RxJava Observables.
 * getInstance and getCampaignInstance each create one RequestService proxy on first use, for the
 * main API or the campaign host, and return that same proxy afterwards. Both proxies use the same
 * OkHttpClient setup, whose interceptors add headers to each request, store any auth token a
 * response carries in WsePreferences, and log request lines. A token saved from one response is
 * therefore sent on the next request made through either proxy.
 */
package com.dev.wse.retroRx;

import android.support.annotation.NonNull;

import com.dev.wse.appController.WseController;
import com.dev.wse.awards.model.AwardsDataModel;
import com.dev.wse.campaign.model.CampaignDetailModel;
import com.dev.wse.campaign.model.CampaignModel;
import com.dev.wse.conference.model.ConferenceDataModel;
import com.dev.wse.expo.model.ExpoDataModel;
import com.dev.wse.feed.model.FeedActivitiesModel;
import com.dev.wse.gcmIntegration.FirebaseTokenRequest;
import com.dev.wse.hackathon.model.HackathonDataModel;
import com.dev.wse.home.model.HomeScreenDataResponseModel;
import com.dev.wse.loginModule.model.LoginRequest;
import com.dev.wse.tickets.model.TicketPackageModel;
import com.dev.wse.utils.WsePreferences;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class WseRetroRxService {

    /**
     * Created on first use and reused for every later call, guarded only by the synchronized
     * getters.
     */
    private static RequestService instance;
    private static RequestService campaignInstance;

    /**
     * Because the method is static synchronized, two threads calling it at once still create only
     * one proxy.
     */
    public static synchronized RequestService getInstance() {
        if (instance == null) {
            instance = getRetrofit().create(RequestService.class);
        }
        return instance;
    }

    public static synchronized RequestService getCampaignInstance() {
        if (campaignInstance == null) {
            campaignInstance = getCampaignRetrofit().create(RequestService.class);
        }
        return campaignInstance;
    }

    @NonNull
    private static Retrofit getRetrofit() {
        // The base URL comes from the wse.baseUrl system property when it is set, and otherwise
        // from a built-in default. Retrofit requires it to end in a slash so that relative paths
        // such as v1/get_events resolve under it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("wse.baseUrl", "https://events-backend.example/api/"))
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @NonNull
    private static Retrofit getCampaignRetrofit() {
        // Same setup as getRetrofit, but the base URL comes from wse.campaignBaseUrl, so the
        // campaign endpoints resolve against a separate host.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("wse.campaignBaseUrl", "https://campaigns.example/"))
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * A new client is built for each Retrofit, so the two proxies share no connection pool.
     * Application interceptors run in the order they are added, so logging sees the request after
     * the headers have been added. Only the connect timeout is raised to 60 seconds; read and
     * write timeouts keep OkHttp's defaults.
     */
    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Headers and bodies carry the auth token, so only request and response lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new WseRequestInterceptor()) // Adds cache, content type and auth token headers
                .addInterceptor(new WseResponseInterceptor()) // Stores the auth token sent back by the server
                .addInterceptor(logging)
                .build();
    }

    /**
     * Retrofit turns each method into an HTTP call. The Observable sends nothing until it is
     * subscribed, and the Gson converter maps the JSON body to the declared type.
     */
    public interface RequestService {

        // Post Requests
        @POST("users/social_auth")
        Observable<JsonObject> userLogin(@Body LoginRequest loginRequest);

        @POST("save_device_token")
        Observable<JsonObject> saveFirebaseToken(@Body FirebaseTokenRequest firebaseTokenRequest);

        /**
         * Sponsor and contact forms post to the same path with a JSON body, so the caller tells
         * them apart by the fields it sets; SponsersActivity, for example, sets source to sponsor.
         */
        @POST("v1/submit")
        Observable<JsonObject> submitSponsorForm(@Body JsonObject sponsorModel);

        @POST("v1/submit")
        Observable<JsonObject> submitContactForm(@Body JsonObject contactModel);

        /**
         * Each text field is sent as its own named part. file is added as a part without a name
         * here, because its name comes from the MultipartBody.Part itself.
         */
        @Multipart
        @POST("v1/submit")
        Observable<JsonObject> submitExhibitForm(@Part("source")    RequestBody source,
                                                 @Part("name")      RequestBody name,
                                                 @Part("email")     RequestBody email,
                                                 @Part("mobile")   RequestBody mobile,
                                                 @Part("package")   RequestBody mPackage,
                                                 @Part("category")  RequestBody category,
                                                 @Part("description") RequestBody description,
                                                 @Part("company")   RequestBody company,
                                                 @Part MultipartBody.Part file);

        // Get Requests
        @GET("v1/get_events")
        Observable<HomeScreenDataResponseModel> getEvents();

        /**
         * page is sent as a query parameter, so getActivities(2) requests
         * v1/get_activities?page=2.
         */
        @GET("v1/get_activities")
        Observable<FeedActivitiesModel> getActivities(@Query("page") int page);

        @GET("v1/get_news")
        Observable<FeedActivitiesModel> getNews(@Query("page") int page);

        @GET("v1/get_packages")
        Observable<TicketPackageModel> getPackages();

        @GET("v1/get_award")
        Observable<AwardsDataModel> getAwardsData();

        @GET("v1/get_conference")
        Observable<ConferenceDataModel> getConferenceData();

        @GET("v1/get_expo")
        Observable<ExpoDataModel> getExpoData();

        @GET("v1/get_hackathon")
        Observable<HackathonDataModel> getHackathonData();

        // Campaign Model
        @GET("get_wse_campaign.json")
        Observable<CampaignModel> getCampaignList();

        /**
         * id replaces {id} in the path, so getCampaignDetails("42") requests
         * campaign_information/42 on whichever host the proxy was built for.
         */
        @GET("campaign_information/{id}")
        Observable<CampaignDetailModel> getCampaignDetails(@Path("id") String campaignID);

    }

    private static class WseRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // addHeader keeps both values, so the request carries two Cache-Control headers,
            // no-cache and no-store, instead of the second replacing the first.
            builder.addHeader("Cache-Control",
                    "no-cache");
            builder.addHeader("Cache-Control",
                    "no-store");
            // Content-Type is set on every request, including GETs and the multipart upload.
            builder.addHeader("Content-Type",
                    "application/json");
            // The token is read from preferences on each request, so a token saved by
            // WseResponseInterceptor is used by the next call without rebuilding the client.
            String authToken = WsePreferences.getInstance(WseController.getAppContext()).
                    getData("authKey");
            builder.addHeader("auth-token", authToken);
            return chain.proceed(builder.build());
        }
    }

    private static class WseResponseInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The header is read after the rest of the chain returns, so the token is stored
            // before any subscriber receives the response.
            Response originalResponse = chain.proceed(chain.request());
            String authToken = originalResponse.header("auth_token");
            //Save it to preferences
            if (authToken != null) {
                WsePreferences.getInstance(WseController.getAppContext()).
                        saveData("authKey", authToken);
            }
            return originalResponse;
        }
    }
}
