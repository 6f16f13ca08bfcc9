/*
 * Declares a fixed table of named int ids as public static final fields of one class, with no
 * methods and no state beyond these values. Fields that carry their value in the declaration are
 * compile-time constants. The rest are blank finals that the static block at the end assigns once,
 * in the order they are declared, when the class is first initialised. Apart from selverel_view,
 * declarations follow character-code order of the names: digits and capitals before the
 * underscore, and the underscore before lower case. Each value is larger than the one declared
 * before it, rising from 2131361801 to 2131364017.
 */
package app.resources2;

/**
 * Callers read the ids straight off the class, because every member is a static field. The final
 * modifier stops subclassing. No constructor is written, so the compiler supplies a public
 * no-argument one, but an instance holds nothing that the class itself does not. To add a field,
 * put it where its name sorts. Give it a value between those of its neighbours, so that the rising
 * order of values stays intact.
 */
public final class IdResources {
    /**
     * This is the first declaration because the capital M (0x4D) sorts before every lower-case
     * first letter used below. Its value, 2131361801, set in the static block, is the smallest in
     * the file, five below accessibility_action_clickable_span. As a blank final it is not a
     * constant expression. It cannot serve as a switch case label or an annotation value, and the
     * first read of it runs the static block.
     */
    public static final int MFEHairCameraView;

