package com.evtetec.hkdluilib;

/**
 * Wrapper class for resources.
 */
public final class R {

    /**
     * Constructor used to prevent instantiation.
     */
    private R() {
        // Constructor used to prevent instantiation.
    }

    /**
     * Wrapper class for array resources.
     */
    public static final class array {
        public static int discount_colors = 2130903052;

        /**
         * Constructor used to prevent instantiation.
         */
        private array() {
          // Constructor used to prevent instantiation.
        }
    }

    /**
     * Wrapper class for attr resources.
     */
    public static final class attr {
        public static int contentFontColor = 2130969190;
        public static int contentFontSize = 2130969191;
        public static int contentFontStyle = 2130969192;
        public static int contentText = 2130969207;
        public static int decorationSize = 2130969267;
        public static int dividerSize = 2130969307;
        public static int imageHeight = 2130969521;
        public static int imageSrc = 2130969528;
        public static int imageWidth = 2130969529;
        public static int isWithBorder = 2130969562;
        public static int labelFontColor = 2130969604;
        public static int labelFontSize = 2130969605;
        public static int labelFontStyle = 2130969606;
        public static int labelImage = 2130969607;
        public static int labelImageHeight = 2130969608;
        public static int labelImageWidth = 2130969609;
        public static int labelText = 2130969612;
        public static int marginSize = 2130969782;
        public static int maxImage = 2130969846;
        public static int rectangleSize = 2130970089;
        public static int text = 2130970327;
        public static int textCardBackgroundColor = 2130970371;
        public static int textHeight = 2130970377;
        public static int textIconButtonBackgroundColor = 2130970378;
        public static int textIconButtonButtonImage = 2130970379;
        public static int textIconButtonButtonImageHeight = 2130970380;
        public static int textIconButtonButtonImageWidth = 2130970381;
        public static int textIconButtonDividerSize = 2130970382;
        public static int textIconButtonLabelFontColor = 2130970383;
        public static int textIconButtonLabelFontSize = 2130970384;
        public static int textIconButtonLabelFontStyle = 2130970385;
        public static int textIconButtonLabelImage = 2130970386;
        public static int textIconButtonLabelImageHeight = 2130970387;
        public static int textIconButtonLabelImageWidth = 2130970388;
        public static int textIconButtonLabelText = 2130970389;
        public static int textWidth = 2130970405;
        public static int viewStyle = 2130970538;

        /**
         * Constructor used to prevent instantiation.
         */
        private attr() {
          // Constructor used to prevent instantiation.
        }
    }

    /**
     * Wrapper class for color resources.
     */
    public static final class color {

        public static int color_00233C = 2131099816;
        public static int hyperion_slate_900_80_opacity = 2131100268;

        /**
         * Constructor used to prevent instantiation.
         */
        private color() {
          // Constructor used to prevent instantiation.
        }
    }

    /**
     * Wrapper class for dimen resources.
     */
    public static final class dimen {
        public static int action_bar_height = 2131165271;
        public static int decoration_10_dp = 2131165648;
        public static int icon_label_default_size = 2131166010;
        public static int image_card_default_size = 2131166012;
        public static int radius_16 = 2131167172;
        public static int select_quantity_button_large = 2131167389;
        public static int select_quantity_button_small = 2131167390;
        public static int select_quantity_container_large = 2131167391;
        public static int select_quantity_container_small = 2131167392;
        public static int select_quantity_font_large = 2131167393;
        public static int select_quantity_font_small = 2131167394;
        public static int text_card_default_size = 2131167449;

        /**
         * Constructor used to prevent instantiation.
         */
        private dimen() {
          // Constructor used to prevent instantiation.
        }
    }

    /**
     * Wrapper class for drawable resources.
     */
    public static final class drawable {
        public static int avatar = 2131230897;
        public static int background_rounded_corner_4dp = 2131230915;
        public static int background_rounded_corner_99 = 2131230919;
        public static int discount = 2131231186;
        public static int flip_camera = 2131231309;
        public static int icon_minus = 2131231672;
        public static int icon_plus = 2131231678;
        public static int icon_selected = 2131231687;
        public static int icon_unselect = 2131231703;
        public static int next = 2131231960;
        public static int rounded_corner_12dp = 2131232075;
        public static int rounded_corner_16dp = 2131232076;
        public static int rounded_corners = 2131232077;
        public static int take_picture_button = 2131232160;
        public static int tick = 2131232162;

        /**
         * Constructor used to prevent instantiation.
         */
        private drawable() {
          // Constructor used to prevent instantiation.
        }
    }

