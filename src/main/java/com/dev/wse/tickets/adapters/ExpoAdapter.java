/*
 * Feeds a list of strings to a spinner using the platform's stock spinner layouts, and sets one
 * font from the app's assets on both the closed spinner's view and each drop-down row.
 */
package com.dev.wse.tickets.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The event names of the tickets screen's spinner, one row per main event.
 */
public class ExpoAdapter extends ArrayAdapter<String> {

    private Typeface type;

    public ExpoAdapter(Context context, List<String> events) {
        super(context, android.R.layout.simple_spinner_item, events);
        // The closed spinner and its open list use different stock layouts, so each getter below
        // must set the font.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Loaded once per adapter so every row shares one Typeface instead of reading the asset
        // for each view.
        type = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the stock layouts' root view is a TextView.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTypeface(type);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        v.setTypeface(type);
        return v;
    }
}
