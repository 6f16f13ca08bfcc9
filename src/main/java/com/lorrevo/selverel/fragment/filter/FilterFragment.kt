/*
 * Shows a filter summary screen for a product list, with rows for brand, colour or hair type,
 * finish or look, and (in hair mode) formulation and ingredient, plus a favourites toggle. The
 * selections live in the shared data store returned by dataStore(). onCreate seeds that store from
 * the arguments on first creation, and onResume copies it into five local sets. Each row click
 * hands the row's current set to a navigation method that a subclass implements. updateLabels
 * redraws row visibility, row summaries and the apply button's match count from those sets, the
 * items, favouritesOnly and the product ids observed from the store. applyFilter packs the sets
 * into a ProductFilterState stored for the target fragment, closes the screen and clears the
 * store.
 */
package com.lorrevo.selverel.fragment.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.Group
import app.beauty.core.AppConfig
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import app.resources2.StringResources
import app.dialogs.DisplayHelper
import app.dialogs.FilterUtils
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import com.dunst.check.CheckableImageButton
import com.google.android.material.button.MaterialButton
import com.lorrevo.selverel.fragment.base.AbstractFilterFragment
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.item.ProductFilterState

/**
 * 筛选界面
 */
abstract class FilterFragment : AbstractFilterFragment() {

    /**
     * Log tag used by every click handler. It is built from FilterFragment itself, so subclasses
     * still log under this name.
     */
    private val tag: String = FilterFragment::class.java.simpleName
    /**
     * These five sets mirror lists in the data store: brand to browIds, colour to blushIds, finish
     * to mascaraIds, hair formulation to eyelinerIds and hair ingredient to eyeshadowIds. onResume
     * refills them from the store, so they are a working copy, and the store holds the lasting
     * selection.
     */
    private val brandFilters = ArraySet<String>()
    private val colourFilters = ArraySet<String>()
    private val finishFilters = ArraySet<String>()
    private val hairFormulationFilters = ArraySet<String>()
    private val hairIngredientFilters = ArraySet<String>()
    /**
     * Product ids delivered by the data store's productIds observer. They are passed to
     * FilterUtils.filterProducts when counting matches for the apply button.
     */
    private val selectedItems = ArraySet<String>()

    /**
     * Favourites-only flag. Unlike the five sets, it survives recreation through
     * onSaveInstanceState under "favourites_only_state".
     */
    private var favouritesOnly = false

    /**
     * Summary text views for each row, assigned in onViewCreated. updateLabels writes to them, so
     * it and anything that calls it can only run after the view exists.
     */
    private lateinit var brandTextView: TextView
    private lateinit var colourTextView: TextView
    private lateinit var finishTextView: TextView
    private lateinit var hairFormulationTextView: TextView
    private lateinit var hairIngredientTextView: TextView
    private lateinit var favouriteCheckBox: CheckableImageButton

    /**
     * Read once from the arguments. It is false when there are no arguments or no "HAIR_MODE"
     * entry. In hair mode the colour and finish rows are relabelled and the formulation and
     * ingredient rows can appear.
     */
    private val isHairMode: Boolean by lazy {
        this.arguments?.getBoolean("HAIR_MODE") ?: false
    }

    /**
     * Key into the data store's category map that applyFilter writes to. It is 0 when the argument
     * is absent.
     */
    private val targetFragmentId: Int by lazy {
        this.arguments?.getInt("fragment_id") ?: 0
    }

    /**
     * Subclasses supply the navigation for each row. Each receives a bundle built by the matching
     * open method, holding "makeup_type", "HAIR_MODE" and the row's current selection under
     * "filter".
     */
    abstract fun navigateToHairFormulationFilter(bundle: Bundle)

    abstract fun navigateToHairIngredientFilter(bundle: Bundle)

    abstract fun navigateToBrandFilter(bundle: Bundle)

    abstract fun navigateToColourFilter(bundle: Bundle)

    abstract fun navigateToFinishFilter(bundle: Bundle)

