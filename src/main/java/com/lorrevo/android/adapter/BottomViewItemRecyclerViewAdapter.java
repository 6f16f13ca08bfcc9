/*
 * Lists content-slot components as RecyclerView rows, each with a title and an icon. Rows are
 * inflated and bound through ButterKnife in onCreateViewHolder, then filled in onBindViewHolder,
 * where Glide loads the icon and a click listener is attached. A click takes one of two routes. A
 * component whose URL is the store-finder path posts a page-change event on the application's
 * event bus. Any other component opens a WebViewFragment on the activity's back stack, in the
 * container whose id the adapter was given.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class BottomViewItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;

    private ArrayList<ContentSlot.Components> components;
    /**
     * Used by both click routes: it goes into the posted event, and it is both the fragment's
     * argument and its placement target.
     */
    private int containerId;

    public BottomViewItemRecyclerViewAdapter(Context context, ArrayList<ContentSlot.Components> components, int containerId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.components = components;
        this.containerId = containerId;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        if (components == null) {
            return 0;
        }
        return components.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_home_bottom_view_recycler_item, parent, false); //Inflating the layout
        BottomViewItemRecyclerViewAdapter.BottomViewItemViewHolder viewHolder = new BottomViewItemViewHolder(view); //Creating ViewHolder and passing the object of type view

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only BottomViewItemViewHolder rows.
        BottomViewItemViewHolder bottomViewHolder = (BottomViewItemViewHolder) holder;

        ContentSlot.Components component = components.get(position);

        bottomViewHolder.tv_title.setTitle(component.getText());

        // The icon path is appended to a fixed host, and the placeholder is shown while it loads.
        GlideApp.with(context)
                .load("https://www.shop.example" + component.getIcon())
                .placeholder(R.mipmap.lorrevo_default_product_image)
                .into(bottomViewHolder.iv_left_icon);

        // The full URL and title are built once per bind and captured by the listener. The
        // web-view route uses these captured values, while the store-finder test reads the
        // component's URL again at click time.
        String nextPageUrl = "https://www.shop.example" + component.getUrl();
        String nextPageTitle = component.getText();
        bottomViewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*Click event to find store*/
                if (component.getUrl().equalsIgnoreCase("/store-finder")) {
                    // The match against the store-finder path ignores case, so "/Store-Finder"
                    // also takes this route. The event then carries the raw relative URL as its
                    // content type, not the full URL built above.
                    HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
                    handlePageChangeEvent.setContainerId(containerId);
                    handlePageChangeEvent.setContentType(component.getUrl());
                    handlePageChangeEvent.setPageName(component.getText());
                    MyApplication.getInstance().eventBus.post(handlePageChangeEvent);
                } else {
                    // Every other URL opens in a WebViewFragment. Its arguments carry the
                    // container id, the full URL, the title, and two flags: toolbar off and footer
                    // on.
                    WebViewFragment webViewFragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("container_id", containerId);
                    bundle.putString("url", nextPageUrl);
                    bundle.putBoolean("toolbar", false);
                    bundle.putBoolean("footer", true);
                    bundle.putString("title", nextPageTitle);
                    // Placing the fragment casts the adapter's context to BaseActivity, so the
                    // adapter must be built with such an activity as context or a click on this
                    // route throws ClassCastException.
                    webViewFragment.setArguments(bundle);
                    ((BaseActivity) context).placeFragmentWithBackStack(webViewFragment, containerId);
                }
            }
        });
    }

    /**
     * The item id is simply the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class BottomViewItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.tv_title)
        GeneralTitleView tv_title;
        @BindView(R.id.iv_left_icon)
        ImageView iv_left_icon;

        BottomViewItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
