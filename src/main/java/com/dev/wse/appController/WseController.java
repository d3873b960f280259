/*
 * Application subclass that installs MultiDex when its base context is attached, then in onCreate
 * keeps the application context in a static field for getAppContext and initialises the Facebook
 * SDK.
 */
package com.dev.wse.appController;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.FacebookSdk;

public class WseController extends Application {

    private static Context wseContext;

    @Override
    public void onCreate() {
        super.onCreate();
        wseContext = getApplicationContext();
        onInit();
    }

    private void onInit() {
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return wseContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
