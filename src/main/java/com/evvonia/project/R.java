package com.evvonia.project;

public final class R {
    private R() {}

    public static final class anim {
        public static int fab_down1 = 2130771996;
        public static int fab_down2 = 2130771997;
        public static int fab_up1 = 2130771998;
        public static int fab_up2 = 2130771999;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int flo1 = 2131034219;
        public static int flo2 = 2131034220;
        public static int ic_launcher_background = 2131034225;
        public static int purple_200 = 2131034890;
        public static int purple_500 = 2131034891;
        public static int purple_700 = 2131034892;
        public static int teal_200 = 2131034905;
        public static int teal_700 = 2131034906;
        public static int white = 2131034963;

        private color() {}
    }

    public static final class drawable {
        public static int backgrou = 2131165306;
        public static int baseline_arrow_back_24 = 2131165307;
        public static int baseline_arrow_forward_24 = 2131165308;
        public static int ic_baseline_arrow_downward_24 = 2131165344;
        public static int ic_baseline_arrow_upward_24 = 2131165345;
        public static int ic_baseline_exit_to_app_24 = 2131165346;
        public static int ic_baseline_open_in_new_24 = 2131165347;
        public static int ic_launcher_background = 2131165357;
        public static int ic_launcher_foreground = 2131165358;
        public static int mainactivitypic = 2131165379;
        public static int mainscreen2pic = 2131165380;
        public static int mainscreen3pic = 2131165381;
        public static int mainscreenpic = 2131165382;
        public static int picture = 2131165444;
        public static int shape_bar = 2131165445;

        private drawable() {}
    }

    public static final class font {
        public static int boogaloo = 2131230720;

        private font() {}
    }

    public static final class id {
        public static int FloatingActionButtonDown = 2131296261;
        public static int FloatingActionButtonUp = 2131296262;
        public static int MrecView = 2131296264;
        public static int developerStoreButton = 2131296273;
        public static int afaef = 2131296333;
        public static int asdj2d = 2131296345;
        public static int bwihgfxcevr = 2131296368;
        public static int dffjkogy = 2131296420;
        public static int dfhreueiyrdcsr43 = 2131296421;
        public static int dfu63rgfh = 2131296422;
        public static int dgshfugoshfklnv = 2131296423;
        public static int dncgdewejghtyru = 2131296432;
        public static int doigohnk = 2131296433;
        public static int dshfhfhdfsskkk = 2131296443;
        public static int ecrwrg3w87rhcu = 2131296448;
        public static int er7g2378hrui = 2131296458;
        public static int ewxe8wew = 2131296460;
        public static int fd5vtewexwx = 2131296465;
        public static int g87tomerthe = 2131296482;
        public static int gfegegfdww = 2131296483;
        public static int heyu8t74tdf = 2131296493;
        public static int klklssadkh = 2131296517;
        public static int lddgsgfd = 2131296520;
        public static int mndhey74854i = 2131296559;
        public static int mndhey74854i2 = 2131296560;
        public static int mnfhrye3u8945 = 2131296561;
        public static int mnfhrye3u89452 = 2131296562;
        public static int nchfureiu45 = 2131296601;
        public static int nhgfertyuipi = 2131296605;
        public static int ruinebdh = 2131296663;
        public static int ruinebdh2 = 2131296664;
        public static int sdf32dsf = 2131296675;
        public static int tv34tv5vtertv4 = 2131296778;
        public static int uytertyio8u7ytfd = 2131296784;
        public static int vghyt5456 = 2131296786;
        public static int vtryrvy34 = 2131296795;
        public static int we87ftgiudsjn = 2131296796;
        public static int wetunbhr = 2131296798;
        public static int wetunbhr2 = 2131296799;
        public static int wr7tveughjn = 2131296804;
        public static int wrhfhs = 2131296808;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_main1 = 2131492893;
        public static int activity_main2 = 2131492894;
        public static int activity_main2_2022 = 2131492895;
        public static int activity_main3 = 2131492896;
        public static int activity_main_2022 = 2131492897;
        public static int activity_main_screen0 = 2131492898;
        public static int activity_main_screen0_check = 2131492899;
        public static int activity_main_screen1 = 2131492900;
        public static int activity_main_screen2 = 2131492901;
        public static int activity_main_screen3 = 2131492902;
        public static int dialog1 = 2131492921;
        public static int dialog3 = 2131492922;
        public static int pick = 2131492982;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131820573;
        public static int app_name1a = 2131820574;
        public static int app_name1b = 2131820575;
        public static int app_name1c = 2131820576;
        public static int app_name_s = 2131820577;

        private string() {}
    }

    public static final class style {
        public static int AppTheme_Picker = 2131886091;
        public static int Theme_Evvonia = 2131886632;

        private style() {}
    }

    public static final class xml {
        public static int provide = 2132017153;

        private xml() {}
    }
}
