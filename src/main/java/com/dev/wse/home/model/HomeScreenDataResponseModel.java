package com.dev.wse.home.model;

import java.util.List;

/**
 * Gson model of v1/get_events: the events shown as tiles on the home screen, in the order expo,
 * conference, hackathon, award.
 */
public class HomeScreenDataResponseModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String title;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
