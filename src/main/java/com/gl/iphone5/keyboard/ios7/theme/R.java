package com.gl.iphone5.keyboard.ios7.theme;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int candidate_background=0x7f060003;
        public static final int candidate_normal=0x7f060000;
        public static final int candidate_other=0x7f060002;
        public static final int candidate_recommended=0x7f060001;
        public static final int key_background=0x7f060004;
        public static final int key_text_color=0x7f060006;
        public static final int key_text_glow_color=0x7f060007;
        public static final int keyboard_background=0x7f060005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070003;
        public static final int activity_vertical_margin=0x7f070004;
        public static final int candidate_font_height=0x7f070001;
        public static final int candidate_vertical_padding=0x7f070002;
        public static final int key_height=0x7f070000;
    }
    public static final class drawable {
        public static final int alphabate_normal=0x7f020000;
        public static final int alphabate_rollover=0x7f020001;
        public static final int app_name=0x7f020002;
        public static final int bg1=0x7f020003;
        public static final int camera=0x7f020004;
        public static final int disable_keyboard_hovar=0x7f020005;
        public static final int disable_keyboard_normal=0x7f020006;
        public static final int enablebluekeyboard_disable=0x7f020007;
        public static final int enablebluekeyboard_normal=0x7f020008;
        public static final int enablebluekeyboard_rollover=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int more_app_click=0x7f02000b;
        public static final int more_app_normal=0x7f02000c;
        public static final int personalized_disable=0x7f02000d;
        public static final int personalized_normal=0x7f02000e;
        public static final int personalized_rollover=0x7f02000f;
        public static final int pink_activity_disable_button=0x7f020010;
        public static final int pink_activity_enable_button=0x7f020011;
        public static final int pink_activity_more_apps_button=0x7f020012;
        public static final int pink_activity_pref_button=0x7f020013;
        public static final int pink_activity_select_button=0x7f020014;
        public static final int pink_button=0x7f020015;
        public static final int pink_list_selector_background=0x7f020016;
        public static final int popup=0x7f020017;
        public static final int s1_icon=0x7f020018;
        public static final int setdefaultinput_disable=0x7f020019;
        public static final int setdefaultinput_normal=0x7f02001a;
        public static final int setdefaultinput_rollover=0x7f02001b;
        public static final int sym_keyboard_delete=0x7f02001c;
        public static final int sym_keyboard_done=0x7f02001d;
        public static final int sym_keyboard_done1=0x7f02001e;
        public static final int sym_keyboard_return=0x7f02001f;
        public static final int sym_keyboard_search=0x7f020020;
        public static final int sym_keyboard_shift=0x7f020021;
        public static final int sym_keyboard_space=0x7f020022;
        public static final int text_box=0x7f020023;
        public static final int text_selected=0x7f020024;
        public static final int upper_bg=0x7f020025;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f090000;
        public static final int button1=0x7f090003;
        public static final int button2=0x7f090004;
        public static final int button3=0x7f090005;
        public static final int button4=0x7f090007;
        public static final int button_more_apps=0x7f090006;
        public static final int keyboard=0x7f090009;
        public static final int startAppBanner=0x7f090008;
        public static final int top=0x7f090001;
        public static final int top_name=0x7f090002;
    }
    public static final class layout {
        public static final int activity_first=0x7f030000;
        public static final int pink_input=0x7f030001;
        public static final int pink_key_preview_layout=0x7f030002;
    }
    public static final class raw {
        public static final int pink_click=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f08000f;
        public static final int app_id=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int dev_id=0x7f080001;
        public static final int general_category=0x7f08000c;
        public static final int label_go_key=0x7f080004;
        public static final int label_next_key=0x7f080005;
        public static final int label_send_key=0x7f080006;
        public static final int label_subtype_en_GB=0x7f080008;
        public static final int label_subtype_generic=0x7f080007;
        public static final int language_selection_title=0x7f08000a;
        public static final int menu_settings=0x7f08000d;
        public static final int select_language=0x7f08000b;
        public static final int settings_name=0x7f080009;
        public static final int title_activity_select_keyboard=0x7f08000e;
        public static final int word_separators=0x7f080003;
    }
    public static final class xml {
        public static final int pink_ime_preferences=0x7f040000;
        public static final int pink_method=0x7f040001;
        public static final int pink_qwerty=0x7f040002;
        public static final int purple_symbols=0x7f040003;
        public static final int purple_symbols_shift=0x7f040004;
    }
}
