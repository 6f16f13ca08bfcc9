/*
 * Holds one product as parsed from snake_case JSON by Gson, and decides through isComplete whether
 * it carries enough data to be used. The isHairProduct flag picks which set of fields must be
 * present. Both paths share the code, name and price checks, and both end by parsing color into an
 * Android color int through colorInt. toString writes all constructor fields into one string.
 */
package com.lorrevo.selverel.item

import android.graphics.Color
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, which lets Gson leave
 * absent keys at these defaults. isHairProduct and colorName carry no SerializedName, unlike the
 * rest. productCode is a JvmField, so Java sees a public field instead of a getter.
 */
data class MakeupProduct(
        @SerializedName("product_code")                  @JvmField var productCode: String? = null,
        @SerializedName("brand_name")                    var brandName: String? = null,
        @SerializedName("product_name")                  var productName: String? = null,
        @SerializedName("makeup_type")                   var makeupType: String? = null,
        @SerializedName("color")                         var color: String? = null,
        @SerializedName("intensity")                     var intensity: Int = 0,
        @SerializedName("glitter")                       var glitter: Int = 0,
        @SerializedName("gloss")                         var gloss: Int = 0,

        // only for eyeliner
        @SerializedName("eyeliner_style")                var eyelinerStyle: String? = null,

        // only for mascara
        @SerializedName("mascara_style")                 var mascaraStyle: String? = null,

        // product url
        @SerializedName("viewing_url")       var viewingUrl: String? = null,
        @SerializedName("product_image")     var productImage: String? = null,
        @SerializedName("brand_image")       var brandImage: String? = null,

        // price
        @SerializedName("price")             var price: String? = null,
        @SerializedName("discount_price")    var discountPrice: String? = null,
        @SerializedName("promotion_tag")     var promotionTag: String? = null,

        // color group
        @SerializedName("color_family")                  var colorGroup: String? = null,

        // lip
        @SerializedName("finishing")           var finishing: String? = null,
        @SerializedName("sparkle_hex")         var sparkleHex: String? = null,
        @SerializedName("lip_wetness")         var lipWetness: Int = 0,

        // foundation
        @SerializedName("foundation_glow")         var foundationGlow: Int = 0,
        @SerializedName("foundation_smoothing")    var foundationSmoothing: Int = 0,
        @SerializedName("foundation_matteness")    var foundationMatteness: Int = 0,

        // hair product
        // if it is a hair product, this is true, else false
        var isHairProduct: Boolean = false,

        var colorName: String = "",

        @SerializedName("hair_histogram_r")              val hairHistogramR: String? = null,
        @SerializedName("hair_histogram_g")              val hairHistogramG: String? = null,
        @SerializedName("hair_histogram_b")              val hairHistogramB: String? = null,
        @SerializedName("hair_histogram_c")              val hairHistogramC: String? = null,
        @SerializedName("hair_histogram_total_pixels")   val hairColorTotalPixels: String? = null,
        @SerializedName("hair_color_intensity")          val hairColorIntensity: String? = null,
        @SerializedName("shine_intensity")               val shineIntensity: String? = null,
        @SerializedName("blend_effect")                  val blendEffect: String? = null,
        @SerializedName("blend_gradient_top_offset")     val blendGradientTopOffset: Float = 0.0f,
        @SerializedName("blend_gradient_bottom_offset")  val blendGradientBottomOffset: Float = 0.0f,
        @SerializedName("hair_hot_product")              var hairHotProduct: Boolean = false,
        @SerializedName("hair_color_type")               val hairColorType: String? = null,
        @SerializedName("hair_look")                     val hairLook: String? = null,
        @SerializedName("hair_formulation")				val hairFormulation: String? = null,
        @SerializedName("hair_ingredients")				val hairIngredients: String? = null
) {

    // Recomputed on each read by Color.parseColor on color, so it throws for a string it cannot
    // parse. For example, "#FF0000" gives opaque red, while "FF0000" without the hash fails. Hair
    // products are also parsed from color, not colorGroup.
    val colorInt: Int get() = Color.parseColor(color)

    // Branches run top to bottom and the first match wins. The code, name and price checks
    // therefore gate both product kinds before isHairProduct picks the hair or makeup rules. An
    // empty string counts the same as null.
    fun isComplete(): Boolean = when {
        productCode.isNullOrEmpty() -> false
        productName.isNullOrEmpty() -> false
        price.isNullOrEmpty() -> false

        // Hair rules ignore intensity, makeupType and the style fields. A hair product with
        // intensity 0 can still be complete once the color family, pixel count and four histogram
        // strings are present.
        isHairProduct -> when {
            colorGroup.isNullOrEmpty() -> false
            hairColorTotalPixels.isNullOrEmpty() -> false
            hairHistogramR.isNullOrEmpty() -> false
            hairHistogramG.isNullOrEmpty() -> false
            hairHistogramB.isNullOrEmpty() -> false
            hairHistogramC.isNullOrEmpty() -> false

            // make sure we can parse the color
            else -> try {
                // Read only for its side effect: if parsing throws any Exception, the product
                // counts as incomplete instead of the exception reaching the caller.
                colorInt
                true
            } catch (e: Exception) {
                false
            }
        }

        else -> when {
            // Zero or negative intensity rejects a makeup product, so intensity 0 with a valid
            // color and type still returns false.
            intensity <= 0 -> false
            makeupType.isNullOrEmpty() -> false

            // check for makeup type
            makeupType == "eyeliner" && eyelinerStyle.isNullOrEmpty() -> false
            // Only eyeliner and mascara need a style string. The compare is exact and
            // case-sensitive, so a makeupType of "Eyeliner" skips the style check and goes
            // straight to color parsing.
            makeupType == "mascara" && mascaraStyle.isNullOrEmpty() -> false

            // make sure we can parse the color
            else -> try {
                colorInt
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    // Replaces the data-class toString. The text starts with Product( and lists the constructor
    // fields in declaration order, with nulls printed as null.
    override fun toString(): String {
        return "Product(productCode=$productCode, brandName=$brandName, productName=$productName, makeupType=$makeupType, color=$color, intensity=$intensity, glitter=$glitter, gloss=$gloss, eyelinerStyle=$eyelinerStyle, mascaraStyle=$mascaraStyle, viewingUrl=$viewingUrl, productImage=$productImage, brandImage=$brandImage, price=$price, discountPrice=$discountPrice, promotionTag=$promotionTag, colorGroup=$colorGroup, finishing=$finishing, sparkleHex=$sparkleHex, lipWetness=$lipWetness, foundationGlow=$foundationGlow, foundationSmoothing=$foundationSmoothing, foundationMatteness=$foundationMatteness, isHairProduct=$isHairProduct, colorName=$colorName, hairHistogramR=$hairHistogramR, hairHistogramG=$hairHistogramG, hairHistogramB=$hairHistogramB, hairHistogramC=$hairHistogramC, hairColorTotalPixel=$hairColorTotalPixels, hairColorIntensity=$hairColorIntensity, shineIntensity=$shineIntensity, blendEffect=$blendEffect, blendGradientTopOffset=$blendGradientTopOffset, blendGradientBottomOffset=$blendGradientBottomOffset, hairHotProduct=$hairHotProduct, hairColorType=$hairColorType, hairLook=$hairLook, hairFormulation=$hairFormulation, hairIngredients=$hairIngredients)"
    }


    // Empty named companion with no members; extensions declared on MakeupProduct.Defaults can be
    // called as MakeupProduct.name().
    companion object Defaults
}
