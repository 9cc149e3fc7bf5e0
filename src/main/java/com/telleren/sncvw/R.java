package com.telleren.sncvw;

public final class R {

    private R() {
    }

    public static final class styleable {
        public static int[] ds = {attr.background_color, attr.button_color, attr.text_color};
        public static int ds_background_color = 0;
        public static int ds_button_color = 1;
        public static int ds_text_color = 2;

        private styleable() {
        }
    }

    public static final class attr {
        public static int background_color = 2130968652;
        public static int button_color = 2130968710;
        public static int text_color = 2130969595;

        private attr() {
        }
    }

    public static final class anim {
        public static int anim_in = 2130771980;
        public static int anim_in_ters = 2130771981;
        public static int anim_out = 2130771982;
        public static int anim_out_ters = 2130771983;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int button_background_color = 2131099688;
        public static int colorAccent = 2131099696;
        public static int colorActiveSmall = 2131099697;
        public static int colorInactive = 2131099698;
        public static int colorInactiveSmall = 2131099699;
        public static int colorPrimary = 2131099700;
        public static int colorPrimaryDark = 2131099701;
        public static int color_notification_back = 2131099702;
        public static int color_notification_text = 2131099703;
        public static int color_tab_1 = 2131099704;
        public static int color_tab_2 = 2131099705;
        public static int color_tab_3 = 2131099706;
        public static int color_tab_4 = 2131099707;
        public static int color_tab_5 = 2131099708;
        public static int mor = 2131100183;
        public static int mor2 = 2131100184;
        public static int purple_200 = 2131100246;
        public static int purple_500 = 2131100247;
        public static int purple_700 = 2131100248;
        public static int semitransparent = 2131100256;
        public static int teal_200 = 2131100263;
        public static int teal_700 = 2131100264;
        public static int text_color = 2131100268;
        public static int turkuaz = 2131100271;
        public static int turuncu = 2131100272;
        public static int white = 2131100273;

        private color() {
        }
    }

    public static final class drawable {
        public static int attention = 2131230806;
        public static int barcode = 2131230809;
        public static int baseline_warning_24 = 2131230810;
        public static int check = 2131230819;
        public static int error1 = 2131230844;
        public static int error3 = 2131230845;
        public static int error4 = 2131230846;
        public static int errorx = 2131230847;
        public static int exit = 2131230848;
        public static int help = 2131230851;
        public static int ic_launcher_background = 2131230854;
        public static int ic_launcher_foreground = 2131230855;
        public static int ic_viewfinder = 2131230863;
        public static int listing = 2131230864;
        public static int ok1 = 2131230906;
        public static int orn = 2131230907;
        public static int orn2 = 2131230908;
        public static int orn3 = 2131230909;
        public static int scan = 2131230910;
        public static int search = 2131230911;
        public static int sncvw = 2131230912;
        public static int uncheck1 = 2131230917;

        private drawable() {
        }
    }

