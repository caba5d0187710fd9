package com.dalnelin.yammyrun;

public final class R {
    private R() {}

    public static final class drawable {
        public static int consent_top_icon = 0x7f0800f1;
        public static int icon = 0x7f0800f6;
        public static int spacer = 0x7f080104;

        private drawable() {}
    }

    public static final class id {
        public static int _ivAdTop = 0x7f0a000a;
        public static int _tvTitle = 0x7f0a000b;
        public static int adView = 0x7f0a0042;
        public static int buttonCancel = 0x7f0a009b;
        public static int buttonConfirm = 0x7f0a009c;
        public static int buttonNoToAll = 0x7f0a009d;
        public static int buttonYesToAll = 0x7f0a009f;
        public static int game_gl_surfaceview = 0x7f0a00de;
        public static int linkPrivacyPolicy = 0x7f0a0100;
        public static int main = 0x7f0a0104;
        public static int revMobBanner = 0x7f0a0127;
        public static int rvConsentDetails = 0x7f0a0130;
        public static int scrollView2 = 0x7f0a0136;
        public static int scrollView3 = 0x7f0a0137;
        public static int switchToggle = 0x7f0a0163;
        public static int textField = 0x7f0a0175;
        public static int textNetworkName = 0x7f0a0176;
        public static int textPrivacyPolicy = 0x7f0a0177;
        public static int textView = 0x7f0a017a;
        public static int textView2 = 0x7f0a017b;

        private id() {}
    }

    public static final class layout {
        public static int consent = 0x7f0d0028;
        public static int consent_item = 0x7f0d0029;
        public static int fragment_consent_detail = 0x7f0d002d;
        public static int main = 0x7f0d002f;

        private layout() {}
    }

    public static final class string {
        public static int app_id = 0x7f110051;
        public static int app_name = 0x7f110052;
        public static int bb_version = 0x7f110054;
        public static int consent_dialog_explanation_text = 0x7f110067;
        public static int consent_to_targeted_advertising = 0x7f110068;
        public static int no_to_all = 0x7f11006b;
        public static int privacy_policy = 0x7f11006e;
        public static int view_privacy_policy = 0x7f110074;
        public static int yes_to_all = 0x7f110075;

        private string() {}
    }

    public static final class style {
        public static int BBSwitch = 0x7f120026;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140002;

        private xml() {}
    }
}
