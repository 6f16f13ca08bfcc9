/*
 * Shows one grid page of home-screen products from one of two sources: a preset list of
 * recommended items paged locally, or a CMS product component fetched page by page by category
 * code. setupProductList runs when the page becomes visible, either from setMenuVisibility or when
 * onCreateView replays a visibility set earlier, and it either builds the recommendation adapter
 * or requests CMS page 1. CMS pages come back through CMSProductComponentEvent, which adds to
 * carousel and rebinds the adapter. Scroll listeners call checkEndReached and, at the bottom, show
 * the footer and load more; loadingMore and endReached gate this. Adapters are registered on the
 * event bus while resumed.
 */
package com.lorrevo.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.YouMayAlsoLikeRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.CMSProductComponentEvent;
import com.lorrevo.android.rest.lorrevo.response.CodeNameClass;
import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.ListDividerDecoration;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewPagerHomeProductListFragment extends BaseFragment {

    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;

    @BindView(R.id.view_load_more_footer)
    View view_load_more_footer;

    View rootView;

    /**
     * When non-null this list takes priority over category, and it is revealed in steps of
     * pageSize without further requests.
     */
    public ArrayList<YouMayAlsoLikeProducts> youMayAlsoLikeProducts;
    /**
     * Accumulates every CMS page received for category; null means no page has arrived since the
     * last reset in setupProductList.
     */
    public IwaSingleProductCarousel carousel;
    /**
     * Its code selects the CMS component to request and is matched, case-insensitively, against
     * incoming events.
     */
    public CodeNameClass category;


    ProductVerticalItemRecyclerViewAdapter productAdapter = null;
    YouMayAlsoLikeRecyclerViewAdapter youMayAlsoLikeAdapter = null;
    public int position;
    /**
     * Holds the last visibility passed to setMenuVisibility so onCreateView can replay it once the
     * views are bound.
     */
    boolean menuVisible;
    /**
     * True from showLoadMoreFooter until hideLoadMoreFooter; while true, scroll events start no
     * further loads.
     */
    boolean loadingMore = false;
    boolean endReached = false;
    /**
     * Number of recommended items currently shown; grows by pageSize at each scroll to the bottom,
     * e.g. 20, 40, 60.
     */
    int displayedCount = 20;
    int pageSize = 20;
    /**
     * 1-based CMS page number, compared with the carousel's max page to decide endReached.
     */
    int currentPage = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(
                R.layout.view_home_product_list_fragment, container, false);

        ButterKnife.bind(this, rootView);

        // A visible state set before the view was inflated is applied again here, so
        // setupProductList works on bound views.
        if(menuVisible)
        {
            setMenuVisibility(menuVisible);
        }
        return rootView;
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {

        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
        // Needs an attached activity. Each visible call rebuilds the list: CMS data restarts from
        // page 1, while recommendations keep the current displayedCount.
        if (menuVisible && getBaseActivity() != null) {
            LogUtil.log("0000" + category);
            setupProductList();
        }
    }

    @Override
    public void onPause() {
        // Pairs with onResume so the adapters receive bus events only while this fragment is
        // resumed.
        super.onPause();
        if (productAdapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(productAdapter);
        }
        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (productAdapter != null) {
            MyApplication.getInstance().registerToEventBus(productAdapter);
        }
        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
        }

    }


    /**
     * ThreadMode.POSTING runs this on the thread that posts the event. Loading is hidden for every
     * event, but only events whose component ID matches category change data. The first matching
     * event sets carousel; later ones append their products to its list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void CMSProductComponentEvent(CMSProductComponentEvent event) {
        hideLoading();
        if (category != null && event.getComponentId().equalsIgnoreCase(category.getCode())) {

            if (carousel == null) {
                carousel = event.getProductCarousel();

            } else {
                carousel.getProducts().addAll(event.getProductCarousel().getProducts());
            }
            hideLoadMoreFooter();
            bindProductAdapter();
        }
    }


    /**
     * Only sends the request; the products come back through CMSProductComponentEvent, which hides
     * the loading indicator again.
     */
    public void loadCmsProducts(String componentID, int page) {
        showLoading();
        WebServiceModel.getInstance(getContext()).getCmsProductComponent(componentID, page);
    }

    /**
     * Only ever sets endReached; setupProductList is what clears it. For recommendations the end
     * is reached when displayedCount is at least the list size (e.g. 40 shown of 35). For CMS it
     * is reached when currentPage reaches the carousel's max page. With neither source, nothing
     * changes.
     */
    public void checkEndReached() {
        if (youMayAlsoLikeProducts != null) {
            if (displayedCount >= youMayAlsoLikeProducts.size()) {
                endReached = true;
            }
        } else if (carousel != null) {
            if (currentPage >= carousel.getMaxPage()) {
                endReached = true;
            }
        }

    }

    public void hideLoadMoreFooter() {
        loadingMore = false;
        view_load_more_footer.setVisibility(View.GONE);
    }


    /**
     * Returns an empty list rather than null when there is no carousel or it has no products, so
     * the adapter always gets a list.
     */
    public ArrayList<Product> getProducts2() {
        if (carousel != null && carousel.getProducts() != null) {
            return carousel.getProducts();
        }
        return new ArrayList<>();
    }


    /**
     * Two-column grid. checkEndReached runs before the CMS reset below, so for that source the
     * reset's endReached = false is what takes effect.
     */
    public void setupProductList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        ListDividerDecoration gridDividerDecoration = new ListDividerDecoration(getBaseActivity(), getResources().getColor(R.color.watson_sub_grey),
                1f, 2, false);

        // This method runs on every visible call; the check keeps dividers from piling up.
        if (rv_product_list.getItemDecorationCount() == 0) {
            rv_product_list.addItemDecoration(gridDividerDecoration);
        }
        rv_product_list.setLayoutManager(gridLayoutManager);
        rv_product_list.setHasFixedSize(true);
        rv_product_list.setFocusable(false);

        checkEndReached();
        if (youMayAlsoLikeProducts != null) {
            setupYouMayAlsoLike();
        } else if (category != null) {
            // Clearing carousel makes the next matching event replace the data instead of
            // appending to stale products.
            carousel = null;
            currentPage = 1;
            endReached = false;
            loadCmsProducts(category.getCode(), currentPage);
        }

    }

    /**
     * Analytics are sent for the whole carousel on every bind, earlier pages included. The first
     * call creates and registers the adapter and attaches scroll paging; later calls only hand it
     * the current list.
     */
    public void bindProductAdapter() {
        saveCarousel();
        if (productAdapter == null) {
            productAdapter = new ProductVerticalItemRecyclerViewAdapter(getContext(), getProducts2(), true, CommonUtils.forPosition(position));
            productAdapter.hasMore = false;
            rv_product_list.setAdapter(productAdapter);
            MyApplication.getInstance().registerToEventBus(productAdapter);
            rv_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }


                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Loads the next page only when the end is not reached, no load is in flight,
                    // and the list cannot scroll further down.
                    checkEndReached();
                    if (!endReached && !loadingMore) {
                        if (!recyclerView.canScrollVertically(1)) {
                            //reach end
                            showLoadMoreFooter();
                            // The page number advances before the request, so the result is asked
                            // for as the following page.
                            currentPage++;
                            loadCmsProducts(category.getCode(), currentPage);

                        }
                    }
                }
            });
        } else {
            productAdapter.setProducts(getProducts2());
        }
    }

    /**
     * Sends both a tick event and an impression event under the list name "carrousel_homepage_"
     * plus the carousel title.
     */
    public void saveCarousel() {
        if (carousel != null) {
            String listName = "carrousel_homepage_" + carousel.getTitle();
            AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), carousel.getProducts(), AnalyticsTracker.productTickEvent, listName);
            AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), carousel.getProducts(), AnalyticsTracker.productImpressionEvent, listName);
        }

    }

    /**
     * Builds a fresh adapter from the first displayedCount items, moving the bus registration from
     * any old adapter to the new one.
     */
    public void setupYouMayAlsoLike() {

        ArrayList<YouMayAlsoLikeProducts> products = takeYouMayAlsoLike(displayedCount);
        trackYouMayAlsoLike(products);
        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
        }
        youMayAlsoLikeAdapter = new YouMayAlsoLikeRecyclerViewAdapter(getActivity(), products, true, CommonUtils.forPosition(position));

        MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
        rv_product_list.setAdapter(youMayAlsoLikeAdapter);
        rv_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkEndReached();
                if (!endReached && !loadingMore) {
                    if (!recyclerView.canScrollVertically(1)) {
                        //reach end
                        displayedCount += pageSize;

                        showLoadMoreFooter();
                        // The one-second delay keeps the footer visible while loadingMore blocks
                        // more scroll loads; the Handler posts to the looper of the thread it was
                        // created on.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<YouMayAlsoLikeProducts> products = takeYouMayAlsoLike(displayedCount);
                                youMayAlsoLikeAdapter.setProducts(products);
                                youMayAlsoLikeAdapter.notifyDataSetChanged();
                                hideLoadMoreFooter();
                            }
                        }, 1000);


                    }
                }

            }
        });
    }

    /**
     * Setting loadingMore blocks scroll paging until hideLoadMoreFooter runs.
     */
    public void showLoadMoreFooter() {
        loadingMore = true;
        view_load_more_footer.setVisibility(View.VISIBLE);
    }


    /**
     * The list name is "carrousel_homepage_" plus the string resource
     * home_product_list_you_may_also_like.
     */
    public void trackYouMayAlsoLike(ArrayList<YouMayAlsoLikeProducts> products) {
        String listName = "carrousel_homepage_" + getString(R.string.home_product_list_you_may_also_like);

        AnalyticsTracker.trackRecommendedProductsEvent(MyApplication.getInstance().getBaseContext(), products, AnalyticsTracker.productTickEvent, listName, true);
        AnalyticsTracker.trackRecommendedProductsEvent(MyApplication.getInstance().getBaseContext(), products, AnalyticsTracker.productImpressionEvent, listName, true);

    }

    /**
     * Returns the first min(count, size) items, or an empty list when the source is null or count
     * ≤ 0. E.g. count 20 over 12 items gives all 12.
     */
    public ArrayList<YouMayAlsoLikeProducts> takeYouMayAlsoLike(int count) {
        ArrayList<YouMayAlsoLikeProducts> items = new ArrayList<>();
        for (int i = 0; youMayAlsoLikeProducts != null && i < youMayAlsoLikeProducts.size() && i < count; i++) {
            items.add(youMayAlsoLikeProducts.get(i));
        }
        return items;
    }
}