    public static final class id {
        public static int DetayAraCardView = 2131296260;
        public static int DetaySearchEdit = 2131296261;
        public static int Detayangle = 2131296262;
        public static int Detayat = 2131296263;
        public static int DetaybtnSearch = 2131296264;
        public static int Detayccs = 2131296265;
        public static int Detaydiyez1 = 2131296266;
        public static int Detaydiyez2 = 2131296267;
        public static int Detaydiyez3 = 2131296268;
        public static int Detaylin1Aciklama = 2131296269;
        public static int Detaylin2Aciklama = 2131296270;
        public static int Detaylin3Aciklama = 2131296271;
        public static int DetaylinCardView = 2131296272;
        public static int Detaymfs = 2131296273;
        public static int Detayotomatikmi = 2131296274;
        public static int Detayparca_image = 2131296275;
        public static int Detayparcakodu = 2131296276;
        public static int Detaypq46 = 2131296277;
        public static int Detayvariant = 2131296278;
        public static int MainFrameLayout = 2131296281;
        public static int SearchEdit = 2131296288;
        public static int alternatifRecycle = 2131296354;
        public static int anaSayfa = 2131296356;
        public static int anacard = 2131296357;
        public static int anasayfaRecycle = 2131296358;
        public static int angle = 2131296359;
        public static int at = 2131296367;
        public static int barcode_text = 2131296372;
        public static int barkod = 2131296373;
        public static int baslik = 2131296376;
        public static int bottomAppBar = 2131296382;
        public static int bottom_navigation = 2131296383;
        public static int btnSearch = 2131296388;
        public static int card = 2131296393;
        public static int cardView = 2131296394;
        public static int ccs = 2131296396;
        public static int detayRecycle = 2131296446;
        public static int detaycard = 2131296447;
        public static int diyez1 = 2131296456;
        public static int diyez2 = 2131296457;
        public static int diyez3 = 2131296458;
        public static int enter_fullscreen_button = 2131296478;
        public static int fab = 2131296482;
        public static int frame = 2131296494;
        public static int full_screen_view_container = 2131296496;
        public static int geri = 2131296497;
        public static int help = 2131296509;
        public static int indir = 2131296525;
        public static int left = 2131296535;
        public static int lin1Aciklama = 2131296539;
        public static int lin2Aciklama = 2131296540;
        public static int lin3Aciklama = 2131296541;
        public static int linCardView = 2131296542;
        public static int listLinear = 2131296546;
        public static int mfs = 2131296572;
        public static int nokta = 2131296618;
        public static int otomatikmi = 2131296628;
        public static int parca_image = 2131296634;
        public static int parcakodu = 2131296635;
        public static int pq46 = 2131296648;
        public static int rel = 2131296654;
        public static int right = 2131296656;
        public static int rl = 2131296660;
        public static int scannerBar = 2131296667;
        public static int scannerLayout = 2131296668;
        public static int slider = 2131296698;
        public static int sliderImage = 2131296699;
        public static int surface_view = 2131296728;
        public static int textArabolme = 2131296749;
        public static int toastimage = 2131296768;
        public static int toastmessage = 2131296769;
        public static int variant = 2131296787;
        public static int videoAciklama = 2131296790;
        public static int videoImage = 2131296791;
        public static int videoRecycle = 2131296792;
        public static int viewPager = 2131296793;
        public static int webinfo = 2131296802;
        public static int youtube_player_view = 2131296812;
        public static int zoomview = 2131296814;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_cikis = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_youtube = 2131492894;
        public static int custom_layout = 2131492896;
        public static int detaylayout = 2131492912;
        public static int fragment_anasayfa = 2131492913;
        public static int fragment_ara = 2131492914;
        public static int fragment_barkod = 2131492915;
        public static int fragment_update = 2131492916;
        public static int fragment_video_helper = 2131492917;
        public static int fragment_video_player = 2131492918;
        public static int listlayout = 2131492919;
        public static int slider_resim = 2131492975;
        public static int toast_message = 2131492992;
        public static int videolist = 2131492993;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_navigation_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int iconpack = 2131623938;
        public static int iconpack_adaptive_back = 2131623939;
        public static int iconpack_adaptive_fore = 2131623940;

        private mipmap() {
        }
    }

    public static final class string {
        public static int PQ46 = 2131820544;
        public static int SearchEdit = 2131820545;
        public static int Varyant = 2131820546;
        public static int acisensor = 2131820574;
        public static int alternatif = 2131820575;
        public static int app_name = 2131820577;
        public static int btnara = 2131820581;
        public static int cruise = 2131820605;
        public static int geri = 2131820610;
        public static int indir = 2131820613;
        public static int menu_1 = 2131820660;
        public static int menu_2 = 2131820661;
        public static int menu_3 = 2131820662;
        public static int menu_4 = 2131820663;
        public static int multifunction = 2131820700;
        public static int nerede = 2131820701;
        public static int otomatik = 2131820702;
        public static int otomatikmi = 2131820703;
        public static int parcakodu = 2131820704;
        public static int tamekran = 2131820712;
        public static int update = 2131820713;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Sncvw = 2131886195;
        public static int BottomNavigation = 2131886354;
        public static int Theme_Fab_Bottom_app_bar = 2131886582;
        public static int Theme_Sncvw = 2131886656;

        private style() {
        }
    }

    public static final class array {
        public static int tab_colors = 2130903040;

        private array() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
