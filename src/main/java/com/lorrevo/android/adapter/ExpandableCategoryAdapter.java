/*
 * Expandable list of categories built from the subcategories of one root object. When
 * selectedCategory is set, group 0 becomes a header for that category, and every other group index
 * is shifted down by one before the list is indexed. Each group has one child row: a container
 * holding an "all" entry followed by one entry per subcategory. Taps post events on the
 * application event bus. The header posts the selected category, and each entry posts its
 * positions, IDs, parent title and adults-only flag.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.CategoriesExpandListAllCateOnClickEvent;
import com.lorrevo.android.rest.updateEvent.LandingPageCategoriesOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.vn.android.R;

public class ExpandableCategoryAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Root whose subcategories form the groups and whose grandchildren are the entries in each
     * group's child row.
     */
    public Subcategories categories;
    /**
     * setSelectedCategory does not notify the list, so the header group and the new count appear
     * only once the list is refreshed.
     */
    public Subcategories selectedCategory;

    public ExpandableCategoryAdapter(Context context, Subcategories categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedCategory(Subcategories selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    private class GroupViewHolder {
        ImageView expandIcon, expandToggle;
        RelativeLayout categoryItem;
        TextView titleView;
    }

    private class ChildViewHolder {
        LinearLayout container;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // For the header group this returns the boxed int 0 rather than a subcategory list.
        if (selectedCategory != null && groupPosition == 0)
            return 0;
        else
            return categories.getSubcategories().get(selectedCategory != null ? groupPosition - 1 : groupPosition).getSubcategories();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        // Example: with a selected category, list group 2 maps to subcategory index 1, and header
        // group 0 maps to -1.
        if (selectedCategory != null) {
            groupPosition = groupPosition - 1;
        }

        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_categories_expand_list_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_expand_list_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (selectedCategory != null) {
            // -1 is the header row of the selected category
            if (groupPosition != -1) {

                // removeAllViews is needed because convertView is reused, and without it the
                // entries from an earlier bind would stay.
                viewHolder.container.removeAllViews();
                viewHolder.container.addView(createChildItemView(groupPosition, -1));

                for (int i = 0; i < categories.getSubcategories().get(groupPosition).getSubcategories().size(); i++) {
                    viewHolder.container.addView(createChildItemView(groupPosition, i));
                }
            }
        } else {
            viewHolder.container.removeAllViews();
            viewHolder.container.addView(createChildItemView(groupPosition, -1));
            for (int i = 0; i < categories.getSubcategories().get(groupPosition).getSubcategories().size(); i++) {
                viewHolder.container.addView(createChildItemView(groupPosition, i));
            }
        }

        return convertView;
    }

    // childPosition -1 stands for the "all" entry of the group
    private View createChildItemView(int groupPosition, int childPosition) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_categories_expand_list_child_item, null);

        TextView title = v.findViewById(R.id.tv_title);
        TextView number = v.findViewById(R.id.tv_item_number);
        // A named entry shows the child's name and total. The all entry shows the localized all
        // string, then the group's name and the group's own total.
        if (childPosition!=-1) {
            title.setText(categories.getSubcategories().get(groupPosition).getSubcategories().get(childPosition).getName());
            number.setText("(" + categories.getSubcategories().get(groupPosition).getSubcategories().get(childPosition).getTotalNumber() + ")");
        }else {
            title.setText(context.getString(R.string.product_list_all_string) + " " + categories.getSubcategories().get(groupPosition).getName() );
            number.setText("(" + categories.getSubcategories().get(groupPosition).getTotalNumber() + ")" );
        }

        String parentTitle = categories.getSubcategories().get(groupPosition).getName();
        String parentCatID = categories.getSubcategories().get(groupPosition).getId();
        // The all entry gets a fixed constant instead of a child's ID.
        String childCatID = childPosition == -1 ? "00000"
                : categories.getSubcategories().get(groupPosition).getSubcategories().get(childPosition).getId();
        // So the all entry reports 0 and the first subcategory reports 1.
        int subCatPosition = childPosition + 1;

        boolean adultsOnly;
        // The all entry takes the group's adults-only flag, and a named entry takes its own.
        if (childPosition == -1) {
            adultsOnly = categories.getSubcategories().get(groupPosition).isAdultsOnly();
        } else {
            adultsOnly = categories.getSubcategories().get(groupPosition).getSubcategories().get(childPosition).isAdultsOnly();
        }


        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPageCategoriesOnClickEvent event = new LandingPageCategoriesOnClickEvent();
                // This is already an index into the subcategory list, not the list's group
                // position, because the caller passes the shifted value.
                event.setCatPosition(groupPosition);
                event.setSubCatPosition(subCatPosition);
                event.setParentTitle(parentTitle);
                event.setParentCatID(parentCatID);
                event.setChildCatID(childCatID);
                event.setAdultsOnly(adultsOnly);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (categories == null) return 0;
        // One child per group, the header group included, because the whole entry list lives in
        // that single row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (selectedCategory != null)
            return groupPosition == 0 ? selectedCategory : categories.getSubcategories().get(groupPosition - 1);
        return categories.getSubcategories().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (categories == null || categories.getSubcategories() == null)
            return 0;
        if (selectedCategory != null)
            return categories.getSubcategories().size() + 1;
        else
            return categories.getSubcategories().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header group becomes -1, and every other group becomes an index into the subcategory
        // list.
        if (selectedCategory != null)
            groupPosition = groupPosition - 1;
        GroupViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_categories_expand_list_parent, null);
            viewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.btn_expand_icon);
            viewHolder.categoryItem = (RelativeLayout) convertView.findViewById(R.id.rl_category_item);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_category_title);
            viewHolder.expandToggle = (ImageView) convertView.findViewById(R.id.btn_expand_toggle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Header row of the selected category
        if (groupPosition == -1 && selectedCategory != null) {

            viewHolder.titleView.setText(context.getString(R.string.product_list_all_string) + " " + selectedCategory.getName());
            viewHolder.expandToggle.setVisibility(View.GONE);
            viewHolder.categoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CategoriesExpandListAllCateOnClickEvent event = new CategoriesExpandListAllCateOnClickEvent();
                    event.setHeaderData(selectedCategory);
                    MyApplication.getInstance().eventBus.post(event);
                }
            });

            // An empty path is used when the category has no image or no URL.
            String iconURL="";
            if (selectedCategory.getImages()!=null) {
                if (selectedCategory.getImages().getUrl()!=null) {
                    iconURL = selectedCategory.getImages().getUrl();
                }
            }

            GlideApp.with(context)
                    .load("https://www.store.example" + iconURL)
                    .error(R.mipmap.lorrevo_default_product_image)
                    .into(viewHolder.expandIcon);

        }
        // Normal category list
        if (categories.getSubcategories().size() > 0) {
            // Skipped for the header group, whose value is -1.
            if (groupPosition >= 0) {

                // Setting the toggle visible matters because a reused convertView may come from
                // the header row, which hid it.
                viewHolder.expandToggle.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(categories.getSubcategories().get(groupPosition).getName());

                viewHolder.expandToggle.setVisibility(View.VISIBLE);
                // The arrow points up when the group is expanded and down when it is collapsed,
                // and both are tinted with colorPrimary using MULTIPLY.
                if (isExpanded) {
                    viewHolder.expandToggle.setImageResource(R.mipmap.icon_arrow_up);
                    viewHolder.expandToggle.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                } else {
                    viewHolder.expandToggle.setImageResource(R.mipmap.icon_arrow_down);
                    viewHolder.expandToggle.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                }
                if (categories.getSubcategories().get(groupPosition).getImages() != null) {
                    GlideApp.with(context)
                            .load("https://www.store.example" + categories.getSubcategories().get(groupPosition).getImages().getUrl())
                            .error(R.mipmap.lorrevo_default_product_image)
                            .into(viewHolder.expandIcon);
                } else {
                    // Clearing cancels any pending Glide load on this reused view, so a late image
                    // from an earlier row cannot replace the default image.
                    GlideApp.with(context).clear(viewHolder.expandIcon);
                    viewHolder.expandIcon.setImageResource(R.mipmap.lorrevo_default_product_image);
                }

            }
        }

        return convertView;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }


    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the header group appears, so they are not
        // stable.
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Entries take taps through their own click listeners rather than through child selection.
        return false;
    }
}
