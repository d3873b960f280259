/*
 * Drives sign-in from button press to home screen. Each button calls signIn with a provider name,
 * and the provider's callback hands a profile to userLogin. userLogin posts the profile and, on
 * status 1, saves name, email and image to preferences, starts the token upload and replaces this
 * screen with Home. Failures keep the user here and pass the title view to WseUtils.showError.
 */
package com.dev.wse.loginModule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.wse.R;
import com.dev.wse.constants.WseConstants;
import com.dev.wse.gcmIntegration.FirebaseTokenRequest;
import com.dev.wse.home.HomeScreenActivity;
import com.dev.wse.loginModule.model.LoginRequest;
import com.dev.wse.retroRx.WseRetroRxService;
import com.dev.wse.utils.WsePreferences;
import com.dev.wse.utils.WseUtils;
import com.google.gson.JsonObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import standin.push.PushToken;
import standin.signin.SocialSignIn;

/**
 * Sign-in screen, the launcher. A provider signs the user in, the profile is posted to the server,
 * and on success the profile is kept, the push token is posted and Home opens.
 */
public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.title)
    AppCompatTextView title;

    @BindView(R.id.subTitle)
    AppCompatTextView subTitle;

    /**
     * The id says email, but this button signs in with the Google provider.
     */
    @OnClick(R.id.loginWithEmail)
    void loginWithGoogle() {
        signIn(WseConstants.Google);
    }

    @OnClick(R.id.loginWithFacebook)
    void loginWithFacebook() {
        signIn(WseConstants.Facebook);
    }

    @OnClick(R.id.loginWithLinkedIn)
    void loginWithLinkedIn() {
        signIn(WseConstants.LinkedIn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Both fonts come from the app's assets: bold for the title, regular for the subtitle.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Oswald-Bold.ttf"));
        subTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.otf"));
    }

    private void signIn(final String provider) {
        SocialSignIn.signIn(this, provider, new SocialSignIn.Callback() {
            @Override
            public void onSignedIn(SocialSignIn.Profile profile) {
                // The profile from the provider goes straight to the server login.
                userLogin(profile);
            }
        });
    }

    /**
     * Results come back on the main thread. Any answer but status 1 keeps this screen.
     */
    private void userLogin(final SocialSignIn.Profile profile) {
        // Copies the provider, email, names, image and provider token from the profile in the
        // order LoginRequest's constructor takes them.
        LoginRequest loginRequest = new LoginRequest(profile.getProvider(), profile.getEmail(),
                profile.getFirstName(), profile.getLastName(), profile.getImage(), profile.getToken());
        WseRetroRxService.getInstance().userLogin(loginRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network or parsing error shows the same message as a refused login.
                        WseUtils.showError(title, "Sign in failed!");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only status 1 counts as success; for example, status 0 goes to the else
                        // branch and the user stays on this screen.
                        if (jsonObject != null && jsonObject.get("status").getAsInt() == 1) {
                            WsePreferences preferences = WsePreferences.getInstance(LoginActivity.this);
                            preferences.saveData(WseConstants.UserFirstName, profile.getFirstName());
                            preferences.saveData(WseConstants.UserLastName, profile.getLastName());
                            preferences.saveData(WseConstants.UserEmail, profile.getEmail());
                            preferences.saveData(WseConstants.UserImage, profile.getImage());
                            // Started before leaving; its observer touches no views, so it may
                            // finish after this activity has closed.
                            saveFirebaseToken();
                            startActivity(new Intent(LoginActivity.this, HomeScreenActivity.class));
                            // finish removes the login screen, so going back from Home does not
                            // return here.
                            finish();
                        } else {
                            WseUtils.showError(title, "Sign in failed!");
                        }
                    }
                });
    }

    /**
     * Sent with the auth token the sign-in answer carried; the reply is not needed.
     */
    private void saveFirebaseToken() {
        // Reads this install's push token and posts it; a failure is only printed, and nothing
        // retries the upload.
        WseRetroRxService.getInstance().saveFirebaseToken(new FirebaseTokenRequest(PushToken.getToken(this)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                    }
                });
    }
}
