/*
 * Shows stores as numbered markers on a Google map, with a sliding panel of details, phone numbers
 * and actions for the selected store. Store lists come from EventBus events or StoreFilter's
 * static lists; displayStores prepares one and posts MarkerSetupTask 800 ms later to rebuild
 * markers and choose a selection. Marker taps, list-item events and selectStoreByName change
 * selectedIndex and selectedStore, redraw icons via updateMarkerIcon and refill the panel via
 * showStoreDetail, relying on markers and displayedStores sharing indices. googleMap stays null
 * until onMapReady; location comes from the fused provider or a fixed default in
 * AppState.lastKnownLocation.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.StorePhoneAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.product.ProductImageSliderFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.StoreCallingFunctionEvent;
import com.lorrevo.android.rest.updateEvent.StoreListDataReadyEvent;
import com.lorrevo.android.rest.updateEvent.StoreListLoadedFullListUpdateEvent;
import com.lorrevo.android.rest.updateEvent.StoreLocatorMapRefreshEvent;
import com.lorrevo.android.rest.updateEvent.StoreLocatorShopListAdapterItemOnClickEvent;
import com.lorrevo.android.rest.updateEvent.StoreMapUpdateListEvent;
import com.lorrevo.android.rest.updateEvent.UpDateCheckOutSelectStoresEvent;
import com.lorrevo.android.rest.updateEvent.UpdateGoogleLocationEvent;
import com.lorrevo.android.rest.updateEvent.UpdateStoreLocatorTut;
import com.lorrevo.android.rest.updateEvent.UpdateSubscribeDataEvent;
import com.lorrevo.android.rest.lorrevo.event.GetSFExpressStoreListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoreByDistanceEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoreListEvent;
import com.lorrevo.android.rest.lorrevo.event.MasterBrandByStoreEvent;
import com.lorrevo.android.rest.lorrevo.event.SubscribeStoreEvent;
import com.lorrevo.android.rest.lorrevo.response.Address;
import com.lorrevo.android.rest.lorrevo.response.BrandData;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.StoreLocatorSlidingLayout;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import pl.tajchert.nammu.PermissionCallback;
import pl.tajchert.nammu.Nammu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreLocatorGoogleMapFragment extends BaseFragment {

    /**
     * Bound in onCreateView; its lifecycle calls are forwarded only once setupMapView has set
     * mapViewCreated.
     */
    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;


    @BindView(R.id.rv_phone)
    RecyclerView rv_phone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.tv_shop_area)
    TextView tv_shop_area;
    @BindView(R.id.tv_shop_addr)
    TextView tv_shop_addr;
    @BindView(R.id.tv_shop_number)
    TextView tv_shop_number;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_new_product)
    GeneralTitleView tv_new_product;
    @BindView(R.id.tv_special_product)
    GeneralTitleView tv_special_product;
    @BindView(R.id.tv_subscribe)
    GeneralButton tv_subscribe;

    @BindView(R.id.btn_recommend)
    GeneralButton btn_recommend;

    @BindView(R.id.rv_shop_image)
    LinearLayout ll_store_image;

    @BindView(R.id.iv_shop_image)
    ImageView iv_shop_image;

    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.ll_store_locator_opening)
    LinearLayout ll_store_locator_opening;
    @BindView(R.id.img_store_locator_opening_icon)
    ImageView img_store_locator_opening_icon;
    @BindView(R.id.view_opening_hr_line)
    View view_opening_hr_line;
    @BindView(R.id.rl_opening)
    RelativeLayout rl_opening;
    @BindView(R.id.rl_arrow)
    RelativeLayout rl_arrow;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rl_store_data)
    RelativeLayout rl_store_data;

    /**
     * Receives touches forwarded from the phone list in showStoreDetail, so a drag that starts on
     * the list still moves the panel.
     */
    @BindView(R.id.sliding_panel)
    StoreLocatorSlidingLayout slidingPanel;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Stays null until onMapReady, which draws the stores through filterStoreList, so the
     * by-distance answer leaves the drawing to it until then. moveCamera catches the null.
     */
    GoogleMap googleMap;
    /**
     * Obtained again on every onCreateView and used by requestCurrentLocation to read the last
     * known position.
     */
    FusedLocationProviderClient locationClient;
    /**
     * Set only when the fused provider returns a real position, never to the default, so
     * img_current does nothing and img_map uses the default until then.
     */
    Location currentLocation;
    /**
     * Created once in setupViews and reused, so each showStoreDetail only swaps its phone numbers.
     */
    StorePhoneAdapter phoneAdapter;
    /**
     * showStoreDetail runs on every selection and addOnItemTouchListener accumulates listeners, so
     * this flag limits the item touch listener to one.
     */
    boolean phoneTouchListenerAdded = false;
    /**
     * Becomes true in setupMapView; onPause, onResume and onDestroy forward to mapView only after
     * that.
     */
    boolean mapViewCreated = false;
    /**
     * Inflated on the first onCreateView and returned as-is later, so bound views and their state
     * survive the fragment's view being recreated.
     */
    View rootView;
    /**
     * Same view as rootView; findChildView searches within it.
     */
    View cachedView;

    /**
     * Last value passed to setMenuVisibility, replayed at the end of onCreateView once the views
     * are bound.
     */
    boolean menuVisible;

    /**
     * Pending search set by selectStoreByName and cleared on a match; filterStoreList retries it
     * while the name is non-empty.
     */
    String searchStoreName;
    Address searchAddress;

    /**
     * Entry i is the marker for store i of the list last built by MarkerSetupTask, hidden
     * placeholders included; replaced on each run.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Parallel to markers, holding each store's id at the same index.
     */
    ArrayList<String> markerStoreIds = new ArrayList<>();
    /**
     * Output of prepareStoreList from the last non-empty displayStores call; selectStoreByName
     * searches it, and its indices match markers once the delayed MarkerSetupTask has run.
     */
    ArrayList<Stores> displayedStores = new ArrayList<>();
    /**
     * Filled in setupViews from StoreFilter.cachedStores while the subscribe button is visible;
     * showStoreDetail compares its names to set the subscribe button.
     */
    ArrayList<Stores> subscribedStores = new ArrayList<>();

    /**
     * Modes 1 and 2 skip by-distance requests and hide the product, subscribe and recommend
     * buttons; mode 2 also uses a fixed marker icon and hides phone, opening-hours and number
     * rows. Mode 0 alone gets the store-overview analytics page.
     */
    public int storeMode = 0;
    /**
     * Store shown in the detail panel; the click handlers for map, products, subscribe and
     * recommend read it directly.
     */
    Stores selectedStore;
    /**
     * Saved in onPause and before opening the image slider; displayStores reselects it by name
     * while canAutoSelect is false.
     */
    public Stores lastSelectedStore;

    /**
     * -1 until a selection is made; afterwards an index into markers and displayedStores.
     */
    int selectedIndex = -1;

    /**
     * Fallback position used when no location is known, permission is refused or img_map has
     * neither a store nor a current location.
     */
    final Double defaultLatitude = 10.762622;
    final Double defaultLongitude = 106.660172;

    /**
     * Decides whether subscrible asks to unsubscribe or subscribes; set by subscrible and by
     * showStoreDetail's name comparison.
     */
    public boolean isSubscribed = false;

    /**
     * Container that product, image-slider and subscribe-success fragments are placed into.
     */
    public int containerId;

    /**
     * Read by setupViews on every resume to show or hide the toolbar.
     */
    public boolean showToolbar = false;

    /**
     * Set when the full store list is reloaded; onResume clears it by posting the displayed list,
     * and setMenuVisibility clears it by rebuilding the map, whichever runs first.
     */
    public boolean needsRefresh = false;
    /**
     * Cleared on pause and when the image slider opens; the next displayStores then restores
     * lastSelectedStore after 1 s and sets it back to true.
     */
    public boolean canAutoSelect = true;

    /**
     * When either pending field is non-null, MarkerSetupTask selects by them after building
     * markers.
     */
    public Address pendingAddress;
    public String pendingStoreName;

    /**
     * Asks for confirmation, then sends the selected store's name and the member uid, left empty
     * when logged out, to the refer-store request.
     */
    @OnClick
    public void confirmStore() {
        showPopupGeneralLeftRightDialog(getString(R.string.store_locator_recommend_confirm), getString(R.string.store_locator_recommend_message),
                getString(R.string.button_cancel_upper), getString(R.string.button_confirm_upper), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String memberID = "";
                        if (AppPreferences.isLoggedIn()) {
                            memberID = AppPreferences.getMemberProfile().getUid();
                        }
                        showLoading();
                        WebServiceModel.getInstance(getBaseActivity()).getReferStore(selectedStore.getName(), memberID, selectedStore);
                    }
                });
    }

    /**
     * Picks the source list by mode (1 or 3: baseStores, 2: filteredStores, others: allStores),
     * makes it the all-stores list and draws it. The loading shown here is hidden right after,
     * while displayStores shows its own lock loading with a 5 s timeout.
     */
    public void refreshStoreList() {
        showLockLoading();
        if (storeMode == 1 || storeMode == 3) {
            LogUtil.logDebug("StoreLocatorGoogleMapFragment", "storeList T6:" + (StoreFilter.baseStores != null ? "" + StoreFilter.baseStores.size() : ""));
            StoreFilter.setAllStores(StoreFilter.baseStores);
            displayStores(StoreFilter.baseStores);
            hideLoading();
        } else if (storeMode == 2) {
            StoreFilter.setAllStores(StoreFilter.filteredStores);
            displayStores(StoreFilter.filteredStores);
            hideLoading();
            LogUtil.logDebug("StoreLocatorGoogleMapFragment", "storeList T7:" + (StoreFilter.filteredStores != null ? "" + StoreFilter.filteredStores.size() : ""));
            StoreFilter.setAllStores(StoreFilter.filteredStores);
            displayStores(StoreFilter.filteredStores);
            hideLoading();
        } else {
            LogUtil.logDebug("StoreLocatorGoogleMapFragment", "storeList T8:" + (StoreFilter.allStores != null ? "" + StoreFilter.allStores.size() : ""));
            StoreFilter.setAllStores(StoreFilter.allStores);
            displayStores(StoreFilter.allStores);
            hideLoading();
        }
    }

    /**
     * Only reports an analytics event with an empty label; MarkerClickListener calls it on every
     * marker tap.
     */
    public void openStoreLocator() {
        Bundle params = new Bundle();
        params.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getActivity(), "store_locator", params);
    }


    /**
     * Reads the fused provider's last known location, which can be null when none is cached. On
     * success AppState and currentLocation both get it; otherwise only AppState gets the default.
     * A sticky event is then posted so later subscribers also receive it, the camera moves, and
     * outside modes 1 and 2 stores within "1000" of that point are requested, answered in
     * onGetStoreByDistanceEvent.
     */
    public void requestCurrentLocation() {

        LogUtil.logDebug("StoreLocatorGoogleMapFragment", "getCurrentLocation2");
        locationClient.getLastLocation().addOnCompleteListener(getBaseActivity(), new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                LogUtil.log("StoreLocatorGoogleMapFragment" + "getCurrentLocation2" + ":" + (task.isSuccessful() ? task.getResult() : null) + task.isComplete() + task.isSuccessful());

                if (task.isSuccessful() && task.getResult() != null) {
                    AppState.lastKnownLocation = task.getResult();
                    currentLocation = task.getResult();
                } else {
                    Location defaultLocation = new Location("");
                    defaultLocation.setLatitude(defaultLatitude);
                    defaultLocation.setLongitude(defaultLongitude);

                    AppState.lastKnownLocation = defaultLocation;
                }

                UpdateGoogleLocationEvent updateGoogleLocationEvent = new UpdateGoogleLocationEvent();
                updateGoogleLocationEvent.setGetLocation(true);
                MyApplication.getInstance().eventBus.postSticky(updateGoogleLocationEvent);

                moveToCurrentLocation();

                if (storeMode != 1 && storeMode != 2) {
                    WebServiceModel.getInstance(getActivity()).getStoreByDistance(String.valueOf(AppState.lastKnownLocation.getLatitude()), String.valueOf(AppState.lastKnownLocation.getLongitude()), "1000");
                }

            }
        });
    }


    /**
     * Runs on every onResume, reapplying toolbar, footer and button visibility; the layout manager
     * is set each time but the adapter only once.
     */
    public void setupViews() {
        rv_phone.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_phone.setNestedScrollingEnabled(false);
        if (phoneAdapter == null) {
            phoneAdapter = new StorePhoneAdapter(getContext());
            rv_phone.setAdapter(phoneAdapter);
        }

        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        hideFooter();

        tvTitle.setText(getString(R.string.store_locator_toolbar_title));

        // The recommend button replaces subscribe only when lastBrandName equals
        // "type_recommend_store", ignoring case.
        if (AppState.lastBrandName.equalsIgnoreCase("type_recommend_store")) {
            btn_recommend.setVisibility(View.VISIBLE);
            tv_subscribe.setVisibility(View.GONE);

        } else {
            btn_recommend.setVisibility(View.GONE);

        }

        // Modes 1 and 2 hide all four action buttons, overriding the choice above.
        if (storeMode == 1) {
            btn_recommend.setVisibility(View.GONE);
            tv_subscribe.setVisibility(View.GONE);
            tv_special_product.setVisibility(View.GONE);
            tv_new_product.setVisibility(View.GONE);

        } else if (storeMode == 2) {
            btn_recommend.setVisibility(View.GONE);
            tv_subscribe.setVisibility(View.GONE);
            tv_special_product.setVisibility(View.GONE);
            tv_new_product.setVisibility(View.GONE);

        }
        // The shared StoreFilter list itself is assigned, not a copy, and only while the subscribe
        // button stayed visible through the rules above.
        if (tv_subscribe.getVisibility() == View.VISIBLE) {
            subscribedStores = StoreFilter.cachedStores;
        }
    }


    /**
     * Sets brandFilterType before the request so onGetMasterBrand knows to open the new-product
     * fragment with category "1" brands.
     */
    @OnClick
    public void goNewProudct() {
        showLoading();
        brandFilterType = "NEW_PRODUCT";
        WebServiceModel.getInstance(getActivity()).getMesterBrandByStoreName(selectedStore.getName());
    }

    /**
     * Same request as goNewProudct, but onGetMasterBrand will open the special-product fragment
     * with category "2" brands.
     */
    @OnClick
    public void goSpecialProduct() {
        showLoading();
        brandFilterType = "SPECIAL_PRODUCT";
        WebServiceModel.getInstance(getActivity()).getMesterBrandByStoreName(selectedStore.getName());
    }

    /**
     * Centres on AppState.lastKnownLocation or, when it is null, on the default position, at zoom
     * 17.
     */
    public void moveToCurrentLocation() {
        LatLng currentLatLng;

        if (AppState.lastKnownLocation != null) {
            currentLatLng = new LatLng(AppState.lastKnownLocation.getLatitude(), AppState.lastKnownLocation.getLongitude());

        } else {
            currentLatLng = new LatLng(defaultLatitude, defaultLongitude);
        }
        moveCamera(currentLatLng, 17);
    }

    /**
     * With no stores at all it rebuilds from the mode's source list; otherwise it draws the
     * filtered list, or all stores when the filter is empty. Example: 10 stores with an empty
     * filter draws all 10. A pending search name is then retried against displayedStores, which
     * was just replaced.
     */
    public void filterStoreList() {
        LogUtil.log("filterStoreListfilterStoreList:" + StoreFilter.allStores.size() + ", " + StoreFilter.filteredStores.size());
        if (StoreFilter.allStores.size() == 0) {
            refreshStoreList();
        } else {
            if (StoreFilter.filteredStores.size() == 0) {
                displayStores(StoreFilter.allStores);
            } else {
                displayStores(StoreFilter.filteredStores);
            }

            if (!TextUtils.isEmpty(searchStoreName)) {
                selectStoreByName(searchStoreName, searchAddress);
            }
        }

    }

    /**
     * Either location permission is enough here, and the camera moves only after the fused
     * provider has delivered a real position.
     */
    @OnClick
    public void img_current() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (currentLocation != null) {
                AppState.lastKnownLocation = currentLocation;
                moveToCurrentLocation();
            }
        }
    }

    /**
     * Opens the Google Maps app with a geo URI of the form "geo:lat,lng?q=lat,lng", using the
     * selected store or, without one, the current location or the default.
     */
    @OnClick
    public void img_map() {
        LogUtil.logDebug("StoreLocatorGoogleMapFragment", "selectedStore:" + selectedStore);

        if (selectedStore == null) {
            Location displayLocation = new Location("");
            displayLocation.setLatitude(defaultLatitude);
            displayLocation.setLongitude(defaultLongitude);
            if (currentLocation != null) {
                displayLocation = currentLocation;
            }

            String uri = "geo:" + displayLocation.getLatitude() + "," + displayLocation.getLongitude() + "?q=" + displayLocation.getLatitude() + "," + displayLocation.getLongitude();
            Uri gmmIntentUri = Uri.parse(uri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        } else {
            String uri = "geo:" + selectedStore.getLatitude() + "," + selectedStore.getLongitude() + "?q=" + selectedStore.getLatitude() + "," + selectedStore.getLongitude();
            Uri gmmIntentUri = Uri.parse(uri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        }
    }

    /**
     * Called from setMenuVisibility whenever the map is missing or needsRefresh is set, so it can
     * run more than once and request a new map each time.
     */
    public void setupMapView() {
        // A MapView draws nothing until its lifecycle calls arrive; creation and the first resume
        // are forwarded here, with an empty state bundle.
        mapView.onCreate(new Bundle());
        mapView.onResume();
        mapViewCreated = true;
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // Stored first so enableMyLocation, moveCamera and displayStores see a ready map.
                googleMap = map;
                enableMyLocation();
                MapsInitializer.initialize(getActivity());
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setZoomGesturesEnabled(true);
                LogUtil.logDebug("StoreLocatorGoogleMapFragment", "setupMapView myLocation:" + AppState.lastKnownLocation);
                moveToCurrentLocation();

                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Only the first position matters: once AppState has a location, later changes are
                // ignored, and the posted event carries no store list.
                googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {
                        if (AppState.lastKnownLocation == null) {
                            LogUtil.logDebug("StoreLocatorGoogleMapFragment", "onMyLocationChange location:" + location);
                            AppState.lastKnownLocation = location;
                            LogUtil.logDebug("locationlocation", "locationlocation" + location.getLongitude() + ", " + location.getLatitude());
                            StoreMapUpdateListEvent storeMapUpdateListEvent = new StoreMapUpdateListEvent(null);
                            MyApplication.getInstance().eventBus.post(storeMapUpdateListEvent);
                        }
                    }
                });

                // Stores are drawn only now because displayStores and MarkerSetupTask need
                // googleMap.
                filterStoreList();
            }
        });


    }

    /**
     * On API 23 and up the my-location layer is enabled only with fine location granted and a
     * context present; earlier versions grant permissions at install time.
     */
    public void enableMyLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have access to location permissions
            if (getContext() == null || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // Enable my location layer if the Google Map is ready
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }


    }

    /**
     * Mirrors enableMyLocation's permission check and turns the layer off only when it is on;
     * onPause calls it.
     */
    public void disableMyLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have access to location permissions
            if (getContext() == null || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (googleMap != null) {
            if (googleMap.isMyLocationEnabled()) {
                googleMap.setMyLocationEnabled(false);
            }

        }

    }

    @OnClick
    public void onBackClick() {
        // Emptying the shared filter makes the next filterStoreList draw all stores.
        StoreFilter.filteredStores.clear();
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once; later calls reuse it but still redo the location
        // setup below.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_google_map, container, false);
            ButterKnife.bind(this, rootView);
            cachedView = rootView;
        }
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // permissionRequested is set only when the dialog is shown; selectStoreByName then skips
        // its by-distance request.
        if (!Nammu.hasPermission(getBaseActivity(), permissions)) {
            permissionRequested = true;
            Nammu.askForPermission(getBaseActivity(), permissions, new PermissionCallback() {

                @Override
                public void permissionGranted() {
                    requestCurrentLocation();
                }

                // On refusal the default position stands in for the user's, with the same sticky
                // event and by-distance request that requestCurrentLocation makes.
                @Override
                public void permissionRefused() {
                    Location defaultLocation = new Location("");
                    defaultLocation.setLatitude(defaultLatitude);
                    defaultLocation.setLongitude(defaultLongitude);
                    AppState.lastKnownLocation = defaultLocation;

                    UpdateGoogleLocationEvent updateGoogleLocationEvent = new UpdateGoogleLocationEvent();
                    updateGoogleLocationEvent.setGetLocation(true);
                    MyApplication.getInstance().eventBus.postSticky(updateGoogleLocationEvent);

                    if (storeMode != 1 && storeMode != 2) {
                        WebServiceModel.getInstance(getActivity()).getStoreByDistance(String.valueOf(defaultLatitude), String.valueOf(defaultLongitude), "1000");
                    }

                }
            });

        } else {
            requestCurrentLocation();
        }
        // Replays the stored visibility so the map setup and analytics in setMenuVisibility run
        // now that views are bound.
        setMenuVisibility(menuVisible);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // mapView only receives onDestroy if setupMapView forwarded onCreate to it.
        if (mapViewCreated) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreByDistanceEvent(GetStoreByDistanceEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            LogUtil.logDebug("StoreLocatorGoogleMapFragment", "storeList T5:" + (event.getStores() != null ? "" + event.getStores().size() : ""));
            // Without a map the answer is dropped entirely, not even stored in StoreFilter.
            if (googleMap == null) return;
            StoreFilter.setAllStores(event.getStores());
            displayStores(StoreFilter.allStores);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }


    /**
     * "NEW_PRODUCT" or "SPECIAL_PRODUCT" as set by the two product buttons; while empty,
     * onGetMasterBrand opens nothing.
     */
    String brandFilterType = "";
    /**
     * Set only when onCreateView shows the location permission dialog; read by selectStoreByName.
     */
    boolean permissionRequested = false;

    /**
     * Splits the store's brands by category id, "1" into the new list and "2" into the special
     * list, ignoring case and dropping any other id. brandFilterType then chooses which fragment
     * opens in containerId with mode "TYPE_SHOW". Delivered on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMasterBrand(MasterBrandByStoreEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            ArrayList<BrandData> tempNoneNewBrandData = new ArrayList<>();
            ArrayList<BrandData> tempNoneSpacialBrandData = new ArrayList<>();

            if (event.getMasterBrandByStoreResponse().getBrandData() != null) {
                for (int i = 0; i < event.getMasterBrandByStoreResponse().getBrandData().size(); i++) {

                    if (event.getMasterBrandByStoreResponse().getBrandData().get(i).getCategoryID().equalsIgnoreCase("1")) {
                        tempNoneNewBrandData.add(event.getMasterBrandByStoreResponse().getBrandData().get(i));

                    } else if (event.getMasterBrandByStoreResponse().getBrandData().get(i).getCategoryID().equalsIgnoreCase("2")) {
                        tempNoneSpacialBrandData.add(event.getMasterBrandByStoreResponse().getBrandData().get(i));

                    }
                }

            }

            if (brandFilterType.equalsIgnoreCase("NEW_PRODUCT")) {
                StoreFilterByNewProductFragment storeFilterByNewProductFragment = new StoreFilterByNewProductFragment();
                storeFilterByNewProductFragment.filterType = "TYPE_SHOW";
                storeFilterByNewProductFragment.showBrandList = tempNoneNewBrandData;
                placeFragmentWithBackStack(storeFilterByNewProductFragment, containerId);
            } else if (brandFilterType.equalsIgnoreCase("SPECIAL_PRODUCT")) {
                StoreFilterBySpecialProductFragment storeFilterBySpecialProductFragment = new StoreFilterBySpecialProductFragment();
                storeFilterBySpecialProductFragment.filterMode = "TYPE_SHOW";
                storeFilterBySpecialProductFragment.showBrandList = tempNoneSpacialBrandData;
                placeFragmentWithBackStack(storeFilterBySpecialProductFragment, containerId);
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Stores the received list, draws StoreFilter.filteredStores and notifies other screens. If
     * the drawn list is empty, displayStores returns before replacing displayedStores, so the
     * previous list is what gets posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreListEvent(GetStoreListEvent event) {

        LogUtil.logDebug("StoreLocatorGoogleMapFragment", "storeList T2:" + (event.getStoreListResponse().getStores() == null ? "" : new Gson().toJson(event.getStoreListResponse().getStores())));
        hideLoading();
        if (event.getSuccess()) {
            StoreFilter.setAllStores(event.getStoreListResponse().getStores());
            displayStores(StoreFilter.filteredStores);
            MyApplication.getInstance().eventBus.post(new StoreListDataReadyEvent());
            MyApplication.getInstance().eventBus.post(new StoreMapUpdateListEvent(displayedStores));
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Same flow as onGetStoreListEvent for the list carried by this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSFStoreListEvent(GetSFExpressStoreListEvent event) {
        LogUtil.logDebug("StoreLocatorGoogleMapFragment", "storeList T9:" + (event.getSFStoreList() == null ? "" : new Gson().toJson(event.getSFStoreList())));
        hideLoading();
        if (event.getSuccess()) {
            StoreFilter.setAllStores(event.getSFStoreList());
            displayStores(StoreFilter.filteredStores);
            MyApplication.getInstance().eventBus.post(new StoreListDataReadyEvent());
            MyApplication.getInstance().eventBus.post(new StoreMapUpdateListEvent(displayedStores));
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Substitutes the number for "{R1}" in the dial prompt, and only after the user confirms asks
     * for the phone permission before opening the dialer.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStoreCallingFunctionEvent(final StoreCallingFunctionEvent event) {

        showPopupGeneralLeftRightDialog("",
                getString(R.string.more_contact_us_dial).replace("{R1}", event.getPhoneNumber()),
                getString(R.string.button_cancel_upper),
                getString(R.string.more_contact_us_call),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Nammu.askForPermission(getBaseActivity(), Manifest.permission.CALL_PHONE, new PermissionCallback() {
                            @Override
                            public void permissionGranted() {
                                // Keeps digits, dots and the plus sign, e.g. "+1 (555) 010-2.3"
                                // becomes "+15550102.3". ACTION_DIAL opens the dialer without
                                // placing the call.
                                String phoneStr = event.getPhoneNumber().replaceAll("[^\\d.+]", "");
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
                                startActivity(callIntent);
                            }

                            @Override
                            public void permissionRefused() {
                                showPopupGeneralDialog(getString(R.string.permission_error_title), getString(R.string.permission_error_msg), getString(R.string.button_confirm_upper));
                            }
                        });

                    }
                });
    }


    /**
     * Marks needsRefresh so onResume or setMenuVisibility refreshes, and redraws all stores right
     * away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreListLoadedFullListUpdateEvent(StoreListLoadedFullListUpdateEvent event) {
        needsRefresh = true;
        displayStores(StoreFilter.allStores);
    }

    /**
     * Pins the button column to the bottom right with a 10 dp right margin and a bottom margin of
     * the event's value plus the arrow's height, e.g. 200 + 48 = 248 px. The arrow points up when
     * buttons are shown and down otherwise, and the camera recentres on the selected store.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreLocatorMapRefreshEvent event) {
        LogUtil.logDebug("onMessageEvent", "EventBus - onMessageEvent: StoreLocatorMapRefreshEvent isShowButton" + event.isShowButton());
        int bottomMargin = event.getBottomMargin() + rl_arrow.getMeasuredHeight();
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        llp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        llp.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), bottomMargin);
        if (event.isShowButton()) {
            ll_button.setLayoutParams(llp);
            iv_arrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            ll_button.setLayoutParams(llp);
            iv_arrow.setImageResource(R.mipmap.icon_arrow_down);
        }
        LogUtil.log("onStoreLocatorItemOnClickEvent3:" + selectedStore.getName() + ". " + selectedStore.getLatitude() + ", " +
                selectedStore.getLongitude());
        // Only null coordinates are skipped here; empty strings still reach parseDouble.
        if (selectedStore.getLatitude() != null && selectedStore.getLongitude() != null) {
            moveCamera(new LatLng(Double.parseDouble(selectedStore.getLatitude()), Double.parseDouble(selectedStore.getLongitude())), 17);
        }
        LogUtil.logDebug("onMessageEvent", "EventBus - onMessageEvent getMeasuredHeight: " + slidingPanel.getMeasuredHeight());
    }

    /**
     * Unhighlights the current marker, takes the list position as the index, then after 800 ms,
     * the same delay displayStores uses for markers, selects by name or by the store's address.
     * selectStoreByName recomputes selectedIndex from displayedStores.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStoreLocatorItemOnClickEvent(final StoreLocatorShopListAdapterItemOnClickEvent event) {
        LogUtil.log("onStoreLocatorItemOnClickEvent" + event.getName() + ", " + !TextUtils.isEmpty(event.getName()));

        updateMarkerIcon(selectedIndex, false);
        selectedIndex = event.getPosition();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(event.getName()) || (event.getStoreData() != null && event.getStoreData().getAddressData() != null)) {
                    selectStoreByName(event.getName(), event.getStoreData() != null ? event.getStoreData().getAddressData() : null);
                }
            }
        }, 800);


    }


    /**
     * Hides the loading shown by subscrible and, on success, places the subscribe-success screen
     * into containerId.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSubscribe(SubscribeStoreEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            showSuccessSubscribe(containerId);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }


    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.POSTING)
    public void onUpdateSubscribeDataEvent(UpdateSubscribeDataEvent event) {
        // Calls onResume directly, rerunning setupViews to reload subscribedStores and forwarding
        // another resume to mapView.
        if (event.isUpdate) {
            onResume();
        }
    }

    /**
     * Remembers a non-null selection and clears canAutoSelect so the next displayStores restores
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapViewCreated) {
            mapView.onPause();
        }
        disableMyLocation();
        if (selectedStore != null) {
            lastSelectedStore = selectedStore;
        }
        canAutoSelect = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapViewCreated) {
            mapView.onResume();
        }
        LogUtil.log("StoreLocatorGoogleMapFragment map:" + storeMode);
        setupViews();
        // The flag is cleared before posting so one reload triggers one update event.
        if (needsRefresh) {
            needsRefresh = false;
            MyApplication.getInstance().eventBus.post(new StoreMapUpdateListEvent(displayedStores));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fires on visibility changes, possibly before the view exists, so the work below also needs
     * getBaseActivity. Analytics page: store overview in mode 0, checkout store pickup otherwise.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        LogUtil.logDebug("StoreLocatorGoogleMapFragment", "setMenuVisibility:" + menuVisible);
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
        if (menuVisible && getBaseActivity() != null) {
            if (storeMode == 0) {
                AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.storesOverviewPageName, AnalyticsTracker.storeLocatorPageName);
            } else {
                String pageName = "/delivery-address/store-pickup/select-store";
                AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, AnalyticsTracker.checkoutPageName + pageName);

            }
            // A missing map or pending refresh rebuilds the map view, whose onMapReady redraws
            // stores through filterStoreList.
            if (googleMap == null || needsRefresh) {
                needsRefresh = false;
                setupMapView();
            }

            AppState.lastViewedIndex = 0;
            // The tutorial event is posted on each visible call while the stored flag is true,
            // defaulting to true when unset.
            if (Hawk.get("SHOW_STORE_LOCATOR_TUTORIAL", Boolean.valueOf(true)).booleanValue()) {
                UpdateStoreLocatorTut updateStoreLocatorTut = new UpdateStoreLocatorTut();
                updateStoreLocatorTut.setUpdate(true);
                MyApplication.getInstance().eventBus.post(updateStoreLocatorTut);
            }

        }
    }

    /**
     * Logged-out users are sent to the member screen for a result. Subscribing flips the button
     * immediately, before the answer; unsubscribing first asks, and cancelling only hides the
     * loading shown above.
     */
    @OnClick
    public void subscrible() {
        if (AppPreferences.isLoggedIn()) {
            showLoading();
            if (isSubscribed) {
                showPopupGeneralLeftRightDialog("", getString(R.string.store_locator_confirm_unsubscribe),
                        getString(R.string.button_cancel_upper), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideLoading();
                            }
                        }, getString(R.string.button_confirm_upper), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_subscribe.setText(getString(R.string.store_locator_subscribe));
                                tv_subscribe.setBtnBackground(R.drawable.btn_general_radius_pink_blue_bg);
                                isSubscribed = false;
                                WebServiceModel.getInstance(getActivity()).storeUnSubscribe(selectedStore.getName());
                            }
                        });
            } else {
                WebServiceModel.getInstance(getActivity()).storeSubscribe(selectedStore.getName());
                tv_subscribe.setText(getString(R.string.store_locator_unsubscribe));
                tv_subscribe.setBtnBackground(R.drawable.btn_general_radius_pink_pink_bg);
                isSubscribed = true;
            }
        } else {
            Intent intent = new Intent(getActivity(), MemberBaseActivity.class);
            getActivity().startActivityForResult(intent, 8001);
        }
    }

    /**
     * Looks views up in the cached root rather than in getView().
     */
    public View findChildView(int viewId) {
        return cachedView.findViewById(viewId);
    }

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public StoreLocatorGoogleMapFragment() {
    }


    /**
     * Every caller in this class passes zoom 17; bearing 0 keeps north up. Exceptions from the map
     * are printed and swallowed.
     */
    public void moveCamera(LatLng latLng, int zoom) {
        try {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(zoom)
                    .bearing(0)
                    .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                    .build();                   // Creates a CameraPosition from the builder

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fine and coarse permission are required here to refresh AppState.lastKnownLocation from
     * the my-location layer; img_current accepts either.
     */
    public void displayStores(final ArrayList<Stores> inputStores) {
        LogUtil.logDebug("StoreLocatorGoogleMapFragment", "inputStores:" + inputStores.size());
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            enableMyLocation();
            Location myLocation = googleMap != null ? googleMap.getMyLocation() : null;
            if (myLocation != null) {
                AppState.lastKnownLocation = myLocation;
            }
        }

        // An empty list returns before anything changes, so the current markers, displayedStores
        // and selection stay as they were.
        if (inputStores.size() == 0) {
            return;
        }

        ArrayList<Stores> displayStores = CommonUtils.prepareStoreList(inputStores, getContext(), getActivity());
        // displayedStores is replaced now, while markers still match the old list for the next 800
        // ms.
        displayedStores = displayStores;
        Handler handler = new Handler();
        // The lock loading is hidden by the 5 s timer below whether or not markers have finished.
        showLockLoading();
        handler.postDelayed(new MarkerSetupTask(this, displayStores), 800);

        // Restore the store that was selected before the fragment was paused
        if (!canAutoSelect) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastSelectedStore != null) {
                        selectStoreByName(lastSelectedStore.getName(), lastSelectedStore.getAddressData());
                        canAutoSelect = true;
                    }
                }
            }, 1000);
        }


        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                hideLoading();
            }
        }, 5000);
    }

    public void updateMarkerIcon(final int position, final boolean isSelect) {
        // Negative or out-of-range positions, such as the initial -1, leave every marker
        // untouched.
        if (markers != null && markers.size() != 0 && position >= 0 && markers.size() > position) {
            Marker marker = markers.get(position);
            // Labels are 1-based: position 0 is drawn as "1".
            String storeMrakerNumber = "" + (position + 1);
            Bitmap selectedMarkerBitmap = createMarkerBitmap(storeMrakerNumber, isSelect);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkerBitmap));

            // Mode 2 discards the numbered bitmap for a fixed icon, so selection shows no change
            // there.
            if (storeMode == 2) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_sfexpress));
            }
        }

    }

    public void showStoreDetail(final Stores displayStore, int position) {
        // A null store changes nothing, not even the checkout event.
        if (displayStore != null) {
            // Posts the shown store so checkout screens follow the map's selection.
            UpDateCheckOutSelectStoresEvent storeLocatorUpdateCheckOutSelectStore = new UpDateCheckOutSelectStoresEvent();
            storeLocatorUpdateCheckOutSelectStore.setSelectStore(displayStore);
            MyApplication.getInstance().eventBus.post(storeLocatorUpdateCheckOutSelectStore);

            int iconRes = R.mipmap.icon_store_map_pin_selected;
            if (storeMode == 2) {
                rl_arrow.setVisibility(View.GONE);
                iconRes = R.mipmap.marker_sfexpress;
                iv_shop.setVisibility(View.GONE);
                tv_shop_number.setVisibility(View.GONE);
            }

            // The last comparison decides unless a name matches, which stops the loop. Example:
            // subscribed [A, B] shown B sets subscribe on A, then unsubscribe on B. With no
            // subscribed stores the button keeps its previous state.
            if (subscribedStores != null && subscribedStores.size() > 0) {
                for (int i = 0; i < subscribedStores.size(); i++) {
                    if (subscribedStores.get(i).getName().equalsIgnoreCase(displayStore.getName())) {
                        tv_subscribe.setText(getString(R.string.store_locator_unsubscribe));
                        tv_subscribe.setBtnBackground(R.drawable.btn_general_radius_pink_pink_bg);
                        isSubscribed = true;
                        break;
                    } else {
                        tv_subscribe.setText(getString(R.string.store_locator_subscribe));
                        tv_subscribe.setBtnBackground(R.drawable.btn_general_radius_pink_blue_bg);
                        isSubscribed = false;
                    }
                }
            }

            iv_shop.setColorFilter(ContextCompat.getColor(getContext(), R.color.star_yellow), PorterDuff.Mode.SRC_ATOP);
            iv_shop.setImageResource(iconRes);
            tv_shop_number.setText("" + (position + 1));

            // 0 and 999999999 both show a dash instead of a distance.
            if (displayStore.getCalculatedDistance() == 0 || displayStore.getCalculatedDistance() == 999999999) {
                tv_distance.setText("-" + getString(R.string.store_locator_distance_m));
            } else {
                // Values over 1000 are shown in km, e.g. 2500 becomes 2500 / 1000.0 = 2.5 before
                // formatting; exactly 1000 stays in metres.
                if (displayStore.getCalculatedDistance() > 1000) {
                    tv_distance.setText(StringUtils.formatDecimal(Double.valueOf(displayStore.getCalculatedDistance() / 1000.0)) + getString(R.string.store_locator_distance_km));
                } else {
                    tv_distance.setText(displayStore.getCalculatedDistance() + getString(R.string.store_locator_distance_m));
                }
            }

            tv_shop_area.setText(displayStore.getName());
            String address = "";

            // The address stays empty when there is no address data or no display text.
            if (displayStore.getAddressData() != null && !TextUtils.isEmpty(displayStore.getAddressData().getFullAddressForDisplay())) {
                address = displayStore.getAddressData().getFullAddressForDisplay();
            }
            tv_shop_addr.setText(address);

            String week = "";
            String time = "";
            String code = "";
            if (displayStore.getOpeningScheduleData() != null) {
                code = displayStore.getOpeningScheduleData().getCode();
                week = displayStore.getDateString();
                time = displayStore.getTimeString();
            }
            // The split schedule parts are not used
            code.replace("^zt^", "").split("\\^");
            // && binds before ||, so the opening-hours rows hide when both strings are empty, or
            // always in mode 2.
            if (TextUtils.isEmpty(week) && TextUtils.isEmpty(time) ||
                    storeMode == 2) {
                ll_store_locator_opening.setVisibility(View.GONE);
                view_opening_hr_line.setVisibility(View.GONE);
                week = "";
                time = "";
                rl_opening.setVisibility(View.GONE);


            } else {
                ll_store_locator_opening.setVisibility(View.VISIBLE);
                view_opening_hr_line.setVisibility(View.VISIBLE);
                rl_opening.setVisibility(View.VISIBLE);
            }

            tv_week.setText(week);
            tv_time.setText(time);


            // Only the store's own number is checked with isValidPhoneNumber; the three address
            // numbers are added as they are, and equal numbers are not merged.
            List<String> phoneNumbers = new ArrayList<>();
            if (!TextUtils.isEmpty(displayStore.getTel()) && CommonUtils.isValidPhoneNumber(displayStore.getTel())) {
                phoneNumbers.add(displayStore.getTel());
            }

            if (displayStore.getAddressData() != null && !TextUtils.isEmpty(displayStore.getAddressData().getPhone())) {
                phoneNumbers.add(displayStore.getAddressData().getPhone());
            }

            if (displayStore.getAddressData() != null && !TextUtils.isEmpty(displayStore.getAddressData().getPhone2())) {
                phoneNumbers.add(displayStore.getAddressData().getPhone2());
            }

            if (displayStore.getAddressData() != null && !TextUtils.isEmpty(displayStore.getAddressData().getMobilePhone())) {
                phoneNumbers.add(displayStore.getAddressData().getMobilePhone());

            }

            if (phoneNumbers.size() > 0) {
                llPhone.setVisibility(View.VISIBLE);
            } else {
                llPhone.setVisibility(View.GONE);
            }

            if (storeMode == 2) {
                llPhone.setVisibility(View.GONE);
            }


            phoneAdapter.setPhoneNumbers(phoneNumbers);
            // Replaces any earlier touch listener on each call, passing touches to the sliding
            // panel so drags over the list move it.
            rv_phone.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    LogUtil.logDebug("onInterceptTouchEvent", "onInterceptTouchEvent:onTouchEvent:rv_phone:" + motionEvent.getAction());
                    return slidingPanel.onTouchEvent(motionEvent);
                }
            });
            // Item touch listeners accumulate, so this one is added only on the first call.
            if (!phoneTouchListenerAdded) {
            phoneTouchListenerAdded = true;
            rv_phone.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                    LogUtil.logDebug("onInterceptTouchEvent", "onInterceptTouchEvent:OnItemTouchListener:rv_phone1:" + e.getAction());
                    slidingPanel.onTouchEvent(e);
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    LogUtil.logDebug("onInterceptTouchEvent", "onInterceptTouchEvent:OnItemTouchListener:rv_phone:" + e.getAction());
                    return slidingPanel.onInterceptTouchEvent(e);
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                    LogUtil.logDebug("onRequestDisallowInterceptTouchEvent", "onRequestDisallowInterceptTouchEvent::" + disallowIntercept);

                }
            });
            }

            // Each icon path gets a 90 dp thumbnail loaded from a fixed host prefix; the old
            // thumbnails are removed first.
            if (displayStore.getStoreIconUrls() != null && displayStore.getStoreIconUrls().size() > 0) {
                ll_store_image.removeAllViews();
                for (int i = 0; i < displayStore.getStoreIconUrls().size(); i++) {
                    ImageView imageView = new ImageView(getContext());
                    // A final copy of the loop index is needed for the click listener to open the
                    // slider at the tapped image.
                    final int j = i;
                    String imgUrl = "https://www.shop.example" + displayStore.getStoreIconUrls().get(j);
                    GlideApp.with(getContext())
                            .load(imgUrl)//add store image
                            .placeholder(R.mipmap.lorrevo_default_product_image)
                            .into(imageView);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(CommonUtils.dpToPx(90, getActivity()), CommonUtils.dpToPx(90, getActivity()));
                    imageView.setLayoutParams(layoutParams);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Saving the selection and clearing canAutoSelect lets the next
                            // displayStores restore this store after returning from the slider.
                            lastSelectedStore = selectedStore;
                            canAutoSelect = false;
                            ProductImageSliderFragment productImageSliderFragment = new ProductImageSliderFragment();
                            productImageSliderFragment.imageUrls = displayStore.getStoreIconUrls();
                            productImageSliderFragment.selectedPosition = j;
                            placeFragmentWithBackStack(productImageSliderFragment, containerId);
                        }
                    });
                    ll_store_image.addView(imageView);
                }
                ll_store_image.setVisibility(View.VISIBLE);
                // The header image always shows the first icon.
                GlideApp.with(getContext())
                        .load("https://www.shop.example" + displayStore.getStoreIconUrls().get(0))
                        .placeholder(R.mipmap.lorrevo_default_product_image)
                        .into(iv_shop_image);

            } else {
                ll_store_image.removeAllViews();
                ll_store_image.setVisibility(View.GONE);
                GlideApp.with(getContext())
                        .load(Integer.valueOf(R.mipmap.lorrevo_default_product_image))
                        .placeholder(R.mipmap.lorrevo_default_product_image)
                        .into(iv_shop_image);

                // Without images the store data block gets a 15 dp left margin instead.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(CommonUtils.dpToPx(15, getContext()), 0, 0, 0);
                rl_store_data.setLayoutParams(layoutParams);
            }
            // Mode 2 replaces whatever the header image loading chose with the fixed icon.
            if (storeMode == 2) {
                iv_shop_image.setImageResource(R.mipmap.marker_sfexpress);
                iv_shop_image.setPadding(10, 10, 10, 10);
            }

            // The panel's size check is deferred 100 ms, after the view changes above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slidingPanel.checkIfMax();

                }
            }, 100);
        }
    }


    /**
     * Renders the marker layout, pin plus number, into a bitmap; selected markers use the selected
     * pin tinted with the star yellow colour.
     */
    public Bitmap createMarkerBitmap(String number, boolean selected) {
        Bitmap bitmap = null;
        DisplayMetrics displayMetrics = new DisplayMetrics();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View markerView = inflater.inflate(R.layout.view_store_locator_marker, null, false);
        ImageView imageView = markerView.findViewById(R.id.img_marker_icon);
        TextView markerTextView = markerView.findViewById(R.id.tv_marker_number);

        if (selected) {
            imageView.setImageResource(R.mipmap.icon_store_map_pin_selected);
            imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.star_yellow), PorterDuff.Mode.SRC_ATOP);

        } else {
            imageView.setImageResource(R.mipmap.icon_store_map_pin);
        }

        markerTextView.setText(number);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Plain pixel counts used as measure specs have zero mode bits, which is UNSPECIFIED, so
        // the view measures to its natural size, and that size sizes the bitmap.
        markerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        markerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        //Create a canvas on which to draw the layout into the bitmap
        Canvas canvas = new Canvas(bitmap);

        //Populate the canvas
        markerView.draw(canvas);

        return bitmap;
    }

    /**
     * Searches displayedStores for a case-insensitive name match or an equal address id. On a
     * match it selects, centres, highlights and shows that store. Otherwise it may request stores
     * near a store StoreFilter knows by that name, and falls back to the first displayed store.
     */
    public void selectStoreByName(String storeName, Address address) {

        int previousIndex = selectedIndex;
        updateMarkerIcon(previousIndex, false);

        searchStoreName = storeName;
        searchAddress = address;

        boolean found = false;
        // Stays 0 when nothing matches, which is why the fallback below selects the first
        // displayed store.
        int calculatedPos = 0;
        LogUtil.log("onStoreLocatorItemOnClickEvent1:" + displayedStores.size());

        if (displayedStores.size() == 4) {
            LogUtil.log("onStoreLocatorItemOnClickEvent2:" + displayedStores.get(0).getName());
            LogUtil.log("onStoreLocatorItemOnClickEvent2:" + displayedStores.get(1).getName());
            LogUtil.log("onStoreLocatorItemOnClickEvent2:" + displayedStores.get(2).getName());
            LogUtil.log("onStoreLocatorItemOnClickEvent2:" + displayedStores.get(3).getName());

        }


        for (int i = 0; i < displayedStores.size(); i++) {
            LogUtil.log("currentStores:" + displayedStores.get(i).getName() + ", " + storeName);

            // && binds before ||: a match is either an equal name, or an address id present on
            // both sides and equal ignoring case.
            if (displayedStores.get(i).getName() != null && displayedStores.get(i).getName().equalsIgnoreCase(storeName) ||
                    displayedStores.get(i).getAddressData() != null &&
                            displayedStores.get(i).getAddressData().getId() != null &&
                            searchAddress != null &&
                            displayedStores.get(i).getAddressData().getId().equalsIgnoreCase(searchAddress.getId())
            ) {
                found = true;
                // Clearing the pending search stops filterStoreList from retrying it.
                searchStoreName = null;
                searchAddress = null;

                calculatedPos = i;
                break;
            }
        }
        LogUtil.log("onStoreLocatorItemOnClickEvent2:" + found);
        if (found) {

            selectedStore = displayedStores.get(calculatedPos);
            LogUtil.log("onStoreLocatorItemOnClickEvent2:" + selectedStore.getName() + ". " + selectedStore.getLatitude() + ", " +
                    selectedStore.getLongitude() + ", pos:" + calculatedPos);
            selectedIndex = calculatedPos;

            moveCamera(new LatLng(Double.parseDouble(selectedStore.getLatitude()), Double.parseDouble(selectedStore.getLongitude())), 17);

            updateMarkerIcon(selectedIndex, true);

            showStoreDetail(selectedStore, selectedIndex);


        } else {
            // The pending search stays set here, so filterStoreList retries it after the
            // by-distance answer redraws stores.
            Stores store = StoreFilter.findStoreByName(storeName);
            if (store != null) {
                // Skipped when the permission dialog was shown this session and in modes 1 and 2.
                if (!permissionRequested) {
                    if (storeMode != 1 && storeMode != 2) {
                        showLoading();
                        WebServiceModel.getInstance(getActivity()).getStoreByDistance(String.valueOf(store.getLatitude()), String.valueOf(store.getLongitude()), "1000");

                    }
                }

            }

            selectedStore = displayedStores.get(calculatedPos);
            selectedIndex = calculatedPos;

            moveCamera(new LatLng(Double.parseDouble(selectedStore.getLatitude()), Double.parseDouble(selectedStore.getLongitude())), 17);

            updateMarkerIcon(selectedIndex, true);

            showStoreDetail(selectedStore, selectedIndex);
        }
    }


}
