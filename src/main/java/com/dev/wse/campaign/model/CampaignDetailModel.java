/*
 * Holds one parsed campaign detail response: a data wrapper with the campaign's id, cover picture
 * URL and an ordered list of title and text pairs that CampaignDetailAdapter shows as rows. Only
 * getters are exposed; nothing in the class assigns the fields, which stay null unless a
 * deserializer sets them.
 */
package com.dev.wse.campaign.model;

import java.util.List;

/**
 * One campaign from campaign_information/ID.json: its id, cover picture and detail rows.
 */
public class CampaignDetailModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String coverPicUrl;
        private List<Detail> details;

        public String getId() {
            return id;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }

        public List<Detail> getDetails() {
            return details;
        }

        public static class Detail {

            private String title;
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
