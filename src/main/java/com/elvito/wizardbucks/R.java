package com.elvito.wizardbucks;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f06005b;

    public static int colorPrimaryDark = 0x7f06005c;

    public static int push_notification_background = 0x7f0603c7;

    public static int splash_background = 0x7f0603dc;
  }

  public static final class drawable {
    private drawable() {}

    public static int bootsplash_logo = 0x7f0800d5;

    public static int ic_launcher_background = 0x7f080178;

    public static int node_modules_reactnativeapplovinmax_src_nativead_img_blank_icon = 0x7f08021d;

    public static int node_modules_reactnativebouncycheckbox_build_dist_check = 0x7f08021e;

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f08021f;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f080220;

    public static int rn_edit_text_material = 0x7f08023b;

    public static int splash_background_linear_gradient = 0x7f080242;

    public static int splash_background_radial_gradient = 0x7f080243;

    public static int splash_bottom_gradient = 0x7f080244;

    public static int splash_top_gradient = 0x7f080245;

    public static int src_assets_images_100 = 0x7f080246;

    public static int src_assets_images_150 = 0x7f080247;

    public static int src_assets_images_170 = 0x7f080248;

    public static int src_assets_images_20 = 0x7f080249;

    public static int src_assets_images_200 = 0x7f08024a;

    public static int src_assets_images_30 = 0x7f08024b;

    public static int src_assets_images_50 = 0x7f08024c;

    public static int src_assets_images_70 = 0x7f08024d;

    public static int src_assets_images_amazon = 0x7f08024e;

    public static int src_assets_images_amazongiftcardtiltedsmall = 0x7f08024f;

    public static int src_assets_images_amazonsmall = 0x7f080250;

    public static int src_assets_images_anonymoususer = 0x7f080251;

    public static int src_assets_images_appicons_1 = 0x7f080252;

    public static int src_assets_images_appicons_2 = 0x7f080253;

    public static int src_assets_images_appicons_3 = 0x7f080254;

    public static int src_assets_images_appicons_4 = 0x7f080255;

    public static int src_assets_images_appicons_5 = 0x7f080256;

    public static int src_assets_images_appicons_6 = 0x7f080257;

    public static int src_assets_images_appicons_7 = 0x7f080258;

    public static int src_assets_images_appicons_8 = 0x7f080259;

    public static int src_assets_images_appicons_9 = 0x7f08025a;

    public static int src_assets_images_appicons_appicon1 = 0x7f08025b;

    public static int src_assets_images_appicons_appicon10 = 0x7f08025c;

    public static int src_assets_images_appicons_appicon11 = 0x7f08025d;

    public static int src_assets_images_appicons_appicon2 = 0x7f08025e;

    public static int src_assets_images_appicons_appicon3 = 0x7f08025f;

    public static int src_assets_images_appicons_appicon4 = 0x7f080260;

    public static int src_assets_images_appicons_appicon5 = 0x7f080261;

    public static int src_assets_images_appicons_appicon6 = 0x7f080262;

    public static int src_assets_images_appicons_appicon7 = 0x7f080263;

    public static int src_assets_images_appicons_appicon8 = 0x7f080264;

    public static int src_assets_images_appicons_appicon9 = 0x7f080265;

    public static int src_assets_images_apple = 0x7f080266;

    public static int src_assets_images_avatar1 = 0x7f080267;

    public static int src_assets_images_avatar10 = 0x7f080268;

    public static int src_assets_images_avatar11 = 0x7f080269;

    public static int src_assets_images_avatar12 = 0x7f08026a;

    public static int src_assets_images_avatar2 = 0x7f08026b;

    public static int src_assets_images_avatar3 = 0x7f08026c;

    public static int src_assets_images_avatar4 = 0x7f08026d;

    public static int src_assets_images_avatar5 = 0x7f08026e;

    public static int src_assets_images_avatar6 = 0x7f08026f;

    public static int src_assets_images_avatar7 = 0x7f080270;

    public static int src_assets_images_avatar8 = 0x7f080271;

    public static int src_assets_images_avatar9 = 0x7f080272;

    public static int src_assets_images_badge = 0x7f080273;

    public static int src_assets_images_banned = 0x7f080274;

    public static int src_assets_images_bell = 0x7f080275;

    public static int src_assets_images_bolt2 = 0x7f080276;

    public static int src_assets_images_bolticon = 0x7f080277;

    public static int src_assets_images_bonusgiftcardoffer = 0x7f080278;

    public static int src_assets_images_boostsmall = 0x7f080279;

    public static int src_assets_images_brokenegg = 0x7f08027a;

    public static int src_assets_images_bubblycheckmark = 0x7f08027b;

    public static int src_assets_images_bundleocoins = 0x7f08027c;

    public static int src_assets_images_candycrush = 0x7f08027d;

    public static int src_assets_images_caret = 0x7f08027e;

    public static int src_assets_images_cash = 0x7f08027f;

    public static int src_assets_images_cashflowing = 0x7f080280;

    public static int src_assets_images_checkeredflag = 0x7f080281;

    public static int src_assets_images_checkmark = 0x7f080282;

    public static int src_assets_images_claymorphiccalendar = 0x7f080283;

    public static int src_assets_images_claymorphiccoins = 0x7f080284;

    public static int src_assets_images_claymorphicexchange = 0x7f080285;

    public static int src_assets_images_claymorphicoffers = 0x7f080286;

    public static int src_assets_images_claymorphicpresent = 0x7f080287;

    public static int src_assets_images_claymorphicrewards = 0x7f080288;

    public static int src_assets_images_clockicon = 0x7f080289;

    public static int src_assets_images_closedpresentnew = 0x7f08028a;

    public static int src_assets_images_coin = 0x7f08028b;

    public static int src_assets_images_coinborder = 0x7f08028c;

    public static int src_assets_images_coinsfallingbackground = 0x7f08028d;

    public static int src_assets_images_coinsfallingsmall = 0x7f08028e;

    public static int src_assets_images_completed_milestone = 0x7f08028f;

    public static int src_assets_images_completedday = 0x7f080290;

    public static int src_assets_images_completesimpletasks = 0x7f080291;

    public static int src_assets_images_completionegg = 0x7f080292;

    public static int src_assets_images_completionglow = 0x7f080293;

    public static int src_assets_images_confetti = 0x7f080294;

    public static int src_assets_images_crosscircled = 0x7f080295;

    public static int src_assets_images_currentday = 0x7f080296;

    public static int src_assets_images_dollarflowing = 0x7f080297;

    public static int src_assets_images_dontmissrewardsnotification = 0x7f080298;

    public static int src_assets_images_downloadfungames = 0x7f080299;

    public static int src_assets_images_earnsweetrewards = 0x7f08029a;

    public static int src_assets_images_emailcollectionmodalcoins = 0x7f08029b;

    public static int src_assets_images_emptyday = 0x7f08029c;

    public static int src_assets_images_enabletrackingios = 0x7f08029d;

    public static int src_assets_images_fiatcoin = 0x7f08029e;

    public static int src_assets_images_frozenstreak = 0x7f08029f;

    public static int src_assets_images_ftuestepcashout = 0x7f0802a0;

    public static int src_assets_images_ftuestepcomplete = 0x7f0802a1;

    public static int src_assets_images_ftuestepstreak = 0x7f0802a2;

    public static int src_assets_images_fullpresentlarge = 0x7f0802a3;

    public static int src_assets_images_fullpresentsmall = 0x7f0802a4;

    public static int src_assets_images_gamepad = 0x7f0802a5;

    public static int src_assets_images_gamesinsunset = 0x7f0802a6;

    public static int src_assets_images_geometrictexturing = 0x7f0802a7;

    public static int src_assets_images_glasscircledx = 0x7f0802a8;

    public static int src_assets_images_glossypresent = 0x7f0802a9;

    public static int src_assets_images_goldbadge = 0x7f0802aa;

    public static int src_assets_images_goldcoin = 0x7f0802ab;

    public static int src_assets_images_goldcoinlarge = 0x7f0802ac;

    public static int src_assets_images_googlelogo = 0x7f0802ad;

    public static int src_assets_images_guidedxgameexample = 0x7f0802ae;

    public static int src_assets_images_halflaurelwreath = 0x7f0802af;

    public static int src_assets_images_hand = 0x7f0802b0;

    public static int src_assets_images_handwhite = 0x7f0802b1;

    public static int src_assets_images_idfaprompt = 0x7f0802b2;

    public static int src_assets_images_infocircle = 0x7f0802b3;

    public static int src_assets_images_joysticksmall = 0x7f0802b4;

    public static int src_assets_images_location_error = 0x7f0802b5;

    public static int src_assets_images_location_error_shield = 0x7f0802b6;

    public static int src_assets_images_location_pin = 0x7f0802b7;

    public static int src_assets_images_lock = 0x7f0802b8;

    public static int src_assets_images_mailglossypresent = 0x7f0802b9;

    public static int src_assets_images_mastercard = 0x7f0802ba;

    public static int src_assets_images_mastercardsmall = 0x7f0802bb;

    public static int src_assets_images_megaphone = 0x7f0802bc;

    public static int src_assets_images_milestone_flag = 0x7f0802bd;

    public static int src_assets_images_milestoneracegrass = 0x7f0802be;

    public static int src_assets_images_milestoneracegrasslarge = 0x7f0802bf;

    public static int src_assets_images_mobile = 0x7f0802c0;

    public static int src_assets_images_monopolygo = 0x7f0802c1;

    public static int src_assets_images_nearliteralfire = 0x7f0802c2;

    public static int src_assets_images_novpn = 0x7f0802c3;

    public static int src_assets_images_oldcompletesimpletasks = 0x7f0802c4;

    public static int src_assets_images_olddownloadfungames = 0x7f0802c5;

    public static int src_assets_images_oldearnsweetrewards = 0x7f0802c6;

    public static int src_assets_images_openedpresentnew = 0x7f0802c7;

    public static int src_assets_images_paypal = 0x7f0802c8;

    public static int src_assets_images_paypalgiftcardtiltedsmall = 0x7f0802c9;

    public static int src_assets_images_paypalsmall = 0x7f0802ca;

    public static int src_assets_images_phonemarketingmodalbg = 0x7f0802cb;

    public static int src_assets_images_phonemarketingmodalcoinsleft = 0x7f0802cc;

    public static int src_assets_images_phonemarketingmodalcoinsright = 0x7f0802cd;

    public static int src_assets_images_pileocoins = 0x7f0802ce;

    public static int src_assets_images_pinkbolt = 0x7f0802cf;

    public static int src_assets_images_present = 0x7f0802d0;

    public static int src_assets_images_review1 = 0x7f0802d1;

    public static int src_assets_images_review2 = 0x7f0802d2;

    public static int src_assets_images_review3 = 0x7f0802d3;

    public static int src_assets_images_roblox = 0x7f0802d4;

    public static int src_assets_images_shiningraysbackground = 0x7f0802d5;

    public static int src_assets_images_shiningsquigglycheckmark = 0x7f0802d6;

    public static int src_assets_images_solitare = 0x7f0802d7;

    public static int src_assets_images_stackocoins = 0x7f0802d8;

    public static int src_assets_images_star = 0x7f0802d9;

    public static int src_assets_images_streakcoindecoration = 0x7f0802da;

    public static int src_assets_images_surveys = 0x7f0802db;

    public static int src_assets_images_surveysmall = 0x7f0802dc;

    public static int src_assets_images_tapjoy = 0x7f0802dd;

    public static int src_assets_images_tapjoysmall = 0x7f0802de;

    public static int src_assets_images_elvito = 0x7f0802df;

    public static int src_assets_images_theoremreachsmall = 0x7f0802e0;

    public static int src_assets_images_tipicon = 0x7f0802e1;

    public static int src_assets_images_triangle = 0x7f0802e2;

    public static int src_assets_images_trophy = 0x7f0802e3;

    public static int src_assets_images_v3_18older = 0x7f0802e4;

    public static int src_assets_images_v3_amazon = 0x7f0802e5;

    public static int src_assets_images_v3_answerandearntilebanner = 0x7f0802e6;

    public static int src_assets_images_v3_answerandearntilebg = 0x7f0802e7;

    public static int src_assets_images_v3_arcaderoyaletilebg = 0x7f0802e8;

    public static int src_assets_images_v3_bonusrewardmodalbg = 0x7f0802e9;

    public static int src_assets_images_v3_bonusrewards = 0x7f0802ea;

    public static int src_assets_images_v3_cashappdebitcard = 0x7f0802eb;

    public static int src_assets_images_v3_cashappdownload = 0x7f0802ec;

    public static int src_assets_images_v3_cashappmoney = 0x7f0802ed;

    public static int src_assets_images_v3_cashappofferstepoverviewmodalbg = 0x7f0802ee;

    public static int src_assets_images_v3_cashappoverview = 0x7f0802ef;

    public static int src_assets_images_v3_cashappoverviewdarksmall = 0x7f0802f0;

    public static int src_assets_images_v3_cashappoverviewtilebg = 0x7f0802f1;

    public static int src_assets_images_v3_circlewithline = 0x7f0802f2;

    public static int src_assets_images_v3_coinsmall = 0x7f0802f3;

    public static int src_assets_images_v3_ctatilebannertriangle = 0x7f0802f4;

    public static int src_assets_images_v3_flatcoin = 0x7f0802f5;

    public static int src_assets_images_v3_fortunefrenzytilebanner = 0x7f0802f6;

    public static int src_assets_images_v3_fortunefrenzytilebg = 0x7f0802f7;

    public static int src_assets_images_v3_gamerushtilebg = 0x7f0802f8;

    public static int src_assets_images_v3_leveluptilebg = 0x7f0802f9;

    public static int src_assets_images_v3_lightplayshapes = 0x7f0802fa;

    public static int src_assets_images_v3_new = 0x7f0802fb;

    public static int src_assets_images_v3_nobots = 0x7f0802fc;

    public static int src_assets_images_v3_paypal = 0x7f0802fd;

    public static int src_assets_images_v3_shopandearntilecashbackexamples = 0x7f0802fe;

    public static int src_assets_images_v3_spinthewheelheader = 0x7f0802ff;

    public static int src_assets_images_v3_spinthewheellostheader = 0x7f080300;

    public static int src_assets_images_v3_spinthewheelselector = 0x7f080301;

    public static int src_assets_images_v3_spinthewheelwonheader = 0x7f080302;

    public static int src_assets_images_v3_streakbrokenheart = 0x7f080303;

    public static int src_assets_images_v3_streakflame = 0x7f080304;

    public static int src_assets_images_v3_visa = 0x7f080305;

    public static int src_assets_images_venmo = 0x7f080306;

    public static int src_assets_images_venmosmall = 0x7f080307;

    public static int src_assets_images_verification_badge = 0x7f080308;

    public static int src_assets_images_verification_shield = 0x7f080309;

    public static int src_assets_images_videoad = 0x7f08030a;

    public static int src_assets_images_videoadpink = 0x7f08030b;

    public static int src_assets_images_visa = 0x7f08030c;

    public static int src_assets_images_visagiftcardtiltedsmall = 0x7f08030d;

    public static int src_assets_images_visasmall = 0x7f08030e;

    public static int src_assets_images_vsgame = 0x7f08030f;
  }

  public static final class font {
    private font() {}

    public static int roobert_heavy = 0x7f09000a;
  }

  public static final class id {
    private id() {}

    public static int progressBar2 = 0x7f0a0249;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0049;
  }

  public static final class layout {
    private layout() {}

    public static int splash_screen = 0x7f0d00bc;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;
  }

  public static final class raw {
    private raw() {}

    public static int coins = 0x7f120001;

    public static int keep = 0x7f120005;

    public static int rewardunlocked = 0x7f120008;

    public static int spinthewheelactive = 0x7f120009;

    public static int src_assets_audio_coins = 0x7f12000a;

    public static int src_assets_audio_loss = 0x7f12000b;

    public static int src_assets_audio_rewardunlocked = 0x7f12000c;

    public static int src_assets_audio_spinthewheelactive = 0x7f12000d;

    public static int src_assets_audio_win = 0x7f12000e;
  }

  public static final class string {
    private string() {}

    public static int ExpoLocalization_supportsRTL = 0x7f130002;

    public static int app_name = 0x7f130057;

    public static int app_tracking_sync_service_job_id = 0x7f130058;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13009d;

    public static int default_web_client_id = 0x7f1300d0;

    public static int facebook_app_id = 0x7f130123;

    public static int facebook_client_token = 0x7f130124;

    public static int gcm_defaultSenderId = 0x7f130150;

    public static int google_api_key = 0x7f130151;

    public static int google_app_id = 0x7f130152;

    public static int google_crash_reporting_api_key = 0x7f130153;

    public static int google_storage_bucket = 0x7f130154;

    public static int playful_rewards_logo = 0x7f130201;

    public static int project_id = 0x7f130204;

    public static int react_native_dev_server_ip = 0x7f130209;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f14000d;

    public static int Theme_App_SplashScreen = 0x7f140259;

    public static int Theme_Splash = 0x7f1402d1;
  }
}
