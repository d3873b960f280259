package com.dev.wse.expo.adapters;

import android.content.Context;

import com.dev.wse.expo.model.ExpoDataModel;

import java.util.List;

/**
 * Lists the agenda items of the expo: one row per item with its title and its HTML description.
 */
public class AgendaExpoAdapter extends AboutExpoAdapter {

    public AgendaExpoAdapter(Context ctx, List<ExpoDataModel.Data.Page.Item> list) {
        super(ctx, list);
    }
}
