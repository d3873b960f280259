/*
 * Holds the parsed response as a tree of plain objects that have only getters, so Gson fills the
 * private fields by matching field names. The root wraps one Data, which holds the Page list. Each
 * Page carries the fields for every kind of tab. Any key missing from the JSON leaves its object
 * field null and the int id 0, so readers of a page must expect unused fields to be empty.
 */
package com.dev.wse.expo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of v1/get_expo: numbered pages, each with a title, description and the content its
 * tab shows (items, tickets, floor plan image or venue).
 */
public class ExpoDataModel {
    /**
     * This stays null if the JSON has no data object, and then getData() returns null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Gson fills this in the order of the JSON array.
         */
        private List<Page> pages;

        public List<Page> getPages() {
            return pages;
        }

        public static class Page {
            /**
             * id is a primitive int, so a missing or null id in the JSON reads as 0, never null.
             */
            private int id;
            private String title;
            private String description;
            private List<Item> items;
            private List<Ticket> tickets;
            private String image;
            private String address;
            private String venue;
            /**
             * Coordinates are kept as text, not parsed as numbers, and hold exactly what the JSON
             * string holds.
             */
            private String lat;
            @SerializedName("long")
            private String _long;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public List<Item> getItems() {
                return items;
            }

            public List<Ticket> getTickets() {
                return tickets;
            }

            public String getImage() {
                return image;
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
             * The getter keeps the field's underscore; this class has no getLong.
             */
            public String get_long() {
                return _long;
            }

            /**
             * One Item type holds the fields for every kind of row. AboutExpoAdapter reads only
             * title and description, and any key missing from an item's JSON leaves its field
             * null.
             */
            public static class Item {
                private String title;
                private String description;
                private String name;
                private String photo;
                private Industries industries;
                private List<Option> options;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getName() {
                    return name;
                }

                public String getPhoto() {
                    return photo;
                }

                public Industries getIndustries() {
                    return industries;
                }

                public List<Option> getOptions() {
                    return options;
                }

                /**
                 * Sector and Stream have the same two fields, text and color, and are filled from
                 * the sectors and streams arrays respectively.
                 */
                public static class Industries {
                    private List<Sector> sectors;
                    private List<Stream> streams;

                    public List<Sector> getSectors() {
                        return sectors;
                    }

                    public List<Stream> getStreams() {
                        return streams;
                    }

                    public static class Sector {
                        private String text;
                        /**
                         * The color is kept as the raw JSON string; nothing in this model parses
                         * it.
                         */
                        private String color;

                        public String getText() {
                            return text;
                        }

                        public String getColor() {
                            return color;
                        }
                    }

                    public static class Stream {
                        private String text;
                        private String color;

                        public String getText() {
                            return text;
                        }

                        public String getColor() {
                            return color;
                        }
                    }
                }

                /**
                 * A package option; keybenifits holds the URL of the package's detail image.
                 */
                public static class Option {
                    /**
                     * Price and upto are strings, so amounts stay exactly as the JSON formats
                     * them.
                     */
                    private String price;
                    private String type;
                    private String upto;
                    private String keybenifits;

                    public String getPrice() {
                        return price;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getUpto() {
                        return upto;
                    }

                    public String getKeybenifits() {
                        return keybenifits;
                    }
                }
            }

            /**
             * Tickets come from a page's own tickets array, not from its items. Every field is
             * kept as a string, so no value here is parsed or validated.
             */
            public static class Ticket {
                private String price;
                private String type;
                private String exhibition;
                private String conference;
                private String packageUrl;
                private String longDescription;

                public String getPrice() {
                    return price;
                }

                public String getType() {
                    return type;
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