    /**
     * Wrapper class for id resources.
     */
    public static final class id {
        public static int avatar = 2131427723;
        public static int buttonImage = 2131427910;
        public static int cameraAreaBackground = 2131427964;
        public static int cameraCaptureAreaView = 2131427965;
        public static int cameraHints = 2131427970;
        public static int capturedImage = 2131427989;
        public static int cardView = 2131427992;
        public static int confirmBottomButtonVC = 2131428258;
        public static int confirmButton = 2131428259;
        public static int container = 2131428314;
        public static int content = 2131428332;
        public static int customizeButton = 2131428409;
        public static int descTextView = 2131428452;
        public static int description = 2131428453;
        public static int disabledLabel = 2131428488;
        public static int divider = 2131428521;
        public static int done = 2131428530;
        public static int flipCameraButton = 2131428886;
        public static int icon = 2131429145;
        public static int iconContainer = 2131429149;
        public static int image = 2131429167;
        public static int label = 2131429382;
        public static int manualInput = 2131429781;
        public static int middle = 2131429857;
        public static int minus = 2131429867;
        public static int optionContainer = 2131430042;
        public static int overlay = 2131430127;
        public static int permissionDeniedButton = 2131430246;
        public static int permissionDeniedContainer = 2131430247;
        public static int permissionDeniedLabel = 2131430248;
        public static int plus = 2131430274;
        public static int preview = 2131430302;
        public static int quantity = 2131430390;
        public static int radio = 2131430413;
        public static int recyclerView = 2131430429;
        public static int recyclerview = 2131430441;
        public static int retake = 2131430469;
        public static int scanHints = 2131430547;
        public static int scanPrompt = 2131430548;
        public static int selectionCardView = 2131430674;
        public static int selectionImageView = 2131430675;
        public static int show = 2131430688;
        public static int styleText = 2131430796;
        public static int takePictureButton = 2131430888;
        public static int text = 2131430907;
        public static int tickImageView = 2131430960;
        public static int title = 2131430990;
        public static int titleTextView = 2131430994;
        public static int top = 2131431096;

        /**
         * Constructor used to prevent instantiation.
         */
        private id() {
          // Constructor used to prevent instantiation.
        }
    }

    /**
     * Wrapper class for layout resources.
     */
    public static final class layout {
        public static int fragment_option_picker_dialog = 2131624375;
        public static int selection_cell = 2131624894;
        public static int selection_view_layout = 2131624895;
        public static int view_camera = 2131624981;
        public static int view_camera_selfie = 2131624982;
        public static int view_camera_ticket = 2131624983;
        public static int view_image_card = 2131624991;
        public static int view_image_card_list = 2131624992;
        public static int view_image_style_text = 2131624993;
        public static int view_label_content = 2131624995;
        public static int view_label_content_list = 2131624996;
        public static int view_notice_bar = 2131625000;
        public static int view_option_item = 2131625001;
        public static int view_select_quantity = 2131625005;
        public static int view_text_card = 2131625006;
        public static int view_text_icon_button = 2131625007;

        /**
         * Constructor used to prevent instantiation.
         */
        private layout() {
          // Constructor used to prevent instantiation.
        }
    }

    /**
     * Wrapper class for styleable resources.
     */
    public static final class styleable {
        public static int CameraCaptureAreaView_isWithBorder = 0;
        public static int CameraCaptureAreaView_rectangleSize = 1;
        public static int CameraCaptureAreaView_viewStyle = 2;
        public static int ImageCardListView_marginSize = 0;
        public static int ImageCardListView_maxImage = 1;
        public static int ImageCardView_imageHeight = 0;
        public static int ImageCardView_imageSrc = 1;
        public static int ImageCardView_imageWidth = 2;
        public static int LabelAndContentListView_decorationSize = 0;
        public static int LabelAndContentView_contentFontColor = 0;
        public static int LabelAndContentView_contentFontSize = 1;
        public static int LabelAndContentView_contentFontStyle = 2;
        public static int LabelAndContentView_contentText = 3;
        public static int LabelAndContentView_dividerSize = 4;
        public static int LabelAndContentView_labelFontColor = 5;
        public static int LabelAndContentView_labelFontSize = 6;
        public static int LabelAndContentView_labelFontStyle = 7;
        public static int LabelAndContentView_labelImage = 8;
        public static int LabelAndContentView_labelImageHeight = 9;
        public static int LabelAndContentView_labelImageWidth = 10;
        public static int LabelAndContentView_labelText = 11;
        public static int TextCardView_text = 0;
        public static int TextCardView_textCardBackgroundColor = 1;
        public static int TextCardView_textHeight = 2;
        public static int TextCardView_textWidth = 3;
        public static int TextIconButton_textIconButtonBackgroundColor = 0;
        public static int TextIconButton_textIconButtonButtonImage = 1;
        public static int TextIconButton_textIconButtonButtonImageHeight = 2;
        public static int TextIconButton_textIconButtonButtonImageWidth = 3;
        public static int TextIconButton_textIconButtonDividerSize = 4;
        public static int TextIconButton_textIconButtonLabelFontColor = 5;
        public static int TextIconButton_textIconButtonLabelFontSize = 6;
        public static int TextIconButton_textIconButtonLabelFontStyle = 7;
        public static int TextIconButton_textIconButtonLabelImage = 8;
        public static int TextIconButton_textIconButtonLabelImageHeight = 9;
        public static int TextIconButton_textIconButtonLabelImageWidth = 10;
        public static int TextIconButton_textIconButtonLabelText = 11;
        public static int[] CameraCaptureAreaView = {
            2130969562, 2130970089, 2130970538
        };
        public static int[] ImageCardListView = {
            2130969782, 2130969846
        };
        public static int[] ImageCardView = {
            2130969521, 2130969528, 2130969529
        };
        public static int[] LabelAndContentListView = {
            2130969267
        };
        public static int[] LabelAndContentView = {
            2130969190, 2130969191, 2130969192, 2130969207, 2130969307, 2130969604, 2130969605,
            2130969606, 2130969607, 2130969608, 2130969609, 2130969612
        };
        public static int[] TextCardView = {
            2130970327, 2130970371, 2130970377, 2130970405
        };
        public static int[] TextIconButton = {
            2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384,
            2130970385, 2130970386, 2130970387, 2130970388, 2130970389
        };

        /**
         * Constructor used to prevent instantiation.
         */
        private styleable() {
          // Constructor used to prevent instantiation.
        }
    }
}
