/*
 * Builds the views of a dynamic landing page from a DynamicLandingComponentResponse and appends
 * them to a given LinearLayout. bindContentSlots clears the container and walks the content slots
 * sorted for the landing type. For each slot it dispatches on the first component's type to one of
 * the create...View builders, each of which inflates a small holder class, wires an adapter or
 * click listeners, and returns the holder's root view. Taps are mostly turned into
 * HandlePageChangeEvent objects posted on the application event bus, carrying containerId and
 * landingType. Banner and product impressions go through AnalyticsTracker. The item count, section
 * prefix and landing slug setters should be called before bindContentSlots, because the rotating
 * banner and the product carousel read those fields while building.
 */
package com.lorrevo.android.utils;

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

import com.google.android.material.tabs.TabLayout;
import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.BannerPagerAdapter;
import com.lorrevo.android.adapter.BlogBannerRecyclerViewAdapter;
import com.lorrevo.android.adapter.BottomViewItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.BrandStoryRecyclerViewAdapter;
import com.lorrevo.android.adapter.CircleIconWithTextRecycleViewAdapter;
import com.lorrevo.android.adapter.ContentSlotPagerAdapter2;
import com.lorrevo.android.adapter.GridBannerRecyclerViewAdapter;
import com.lorrevo.android.adapter.LongBannerRecyclerViewAdapter;
import com.lorrevo.android.adapter.MainBannerRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.RangeBannerRecyclerViewAdapter;
import com.lorrevo.android.adapter.SimpleBannerRecyclerViewAdapter;
import com.lorrevo.android.adapter.SmallBannerRecyclerViewAdapter;
import com.lorrevo.android.adapter.SubCategoryWithTitleRecycleViewAdapter;
import com.lorrevo.android.adapter.TopBrandBannerPagerAdapter;
import com.lorrevo.android.adapter.TopBrandsIconRecyclerViewAdapter;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.model.FirebaseBannerInfo;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ViewAllLink;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.SnappyRecyclerView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LandingComponentViewHelper {
    Context context;
    int containerId;
    /**
     * Same object as context, cast to BaseActivity in the constructor. AutoScrollTask uses it for
     * runOnUiThread, and the rotating banner title uses it to place the product list fragment.
     */
    BaseActivity activity;
    LinearLayout container;
    FragmentManager fragmentManager;
    DynamicLandingComponentResponse landingResponse;
    String landingType;
    /**
     * Hold the task and Timer from the most recent attach of any rotating banner pager; each
     * attach overwrites both, and the fields are only written here.
     */
    TimerTask autoScrollTask;
    Timer autoScrollTimer;
    /**
     * Set per slot by bindContentSlots just before that slot's view is built. Only the fallback
     * branch of createTitleBannerView reads it, to decide whether a heading is shown.
     */
    boolean firstItem;
    String sectionPrefix;
    /**
     * Prefix of every tracking path this helper builds. It keeps its initial value unless
     * resolveAnalyticsSource recognises the landing type.
     */
    String analyticsSource = "";
    /**
     * Link name of the first promotion-text or noPosition link built by this helper. It is set
     * once and kept across later bindContentSlots calls, so it decides which later link rows show
     * text.
     */
    String cachedLinkName;
    String landingSlug;
    /**
     * Product count shown in parentheses beside the rotating banner title. With no category, a
     * zero count also hides the whole title row.
     */
    int itemCount = 0;

    /**
     * The context must be a BaseActivity, or the cast below throws ClassCastException.
     * analyticsSource is resolved once, here, from the landing type passed in.
     */
    public LandingComponentViewHelper(FragmentManager fragmentManager, Context context, int containerId,
                                      String landingType, LinearLayout container, DynamicLandingComponentResponse response) {
        this.context = context;
        activity = (BaseActivity) context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.landingType = landingType;
        landingResponse = response;
        this.container = container;
        resolveAnalyticsSource(landingType);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setSectionPrefix(String sectionPrefix) {
        this.sectionPrefix = sectionPrefix;
    }

    /**
     * Maps the three known landing types to AnalyticsTracker category constants. Any other value
     * leaves analyticsSource unchanged. A null value is also left unchanged, because equals is
     * called on the literal, not on the argument.
     */
    public void resolveAnalyticsSource(String landingType) {
        if ("category_landing".equals(landingType)) {
            analyticsSource = AnalyticsTracker.categoryCategoryEvent;
        } else if ("brand_landing".equals(landingType)) {
            analyticsSource = AnalyticsTracker.categoryBrandListEvent;
        } else if ("promotion_landing".equals(landingType)) {
            analyticsSource = AnalyticsTracker.categoryPromotionsEvent;
        }
    }

    /**
     * Shows the first component's content as an HTML page in a WebView with JavaScript enabled, so
     * the list must hold at least one component. Only that first component is used.
     */
    public View createPopupReminderView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final PopupHolder holder = new PopupHolder();
        holder.popupWebView.getSettings().setJavaScriptEnabled(true);
        String length_statement = componentsArrayList.get(0).getContent();
        // loadData treats the content string itself as the page, declared as text/html in UTF-8.
        holder.popupWebView.loadData(length_statement, "text/html", "UTF-8");
        return holder.getView();
    }


    /**
     * Produces the same strip as createSubCategoryView: a horizontal list from
     * SubCategoryWithTitleRecycleViewAdapter with the title and upper line hidden and only the
     * bottom line visible.
     */
    public View createBrandPromotionView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final HomeRecyclerHolder holder = new HomeRecyclerHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SubCategoryWithTitleRecycleViewAdapter adapter = new SubCategoryWithTitleRecycleViewAdapter(context,
                componentsArrayList, containerId);
        holder.titleText.setVisibility(View.GONE);
        holder.upperLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        setupRecyclerView(adapter, holder.itemList, layoutManager);
        return holder.getView();
    }

    /**
     * Uses only the first component. Its range title heads a horizontal list from
     * RangeBannerRecyclerViewAdapter, and its single range banner is then reported as a promotion
     * impression.
     */
    public View createRangeBannerView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final HomeRecyclerHolder holder = new HomeRecyclerHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RangeBannerRecyclerViewAdapter adapter = new RangeBannerRecyclerViewAdapter(context,
                componentsArrayList.get(0), containerId);
        holder.titleText.setVisibility(View.VISIBLE);
        holder.titleText.setText(componentsArrayList.get(0).getRangeTitle());
        holder.upperLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        setupRecyclerView(adapter, holder.itemList, layoutManager);
        trackBannerComponents("RangeBannerRecyclerView", componentsArrayList.get(0));
        return holder.getView();
    }


    /**
     * Horizontal strip of all components, with the title and upper line hidden and the bottom line
     * shown.
     */
    public View createSubCategoryView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final HomeRecyclerHolder holder = new HomeRecyclerHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SubCategoryWithTitleRecycleViewAdapter adapter = new SubCategoryWithTitleRecycleViewAdapter(context,
                componentsArrayList, containerId);
        holder.titleText.setVisibility(View.GONE);
        holder.upperLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        setupRecyclerView(adapter, holder.itemList, layoutManager);
        return holder.getView();
    }

    /**
     * Lays the components out vertically. Only the title is hidden; the upper and bottom lines
     * keep the visibility set in the inflated layout.
     */
    public View createBottomItemsView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final HomeRecyclerHolder holder = new HomeRecyclerHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        BottomViewItemRecyclerViewAdapter adapter = new BottomViewItemRecyclerViewAdapter(context, componentsArrayList, containerId);
        holder.titleText.setVisibility(View.GONE);
        setupRecyclerView(adapter, holder.itemList, layoutManager);
        return holder.getView();
    }

    /**
     * Horizontal icon strip of all components, with the same line visibility as the other untitled
     * strips.
     */
    public View createTopBrandsView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final HomeRecyclerHolder holder = new HomeRecyclerHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        TopBrandsIconRecyclerViewAdapter adapter = new TopBrandsIconRecyclerViewAdapter(context, componentsArrayList, containerId);
        holder.titleText.setVisibility(View.GONE);
        holder.upperLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        setupRecyclerView(adapter, holder.itemList, layoutManager);
        return holder.getView();
    }

    /**
     * Fills three fixed buttons from components 0, 1 and 2. A null list returns the empty inflated
     * layout. A list with fewer than three components returns the layout without icons, titles or
     * click listeners. Components after the third are ignored.
     */
    public View createTopLandingButtonsView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final TopLandingButtonsHolder holder = new TopLandingButtonsHolder();
        if(componentsArrayList == null) {
            return holder.getView();
        }

        if (componentsArrayList.size() > 2) {

            LogUtil.logDebug("componentsArrayList","componentsArrayList1::https://www.store.example"+componentsArrayList.get(0).getIcon());
            LogUtil.logDebug("componentsArrayList","componentsArrayList2::https://www.store.example"+componentsArrayList.get(1).getIcon());
            LogUtil.logDebug("componentsArrayList","componentsArrayList3::https://www.store.example"+componentsArrayList.get(2).getIcon());

            // Icon paths from the response are relative, so each is prefixed with the store's host
            // before Glide loads it into the button's ImageView. The default product image is the
            // placeholder.
            GlideApp.with(context)
                    .load("https://www.store.example" + componentsArrayList.get(0).getIcon())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(holder.leftIcon);
                holder.leftTitle.setText(componentsArrayList.get(0).getText());
                // A tap posts a page change that uses the component's url as the content type and
                // its text as the page name. It then logs the top-button analytics event with the
                // button's 1-based position appended, so the left button logs the event name
                // followed by "1".
                holder.leftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HandlePageChangeEvent event = new HandlePageChangeEvent();
                        event.setLandingType(landingType);
                        event.setContainerId(containerId);
                        event.setContentType(componentsArrayList.get(0).getUrl());
                        event.setPageName(componentsArrayList.get(0).getText());
                        MyApplication.getInstance().eventBus.post(event);
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", componentsArrayList.get(0).getText());
                        AnalyticsTracker.logContextEvent(context, AnalyticsTracker.mainpageTopButtonEvent + "1", bundle);
                    }
                });

            GlideApp.with(context)
                    .load("https://www.store.example" + componentsArrayList.get(1).getIcon())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(holder.middleIcon);
                holder.middleTitle.setText(componentsArrayList.get(1).getText());
                // Same as the left button, but uses component 1 and the suffix "2".
                holder.middleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HandlePageChangeEvent event = new HandlePageChangeEvent();
                        event.setLandingType(landingType);
                        event.setContainerId(containerId);
                        event.setContentType(componentsArrayList.get(1).getUrl());
                        event.setPageName(componentsArrayList.get(1).getText());
                        MyApplication.getInstance().eventBus.post(event);
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", componentsArrayList.get(1).getText());
                        AnalyticsTracker.logContextEvent(context, AnalyticsTracker.mainpageTopButtonEvent+"2", bundle);
                    }
                });

            GlideApp.with(context)
                    .load("https://www.store.example" + componentsArrayList.get(2).getIcon())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(holder.rightIcon);
                holder.rightTitle.setText(componentsArrayList.get(2).getText());
                // Same as the left button, but uses component 2 and the suffix "3".
                holder.rightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.logDebug("HandlePageChangeEvent","HandlePageChangeEventHandlePageChangeEventsevddsd");
                        HandlePageChangeEvent event = new HandlePageChangeEvent();
                        event.setLandingType(landingType);
                        event.setContainerId(containerId);
                        event.setContentType(componentsArrayList.get(2).getUrl());
                        event.setPageName(componentsArrayList.get(2).getText());
                        MyApplication.getInstance().eventBus.post(event);
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", componentsArrayList.get(2).getText());
                        AnalyticsTracker.logContextEvent(context, AnalyticsTracker.mainpageTopButtonEvent+"3", bundle);
                    }
                });
        }
        return holder.getView();
    }

    /**
     * Uses only the first component: its content is the video URL, and CommonUtils turns that URL
     * into the video id given to YouTubeReadyListener. Title and description are made visible only
     * when both are non-empty; otherwise both views keep their layout visibility.
     */
    public View createVideoView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final VideoHolder holder = new VideoHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        String title = componentsArrayList.get(0).getTitle();
        String description = componentsArrayList.get(0).getDescriptionText();
        final String videoURL = componentsArrayList.get(0).getContent();
        String videoId = CommonUtils.getYoutubeVideoId(videoURL);
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.nameText.setText(title);
            holder.descriptionText.setText(description);
        }

            // The player is initialised whatever the extracted id is. The listener loads the video
            // once the player reports ready, and the player's own title bar shows the same title.
            holder.videoPlayer.initialize(new YouTubeReadyListener(this, videoId), true);
            PlayerUIController controller = holder.videoPlayer.getPlayerUIController();
            controller.showVideoTitle(true);
            controller.setVideoTitle(title);
            // Replaces the player's full-screen action. A tap posts a YouTubeFullScreenEvent with
            // the original URL, not the extracted id, for a bus subscriber to handle.
            controller.setCustomFullScreenButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YouTubeFullScreenEvent event = new YouTubeFullScreenEvent();
                    event.setContainerId(containerId);
                    event.setUrl(videoURL);
                    MyApplication.getInstance().eventBus.post(event);
                }
            });


        return holder.getView();
    }

    public void setLandingSlug(String landingSlug) {
        this.landingSlug = landingSlug;
    }

    /**
     * Rebuilds the container from scratch. Existing views are removed first, so repeated calls
     * don't stack copies. A slot's type is read from its first component, so every slot must have
     * at least one component. Views are appended in the order getSortedContentSlots returns for
     * this landing type.
     */
    public void bindContentSlots() {
        container.removeAllViews();
        ArrayList<ContentSlot> contentSlotArrayList = landingResponse.getSortedContentSlots(landingType);
        for(int i = 0; i < contentSlotArrayList.size(); i++) {
            String viewType = ((ContentSlot.Components) contentSlotArrayList.get(i).getComponents().get(0)).getComponentType();
            LogUtil.log("BindViewHolder pos:"+i+", type:"+viewType);
            final ContentSlot contentSlot = contentSlotArrayList.get(i);
            final ArrayList<ContentSlot.Components> componentsArrayList = contentSlotArrayList.get(i).getComponents();
            // The flag is read from a second call to getSortedContentSlots. The index i only
            // matches this slot if both calls return the same order.
            firstItem = ((ContentSlot) landingResponse.getSortedContentSlots(landingType).get(i)).isFirstItem();

            // Dispatches on the exact, case-sensitive component type string.
            // IwaAdvancedProductCarouselComponent and any unknown type add nothing to the
            // container.
            switch (viewType) {
                case "IwaBannerCarouselComponent" :
                    container.addView(createMainBannerView(componentsArrayList));
                    break;
                case "IwaTopBrandsComponent" :
                    container.addView(createTopBrandsView(componentsArrayList));
                    break;
                case "IwaBmiBmrComponent" :
                    container.addView(createBmiBmrView());
                    break;
                case "IwaHomepageQuickLinkComponent" :
                    container.addView(createCircleIconView(componentsArrayList));
                    break;
                // This builder returns null for slot positions other than PromotionBanner1 and
                // PromotionBanner2, so a view is added only when one was built.
                case "IwaHomepagePromotionBannerComponent":
                    View promotionBannerView = createPromotionBannerView(contentSlot, componentsArrayList);
                    if (promotionBannerView != null) {
                        container.addView(promotionBannerView);
                    }
                    break;
                // Both carousel types share one builder, which reads its products and title from a
                // different place depending on the type passed in.
                case "IwaBannerAndProductCarouselComponent":
                case "IwaSingleProductCarouselComponent":
                    container.addView(createProductCarouselView(viewType, componentsArrayList));
                    break;
                case "CMSLinkComponent":
                    container.addView(createLinkView(contentSlot, componentsArrayList));
                    break;
                case "IwaSubUniqueSellingPointComponent" :
                    container.addView(createBottomItemsView(componentsArrayList));
                    break;
                case "IwaBlogComponent" :
                    container.addView(createBlogBannerView(componentsArrayList));
                    break;
                // Here the slot position, not the component type, decides the layout, because
                // createTitleBannerView branches on the position.
                case "SimpleBannerComponent":
                    container.addView(createTitleBannerView(landingResponse, contentSlot));
                    break;
                case "IwaSubCategoriesComponent" :
                    container.addView(createSubCategoryView(componentsArrayList));
                    break;
                case "IwaUniqueSellingPointComponent" :
                    container.addView(createTopLandingButtonsView(componentsArrayList));
                    break;
                case "IwaRangeBannerComponent" :
                    container.addView(createRangeBannerView(componentsArrayList));
                    break;
                case "IwaAdvancedRotatingImagesComponent":
                    container.addView(createRotatingBannerView(landingResponse, componentsArrayList));
                    break;
                case "IwaBrandPromotionBannerComponent":
                    // On category landings (case ignored) brand promotion banners reuse the
                    // title-banner layouts. Every other landing type shows them as a horizontal
                    // sub-category strip.
                    if( landingType.equalsIgnoreCase("category_landing")) {
                        container.addView(createTitleBannerView(landingResponse, contentSlot));
                    } else {
                        container.addView(createBrandPromotionView(componentsArrayList));
                    }
                    break;
                case "CMSParagraphComponent":
                    container.addView(createPopupReminderView(componentsArrayList));
                    break;
                case "IwaVideoComponent":
                    container.addView(createVideoView(componentsArrayList));
                    break;
                case "IwaAdvancedProductCarouselComponent":
                default:
                    break;

            }
        }
    }

    /**
     * Builds an auto-scrolling banner pager with dot tabs from the first component's banners, plus
     * an optional title row that opens a product list. The inflated root is emptied first, which
     * removes the tabDots view found in the layout. Those dots are added back after the pager, so
     * in the RelativeLayout they draw above it.
     */
    public View createRotatingBannerView(final DynamicLandingComponentResponse response,
                                                   final ArrayList<ContentSlot.Components> componentsArrayList) {
        final MainBannerHolder holder = new MainBannerHolder();
        holder.rootLayout.removeAllViews();
        ViewPager viewPager = new ViewPager(context);
        // Gives each pager created in code its own id, so two rotating banners in one container
        // don't share an id.
        viewPager.setId(View.generateViewId());
        // By default the pager is full width (-1 is MATCH_PARENT) and 180dp tall.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, CommonUtils.convertDpToPixel(180.0F, context));
        // Brand landings size the height from the screen width instead. For example, a 1080 px
        // wide screen gives 1080 * 418 / 1000 = 451 px, because integer division drops the
        // fraction.
        if (landingType.equalsIgnoreCase("brand_landing")) {
            layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.getScreenWidth(context) * 418/ 1000);
        }
        viewPager.setLayoutParams(layoutParams);
        holder.rootLayout.addView(viewPager);

        // The dots row is 15dp tall, full width and pinned to the bottom of the root layout.
        RelativeLayout.LayoutParams dotsLayoutParam = new RelativeLayout.LayoutParams(-1, CommonUtils.dpToPx(15, context));
        dotsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        holder.tabDots.setLayoutParams(dotsLayoutParam);
        // With autoRefresh true, the TabLayout rebuilds its tabs when the adapter changes, giving
        // one dot per page.
        holder.tabDots.setupWithViewPager(viewPager, true);
        holder.rootLayout.addView(holder.tabDots);
        final BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context, componentsArrayList.get(0), containerId);
        viewPager.setAdapter(pagerAdapter);
        // The timer runs while the pager is on screen: it stops when the pager is removed or the
        // screen is left, and starts again when the pager is shown again.
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Timer of the current attachment. Each attach builds a new Timer and a new task,
            // because a cancelled Timer and a cancelled or already scheduled TimerTask cannot be
            // scheduled again.
            Timer timer;

            @Override
            public void onViewAttachedToWindow(View v) {
                autoScrollTask = new AutoScrollTask(LandingComponentViewHelper.this, pagerAdapter, viewPager);

                timer = new Timer();
                // The first run has no delay and later runs come every 5000 ms. Because a new task
                // starts at position 0, each re-attach jumps the pager back to the first page at
                // once.
                timer.scheduleAtFixedRate(autoScrollTask, 0L, 5000L);
                autoScrollTimer = timer;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling ends this Timer's thread and its task, so only the next attach starts
                // scrolling again.
                timer.cancel();
            }
        });

        // The title row is hidden when there is no category and either no brand or no items. For
        // example, a brand with itemCount 0 and no category hides it, while any category shows it.
        if ((response.getCategory() == null && (response.getBrand() == null || itemCount == 0))) {
            holder.titleLayout.setVisibility(View.GONE);
        } else {
            holder.titleLayout.setVisibility(View.VISIBLE);
            if( "brand_landing".equals(landingType)) {
                // The shop-all string has its {R1} placeholder replaced by the category name, or by
                // the brand name when there is no category.
                holder.titleText.setText(context.getString(R.string.brand_title_shopAll).replace("{R1}",
                        response.getCategory() != null ? response.getCategory().getName() : response.getBrand().getName()));
            } else if( "category_landing".equals(landingType)) {
                // Category landings use a fixed label with no name substituted.
                holder.titleText.setText(context.getString(R.string.brand_title_view_more_products));
            } else if ("promotion_landing".equals(landingType)) {
                // Promotion landings always substitute the category's name into the shop-all
                // string.
                holder.titleText.setText(context.getString(R.string.brand_title_shopAll).replace("{R1}",response.getCategory().getName()));
            }
            // The count is always written, for example "(24)", but shown only when it is not zero.
            holder.productCountText.setText("("+itemCount+")");
            if (itemCount != 0) {
                holder.productCountText.setVisibility(View.VISIBLE);
            } else {
                holder.productCountText.setVisibility(View.GONE);
            }
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The global AppState page number is reset to 0 each time the title row is
                    // tapped, before the list fragment is built.
                    AppState.pageNumber = 0;

                    ProductListFragment fragment = new ProductListFragment();
                    // The fragment title prefers the category name and falls back to the brand
                    // name.
                    fragment.categoryTitle = response.getCategory() != null
                            ? response.getCategory().getName() : response.getBrand().getName();
                    fragment.showToolbar = true;
                    fragment.showTitle = true;
                    fragment.showSearchButton = true;
                    fragment.containerId = containerId;
                    // The landing slug is read here, at tap time, so a setLandingSlug call made
                    // after building still reaches this tracking path.
                    fragment.trackingPage = analyticsSource + "/"+ landingSlug;
                    String urlPattern = "";
                    // A brand wins over a category. A non-empty brand name becomes brandSlug with
                    // listType 9. Only without one does a category with a non-empty code set catId
                    // and listType 0, and on brand landings it also gets the "Brand" category
                    // type. With neither, urlPattern stays empty.
                    if (response.getBrand() != null && !TextUtils.isEmpty(response.getBrand().getName())) {
                        urlPattern = response.getBrand().getName();
                        fragment.brandSlug = urlPattern;
                        fragment.listType = 9;
                    } else if (response.getCategory() != null && !TextUtils.isEmpty(response.getCategory().getCode())) {
                        urlPattern = response.getCategory().getName();
                        fragment.catId = response.getCategory().getCode();
                        fragment.listType = 0;
                        if ("brand_landing".equals(landingType)) {
                            fragment.categoryType = "Brand";
                        }
                    }
                    // urlPattern and urlTemplate both receive the same name.
                    fragment.urlPattern = urlPattern;
                    fragment.urlTemplate = urlPattern;

                    // The fragment goes into the same containerId this landing page was built for,
                    // with a back-stack entry.
                    activity.placeFragmentWithBackStack(fragment, containerId);

                }
            });
        }
        // Reports the first component's iwaBanners as promotion impressions, even when the title
        // row is hidden.
        trackBannerComponents("RotatingBannerViewPager", componentsArrayList.get(0));
        return holder.getView();
    }

    /**
     * An empty list returns the bare inflated holder with no adapter. Otherwise the first
     * component's banners fill a snapping horizontal list with a dot indicator, and their
     * impressions are reported.
     */
    public View createMainBannerView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final SnappyRecyclerHolder holder = new SnappyRecyclerHolder();
        if (componentsArrayList.size() == 0) {
            return holder.getView();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setupRecyclerView(new MainBannerRecyclerViewAdapter(context, componentsArrayList.get(0), containerId),
                holder.recyclerView, layoutManager);
        setupIndicator(holder.indicator, holder.recyclerView);
        trackBannerComponents("firebaseMainBannerRecyclerView", componentsArrayList.get(0));
        return holder.getView();
    }

    /**
     * Horizontal strip of circular icons for all components, without a title and with only the
     * bottom line shown.
     */
    public View createCircleIconView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final HomeRecyclerHolder holder = new HomeRecyclerHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        CircleIconWithTextRecycleViewAdapter adapter = new CircleIconWithTextRecycleViewAdapter(context,
                componentsArrayList, containerId);
        holder.titleText.setVisibility(View.GONE);
        holder.upperLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        setupRecyclerView(adapter, holder.itemList, layoutManager);
        return holder.getView();
    }

    /**
     * Chooses a layout by the slot's position, compared ignoring case. The cases are
     * BrandStoryBanner, then LongBanner, TitleBanner or MainBanner, then BannerTile,
     * TopBrandBanner and Banner; any other position falls through to a simple banner strip.
     * getPosition must not be null. The horizontal layout manager is used only by the list
     * branches.
     */
    public View createTitleBannerView(final DynamicLandingComponentResponse response, final ContentSlot contentSlot) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LogUtil.logDebug("LandingComponentViewHelper", "TitleBanner:" + contentSlot.getPosition() + ", " + contentSlot.getUid());
        if (contentSlot.getPosition().equalsIgnoreCase("BrandStoryBanner")) {
            final HomeRecyclerHolder holder = new HomeRecyclerHolder();
            BrandStoryRecyclerViewAdapter adapter = new BrandStoryRecyclerViewAdapter(context, contentSlot, containerId,
                    response, activity);
            holder.titleText.setVisibility(View.GONE);
            holder.upperLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
            setupRecyclerView(adapter, holder.itemList, layoutManager);
            trackBannerSlot("TitleBanner", contentSlot);
            return holder.getView();
        }
        if (contentSlot.getPosition().equalsIgnoreCase("LongBanner") || contentSlot.getPosition().equalsIgnoreCase("TitleBanner")
                || contentSlot.getPosition().equalsIgnoreCase("MainBanner")) {
            final HomeRecyclerHolder holder = new HomeRecyclerHolder();
            LongBannerRecyclerViewAdapter adapter = new LongBannerRecyclerViewAdapter(context, contentSlot, containerId,
                    response, activity);
            holder.titleText.setVisibility(View.GONE);
            holder.upperLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
            // The adapter's showBottomLine flag is cleared only for this branch, alongside the
            // hidden holder lines.
            adapter.showBottomLine = false;
            setupRecyclerView(adapter, holder.itemList, layoutManager);
            trackBannerSlot("TitleBanner", contentSlot);
            return holder.getView();
        }
        if (contentSlot.getPosition().equalsIgnoreCase("BannerTile")) {
            final GridRecyclerHolder holder = new GridRecyclerHolder();
            // The grid has two columns. Nested scrolling is turned off, so the grid doesn't take
            // part in nested scrolling with its scrolling parent.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            GridBannerRecyclerViewAdapter adapter = new GridBannerRecyclerViewAdapter(context, contentSlot, containerId,
                    response, activity);
            holder.titleText.setVisibility(View.GONE);
            holder.upperLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.itemList.setNestedScrollingEnabled(false);
            setupRecyclerView(adapter, holder.itemList, gridLayoutManager);
            trackBannerSlot("TitleBanner", contentSlot);
            return holder.getView();
        }
        if (contentSlot.getPosition().equalsIgnoreCase("TopBrandBanner")) {
            final TopBrandGalleryHolder holder = new TopBrandGalleryHolder();
            holder.titleText.setText(context.getString(R.string.product_category_top_brands));
            TopBrandBannerPagerAdapter pagerAdapter = new TopBrandBannerPagerAdapter(fragmentManager, context,
                    contentSlot, containerId);
            ViewPager viewPager = holder.bannerPager;
            // The pager adapter is also the page-change listener. clipToPadding false with 30dp
            // side padding lets neighbouring pages show at both edges of the current one.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(pagerAdapter);
            viewPager.setClipToPadding(false);
            viewPager.setPadding(CommonUtils.dpToPx(30, context), 0, CommonUtils.dpToPx(30, context), 0);
            trackBannerSlot("TitleBanner", contentSlot);
            return holder.getView();
        }
        // Same edge-peeking pager as TopBrandBanner, but it uses the pager already in the
        // promotion layout, gives it a generated id and makes it visible. Its impressions are the
        // first component's style-tips banners.
        if (contentSlot.getPosition().equalsIgnoreCase("Banner")) {
            final PromotionPagerHolder holder = new PromotionPagerHolder();
            ContentSlotPagerAdapter2 pagerAdapter = new ContentSlotPagerAdapter2(fragmentManager, context, contentSlot,
                    ContentSlotPagerAdapter2.brandPromotionBannerType, containerId);
            ViewPager viewPager = holder.bannerPager;
            viewPager.setId(View.generateViewId());
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(pagerAdapter);
            viewPager.setClipToPadding(false);
            viewPager.setPadding(CommonUtils.dpToPx(30, context), 0, CommonUtils.dpToPx(30, context), 0);
            trackBannerSlot("PromotionCardViewPager", contentSlot);
            return holder.getView();
        }
        // Any other position gets a simple banner strip. Its "top brands" heading appears only on
        // the slot that bindContentSlots flagged as first item.
        final HomeRecyclerHolder holder = new HomeRecyclerHolder();
        SimpleBannerRecyclerViewAdapter adapter = new SimpleBannerRecyclerViewAdapter(context, contentSlot, containerId);
        if (firstItem) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(context.getString(R.string.product_category_top_brands));
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        holder.upperLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
        setupRecyclerView(adapter, holder.itemList, layoutManager);
        trackBannerSlot("TitleBanner", contentSlot);
        return holder.getView();
    }

    /**
     * Only the PromotionBanner1 and PromotionBanner2 positions (case ignored) produce a view; any
     * other position returns null, which bindContentSlots skips.
     */
    public View createPromotionBannerView(final ContentSlot contentSlot,
                                          final ArrayList<ContentSlot.Components> componentsArrayList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        View view;
        if (contentSlot.getPosition().equalsIgnoreCase("PromotionBanner1")) {
            final PromotionBannerHolder holder = new PromotionBannerHolder();
            // PromotionBanner1 builds its pager in code: full width, 200dp tall, with a generated
            // id, and with the same 30dp edge-peeking padding as the other card pagers.
            ViewPager viewPager = new ViewPager(context);
            viewPager.setId(ViewGroup.generateViewId());
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(-1, CommonUtils.convertDpToPixel(200.0F, context)));
            holder.rootLayout.addView(viewPager);
            ContentSlotPagerAdapter2 pagerAdapter = new ContentSlotPagerAdapter2(fragmentManager, context, contentSlot,
                    ContentSlotPagerAdapter2.promotionBannerType, containerId);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(pagerAdapter);
            viewPager.setClipToPadding(false);
            viewPager.setPadding(CommonUtils.dpToPx(30, context), 0, CommonUtils.dpToPx(30, context), 0);
            // The slot's first component here is the same object the caller passed as
            // componentsArrayList.get(0), since both come from the slot's component list.
            trackBannerComponents("PromotionCardViewPager", (ContentSlot.Components) contentSlot.getComponents().get(0));
            view = holder.getView();
        } else if (contentSlot.getPosition().equalsIgnoreCase("PromotionBanner2")) {
            // PromotionBanner2 shows the first component's small banners in a snapping horizontal
            // list with a dot indicator.
            final SnappyRecyclerHolder holder = new SnappyRecyclerHolder();
            setupRecyclerView(new SmallBannerRecyclerViewAdapter(context, componentsArrayList.get(0), containerId),
                    holder.recyclerView, layoutManager);
            setupIndicator(holder.indicator, holder.recyclerView);
            trackBannerComponents("SmallBannerRecyclerView", componentsArrayList.get(0));
            view = holder.getView();
        } else {
            view = null;
        }
        return view;
    }

    /**
     * Horizontal blog banner list of all components; nothing is tracked for it.
     */
    public View createBlogBannerView(final ArrayList<ContentSlot.Components> componentsArrayList) {
        final BlogBannerHolder holder = new BlogBannerHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setupRecyclerView(new BlogBannerRecyclerViewAdapter(context, componentsArrayList, containerId),
                holder.bannerList, layoutManager);
        return holder.getView();
    }

    /**
     * Fixed "BMI/BMR" title row that reads no component data. A tap posts a page change with
     * content type BMIBMR and no page name.
     */
    public View createBmiBmrView() {
        final TitleItemHolder holder = new TitleItemHolder();
        holder.titleView.setTitle("BMI/BMR");
        holder.titleView.setTitleColor(ContextCompat.getColor(context, R.color.txt_grey));
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setLandingType(landingType);
                event.setContainerId(containerId);
                event.setContentType("BMIBMR");
                MyApplication.getInstance().eventBus.post(event);
            }
        });
        return holder.getView();
    }

    /**
     * Builds one of three kinds of link row, depending on the slot position. BlogLink gets a blog
     * heading with the link name as a subtitle and a left icon. Other positions, apart from
     * PromotionText and noPosition, get a grey title row. PromotionText and noPosition go to the
     * top banner text below. Every kind uses only the first component, and a tap posts its url and
     * link name.
     */
    public View createLinkView(final ContentSlot contentSlot, final ArrayList<ContentSlot.Components> componentsArrayList) {
        if (!contentSlot.getPosition().equalsIgnoreCase("PromotionText")
                && !contentSlot.getPosition().equalsIgnoreCase("noPosition")) {
            if (contentSlot.getPosition().equalsIgnoreCase("BlogLink")) {
                final TitleItemHolder holder = new TitleItemHolder();
                holder.titleView.setTitle(context.getString(R.string.landing_general_blog_title));
                holder.titleView.setSubTitle(componentsArrayList.get(0).getLinkName() + "  ");
                holder.titleView.showLeftIcon(true);
                // 1dp of bottom padding under the blog row.
                int paddingBottom = CommonUtils.dpToPx(1, context);
                holder.titleView.setRootPaddingBottom(paddingBottom);
                final ContentSlot.Components component = componentsArrayList.get(0);
                holder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HandlePageChangeEvent event = new HandlePageChangeEvent();
                        event.setLandingType(landingType);
                        event.setContainerId(containerId);
                        event.setContentType(component.getUrl());
                        event.setPageName(component.getLinkName());
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
                return holder.getView();
            }
            // A plain grey title row with an empty subtitle and no left icon.
            final TitleItemHolder holder = new TitleItemHolder();
            holder.titleView.setTitle(componentsArrayList.get(0).getLinkName());
            holder.titleView.setTitleColor(ContextCompat.getColor(context, R.color.txt_grey));
            holder.titleView.setSubTitle("");
            holder.titleView.showLeftIcon(false);
            final ContentSlot.Components component = componentsArrayList.get(0);
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setLandingType(landingType);
                    event.setContainerId(containerId);
                    event.setContentType(component.getUrl());
                    event.setPageName(component.getLinkName());
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
            return holder.getView();
        }
        // Only the first promotion text link name is shown; later ones are hidden
        if (cachedLinkName == null) {
            cachedLinkName = componentsArrayList.get(0).getLinkName();
        }
        final TopBannerHolder holder = new TopBannerHolder();
        // Compared ignoring case, so a later slot with the same name in other letter case (for
        // example SALE after Sale) is shown too. Any other name gets a hidden, empty row.
        if (cachedLinkName.equalsIgnoreCase(componentsArrayList.get(0).getLinkName())) {
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(componentsArrayList.get(0).getLinkName());
            final ContentSlot.Components component = componentsArrayList.get(0);
            holder.messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setLandingType(landingType);
                    event.setContainerId(containerId);
                    event.setContentType(component.getUrl());
                    event.setPageName(component.getLinkName());
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
            // Marquee text needs all of these: a single line, MARQUEE ellipsizing, horizontal
            // scrolling and the selected state. The text does not scroll without
            // setSelected(true).
            if (contentSlot.getPosition().equalsIgnoreCase("noPosition")) {
                LogUtil.logDebug("LandingComponentViewHelper", "noPosition");
                holder.messageText.setSingleLine(true);
                holder.messageText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.messageText.setHorizontallyScrolling(true);
                holder.messageText.setSelected(true);
                // Posted so it runs after the first layout pass. It then fixes the view's current
                // measured width and height as explicit LinearLayout params.
                holder.messageText.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.messageText.setLayoutParams(new LinearLayout.LayoutParams(holder.messageText.getWidth(),
                                holder.messageText.getHeight()));
                    }
                });
            }
        } else {
            holder.messageText.setVisibility(View.GONE);
        }
        return holder.getView();
    }

    /**
     * Builds a horizontal product list from the first component and reports the products twice to
     * analytics, once as impressions and once as detail views, under a path built from the
     * landing. It then adds a title row whose link posts a page change with that path as the
     * category.
     */
    public View createProductCarouselView(String viewType, final ArrayList<ContentSlot.Components> componentsArrayList) {
        final ProductListHolder holder = new ProductListHolder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArrayList<Product> productArrayList = new ArrayList<>();
        // For example, slug "shoes" with carousel title "New In" gives "shoes_New In". On
        // promotion landings with prefix "p" it gives "p_shoes/New In". An unset prefix or slug is
        // joined in as the text "null".
        String categoryPath = landingSlug + "_";
        if ("promotion_landing".equals(landingType)) {
            categoryPath = sectionPrefix + "_" + landingSlug + "/";
        }
        // The banner-and-product type reads its title and products from the nested product
        // carousel; the single carousel type reads them from the component itself.
        if (viewType.equalsIgnoreCase("IwaBannerAndProductCarouselComponent")) {
            categoryPath = categoryPath + componentsArrayList.get(0).getProductCarousel().getTitle();
            productArrayList = componentsArrayList.get(0).getProductCarousel().getProducts();
        } else if (viewType.equalsIgnoreCase("IwaSingleProductCarouselComponent")) {
            categoryPath = categoryPath + componentsArrayList.get(0).getTitle();
            productArrayList = componentsArrayList.get(0).getProducts();
        }
        LogUtil.logDebug("ProductCarouselAndBanner", "ProductCarouselAndBanner:" + viewType);
        // analyticsSource and a slash are prefixed to the category path, so the example becomes
        // the source, then "/shoes_New In".
        String trackingPath = analyticsSource + "/" + categoryPath;
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), productArrayList,
                AnalyticsTracker.productImpressionEvent, trackingPath);
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), productArrayList,
                AnalyticsTracker.productDetailViewEvent, trackingPath);
        ProductVerticalItemRecyclerViewAdapter adapter = new ProductVerticalItemRecyclerViewAdapter(context,
                productArrayList, false, CommonUtils.getPageType(containerId));
        // hasMore is cleared before the adapter is attached.
        adapter.hasMore = false;
        // A divider between items laid out horizontally.
        holder.productList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        setupRecyclerView(adapter, holder.productList, layoutManager);
        // For both carousel types, the title-row checks below use the component's own title and
        // products, not the nested carousel's.
        final ViewAllLink viewAllLink = componentsArrayList.get(0).getViewAllLink();
        String title = componentsArrayList.get(0).getTitle();
        ArrayList<Product> products = componentsArrayList.get(0).getProducts();
        // With a title and products, the row shows the title, labels the link "view all" and sends
        // the title as page name. With an empty title and products, the row shows no title, labels
        // the link "view more" and sends the link's name. When products are null or empty, the row
        // and the list are both hidden.
        if (!TextUtils.isEmpty(title) && products != null && products.size() > 0) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.titleText.setText(title);
            // The link text and arrow show only when a view-all link exists. The listener is set
            // either way, but a GONE view receives no taps.
            if (viewAllLink != null) {
                holder.productNumberText.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                holder.productNumberText.setVisibility(View.GONE);
                holder.arrowIcon.setVisibility(View.GONE);
            }
            holder.productNumberText.setText(context.getString(R.string.landing_view_all));
            // The path is copied to a final local so the anonymous listener can capture it.
            final String category = categoryPath;
            holder.productNumberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setLandingType(landingType);
                    event.setContainerId(containerId);
                    event.setContentType(viewAllLink.getUrl());
                    event.setPageName(componentsArrayList.get(0).getTitle());
                    event.setCategory(category);
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
        } else if (TextUtils.isEmpty(title) && products != null && products.size() > 0) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.titleText.setText(title);
            if (viewAllLink != null) {
                holder.productNumberText.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                holder.productNumberText.setVisibility(View.GONE);
                holder.arrowIcon.setVisibility(View.GONE);
            }
            holder.productNumberText.setText(context.getString(R.string.view_more));
            final String category = categoryPath;
            holder.productNumberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setLandingType(landingType);
                    event.setContainerId(containerId);
                    event.setContentType(viewAllLink.getUrl());
                    event.setPageName(viewAllLink.getLinkName());
                    event.setCategory(category);
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
        } else if (!TextUtils.isEmpty(title) && viewAllLink == null && products != null && products.size() > 0) {
            holder.titleLayout.setVisibility(View.GONE);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
            holder.productList.setVisibility(View.GONE);
        }
        return holder.getView();
    }

    /**
     * Shared wiring for every list. setHasFixedSize tells RecyclerView that adapter changes don't
     * change its own size. A GridLayoutManager is accepted here because it extends
     * LinearLayoutManager.
     */
    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks page 0 as selected before linking the indicator to the list. The registered
     * page-change listener does nothing.
     */
    public void setupIndicator(CirclePageIndicator indicator, RecyclerView recyclerView) {
        indicator.onPageSelected(0);
        indicator.setRecyclerView(recyclerView);
        indicator.setOnPageChangeListener(new com.hhl.recyclerviewindicator.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {}
        });
    }

    /**
     * Collects one FirebaseBannerInfo per banner from the list that matches the banner type,
     * passing media as both first and third argument. It sends them all as one promotion
     * impression. Unknown types send nothing, and the range banner case sends a single entry.
     */
    public void trackBannerComponents(String bannerType, ContentSlot.Components components) {
        ArrayList<FirebaseBannerInfo> bannerInfoList = new ArrayList<>();
        switch (bannerType) {
            case "firebaseMainBannerRecyclerView":
                for (int i = 0; i < components.getBanners().size(); i++) {
                    ContentSlot.Banners banner = (ContentSlot.Banners) components.getBanners().get(i);
                    bannerInfoList.add(new FirebaseBannerInfo(banner.getMedia(), banner.getName(), banner.getMedia()));
                }
                AnalyticsTracker.trackPromotionEvent(context, bannerInfoList, AnalyticsTracker.promotionImpressionEvent);
                break;
            case "PromotionCardViewPager":
            // Card pagers and small banner lists both read the component's style-tips banners.
            case "SmallBannerRecyclerView":
                for (int i = 0; i < components.getIwaStyleTipsBanner().size(); i++) {
                    ContentSlot.IwaStyleTipsBanner banner =
                            (ContentSlot.IwaStyleTipsBanner) components.getIwaStyleTipsBanner().get(i);
                    bannerInfoList.add(new FirebaseBannerInfo(banner.getMedia(), banner.getName(), banner.getMedia()));
                }
                AnalyticsTracker.trackPromotionEvent(context, bannerInfoList, AnalyticsTracker.promotionImpressionEvent);
                break;
            case "RotatingBannerViewPager":
                for (int i = 0; i < components.getIwaBanners().size(); i++) {
                    ContentSlot.IwaBanners banner = (ContentSlot.IwaBanners) components.getIwaBanners().get(i);
                    bannerInfoList.add(new FirebaseBannerInfo(banner.getMedia(), banner.getName(), banner.getMedia()));
                }
                AnalyticsTracker.trackPromotionEvent(context, bannerInfoList, AnalyticsTracker.promotionImpressionEvent);
                break;
            case "RangeBannerRecyclerView":
                ContentSlot.Banners rangeBanner = components.getRangeBanner();
                bannerInfoList.add(new FirebaseBannerInfo(rangeBanner.getMedia(), rangeBanner.getName(),
                        rangeBanner.getMedia()));
                AnalyticsTracker.trackPromotionEvent(context, bannerInfoList, AnalyticsTracker.promotionImpressionEvent);
                break;
            default:
                break;
        }
    }

    /**
     * TitleBanner reports every component of the slot, taking media and name from the components
     * themselves. PromotionCardViewPager reads the first component's style-tips banners and sends
     * nothing when the slot has no components.
     */
    public void trackBannerSlot(String bannerType, ContentSlot contentSlot) {
        ArrayList<FirebaseBannerInfo> bannerInfoList = new ArrayList<>();
        switch (bannerType) {
            case "TitleBanner":
                for (int i = 0; i < contentSlot.getComponents().size(); i++) {
                    ContentSlot.Components components = (ContentSlot.Components) contentSlot.getComponents().get(i);
                    bannerInfoList.add(new FirebaseBannerInfo(components.getMedia(), components.getName(),
                            components.getMedia()));
                }
                AnalyticsTracker.trackPromotionEvent(context, bannerInfoList, AnalyticsTracker.promotionImpressionEvent);
                break;
            case "PromotionCardViewPager":
                if (contentSlot.getComponents() != null && contentSlot.getComponents().size() > 0) {
                    ContentSlot.Components components = (ContentSlot.Components) contentSlot.getComponents().get(0);
                    for (int i = 0; i < components.getIwaStyleTipsBanner().size(); i++) {
                        ContentSlot.IwaStyleTipsBanner banner =
                                (ContentSlot.IwaStyleTipsBanner) components.getIwaStyleTipsBanner().get(i);
                        bannerInfoList.add(new FirebaseBannerInfo(banner.getMedia(), banner.getName(), banner.getMedia()));
                    }
                    AnalyticsTracker.trackPromotionEvent(context, bannerInfoList, AnalyticsTracker.promotionImpressionEvent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each holder inflates its layout with a null root and no attaching, then looks up its child
     * views once; getView returns that root for the caller to add to the container. With a null
     * root, the layout's own root layout_ attributes are not applied.
     */
    public class TopBrandGalleryHolder {
        View view;
        LinearLayout rootLayout;
        TextView titleText;
        ViewPager bannerPager;

        TopBrandGalleryHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_top_brand_gallery_banner_recycler_item, null, false);
            rootLayout = (LinearLayout) view.findViewById(R.id.root_view);
            titleText = (TextView) view.findViewById(R.id.tv_top_brand_title);
            bannerPager = (ViewPager) view.findViewById(R.id.vp_top_brand_banner);
        }

        public View getView() {
            return view;
        }
    }

    public class VideoHolder {
        View view;
        YouTubePlayerView videoPlayer;
        TextView nameText;
        TextView descriptionText;

        VideoHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_landing_video, null, false);
            videoPlayer = (YouTubePlayerView) view.findViewById(R.id.vv_promotion_landing_video);
            nameText = (TextView) view.findViewById(R.id.tv_promotion_landing_video_name);
            descriptionText = (TextView) view.findViewById(R.id.tv_promotion_landing_video_description);
        }

        public View getView() {
            return view;
        }
    }

    public class ProductListHolder {
        View view;
        LinearLayout titleLayout;
        TextView titleText;
        TextView productNumberText;
        ImageView arrowIcon;
        RecyclerView productList;

        ProductListHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_home_product_list_item, null, false);
            titleLayout = (LinearLayout) view.findViewById(R.id.ll_product_list_title);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            productNumberText = (TextView) view.findViewById(R.id.tv_product_number);
            arrowIcon = (ImageView) view.findViewById(R.id.iv_product_number_arrow);
            productList = (RecyclerView) view.findViewById(R.id.rv_product_item);
        }

        public View getView() {
            return view;
        }
    }

    public class TopBannerHolder {
        View view;
        TextView messageText;

        TopBannerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_top_banner_item, null, false);
            messageText = (TextView) view.findViewById(R.id.tvMsg);
        }

        public View getView() {
            return view;
        }
    }

    public class TitleItemHolder {
        View view;
        GeneralTitleView titleView;

        TitleItemHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_title_item, null, false);
            titleView = (GeneralTitleView) view.findViewById(R.id.tv_title_view);
        }

        public View getView() {
            return view;
        }
    }

    public class PopupHolder {
        View view;
        WebView popupWebView;

        PopupHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_home_popup_reminder, null, false);
            popupWebView = (WebView) view.findViewById(R.id.wv_popup_reminder);
        }

        public View getView() {
            return view;
        }
    }

    public class BlogBannerHolder {
        View view;
        RecyclerView bannerList;

        BlogBannerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_blog_banner, null, false);
            bannerList = (RecyclerView) view.findViewById(R.id.rv_blog_main_banner);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * createRotatingBannerView empties rootLayout and re-adds tabDots after its own pager, so only
     * the layout's other views keep their inflated places.
     */
    public class MainBannerHolder {
        View view;
        RelativeLayout rootLayout;
        TabLayout tabDots;
        LinearLayout titleLayout;
        TextView titleText;
        TextView productCountText;

        MainBannerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_main_banner_recycler_item, null, false);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
            tabDots = (TabLayout) view.findViewById(R.id.tabDots);
            titleLayout = (LinearLayout) view.findViewById(R.id.ll_title);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            productCountText = (TextView) view.findViewById(R.id.tv_product_number);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Inflates the same layout as PromotionPagerHolder, but its callers add a pager of their own
     * to rootLayout instead of using the one in the layout.
     */
    public class PromotionBannerHolder {
        View view;
        LinearLayout rootLayout;

        PromotionBannerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_promotion_banner_recycler_item, null, false);
            rootLayout = (LinearLayout) view.findViewById(R.id.root_view);
        }

        public View getView() {
            return view;
        }
    }

    public class PromotionPagerHolder {
        View view;
        LinearLayout rootLayout;
        ViewPager bannerPager;

        PromotionPagerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_promotion_banner_recycler_item, null, false);
            rootLayout = (LinearLayout) view.findViewById(R.id.root_view);
            bannerPager = (ViewPager) view.findViewById(R.id.vp_promotion_banner);
        }

        public View getView() {
            return view;
        }
    }

    public class SnappyRecyclerHolder {
        View view;
        SnappyRecyclerView recyclerView;
        CirclePageIndicator indicator;

        SnappyRecyclerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_home_snappy_recycler_item, null, false);
            recyclerView = (SnappyRecyclerView) view.findViewById(R.id.rv_home_snappy_item);
            indicator = (CirclePageIndicator) view.findViewById(R.id.rvi_recycler_indicator);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Same view ids as HomeRecyclerHolder, read from a separate grid layout file.
     */
    public class GridRecyclerHolder {
        View view;
        LinearLayout rootLayout;
        TextView titleText;
        RecyclerView itemList;
        View upperLine;
        View bottomLine;

        GridRecyclerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_grid_recycler_item, null, false);
            rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
            titleText = (TextView) view.findViewById(R.id.txt_recycler_item_title);
            itemList = (RecyclerView) view.findViewById(R.id.rv_home_recycler_item);
            upperLine = view.findViewById(R.id.view_upper_line);
            bottomLine = view.findViewById(R.id.view_bottom_line);
        }

        public View getView() {
            return view;
        }
    }

    public class HomeRecyclerHolder {
        View view;
        LinearLayout rootLayout;
        TextView titleText;
        RecyclerView itemList;
        View upperLine;
        View bottomLine;

        HomeRecyclerHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_home_recycler_item, null, false);
            rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
            titleText = (TextView) view.findViewById(R.id.txt_recycler_item_title);
            itemList = (RecyclerView) view.findViewById(R.id.rv_home_recycler_item);
            upperLine = view.findViewById(R.id.view_upper_line);
            bottomLine = view.findViewById(R.id.view_bottom_line);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Three button columns (left, middle, right), each made of a container, a title and an icon,
     * filled by createTopLandingButtonsView.
     */
    public class TopLandingButtonsHolder {
        View view;
        LinearLayout leftLayout;
        TextView leftTitle;
        ImageView leftIcon;
        LinearLayout middleLayout;
        TextView middleTitle;
        ImageView middleIcon;
        LinearLayout rightLayout;
        TextView rightTitle;
        ImageView rightIcon;

        TopLandingButtonsHolder() {
            view = LayoutInflater.from(context).inflate(R.layout.view_home_top_landing_button, null, false);
            leftLayout = (LinearLayout) view.findViewById(R.id.ll_left);
            leftTitle = (TextView) view.findViewById(R.id.tv_left_title);
            leftIcon = (ImageView) view.findViewById(R.id.img_left_icon);
            middleLayout = (LinearLayout) view.findViewById(R.id.ll_middle);
            middleTitle = (TextView) view.findViewById(R.id.tv_middle_title);
            middleIcon = (ImageView) view.findViewById(R.id.img_middle_icon);
            rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
            rightTitle = (TextView) view.findViewById(R.id.tv_right_title);
            rightIcon = (ImageView) view.findViewById(R.id.img_right_icon);
        }

        public View getView() {
            return view;
        }
    }
}
