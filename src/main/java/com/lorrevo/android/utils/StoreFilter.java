/*
 * Holds the store-locator data and the user's filter choices in static fields shared by all
 * callers. setAllStores loads the full list, works out each store's distance from
 * AppState.lastKnownLocation and builds the distinct brand lists and the sorted region list, while
 * loadDistricts fills the district choices for one region. Each filter setter replaces one
 * selection and then calls applyFilters, which rebuilds filteredStores from baseStores and updates
 * filteredCount. clearFilters and clearAllStores reset selections, and the lookup methods search
 * currentStores or filteredStores.
 */
package com.lorrevo.android.utils;

import android.text.TextUtils;

import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.rest.lorrevo.response.Stores.BrandData;
import com.lorrevo.android.setting.AppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StoreFilter {

    /**
     * Region, district, brand and distance data all come from this list, but applyFilters walks
     * baseStores instead.
     */
    public static ArrayList<Stores> allStores = new ArrayList<Stores>();

    /**
     * Returns the live list object, so callers share and can change the static state.
     */
    public static ArrayList<Stores> getCurrentStores() {
        return currentStores;
    }

    /**
     * findStoreByName searches currentStores; filteredStores is rebuilt by applyFilters or set to
     * baseStores by showAllStores.
     */
    public static ArrayList<Stores> currentStores = new ArrayList<Stores>();
    public static ArrayList<Stores> filteredStores = new ArrayList<Stores>();
    public static ArrayList<Stores> baseStores = new ArrayList<Stores>();
    /**
     * These are the offered choices, and filterByRegions and filterByDistricts copy into the
     * selected lists only names found here.
     */
    public static ArrayList<String> regions = new ArrayList<String>();
    public static ArrayList<String> districts = new ArrayList<String>();

    public static ArrayList<String> selectedRegions = new ArrayList<String>();
    public static ArrayList<String> selectedDistricts = new ArrayList<String>();

    /**
     * Each holds at most one brand because its source list is distinct by name, which is why
     * applyFilters reads only element 0.
     */
    public static ArrayList<BrandData> selectedBrands = new ArrayList<BrandData>();
    public static ArrayList<BrandData> selectedSubBrands = new ArrayList<BrandData>();

    //source data fr storelocator
    public static ArrayList<BrandData> category1Brands = new ArrayList<BrandData>();
    public static ArrayList<BrandData> category2Brands = new ArrayList<BrandData>();

    /**
     * Set true by filterByRegions and false by filterByDistricts.
     */
    public static boolean regionFilterOn = false;
    public static ArrayList<Stores> cachedStores;

    static
    {
        cachedStores = new ArrayList<>();
    }

    public static String getSearchText() {
        return searchText;
    }

    public static String searchText = "";
    /**
     * filtered turns true once applyFilters has visited at least one base store; filteredCount is
     * the size of filteredStores after applyFilters or showAllStores.
     */
    public static boolean filtered;
    public static int filteredCount;
    public static boolean nearbyOnly;

    /**
     * Keeps only names that exist in regions, in regions order and without repeats; for example
     * regions [East, North] and input [North, North, West] give [North].
     */
    public static void filterByRegions(ArrayList<String> selectedRegions)
    {
        StoreFilter.regionFilterOn = true;
        // The parameter shadows the field, so the field is reached through the class name.
        StoreFilter.selectedRegions = new ArrayList<String>();

        for(int i=0;i<regions.size();i++)
        {
            for(int r =0;r<selectedRegions.size();r++)
            {
                // This match is case-sensitive, while applyFilters later compares regions ignoring
                // case.
                if(selectedRegions.get(r).equals(regions.get(i)))
                {
                    if(StoreFilter.selectedRegions.size()!=0)
                    {
                        Boolean isExists = false;
                        for(int k = 0;k<StoreFilter.selectedRegions.size();k++)
                        {
                            if(StoreFilter.selectedRegions.get(k).equals(regions.get(i)))
                            {
                                isExists = true;
                            }
                        }
                        if(!isExists)
                            StoreFilter.selectedRegions.add(regions.get(i));
                    }
                else
                    {
                        StoreFilter.selectedRegions.add(regions.get(i));
                    }
                }
            }
        }
        //Reset Districts
        StoreFilter.selectedDistricts=new ArrayList<String>();
        // selectedDistricts was emptied just above, so this pass has no district stage and no
        // districts carry over from an earlier region choice.
        applyFilters();
    }


    public static void setAllStores(ArrayList<Stores> allStoresArray) {
        allStores = allStoresArray;
        filteredStores = new ArrayList<Stores>();

        // calculateDistances reads allStores, so the assignment above must come first.
        calculateDistances();

        loadCategory1Brands(allStores);
        loadCategory2Brands(allStores);
        loadRegions();


    }

    public static void setCurrentStores(ArrayList<Stores> stores)
    {
        currentStores = stores;
    }

    /**
     * Collects distinct non-empty region names from allStores; the contains check is
     * case-sensitive, so "north" and "North" are both kept.
     */
    public static void loadRegions() {
        regions = new ArrayList<String>();

        for (int i = 0; i < allStores.size(); i++) {
            if (!TextUtils.isEmpty(allStores.get(i).getAddressData().getRegionText()))
            {
                if (!regions.contains(allStores.get(i).getAddressData().getRegionText()))
                {
                    // Regions named DUMMY or E-COMMERCE, in any case, are never offered.
                    if (!allStores.get(i).getAddressData().getRegionText().equalsIgnoreCase("DUMMY") && !allStores.get(i).getAddressData().getRegionText().equalsIgnoreCase("E-COMMERCE"))
                    regions.add(allStores.get(i).getAddressData().getRegionText());
                }
            }
        }

        if (regions.size() > 0) {
            // Sorting ignores case, so "apple" comes before "Banana".
            Collections.sort(regions, new Comparator<String>() {
                @Override
                public int compare(String s, String t1) {
                    return s.compareToIgnoreCase(t1);
                }
            });
        }
    }

    /**
     * Collects brands of category "2" with non-empty names, keeping the first entry for each name
     * compared ignoring case, so later duplicates and their other fields are dropped.
     */
    public static void loadCategory2Brands(ArrayList<Stores> stores) {
        category2Brands = new ArrayList<BrandData>();

        if(stores!=null) {
            for (int i = 0; i < stores.size(); i++) {

                if(stores.get(i)!=null) {

                    if (stores.get(i).getBrandData() != null) {
                        for (int j = 0; j < stores.get(i).getBrandData().size(); j++) {

                            if (stores.get(i).getBrandData().get(j).getCategoryID()!=null &&
                                    stores.get(i).getBrandData().get(j).getCategoryID().equalsIgnoreCase("2")
                                    && stores.get(i).getBrandData().get(j).getName() != null
                                    && !TextUtils.isEmpty(stores.get(i).getBrandData().get(j).getName())) {
                                //Add Distinct
                                if (category2Brands.size() > 0) {
                                    // isDistinct is set true when an entry with the same name is
                                    // already listed, and the brand is then skipped.
                                    boolean isDistinct = false;
                                    for (int xx = 0; xx < category2Brands.size(); xx++) {
                                        if (category2Brands.get(xx).getName() == null ||
                                                category2Brands.get(xx).getName().equalsIgnoreCase(stores.get(i).getBrandData().get(j).getName())) {
                                            isDistinct = true;
                                            break;
                                        }
                                    }
                                    if (!isDistinct)
                                        category2Brands.add(stores.get(i).getBrandData().get(j));

                                } else {
                                    category2Brands.add(stores.get(i).getBrandData().get(j));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the distinct district names of stores whose region equals the argument ignoring
     * case, then sorts them ignoring case.
     */
    public static void loadDistricts(String region) {
        districts = new ArrayList<String>();

        for (int i = 0; i < allStores.size(); i++) {
            if (!TextUtils.isEmpty(allStores.get(i).getAddressData().getRegionText())&&
                    allStores.get(i).getAddressData().getRegionText().equalsIgnoreCase(region)) {
                if (!TextUtils.isEmpty(allStores.get(i).getAddressData().getDistrictText()) &&
                        !districts.contains(allStores.get(i).getAddressData().getDistrictText()))

                    districts.add(allStores.get(i).getAddressData().getDistrictText());
            }
        }

        if (districts.size() > 0) {
            Collections.sort(districts, new Comparator<String>() {
                @Override
                public int compare(String s, String t1) {
                    return s.compareToIgnoreCase(t1);
                }
            });
        }

    }


    /**
     * Non-empty text re-runs applyFilters through setNearbyOnly with the flag unchanged, but empty
     * text only stores the value and does not refilter.
     */
    public static void setSearchText(String text) {
        searchText = text;
        if(!TextUtils.isEmpty(text)) {
            StoreFilter.setNearbyOnly(nearbyOnly);
        }
    }

    /**
     * filteredStores becomes the same object as baseStores, so changes to either show in both
     * until applyFilters replaces it.
     */
    public static void showAllStores()
    {
        filteredStores = baseStores;
        filteredCount = filteredStores.size();

    }

    /**
     * Every base store passes, in order, through a region, district, search, brand and sub-brand
     * stage and then the nearby check; each stage may overwrite or narrow the flag set by the ones
     * before.
     */
    public static void applyFilters() {


        filteredStores = new ArrayList<Stores>();
        // The local copy is lowercased once; null stays null, and TextUtils.isEmpty treats it like
        // empty text.
        String searchText = StoreFilter.searchText == null ? null : StoreFilter.searchText.toLowerCase();

        if (baseStores.size() > 0)
        {
            for (int i = 0; i < baseStores.size(); i++)
            {
                // a single flag carries the result of every filter stage below
                boolean regionMatch = false;

                Stores tempStore = baseStores.get(i);

                //Regions
                if (selectedRegions.size() != 0)
                {
                    // The store passes this stage if its region equals any selected region,
                    // ignoring case.
                    regionMatch = false;
                    for (int j = 0; j < selectedRegions.size(); j++)
                    {
                        if (tempStore.getAddressData() != null &&
                                !TextUtils.isEmpty(tempStore.getAddressData().getRegionText()) &&
                                tempStore.getAddressData().getRegionText().equalsIgnoreCase(selectedRegions.get(j)))
                        {
                            regionMatch = true;

                        }


                    }
                }

                //Districts
                if (selectedDistricts.size() != 0)
                {
                    // Any region result is discarded, so a selected district decides on its own,
                    // and districts that do not match leave the flag unchanged.
                    regionMatch = false;
                    for (int j = 0; j < selectedDistricts.size(); j++)
                    {
                        if (!TextUtils.isEmpty(tempStore.getAddressData().getDistrictText()) &&
                                tempStore.getAddressData().getDistrictText().equalsIgnoreCase(selectedDistricts.get(j)))
                        {
                            // With search text, the district name itself must contain it; for
                            // example district "Central" with search "cen" passes, but search
                            // "harbour" fails even if the street matches.
                            if (!TextUtils.isEmpty(searchText)) {

                                if(selectedDistricts.get(j).toLowerCase().contains(searchText.toLowerCase())) {
                                    LogUtil.logDebug("tempStore", "tempStorematch:" + selectedDistricts.get(j));
                                    regionMatch = true;
                                }
                                else{
                                    regionMatch = false;
                                }
                            }else{
                                regionMatch = true;
                            }

                        }

                    }
                }


                //Filter by search
                if (selectedRegions.size() == 0)
                {
                    // With no region selected, a search hit on region, district, street or name
                    // can only turn the flag on, never off.
                    if (!TextUtils.isEmpty(searchText))
                    {
                        if ((tempStore.getAddressData() != null &&
                                tempStore.getAddressData().getRegionText() != null &&
                                tempStore.getAddressData().getRegionText().toLowerCase().contains(searchText)) ||
                                !TextUtils.isEmpty(tempStore.getAddressData().getDistrictText()) &&
                                tempStore.getAddressData().getDistrictText().toLowerCase().contains(searchText)||
                            !TextUtils.isEmpty(tempStore.getAddressData().getStreetName()) &&
                            tempStore.getAddressData().getStreetName().toLowerCase().contains(searchText)||
                           tempStore.getName().toLowerCase().contains(searchText))
                        {
                            regionMatch = true;
                        }
                    }
                } else {

                    // With regions chosen and no districts, the search can only narrow a store
                    // that already matched a region.
                    if(selectedDistricts.size()==0 && !TextUtils.isEmpty(searchText)) {
                        if(!regionMatch) {
                                regionMatch = false;

                        }else if((tempStore.getAddressData() != null &&
                                tempStore.getAddressData().getRegionText() != null &&
                                tempStore.getAddressData().getRegionText().toLowerCase().contains(searchText)) ||
                                !TextUtils.isEmpty(tempStore.getAddressData().getDistrictText()) &&
                                tempStore.getAddressData().getDistrictText().toLowerCase().contains(searchText)||
                                !TextUtils.isEmpty(tempStore.getAddressData().getStreetName()) &&
                                tempStore.getAddressData().getStreetName().toLowerCase().contains(searchText)||
                                tempStore.getName().toLowerCase().contains(searchText)) {
                                regionMatch = true;
                        } else {
                                regionMatch = false;
                        }
                    }
                }

                // With neither regions nor districts selected, this stage alone decides, and empty
                // search text lets every store through.
                if (selectedRegions.size() == 0 && selectedDistricts.size() == 0)
                {
                    if (!TextUtils.isEmpty(searchText))
                    {
                        if ((tempStore.getAddressData() != null &&
                                tempStore.getAddressData().getRegionText() != null &&
                                tempStore.getAddressData().getRegionText().toLowerCase().contains(searchText)) ||
                                !TextUtils.isEmpty(tempStore.getAddressData().getDistrictText()) &&
                                        tempStore.getAddressData().getDistrictText().toLowerCase().contains(searchText) ||
                                !TextUtils.isEmpty(tempStore.getAddressData().getStreetName()) &&
                                        tempStore.getAddressData().getStreetName().toLowerCase().contains(searchText) ||
                                tempStore.getName().toLowerCase().contains(searchText)
                                )
                        {
                            regionMatch = true;
                        }
                        else
                        {
                            regionMatch = false;
                        }
                    }
                    else
                    {
                        regionMatch = true;
                    }
                }

                //Brands
                if (selectedBrands != null && selectedBrands.size() > 0)
                {
                    // Only the first selected brand is compared, by name ignoring case; the result
                    // is ANDed into the flag, and a store without brand data fails.
                    boolean brandMatch = false;
                    if(tempStore.getBrandData()!=null) {
                        for (int x = 0; x < tempStore.getBrandData().size(); x++) {
                            if (!TextUtils.isEmpty(tempStore.getBrandData().get(x).getName()) &&
                                    !TextUtils.isEmpty(selectedBrands.get(0).getName()) &&
                                    selectedBrands.get(0).getName().equalsIgnoreCase(tempStore.getBrandData().get(x).getName())) {


                                brandMatch = true;
                                break;

                            }
                        }
                        regionMatch = regionMatch && brandMatch;
                    }else{
                            regionMatch = false;
                    }
                }

                //Sub Brands
                if (selectedSubBrands != null && selectedSubBrands.size() > 0)
                {
                    // The same check for the single selected sub-brand, so a store must carry both
                    // brands when both are chosen.
                    boolean brandMatch = false;
                    if(tempStore.getBrandData()!=null) {
                        for (int x = 0; x < tempStore.getBrandData().size(); x++) {
                            if (!TextUtils.isEmpty(selectedSubBrands.get(0).getName()) &&
                                    !TextUtils.isEmpty(tempStore.getBrandData().get(x).getName()) &&
                                    selectedSubBrands.get(0).getName().equalsIgnoreCase(tempStore.getBrandData().get(x).getName())) {
                                brandMatch = true;
                                break;

                            }
                        }
                        regionMatch = regionMatch && brandMatch;
                    }else{
                        regionMatch = false;
                    }
                }


                if (regionMatch  ) {

                    LogUtil.logDebug("filterStoreList","filterStoreList:" + tempStore.getName() + ", " + tempStore.getCalculatedDistance() + ", :" + nearbyOnly);


                    if(nearbyOnly) {
                        // A distance of 0 means no coordinates, and it fails; the inner strict
                        // test drops exactly 1000, so 999 passes and 1000 does not.
                        if (tempStore.getCalculatedDistance() != 0 &&
                                tempStore.getCalculatedDistance() <= 1000
                                ) {
                            if ((tempStore.getCalculatedDistance() != 0 &&
                                    tempStore.getCalculatedDistance() < 1000)
                                    ) {
                                LogUtil.logDebug("filterStoreList", "filterStoreList321:true");
                                filteredStores.add(tempStore);
                            }
                        }else{
                            LogUtil.logDebug("filterStoreList", "filterStoreList123:false");
                        }
                    }else{
                        LogUtil.logDebug("filterStoreList", "filterStoreList321:GG");
                        filteredStores.add(tempStore);
                    }

                }
                // Set inside the loop, so it stays false when baseStores is empty.
                filtered = true;
            }
        }
        // With no base stores this is 0, since filteredStores was replaced with a new empty list
        // above.
        filteredCount = filteredStores.size();
    }

    /**
     * setSearchText("") does not refilter, so filteredStores is left empty while filteredCount
     * keeps its old value.
     */
    public static void clearFilters()
    {
        filteredStores = new ArrayList<Stores>();
        selectedRegions = new ArrayList<String>();
        selectedDistricts = new ArrayList<String>();
        selectedBrands = new ArrayList<>();
        selectedSubBrands = new ArrayList<>();
        nearbyOnly = false;
        setSearchText("");
    }

    /**
     * Does nothing without a last known location, leaving earlier distances in place.
     */
    public static void calculateDistances()
    {
        if (AppState.lastKnownLocation != null)
        {
            if (allStores != null && allStores.size() > 0)
            {
                for (int i = 0; i < allStores.size(); i++)
                {
                    if (AppState.lastKnownLocation != null &&
                        !TextUtils.isEmpty(allStores.get(i).getLongitude()) &&
                        !TextUtils.isEmpty(allStores.get(i).getLatitude()))
                    {
                        // The cast truncates, so 999.9 is stored as 999 and passes the nearby
                        // check below 1000.
                        double distance = CodeNormalizer.calculateDistance(AppState.lastKnownLocation.getLatitude(), AppState.lastKnownLocation.getLongitude(),
                                Double.parseDouble(allStores.get(i).getLatitude()), Double.parseDouble(allStores.get(i).getLongitude()));
                        allStores.get(i).setCalculatedDistance((int) distance);
                    }else{
                        // Stores missing either coordinate get 0, which the nearby filter
                        // excludes.
                        allStores.get(i).setCalculatedDistance(0);
                    }

                }

            }
        }
    }

    public static void setNearbyOnly(boolean nearbyOnly) {
        StoreFilter.nearbyOnly = nearbyOnly;
        applyFilters();
    }



    /**
     * Compares with equals and returns the first match.
     */
    public static int indexOfStore(Stores currentSelectedStore) {

        for (int i = 0; i < filteredStores.size(); i++) {

            if (filteredStores.get(i).equals(currentSelectedStore)) {
                return i;
            }


        }

        // A missing store also gives 0, which looks the same as the first position.
        return 0;
    }

    /**
     * Keeps only names present in districts, in districts order; unlike filterByRegions it does
     * not drop repeated names.
     */
    public static void filterByDistricts(ArrayList<String> selectedDistricts) {

            StoreFilter.regionFilterOn = false;

        StoreFilter.selectedDistricts = new ArrayList<String>();

        for (int i = 0; i < districts.size(); i++) {
            for (int r = 0; r < selectedDistricts.size(); r++) {
                if (selectedDistricts.get(r).equals(districts.get(i))) {
                    StoreFilter.selectedDistricts.add(districts.get(i));
                }
            }
        }

        applyFilters();
    }

    /**
     * Selects the category-1 brand whose name equals the argument ignoring case; the list is
     * distinct by name, so at most one matches, and none clears the brand stage.
     */
    public static void filterBrands(String category1_brands) {

        selectedBrands = new ArrayList<>();
        for (int i = 0; i < category1Brands.size(); i++)
        {
            if(category1_brands.equalsIgnoreCase(category1Brands.get(i).getName()))
            {
                selectedBrands.add(category1Brands.get(i));
            }
        }

        applyFilters();
    }

    public static void filterSubBrands(String category2_brands) {
        selectedSubBrands = new ArrayList<>();
        for (int i = 0; i < category2Brands.size(); i++)
        {
            if(category2_brands.equalsIgnoreCase(category2Brands.get(i).getName()))
            {
                selectedSubBrands.add(category2Brands.get(i));
            }
        }

        applyFilters();
    }

    /**
     * Search text is not counted as a filter.
     */
    public static boolean hasActiveFilters() {
        return (selectedRegions.size() != 0 ||
                selectedDistricts.size() != 0 ||
                nearbyOnly  ||
                selectedSubBrands.size() !=0||
                selectedBrands.size()!= 0);
    }

    /**
     * The lists are replaced with new empty ones, so callers still holding the old objects keep
     * the old contents.
     */
    public static void clearAllStores() {

        allStores = new ArrayList<Stores>();
        currentStores = new ArrayList<Stores>();
        clearFilters();

    }

    /**
     * Works like loadCategory2Brands but for category "1"; names are never null here because only
     * named brands are added.
     */
    public static void loadCategory1Brands(ArrayList<Stores> stores) {
        category1Brands = new ArrayList<BrandData>();

        if(stores!=null) {
            for (int i = 0; i < stores.size(); i++) {

                if(stores.get(i)!=null) {

                    if (stores.get(i).getBrandData() != null) {
                        for (int j = 0; j < stores.get(i).getBrandData().size(); j++) {

                            if (stores.get(i).getBrandData().get(j).getCategoryID()!=null &&
                                    stores.get(i).getBrandData().get(j).getCategoryID().equalsIgnoreCase("1")
                                    && stores.get(i).getBrandData().get(j).getName() != null
                                    && !TextUtils.isEmpty(stores.get(i).getBrandData().get(j).getName()))
                            {
                                //Add Distinct
                                if (category1Brands.size() > 0) {
                                    boolean isDistinct = false;
                                    for (int xx = 0; xx < category1Brands.size(); xx++) {
                                        if (category1Brands.get(xx).getName().equalsIgnoreCase(stores.get(i).getBrandData().get(j).getName())) {
                                            isDistinct = true;
                                            break;
                                        }
                                    }
                                    if (!isDistinct)
                                        category1Brands.add(stores.get(i).getBrandData().get(j));

                                } else {
                                    category1Brands.add(stores.get(i).getBrandData().get(j));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches currentStores, not allStores, ignoring case; returns the first match or null.
     */
    public static Stores findStoreByName(String name) {

        Stores output = null;

            for (int i = 0; currentStores != null && i < currentStores.size(); i++) {

                if (currentStores.get(i).getName().equalsIgnoreCase(name)) {

                    output = currentStores.get(i);
                    break;
                }

            }

        return output;
    }
}
