/*
 * Builds a contact-us screen from a shared list of contact entries, each drawn as an optional
 * embedded map, a titled row with a distance subtitle, and rows for address, phone, email, hours
 * and description. onResume reuses AppState.contactUsItems when the stored language tag matches
 * the current language; otherwise it fetches the list through WebServiceModel, and
 * onContactUsEvent caches the result and rebuilds. When details are shown, onCreateView also asks
 * for the last device location, and its arrival triggers another rebuild so distances appear.
 * Every rebuild first releases the MapViews held in mapViews, whose lifecycle this class drives by
 * hand.
 */
package com.lorrevo.android.fragment.more;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.ContactUsEvent;
import com.lorrevo.android.rest.internal.response.ContactUsResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.tajchert.nammu.PermissionCallback;
import pl.tajchert.nammu.Nammu;

public class MoreContactUsFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;
    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;
    @BindView(R.id.ll_contact_us)
    LinearLayout ll_contact_us;
    @BindView(R.id.btnAskQt)
    GeneralButton btnAskQt;
    /**
     * Container id passed to placeFragmentWithBackStack by goMessage and by the ask-question
     * button; it is never assigned in this class.
     */
    public int containerId;

    /**
     * When false, no maps are created, no location is requested in onCreateView and title rows get
     * no distance subtitle, but the other rows of each entry are still listed.
     */
    public boolean showDetails =true;
    /**
     * Captured from getContext() in onCreateView and used to build views, so the view-building
     * methods must run after that point.
     */
    Context context;
    FusedLocationProviderClient locationClient;
    /**
     * Overwritten with the coordinates of each entry that gets a map, so after a rebuild they hold
     * the last such entry's values.
     */
    private float latitude = 0;
    private float longitude = 0;
    /**
     * MapViews created by the latest showContactList; releaseMaps pauses, destroys and clears
     * them.
     */
    private ArrayList<MapView> mapViews = new ArrayList<>();

    /**
     * Shows the loading indicator and starts the request; the result arrives later as a
     * ContactUsEvent, and onContactUsEvent hides the indicator.
     */
    public void loadContactUs() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getContactUs();
    }

    /**
     * Makes a 1dp full-width grey line with 10dp horizontal margins, added after each detail row
     * so the rows are visually separated.
     */
    public View createDivider() {
        View lineView = new View(getActivity());
        LinearLayout.LayoutParams mlp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(1, getActivity()));
        mlp2.setMargins(CommonUtils.dpToPx(10, context), 0, CommonUtils.dpToPx(10, context), 0);
        lineView.setLayoutParams(mlp2);
        lineView.setBackgroundColor(getResources().getColor(R.color.grey));
        return lineView;
    }

    /**
     * Asks the fused location client for its cached last location; it goes ahead if either fine or
     * coarse permission is granted, and it requests neither permission itself.
     */
    public void requestLastLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission: the distances stay unknown
        } else {
            locationClient.getLastLocation()
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            // getLastLocation can succeed with a null result when no fix is known,
                            // so only a real location is stored in AppState and triggers a rebuild
                            // that can fill in distances.
                            if (task.isSuccessful() && task.getResult() != null) {
                                AppState.lastKnownLocation = task.getResult();
                                showContactList();
                            }
                        }
                    });
        }
    }

    /**
     * Shows the back button and the title in place of the logo and basket; onResume calls this
     * every time.
     */
    public void setupToolbar() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        rl_basket.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.more_contact_us_title));
        showFooter();
    }

    /**
     * Bound to the message button through the view binding; pushes the live-chat screen onto the
     * back stack in containerId.
     */
    @OnClick(R.id.ivBtnMessage)
    public void goMessage() {
        LiveChatMainFragment fragment = new LiveChatMainFragment();
        placeFragmentWithBackStack(fragment, containerId);
    }

    /**
     * Rebuilds the whole list from AppState.contactUsItems and can be called repeatedly because it
     * clears the maps and child views first. A null list draws nothing and hides the ask-question
     * button.
     */
    public void showContactList() {
        // Maps are paused and destroyed before their views are removed; otherwise every rebuild
        // would keep the earlier MapViews alive.
        releaseMaps();
        ll_contact_us.removeAllViews();
        ArrayList<ContactUsResponse.ContactUsData> contactUsDataArrayList = AppState.contactUsItems;
        // The null check sits in the loop condition, so a null cache simply skips the loop.
        for (int i = 0; contactUsDataArrayList != null && i < contactUsDataArrayList.size(); i++) {
            // A zero latitude or a zero longitude counts as having no coordinates, so such an
            // entry gets no map and no distance.
            if (showDetails && contactUsDataArrayList.get(i).getMapLatitude() != 0 && contactUsDataArrayList.get(i).getMapLongitude() != 0) {
                float lat = contactUsDataArrayList.get(i).getMapLatitude();
                float lng = contactUsDataArrayList.get(i).getMapLongitude();
                latitude = lat;
                longitude = lng;
                String title = contactUsDataArrayList.get(i).getTitle();
                // The MapView is created in code with a 200dp height and is not part of the
                // layout, so this class forwards onCreate and onResume itself, and releaseMaps
                // later forwards onPause and onDestroy.
                MapView mapView = new MapView(context);
                mapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpFloatToPx(200.0f, context)));
                // A fresh empty Bundle is passed as saved state, so each rebuilt map starts from
                // the camera set in onMapReady.
                mapView.onCreate(new Bundle());
                mapView.onResume();
                // The map is set up asynchronously once it is ready, centred on the entry at zoom
                // 14 with a marker titled with the entry title; lat, lng and title are captured
                // per iteration, so each map shows its own entry.
                mapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap mMap) {
                        MapsInitializer.initialize(getActivity());
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mMap.getUiSettings().setMapToolbarEnabled(false);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new
                                LatLng(lat, lng), 14));
                        mMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).title(title)).setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_lorrevo));
                        mMap.getUiSettings().setMyLocationButtonEnabled(false);
                        mMap.getUiSettings().setAllGesturesEnabled(true);
                    }
                });
                // The map is built and added only when showDetails is true.
                mapViews.add(mapView);
                if(showDetails)
                ll_contact_us.addView(mapView);
            }

            // Stays 0 when there is no known location or the entry has no coordinates, and 0 is
            // later shown as the placeholder subtitle.
            int distance = 0;
            if (AppState.lastKnownLocation != null) {
                if (contactUsDataArrayList.get(i).getMapLatitude() != 0 && contactUsDataArrayList.get(i).getMapLongitude() != 0) {
                    float lat = contactUsDataArrayList.get(i).getMapLatitude();
                    float lng = contactUsDataArrayList.get(i).getMapLongitude();
                    // The result is truncated to a whole number, which the subtitle code below
                    // labels as meters or, above 1000, converts to kilometers.
                    distance = (int) CommonUtils.getDistance(AppState.lastKnownLocation.getLatitude(), AppState.lastKnownLocation.getLongitude(), lat, lng);

                }
            }
            LogUtil.logDebug("MoreContactUsFragment", "distance:" + distance);

            // createTitleView sets the title colour to deep grey, so the green here has to be
            // applied after it.
            GeneralTitleView generalTitleView = createTitleView(contactUsDataArrayList.get(i).getTitle(), R.mipmap.marker_lorrevo, true, "", 0);
            generalTitleView.setTextStyle("bold");
            generalTitleView.setTitleColor(getResources().getColor(R.color.watson_main_green));

            if(showDetails)
            {
                // Worked cases: 0 gives "-" followed by the meters label; 1000 falls to the last
                // branch and gives "1000" plus the meters label; 2345 becomes 2.345, which the
                // pattern ###,###.# shows as 2.3, using the default locale's separators, followed
                // by the kilometers label.
                if (distance == 0) {
                    generalTitleView.setSubTitle("-" + context.getString(R.string.contactUs_label_distanceMetersFormat));
                } else if (distance > 1000) {
                    DecimalFormat myFormatter = new DecimalFormat("###,###.#");
                    LogUtil.logDebug("MoreContactUsFragment", "%.1f distance:" + distance);
                    Double dValue = (double) distance / (double) 1000;
                    String output = myFormatter.format(new BigDecimal(dValue));
                    generalTitleView.setSubTitle(output + context.getString(R.string.contactUs_label_distanceKiloMetersFormat));
                } else {
                    generalTitleView.setSubTitle(distance + context.getString(R.string.contactUs_label_distanceMetersFormat));
                }
            }


            // The coordinates are attached as a tag for mapClickListener; every entry gets one,
            // including entries whose coordinates are zero.
            float[] position = {contactUsDataArrayList.get(i).getMapLatitude(), contactUsDataArrayList.get(i).getMapLongitude()};
            generalTitleView.setTag(position);
            generalTitleView.setOnClickListener(mapClickListener);
            ll_contact_us.addView(generalTitleView);


            // Each detail row is added only when its text is non-empty and is followed by a
            // divider; the address row shares the title row's position tag, so tapping either
            // opens the map app.
            if (!TextUtils.isEmpty(contactUsDataArrayList.get(i).getAddress())) {
                LinearLayout generalTitleView2 = createTitleView(contactUsDataArrayList.get(i).getAddress(), R.mipmap.marker_lorrevo, false, "", 0);
                generalTitleView2.setTag(position);
                generalTitleView2.setOnClickListener(mapClickListener);
                ll_contact_us.addView(generalTitleView2);
                ll_contact_us.addView(createDivider());
            }

            // The phone row uses its own layout, whose Call text starts the dial confirmation.
            if (!TextUtils.isEmpty(contactUsDataArrayList.get(i).getContactNumber())) {
                String phone = contactUsDataArrayList.get(i).getContactNumber();
                View generalTitleView3 = createPhoneView(R.mipmap.icon_store_contact, phone);
                ll_contact_us.addView(generalTitleView3);
                ll_contact_us.addView(createDivider());
            }

            if (!TextUtils.isEmpty(contactUsDataArrayList.get(i).getEmail())) {
                // A non-zero colour tints the left mail icon; the row becomes clickable for email
                // only if the text passes CommonUtils.isValidEmail.
                GeneralTitleView generalTitleView4 = createTitleView(contactUsDataArrayList.get(i).getEmail(), R.mipmap.icon_msg_inbox, true, "", R.color.txt_deep_grey);
                generalTitleView4.setRightIconTint(getResources().getColor(R.color.grey));
                ll_contact_us.addView(generalTitleView4);
                ll_contact_us.addView(createDivider());
            }

            if (!TextUtils.isEmpty(contactUsDataArrayList.get(i).getOperatingHours())) {
                GeneralTitleView generalTitleView5 = createTitleView(contactUsDataArrayList.get(i).getOperatingHours(), R.mipmap.marker_lorrevo, false, "", 0);
                ll_contact_us.addView(generalTitleView5);
                ll_contact_us.addView(createDivider());
            }

            if (!TextUtils.isEmpty(contactUsDataArrayList.get(i).getDescription())) {
                // Resource 0 together with isShowIcon false means no left icon is set.
                GeneralTitleView generalTitleView6 = createTitleView(contactUsDataArrayList.get(i).getDescription(), 0, false, "", 0);
                ll_contact_us.addView(generalTitleView6);
                ll_contact_us.addView(createDivider());
            }
        }

        // The button is hidden when nothing is listed; its listener is attached again on every
        // rebuild, replacing the previous one.
        btnAskQt.setVisibility((contactUsDataArrayList == null || contactUsDataArrayList.size() <= 0) ? View.GONE : View.VISIBLE);
        btnAskQt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreAskQuestionFragment fragment = new MoreAskQuestionFragment();
                placeFragmentWithBackStack(fragment, containerId);
            }
        });


    }

    /**
     * Reads the float pair from the tapped view's tag and tries to open it in the Google Maps app;
     * for example {22.3f, 114.2f} becomes geo:22.3,114.2.
     */
    private View.OnClickListener mapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            float[] position = (float[]) v.getTag();
            Uri navigation = Uri.parse("geo:" + position[0] + "," + position[1]);

            Intent intent = new Intent(Intent.ACTION_VIEW,
                    navigation);
            intent.setPackage("com.google.android.apps.maps");

            // If that package cannot handle the intent, the same geo URI is sent without a
            // package, so any app that can view it may open it.
            if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                        navigation);
                context.startActivity(i);
            }

        }
    };

    /**
     * Bound to the back button; hands off to the base class's back handling.
     */
    @OnClick(R.id.ivBtnBack)
    public void onBackBtnClick() {
        super.onBackPressed();
    }


    /**
     * ThreadMode.POSTING does no thread switch, so this runs on whichever thread posted the event
     * and touches the views on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onContactUsEvent(ContactUsEvent contactUsEvent) {
        // The loading indicator is hidden on success and on failure alike; a failure changes
        // nothing else.
        hideLoading();
        if (contactUsEvent.getSuccess()) {
            // A null or empty result returns without touching the cache, so any earlier list stays
            // in AppState.
            if (contactUsEvent.getContactUsResponse().getData() == null || contactUsEvent.getContactUsResponse().getData().size() == 0) {
                return;
            }
            // Records the language the cached list belongs to; onResume compares this value with
            // AppState.languageCode to decide whether to reuse the cache.
            AppState.analyticsCoupon = AppState.languageCode;
            AppState.contactUsItems = contactUsEvent.getContactUsResponse().getData();
            showContactList();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation, before context and the location client are set.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, rootView);
        LogUtil.logDebug("MoreContactUsFragment", "MoreContactUsFragment onCreateView");
        context = getContext();

        // The location request starts here, before onResume draws the list; when it completes,
        // showContactList runs again with distances.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        if(showDetails)
        requestLastLocation();
        Bundle params = new Bundle();
        params.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getActivity(), "about_us", params);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Maps are released before the view hierarchy goes away, because only this class drives their
     * lifecycle.
     */
    @Override
    public void onDestroyView() {
        releaseMaps();
        super.onDestroyView();
    }

    /**
     * Each MapView gets onPause and then onDestroy, matching the onCreate and onResume it got at
     * creation; clearing the list keeps a later call from destroying the same maps twice.
     */
    private void releaseMaps() {
        for (MapView mapView : mapViews) {
            mapView.onPause();
            mapView.onDestroy();
        }
        mapViews.clear();
    }

    /**
     * Sets up the toolbar and draws the list on every resume; while a cached list for the current
     * language exists, no request is made.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("MoreContactUsFragment", "MoreContactUsFragment onResume");
        String screenName = AnalyticsTracker.morePageName +
                "/about_us";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.settingsContentType, screenName);
        setupToolbar();
        // Reuse the cached list while it still matches, otherwise fetch it again
        if (AppState.contactUsItems != null && AppState.analyticsCoupon.equalsIgnoreCase(AppState.languageCode)) {
            showContactList();
        } else
            loadContactUs();
    }

    /**
     * Builds a white row without an arrow or bottom line. resId is used only when isShowIcon is
     * true, and titleColor only when it is non-zero; a non-empty call turns the subtitle into a
     * Call action, and a title that is a valid email makes the row open an email chooser.
     */
    public GeneralTitleView createTitleView(String title, int resId, boolean isShowIcon, String call, int titleColor) {
        GeneralTitleView generalTitleView = new GeneralTitleView(context);
        generalTitleView.setBackgroundColor(getResources().getColor(R.color.white));
        generalTitleView.hideBottomLine(true);
        generalTitleView.showArrow(false);
        generalTitleView.showLeftIcon(isShowIcon);
        if (isShowIcon) {
            generalTitleView.setLeftIconResource(resId);
            if (titleColor != 0)
                generalTitleView.setLeftImgTint(getActivity(), titleColor);
        }
        if (!TextUtils.isEmpty(call)) {
            generalTitleView.setSubTitleColor(getResources().getColor(R.color.txt_deep_grey));
            generalTitleView.setSubTitle(getString(R.string.more_contact_us_call));
            generalTitleView.setSubTitleOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    params.putString("achievement_id", "call");
                    params.putString(AnalyticsTracker.eventLabelKey, "call");
                    AnalyticsTracker.trackActivityEvent(getActivity(), "contact_us", params);
                    // The {R1} placeholder in the dial message is replaced by the number being
                    // called before the confirmation dialog is shown.
                    showPopupGeneralLeftRightDialog(getString(R.string.more_contact_us_title), getString(R.string.more_contact_us_dial).replace("{R1}", call), getString(R.string.button_cancel_upper),
                            getString(R.string.more_contact_us_call), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // CALL_PHONE is requested through Nammu at the moment of the
                                    // tap; if granted, ACTION_CALL places the call directly, and
                                    // if refused, a permission error dialog is shown.
                                    Nammu.askForPermission(getBaseActivity(), Manifest.permission.CALL_PHONE,
                                            new PermissionCallback() {
                                                @Override
                                                public void permissionGranted() {
                                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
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
            });
        }
        generalTitleView.setTitle(title);
        generalTitleView.setTitleColor(getResources().getColor(R.color.txt_deep_grey));
        // Email rows are recognised from the text itself, so any title that looks like an address
        // gets the mailto handler, not only the email row.
        if (CommonUtils.isValidEmail(title)) {
            generalTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    params.putString("achievement_id", "email");
                    params.putString(AnalyticsTracker.eventLabelKey, "email");
                    AnalyticsTracker.trackActivityEvent(getActivity(), "contact_us", params);

                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the
                    // subject is filled in.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:" + title));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.more_contact_us_email_title));
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.more_contact_us_email_title)));
                }
            });
        }


        return generalTitleView;
    }

    /**
     * Inflates a separate phone row layout; tapping its Call text runs the same analytics,
     * confirmation and permission flow as the call subtitle in createTitleView, but with an empty
     * dialog title.
     */
    public View createPhoneView(int resId, String phone) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_contact_us_general_title, null);
        ImageView ivLefIcon = view.findViewById(R.id.ivLefIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCall = view.findViewById(R.id.tvCall);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("achievement_id", "call");
                params.putString(AnalyticsTracker.eventLabelKey, "call");
                AnalyticsTracker.trackActivityEvent(getActivity(), "contact_us", params);
                showPopupGeneralLeftRightDialog("", getString(R.string.more_contact_us_dial).replace("{R1}", phone), getString(R.string.button_cancel_upper),
                        getString(R.string.more_contact_us_call), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Nammu.askForPermission(getBaseActivity(), Manifest.permission.CALL_PHONE,
                                        new PermissionCallback() {
                                            @Override
                                            public void permissionGranted() {
                                                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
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
        });
        ivLefIcon.setImageResource(resId);
        tvTitle.setText(phone);
        return view;
    }
}
