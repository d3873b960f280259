package com.dev.wse.feed.model;

import java.util.List;

/**
 * One page of v1/get_activities or v1/get_news: a success flag and the feed items of that page.
 */
public class FeedActivitiesModel {

    private int success;
    private List<Datum> data;

    public int getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        private String title;
        private String description;
        private String image;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getDate() {
            return date;
        }
    }
}
