package com.evtetec.hkdlar;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int bondxtra_bg = 2131230952;
        public static int circular_view = 2131231096;
        public static int common_background = 2131231126;
        public static int disney_castle = 2131231188;
        public static int fea_bg = 2131231299;
        public static int imagextra_bg = 2131231710;
        public static int twenty_years_bg = 2131232183;
        public static int wof_bg = 2131232238;

        private drawable() {
        }
    }

    public static final class id {
        public static int activity_unity = 2131427509;
        public static int boxImageView = 2131427830;
        public static int cancel_button = 2131427985;
        public static int description = 2131428453;
        public static int fragment_content_unity = 2131428914;
        public static int fragment_unity = 2131428917;
        public static int fragment_unity_loading = 2131428918;
        public static int fragment_unity_placeholder = 2131428919;
        public static int hiddenSpacer = 2131429083;
        public static int sign_in_or_sign_up_button = 2131430700;
        public static int skip_button = 2131430706;
        public static int title = 2131430990;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_unity = 2131623998;
        public static int content_unity = 2131624197;
        public static int fragment_hkdlar_login_popup_dialog = 2131624350;
        public static int fragment_unity = 2131624404;
        public static int fragment_unity_loading = 2131624405;

        private layout() {
        }
    }

    public static final class style {
        public static int Theme_NativeShareTransparent = 2132149842;
        public static int UnityTheme = 2132149967;

        private style() {
        }
    }

    public static final class xml {
        public static int videokit_filepaths = 2132279307;

        private xml() {
        }
    }
}
