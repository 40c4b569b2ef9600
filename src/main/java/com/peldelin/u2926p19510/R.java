package com.peldelin.u2926p19510;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int pressed_item=0x7f060000;
    }
    public static final class drawable {
        public static final int bg_menu=0x7f020000;
        public static final int contact_item_bg=0x7f020001;
        public static final int currentpos=0x7f020002;
        public static final int embedded_contact_carico=0x7f020003;
        public static final int embedded_contact_contactico=0x7f020004;
        public static final int embedded_contact_emailico=0x7f020005;
        public static final int embedded_contact_mapico=0x7f020006;
        public static final int embedded_contact_phoneico=0x7f020007;
        public static final int embedded_contact_webico=0x7f020008;
        public static final int embedded_email_add_folder=0x7f020009;
        public static final int embedded_email_email_icon=0x7f02000a;
        public static final int embedded_email_file_icon=0x7f02000b;
        public static final int embedded_email_folder_back=0x7f02000c;
        public static final int embedded_email_folder_icon=0x7f02000d;
        public static final int embedded_email_folder_icon1=0x7f02000e;
        public static final int embedded_email_skrepka=0x7f02000f;
        public static final int embedded_images_noname=0x7f020010;
        public static final int embedded_images_picture_frame=0x7f020011;
        public static final int embedded_images_sample_0=0x7f020012;
        public static final int embedded_media_background=0x7f020013;
        public static final int embedded_media_music=0x7f020014;
        public static final int embedded_media_next=0x7f020015;
        public static final int embedded_media_pause=0x7f020016;
        public static final int embedded_media_play=0x7f020017;
        public static final int embedded_media_prev=0x7f020018;
        public static final int embedded_media_stop=0x7f020019;
        public static final int embedded_media_thumb_transparent=0x7f02001a;
        public static final int embedded_media_video=0x7f02001b;
        public static final int embedded_news_calendar=0x7f02001c;
        public static final int embedded_news_rss=0x7f02001d;
        public static final int embedded_news_rss1=0x7f02001e;
        public static final int embedded_table_book=0x7f02001f;
        public static final int embedded_twitter_defaultimage=0x7f020020;
        public static final int icon=0x7f020021;
        public static final int m=0x7f020022;
        public static final int marker=0x7f020023;
        public static final int menu_bg=0x7f020024;
        public static final int menu_gradient=0x7f020025;
        public static final int menu_item_bg=0x7f020026;
        public static final int menu_item_empty=0x7f020027;
        public static final int menu_item_normal=0x7f020028;
        public static final int menu_item_pressed=0x7f020029;
    }
    public static final class id {
        public static final int Tittle=0x7f090056;
        public static final int btadd=0x7f090009;
        public static final int btcancel=0x7f09000a;
        public static final int btdelcancel=0x7f09000c;
        public static final int btdell=0x7f09000b;
        public static final int core_tab_icon=0x7f090060;
        public static final int core_tab_label=0x7f090061;
        public static final int currrpos=0x7f09002a;
        public static final int date=0x7f090058;
        public static final int discr=0x7f090057;
        public static final int discription=0x7f09005d;
        public static final int edtextadres=0x7f090016;
        public static final int edtextsubject=0x7f090019;
        public static final int edtexttext=0x7f09001c;
        public static final int embedded_contact_description=0x7f090003;
        public static final int embedded_contact_imgview=0x7f090001;
        public static final int embedded_contact_linearLayout1=0x7f090000;
        public static final int embedded_contact_listwiew=0x7f090006;
        public static final int embedded_contact_mainlinear=0x7f090005;
        public static final int embedded_contact_title=0x7f090004;
        public static final int embedded_images_about_content=0x7f09001f;
        public static final int embedded_images_frameLayout1=0x7f090023;
        public static final int embedded_images_frameLayout2=0x7f090027;
        public static final int embedded_images_gallery=0x7f090021;
        public static final int embedded_images_gridview=0x7f090022;
        public static final int embedded_images_imageview_view=0x7f090020;
        public static final int embedded_images_tableRow1=0x7f090024;
        public static final int embedded_images_zoomControls=0x7f090028;
        public static final int embedded_images_zoomView=0x7f090025;
        public static final int embedded_media_Vnextbutt=0x7f090041;
        public static final int embedded_media_Vplaupausbutt=0x7f090040;
        public static final int embedded_media_Vprevbutt=0x7f09003e;
        public static final int embedded_media_VseekBar=0x7f09003d;
        public static final int embedded_media_Vstopbutt=0x7f09003f;
        public static final int embedded_media_description=0x7f09003a;
        public static final int embedded_media_image=0x7f090038;
        public static final int embedded_media_imageView1=0x7f090031;
        public static final int embedded_media_linearLayout1=0x7f09002f;
        public static final int embedded_media_linearLayout2=0x7f090030;
        public static final int embedded_media_linearLayout3=0x7f090033;
        public static final int embedded_media_linearLayout4=0x7f09003b;
        public static final int embedded_media_list=0x7f09002e;
        public static final int embedded_media_nextbutt=0x7f090037;
        public static final int embedded_media_plaupausbutt=0x7f090036;
        public static final int embedded_media_post_title=0x7f090039;
        public static final int embedded_media_prevbutt=0x7f090034;
        public static final int embedded_media_seekBar=0x7f090032;
        public static final int embedded_media_stopbutt=0x7f090035;
        public static final int embedded_media_videoView1=0x7f09003c;
        public static final int embedded_media_webView1=0x7f090042;
        public static final int embedded_news_d_date=0x7f090045;
        public static final int embedded_news_d_discription=0x7f090044;
        public static final int embedded_news_d_title=0x7f090043;
        public static final int embedded_news_description=0x7f09004c;
        public static final int embedded_news_image=0x7f090048;
        public static final int embedded_news_linearLayout1=0x7f090049;
        public static final int embedded_news_linearLayout2=0x7f09004a;
        public static final int embedded_news_linearmain=0x7f090046;
        public static final int embedded_news_list=0x7f090047;
        public static final int embedded_news_post_pubDate=0x7f09004d;
        public static final int embedded_news_post_title=0x7f09004b;
        public static final int embedded_news_webView=0x7f09004e;
        public static final int embedded_table_imageView1=0x7f09004f;
        public static final int embedded_table_linearLayout1=0x7f090050;
        public static final int embedded_table_lineary=0x7f090053;
        public static final int embedded_table_listview=0x7f090054;
        public static final int embedded_table_rowimg=0x7f090051;
        public static final int embedded_table_texttitle=0x7f090052;
        public static final int embedded_table_webView=0x7f090055;
        public static final int imButaddfile=0x7f09001e;
        public static final int imButback=0x7f090010;
        public static final int imbutsend=0x7f09001a;
        public static final int imviewicon=0x7f09000e;
        public static final int imviewiconadd=0x7f090012;
        public static final int linearLayout1=0x7f090008;
        public static final int linearLayout2=0x7f090002;
        public static final int linearLayout3=0x7f09000d;
        public static final int linearLayout4=0x7f090014;
        public static final int linearLayout5=0x7f090017;
        public static final int linearLayout6=0x7f09001b;
        public static final int linearLayout7=0x7f090007;
        public static final int linearmain=0x7f09005a;
        public static final int lvfileaddlist=0x7f090011;
        public static final int lvfiles=0x7f09001d;
        public static final int mapview=0x7f090029;
        public static final int post_pubDate=0x7f09005e;
        public static final int post_title=0x7f09005c;
        public static final int refrashmap=0x7f09002b;
        public static final int rootLayout=0x7f09005f;
        public static final int send=0x7f090059;
        public static final int show_location=0x7f09002c;
        public static final int tableRow2=0x7f090026;
        public static final int textView1=0x7f090015;
        public static final int textView2=0x7f090018;
        public static final int textviewfilename=0x7f09000f;
        public static final int textviewfilenameadd=0x7f090013;
        public static final int twitter_list=0x7f09005b;
        public static final int webView1=0x7f09002d;
    }
    public static final class integer {
        public static final int Numbimage=0x7f070000;
    }
    public static final class layout {
        public static final int embedded_call_main=0x7f030000;
        public static final int embedded_contact_contactadapter=0x7f030001;
        public static final int embedded_contact_main=0x7f030002;
        public static final int embedded_email_addfile=0x7f030003;
        public static final int embedded_email_delfile=0x7f030004;
        public static final int embedded_email_fileadadpte=0x7f030005;
        public static final int embedded_email_fileadd=0x7f030006;
        public static final int embedded_email_fileaddadapte=0x7f030007;
        public static final int embedded_email_main=0x7f030008;
        public static final int embedded_images_description=0x7f030009;
        public static final int embedded_images_image_view=0x7f03000a;
        public static final int embedded_images_main=0x7f03000b;
        public static final int embedded_images_zoomimage=0x7f03000c;
        public static final int embedded_map_main=0x7f03000d;
        public static final int embedded_map_menu=0x7f03000e;
        public static final int embedded_map_webviewer=0x7f03000f;
        public static final int embedded_media_main=0x7f030010;
        public static final int embedded_media_musicplayer=0x7f030011;
        public static final int embedded_media_post_element=0x7f030012;
        public static final int embedded_media_videoplayer=0x7f030013;
        public static final int embedded_media_webviewer=0x7f030014;
        public static final int embedded_news_discription=0x7f030015;
        public static final int embedded_news_main=0x7f030016;
        public static final int embedded_news_post_element=0x7f030017;
        public static final int embedded_news_post_element_no_img=0x7f030018;
        public static final int embedded_news_webview=0x7f030019;
        public static final int embedded_table_cover=0x7f03001a;
        public static final int embedded_table_rowadapter=0x7f03001b;
        public static final int embedded_table_table=0x7f03001c;
        public static final int embedded_table_webview=0x7f03001d;
        public static final int embedded_twitter_discription=0x7f03001e;
        public static final int embedded_twitter_main=0x7f03001f;
        public static final int embedded_twitter_post_element=0x7f030020;
        public static final int main=0x7f030021;
        public static final int menu_item=0x7f030022;
        public static final int temp=0x7f030023;
        public static final int wait=0x7f030024;
    }
    public static final class raw {
        public static final int media_plugin=0x7f050000;
        public static final int sample=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f080001;
        public static final int hello=0x7f080000;
    }
    public static final class styleable {
        /** Styleable
         */
        public static final int[] ImageViewer={
            0x0101004c
        };
        /**
          *  Attributes that can be used with a ImageViewer.
         */
        public static final int ImageViewer_android_galleryItemBackground=0;
    }
    public static final class xml {
        public static final int prefs=0x7f040000;
    }
}
