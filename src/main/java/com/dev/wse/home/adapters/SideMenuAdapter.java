/*
 * Builds the navigation drawer list: a header row with the user's name and photo, a plain row for
 * each menu entry, and one expandable row holding four section links. getItemViewType picks the
 * row kind from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from WsePreferences or dataList. Every click starts an activity and
 * then calls closeSideBar, so the context passed in must be a HomeScreenActivity.
 */
package com.dev.wse.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.wse.R;
import com.dev.wse.awards.AwardsActivity;
import com.dev.wse.campaign.CampaignActivity;
import com.dev.wse.conference.ConferenceActivity;
import com.dev.wse.contactWse.ContactWseActivity;
import com.dev.wse.expo.ExpoActivity;
import com.dev.wse.feed.WseFeedsActivity;
import com.dev.wse.hackathon.HackathonActivity;
import com.dev.wse.home.HomeScreenActivity;
import com.dev.wse.home.model.NavigationDrawerModel;
import com.dev.wse.tickets.TicketsActivity;
import com.dev.wse.utils.BlurTransformation;
import com.dev.wse.utils.WsePreferences;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; header and
     * expand rows have no entry in dataList.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_EXPAND = 2;
    private List<NavigationDrawerModel> dataList;
    private Context context;

    public SideMenuAdapter(Context ctx, List<NavigationDrawerModel> data) {
        this.context = ctx;
        this.dataList = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The kind depends only on the position: 0 is the header, 2 is the expandable group, and
        // every other position is a plain menu row, whatever dataList holds.
        int VIEW_TYPE = VIEW_TYPE_NORMAL;
        if (position == 0) {
            VIEW_TYPE = VIEW_TYPE_HEADER;
        } else if (position==2) {
            VIEW_TYPE = VIEW_TYPE_EXPAND;
        }
        return VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside the three constants, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header_home_screen, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.normal_item_view_side_menu, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == VIEW_TYPE_EXPAND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expanded_item_view, parent, false);
            holder = new ItemExpandViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // Any failure while reading preferences, loading the font or starting the Picasso
            // loads is caught and printed, so the header may be left partly filled but the list
            // still binds.
            try {
                HeaderViewHolder holderHeader = (HeaderViewHolder) holder;
                // Joins first and last name with one space, so stored values A and B display as "A
                // B".
                String userName = WsePreferences.getInstance(context).getData("userFirstName") + " " +
                        WsePreferences.getInstance(context).getData("userLastName");
                holderHeader.userName.setText(userName);
                Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Semibold.otf");
                holderHeader.userName.setTypeface(type);
                // The same UserImage value feeds both loads: the avatar shows the image as is,
                // while the banner gets a blurred copy through BlurTransformation.
                Picasso.with(holderHeader.userImage.getContext()).load(WsePreferences.getInstance(context).getData("UserImage")).into(holderHeader.userImage);
                Picasso.with(holderHeader.backBannerImage.getContext()).
                        load(WsePreferences.getInstance(context).getData("UserImage")).
                        transform(new BlurTransformation(context)).
                        into(holderHeader.backBannerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof ItemViewHolder) {
            // Skips the header and expand rows when indexing: position 1 reads index 0, and
            // positions 3, 4 and 5 read indexes 1, 2 and 3 (position minus 2). The click handler
            // in ItemViewHolder tests the same positions, so the two must change together.
            if (position == 1) {
                ((ItemViewHolder) holder).itemName.setText(dataList.get(0).getMenuName());
                ((ItemViewHolder) holder).icon.setBackgroundResource(dataList.get(0).getMenuIcon());
            } else if (position == 3) {
                ((ItemViewHolder) holder).itemName.setText(dataList.get(1).getMenuName());
                ((ItemViewHolder) holder).icon.setBackgroundResource(dataList.get(1).getMenuIcon());
            } else if (position == 4) {
                ((ItemViewHolder) holder).itemName.setText(dataList.get(2).getMenuName());
                ((ItemViewHolder) holder).icon.setBackgroundResource(dataList.get(2).getMenuIcon());
            } else if (position == 5) {
                ((ItemViewHolder) holder).itemName.setText(dataList.get(3).getMenuName());
                ((ItemViewHolder) holder).icon.setBackgroundResource(dataList.get(3).getMenuIcon());
            }
            // Applied to every plain row after its text and icon are set.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Regular.otf");
            ((ItemViewHolder) holder).itemName.setTypeface(type);
        }else if (holder instanceof ItemExpandViewHolder) {
            // The expand row takes nothing from dataList; only the font of its five text views is
            // set here.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Regular.otf");
            ((ItemExpandViewHolder) holder).expandView.setTypeface(type);
            ((ItemExpandViewHolder) holder).btnExpo.setTypeface(type);
            ((ItemExpandViewHolder) holder).btnConference.setTypeface(type);
            ((ItemExpandViewHolder) holder).btnHackathon.setTypeface(type);
            ((ItemExpandViewHolder) holder).btnAward.setTypeface(type);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header and expand rows to the menu entries; with four entries the list has six
        // rows, positions 0 to 5, which are the positions onBindViewHolder handles.
        return dataList.size() + 2;
    }

    /**
     * Static, so it keeps no reference to the adapter; ButterKnife.bind in the constructor assigns
     * the three annotated fields.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImage)
        AppCompatImageView userImage;

        @BindView(R.id.backBannerImage)
        AppCompatImageView backBannerImage;

        @BindView(R.id.userName)
        AppCompatTextView userName;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner (non-static) class so its click listener can reach the adapter's context.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemName)
        AppCompatTextView itemName;

        @BindView(R.id.icon)
        AppCompatImageButton icon;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the target depends on where the
                    // row currently sits: 1 opens Feeds, 3 Campaign, 4 Tickets and 5 Contact, and
                    // any other position does nothing. Each branch starts the activity before
                    // closing the drawer, and the cast fails unless context is a
                    // HomeScreenActivity.
                    if (getAdapterPosition() == 1) {
                        context.startActivity(new Intent(context, WseFeedsActivity.class));
                        ((HomeScreenActivity) context).closeSideBar();
                    }else if(getAdapterPosition() == 3){
                        context.startActivity(new Intent(context, CampaignActivity.class));
                        ((HomeScreenActivity) context).closeSideBar();
                    }else if(getAdapterPosition() == 4){
                        context.startActivity(new Intent(context, TicketsActivity.class));
                        ((HomeScreenActivity) context).closeSideBar();
                    }else if(getAdapterPosition() == 5){
                        context.startActivity(new Intent(context, ContactWseActivity.class));
                        ((HomeScreenActivity) context).closeSideBar();
                    }
                }
            });
        }
    }

    /**
     * Holds the expandable group row; its views are looked up directly with findViewById rather
     * than through ButterKnife.
     */
    class ItemExpandViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView expandView;
        private AppCompatTextView btnExpo;
        private AppCompatTextView btnConference;
        private AppCompatTextView btnHackathon;
        private AppCompatTextView btnAward;
        View mainView;


        ItemExpandViewHolder(View view) {
            super(view);
            mainView = view;
            expandView = (AppCompatTextView) view.findViewById(R.id.expand);

            btnExpo = (AppCompatTextView) view.findViewById(R.id.btnExpo);
            btnConference = (AppCompatTextView) view.findViewById(R.id.btnConference);
            btnHackathon = (AppCompatTextView) view.findViewById(R.id.btnHackathon);
            btnAward = (AppCompatTextView) view.findViewById(R.id.btnAward);
            mainView.setTag(false);
            // Each of the four links starts its own section's activity (Expo, Conference,
            // Hackathon, Awards) and then closes the drawer, whatever position the row holds.
            btnExpo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   context.startActivity(new Intent(context, ExpoActivity.class));
                   ((HomeScreenActivity) context).closeSideBar();
                }
            });
            btnConference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ConferenceActivity.class));
                    ((HomeScreenActivity) context).closeSideBar();
                }
            });
            btnHackathon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HackathonActivity.class));
                    ((HomeScreenActivity) context).closeSideBar();
                }
            });
            btnAward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AwardsActivity.class));
                    ((HomeScreenActivity) context).closeSideBar();
                }
            });
        }
    }
}
