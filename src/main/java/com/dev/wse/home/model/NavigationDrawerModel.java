package com.dev.wse.home.model;

/**
 * One plain row of the side drawer: its label and icon resource.
 */
public class NavigationDrawerModel {
    private String menuName;
    private int menuIcon;

    public NavigationDrawerModel(String menuName, int menuIcon) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }
}
