package com.neusoft.sibase4;

public final class R {
    public static final class anim {
        public static final int back_left_in = 0x7f040001;
        public static final int back_right_out = 0x7f040002;
        public static final int push_left_in = 0x7f040004;
        public static final int push_left_out = 0x7f040005;
        public static final int slide_in_from_bottom = 0x7f040007;
        public static final int slide_in_from_top = 0x7f040008;
        public static final int slide_out_to_bottom = 0x7f040009;
        public static final int slide_out_to_top = 0x7f04000a;
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground = 0x7f01001c;
        public static final int ptrAnimationStyle = 0x7f010018;
        public static final int ptrDrawable = 0x7f010012;
        public static final int ptrDrawableBottom = 0x7f01001e;
        public static final int ptrDrawableEnd = 0x7f010014;
        public static final int ptrDrawableStart = 0x7f010013;
        public static final int ptrDrawableTop = 0x7f01001d;
        public static final int ptrHeaderBackground = 0x7f01000d;
        public static final int ptrHeaderSubTextColor = 0x7f01000f;
        public static final int ptrHeaderTextAppearance = 0x7f010016;
        public static final int ptrHeaderTextColor = 0x7f01000e;
        public static final int ptrListViewExtrasEnabled = 0x7f01001a;
        public static final int ptrMode = 0x7f010010;
        public static final int ptrOverScroll = 0x7f010015;
        public static final int ptrRefreshableViewBackground = 0x7f01000c;
        public static final int ptrRotateDrawableWhilePulling = 0x7f01001b;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010019;
        public static final int ptrShowIndicator = 0x7f010011;
        public static final int ptrSubHeaderTextAppearance = 0x7f010017;
    }
    public static final class dimen {
        public static final int header_footer_left_right_padding = 0x7f070115;
        public static final int header_footer_top_bottom_padding = 0x7f070116;
        public static final int indicator_corner_radius = 0x7f070117;
        public static final int indicator_internal_padding = 0x7f070118;
        public static final int indicator_right_padding = 0x7f070119;
    }
    public static final class drawable {
        public static final int default_ptr_flip = 0x7f02002e;
        public static final int default_ptr_rotate = 0x7f02002f;
        public static final int ic_launcher = 0x7f02005f;
        public static final int indicator_arrow = 0x7f020077;
        public static final int indicator_bg_bottom = 0x7f020078;
        public static final int indicator_bg_top = 0x7f020079;
    }
    public static final class id {
        public static final int both = 0x7f0b0003;
        public static final int disabled = 0x7f0b0004;
        public static final int fl_inner = 0x7f0b0250;
        public static final int flip = 0x7f0b000a;
        public static final int gridview = 0x7f0b0000;
        public static final int manualOnly = 0x7f0b0005;
        public static final int pullDownFromTop = 0x7f0b0006;
        public static final int pullFromEnd = 0x7f0b0007;
        public static final int pullFromStart = 0x7f0b0008;
        public static final int pullUpFromBottom = 0x7f0b0009;
        public static final int pull_to_refresh_image = 0x7f0b0251;
        public static final int pull_to_refresh_progress = 0x7f0b0252;
        public static final int pull_to_refresh_sub_text = 0x7f0b0254;
        public static final int pull_to_refresh_text = 0x7f0b0253;
        public static final int rotate = 0x7f0b000b;
        public static final int scrollview = 0x7f0b0001;
        public static final int webview = 0x7f0b0002;
    }
    public static final class layout {
        public static final int pull_to_refresh_header_horizontal = 0x7f030074;
        public static final int pull_to_refresh_header_vertical = 0x7f030075;
    }
    public static final class string {
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080134;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080135;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f080136;
        public static final int pull_to_refresh_pull_label = 0x7f080137;
        public static final int pull_to_refresh_refreshing_label = 0x7f080138;
        public static final int pull_to_refresh_release_label = 0x7f080139;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060000;
    }
    public static final class styleable {
        public static final int[] PullToRefresh = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
            0x7f01001e
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    }
}
