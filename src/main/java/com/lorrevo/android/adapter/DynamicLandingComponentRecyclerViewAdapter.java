/*
 * Builds a landing page with one row per content slot from
 * response.getSortedContentSlots(landingType), plus one coupon row after them when couponList is
 * non-empty. getItemViewType maps each slot's first component type to a numeric code, refined for
 * some types by the slot position name. onCreateViewHolder inflates the layout and ButterKnife
 * holder for that code. onBindViewHolder switches on the same type string, casts the holder and
 * usually fills a nested RecyclerView or ViewPager with a child adapter. Taps post
 * HandlePageChangeEvent or related events on the application event bus with containerId.
 * Rotating-banner rows share one Timer, and the pager row keeps its adapters in fields across
 * binds.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.internal.response.MCouponList;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ViewAllLink;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.SnappyRecyclerView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DynamicLandingComponentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced as a whole by the constructor and setResponse, and it may become null.
     * getItemCount, getItemViewType, logComponents and onBindViewHolder each check it for null. In
     * that case getItemCount reports a single no-data row.
     */
    DynamicLandingComponentResponse response = new DynamicLandingComponentResponse();
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Shared by every product-carousel pager row. It is created on the first such bind and reused
     * on later ones, with its components swapped.
     */
    ContentSlotPagerAdapter pagerAdapter;
    LinearLayout pagerLayout;
    /**
     * ViewPager of the most recently bound pager row. updateViewMoreLink reads its current page,
     * so bindPagerViewHolder must assign this field before calling that method.
     */
    ViewPager viewPager;
    /**
     * Product list adapter of the most recently bound pager row, replaced on each such bind.
     * getProductAdapter, clearAdapters and the pager's page listener all act on this latest
     * instance.
     */
    ProductHorizontalItemRecyclerViewAdapter productAdapter;
    /**
     * Key passed to every getSortedContentSlots call. It is also compared with "brand_landing"
     * when a rotating-banner title opens a category list.
     */
    String landingType;
    private final FragmentManager fragmentManager;
    /**
     * Passed to every child adapter and event so that taps open pages in this container. Listeners
     * read the field when tapped, so they use the current value, not the value at bind time.
     */
    public int containerId;
    /**
     * Shown in brackets beside the rotating-banner title. The value current when that row binds is
     * used, not a count taken from the response.
     */
    public int productCount;
    BaseActivity activity;
    /**
     * When non-null and non-empty, adds one row after the last slot that lists these coupons
     * horizontally.
     */
    public ArrayList<MCouponList> couponList;
    /**
     * Both are created on a rotating-banner bind and dropped when that row leaves the window, so
     * the auto-scroll stays tied to the holder it was created for.
     */
    TimerTask timerTask;
    Timer timer;
    /**
     * Link name of the first PromotionText link bound by this adapter. Later PromotionText rows
     * show only if their name matches it, ignoring case. It is never reset, so it survives
     * setResponse.
     */
    String promotionText;

    /**
     * Keeps an inflater for onCreateViewHolder and logs the slot types of the initial response. A
     * null response is accepted and produces the no-data row.
     */
    public DynamicLandingComponentRecyclerViewAdapter(Context context, DynamicLandingComponentResponse response, String landingType, FragmentManager fragmentManager, BaseActivity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.response = response;
        this.landingType = landingType;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        logComponents();
    }

    /**
     * Turns a code from getItemViewType into a layout and holder. Any code without a branch,
     * including -1 for an unrecognised component, gets the empty layout. Code 100 is the no-data
     * layout used while response is null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.view_home_top_landing_button, parent, false);
            return new TopButtonViewHolder(view);
        } else if (viewType == 10){
            View view = inflater.inflate(R.layout.view_main_banner_recycler_view_item, parent, false);
            return new MainBannerItemViewHolder(view);
        } else if (viewType == 11){
            View view = inflater.inflate(R.layout.view_promotion_banner_recycler_item, parent, false);
            return new GalleryBannerItemViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_home_recycler_item, parent, false);
            return new HomeRecyclerItemViewHolder(view);
        } else if (viewType == 13) {
            View view = inflater.inflate(R.layout.view_grid_recycler_item, parent, false);
            return new GridRecyclerItemViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.view_home_snappy_recycler_item, parent, false);
            return new HomeSnappyItemViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.view_home_view_pager_item, parent, false);
            return new HomeViewPagerItemViewHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.view_home_product_list_item, parent, false);
            return new HomeProductRecyclerViewHolder(view);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.view_home_popup_reminder, parent, false);
            return new PopupReminderViewHolder(view);
        } else if (viewType == 6) {
            View view = inflater.inflate(R.layout.view_blog_banner, parent, false);
            return new ProductBlogBannerViewHolder(view);
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.view_single_banner_item, parent, false);
            return new SingleBannerViewHolder(view);
        } else if (viewType == 8) {
            View view = inflater.inflate(R.layout.view_title_item, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == 12) {
            View view = inflater.inflate(R.layout.view_top_banner_item, parent, false);
            return new TopBannerViewHolder(view);
        } else if (viewType == 9) {
            View view = inflater.inflate(R.layout.view_landing_video, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == 100) {
            View view = inflater.inflate(R.layout.view_no_data_layout, parent, false);
            return new NoDataViewHolder(view);
        } else if(viewType == 14){
            View view = inflater.inflate(R.layout.view_landing_coupon_list_layout, parent, false);
            return new CouponListViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_home_empty_layout, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * Returns 100 for every position while there is no response. Otherwise it returns 14 for the
     * row after the last slot, or a code chosen from the slot's first component type. For
     * promotion, simple-banner and link types the code also depends on the slot position name.
     * Each code decides the holder class, which onBindViewHolder casts to for the same type and
     * position, so the two methods must change together or binding throws ClassCastException.
     */
    @Override
    public int getItemViewType(int position) {

        if(response == null){
            return 100;
        }
        ArrayList<ContentSlot> contentSlots = response.getSortedContentSlots(landingType);

        // Positions past the last slot exist only when getItemCount added the coupon row.
        if(position >= contentSlots.size() ){
            return 14;
        }
        // Assumes every slot has a component at index 0. A null type string throws
        // NullPointerException at the switch.
        String type = contentSlots.get(position).getComponents().get(0).getComponentType();
        switch (type) {
            case "IwaHomepageQuickLinkComponent":
            case "IwaTopBrandsComponent":
            case "IwaSubCategoriesComponent":
            case "IwaRangeBannerComponent":
            case "IwaSubUniqueSellingPointComponent":
                // quick link, top brands, sub category, range banner
                return 1;
            case "IwaBannerCarouselComponent":
            case "IwaBrandPromotionBannerComponent":
                return 2;
            case "IwaHomepagePromotionBannerComponent":
                // two different item
                if(response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("PromotionBanner1")){
                    return 11;
                } else if(response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("PromotionBanner2")){
                    return 2;
                }
                // A homepage promotion banner in any other position gets the rotating-banner
                // layout, and onBindViewHolder fills nothing in it for this type.
                return 10;
            case "IwaAdvancedProductCarouselComponent":
                return 3;
            case "IwaAdvancedRotatingImagesComponent":
                return 10;
            case "IwaSingleProductCarouselComponent":
            case "IwaBannerAndProductCarouselComponent":
                return 4;
            // Checked in order: BrandStoryBanner, then LongBanner, TitleBanner or MainBanner, then
            // BannerTile, all ignoring case. For example, position "bannertile" gives the grid
            // code 13, and any other name gives the gallery pager code 11.
            case "SimpleBannerComponent":
                if(response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("BrandStoryBanner")){
                    return 1;
                } else if(response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("LongBanner") || response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("TitleBanner") || response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("MainBanner")){
                    return 1;
                } else if(response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("BannerTile")){
                    return 13;
                }
                return 11;
            case "CMSParagraphComponent":
                return 5;
            case "IwaVideoComponent":
                return 9;
            case "IwaUniqueSellingPointComponent":
                return 0;
            case "IwaBlogComponent":
                return 6;
            case "CMSLinkComponent":
                if(response.getSortedContentSlots(landingType).get(position).getPosition().equalsIgnoreCase("PromotionText")){
                    return 12;
                }
                // other links fall through to the title item
            case "IwaBmiBmrComponent":
                // bmi bmr title
                return 8;
        }
        // Marks an unknown component type. onCreateViewHolder gives it the empty layout, and
        // onBindViewHolder binds nothing for it.
        return -1;
    }

    /**
     * Null until the first product-carousel pager row has bound. After that it returns that row's
     * latest product adapter.
     */
    public ProductHorizontalItemRecyclerViewAdapter getProductAdapter() {
        return productAdapter;
    }

    /**
     * Logs each slot's first component type and its component count. Like getItemViewType, it
     * assumes every slot has at least one component.
     */
    public void logComponents(){
        if(response == null){
            return;
        }
        ArrayList<ContentSlot>contentSlots = response.getSortedContentSlots(landingType);
        for (int y = 0; y < contentSlots.size(); y++){
            LogUtil.log("main type:" + contentSlots.get(y).getComponents().get(0).getComponentType());
            LogUtil.log("main component size:" + contentSlots.get(y).getComponents().size());
        }
    }

    /**
     * Removes nothing despite its name. It redraws the latest pager product adapter and asks it to
     * refresh its wish list states, and it does nothing before any pager row has bound.
     */
    public void clearAdapters(){
        if(productAdapter != null){
            productAdapter.notifyDataSetChanged();
            productAdapter.refreshWishListStates();
        }
    }

    /**
     * Swaps the data and logs it but sends no notify call to the RecyclerView. pagerAdapter,
     * promotionText, productAdapter and any running timer are left as they were.
     */
    public void setResponse(DynamicLandingComponentResponse response){
        this.response = response;
        logComponents();
    }

    /**
     * Example: 6 slots and 3 coupons give 7 rows. A null response with no coupons gives 1, the
     * no-data row. An empty couponList adds nothing.
     */
    @Override
    public int getItemCount() {
        int baseCount = response == null ? 1 : response.getSortedContentSlots(landingType).size();
        return ((couponList != null && couponList.size() != 0) ? baseCount + 1 : baseCount);
    }

    /**
     * The layout manager must be new for this RecyclerView, because a LayoutManager can be
     * attached to only one RecyclerView at a time. setHasFixedSize(true) tells the list that
     * adapter changes do not alter its own size.
     */
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds the pager row: tabs and pages come from the shared pagerAdapter, with a vertical list
     * of at most five products for the selected page. The component's carousel list must have an
     * entry at the pager's current item. viewPager is assigned before updateViewMoreLink because
     * that method reads the field, not the holder.
     */
    public void bindPagerViewHolder(RecyclerView.ViewHolder holder, ContentSlot.Components component, FragmentManager fragmentManager) {
        HomeViewPagerItemViewHolder itemViewHolder = (HomeViewPagerItemViewHolder) holder;
        TabLayout tabLayout = itemViewHolder.tl_home_pager_header;
        pagerLayout = itemViewHolder.ll_home_pager;
        viewPager = itemViewHolder.vp_home_pager_view;
        RecyclerView productRecyclerView = itemViewHolder.rv_landing_product_list;
        RelativeLayout viewMoreLayout = itemViewHolder.rl_view_more_product;
        updateViewMoreLink(component, viewMoreLayout);

        // The pager adapter is created on the first bind; later binds refresh its pages, and a
        // pager that lacks it gets it along with the tab layout wiring.
        if (pagerAdapter == null) {
            pagerAdapter = new ContentSlotPagerAdapter(context, fragmentManager, component);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            pagerAdapter.setComponents(component);
            pagerAdapter.notifyDataSetChanged();
        }
        if (viewPager.getAdapter() != pagerAdapter) {
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }

        // Uses the page the pager already shows, so a re-bound pager keeps its selected tab. For
        // example, current item 2 reads the third carousel.
        IwaSingleProductCarousel singleProductCarousel = component.getIwaSingleProductCarousel().get(viewPager.getCurrentItem());
        // Caps the product list, so a carousel of 8 products shows only its first 5.
        ArrayList<Product> productList = limitProducts(singleProductCarousel.getProducts(), 5);

        // A new adapter is made on every bind and stored in the field, so getProductAdapter,
        // clearAdapters and the page listener below all act on the newest one.
        productAdapter = new ProductHorizontalItemRecyclerViewAdapter(context,
                productList, CommonUtils.getPageType(containerId));
        MyApplication.getInstance().registerToEventBus(productAdapter);
        productAdapter.hasMore = false;
        productAdapter.showRank = singleProductCarousel.isShowRanking();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        setupRecyclerView(productAdapter, productRecyclerView, layoutManager);

        // setOnPageChangeListener keeps a single listener, so each bind replaces the previous
        // listener rather than adding a second one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On a tab change the product list is swapped in place. It takes the ranking flag and
            // the first five products of the newly selected carousel, then refreshes the view-more
            // bar for that page. productAdapter is read from the field, so the adapter from the
            // latest bind is the one updated.
            @Override
            public void onPageSelected(int position) {
                productAdapter.showRank = component.getIwaSingleProductCarousel().get(viewPager.getCurrentItem()).isShowRanking();
                ArrayList<Product> filteredList = limitProducts(component.getIwaSingleProductCarousel().get(position).getProducts(), 5);
                productAdapter.setProducts(filteredList);
                productAdapter.notifyDataSetChanged();
                updateViewMoreLink(component, viewMoreLayout);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Does nothing while response is null. Otherwise the slot at this position chooses a branch by
     * its first component type. Each branch casts holder to the class getItemViewType chose for
     * that type and position name.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (response == null) {
            return;
        }
        // Both managers are built on every bind because each can attach to only one RecyclerView.
        // A branch uses at most one of them, and the other is discarded.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context);
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // the extra item after the content slots is the coupon list
        if (position >= response.getSortedContentSlots(landingType).size()) {
            // couponList is non-empty whenever this row exists, since getItemCount adds it only
            // then. The coupon adapter also receives containerId and the activity's current
            // fragment.
            setupRecyclerView(new LandingCouponListRecycerAdapter(context, couponList, containerId, activity.getCurrentFragment()),
                    ((CouponListViewHolder) holder).rv_mcoupon_list, horizontalLayoutManager);
            return;
        }
        // Requires the slot to have a component at index 0. A null type string throws
        // NullPointerException at the switch.
        String componentType = response.getSortedContentSlots(landingType).get(position).getComponents().get(0).getComponentType();
        LogUtil.log("BindViewHolder pos:" + position + ", type:" + componentType);
        ContentSlot contentSlot = response.getSortedContentSlots(landingType).get(position);
        ArrayList<ContentSlot.Components> components = response.getSortedContentSlots(landingType).get(position).getComponents();
        switch (componentType) {
            case "IwaUniqueSellingPointComponent":
                bindTopButtons(holder, components);
                break;
            // Banner carousel: a snappy horizontal list with an indicator. The title is visible
            // only when the component has a non-empty title, and is GONE otherwise so it takes no
            // space.
            case "IwaBannerCarouselComponent": {
                MainBannerRecyclerViewAdapter adapter = new MainBannerRecyclerViewAdapter(context, components.get(0), containerId);
                HomeSnappyItemViewHolder itemViewHolder = (HomeSnappyItemViewHolder) holder;
                setupRecyclerView(adapter, itemViewHolder.rv_home_snappy_item, horizontalLayoutManager);
                bindIndicator(itemViewHolder.rvi_recycler_indicator, itemViewHolder.rv_home_snappy_item);
                itemViewHolder.tv_title.setVisibility(!TextUtils.isEmpty(components.get(0).getTitle()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(components.get(0).getTitle())) {
                    itemViewHolder.tv_title.setText(components.get(0).getTitle());
                }
                break;
            }
            // Quick links show only the bottom divider. Every visibility is set here because
            // type-1 holders are recycled between several component kinds.
            case "IwaHomepageQuickLinkComponent": {
                CircleIconWithTextRecycleViewAdapter adapter = new CircleIconWithTextRecycleViewAdapter(context, components, containerId);
                HomeRecyclerItemViewHolder itemViewHolder = (HomeRecyclerItemViewHolder) holder;
                itemViewHolder.txt_recycler_item_title.setVisibility(View.GONE);
                itemViewHolder.view_upper_line.setVisibility(View.GONE);
                itemViewHolder.view_bottom_line.setVisibility(View.VISIBLE);
                setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, horizontalLayoutManager);
                break;
            }
            // PromotionBanner2 fills a snappy list like the banner carousel, and PromotionBanner1
            // fills a gallery pager. Other positions received the rotating-banner layout and are
            // left unfilled.
            case "IwaHomepagePromotionBannerComponent": {
                if (contentSlot.getPosition().equalsIgnoreCase("PromotionBanner2")) {
                    SmallBannerRecyclerViewAdapter adapter = new SmallBannerRecyclerViewAdapter(context, components.get(0), containerId);
                    HomeSnappyItemViewHolder itemViewHolder = (HomeSnappyItemViewHolder) holder;
                    setupRecyclerView(adapter, itemViewHolder.rv_home_snappy_item, horizontalLayoutManager);
                    bindIndicator(itemViewHolder.rvi_recycler_indicator, itemViewHolder.rv_home_snappy_item);
                    itemViewHolder.tv_title.setVisibility(!TextUtils.isEmpty(components.get(0).getTitle()) ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(components.get(0).getTitle())) {
                        itemViewHolder.tv_title.setText(components.get(0).getTitle());
                    }
                    break;
                }
                if (contentSlot.getPosition().equalsIgnoreCase("PromotionBanner1")) {
                    LogUtil.log("11111PromotionBanner1");
                    GalleryBannerPagerAdapter bannerPagerAdapter = new GalleryBannerPagerAdapter(fragmentManager, context, contentSlot,
                            GalleryBannerPagerAdapter.MODE_PROMOTION_BANNER, containerId);
                    ViewPager bannerViewPager = ((GalleryBannerItemViewHolder) holder).vp_promotion_banner;
                    // Each banner pager gets a fresh view id, because the fragment state pager
                    // adapter adds its fragments to the container by id. Rows inflated from the
                    // same layout would otherwise share one id, and their fragments could land in
                    // the wrong pager.
                    bannerViewPager.setId(ViewGroup.generateViewId());
                    bannerViewPager.setAdapter(bannerPagerAdapter);
                    bannerViewPager.setOnPageChangeListener(bannerPagerAdapter);
                    // Turning off clipToPadding and adding 30 dp of padding on each side lets the
                    // pages beside the current one show inside the padding.
                    bannerViewPager.setClipToPadding(false);
                    bannerViewPager.setPadding(CommonUtils.dpToPx(30, context), 0, CommonUtils.dpToPx(30, context), 0);
                }
                break;
            }
            case "IwaAdvancedProductCarouselComponent":
                bindPagerViewHolder(holder, components.get(0), fragmentManager);
                break;
            // Rotating images fill the snappy list and indicator, then start auto-scroll only when
            // no timer is running. Finally they show a title bar when the response has a category
            // or a brand.
            case "IwaAdvancedRotatingImagesComponent": {
                RotatingBannerRecyclerViewAdapter adapter = new RotatingBannerRecyclerViewAdapter(context, components.get(0), containerId, false);
                MainBannerItemViewHolder itemViewHolder = (MainBannerItemViewHolder) holder;
                setupRecyclerView(adapter, itemViewHolder.rv_home_snappy_item, horizontalLayoutManager);
                bindIndicator(itemViewHolder.rvi_recycler_indicator, itemViewHolder.rv_home_snappy_item);
                // rotate the banner every five seconds
                if (timerTask == null) {
                    // A task left from an earlier bind is kept, so it still drives the holder it
                    // was created with.
                    timerTask = new AutoScrollTask(this, holder);
                }
                if (timer == null) {
                    timer = new Timer();
                    // The first run has no delay. The timer is shared, so a second
                    // rotating-banner row gets no task of its own.
                    timer.scheduleAtFixedRate(timerTask, 0L, 5000L);
                    // Registered only on the bind that created the timer. When the row detaches,
                    // the timer is cancelled and both fields are cleared. When it attaches again
                    // with no timer, a fresh task for this holder starts with its position back at
                    // 0.
                    holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            if (timer == null) {
                                timerTask = new AutoScrollTask(DynamicLandingComponentRecyclerViewAdapter.this, holder);
                                timer = new Timer();
                                timer.scheduleAtFixedRate(timerTask, 0L, 5000L);
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                timerTask = null;
                            }
                        }
                    });
                }
                // With neither a category nor a brand, the title bar is hidden and the break skips
                // the count and the click handler.
                if (response.getCategory() == null && response.getBrand() == null) {
                    itemViewHolder.ll_title.setVisibility(View.GONE);
                    break;
                }
                itemViewHolder.ll_title.setVisibility(View.VISIBLE);
                // The title is the general_all string followed by the category name, or the brand
                // name when there is no category.
                itemViewHolder.tv_title.setText(context.getString(R.string.general_all)
                        + (response.getCategory() != null ? response.getCategory().getName() : response.getBrand().getName()));
                // Example: a productCount of 42 shows "(42)".
                itemViewHolder.tv_product_number.setText("(" + productCount + ")");
                itemViewHolder.tv_product_number.setVisibility(View.VISIBLE);
                // Local copy so that a tap uses the response this row was bound with, even if
                // setResponse later replaces the field.
                DynamicLandingComponentResponse landingResponse = response;
                itemViewHolder.ll_title.setOnClickListener(new View.OnClickListener() {
                    // Opens a product list in containerId with the list page counter reset to 0. A
                    // brand takes priority: its name, or its code when the name is empty, becomes
                    // brandSlug with listType 9. Otherwise a category with a code gives catId and
                    // listType 0, plus categoryType "Brand" on brand_landing pages. Example: with
                    // no brand and a category named Shoes with code c1, the result is catId c1,
                    // listType 0, and title and keyword Shoes.
                    @Override
                    public void onClick(View v) {
                        AppState.productListPage = 0;
                        ProductListFragment fragment = new ProductListFragment();
                        fragment.categoryTitle = landingResponse.getCategory() != null ? landingResponse.getCategory().getName() : "";
                        fragment.showToolbar = true;
                        fragment.showFilterPanel = true;
                        fragment.containerId = containerId;
                        DynamicLandingComponentResponse.Brand brand = landingResponse.getBrand();
                        String name = "";
                        if (brand != null) {
                            if (!TextUtils.isEmpty(landingResponse.getBrand().getName())) {
                                name = landingResponse.getBrand().getName();
                            } else if (!TextUtils.isEmpty(landingResponse.getBrand().getCode())) {
                                name = landingResponse.getBrand().getCode();
                            }
                            fragment.brandSlug = name;
                            fragment.listType = 9;
                        } else if (landingResponse.getCategory() != null && !TextUtils.isEmpty(landingResponse.getCategory().getCode())) {
                            name = landingResponse.getCategory().getName();
                            fragment.catId = landingResponse.getCategory().getCode();
                            fragment.listType = 0;
                            if ("brand_landing".equals(landingType)) {
                                fragment.categoryType = "Brand";
                            }
                        }
                        // These overwrite the category title set earlier. When neither branch
                        // matched, both are empty strings and listType keeps the fragment's own
                        // default.
                        fragment.categoryTitle = name;
                        fragment.searchKeyword = name;
                        activity.placeFragmentWithBackStack(fragment, containerId);
                    }
                });
                break;
            }
            // Branch order mirrors getItemViewType. BrandStoryBanner comes first. Next, any
            // position other than LongBanner, TitleBanner or MainBanner becomes a BannerTile grid
            // or a gallery pager. Those three names come last.
            case "SimpleBannerComponent": {
                LogUtil.logDebug("DynamicLandingComponentRecyclerViewAdapter",
                        "TitleBanner:" + contentSlot.getPosition() + ", " + contentSlot.getUid());
                if (contentSlot.getPosition().equalsIgnoreCase("BrandStoryBanner")) {
                    BrandStoryRecyclerViewAdapter adapter = new BrandStoryRecyclerViewAdapter(context, contentSlot, containerId, response, activity);
                    HomeRecyclerItemViewHolder itemViewHolder = (HomeRecyclerItemViewHolder) holder;
                    itemViewHolder.txt_recycler_item_title.setVisibility(View.GONE);
                    itemViewHolder.view_upper_line.setVisibility(View.GONE);
                    itemViewHolder.view_bottom_line.setVisibility(View.GONE);
                    setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, horizontalLayoutManager);
                    break;
                }
                if (!contentSlot.getPosition().equalsIgnoreCase("LongBanner")
                        && !contentSlot.getPosition().equalsIgnoreCase("TitleBanner")
                        && !contentSlot.getPosition().equalsIgnoreCase("MainBanner")) {
                    if (contentSlot.getPosition().equalsIgnoreCase("BannerTile")) {
                        // Two columns; this grid manager is used instead of the horizontal one for
                        // the list.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                        GridBannerRecyclerViewAdapter adapter = new GridBannerRecyclerViewAdapter(context, contentSlot, containerId, response, activity);
                        GridRecyclerItemViewHolder itemViewHolder = (GridRecyclerItemViewHolder) holder;
                        itemViewHolder.txt_recycler_item_title.setVisibility(View.GONE);
                        itemViewHolder.view_upper_line.setVisibility(View.GONE);
                        itemViewHolder.view_bottom_line.setVisibility(View.GONE);
                        setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, gridLayoutManager);
                        break;
                    }
                    // Simple mode pages through the slot's components, one card per component.
                    GalleryBannerPagerAdapter bannerPagerAdapter = new GalleryBannerPagerAdapter(fragmentManager, context, contentSlot,
                            GalleryBannerPagerAdapter.MODE_SIMPLE_BANNER, containerId);
                    ViewPager bannerViewPager = ((GalleryBannerItemViewHolder) holder).vp_promotion_banner;
                    bannerViewPager.setId(ViewGroup.generateViewId());
                    bannerViewPager.setAdapter(bannerPagerAdapter);
                    bannerViewPager.setOnPageChangeListener(bannerPagerAdapter);
                    bannerViewPager.setClipToPadding(false);
                    bannerViewPager.setPadding(CommonUtils.dpToPx(30, context), 0, CommonUtils.dpToPx(30, context), 0);
                    break;
                }
                // LongBanner, TitleBanner and MainBanner all reach here and share one horizontal
                // list adapter with the title and both lines hidden.
                LongBannerRecyclerViewAdapter adapter = new LongBannerRecyclerViewAdapter(context, contentSlot, containerId, response, activity);
                HomeRecyclerItemViewHolder itemViewHolder = (HomeRecyclerItemViewHolder) holder;
                itemViewHolder.txt_recycler_item_title.setVisibility(View.GONE);
                itemViewHolder.view_upper_line.setVisibility(View.GONE);
                itemViewHolder.view_bottom_line.setVisibility(View.GONE);
                setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, horizontalLayoutManager);
                break;
            }
            // Blog banners pass all of the slot's components to one horizontal list.
            case "IwaBlogComponent":
                setupRecyclerView(new BlogBannerRecyclerViewAdapter(context, components, containerId),
                        ((ProductBlogBannerViewHolder) holder).rv_blog_main_banner, horizontalLayoutManager);
                break;
            // Sub selling points use the vertical manager, unlike the other type-1 rows, which
            // scroll horizontally.
            case "IwaSubUniqueSellingPointComponent": {
                BottomViewItemRecyclerViewAdapter adapter = new BottomViewItemRecyclerViewAdapter(context, components, containerId);
                HomeRecyclerItemViewHolder itemViewHolder = (HomeRecyclerItemViewHolder) holder;
                itemViewHolder.txt_recycler_item_title.setVisibility(View.GONE);
                setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, verticalLayoutManager);
                break;
            }
            // Top brands use the same title and divider setup as quick links, with the brand icon
            // adapter.
            case "IwaTopBrandsComponent": {
                TopBrandsIconRecyclerViewAdapter adapter = new TopBrandsIconRecyclerViewAdapter(context, components, containerId);
                HomeRecyclerItemViewHolder itemViewHolder = (HomeRecyclerItemViewHolder) holder;
                itemViewHolder.txt_recycler_item_title.setVisibility(View.GONE);
                itemViewHolder.view_upper_line.setVisibility(View.GONE);
                itemViewHolder.view_bottom_line.setVisibility(View.VISIBLE);
                setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, horizontalLayoutManager);
                break;
            }
            // Sub categories follow the same title and divider setup as quick links, with a titled
            // sub-category adapter.
            case "IwaSubCategoriesComponent": {
                SubCategoryWithTitleRecycleViewAdapter adapter = new SubCategoryWithTitleRecycleViewAdapter(context, components, containerId);
                HomeRecyclerItemViewHolder itemViewHolder = (HomeRecyclerItemViewHolder) holder;
                itemViewHolder.txt_recycler_item_title.setVisibility(View.GONE);
                itemViewHolder.view_upper_line.setVisibility(View.GONE);
                itemViewHolder.view_bottom_line.setVisibility(View.VISIBLE);
                setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, horizontalLayoutManager);
                break;
            }
            // Brand promotion banners pass the whole content slot rather than its components, and
            // use only the holder's snappy list.
            case "IwaBrandPromotionBannerComponent":
                setupRecyclerView(new PromotionBannerRecyclerViewAdapter(context, contentSlot),
                        ((HomeSnappyItemViewHolder) holder).rv_home_snappy_item, horizontalLayoutManager);
                break;
            // Fixed title in grey. A tap asks the page router for content type BMIBMR in this
            // container.
            case "IwaBmiBmrComponent": {
                TitleViewHolder itemViewHolder = (TitleViewHolder) holder;
                itemViewHolder.tv_title_view.setTitle("BMI/BMR");
                itemViewHolder.tv_title_view.setTitleColor(ContextCompat.getColor(context, R.color.txt_grey));
                itemViewHolder.tv_title_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HandlePageChangeEvent event = new HandlePageChangeEvent();
                        event.setContainerId(containerId);
                        event.setContentType("BMIBMR");
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
                break;
            }
            case "CMSLinkComponent": {
                if (contentSlot.getPosition().equalsIgnoreCase("PromotionText")) {
                    // only the first promotion text link is shown
                    if (promotionText == null) {
                        promotionText = components.get(0).getLinkName();
                    }
                    // Example: if the first PromotionText bound is "Free shipping", a later slot
                    // named "Sale" compares unequal and is hidden. Re-binding the "Free shipping"
                    // slot, in any letter case, still shows it.
                    if (promotionText.equalsIgnoreCase(components.get(0).getLinkName())) {
                        TopBannerViewHolder itemViewHolder = (TopBannerViewHolder) holder;
                        itemViewHolder.tvMsg.setVisibility(View.VISIBLE);
                        itemViewHolder.tvMsg.setText(components.get(0).getLinkName());
                        ContentSlot.Components linkComponent = components.get(0);
                        itemViewHolder.tvMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HandlePageChangeEvent event = new HandlePageChangeEvent();
                                event.setContainerId(containerId);
                                event.setContentType(linkComponent.getUrl());
                                event.setPageName(linkComponent.getLinkName());
                                MyApplication.getInstance().eventBus.post(event);
                            }
                        });
                        break;
                    }
                    ((TopBannerViewHolder) holder).tvMsg.setVisibility(View.GONE);
                    break;
                }
                // Any other link becomes a grey title row with an empty subtitle. A tap opens the
                // link's URL, with the link name as the page name.
                TitleViewHolder itemViewHolder = (TitleViewHolder) holder;
                itemViewHolder.tv_title_view.setTitle(components.get(0).getLinkName());
                itemViewHolder.tv_title_view.setTitleColor(ContextCompat.getColor(context, R.color.txt_grey));
                itemViewHolder.tv_title_view.setSubTitle("");
                ContentSlot.Components linkComponent = components.get(0);
                itemViewHolder.tv_title_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HandlePageChangeEvent event = new HandlePageChangeEvent();
                        event.setContainerId(containerId);
                        event.setContentType(linkComponent.getUrl());
                        event.setPageName(linkComponent.getLinkName());
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
                break;
            }
            // Banner-and-product carousels read products from their nested product carousel, and
            // single carousels read them from the component itself. Either source may be null,
            // which the checks below treat as having no products.
            case "IwaBannerAndProductCarouselComponent":
            case "IwaSingleProductCarouselComponent": {
                LogUtil.logDebug("ProductCarouselAndBanner", "ProductCarouselAndBanner:" + new Gson().toJson(components));
                ArrayList<Product> carouselProducts = new ArrayList<>();
                if (componentType.equalsIgnoreCase("IwaBannerAndProductCarouselComponent")) {
                    carouselProducts = components.get(0).getProductCarousel().getProducts();
                } else if (componentType.equalsIgnoreCase("IwaSingleProductCarouselComponent")) {
                    carouselProducts = components.get(0).getProducts();
                }
                LogUtil.logDebug("ProductCarouselAndBanner", "ProductCarouselAndBanner:" + componentType);
                ProductVerticalItemRecyclerViewAdapter adapter = new ProductVerticalItemRecyclerViewAdapter(context, carouselProducts,
                        false, CommonUtils.getPageType(containerId));
                adapter.hasMore = false;
                HomeProductRecyclerViewHolder itemViewHolder = (HomeProductRecyclerViewHolder) holder;
                // HORIZONTAL, matching the horizontal layout manager.
                if (itemViewHolder.rv_product_item.getItemDecorationCount() == 0) {
                    // Added only when none exists, because a recycled holder keeps its decorations
                    // and each call would stack another divider.
                    itemViewHolder.rv_product_item.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
                }
                // Shown again because an earlier bind of this recycled holder may have hidden the
                // list when it had no products.
                itemViewHolder.rv_product_item.setVisibility(View.VISIBLE);
                setupRecyclerView(adapter, itemViewHolder.rv_product_item, horizontalLayoutManager);
                ViewAllLink viewAllLink = components.get(0).getViewAllLink();
                String title = components.get(0).getTitle();
                ArrayList<Product> products = carouselProducts;
                // When the list has products, this block or the next shows the title bar. The
                // "View all" label and its arrow appear only when a view-all link exists. With a
                // null or empty product list, both the title bar and the list are hidden at the
                // end.
                if (!TextUtils.isEmpty(title) && products != null && products.size() > 0) {
                    itemViewHolder.ll_product_list_title.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_title.setText(title);
                    if (viewAllLink != null) {
                        itemViewHolder.tv_product_number.setVisibility(View.VISIBLE);
                        itemViewHolder.iv_product_number_arrow.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.tv_product_number.setVisibility(View.GONE);
                        itemViewHolder.iv_product_number_arrow.setVisibility(View.GONE);
                    }
                    // The count is the size of the carousel's product list; for example, 12 gives
                    // "View all(12)".
                    itemViewHolder.tv_product_number.setText("View all(" + products.size() + ")");
                    // The listener reads viewAllLink, which the label only shows when the link is
                    // non-null. While the label is GONE it cannot be tapped.
                    itemViewHolder.tv_product_number.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HandlePageChangeEvent event = new HandlePageChangeEvent();
                            event.setContainerId(containerId);
                            event.setContentType(viewAllLink.getUrl());
                            event.setPageName(viewAllLink.getLinkName());
                            MyApplication.getInstance().eventBus.post(event);
                        }
                    });
                    break;
                }
                // Same as the block above but for an empty title: the bar still shows, with empty
                // title text.
                if (TextUtils.isEmpty(title) && products != null && products.size() > 0) {
                    itemViewHolder.ll_product_list_title.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_title.setText(title);
                    if (viewAllLink != null) {
                        itemViewHolder.tv_product_number.setVisibility(View.VISIBLE);
                        itemViewHolder.iv_product_number_arrow.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.tv_product_number.setVisibility(View.GONE);
                        itemViewHolder.iv_product_number_arrow.setVisibility(View.GONE);
                    }
                    itemViewHolder.tv_product_number.setText("View all(" + products.size() + ")");
                    itemViewHolder.tv_product_number.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HandlePageChangeEvent event = new HandlePageChangeEvent();
                            event.setContainerId(containerId);
                            event.setContentType(viewAllLink.getUrl());
                            event.setPageName(viewAllLink.getLinkName());
                            MyApplication.getInstance().eventBus.post(event);
                        }
                    });
                    break;
                }
                if (!TextUtils.isEmpty(title) && viewAllLink == null && products != null && products.size() > 0) {
                    itemViewHolder.ll_product_list_title.setVisibility(View.GONE);
                    break;
                }
                // No products: both the title bar and the product list are hidden.
                itemViewHolder.ll_product_list_title.setVisibility(View.GONE);
                itemViewHolder.rv_product_item.setVisibility(View.GONE);
                break;
            }
            // Range banners are the type-1 rows that show the title text, set from the component's
            // range title.
            case "IwaRangeBannerComponent": {
                RangeBannerRecyclerViewAdapter adapter = new RangeBannerRecyclerViewAdapter(context, components.get(0), containerId);
                HomeRecyclerItemViewHolder itemViewHolder = (HomeRecyclerItemViewHolder) holder;
                itemViewHolder.txt_recycler_item_title.setVisibility(View.VISIBLE);
                itemViewHolder.txt_recycler_item_title.setText(components.get(0).getRangeTitle());
                itemViewHolder.view_upper_line.setVisibility(View.GONE);
                itemViewHolder.view_bottom_line.setVisibility(View.VISIBLE);
                setupRecyclerView(adapter, itemViewHolder.rv_home_recycler_item, horizontalLayoutManager);
                break;
            }
            // Extracts the YouTube id from the component content. VideoPlayerListener and
            // CueVideoCallback cue that id once the player is ready. The title appears in the
            // player's own controls, and the description view is not written here.
            case "IwaVideoComponent": {
                VideoViewHolder itemViewHolder = (VideoViewHolder) holder;
                String title = components.get(0).getTitle();
                String content = components.get(0).getContent();
                String videoId = CommonUtils.getYoutubeVideoId(content);
                itemViewHolder.vv_promotion_landing_video.initialize(new VideoPlayerListener(this, videoId), true);
                PlayerUIController playerUIController = itemViewHolder.vv_promotion_landing_video.getPlayerUIController();
                playerUIController.showVideoTitle(true);
                playerUIController.setVideoTitle(title);
                playerUIController.setCustomFullScreenButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Full screen goes by YouTubeFullScreenEvent, as in the other landings;
                        // the page-change router has no full-screen video type.
                        YouTubeFullScreenEvent event = new YouTubeFullScreenEvent();
                        event.setContainerId(containerId);
                        event.setUrl(content);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
                break;
            }
            // Paragraph rows and any type not listed bind nothing. Their holders keep what the
            // layout inflated.
            case "CMSParagraphComponent":
            default:
                break;
        }
    }

    /**
     * Holder for codes with no layout branch. It has no bound fields, so ButterKnife.bind finds no
     * binding class for it and binds nothing.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the no-data layout used while response is null. Like the empty holder, it has no
     * bound views.
     */
    public static class NoDataViewHolder extends RecyclerView.ViewHolder {
        NoDataViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Shared by every component that maps to code 1: quick links, top brands, sub categories,
     * range banners, sub selling points, and the brand story and long banners. A recycled instance
     * may therefore carry another kind's visibility settings.
     */
    public static class HomeRecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_home_recycler_item)
        RecyclerView rv_home_recycler_item;
        @BindView(R.id.txt_recycler_item_title)
        TextView txt_recycler_item_title;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.view_upper_line)
        View view_upper_line;
        @BindView(R.id.view_bottom_line)
        View view_bottom_line;

        HomeRecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Code 9 rows: a YouTube player view initialised per bind, and a description text view.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vv_promotion_landing_video)
        YouTubePlayerView vv_promotion_landing_video;
        @BindView(R.id.tv_promotion_landing_video_description)
        TextView tv_promotion_landing_video_description;

        public VideoViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Coupon row placed after the last slot. onBindViewHolder fills only its horizontal list.
     */
    public static class CouponListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_title)
        TextView tv_coupon_title;
        @BindView(R.id.rv_mcoupon_list)
        RecyclerView rv_mcoupon_list;
        public CouponListViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as the type-1 holder, for BannerTile rows whose list uses a two-column grid.
     */
    public static class GridRecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_home_recycler_item)
        RecyclerView rv_home_recycler_item;
        @BindView(R.id.txt_recycler_item_title)
        TextView txt_recycler_item_title;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.view_upper_line)
        View view_upper_line;
        @BindView(R.id.view_bottom_line)
        View view_bottom_line;

        GridRecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Code 2 rows: banner carousels, PromotionBanner2 banners and brand promotion banners.
     */
    public static class HomeSnappyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_home_snappy_item)
        SnappyRecyclerView rv_home_snappy_item;
        @BindView(R.id.rvi_recycler_indicator)
        CirclePageIndicator rvi_recycler_indicator;
        @BindView(R.id.tv_title)
        TextView tv_title;

        HomeSnappyItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Code 10 rows: rotating images, whose title bar opens a product list, and homepage promotion
     * banners in unnamed positions.
     */
    public static class MainBannerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_home_snappy_item)
        SnappyRecyclerView rv_home_snappy_item;
        @BindView(R.id.rvi_recycler_indicator)
        CirclePageIndicator rvi_recycler_indicator;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_product_number)
        TextView tv_product_number;

        MainBannerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Code 11 rows: PromotionBanner1 banners and simple banners outside the named positions, both
     * paged by GalleryBannerPagerAdapter.
     */
    public static class GalleryBannerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_promotion_banner)
        ViewPager vp_promotion_banner;
        @BindView(R.id.root_view)
        LinearLayout root_view;

        GalleryBannerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three fixed button slots, filled by bindTopButtons from the first three selling-point
     * components.
     */
    public static class TopButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_left)
        LinearLayout ll_left;
        @BindView(R.id.tv_left_title)
        TextView tv_left_title;
        @BindView(R.id.img_left_icon)
        ImageView img_left_icon;
        @BindView(R.id.ll_middle)
        LinearLayout ll_middle;
        @BindView(R.id.tv_middle_title)
        TextView tv_middle_title;
        @BindView(R.id.img_middle_icon)
        ImageView img_middle_icon;
        @BindView(R.id.ll_right)
        LinearLayout ll_right;
        @BindView(R.id.tv_right_title)
        TextView tv_right_title;
        @BindView(R.id.img_right_icon)
        ImageView img_right_icon;

        TopButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Code 3 rows: tabs over a pager, a vertical product list below it, and a view-more bar.
     */
    public static class HomeViewPagerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_home_pager)
        LinearLayout ll_home_pager;
        @BindView(R.id.tl_home_pager_header)
        TabLayout tl_home_pager_header;
        @BindView(R.id.vp_home_pager_view)
        ViewPager vp_home_pager_view;
        @BindView(R.id.rl_view_more_product)
        RelativeLayout rl_view_more_product;
        @BindView(R.id.rv_landing_product_list)
        RecyclerView rv_landing_product_list;

        HomeViewPagerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Code 4 rows for single and banner-and-product carousels.
     */
    public static class HomeProductRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_product_list_title)
        LinearLayout ll_product_list_title;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_product_number)
        TextView tv_product_number;
        @BindView(R.id.iv_product_number_arrow)
        ImageView iv_product_number_arrow;
        @BindView(R.id.rv_product_item)
        RecyclerView rv_product_item;

        HomeProductRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Code 5 rows for paragraph components.
     */
    public static class PopupReminderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wv_popup_reminder)
        WebView wv_popup_reminder;

        PopupReminderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Code 6 rows for blog banners.
     */
    public static class ProductBlogBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_blog_main_banner)
        RecyclerView rv_blog_main_banner;

        ProductBlogBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class SingleBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_single_banner)
        ImageView img_single_banner;

        SingleBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Code 8 rows: the BMI/BMR entry and link titles other than PromotionText.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_view)
        GeneralTitleView tv_title_view;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Code 12 rows for PromotionText links.
     */
    public static class TopBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        TopBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns a new list with at most maxSize leading products and leaves the input unchanged.
     * Null or empty input gives an empty list. Example: 8 products with maxSize 5 give indices 0
     * to 4, and 3 products give all 3.
     */
    public ArrayList<Product> limitProducts(ArrayList<Product> products, int maxSize) {
        ArrayList<Product> filteredList = new ArrayList<>();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < maxSize && i < products.size(); i++) {
                filteredList.add(products.get(i));
            }
        }
        return filteredList;
    }

    /**
     * Shows the bar when the carousel for viewPager's current page has a view-all link, and hides
     * it otherwise. Requires viewPager to be set and the carousel list to have an entry at that
     * page, because ArrayList.get throws for a missing index. URL and title are captured now,
     * which is why onPageSelected calls this again after a tab change.
     */
    public void updateViewMoreLink(ContentSlot.Components component, RelativeLayout viewMoreLlayout) {
        if (component.getIwaSingleProductCarousel() != null
                && component.getIwaSingleProductCarousel().get(viewPager.getCurrentItem()) != null
                && component.getIwaSingleProductCarousel().get(viewPager.getCurrentItem()).getViewAllLink() != null) {
            String url = component.getIwaSingleProductCarousel().get(viewPager.getCurrentItem()).getViewAllLink().getUrl();
            String title = component.getIwaSingleProductCarousel().get(viewPager.getCurrentItem()).getTitle();
            viewMoreLlayout.setVisibility(View.VISIBLE);
            viewMoreLlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setContainerId(containerId);
                    event.setPageName(title);
                    event.setContentType(url);
                    MyApplication.getInstance().eventBus.post(event);
                }
            });

        } else {
            viewMoreLlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to three buttons from the first three components. With fewer components, the
     * remaining slots keep what the layout or a previous bind left. Icons load from the fixed host
     * prefix plus each icon path, resized to 30 dp square with a placeholder image. Titles wrap to
     * at most two lines.
     */
    public void bindTopButtons(RecyclerView.ViewHolder holder, ArrayList<ContentSlot.Components> componentsArrayList) {
        if(componentsArrayList == null){
            return;
        }
        LogUtil.logDebug("DynamicLandingComponentRecyclerViewAdapter", "componentsArrayList size: " + componentsArrayList.size());
        if (componentsArrayList.size() > 0) {
            LogUtil.logDebug("componentsArrayList", "componentsArrayList1::" + "https://www.shop.example" + componentsArrayList.get(0).getIcon());
            GlideApp.with(context).load("https://www.shop.example" + componentsArrayList.get(0).getIcon()).override(CommonUtils.convertDpToPixel(30.0F, context), CommonUtils.convertDpToPixel(30.0F, context))
                    .placeholder(R.mipmap.lorrevo_default_product_image).into(((TopButtonViewHolder) holder).img_left_icon);
            ((TopButtonViewHolder) holder).tv_left_title.setText(componentsArrayList.get(0).getText());
            ((TopButtonViewHolder) holder).tv_left_title.setMaxLines(2);
            ((TopButtonViewHolder) holder).ll_left.setOnClickListener(new View.OnClickListener() {
                // Ignored when the component has no URL. Otherwise it opens the URL through a
                // "Url" page event and logs the top-button analytics event with suffix 1.
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(componentsArrayList.get(0).getUrl())){return;}

                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setContainerId(containerId);
                    event.setContentType("Url");
                    event.setPageName(componentsArrayList.get(0).getText());
                    event.setUrl(componentsArrayList.get(0).getUrl());
                    MyApplication.getInstance().eventBus.post(event);

                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("item_name", componentsArrayList.get(0).getText());
                    AnalyticsTracker.logContextEvent(context, AnalyticsTracker.mainpageTopButtonEvent + "1", eventBundle);


                }
            });
        }
        if (componentsArrayList.size() > 1) {
            LogUtil.logDebug("componentsArrayList", "componentsArrayList2::" + "https://www.shop.example" + componentsArrayList.get(1).getIcon());
            GlideApp.with(context).load("https://www.shop.example" + componentsArrayList.get(1).getIcon()).override(CommonUtils.convertDpToPixel(30.0F, context), CommonUtils.convertDpToPixel(30.0F, context))
                    .placeholder(R.mipmap.lorrevo_default_product_image).into(((TopButtonViewHolder) holder).img_middle_icon);
            ((TopButtonViewHolder) holder).tv_middle_title.setText(componentsArrayList.get(1).getText());
            ((TopButtonViewHolder) holder).tv_middle_title.setMaxLines(2);
            ((TopButtonViewHolder) holder).ll_middle.setOnClickListener(new View.OnClickListener() {
                // Same as the left button, using component 1 and analytics suffix 2.
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(componentsArrayList.get(1).getUrl())){return;}

                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setContainerId(containerId);
                    event.setContentType("Url");
                    event.setPageName(componentsArrayList.get(1).getText());
                    event.setUrl(componentsArrayList.get(1).getUrl());
                    MyApplication.getInstance().eventBus.post(event);

                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("item_name", componentsArrayList.get(1).getText());
                    AnalyticsTracker.logContextEvent(context, AnalyticsTracker.mainpageTopButtonEvent + "2", eventBundle);



                }
            });
        }
        if (componentsArrayList.size() > 2) {
            LogUtil.logDebug("componentsArrayList", "componentsArrayList3::" + "https://www.shop.example" + componentsArrayList.get(2).getIcon());
            GlideApp.with(context).load("https://www.shop.example" + componentsArrayList.get(2).getIcon()).override(CommonUtils.convertDpToPixel(30.0F, context), CommonUtils.convertDpToPixel(30.0F, context))
                    .placeholder(R.mipmap.lorrevo_default_product_image).into(((TopButtonViewHolder) holder).img_right_icon);
            ((TopButtonViewHolder) holder).tv_right_title.setText(componentsArrayList.get(2).getText());
            ((TopButtonViewHolder) holder).tv_right_title.setMaxLines(2);
            ((TopButtonViewHolder) holder).ll_right.setOnClickListener(new View.OnClickListener() {
                // The URL must be non-empty for the tap to react, but it is not opened. After
                // logging suffix 3, a logged-out user is sent to login. Otherwise container tab 3
                // is selected, and an order history page event follows with the component's text
                // as page name.
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(componentsArrayList.get(2).getUrl())){return;}

                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("item_name", componentsArrayList.get(2).getText());
                    AnalyticsTracker.logContextEvent(context, AnalyticsTracker.mainpageTopButtonEvent + "3", eventBundle);
                    if (!AppPreferences.isLoggedIn()) {
                        activity.goToLoginPage();
                        return;
                    }
                    // order history
                    SwitchContainerEvent event1 = new SwitchContainerEvent();
                    event1.setContainerTab(3);
                    MyApplication.getInstance().eventBus.post(event1);
                    LogUtil.logDebug("HandlePageChangeEvent", "HandlePageChangeEventHandlePageChangeEventsevddsd");
                    HandlePageChangeEvent event2 = new HandlePageChangeEvent();
                    event2.setContainerId(containerId);
                    event2.setContentType("CONTENT_TYPE_ORDER_HISTORY");
                    event2.setPageName(componentsArrayList.get(2).getText());
                    MyApplication.getInstance().eventBus.post(event2);

                }
            });
        }
    }

    /**
     * Resets the indicator to page 0 before attaching the list, so a recycled holder does not keep
     * an earlier row's page. The listener set here ignores both callbacks.
     */
    public void bindIndicator(CirclePageIndicator patternIndicator, RecyclerView recyclerView) {
        patternIndicator.onPageSelected(0);
        patternIndicator.setRecyclerView(recyclerView);

        patternIndicator.setOnPageChangeListener(new com.hhl.recyclerviewindicator.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * The id is the position itself, so it follows the row index rather than the slot content.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Gallery pager of a banner row: one CardFragment per banner. MODE_PROMOTION_BANNER pages
     * through the style-tips banners of the slot's first component, MODE_SIMPLE_BANNER through the
     * slot's components. Cards open their link in the given container.
     */
    public static class GalleryBannerPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Any mode value other than MODE_PROMOTION_BANNER behaves as simple mode in both getCount
         * and getItem.
         */
        public static final int MODE_PROMOTION_BANNER = 0;
        public static final int MODE_SIMPLE_BANNER = 1;

        private final ContentSlot contentSlot;
        private final int mode;
        private final int containerId;

        public GalleryBannerPagerAdapter(FragmentManager fm, Context context, ContentSlot contentSlot, int mode, int containerId) {
            super(fm);
            this.contentSlot = contentSlot;
            this.mode = mode;
            this.containerId = containerId;
        }

        /**
         * Returns the first component's style-tips banners, or an empty list when the slot, its
         * components or that list is missing.
         */
        private ArrayList<ContentSlot.IwaStyleTipsBanner> tipsBanners() {
            if (contentSlot == null || contentSlot.getComponents() == null || contentSlot.getComponents().isEmpty()
                    || contentSlot.getComponents().get(0).getIwaStyleTipsBanner() == null) {
                return new ArrayList<>();
            }
            return contentSlot.getComponents().get(0).getIwaStyleTipsBanner();
        }

        /**
         * Example: a promotion-mode slot whose first component has 4 style-tips banners gives 4
         * pages. A simple-mode slot with 3 components gives 3, and a null slot gives 0 in either
         * mode.
         */
        @Override
        public int getCount() {
            if (mode == MODE_PROMOTION_BANNER) {
                return tipsBanners().size();
            }
            return contentSlot == null || contentSlot.getComponents() == null ? 0 : contentSlot.getComponents().size();
        }

        /**
         * The pager asks only for positions below getCount, so these list lookups stay in range.
         * Each page is a new CardFragment given the container and its own page index.
         */
        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            com.lorrevo.android.fragment.home.CardFragment fragment = new com.lorrevo.android.fragment.home.CardFragment();
            fragment.containerId = containerId;
            fragment.position = position;
            // CardFragment compares the type by reference, so the ContentSlotPagerAdapter2 constants are passed.
            if (mode == MODE_PROMOTION_BANNER) {
                fragment.setTipsBanner(ContentSlotPagerAdapter2.promotionBannerType, tipsBanners().get(position));
            } else {
                fragment.setComponents(ContentSlotPagerAdapter2.titleBannerType, contentSlot.getComponents().get(position));
            }
            return fragment;
        }

        /**
         * The page-change callbacks do nothing.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
