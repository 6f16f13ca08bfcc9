/*
 * Shows a vertical list of makeup products inside the given layout, with a toggle that switches
 * between only the first product and all of them. bindViews must run first, because it creates the
 * adapter and backing list and looks up every view the other methods use. setProduct,
 * loadLookItems and clearProducts each replace the backing list and then call refreshProducts.
 * refreshProducts recomputes the visible slice, the toggle's label, icon and visibility, and the
 * adapter contents. A toggle click flips expanded and refreshes the same way.
 */
package app.dialogs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.IdResources
import app.resources2.StringResources
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.ProductAdapter

class SelectedProductListMediator(private val selectedProductsLayout: View) {
    private val tag = SelectedProductListMediator::class.java.simpleName
    lateinit var productAdapter: ProductAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var expandCollapseButton: View
    private lateinit var seeAllTextView: TextView
    private lateinit var expandCollapseImageView: ImageView

    private lateinit var productList: ArrayList<MakeupProduct>
    /**
     * Read on each refresh to hide the adapter's favourite marks, so a change shows only after the
     * next refresh.
     */
    var multiSelect: Boolean = false
    /**
     * Kept across product changes, so a new list opens in whatever state the toggle was last left
     * in.
     */
    var expanded: Boolean = false

    fun bindViews() {
        productAdapter = ProductAdapter()
        productList = arrayListOf()

        // The !! makes a missing view fail here at bind time rather than later.
        recyclerView = selectedProductsLayout.findViewById(IdResources.selectedProductsRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL))
        recyclerView.adapter = productAdapter

        expandCollapseButton = selectedProductsLayout.findViewById(IdResources.expandCollapseButton)!!
        expandCollapseButton.setOnClickListener(ExpandCollapseClickListener { expandCollapseButtonClick(it) })
        seeAllTextView = expandCollapseButton.findViewById(IdResources.seeAllTextView)!!
        expandCollapseImageView = expandCollapseButton.findViewById(IdResources.expandCollapseImageView)!!
    }

    fun setProduct(product: MakeupProduct?) {
        productList.clear()
        if (product != null) {
            productList.add(product)
        }
        refreshProducts()
    }

    /**
     * Hands the ids straight to the adapter without calling refreshProducts.
     */
    fun setSelectedIds(selectedIds: Set<String>?) {
        productAdapter.setFavourites(selectedIds)
    }

    fun loadLookItems(lookItem: LookItem?, allProducts: Map<String, MakeupProduct>) {
        productList.clear()
        // Ids with no match in allProducts are skipped, and duplicate ids add the product twice; a
        // null look leaves the list empty.
        lookItem?.productIds?.forEach {
            val product = allProducts[it]
            if (product != null) {
                productList.add(product)
            }
        }
        refreshProducts()
    }

    fun clearProducts() {
        productList.clear()
        refreshProducts()
    }

    private fun expandCollapseButtonClick(view: View) {
        Logger.debug(tag, "expandCollapseButtonClick")
        expanded = !expanded
        refreshProducts()
    }

    private fun updateSeeAllLabel() {
        if (expanded) {
            seeAllTextView.setText(StringResources.collapse)
            expandCollapseImageView.setImageResource(DrawableRes.ic_arrow_up)
        } else {
            seeAllTextView.setText(StringResources.see_all)
            expandCollapseImageView.setImageResource(DrawableRes.ic_arrow_down)
        }
    }

    private fun refreshProducts() {
        updateSeeAllLabel()
        val visibleProducts = if (expanded) {
            productList.toList()
        } else {
            // When collapsed, an empty list stays empty and any other list is cut to its first
            // product, so three products show one.
            productList.ifEmpty { null }?.take(1).orEmpty()
        }

        // The visible slice is non-empty exactly when the list is, so this shows the toggle only
        // for two or more products.
        val visibility = if (visibleProducts.isNotEmpty() && productList.size != 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        expandCollapseButton.visibility = visibility

        productAdapter.hideFavourite = multiSelect
        productAdapter.setItems(visibleProducts)
        productAdapter.notifyDataSetChanged()
    }
}
