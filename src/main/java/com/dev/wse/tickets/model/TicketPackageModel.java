/*
 * Gson fills these nested classes from the reply by field name: data holds mainEvents, each with a
 * name and a list of packages, each package with plain string fields. There are only getters, so
 * app code reads but never changes them; a key missing from the reply leaves its field null, so
 * getMainEvents or getPackages can return null.
 */
package com.dev.wse.tickets.model;

import java.util.List;

/**
 * Gson model of v1/get_packages: the main events, each with its ticket packages.
 */
public class TicketPackageModel {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static so Gson can create each nested class without an enclosing instance.
     */
    public static class Data {
        private List<MainEvent> mainEvents;

        public List<MainEvent> getMainEvents() {
            return mainEvents;
        }

        public static class MainEvent {
            private String name;
            private List<Package> packages;

            public String getName() {
                return name;
            }

            public List<Package> getPackages() {
                return packages;
            }

            public static class Package {
                private String title;
                /**
                 * amount, exhibition and conference stay strings exactly as the reply sends them;
                 * nothing here parses them.
                 */
                private String amount;
                private String exhibition;
                private String conference;
                private String packageUrl;
                private String longDescription;

                public String getTitle() {
                    return title;
                }

                public String getAmount() {
                    return amount;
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
