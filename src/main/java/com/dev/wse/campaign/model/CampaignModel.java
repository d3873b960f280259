package com.dev.wse.campaign.model;

import java.util.List;

/**
 * The campaign list of get_wse_campaign.json: id, name and picture of each campaign.
 */
public class CampaignModel {

    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
