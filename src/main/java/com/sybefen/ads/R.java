package com.sybefen.ads;

public final class R {
    public static final class string {
        public static final int app_name = 2131623974;
        public static final int common_google_play_services_unknown_issue = 2131623987;
        public static final int s1 = 2131624101;
        public static final int s2 = 2131624102;
        public static final int s3 = 2131624103;
        public static final int s4 = 2131624104;
        public static final int s5 = 2131624105;
        public static final int s6 = 2131624106;
    }

    public static final class layout {
        public static final int activity_more_apps_with_native = 2131427357;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361799;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131689780;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130968610, 2130968611, 2130968612};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class attr {
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
    }

    public static final class id {
        public static final int ads = 2131296282;
        public static final int layout_more_apps = 2131296396;
    }
}
