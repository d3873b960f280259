/*
 * Set once by the constructor and read by no getter, so its values leave the object only through
 * Gson serialisation, the two name fields under snake_case keys.
 */
package com.dev.wse.loginModule.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of users/social_auth: the sign-in provider and the profile it handed back.
 */
public class LoginRequest {
    private String provider;
    private String email;
    /**
     * Maps firstName to the first_name key of the JSON body, and lastName likewise below.
     */
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String image;
    private String token;

    public LoginRequest(String provider, String email, String firstName, String lastName, String image, String token) {
        this.provider = provider;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.image = image;
        this.token = token;
    }
}
