/*
 * Stand-in for the sign-in providers' SDKs (the three social sign-ins of the login screen), which
 * are outside services and are not rebuilt here. In place of a provider's account chooser it asks
 * for first name, last name and email in a small dialog and hands that profile back with a fresh
 * token.
 */
package standin.signin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;

/**
 * Signs a user in with a provider: shows the profile dialog and, on OK, calls back with the profile.
 */
public class SocialSignIn {

    public interface Callback {
        void onSignedIn(Profile profile);
    }

    /** The profile a provider hands back after sign-in. */
    public static class Profile {
        private final String provider;
        private final String firstName;
        private final String lastName;
        private final String email;
        private final String token;

        Profile(String provider, String firstName, String lastName, String email, String token) {
            this.provider = provider;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.token = token;
        }

        public String getProvider() {
            return provider;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        /** No picture is asked for; empty as for an account without one. */
        public String getImage() {
            return "";
        }

        public String getToken() {
            return token;
        }
    }

    public static void signIn(Context context, final String provider, final Callback callback) {
        final EditText firstName = field(context, "First name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText lastName = field(context, "Last name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText email = field(context, "Email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        form.setPadding(padding, padding / 2, padding, 0);
        form.addView(firstName);
        form.addView(lastName);
        form.addView(email);
        new AlertDialog.Builder(context)
                .setTitle("Sign in")
                .setView(form)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onSignedIn(new Profile(provider, firstName.getText().toString().trim(),
                                lastName.getText().toString().trim(), email.getText().toString().trim(),
                                UUID.randomUUID().toString()));
                    }
                })
                .show();
    }

    private static EditText field(Context context, String hint, int variation) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        return field;
    }
}
