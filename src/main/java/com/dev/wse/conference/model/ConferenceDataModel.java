/*
 * Gson target for the conference response. The root holds a Data, Data holds the list of pages,
 * and each page has a field for every kind of tab content. Gson fills the private fields by name
 * through reflection, so names must match the JSON keys; a key absent from a page leaves its field
 * null, or 0 for id. The classes have getters only, so nothing here changes a value after parsing.
 */
package com.dev.wse.conference.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of v1/get_conference: the conference pages, each identified by its id (1 to 8), with the
 * items its tab shows.
 */
public class ConferenceDataModel {

    /**
     * Null when the response has no data key, in which case getData().getPages() throws.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Sits between the root and the page list, matching the JSON's data object.
     */
    public static class Data {

        /**
         * Order follows the JSON array.
         */
        private List<Page> pages;

        public List<Page> getPages() {
            return pages;
        }

        /**
         * A single page of the response, with fields for every tab's content; any list or string a
         * page's JSON omits stays null.
         */
        public static class Page {

            /**
             * A primitive, so a missing id reads as 0 rather than null.
             */
            private int id;
            private String title;
            private String mainTitle;
            private String description;
            private List<AboutItem> aboutItems;
            private List<HighlightItem> highlightItems;
            private List<WhyAttendItem> whyAttendItems;
            private List<SpeakersItem> speakersItems;
            private List<SponsorsItem> sponsorsItems;
            private List<AgendaItem> agendaItems;
            private List<Ticket> tickets;
            private String address;
            private String venue;
            /**
             * Kept as text; nothing here parses or checks it as a number.
             */
            private String lat;
            @SerializedName("long")
            @Expose
            private String _long;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public String getDescription() {
                return description;
            }

            public List<AboutItem> getAboutItems() {
                return aboutItems;
            }

            public List<HighlightItem> getHighlightItems() {
                return highlightItems;
            }

            public List<WhyAttendItem> getWhyAttendItems() {
                return whyAttendItems;
            }

            public List<SpeakersItem> getSpeakersItems() {
                return speakersItems;
            }

            public List<SponsorsItem> getSponsorsItems() {
                return sponsorsItems;
            }

            public List<AgendaItem> getAgendaItems() {
                return agendaItems;
            }

            public List<Ticket> getTickets() {
                return tickets;
            }

            public String getAddress() {
                return address;
            }

            public String getVenue() {
                return venue;
            }

            public String getLat() {
                return lat;
            }

            /**
             * Returns the longitude text read from the JSON key long.
             */
            public String get_long() {
                return _long;
            }

            /** An expandable entry of the about tab: its title and the text it opens to. */
            public static class AboutItem {
                private String title;
                private String description;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }
            }

            /** The highlight points, one per row. */
            public static class HighlightItem {
                /**
                 * A list rather than a single string, so one item holds all of its rows.
                 */
                private List<String> description;

                public List<String> getDescription() {
                    return description;
                }
            }

            /** The reasons to attend, one per row. */
            public static class WhyAttendItem {
                /**
                 * Same shape as HighlightItem's list: every row sits inside one item.
                 */
                private List<String> description;

                public List<String> getDescription() {
                    return description;
                }
            }

            /**
             * A speaker entry made of three strings; photo is text, not image data, so loading the
             * picture is left to whatever shows it.
             */
            public static class SpeakersItem {
                private String photo;
                private String name;
                private String description;

                public String getPhoto() {
                    return photo;
                }

                public String getName() {
                    return name;
                }

                public String getDescription() {
                    return description;
                }
            }

            /**
             * A sponsor entry with a photo string and a name, and no description, unlike
             * SpeakersItem.
             */
            public static class SponsorsItem {
                private String photo;
                private String name;

                public String getPhoto() {
                    return photo;
                }

                public String getName() {
                    return name;
                }
            }

            /** One day of the agenda: its date and its sessions, one line each. */
            public static class AgendaItem {
                /**
                 * Kept as text and not parsed as a date here.
                 */
                private String date;
                private List<String> sessions;

                public String getDate() {
                    return date;
                }

                public List<String> getSessions() {
                    return sessions;
                }
            }

            /** A ticket package; packageUrl is what Book Now opens. */
            public static class Ticket {
                /**
                 * Every ticket value is a string, price included, so no number parsing or
                 * arithmetic happens here.
                 */
                private String type;
                private String price;
                private String exhibition;
                private String conference;
                private String packageUrl;
                private String longDescription;

                public String getType() {
                    return type;
                }

                public String getPrice() {
                    return price;
                }

                public String getExhibition() {
                    return exhibition;
                }

                public String getConference() {
                    return conference;
                }

                public String getPackageUrl() {
                    return packageUrl;
                }

                public String getLongDescription() {
                    return longDescription;
                }
            }
        }
    }
}
