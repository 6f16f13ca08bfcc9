/*
 * Holds one try-on look as mutable fields: a product code per make-up slot, hair colour settings,
 * and the captured files. The many extra properties have no backing field and only read or write
 * those fields, so a value set through one name shows under all its other names. The style-keyed
 * setters map a bar's style string onto a slot. Equality, hash and parcelling all go through one
 * Gson JSON string of the real fields.
 */
package com.lorrevo.selverel.item

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One look: the product code chosen for each make-up slot, or the hair colour settings, plus the
 * captured files. The stored columns are the fields LookItemDao_Impl and SelverelDatabase_Impl
 * read and write (table LookItem); lookId, lookName and modifiedTime come from a hot look.
 * The screens also read the slots under other names (blushCode, lipstickColor, browId, ...):
 * those are the same fields.
 */
data class LookItem(
    @JvmField var id: Int = 0,
    @JvmField var thumbnail: String? = null,
    @JvmField var watermarkedFile: String? = null,
    @JvmField var createdAt: Long = 0,
    @JvmField var updatedAt: Long = 0,
    @JvmField var mediaType: String? = null,
    @JvmField var brow: String? = null,
    @JvmField var lipstick: String? = null,
    @JvmField var lipliner: String? = null,
    @JvmField var foundation: String? = null,
    @JvmField var eyelinerCateye: String? = null,
    @JvmField var eyelinerNatural: String? = null,
    @JvmField var eyelinerPuppy: String? = null,
    @JvmField var eyelinerSmoky: String? = null,
    @JvmField var eyelinerWinged: String? = null,
    @JvmField var lowerEyeliner: Boolean = false,
    @JvmField var eyeshadowBrowHighlight: String? = null,
    @JvmField var eyeshadowCrease: String? = null,
    @JvmField var eyeshadowFullLid: String? = null,
    @JvmField var eyeshadowInner: String? = null,
    @JvmField var eyeshadowOuter: String? = null,
    @JvmField var eyeshadowDefault: String? = null,
    @JvmField var blushBlush: String? = null,
    @JvmField var blushContour: String? = null,
    @JvmField var blushHighlight: String? = null,
    @JvmField var mascara: String? = null,
    @JvmField var products: Array<String>? = null,
    @JvmField var r: Int = 0,
    @JvmField var g: Int = 0,
    @JvmField var b: Int = 0,
    @JvmField var hairColorIntensity: Float = 0f,
    @JvmField var shineIntensity: Float = 0f,
    @JvmField var blendEffect: Int = 0,
    @JvmField var blendGradientTopOffset: Float = 0f,
    @JvmField var blendGradientBottomOffset: Float = 0f,
    @JvmField var skinSmoothingAmount: Float = 0f,
    @JvmField var isHairMode: Boolean = false,
    var lookId: String? = null,
    var lookName: String? = null,
    var modifiedTime: Long = 0
) : Parcelable {

    // The captured files and their kind ("image/*" or "video/*").
    var filePath: String? get() = thumbnail; set(v) { thumbnail = v }
    // Each alias reads and writes thumbnail, so setting filePath also changes imagePath and
    // thumbnailUrl. Having no backing field, none of these appear in the Gson JSON used by equals
    // and the parcel.
    var mediaPath: String? get() = thumbnail; set(v) { thumbnail = v }
    var imagePath: String? get() = thumbnail; set(v) { thumbnail = v }
    var thumbnailUrl: String? get() = thumbnail; set(v) { thumbnail = v }
    var watermarkPath: String? get() = watermarkedFile; set(v) { watermarkedFile = v }
    var mimeType: String? get() = mediaType; set(v) { mediaType = v }
    // Same field as isHairMode, which copy() and the JSON carry; this name is not a constructor
    // parameter.
    var hairMode: Boolean get() = isHairMode; set(v) { isHairMode = v }

    // The lower eyeliner switch: every eyeliner style is drawn with its "full" preset.
    var flag: Boolean get() = lowerEyeliner; set(v) { lowerEyeliner = v }
    // All four names share lowerEyeliner, so turning off isLowerEyeliner also turns off
    // fullEyeliner.
    var fullEyeliner: Boolean get() = lowerEyeliner; set(v) { lowerEyeliner = v }
    var isEyelinerFull: Boolean get() = lowerEyeliner; set(v) { lowerEyeliner = v }
    var isLowerEyeliner: Boolean get() = lowerEyeliner; set(v) { lowerEyeliner = v }

    // The same array as products, not a copy: changing its elements changes the look's products.
    var productIds: Array<String>? get() = products; set(v) { products = v }
    var created: Long get() = createdAt; set(v) { createdAt = v }
    var modified: Long get() = updatedAt; set(v) { updatedAt = v }
    // Holds the engine's blend effect id; the try-on screen turns it into an effect with
    // HairColoringBlendEffect.getEffect.
    var blendEffectId: Int get() = blendEffect; set(v) { blendEffect = v }

    // The make-up hot-look bar leaves out hair looks, the split My Looks and the DAO counts make.
    val isHidden: Boolean get() = isHairMode

    // The "new" badge: a hot look (from the server, with a look id) while the app config's
    // IS_SELVEREL_NEWFLAG_ENABLED is on.
    fun isNew(): Boolean = lookId != null && com.lorrevo.android.setting.AppState.isSelverelNewFlagEnabled

    // Hair colour swatch: the stored r, g, b colour at full weight.
    val swatchColors: IntArray get() = intArrayOf(0xFF shl 24 or (r and 0xFF shl 16) or (g and 0xFF shl 8) or (b and 0xFF))
    // Pairs with swatchColors: one colour, one weight of 1. In swatchColors, shl and and bind left
    // to right, so each channel is masked and then shifted. For example, r=200, g=100, b=50 gives
    // 0xFFC86432, and r=300 is masked to 0x2C.
    val swatchWeights: FloatArray get() = floatArrayOf(1f)
    // No spread, so the histogram has the single colour only.
    val swatchSpread: Float get() = 0f

    // Slot aliases, by the names the screens use.
    var lipCode: String? get() = lipstick; set(v) { lipstick = v }
    // The lip, brow, foundation and mascara aliases below each map one to one onto the constructor
    // field of the same slot.
    var lipstickColor: String? get() = lipstick; set(v) { lipstick = v }
    var lipLinerCode: String? get() = lipliner; set(v) { lipliner = v }
    var liplinerId: String? get() = lipliner; set(v) { lipliner = v }
    var browCode: String? get() = brow; set(v) { brow = v }
    var browId: String? get() = brow; set(v) { brow = v }
    var foundationCode: String? get() = foundation; set(v) { foundation = v }
    var foundationId: String? get() = foundation; set(v) { foundation = v }
    var mascaraCode: String? get() = mascara; set(v) { mascara = v }
    var mascaraColor: String? get() = mascara; set(v) { mascara = v }
    // Blush, contour and highlighter names map onto the blush* fields that setFaceMakeup fills by
    // style.
    var blush: String? get() = blushBlush; set(v) { blushBlush = v }
    var blushCode: String? get() = blushBlush; set(v) { blushBlush = v }
    var blushId: String? get() = blushBlush; set(v) { blushBlush = v }
    var contour: String? get() = blushContour; set(v) { blushContour = v }
    var contourCode: String? get() = blushContour; set(v) { blushContour = v }
    var contourId: String? get() = blushContour; set(v) { blushContour = v }
    var highlighter: String? get() = blushHighlight; set(v) { blushHighlight = v }
    var highlightCode: String? get() = blushHighlight; set(v) { blushHighlight = v }
    var highlighterId: String? get() = blushHighlight; set(v) { blushHighlight = v }
    // Eyeliner aliases: four names per style, each on the field that setEyeliner picks by prefix.
    var eyelinerCatEye: String? get() = eyelinerCateye; set(v) { eyelinerCateye = v }
    var catEyeCode: String? get() = eyelinerCateye; set(v) { eyelinerCateye = v }
    var cateyeEyeliner: String? get() = eyelinerCateye; set(v) { eyelinerCateye = v }
    var cateyeColor: String? get() = eyelinerCateye; set(v) { eyelinerCateye = v }
    var naturalEyeCode: String? get() = eyelinerNatural; set(v) { eyelinerNatural = v }
    var naturalEyeliner: String? get() = eyelinerNatural; set(v) { eyelinerNatural = v }
    var naturalColor: String? get() = eyelinerNatural; set(v) { eyelinerNatural = v }
    var puppyEyeCode: String? get() = eyelinerPuppy; set(v) { eyelinerPuppy = v }
    var puppyEyeliner: String? get() = eyelinerPuppy; set(v) { eyelinerPuppy = v }
    var puppyColor: String? get() = eyelinerPuppy; set(v) { eyelinerPuppy = v }
    var smokyEyeCode: String? get() = eyelinerSmoky; set(v) { eyelinerSmoky = v }
    var smokyEyeliner: String? get() = eyelinerSmoky; set(v) { eyelinerSmoky = v }
    var smokyColor: String? get() = eyelinerSmoky; set(v) { eyelinerSmoky = v }
    var wingedEyeCode: String? get() = eyelinerWinged; set(v) { eyelinerWinged = v }
    var wingedEyeliner: String? get() = eyelinerWinged; set(v) { eyelinerWinged = v }
    var wingedColor: String? get() = eyelinerWinged; set(v) { eyelinerWinged = v }
    // Eyeshadow aliases; lidCode, defaultId, eyeshadowLid and eyeshadow all mean the default slot
    // that setEyeshadow uses for any unknown style.
    var browHighlightCode: String? get() = eyeshadowBrowHighlight; set(v) { eyeshadowBrowHighlight = v }
    var browHighlightId: String? get() = eyeshadowBrowHighlight; set(v) { eyeshadowBrowHighlight = v }
    var creaseCode: String? get() = eyeshadowCrease; set(v) { eyeshadowCrease = v }
    var creaseId: String? get() = eyeshadowCrease; set(v) { eyeshadowCrease = v }
    var fullLidCode: String? get() = eyeshadowFullLid; set(v) { eyeshadowFullLid = v }
    var fullLidId: String? get() = eyeshadowFullLid; set(v) { eyeshadowFullLid = v }
    var eyeshadowFull: String? get() = eyeshadowFullLid; set(v) { eyeshadowFullLid = v }
    var innerCode: String? get() = eyeshadowInner; set(v) { eyeshadowInner = v }
    var innerId: String? get() = eyeshadowInner; set(v) { eyeshadowInner = v }
    var outerCode: String? get() = eyeshadowOuter; set(v) { eyeshadowOuter = v }
    var outerId: String? get() = eyeshadowOuter; set(v) { eyeshadowOuter = v }
    var lidCode: String? get() = eyeshadowDefault; set(v) { eyeshadowDefault = v }
    var defaultId: String? get() = eyeshadowDefault; set(v) { eyeshadowDefault = v }
    var eyeshadowLid: String? get() = eyeshadowDefault; set(v) { eyeshadowDefault = v }
    var eyeshadow: String? get() = eyeshadowDefault; set(v) { eyeshadowDefault = v }

    /** The eyeliner style that has a product, in the order cateye, natural, puppy, smoky, winged. */
    val selectedStyle: String?
        get() = when {
            // The first non-null slot wins. With both cateye and winged set, the result is
            // "cateye". With no slot set, it is null.
            eyelinerCateye != null -> "cateye"
            eyelinerNatural != null -> "natural"
            eyelinerPuppy != null -> "puppy"
            eyelinerSmoky != null -> "smoky"
            eyelinerWinged != null -> "winged"
            else -> null
        }

    // Because the fields are @JvmField, Kotlin makes no JVM setter for them, so these plain
    // functions don't clash with a setLipstick signature. Passing null does the same as the
    // matching remove call.
    fun setLipstick(code: String?) { lipstick = code }
    fun removeLipstick() { lipstick = null }
    fun setLipliner(code: String?) { lipliner = code }
    fun removeLipliner() { lipliner = null }
    fun setBrow(code: String?) { brow = code }
    fun removeBrow() { brow = null }
    fun setFoundation(code: String?) { foundation = code }
    fun removeFoundation() { foundation = null }
    fun setMascara(code: String?) { mascara = code }
    fun removeMascara() { mascara = null }

    /** Cheek slots by style: "contour", "highlight"/"highlighter", anything else is blush. */
    fun setFaceMakeup(code: String?, style: String?) {
        // Exact match: a null or unknown style, such as "Contour" with a capital, goes to
        // blushBlush.
        when (style) {
            "contour" -> blushContour = code
            "highlight", "highlighter" -> blushHighlight = code
            else -> blushBlush = code
        }
    }

    // removeFaceMakeup("highlighter") clears blushHighlight, and removeFaceMakeup(null) clears
    // blushBlush.
    fun removeFaceMakeup(style: String?) = setFaceMakeup(null, style)

    /** Eyeliner slots by style (matched by prefix, like SelverelUtils.putProductInLookItem). */
    fun setEyeliner(code: String?, style: String?) {
        // A null style becomes "", which matches no prefix, so nothing changes.
        val s = style.orEmpty()
        when {
            // Prefix match: "cateye_full" fills eyelinerCateye. A style with no known prefix
            // leaves every slot as it was, because there is no else branch.
            s.startsWith("cateye") -> eyelinerCateye = code
            s.startsWith("natural") -> eyelinerNatural = code
            s.startsWith("puppy") -> eyelinerPuppy = code
            s.startsWith("smoky") -> eyelinerSmoky = code
            s.startsWith("winged") -> eyelinerWinged = code
        }
    }

    // With an unknown style, this removes nothing.
    fun removeEyeliner(style: String?) = setEyeliner(null, style)

    /** Eyeshadow slots by style; an unknown or empty style is the default (lid) slot. */
    fun setEyeshadow(code: String?, style: String?) {
        // Exact match: "crease" fills eyeshadowCrease, while "Crease", "" or null fill
        // eyeshadowDefault.
        when (style) {
            "browhighlight" -> eyeshadowBrowHighlight = code
            "crease" -> eyeshadowCrease = code
            "fulllid" -> eyeshadowFullLid = code
            "inner" -> eyeshadowInner = code
            "outer" -> eyeshadowOuter = code
            else -> eyeshadowDefault = code
        }
    }

    // removeEyeshadow(null) clears the default slot, not all of them.
    fun removeEyeshadow(style: String?) = setEyeshadow(null, style)

    // Replaces the data class equals, which would compare the products array by reference. The
    // JSON compares it by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookItem) return false
        // Both looks are serialized on each call. Field order follows the class, so equal contents
        // give equal strings.
        return GSON.toJson(this) == GSON.toJson(other)
    }

    // Matches equals. The fields are mutable, so changing a look after it was put in a HashSet or
    // used as a HashMap key changes its hash, and the old entry can no longer be found.
    override fun hashCode(): Int = GSON.toJson(this).hashCode()

    override fun describeContents(): Int = 0

    // The whole look travels as one JSON string, and flags is ignored. createFromParcel must read
    // back exactly this one string.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    companion object {
        /**
         * Static in the JVM class, and Gson leaves static fields out by default, so this instance
         * is never part of a look's JSON.
         */
        private val GSON = Gson()

        @JvmField
        val CREATOR: Parcelable.Creator<LookItem> = object : Parcelable.Creator<LookItem> {
            // Rebuilds the look from the string that writeToParcel wrote, through Gson's field
            // mapping.
            override fun createFromParcel(source: Parcel): LookItem = GSON.fromJson(source.readString(), LookItem::class.java)
            // Array slots start as null until the framework fills them.
            override fun newArray(size: Int): Array<LookItem?> = arrayOfNulls(size)
        }
    }
}
