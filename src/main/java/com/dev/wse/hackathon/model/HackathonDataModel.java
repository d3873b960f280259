/*
 * Mirrors the hackathon response as nested classes matched by field name: data holds pages, each
 * page holds items, each item holds industries, and industries hold sectors with a text and a
 * color. There are getters only, so every value comes from the parsed JSON, and a level the JSON
 * lacks stays null.
 */
package com.dev.wse.hackathon.model;

import java.util.List;

/**
 * Gson model of v1/get_hackathon: pages with a description, and items whose industries list
 * sectors shown as coloured circles.
 */
public class HackathonDataModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * HackathonActivity builds one tab per entry, in this order.
         */
        private List<Page> pages;

        public List<Page> getPages() {
            return pages;
        }

        public static class Page {
            private int id;
            private String title;
            private String description;
            /**
             * HackathonPageFragment reads only the first entry of this list.
             */
            private List<Item> items;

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

            public static class Item {
                private Industries industries;

                public Industries getIndustries() {
                    return industries;
                }

                public static class Industries {
                    private List<Sector> sectors;

                    public List<Sector> getSectors() {
                        return sectors;
                    }

                    public static class Sector {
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
            }
        }
    }
}
