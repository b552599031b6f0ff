package com.example.sabpaisapaymentgateway;

/**
 * Resource IDs for the payment gateway library.
 */
public final class R {

    private R() {
    }

    /**
     * Drawable (images) resources
     */
    public static final class drawable {
        private drawable() {
        }

        public static int ic_verified_user_green_tick_shield = 2131165408;
        public static int loading = 2131165414;
        public static int sabpaisa_logo = 2131165493;
    }

    /**
     * ID resources
     */
    public static final class id {
        private id() {
        }

        public static int webView = 2131231397;
        public static int rootContainer = 2131231188;
        public static int loader = 2131231040;
        public static int loading = 2131231041;
        public static int paymentContainer = 2131231164;
        public static int errorContainer = 2131230942;
        public static int errorIcon = 2131230943;
        public static int errorTitle = 2131230945;
        public static int errorMessage = 2131230944;
    }

    /**
     * Layout resources
     */
    public static final class layout {
        private layout() {
        }

        public static int activity_payment_gateway = 2131427364;
        public static int dailog = 2131427374;
    }

    /**
     * XML resources
     */
    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int network_security_config = 2132017155;
    }
}
