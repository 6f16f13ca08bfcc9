/*
 * Flattens groups of brands, each group under a prefix, into one list with sections for a
 * sticky-header list view. setBrandList puts the brands from the "chinese" group first, regrouped
 * by their stroke value. It then adds every other group's brands, tagging each brand with its
 * group's prefix, and fills prefixes with the section titles in the same order. Each row finds its
 * section by matching its nameStroke against prefixes. Tapping a row posts a
 * BrandListAdapterOnItemClickEvent on the application event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.BrandListAdapterOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse.BrandList;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse.Brands;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class BrandListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public ArrayList<Brands> brands = new ArrayList<>();
    /**
     * Section titles indexed by section number; a brand belongs to the title that equals its
     * nameStroke, ignoring case.
     */
    ArrayList<String> prefixes = new ArrayList<String>();

    BrandItemViewHolder holder;
    Context context;
    private LayoutInflater inflater;

    public BrandListAdapter(Context context, ArrayList<BrandList> brands) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        setBrandList(brands);


    }


    /**
     * Rebuilds both lists and notifies the view. Example: chinese brands A, B, C with strokes "3",
     * "5", "3", plus a group "K" holding X, give brands [A, C, B, X] and prefixes ["3", "5", "K"].
     */
    public void setBrandList(ArrayList<BrandList> brandLists) {

        brands.clear();
        prefixes.clear();

        // Collects only the chinese brands; other groups go straight into the field, and
        // replaceLists puts these chinese brands in front.
        ArrayList<Brands> brands = new ArrayList<Brands>();
        ArrayList<String> tempSameGroup = new ArrayList<String>();

        for (int i = 0; i < brandLists.size(); i++) {
            if (brandLists.get(i).getPrefix() != null && brandLists.get(i).getPrefix().equalsIgnoreCase("chinese")) {
                ArrayList<Brands> tempBrands = brandLists.get(i).getBrands();
                for (int loop = 0; tempBrands != null && loop < tempBrands.size(); loop++) {
                    String stroke = tempBrands.get(loop).getNameStroke();
                    // Each stroke not seen before starts a second pass over the group that gathers
                    // every brand with that stroke, ignoring case, so brands with equal strokes
                    // sit together; brands with a null or empty stroke are left out.
                    if (stroke != null && stroke.length() > 0 && !tempSameGroup.contains(stroke)) {
                        tempSameGroup.add(stroke);
                        for (int m = 0; m < tempBrands.size(); m++) {
                            if (stroke.equalsIgnoreCase(tempBrands.get(m).getNameStroke()))
                                brands.add(tempBrands.get(m));
                        }
                    }

                }
            } else {
                // Writing the prefix into each brand's nameStroke is what lets getSectionIndex
                // match the brand to this title; this branch expects getBrands() to be non-null.
                prefixes.add(brandLists.get(i).getPrefix());
                for (int k = 0; k < brandLists.get(i).getBrands().size(); k++) {
                    brandLists.get(i).getBrands().get(k).setNameStroke(brandLists.get(i).getPrefix());
                    this.brands.add(brandLists.get(i).getBrands().get(k));
                }

            }

        }
        // Must run after the loop: it appends the other groups behind the chinese ones and swaps
        // in both lists.
        replaceLists(brands, tempSameGroup);
        notifyDataSetChanged();

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the section number, or -1 when no title matches.
        return getSectionIndex(position);
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return brands.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater itemInflater = LayoutInflater.from(context);
            convertView = itemInflater.inflate(R.layout.view_brand_list_item, null);
            this.holder = new BrandItemViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_brand_name);
            holder.container = (LinearLayout) convertView.findViewById(R.id.llView);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.img_brand_logo);

            convertView.setTag(holder);
        } else {
            holder = (BrandItemViewHolder) convertView.getTag();
        }

        holder.nameText.setText(brands.get(position).getName());

        // The logo's relative url is appended to a fixed host before Glide loads it; when there is
        // no logo the image is hidden, so a recycled row does not keep an old logo.
        if (brands.get(position).getSmallLogo() != null && !TextUtils.isEmpty(brands.get(position).getSmallLogo().getUrl())) {
            holder.logoImage.setVisibility(View.VISIBLE);
            LogUtil.logWithTag("Brand name:", position + " brand name: " + brands.get(position).getName() + " url : " + brands.get(position).getSmallLogo().getUrl());
            GlideApp.with(context).load("https://www.shop.example" + brands.get(position).getSmallLogo().getUrl()).into(holder.logoImage);
        } else {
            holder.logoImage.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logDebug("brandListMainAdapter", "onItemClickonItemClick:" + position);
                // The tapped index is stored in the shared AppState, and the landing flag is read
                // through that index.
                AppState.itemCount = position;
                boolean isShowLanding = brands.get(AppState.itemCount).isShowBrandLanding();
                BrandListAdapterOnItemClickEvent event = new BrandListAdapterOnItemClickEvent();
                event.setBrandName(brands.get(position).getName());
                event.setBrandId(brands.get(position).getCode());
                event.setShowBrandLanding(isShowLanding);
                MyApplication.getInstance().eventBus.post(event);
            }
        });
        return convertView;
    }


    public String[] getPrefixArray() {
        return prefixes.toArray(new String[prefixes.size()]);
    }

    /**
     * Appends the current fields to the given lists and then adopts those lists, so the given
     * entries come first and the fields become new list objects.
     */
    public void replaceLists(ArrayList<Brands> brands, ArrayList<String> groups) {
        for (int i = 0; i < this.brands.size(); i++) {
            brands.add(this.brands.get(i));
        }
        for (int i = 0; i < prefixes.size(); i++) {
            groups.add(prefixes.get(i));
        }
        this.brands = brands;
        this.prefixes = groups;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderHolder holder;

        if (convertView == null) {
            holder = new HeaderHolder();
            convertView = inflater.inflate(R.layout.view_brand_list_header, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.txtName);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        // A non-empty title gets the brand_list_item_title string after a space; an empty one is
        // shown as is. The row needs a matching title, since get(-1) throws.
        String name = CommonUtils.isNotEmpty(prefixes.get(getSectionIndex(position))) ? prefixes.get(getSectionIndex(position)) + " " + context.getString(R.string.brand_list_item_title) : prefixes.get(getSectionIndex(position));

        holder.titleText.setText(name);

        return convertView;

    }

    /**
     * Returns the first row whose nameStroke equals stroke ignoring case, or -1; stroke must not
     * be null.
     */
    public int findPositionByStroke(String stroke) {
        int position = -1;
        for (int i = 0; i < getCount(); i++) {
            if (stroke.equalsIgnoreCase(brands.get(i).getNameStroke())) {
                position = i;
                break;
            }
        }
        return position;
    }

    class HeaderHolder {
        TextView titleText;
    }

    /**
     * Linear scan that returns -1 when there are no titles, when the brand's nameStroke is null,
     * or when nothing matches.
     */
    public int getSectionIndex(int position) {
        int section = -1;
        if (prefixes.size() != 0) {
            for (int i = 0; i < prefixes.size(); i++) {
                if (brands.get(position).getNameStroke() != null && prefixes.get(i).equalsIgnoreCase(brands.get(position).getNameStroke())) {
                    section = i;
                    break;
                }
            }
        }
        return section;
    }

    public ArrayList<String> getPrefixList() {
        return prefixes;
    }

    class BrandItemViewHolder {
        TextView nameText;
        LinearLayout container;
        ImageView logoImage;
    }
}
