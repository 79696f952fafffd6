package com.dz.adapter;

public final class R {
    public static final class attr {
        public static int veilFrame_baseAlpha = 2130970277;
        public static int veilFrame_baseColor = 2130970278;
        public static int veilFrame_defaultChildVisible = 2130970279;
        public static int veilFrame_drawable = 2130970280;
        public static int veilFrame_dropOff = 2130970281;
        public static int veilFrame_highlightAlpha = 2130970282;
        public static int veilFrame_highlightColor = 2130970283;
        public static int veilFrame_isItemWrapContentHeight = 2130970284;
        public static int veilFrame_isItemWrapContentWidth = 2130970285;
        public static int veilFrame_isPrepared = 2130970286;
        public static int veilFrame_layout = 2130970287;
        public static int veilFrame_radius = 2130970288;
        public static int veilFrame_shimmerEnable = 2130970289;
        public static int veilFrame_veiled = 2130970290;
        public static int veilLayout_baseAlpha = 2130970291;
        public static int veilLayout_baseColor = 2130970292;
        public static int veilLayout_defaultChildVisible = 2130970293;
        public static int veilLayout_drawable = 2130970294;
        public static int veilLayout_dropOff = 2130970295;
        public static int veilLayout_highlightAlpha = 2130970296;
        public static int veilLayout_highlightColor = 2130970297;
        public static int veilLayout_isPrepared = 2130970298;
        public static int veilLayout_layout = 2130970299;
        public static int veilLayout_radius = 2130970300;
        public static int veilLayout_shimmerEnable = 2130970301;
        public static int veilLayout_veiled = 2130970302;
    }

    public static final class dimen {
        public static int def_height = 2131165279;
        public static int dp_10 = 2131165332;
        public static int dp_4 = 2131165755;
        public static int dp_40 = 2131165756;
        public static int sp_14 = 2131167078;
    }

    public static final class drawable {
        public static int brvah_sample_footer_loading = 2131230871;
        public static int brvah_sample_footer_loading_progress = 2131230872;
    }

    public static final class id {
        public static int BaseQuickAdapter_databinding_support = 2131361798;
        public static int BaseQuickAdapter_dragging_support = 2131361799;
        public static int BaseQuickAdapter_swiping_support = 2131361800;
        public static int BaseQuickAdapter_viewholder_support = 2131361801;
        public static int item_veilLayout_main = 2131362256;
        public static int load_more_load_complete_view = 2131362448;
        public static int load_more_load_end_view = 2131362449;
        public static int load_more_load_fail_view = 2131362450;
        public static int load_more_loading_view = 2131362451;
        public static int loading_progress = 2131362455;
        public static int loading_text = 2131362456;
        public static int tv_prompt = 2131363212;
    }

    public static final class layout {
        public static int brvah_quick_view_load_more = 2131558478;
        public static int veil_item_layout = 2131558730;
    }

    public static final class string {
        public static int brvah_load_complete = 2132017282;
        public static int brvah_load_end = 2132017283;
        public static int brvah_load_failed = 2132017284;
        public static int brvah_loading = 2132017285;
    }

    public static final class styleable {
        public static int VeilLayout_veilLayout_baseAlpha = 0;
        public static int VeilLayout_veilLayout_baseColor = 1;
        public static int VeilLayout_veilLayout_defaultChildVisible = 2;
        public static int VeilLayout_veilLayout_drawable = 3;
        public static int VeilLayout_veilLayout_dropOff = 4;
        public static int VeilLayout_veilLayout_highlightAlpha = 5;
        public static int VeilLayout_veilLayout_highlightColor = 6;
        public static int VeilLayout_veilLayout_isPrepared = 7;
        public static int VeilLayout_veilLayout_layout = 8;
        public static int VeilLayout_veilLayout_radius = 9;
        public static int VeilLayout_veilLayout_shimmerEnable = 10;
        public static int VeilLayout_veilLayout_veiled = 11;
        public static int VeilRecyclerFrameView_veilFrame_baseAlpha = 0;
        public static int VeilRecyclerFrameView_veilFrame_baseColor = 1;
        public static int VeilRecyclerFrameView_veilFrame_defaultChildVisible = 2;
        public static int VeilRecyclerFrameView_veilFrame_drawable = 3;
        public static int VeilRecyclerFrameView_veilFrame_dropOff = 4;
        public static int VeilRecyclerFrameView_veilFrame_highlightAlpha = 5;
        public static int VeilRecyclerFrameView_veilFrame_highlightColor = 6;
        public static int VeilRecyclerFrameView_veilFrame_isItemWrapContentHeight = 7;
        public static int VeilRecyclerFrameView_veilFrame_isItemWrapContentWidth = 8;
        public static int VeilRecyclerFrameView_veilFrame_isPrepared = 9;
        public static int VeilRecyclerFrameView_veilFrame_layout = 10;
        public static int VeilRecyclerFrameView_veilFrame_radius = 11;
        public static int VeilRecyclerFrameView_veilFrame_shimmerEnable = 12;
        public static int VeilRecyclerFrameView_veilFrame_veiled = 13;
        public static int[] VeilLayout = {2130970291, 2130970292, 2130970293, 2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300, 2130970301, 2130970302};
        public static int[] VeilRecyclerFrameView = {2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284, 2130970285, 2130970286, 2130970287, 2130970288, 2130970289, 2130970290};
    }
}
