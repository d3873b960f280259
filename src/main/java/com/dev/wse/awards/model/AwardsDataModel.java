/*
 * Holds the parsed awards response as nested plain objects: a Data wrapper with a list of pages,
 * each page carrying an id, title, description and items. Gson fills the fields from matching JSON
 * keys, and the class exposes them only through getters.
 */
package com.dev.wse.awards.model;

import java.util.List;

/**
 * Gson model of v1/get_award: pages by id (About, Categories, Sponsors) and their items.
 */
public class AwardsDataModel {
    /**
     * Null when the response has no data key; callers reach the pages through it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Page> pages;

        public List<Page> getPages() {
            return pages;
        }

        public static class Page {
            private int id;
            private String title;
            private String description;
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

            /**
             * Fields absent from an item's JSON stay null, so a reader must check any field its
             * page does not supply.
             */
            public static class Item {
                private String title;
                private String description;
                private List<String> descriptions;
                private String photo;
                private String name;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public List<String> getDescriptions() {
                    return descriptions;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