    private fun handleCloseClick() {
        Logger.log(tag, "closeButtonClick")
        // Leaves through the activity's back handling without storing any state, so unapplied
        // changes are only kept in the data store.
        requireActivity().onBackPressed()
    }

    /**
     * Reads the new state from the button after its click has toggled it, then redraws so the
     * count and the clear control reflect it at once.
     */
    private fun handleFavouriteClick() {
        val check = favouriteCheckBox.isChecked
        Logger.log(tag, "favouriteCheckBoxClick->$check")
        favouritesOnly = check
        updateLabels()
    }

    private fun openBrandFilter() {
        Logger.log(tag, "filterByBrandClick")
        val bundle = Bundle()
        bundle.putString("makeup_type", makeupType)
        bundle.putBoolean("HAIR_MODE", isHairMode)
        // The set is copied into an array, so later changes to brandFilters do not alter the
        // bundle already handed to navigation.
        bundle.putStringArray("filter", brandFilters.toTypedArray())
        navigateToBrandFilter(bundle)
    }

    private fun openColourFilter() {
        Logger.log(tag, "filterByColorClick")
        val bundle = Bundle()
        bundle.putString("makeup_type", makeupType)
        bundle.putBoolean("HAIR_MODE", isHairMode)
        bundle.putStringArray("filter", colourFilters.toTypedArray())
        navigateToColourFilter(bundle)
    }

    private fun openFinishFilter() {
        Logger.log(tag, "filterByFinishClick")
        val bundle = Bundle()
        bundle.putString("makeup_type", makeupType)
        bundle.putBoolean("HAIR_MODE", isHairMode)
        bundle.putStringArray("filter", finishFilters.toTypedArray())
        navigateToFinishFilter(bundle)
    }

    private fun openHairFormulationFilter() {
        Logger.log(tag, "filterByHairFormulationClick")
        val bundle = Bundle()
        bundle.putString("makeup_type", makeupType)
        bundle.putBoolean("HAIR_MODE", isHairMode)
        bundle.putStringArray("filter", hairFormulationFilters.toTypedArray())
        navigateToHairFormulationFilter(bundle)
    }

    private fun openHairIngredientFilter() {
        Logger.log(tag, "filterByHairIngredientClick")
        val bundle = Bundle()
        bundle.putString("makeup_type", makeupType)
        bundle.putBoolean("HAIR_MODE", isHairMode)
        bundle.putStringArray("filter", hairIngredientFilters.toTypedArray())
        navigateToHairIngredientFilter(bundle)
    }

