/*
 * Stand-in for the push-messaging service's client SDK, which is an outside service and is not
 * rebuilt here. It gives this install a push token: random, created once and kept in
 * SharedPreferences.
 */
package standin.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The push token of this install.
 */
public class PushToken {
    private static final String PREFERENCES_NAME = "pushTokenStandIn";
    private static final String KEY_TOKEN = "token";

    public static synchronized String getToken(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