    /**
     * A field given its value here is a constant variable. The compiler copies the number into
     * every class that reads it, so changing the value means recompiling those readers too.
     * Reading it does not initialise IdResources, and it may appear in switch case labels and
     * annotation elements. The blank finals declared further down allow none of this.
     */
    public static final int accessibility_action_clickable_span                                                                         = 2131361806;
    /**
     * The 32 custom-action fields, suffixes 0 to 31, take the 32 consecutive values 2131361807 to
     * 2131361838, with no gap inside the run. Only their order within the run comes from the text
     * order of the suffixes.
     */
    public static final int accessibility_custom_action_0                                                                               = 2131361807;
    public static final int accessibility_custom_action_1                                                                               = 2131361808;
    /**
     * The suffixes sort as text, not as numbers, so _10 comes straight after _1. For example, _1
     * is 2131361808 and _10 is 2131361809, while _2 only arrives at 2131361819, after _19. A value
     * therefore cannot be computed as 2131361807 plus the suffix: for suffix 2 that sum gives
     * 2131361809, which belongs to _10.
     */
    public static final int accessibility_custom_action_10                                                                              = 2131361809;
    public static final int accessibility_custom_action_11                                                                              = 2131361810;
    public static final int accessibility_custom_action_12                                                                              = 2131361811;
    public static final int accessibility_custom_action_13                                                                              = 2131361812;
    public static final int accessibility_custom_action_14                                                                              = 2131361813;
    public static final int accessibility_custom_action_15                                                                              = 2131361814;
    public static final int accessibility_custom_action_16                                                                              = 2131361815;
    public static final int accessibility_custom_action_17                                                                              = 2131361816;
    public static final int accessibility_custom_action_18                                                                              = 2131361817;
    public static final int accessibility_custom_action_19                                                                              = 2131361818;
    /**
     * _2 (2131361819) falls between _19 (2131361818) and _20 (2131361820). Because all of _2 and
     * _20 to _29 sit in this stretch, those eleven fields run in the same text order as their
     * names.
     */
    public static final int accessibility_custom_action_2                                                                               = 2131361819;
    public static final int accessibility_custom_action_20                                                                              = 2131361820;
    public static final int accessibility_custom_action_21                                                                              = 2131361821;
    public static final int accessibility_custom_action_22                                                                              = 2131361822;
    public static final int accessibility_custom_action_23                                                                              = 2131361823;
    public static final int accessibility_custom_action_24                                                                              = 2131361824;
    public static final int accessibility_custom_action_25                                                                              = 2131361825;
    public static final int accessibility_custom_action_26                                                                              = 2131361826;
    public static final int accessibility_custom_action_27                                                                              = 2131361827;
    public static final int accessibility_custom_action_28                                                                              = 2131361828;
    public static final int accessibility_custom_action_29                                                                              = 2131361829;
    /**
     * The same pattern repeats for 3. _29 is 2131361829, _3 is 2131361830, then _30 and _31 are
     * 2131361831 and 2131361832. Suffixes 4 to 9 then take 2131361833 to 2131361838 in plain
     * numeric order, since no two-digit suffix starts with those digits here.
     */
    public static final int accessibility_custom_action_3                                                                               = 2131361830;
    public static final int accessibility_custom_action_30                                                                              = 2131361831;
    public static final int accessibility_custom_action_31                                                                              = 2131361832;
    public static final int accessibility_custom_action_4                                                                               = 2131361833;
    public static final int accessibility_custom_action_5                                                                               = 2131361834;
    public static final int accessibility_custom_action_6                                                                               = 2131361835;
    public static final int accessibility_custom_action_7                                                                               = 2131361836;
    public static final int accessibility_custom_action_8                                                                               = 2131361837;
    public static final int accessibility_custom_action_9                                                                               = 2131361838;
    /**
     * action0 is 2131361840, so 2131361839 is not given to any field in this class. The values
     * rise but are not contiguous. Likewise 2131361851 and 2131361858 sit unused between
     * action_divider and action_image, and between action_mode_close_button and action_text. No
     * code here gives those gaps a meaning.
     */
    public static final int action0                                                                                                     = 2131361840;
    public static final int action_bar                                                                                                  = 2131361841;
    public static final int action_bar_activity_content                                                                                 = 2131361842;
    public static final int action_bar_container                                                                                        = 2131361843;
    /**
     * The action_bar_ names sort by the letter after the second underscore: activity_content,
     * container, root, spinner, subtitle, title. That gives the consecutive values 2131361842 to
     * 2131361847. spinner comes before subtitle because p (0x70) sorts below u (0x75).
     */
    public static final int action_bar_root                                                                                             = 2131361844;
    public static final int action_bar_spinner                                                                                          = 2131361845;
    public static final int action_bar_subtitle                                                                                         = 2131361846;
    public static final int action_bar_title                                                                                            = 2131361847;
    public static final int action_container                                                                                            = 2131361848;
    public static final int action_context_bar                                                                                          = 2131361849;
    public static final int action_divider                                                                                              = 2131361850;
    public static final int action_image                                                                                                = 2131361852;
    public static final int action_menu_divider                                                                                         = 2131361853;
    public static final int action_menu_presenter                                                                                       = 2131361854;
    public static final int action_mode_bar                                                                                             = 2131361855;
    public static final int action_mode_bar_stub                                                                                        = 2131361856;
    public static final int action_mode_close_button                                                                                    = 2131361857;
    public static final int action_text                                                                                                 = 2131361859;
    public static final int actions                                                                                                     = 2131361860;
    public static final int activity_chooser_view_content                                                                               = 2131361861;
    public static final int add                                                                                                         = 2131361862;
    public static final int adjust_height                                                                                               = 2131361863;
    public static final int adjust_width                                                                                                = 2131361864;
    public static final int alertTitle                                                                                                  = 2131361866;
    public static final int always                                                                                                      = 2131361870;
    /**
     * applyButton is a blank final placed among constants. Its value, 2131361875, assigned in the
     * static block, sits between always (2131361870) and async (2131361878), matching its place in
     * the name order. Code that compares ids against it must use if/else or equals-style tests,
     * not a switch case label.
     */
    public static final int applyButton;
    public static final int async                                                                                                       = 2131361878;
    public static final int auto                                                                                                        = 2131361879;
    public static final int backgroundView;
    public static final int bagButton;
    public static final int bannerImageView;
    public static final int barrier                                                                                                     = 2131361884;
    public static final int beginning                                                                                                   = 2131361886;
    public static final int blocking                                                                                                    = 2131361891;
    public static final int borderImageView;
    public static final int bottom                                                                                                      = 2131361904;
    public static final int bottomFragmentContainer;
    public static final int bottomNavigationBackgroundView                                                                              = 2131361907;
    public static final int brandImageView;
    public static final int brandProductNameTextView;
    public static final int btnBrown;
    public static final int btnHairCompare;
    public static final int btnHairModeFull;
    /**
     * The four hair-mode buttons hold four adjacent values, 2131361948 to 2131361951.
     * btnHairModeFull is a blank final set in the static block, while GrownOut, Ombre and Sombre
     * are constants. A switch over these modes can list the last three as case labels but not the
     * first.
     */
    public static final int btnHairModeGrownOut                                                                                         = 2131361949;
    public static final int btnHairModeOmbre                                                                                            = 2131361950;
    public static final int btnHairModeSombre                                                                                           = 2131361951;
    public static final int btnRed;
    public static final int buttonPanel                                                                                                 = 2131362009;
    public static final int buttonsBackgroundView;
    public static final int cameraButton;
    public static final int cancel_action                                                                                               = 2131362023;
    public static final int center                                                                                                      = 2131362052;
    /**
     * checkBox (2131362057, assigned below) and checkbox (2131362058) are distinct fields, because
     * Java names are case-sensitive. The capital B (0x42) sorts before b (0x62), so checkBox is
     * declared first and holds the lower value. Both sit between center (2131362052) and checked
     * (2131362059).
     */
    public static final int checkBox;
    public static final int checkbox                                                                                                    = 2131362058;
    public static final int checked                                                                                                     = 2131362059;
    public static final int chronometer;
    public static final int clBtnHairBook;
    public static final int clProductViewRoot;
    public static final int clearBtn;
    public static final int collapseActionView                                                                                          = 2131362084;
    public static final int colorImageView;
    public static final int colorPickerImageView;
    public static final int colorRecyclerView;
    public static final int constraintLayout;
    public static final int container                                                                                                   = 2131362102;
    public static final int content                                                                                                     = 2131362103;
    public static final int contentPanel                                                                                                = 2131362105;
    public static final int coordinator                                                                                                 = 2131362114;
    public static final int custom                                                                                                      = 2131362139;
    public static final int customPanel                                                                                                 = 2131362140;
    public static final int dark                                                                                                        = 2131362146;
    public static final int decor_content_parent                                                                                        = 2131362151;
    public static final int default_activity_button                                                                                     = 2131362152;
    public static final int deleteImageButton;
    public static final int design_bottom_sheet                                                                                         = 2131362164;
    public static final int design_menu_item_action_area                                                                                = 2131362165;
    public static final int design_menu_item_action_area_stub                                                                           = 2131362166;
    public static final int design_menu_item_text                                                                                       = 2131362167;
    public static final int design_navigation_view                                                                                      = 2131362168;
    public static final int dialog_button                                                                                               = 2131362169;
    public static final int disableHome                                                                                                 = 2131362172;
    public static final int discountPriceTextView;
    public static final int dismissButton;
    public static final int divider1                                                                                                    = 2131362179;
    public static final int divider2                                                                                                    = 2131362180;
    public static final int divider3                                                                                                    = 2131362181;
    public static final int divider5                                                                                                    = 2131362182;
    /**
     * divider5 (2131362182) comes just before divider_hair_formulation (2131362183) because the
     * digit 5 (0x35) sorts below the underscore (0x5F). divider_hair_ingredient follows at
     * 2131362184, since f sorts before i.
     */
    public static final int divider_hair_formulation                                                                                    = 2131362183;
    public static final int divider_hair_ingredient                                                                                     = 2131362184;
    public static final int dummyRatio                                                                                                  = 2131362194;
    public static final int edit_query                                                                                                  = 2131362195;
    public static final int end                                                                                                         = 2131362257;
    public static final int end_padder                                                                                                  = 2131362258;
    /**
     * The 22 exo_ fields hold the consecutive values 2131362271 to 2131362292, in text order of
     * their names. shuffle (2131362289) comes before shutter (2131362290), since f sorts before t.
     */
    public static final int exo_ad_overlay                                                                                              = 2131362271;
    public static final int exo_artwork                                                                                                 = 2131362272;
    public static final int exo_buffering                                                                                               = 2131362273;
    public static final int exo_content_frame                                                                                           = 2131362274;
    public static final int exo_controller                                                                                              = 2131362275;
    public static final int exo_controller_placeholder                                                                                  = 2131362276;
    public static final int exo_duration                                                                                                = 2131362277;
    public static final int exo_error_message                                                                                           = 2131362278;
    public static final int exo_ffwd                                                                                                    = 2131362279;
    public static final int exo_next                                                                                                    = 2131362280;
    public static final int exo_overlay                                                                                                 = 2131362281;
    public static final int exo_pause                                                                                                   = 2131362282;
    public static final int exo_play                                                                                                    = 2131362283;
    public static final int exo_position                                                                                                = 2131362284;
    public static final int exo_prev                                                                                                    = 2131362285;
    public static final int exo_progress                                                                                                = 2131362286;
    public static final int exo_repeat_toggle                                                                                           = 2131362287;
    public static final int exo_rew                                                                                                     = 2131362288;
    public static final int exo_shuffle                                                                                                 = 2131362289;
    public static final int exo_shutter                                                                                                 = 2131362290;
    public static final int exo_subtitles                                                                                               = 2131362291;
    public static final int exo_track_selection_view                                                                                    = 2131362292;
    /**
     * These two blank finals take 2131362293 and 2131362294, directly after
     * exo_track_selection_view (2131362292). The capital C (0x43) sorts before the underscore
     * (0x5F) in expand_activities_button (2131362295), which itself comes before the lower-case e
     * in expanded_menu (2131362296).
     */
    public static final int expandCollapseButton;
    public static final int expandCollapseImageView;
    public static final int expand_activities_button                                                                                    = 2131362295;
    public static final int expanded_menu                                                                                               = 2131362296;
    public static final int favouriteButton;
    public static final int favouriteCheckBox;
    public static final int favouriteGroup;
    public static final int favouriteTextView                                                                                           = 2131362303;
    public static final int fill                                                                                                        = 2131362306;
    public static final int filled                                                                                                      = 2131362309;
    /**
     * The nine filter fields from filter1 to filter_hair_ingredient are all blank finals with
     * consecutive values, 2131362310 to 2131362318. filterTypeTextView (2131362316) precedes
     * filter_hair_formulation (2131362317) because T (0x54) sorts below the underscore (0x5F).
     */
    public static final int filter1;
    public static final int filter1Group;
    public static final int filter2;
    public static final int filter2Group;
    public static final int filter3;
    public static final int filter3Group;
    public static final int filterTypeTextView;
    public static final int filter_hair_formulation;
    public static final int filter_hair_ingredient;
    public static final int fit                                                                                                         = 2131362319;
    public static final int fixed                                                                                                       = 2131362320;
    public static final int fixed_height                                                                                                = 2131362321;
    public static final int fixed_width                                                                                                 = 2131362322;
    public static final int flashView;
    public static final int forever                                                                                                     = 2131362338;
    public static final int ghost_view                                                                                                  = 2131362352;
    public static final int glide_custom_view_target_tag                                                                                = 2131362354;
    public static final int gone                                                                                                        = 2131362355;
    public static final int group_divider                                                                                               = 2131362362;
    public static final int guideline1                                                                                                  = 2131362409;
    public static final int guideline2                                                                                                  = 2131362410;
    /**
     * The four hair fields take 2131362411 to 2131362414, continuing straight on from the constant
     * guideline2 (2131362410). The order inside the run is C, F, then hairImageView before
     * hairIngredientFilterGroup, since m sorts below n.
     */
    public static final int hairColorModeGroup;
    public static final int hairFormulationFilterGroup;
    public static final int hairImageView;
    public static final int hairIngredientFilterGroup;
    public static final int hideButton;
    public static final int hintTextView;
    public static final int home                                                                                                        = 2131362421;
    public static final int homeAsUp                                                                                                    = 2131362422;
    public static final int homeTextView;
    public static final int hotLooksTextView;
    public static final int icon                                                                                                        = 2131362430;
    public static final int iconImageView;
    public static final int icon_group                                                                                                  = 2131362433;
    public static final int icon_only                                                                                                   = 2131362434;
    public static final int ifRoom                                                                                                      = 2131362435;
    public static final int image                                                                                                       = 2131362437;
    public static final int imageView2                                                                                                  = 2131362439;
    public static final int imageView3                                                                                                  = 2131362440;
    public static final int imgIcon;
    public static final int includeSelectedProductsLayout;
    public static final int info                                                                                                        = 2131362577;
    public static final int introBackgroundView                                                                                         = 2131362598;
    public static final int introGroup;
    public static final int introTextView                                                                                               = 2131362600;
    public static final int invisible                                                                                                   = 2131362601;
    public static final int italic                                                                                                      = 2131362604;
    public static final int itemCardView;
    public static final int item_touch_helper_previous_elevation                                                                        = 2131362606;
    public static final int ivBtnBack;
    public static final int ivBtnClose;
    public static final int ivBtnHairCompare;
    public static final int labeled                                                                                                     = 2131362721;
    public static final int largeLabel                                                                                                  = 2131362723;
    public static final int left                                                                                                        = 2131362738;
    public static final int leftbtn;
    public static final int light                                                                                                       = 2131362742;
    public static final int line1                                                                                                       = 2131362745;
    public static final int line3                                                                                                       = 2131362746;
    public static final int listMode                                                                                                    = 2131362748;
    public static final int list_item                                                                                                   = 2131362749;
    public static final int llHairCompare;
    /**
     * The loading fields alternate between the two kinds. loadingBackgroundView (2131362972),
     * loadingImageView (2131362974) and loadingTextView (2131362976) are constants. loadingGroup
     * (2131362973) and loadingLayout (2131362975) are blank finals set in the static block.
     */
    public static final int loadingBackgroundView                                                                                       = 2131362972;
    public static final int loadingGroup;
    public static final int loadingImageView                                                                                            = 2131362974;
    public static final int loadingLayout;
    public static final int loadingTextView                                                                                             = 2131362976;
    public static final int lookNameTextView;
    public static final int lowerEyelinerImageView;
    public static final int lowerEyelinerTextView;
    public static final int lowerEyelinerView;
    public static final int mainButton;
    public static final int mainViewGroup;
    public static final int makeupShadeMatchingView;
    public static final int makeupTypeTextView;
    public static final int makeupView;
    public static final int masked                                                                                                      = 2131363000;
    public static final int materialCardView                                                                                            = 2131363003;
    public static final int media_actions                                                                                               = 2131363004;
    public static final int message                                                                                                     = 2131363007;
    public static final int messageTextView;
    public static final int midbtn;
    public static final int middle                                                                                                      = 2131363011;
    public static final int mini                                                                                                        = 2131363012;
    /**
     * This field sits at the point in the list where its value belongs, not its name, and it is a
     * blank final like those around it. Its assignment in the static block likewise sits between
     * midbtn and myLooksRecyclerView.
     */
    public static final int selverel_view;
    public static final int mtrl_child_content_container                                                                                = 2131363016;
    public static final int mtrl_internal_children_alpha_tag                                                                            = 2131363017;
    public static final int multiply                                                                                                    = 2131363018;
    public static final int myLooksRecyclerView;
    public static final int navigation_header_container                                                                                 = 2131363020;
    public static final int negativeButton;
    public static final int never                                                                                                       = 2131363023;
    public static final int newCircleImageView;
    public static final int noColorButton;
    public static final int none                                                                                                        = 2131363027;
    public static final int normal                                                                                                      = 2131363028;
    public static final int notification_background                                                                                     = 2131363031;
    public static final int notification_main_column                                                                                    = 2131363032;
    public static final int notification_main_column_container                                                                          = 2131363033;
    public static final int off                                                                                                         = 2131363041;
    public static final int on                                                                                                          = 2131363042;
    public static final int outline                                                                                                     = 2131363047;
    public static final int packed                                                                                                      = 2131363048;
    public static final int parallax                                                                                                    = 2131363051;
    public static final int parent                                                                                                      = 2131363052;
    public static final int parentPanel                                                                                                 = 2131363054;
    public static final int parent_matrix                                                                                               = 2131363055;
    public static final int percent                                                                                                     = 2131363062;
    public static final int photoImageView;
    public static final int pickPhotoButton;
    public static final int pin                                                                                                         = 2131363068;
    public static final int playerView;
    public static final int positiveButton;
    public static final int priceTextView;
    public static final int productImageView;
    public static final int productTryOnImageView;
    public static final int progressBar;
    public static final int progress_circular                                                                                           = 2131363084;
    public static final int progress_horizontal                                                                                         = 2131363085;
    public static final int promotionTagTextView;
    public static final int radio                                                                                                       = 2131363091;
    public static final int recordingGroup;
    public static final int recyclerView;
    public static final int recyclerView2;
    /**
     * recyclerViewContainer (2131363104) follows the blank finals recyclerView (2131363102) and
     * recyclerView2 (2131363103). The digit 2 (0x32) sorts below the capital C (0x43), and both
     * come after the shorter name that is their common prefix.
     */
    public static final int recyclerViewContainer                                                                                       = 2131363104;
    public static final int redDotImageView                                                                                             = 2131363106;
    public static final int removeButton;
    public static final int retakeButton;
    public static final int right                                                                                                       = 2131363115;
    public static final int right_icon                                                                                                  = 2131363119;
    public static final int right_side                                                                                                  = 2131363120;
    /**
     * rightbtn (2131363121) follows right_side (2131363120) because the underscore (0x5F) sorts
     * below b (0x62). The same rule places leftbtn (2131362741) after left (2131362738).
     */
    public static final int rightbtn;
    public static final int rl_basket;
    public static final int rl_root_view                                                                                                = 2131363189;
    public static final int saveButton;
    public static final int save_image_matrix                                                                                           = 2131363268;
    public static final int save_non_transition_alpha                                                                                   = 2131363269;
    public static final int save_scale_type                                                                                             = 2131363270;
    public static final int screen                                                                                                      = 2131363273;
    public static final int scrollIndicatorDown                                                                                         = 2131363275;
    public static final int scrollIndicatorUp                                                                                           = 2131363276;
    public static final int scrollView                                                                                                  = 2131363277;
    public static final int scrollable                                                                                                  = 2131363279;
    public static final int searchEditText;
    public static final int search_badge                                                                                                = 2131363281;
    public static final int search_bar                                                                                                  = 2131363282;
    public static final int search_button                                                                                               = 2131363283;
    public static final int search_close_btn                                                                                            = 2131363284;
    public static final int search_edit_frame                                                                                           = 2131363285;
    public static final int search_go_btn                                                                                               = 2131363286;
    public static final int search_mag_icon                                                                                             = 2131363287;
    public static final int search_plate                                                                                                = 2131363288;
    public static final int search_src_text                                                                                             = 2131363289;
    public static final int search_voice_btn                                                                                            = 2131363290;
    public static final int secondGroup;
    public static final int seeAllTextView;
    public static final int seekBarHairColor;
    public static final int select_dialog_listview                                                                                      = 2131363296;
    public static final int selected                                                                                                    = 2131363297;
    public static final int selectedFilterTextView;
    public static final int selectedProductsRecyclerView;
    public static final int shortcut                                                                                                    = 2131363302;
    public static final int showCustom                                                                                                  = 2131363303;
    public static final int showHome                                                                                                    = 2131363304;
    public static final int showTitle                                                                                                   = 2131363306;
    public static final int smallLabel                                                                                                  = 2131363314;
    public static final int snackbar_action                                                                                             = 2131363316;
    public static final int snackbar_text                                                                                               = 2131363317;
    public static final int snapToTryImageView;
    public static final int spacer                                                                                                      = 2131363324;
    public static final int spherical_view                                                                                              = 2131363325;
    public static final int split_action_bar                                                                                            = 2131363326;
    public static final int spread                                                                                                      = 2131363327;
    public static final int spread_inside                                                                                               = 2131363328;
    public static final int src_atop                                                                                                    = 2131363329;
    public static final int src_in                                                                                                      = 2131363330;
    public static final int src_over                                                                                                    = 2131363331;
    public static final int standard                                                                                                    = 2131363332;
    public static final int start                                                                                                       = 2131363333;
    public static final int status_bar_latest_event_content                                                                             = 2131363334;
    public static final int stretch                                                                                                     = 2131363335;
    /**
     * Here the suffixes are single digits, so value arithmetic does hold: styleButtonN is
     * 2131363336 plus N for N from 1 to 6, giving 2131363337 to 2131363342. styleButtonContainer
     * (2131363343) and styleGroup (2131363344) follow, since digits sort below capitals and B
     * sorts below G.
     */
    public static final int styleButton1;
    public static final int styleButton2;
    public static final int styleButton3;
    public static final int styleButton4;
    public static final int styleButton5;
    public static final int styleButton6;
    public static final int styleButtonContainer;
    public static final int styleGroup;
    public static final int submenuarrow                                                                                                = 2131363345;
    public static final int submit_area                                                                                                 = 2131363346;
    public static final int surface_view                                                                                                = 2131363347;
    public static final int tabMode                                                                                                     = 2131363364;
    /**
     * The eight tag_ constants hold 2131363367 to 2131363374 with no gap. The blank final
     * takePhotoButton takes the next value, 2131363375, because g sorts before k.
     */
    public static final int tag_accessibility_actions                                                                                   = 2131363367;
    public static final int tag_accessibility_clickable_spans                                                                           = 2131363368;
    public static final int tag_accessibility_heading                                                                                   = 2131363369;
    public static final int tag_accessibility_pane_title                                                                                = 2131363370;
    public static final int tag_screen_reader_focusable                                                                                 = 2131363371;
    public static final int tag_transition_group                                                                                        = 2131363372;
    public static final int tag_unhandled_key_event_manager                                                                             = 2131363373;
    public static final int tag_unhandled_key_listeners                                                                                 = 2131363374;
    public static final int takePhotoButton;
    public static final int text                                                                                                        = 2131363383;
    public static final int text2                                                                                                       = 2131363384;
    public static final int textSpacerNoButtons                                                                                         = 2131363385;
    public static final int textSpacerNoTitle                                                                                           = 2131363386;
    /**
     * textView (2131363388) comes after textSpacerNoTitle (2131363386), since S sorts below V. It
     * comes before text_input_password_toggle (2131363391) and textinput_counter (2131363392),
     * because V (0x56) sorts below both the underscore (0x5F) and i (0x69).
     */
    public static final int textView;
    public static final int text_input_password_toggle                                                                                  = 2131363391;
    public static final int textinput_counter                                                                                           = 2131363392;
    public static final int textinput_error                                                                                             = 2131363393;
    public static final int textinput_helper_text                                                                                       = 2131363394;
    public static final int texture_view                                                                                                = 2131363395;
    public static final int thumbnailImageView;
    public static final int time                                                                                                        = 2131363398;
    public static final int title                                                                                                       = 2131363399;
    public static final int titleDividerNoCustom                                                                                        = 2131363400;
    public static final int titleTextView;
    public static final int title_template                                                                                              = 2131363408;
    public static final int toolbar;
    public static final int toolbarRoot                                                                                                 = 2131363420;
    public static final int top                                                                                                         = 2131363421;
    public static final int topPanel                                                                                                    = 2131363423;
    public static final int touchOutsideView;
    public static final int touch_outside                                                                                               = 2131363425;
    public static final int transition_current_scene                                                                                    = 2131363426;
    public static final int transition_layout_save                                                                                      = 2131363427;
    public static final int transition_position                                                                                         = 2131363428;
    public static final int transition_scene_layoutid_cache                                                                             = 2131363429;
    public static final int transition_transform                                                                                        = 2131363430;
    /**
     * The tv fields are blank finals whose values are spread out: 2131363448, 2131363463,
     * 2131363514, 2131363523, 2131363606 and 2131363638. The difference between neighbours is not
     * a count of anything in this class.
     */
    public static final int tvBasketCount;
    public static final int tvColorName;
    public static final int tvHotTag;
    public static final int tvLeft;
    public static final int tvRight;
    public static final int tvTitle;
    /**
     * txtHair is a constant (2131363891), placed between the blank finals tvTitle (2131363638) and
     * txtRightButton (2131363910). A switch can use it as a case label, while its txt neighbours
     * need if/else tests.
     */
    public static final int txtHair                                                                                                     = 2131363891;
    public static final int txtRightButton;
    public static final int txtTitle;
    public static final int unchecked                                                                                                   = 2131363928;
    public static final int uniform                                                                                                     = 2131363930;
    public static final int unlabeled                                                                                                   = 2131363932;
    public static final int up                                                                                                          = 2131363933;
    public static final int useLogo                                                                                                     = 2131363934;
    public static final int vHairCompare                                                                                                = 2131363938;
    public static final int vLine                                                                                                       = 2131363941;
    public static final int view                                                                                                        = 2131363961;
    public static final int view_offset_helper                                                                                          = 2131363978;
    public static final int visible                                                                                                     = 2131363986;
    public static final int when_playing                                                                                                = 2131364006;
    public static final int wide                                                                                                        = 2131364007;
    public static final int withText                                                                                                    = 2131364008;
    public static final int wrap                                                                                                        = 2131364009;
    public static final int wrap_content                                                                                                = 2131364010;
    /**
     * zoom holds the largest value in the file, 2131364017. With MFEHairCameraView at 2131361801,
     * every value declared here lies within a span of 3216.
     */
    public static final int zoom                                                                                                        = 2131364017;