    /**
     * Logs the five selections and the favourites flag to analytics, then packs them into a
     * ProductFilterState. The assignments below pair each set with a ProductFilterState field by
     * position, and whatever reads that state relies on this pairing, so change both sides
     * together.
     */
    override fun applyFilter() {
        val brandFilter = brandFilters.toTypedArray()
        val colorFilter = colourFilters.toTypedArray()
        val finishFilter = finishFilters.toTypedArray()
        val hairFormulationFilter = hairFormulationFilters.toTypedArray()
        val hairIngredientFilter = hairIngredientFilters.toTypedArray()
        FirebaseAnalyticsHelper.getInstance().logFilters(
            isHairMode,
            brandFilter,
            colorFilter,
            finishFilter,
            hairFormulationFilter,
            hairIngredientFilter,
            favouritesOnly
        )

        val filterState = ProductFilterState()
        filterState.categories.addAll(brandFilters)
        filterState.brands.addAll(colourFilters)
        filterState.colors.addAll(finishFilters)
        filterState.makeupTypes.addAll(hairFormulationFilters)
        filterState.promotions.addAll(hairIngredientFilters)
        filterState.enabled = favouritesOnly

        // The state is stored under targetFragmentId and keyed by makeupType. It is saved before
        // clearCache runs, so dropping the cached ids does not lose the applied selection.
        val dataStore = dataStore()
        val categoryMap = dataStore.getCategoryMap(targetFragmentId)
        categoryMap.put(makeupType, filterState)

        requireActivity().onBackPressed()

        dataStore.clearCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation is the store reset and seeded from the arguments. After
        // recreation the store is left as it was, and onResume reloads the sets from it.
        if (savedInstanceState == null) {
            val inputBrandFilter = arguments?.getStringArray("brand_filter")
            val inputColorFilter = arguments?.getStringArray("colour_filter")
            val inputFinishFilter = arguments?.getStringArray("finish_filter")
            val inputHairFormulationFilter = arguments?.getStringArray("hair_formulation_filter")
            val inputHairIngredientFilter = arguments?.getStringArray("hair_ingredient_filter")
            favouritesOnly = this.arguments?.getBoolean("favourites_only") ?: false

            val dataStore = dataStore()
            // Clearing first drops leftovers from an earlier filter session, so the store holds
            // only the argument values. A missing argument array leaves its list empty.
            dataStore.clearCache()
            // The argument-to-store pairing here must match the one onResume reads back, or
            // selections would come back under the wrong row.
            inputBrandFilter?.let { eyesFilter -> dataStore.browIds.addAll(eyesFilter) }
            inputColorFilter?.let { lipsFilter -> dataStore.blushIds.addAll(lipsFilter) }
            inputFinishFilter?.let { cheeksFilter -> dataStore.mascaraIds.addAll(cheeksFilter) }
            inputHairFormulationFilter?.let { nailsFilter -> dataStore.eyelinerIds.addAll(nailsFilter) }
            inputHairIngredientFilter?.let { skinFilter -> dataStore.eyeshadowIds.addAll(skinFilter) }
        } else {
            // Only the favourites flag is restored here, because the sets are rebuilt from the
            // store in onResume.
            favouritesOnly = savedInstanceState.getBoolean("favourites_only_state", false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("favourites_only_state", favouritesOnly)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_filter, container, false)
    }

    /**
     * Rebuilds all five sets from the store each time the screen returns to the front, so
     * selections made on a sub-screen show up, then redraws. Clearing first drops values the store
     * no longer holds, and ArraySet discards duplicates.
     */
    override fun onResume() {
        super.onResume()
        brandFilters.clear()
        colourFilters.clear()
        finishFilters.clear()
        hairFormulationFilters.clear()
        hairIngredientFilters.clear()

        dataStore().also { dataStore ->
            brandFilters.addAll(dataStore.browIds)
            colourFilters.addAll(dataStore.blushIds)
            finishFilters.addAll(dataStore.mascaraIds)
            hairFormulationFilters.addAll(dataStore.eyelinerIds)
            hairIngredientFilters.addAll(dataStore.eyeshadowIds)
        }

        updateLabels()
    }

    /**
     * Replaces the observed ids, and a null value leaves the set empty. It redraws because the
     * apply count depends on these ids.
     */
    private fun onSelectionChanged(list: Set<String>?) {
        selectedItems.clear()
        list?.let { selectedItems.addAll(it) }
        updateLabels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataStore = dataStore()
        // Observes with the view lifecycle owner, so the observer stops when the view is destroyed
        // and is added again on each onViewCreated.
        dataStore.productIds.observe(viewLifecycleOwner, this::onSelectionChanged)

        requireView().findViewById<TextView>(IdResources.tvTitle).also {
            it.visibility = View.VISIBLE
            it.setText(StringResources.filter)
        }

        // The left toolbar text acts as the clear control. updateLabels hides it while nothing is
        // selected.
        requireView().findViewById<TextView>(IdResources.tvLeft).also {
            it.setText(StringResources.clear)
            it.setOnClickListener { onResetClick() }
        }

        requireView().findViewById<ImageView>(IdResources.ivBtnClose).also {
            it.visibility = View.VISIBLE
            it.setOnClickListener { handleCloseClick() }
        }

        view.findViewById<View>(IdResources.filter1).also {
            it.setOnClickListener { openBrandFilter() }
            it.findViewById<TextView>(IdResources.filterTypeTextView).also { textView ->
                textView.setText(StringResources.filter_by_brand)
            }
            brandTextView = it.findViewById(IdResources.selectedFilterTextView)
        }

        // In hair mode this row and the next are relabelled, but they are still fed by
        // colourFilters and finishFilters and open the same navigation.
        view.findViewById<View>(IdResources.filter2).also {
            it.setOnClickListener { openColourFilter() }
            it.findViewById<TextView>(IdResources.filterTypeTextView).also { textView ->
                if (isHairMode) {
                    textView.setText(StringResources.hair_filter_type_product_type)
                } else {
                    textView.setText(StringResources.filter_by_colour)
                }
            }
            colourTextView = it.findViewById(IdResources.selectedFilterTextView)
        }

        view.findViewById<View>(IdResources.filter3).also {
            it.setOnClickListener { openFinishFilter() }
            it.findViewById<TextView>(IdResources.filterTypeTextView).also { textView ->
                if (isHairMode) {
                    textView.setText(StringResources.hair_filter_type_look)
                } else {
                    textView.setText(StringResources.filter_by_finish)
                }
            }
            finishTextView = it.findViewById(IdResources.selectedFilterTextView)
        }

        // The formulation row gets a click listener only in hair mode, and outside it the group is
        // hidden. The summary view is bound either way, because updateLabels writes to it in every
        // mode.
        view.findViewById<View>(IdResources.filter_hair_formulation).also {
            if (isHairMode) {
                requireView().findViewById<Group>(IdResources.hairFormulationFilterGroup).apply {
                    visibility = View.VISIBLE
                }
                it.setOnClickListener { openHairFormulationFilter() }
                it.findViewById<TextView>(IdResources.filterTypeTextView).also { textView ->
                    textView.setText(StringResources.hair_filter_type_formulation)
                }
            } else {
                requireView().findViewById<Group>(IdResources.hairFormulationFilterGroup).apply {
                    visibility = View.GONE
                }
            }
            hairFormulationTextView = it.findViewById(IdResources.selectedFilterTextView)
        }

        view.findViewById<View>(IdResources.filter_hair_ingredient).also {
            if (isHairMode) {
                requireView().findViewById<Group>(IdResources.hairIngredientFilterGroup).apply {
                    visibility = View.VISIBLE
                }
                it.setOnClickListener { openHairIngredientFilter() }
                it.findViewById<TextView>(IdResources.filterTypeTextView).also { textView ->
                    textView.setText(StringResources.hair_filter_type_ingredient)
                }
            } else {
                requireView().findViewById<Group>(IdResources.hairIngredientFilterGroup).apply {
                    visibility = View.GONE
                }
            }
            hairIngredientTextView = it.findViewById(IdResources.selectedFilterTextView)
        }

        // The initial check state comes from favouritesOnly, which onCreate set from the arguments
        // or the saved state.
        favouriteCheckBox = view.findViewById<CheckableImageButton>(IdResources.favouriteCheckBox).apply {
            isChecked = favouritesOnly
            setOnClickListener { handleFavouriteClick() }
        }

        requireView().findViewById<Group>(IdResources.favouriteGroup).apply {
            // The favourites row shows only when AppConfig.hasToken() is true and the screen is
            // not in hair mode.
            visibility = if (!AppConfig.hasToken() || isHairMode) View.GONE else View.VISIBLE
        }

        requireView().findViewById<MaterialButton>(IdResources.applyButton).setOnClickListener {
            onApplyClick()
        }
    }

    override fun refresh() = updateLabels()

    /**
     * Redraws from the five sets, favouritesOnly, items and selectedItems. It takes one of two
     * paths: one when no selection is active, and one when at least one is.
     */
    private fun updateLabels() {
        brandTextView.text = null
        colourTextView.text = null
        finishTextView.text = null
        hairIngredientTextView.text = null
        favouriteCheckBox.isChecked = favouritesOnly

        // What counts as a selection depends on the mode. Outside hair mode the favourites flag
        // counts and the hair sets are ignored. In hair mode the two hair sets count and
        // favourites does not. For example, outside hair mode with all sets empty and
        // favouritesOnly true, the condition is false, so the full path runs and the button shows
        // a count.
        val apply = localeContext().getText(StringResources.apply)
        // 没有选中任何筛选条件时，只显示有可选值的筛选项
        if (brandFilters.isEmpty() && colourFilters.isEmpty() && finishFilters.isEmpty() &&
            (if (isHairMode) hairIngredientFilters.isEmpty() && hairFormulationFilters.isEmpty() else (!favouritesOnly))
        ) {
            requireView().findViewById<TextView>(IdResources.tvLeft).apply {
                visibility = View.GONE
            }

            // In this path the button shows the bare apply text with no count, and filterProducts
            // is not called.
            requireView().findViewById<MaterialButton>(IdResources.applyButton).apply {
                text = apply
            }

            requireView().findViewById<Group>(IdResources.filter1Group).apply {
                // A row is shown only if some item has a non-null value for its field. With no
                // items, every row in this path is hidden.
                visibility = if (items.mapNotNull { it.brandName }.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            requireView().findViewById<Group>(IdResources.filter2Group).apply {
                visibility = if (items.mapNotNull { if (isHairMode) it.hairColorType else it.colorGroup }.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            requireView().findViewById<Group>(IdResources.filter3Group).apply {
                visibility = if (items.mapNotNull { if (isHairMode) it.hairLook else it.finishing }.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            requireView().findViewById<Group>(IdResources.hairIngredientFilterGroup).apply {
                // The hair rows need hair mode as well as at least one item with a non-null value.
                visibility = if (isHairMode && items.any { hair -> hair.hairIngredients != null }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            requireView().findViewById<Group>(IdResources.hairFormulationFilterGroup).apply {
                visibility = if (isHairMode && items.any { hair -> hair.hairFormulation != null }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            brandTextView.visibility = View.GONE
            colourTextView.visibility = View.GONE
            finishTextView.visibility = View.GONE
            hairFormulationTextView.visibility = View.GONE
            hairIngredientTextView.visibility = View.GONE
            return
        }

        // From here on at least one selection is active, so the clear control is shown.
        requireView().findViewById<TextView>(IdResources.tvLeft).apply {
            visibility = View.VISIBLE
        }

        // Every row below follows the same rule. A row with a selection is always shown with its
        // summary. A row without one falls back to the item-based visibility used above, and its
        // summary view is hidden.
        brandTextView.visibility = if (brandFilters.isEmpty()) {
            requireView().findViewById<Group>(IdResources.filter1Group).apply {
                visibility = if (items.mapNotNull { it.brandName }.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            View.GONE
        } else {
            requireView().findViewById<Group>(IdResources.filter1Group).apply {
                visibility = View.VISIBLE
            }
            // Joined in the set's iteration order, and ArraySet orders by hash rather than
            // insertion. For example, selecting "Y" then "X" may give "X, Y".
            brandTextView.text = brandFilters.toList().joinToString(", ")

            View.VISIBLE
        }

        colourTextView.visibility = if (colourFilters.isEmpty()) {
            requireView().findViewById<Group>(IdResources.filter2Group).apply {
                visibility = if (items.mapNotNull { if(isHairMode) it.hairColorType else it.colorGroup }.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            View.GONE
        } else {
            requireView().findViewById<Group>(IdResources.filter2Group).apply {
                visibility = View.VISIBLE
            }
            // Hair names are mapped one-to-one and left unsorted. Colour group names go through
            // mapNotNull, so values without a display name are dropped, and the rest are sorted
            // alphabetically.
            if (isHairMode) {
                colourTextView.text = colourFilters.map { colorName ->
                    DisplayHelper.getHairFilterTypeName(requireContext(), colorName)
                }.toList().joinToString(", ")
            } else {
                colourTextView.text = colourFilters.mapNotNull { colorName ->
                    DisplayHelper.getColorGroupDisplayName(localeContext(), colorName)
                }.sorted().joinToString(", ")
            }

            View.VISIBLE
        }

        finishTextView.visibility = if (finishFilters.isEmpty()) {
            requireView().findViewById<Group>(IdResources.filter3Group).apply {
                visibility = if (items.mapNotNull { if(isHairMode) it.hairLook else it.finishing }.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            View.GONE
        } else {
            requireView().findViewById<Group>(IdResources.filter3Group).apply {
                visibility = View.VISIBLE
            }
            // Same split as the colour row: hair look names are kept as mapped, while finish names
            // lacking a display name are dropped and the rest sorted.
            if (isHairMode) {
                finishTextView.text = finishFilters.map { hairFilter ->
                    DisplayHelper.getHairFilterLookName(requireContext(), hairFilter)
                }.toList().joinToString(", ")
            } else {
                finishTextView.text =
                    finishFilters.mapNotNull { finishName ->
                        DisplayHelper.getFinishingDisplayName(
                            localeContext(),
                            finishName
                        )
                    }
                        .sorted().joinToString(", ")
            }
            View.VISIBLE
        }

        // The formulation summary needs both hair mode and a selection. Its joinToString() has no
        // argument and so uses the default ", ", matching the other rows.
        hairFormulationTextView.visibility = if (isHairMode && hairFormulationFilters.isNotEmpty()) {
            requireView().findViewById<Group>(IdResources.hairFormulationFilterGroup).apply {
                visibility = View.VISIBLE
            }
            hairFormulationTextView.text = hairFormulationFilters.map { hairFilter ->
                DisplayHelper.getHairFilterFormulationName(requireContext(), hairFilter)
            }.toList().joinToString()
            View.VISIBLE
        } else {
            requireView().findViewById<Group>(IdResources.hairFormulationFilterGroup).apply {
                visibility = if (isHairMode && items.any { hair -> hair.hairFormulation != null }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            View.GONE
        }

        // Outside hair mode this row stays hidden even if hairIngredientFilters holds values,
        // because both branches require isHairMode to show it.
        hairIngredientTextView.visibility = if (isHairMode && hairIngredientFilters.isNotEmpty()) {
            requireView().findViewById<Group>(IdResources.hairIngredientFilterGroup).apply {
                visibility = View.VISIBLE
            }

            hairIngredientTextView.text = hairIngredientFilters.map { hairFilter ->
                DisplayHelper.getHairFilterIngredientName(requireContext(), hairFilter)
            }.toList().joinToString(", ")
            View.VISIBLE
        } else {
            requireView().findViewById<Group>(IdResources.hairIngredientFilterGroup).apply {
                visibility = if (isHairMode && items.any { hair -> hair.hairIngredients != null }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            View.GONE
        }

        // Counts products matching the current selections, the favourites flag and selectedItems.
        // With 12 matches, the button reads the localized apply text followed by " (12)".
        FilterUtils.filterProducts(
            items,
            brandFilters,
            colourFilters,
            finishFilters,
            hairFormulationFilters,
            hairIngredientFilters,
            favouritesOnly,
            selectedItems,
            isHairMode
        ).size.let { numberOfProducts ->
            requireView().findViewById<MaterialButton>(IdResources.applyButton).apply {
                text = "$apply ($numberOfProducts)"
            }
        }
    }

    /**
     * Empties the store and the local state, including favouritesOnly. It does not redraw itself;
     * the labels change on the next updateLabels call, for example through refresh.
     */
    override fun resetFilter() {
        val dataStore = dataStore()
        dataStore.clearCache()
        brandFilters.clear()
        colourFilters.clear()
        finishFilters.clear()
        hairFormulationFilters.clear()
        hairIngredientFilters.clear()
        favouritesOnly = false
    }

    /**
     * Redraws after the base class takes the new items, since row visibility and the count depend
     * on them. Like every updateLabels call, this needs the view to exist.
     */
    override fun setItems(items: List<MakeupProduct>?) {
        super.setItems(items)
        updateLabels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
