/*
 * Holds shared constants: two base URLs and the relative endpoint paths used with them, three
 * social login provider names, key strings for user profile fields and an auth key, and the
 * request code for the file picker.
 */
package com.dev.wse.constants;

public class WseConstants {
    public static final String BaseUrl = "https://backend.example/api/";
    public static final String CampaignBaseUrl = "https://campaigns.example/";
    public static final String CampaignUrl = "get_wse_campaign.json";
    public static final String CampaignDetailUrl = "campaign_information";
    public static final String HomeUrl = "v1/get_events";
    public static final String FeedsNewsUrl = "v1/get_news";
    public static final String FeedsActivitiesUrl = "v1/get_activities";
    public static final String ExpoUrl = "v1/get_expo";
    public static final String HackathonUrl = "v1/get_hackathon";
    public static final String PackagesListUrl = "v1/get_packages";
    public static final String ConferenceUrl = "v1/get_conference";
    public static final String AwardsUrl = "v1/get_award";
    /**
     * ContactFormUrl, SponsorFormUrl and ExhibitFormUrl hold the same path value, but each is its
     * own constant, so changing one leaves the other two as they are.
     */
    public static final String ContactFormUrl = "v1/submit";
    public static final String SponsorFormUrl = "v1/submit";
    public static final String ExhibitFormUrl = "v1/submit";
    public static final String LoginUrl = "users/social_auth";
    public static final String FirebaseTokenUrl = "save_device_token";

    /**
     * These are plain provider strings, and the Google value does not match its constant name, so
     * callers must use the constant and not spell the name out themselves.
     */
    public static final String Facebook = "facebook";
    public static final String Google = "google_oauth2";
    public static final String LinkedIn = "linkedin";

    public static final String UserFirstName = "userFirstName";
    public static final String UserLastName = "userLastName";
    public static final String UserEmail = "userEmail";
    /**
     * UserImage is capitalised, unlike the other three keys, so any lookup by literal string must
     * match its exact case.
     */
    public static final String UserImage = "UserImage";

    public static final String AuthKey = "authKey";

    /**
     * Request code for the file picker in ExhibitActivity and ExhibitFormExpoFragment. It must stay
     * distinct from other result codes used by them.
     */
    public static final int REQUEST_BROWSE = 1;
}