    // These ids are set at class initialisation, so they are not compile-time constants.
    static {
        // The JVM runs this block once, under its class-initialisation lock, before any blank
        // final can be read from outside the class. Until then those fields read as 0, so any
        // static code added later in this class that reads one of them must come after this block.
        // Java's definite-assignment rules need every blank final to be assigned exactly once
        // here. A missing line, a repeated line, or a line that targets a field which already has
        // an initializer all fail to compile.
        MFEHairCameraView = 2131361801;
        // The assignments follow the declaration order, so each value here is larger than the one
        // on the line before it. None of them reads another field, so reordering the lines would
        // not change any result. Keeping the order lets a new value be checked against its
        // neighbours: 2131361875 here lies between always (2131361870) and async (2131361878).
        applyButton = 2131361875;
        backgroundView = 2131361881;
        bagButton = 2131361882;
        bannerImageView = 2131361883;
        borderImageView = 2131361903;
        bottomFragmentContainer = 2131361906;
        brandImageView = 2131361910;
        brandProductNameTextView = 2131361911;
        // btnBrown (2131361928) and btnRed (2131361968) are far apart even though they share the
        // btn prefix. The btnHair fields, with values 2131361947 to 2131361951, come between them,
        // because H sorts below R.
        btnBrown = 2131361928;
        btnHairCompare = 2131361947;
        // btnHairModeFull gets 2131361948, one below the constant btnHairModeGrownOut (2131361949)
        // and one above btnHairCompare (2131361947), since C sorts below M.
        btnHairModeFull = 2131361948;
        btnRed = 2131361968;
        buttonsBackgroundView = 2131362013;
        cameraButton = 2131362019;
        // checkBox is set to 2131362057, exactly one below the constant checkbox (2131362058). A
        // single changed letter case therefore selects a different id.
        checkBox = 2131362057;
        chronometer = 2131362060;
        clBtnHairBook = 2131362062;
        clProductViewRoot = 2131362072;
        clearBtn = 2131362079;
        colorImageView = 2131362085;
        colorPickerImageView = 2131362086;
        colorRecyclerView = 2131362087;
        constraintLayout = 2131362101;
        deleteImageButton = 2131362159;
        discountPriceTextView = 2131362174;
        dismissButton = 2131362176;
        // These two values, 2131362293 and 2131362294, exactly fill the space between the
        // constants exo_track_selection_view (2131362292) and expand_activities_button
        // (2131362295).
        expandCollapseButton = 2131362293;
        expandCollapseImageView = 2131362294;
        favouriteButton = 2131362300;
        favouriteCheckBox = 2131362301;
        favouriteGroup = 2131362302;
        // filter1 through filter_hair_ingredient receive 2131362310 to 2131362318, one each and in
        // order. They fill the space between the constants filled (2131362309) and fit
        // (2131362319) with no gap.
        filter1 = 2131362310;
        filter1Group = 2131362311;
        filter2 = 2131362312;
        filter2Group = 2131362313;
        filter3 = 2131362314;
        filter3Group = 2131362315;
        filterTypeTextView = 2131362316;
        filter_hair_formulation = 2131362317;
        filter_hair_ingredient = 2131362318;
        flashView = 2131362328;
        // hairColorModeGroup to hairIngredientFilterGroup take 2131362411 to 2131362414. The next
        // value, hideButton's 2131362417, leaves 2131362415 and 2131362416 unused in this class.
        hairColorModeGroup = 2131362411;
        hairFormulationFilterGroup = 2131362412;
        hairImageView = 2131362413;
        hairIngredientFilterGroup = 2131362414;
        hideButton = 2131362417;
        hintTextView = 2131362418;
        homeTextView = 2131362423;
        hotLooksTextView = 2131362426;
        iconImageView = 2131362431;
        imgIcon = 2131362479;
        includeSelectedProductsLayout = 2131362576;
        introGroup = 2131362599;
        itemCardView = 2131362605;
        ivBtnBack = 2131362619;
        ivBtnClose = 2131362622;
        ivBtnHairCompare = 2131362625;
        // leftbtn gets 2131362741, between the constants left (2131362738) and light (2131362742).
        // This matches the rule that b sorts after the underscore but before i.
        leftbtn = 2131362741;
        llHairCompare = 2131362778;
        // loadingGroup (2131362973) and loadingLayout (2131362975) each sit one above a loading
        // constant, which keeps the alternating pattern of the declarations.
        loadingGroup = 2131362973;
        loadingLayout = 2131362975;
        lookNameTextView = 2131362978;
        lowerEyelinerImageView = 2131362979;
        lowerEyelinerTextView = 2131362980;
        lowerEyelinerView = 2131362981;
        mainButton = 2131362992;
        mainViewGroup = 2131362993;
        makeupShadeMatchingView = 2131362996;
        makeupTypeTextView = 2131362997;
        makeupView = 2131362998;
        messageTextView = 2131363008;
        midbtn = 2131363010;
        // selverel_view is 2131363014, between the constants mini (2131363012) and
        // mtrl_child_content_container (2131363016). Its underscore does not move it, because the
        // names already differ at the second letter.
        selverel_view = 2131363014;
        // myLooksRecyclerView gets 2131363019, between the constants multiply (2131363018) and
        // navigation_header_container (2131363020). multiply sorts first because u (0x75) sorts
        // below y (0x79).
        myLooksRecyclerView = 2131363019;
        negativeButton = 2131363021;
        newCircleImageView = 2131363025;
        noColorButton = 2131363026;
        photoImageView = 2131363063;
        pickPhotoButton = 2131363064;
        playerView = 2131363071;
        positiveButton = 2131363072;
        priceTextView = 2131363074;
        productImageView = 2131363076;
        productTryOnImageView = 2131363077;
        progressBar = 2131363080;
        promotionTagTextView = 2131363086;
        recordingGroup = 2131363100;
        // recyclerView and recyclerView2 take 2131363102 and 2131363103. The constant
        // recyclerViewContainer follows at 2131363104, and recordingGroup (2131363100) precedes
        // them.
        recyclerView = 2131363102;
        recyclerView2 = 2131363103;
        removeButton = 2131363108;
        retakeButton = 2131363110;
        rightbtn = 2131363121;
        rl_basket = 2131363167;
        saveButton = 2131363267;
        // searchEditText gets 2131363280, one below search_badge (2131363281) and one above
        // scrollable (2131363279). The capital E (0x45) sorts below the underscore.
        searchEditText = 2131363280;
        secondGroup = 2131363291;
        seeAllTextView = 2131363292;
        seekBarHairColor = 2131363293;
        selectedFilterTextView = 2131363298;
        selectedProductsRecyclerView = 2131363299;
        snapToTryImageView = 2131363320;
        // The six assignments follow the 2131363336 + N rule, from N = 1 (2131363337) to N = 6
        // (2131363342).
        styleButton1 = 2131363337;
        styleButton2 = 2131363338;
        styleButton3 = 2131363339;
        styleButton4 = 2131363340;
        styleButton5 = 2131363341;
        styleButton6 = 2131363342;
        styleButtonContainer = 2131363343;
        styleGroup = 2131363344;
        takePhotoButton = 2131363375;
        // textView gets 2131363388, inside the run from textSpacerNoTitle (2131363386) to
        // text_input_password_toggle (2131363391). That leaves 2131363387, 2131363389 and
        // 2131363390 unused in this class.
        textView = 2131363388;
        thumbnailImageView = 2131363396;
        titleTextView = 2131363401;
        toolbar = 2131363418;
        touchOutsideView = 2131363424;
        // The six tv assignments rise from 2131363448 to 2131363638 and, like the others, follow
        // the order in which the fields are declared.
        tvBasketCount = 2131363448;
        tvColorName = 2131363463;
        tvHotTag = 2131363514;
        tvLeft = 2131363523;
        tvRight = 2131363606;
        tvTitle = 2131363638;
        txtRightButton = 2131363910;
        // txtTitle, at 2131363920, is the largest value assigned in this block. Every constant
        // declared after it, from unchecked (2131363928) to zoom (2131364017), is larger.
        txtTitle = 2131363920;
    }
}
