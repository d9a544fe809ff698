package com.norneVio.Lenovo;

public final class R {
    public static final class attr {
        /** <p>Must be a reference to another resrouce, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         
         <p>May be a generic reference, which can represent any valid resource
         type.
         */
        public static final int loadAdOnCreate=0x7f010001;
        /** <p>Must be a reference to another resrouce, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         
         <p>May be a generic reference, which can represent any valid resource
         type.
         */
        public static final int placementID=0x7f010000;
    }
    public static final class color {
        public static final int background_black=0x7f070001;
        public static final int color_selector=0x7f070009;
        public static final int gdt_resource_item_other_selector=0x7f070035;
        public static final int gdt_resource_item_title_selector=0x7f070036;
        public static final int resource_item_title_color=0x7f07001e;
        public static final int text_small=0x7f070028;
        public static final int white=0x7f070034;
    }
    public static final class drawable {
        public static final int adicon=0x7f020000;
        public static final int gdt_app_ratingbar_small_layer=0x7f02001c;
        public static final int gdt_divid_line=0x7f02001e;
        public static final int gdt_free_download_icon=0x7f02001f;
        public static final int gdt_ic_back=0x7f020020;
        public static final int gdt_ic_browse=0x7f020021;
        public static final int gdt_ic_download=0x7f020022;
        public static final int gdt_ic_enter_fullscreen=0x7f020023;
        public static final int gdt_ic_exit_fullscreen=0x7f020024;
        public static final int gdt_ic_pause=0x7f020025;
        public static final int gdt_ic_play=0x7f020026;
        public static final int gdt_ic_progress_thumb_normal=0x7f020027;
        public static final int gdt_ic_replay=0x7f020028;
        public static final int gdt_ic_seekbar_background=0x7f020029;
        public static final int gdt_ic_seekbar_progress=0x7f02002a;
        public static final int gdt_ic_volume_off=0x7f02002b;
        public static final int gdt_ic_volume_on=0x7f02002c;
        public static final int gdt_install_icon=0x7f02002d;
        public static final int gdt_installed_icon=0x7f02002e;
        public static final int gdt_list_item_selector=0x7f02002f;
        public static final int gdt_logo=0x7f020030;
        public static final int gdt_rate_star_small_half=0x7f020031;
        public static final int gdt_rate_star_small_off=0x7f020032;
        public static final int gdt_rate_star_small_on=0x7f020033;
        public static final int gdt_software_icon_bg=0x7f020034;
        public static final int gdt_update_icon=0x7f020035;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class id {
        public static final int app_category_size=0x7f080000;
        public static final int divid_line_id=0x7f080001;
        public static final int fload_id=0x7f080002;
        public static final int h_button_state=0x7f080003;
        public static final int h_ratingbar=0x7f080004;
        public static final int img_state_id=0x7f080005;
        public static final int label_app_name=0x7f080006;
        public static final int label_detail_id=0x7f080007;
        public static final int resource_icon=0x7f080008;
        public static final int resource_icon_id=0x7f080009;
        public static final int tv_state_id=0x7f08000a;
    }
    public static final class layout {
        public static final int gdt_resource_common_item=0x7f030003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050002;
        public static final int ResourceDetailsLabel=0x7f050007;
        public static final int ResourceDetailsLabel_Large=0x7f050008;
        public static final int ResourceDetailsLabel_Small=0x7f050009;
        public static final int ResourceStateButton=0x7f05000c;
        public static final int appRatingBarSmall=0x7f05000e;
    }

    public static final class styleable {
        /**
           Attributes that can be used with a com_chance_ads.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_chance_ads_loadAdOnCreate com:loadAdOnCreate}</code></td><td></td></tr>
           <tr><td><code>{@link #com_chance_ads_placementID com:placementID}</code></td><td></td></tr>
           </table>
         */
        public static final int[] com_chance_ads = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.norneVio.Lenovo.R.attr#loadAdOnCreate}
          attribute's value can be found in the {@link #com_chance_ads} array.


          <p>Must be a reference to another resrouce, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
          or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>May be a generic reference, which can represent any valid resource
          type.
          
          @attr name com:loadAdOnCreate
        */
        public static final int com_chance_ads_loadAdOnCreate = 1;
        /**
          <p>This symbol is the offset where the {@link com.norneVio.Lenovo.R.attr#placementID}
          attribute's value can be found in the {@link #com_chance_ads} array.


          <p>Must be a reference to another resrouce, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
          or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>May be a generic reference, which can represent any valid resource
          type.
          
          @attr name com:placementID
        */
        public static final int com_chance_ads_placementID = 0;
    };
}
