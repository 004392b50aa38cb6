package com.minolin.tapresearchkotlinsdk;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int tap_research_fade_in = 0x7f010051;

    public static int tap_research_fade_out = 0x7f010052;

    public static int tap_research_slide_down = 0x7f010053;

    public static int tap_research_slide_up = 0x7f010054;
  }

  public static final class bool {
    private bool() {}

    public static int isLargeScreenDevice = 0x7f050005;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_arrow_back_18 = 0x7f0800cc;

    public static int baseline_arrow_back_20 = 0x7f0800cd;

    public static int baseline_arrow_back_24 = 0x7f0800ce;

    public static int baseline_arrow_back_36 = 0x7f0800cf;

    public static int baseline_arrow_back_black_18 = 0x7f0800d0;

    public static int baseline_arrow_back_black_20 = 0x7f0800d1;

    public static int baseline_arrow_back_black_24 = 0x7f0800d2;

    public static int baseline_arrow_back_black_36 = 0x7f0800d3;

    public static int baseline_arrow_back_black_48 = 0x7f0800d4;

    public static int ic_reload_black_24dp = 0x7f080185;

    public static int mobile_devices_rotate = 0x7f0801f6;
  }

  public static final class id {
    private id() {}

    public static int tr_rotate_button_id = 0x7f0a0329;
  }

  public static final class raw {
    private raw() {}

    public static int mock_qq_config = 0x7f120006;
  }

  public static final class string {
    private string() {}

    public static int BASE_URL = 0x7f130000;

    public static int LOCAL_BASE_URL = 0x7f130031;

    public static int landscape = 0x7f130163;

    public static int portrait = 0x7f130202;

    public static int reload = 0x7f13020a;

    public static int rotate = 0x7f13022d;
  }

  public static final class style {
    private style() {}

    public static int DialogAnimation = 0x7f140131;

    public static int QuickQuestionsAnimation = 0x7f140188;

    public static int Theme_MinoLin_Translucent = 0x7f1402d5;
  }
}
