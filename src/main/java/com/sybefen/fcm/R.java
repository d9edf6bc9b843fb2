package com.sybefen.fcm;

public final class R {
    public static final class string {
        public static final int app_name = 2131623974;
        public static final int common_google_play_services_unknown_issue = 2131623987;
        public static final int fcm_fallback_notification_channel_label = 2131624014;
    }

    public static final class mipmap {
        public static final int ic_facebook = 2131558400;
        public static final int ic_instagram = 2131558401;
        public static final int ic_line = 2131558403;
        public static final int ic_twitter = 2131558404;
        public static final int ic_whatsapp = 2131558405;
    }

    public static final class integer {
        public static final int SYBEFEN_FCM_VERSION_CODE = 2131361792;
        public static final int google_play_services_version = 2131361799;
    }

    public static final class drawable {
        public static final int ic_fcm_assistant = 2131230848;
        public static final int ic_fcm_bubble = 2131230849;
        public static final int ic_fcm_download = 2131230850;
        public static final int ic_fcm_hot = 2131230851;
        public static final int ic_fcm_loyalty = 2131230852;
        public static final int ic_fcm_videogame = 2131230853;
        public static final int ic_videogame = 2131230871;
    }

    public static final class color {
        public static final int colorAccent = 2131099692;
        public static final int colorPrimary = 2131099693;
        public static final int colorPrimaryDark = 2131099694;
    }
}
