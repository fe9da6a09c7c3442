/*
 * Gathers three sets of codes as constants inside annotation types: device command ints, material
 * type ints and white-noise Strings, each marked with @IntDef or @StringDef so Android lint can
 * check arguments annotated with that type. Two static predicates classify a command int with a
 * switch and keep no state. isManyFunctionType is true only for the content, font, area, colour
 * and scroll commands of the two text slots and the area and shape commands of PV1 to PV3.
 * isSendIntervalType is false only for the two volume step commands. Because @DeviceFunctionType
 * is kept only in source, both predicates accept any int at run time.
 */
package com.renbezo.customize.easysmartscreen.mqtt.config;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FunctionConfig {


    /* 设备指令 */

    public static final int TEXT_SIZE_MIN = 10;

    @IntDef({
            DeviceFunctionType.FUNCTION_TYPE_SCREEN_OFF,
            DeviceFunctionType.FUNCTION_TYPE_MUTE,
            DeviceFunctionType.FUNCTION_TYPE_VOICE_REDUCE,
            DeviceFunctionType.FUNCTION_TYPE_VOICE_ADD,
            DeviceFunctionType.FUNCTION_TYPE_SPLICE,

            DeviceFunctionType.FUNCTION_TYPE_THEME_UP,
            DeviceFunctionType.FUNCTION_TYPE_THEME_NEXT,
            DeviceFunctionType.FUNCTION_TYPE_THEME_TIME,
            DeviceFunctionType.FUNCTION_TYPE_THEME_CAROUSEL,

            DeviceFunctionType.FUNCTION_TYPE_PV1_UP,
            DeviceFunctionType.FUNCTION_TYPE_PV1_PAUSE,
            DeviceFunctionType.FUNCTION_TYPE_PV1_NEXT,
            DeviceFunctionType.FUNCTION_TYPE_PV1_CAROUSEL,

            DeviceFunctionType.FUNCTION_TYPE_PV2_UP,
            DeviceFunctionType.FUNCTION_TYPE_PV2_PAUSE,
            DeviceFunctionType.FUNCTION_TYPE_PV2_NEXT,
            DeviceFunctionType.FUNCTION_TYPE_PV2_CAROUSEL,

            DeviceFunctionType.FUNCTION_TYPE_PV3_UP,
            DeviceFunctionType.FUNCTION_TYPE_PV3_PAUSE,
            DeviceFunctionType.FUNCTION_TYPE_PV3_NEXT,
            DeviceFunctionType.FUNCTION_TYPE_PV3_CAROUSEL,

            DeviceFunctionType.FUNCTION_TYPE_BGV_UP,
            DeviceFunctionType.FUNCTION_TYPE_BGV_PAUSE,
            DeviceFunctionType.FUNCTION_TYPE_BGV_NEXT,
            DeviceFunctionType.FUNCTION_TYPE_BGV_CAROUSEL,

            DeviceFunctionType.FUNCTION_TYPE_MUSIC_UP,
            DeviceFunctionType.FUNCTION_TYPE_MUSIC_PAUSE,
            DeviceFunctionType.FUNCTION_TYPE_MUSIC_NEXT,
            DeviceFunctionType.FUNCTION_TYPE_MUSIC_CAROUSEL,

            DeviceFunctionType.FUNCTION_TYPE_TEXT1_SWITCH,
            DeviceFunctionType.FUNCTION_TYPE_TEXT1_CONTENT,
            DeviceFunctionType.FUNCTION_TYPE_TEXT1_FONT,
            DeviceFunctionType.FUNCTION_TYPE_TEXT1_AREA,
            DeviceFunctionType.FUNCTION_TYPE_TEXT1_COLOR,
            DeviceFunctionType.FUNCTION_TYPE_TEXT1_SCROLL,

            DeviceFunctionType.FUNCTION_TYPE_TEXT2_SWITCH,
            DeviceFunctionType.FUNCTION_TYPE_TEXT2_CONTENT,
            DeviceFunctionType.FUNCTION_TYPE_TEXT2_FONT,
            DeviceFunctionType.FUNCTION_TYPE_TEXT2_AREA,
            DeviceFunctionType.FUNCTION_TYPE_TEXT2_COLOR,
            DeviceFunctionType.FUNCTION_TYPE_TEXT2_SCROLL,

            DeviceFunctionType.FUNCTION_TYPE_PV1_AREA,
            DeviceFunctionType.FUNCTION_TYPE_PV2_AREA,
            DeviceFunctionType.FUNCTION_TYPE_PV3_AREA,
            DeviceFunctionType.FUNCTION_TYPE_PV1_MUTE,
            DeviceFunctionType.FUNCTION_TYPE_PV2_MUTE,
            DeviceFunctionType.FUNCTION_TYPE_PV3_MUTE,

            DeviceFunctionType.FUNCTION_TYPE_PV1_SHAPE,
            DeviceFunctionType.FUNCTION_TYPE_PV2_SHAPE,
            DeviceFunctionType.FUNCTION_TYPE_PV3_SHAPE,
            DeviceFunctionType.FUNCTION_TYPE_DEVICE_INFO,

            DeviceFunctionType.FUNCTION_TYPE_SIGNAL_LOCAL,
            DeviceFunctionType.FUNCTION_TYPE_SIGNAL_HDMI,
            DeviceFunctionType.FUNCTION_TYPE_SIGNAL_USB,
            DeviceFunctionType.FUNCTION_TYPE_SIGNAL_NETWORK,
            DeviceFunctionType.FUNCTION_TYPE_DEVICE_REBOOT,
            DeviceFunctionType.FUNCTION_TYPE_DEVICE_UNBIND,

            DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_0,
            DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_90,
            DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_180,
            DeviceFunctionType.FUNCTION_TYPE_DEVICE_ROTATE_270,

            DeviceFunctionType.FUNCTION_TYPE_PV1_SWITCH,
            DeviceFunctionType.FUNCTION_TYPE_PV2_SWITCH,
            DeviceFunctionType.FUNCTION_TYPE_PV3_SWITCH,

            DeviceFunctionType.FUNCTION_TYPE_MUSIC_CONTROL,

            DeviceFunctionType.FUNCTION_TYPE_PV1_MUTE,
            DeviceFunctionType.FUNCTION_TYPE_PV2_MUTE,
            DeviceFunctionType.FUNCTION_TYPE_PV3_MUTE,

            DeviceFunctionType.FUNCTION_TYPE_BGV_MUTE,

            DeviceFunctionType.FUNCTION_TYPE_ANIMA_SWITCH,
            DeviceFunctionType.FUNCTION_TYPE_ANIMA_UP,
            DeviceFunctionType.FUNCTION_TYPE_ANIMA_NEXT,

            DeviceFunctionType.FUNCTION_TYPE_FRAME_SWITCH,
            DeviceFunctionType.FUNCTION_TYPE_FRAME_UP,
            DeviceFunctionType.FUNCTION_TYPE_FRAME_NEXT,

            DeviceFunctionType.FUNCTION_TYPE_MASK_SWITCH,
            DeviceFunctionType.FUNCTION_TYPE_MASK_UP,
            DeviceFunctionType.FUNCTION_TYPE_MASK_NEXT,

            DeviceFunctionType.FUNCTION_TYPE_BACKLIGHT,

            DeviceFunctionType.FUNCTION_TYPE_PHOTO_AS_BACKGROUND,

            DeviceFunctionType.FUNCTION_TYPE_LYRICS_BACK_DELETE,
            DeviceFunctionType.FUNCTION_TYPE_LYRICS_BACK_HIDE,
            DeviceFunctionType.FUNCTION_TYPE_LYRICS_BACK_RESTORE,

            DeviceFunctionType.FUNCTION_TYPE_LYRICS_AUTO_FONT_COLOR,

            DeviceFunctionType.FUNCTION_TYPE_MUSIC_MATERIAL,  //新版本图片功能新增 音乐素材
            DeviceFunctionType.FUNCTION_TYPE_ANIMA_MATERIAL, //新版本图片功能新增 右动画素材
            DeviceFunctionType.FUNCTION_TYPE_BGV_MATERIAL, //新版本图片功能新增 中间视频
            DeviceFunctionType.FUNCTION_TYPE_FRAME_MATERIAL, //新版本图片功能新增 原外框
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceFunctionType {

        // Annotation members are implicitly public static final compile-time constants, which is
        // what lets them serve as case labels in the switches below. It also means two constants
        // used in the same switch must never share a value, or that switch stops compiling.
        int FUNCTION_TYPE_SCREEN_OFF = 1;       //屏幕状态
        int FUNCTION_TYPE_MUTE = 2;             //一键静音
        int FUNCTION_TYPE_VOICE_REDUCE = 3;     //音量减
        int FUNCTION_TYPE_VOICE_ADD = 4;        //音量加
        int FUNCTION_TYPE_SPLICE = 5;           //拼接

        int FUNCTION_TYPE_THEME_UP = 6;         //主题 上一个
        int FUNCTION_TYPE_THEME_NEXT = 7;       //主题 下一个
        int FUNCTION_TYPE_THEME_TIME = 8;       //主题 轮播时间
        int FUNCTION_TYPE_THEME_CAROUSEL = 9;   //主题 轮播状态

        // The five playable sources share one layout of four codes each, in the order previous,
        // play/pause, next, carousel: PV1 starts at 10, PV2 at 14, PV3 at 18, BGV at 22 and music
        // at 26, so for example PV2_NEXT is 14 + 2 = 16.
        int FUNCTION_TYPE_PV1_UP = 10;          //PV1 上一个
        int FUNCTION_TYPE_PV1_PAUSE = 11;       //PV1 播放暂停
        int FUNCTION_TYPE_PV1_NEXT = 12;        //PV1 下一个
        int FUNCTION_TYPE_PV1_CAROUSEL = 13;    //PV1 轮播

        int FUNCTION_TYPE_PV2_UP = 14;          //PV2 上一个
        int FUNCTION_TYPE_PV2_PAUSE = 15;       //PV2 播放暂停
        int FUNCTION_TYPE_PV2_NEXT = 16;        //PV2 下一个
        int FUNCTION_TYPE_PV2_CAROUSEL = 17;    //PV2 轮播

        int FUNCTION_TYPE_PV3_UP = 18;          //PV3 上一个
        int FUNCTION_TYPE_PV3_PAUSE = 19;       //PV3 播放暂停
        int FUNCTION_TYPE_PV3_NEXT = 20;        //PV3 下一个
        int FUNCTION_TYPE_PV3_CAROUSEL = 21;    //PV3 轮播

        int FUNCTION_TYPE_BGV_UP = 22;          //BGV 上一个
        int FUNCTION_TYPE_BGV_PAUSE = 23;       //BGV 播放暂停
        int FUNCTION_TYPE_BGV_NEXT = 24;        //BGV 下一个
        int FUNCTION_TYPE_BGV_CAROUSEL = 25;    //BGV 轮播

        int FUNCTION_TYPE_MUSIC_UP = 26;        //音乐 上一个
        int FUNCTION_TYPE_MUSIC_PAUSE = 27;     //音乐 播放暂停
        int FUNCTION_TYPE_MUSIC_NEXT = 28;      //音乐 下一个
        int FUNCTION_TYPE_MUSIC_CAROUSEL = 29;  //音乐 轮播

        // The two text slots use six codes each in the same order (switch, content, font, area,
        // colour, scroll), so each TEXT2 code is its TEXT1 code plus 6; for example TEXT2_COLOR is
        // 34 + 6 = 40.
        int FUNCTION_TYPE_TEXT1_SWITCH = 30;    //文字1 开关
        int FUNCTION_TYPE_TEXT1_CONTENT = 31;   //文字1 内容
        int FUNCTION_TYPE_TEXT1_FONT = 32;      //文字1 字体
        int FUNCTION_TYPE_TEXT1_AREA = 33;      //文字1 位置
        int FUNCTION_TYPE_TEXT1_COLOR = 34;     //文字1 颜色
        int FUNCTION_TYPE_TEXT1_SCROLL = 35;    //文字1 滚动

        int FUNCTION_TYPE_TEXT2_SWITCH = 36;    //文字2 开关
        int FUNCTION_TYPE_TEXT2_CONTENT = 37;   //文字2 内容
        int FUNCTION_TYPE_TEXT2_FONT = 38;      //文字2 字体
        int FUNCTION_TYPE_TEXT2_AREA = 39;      //文字2 位置
        int FUNCTION_TYPE_TEXT2_COLOR = 40;     //文字2 颜色
        int FUNCTION_TYPE_TEXT2_SCROLL = 41;    //文字2 滚动

        // Mask, frame and animation each take three codes in the order switch, previous, next,
        // starting at 42, 45 and 48.
        int FUNCTION_TYPE_MASK_SWITCH = 42;     //蒙版 开关
        int FUNCTION_TYPE_MASK_UP = 43;         //蒙版 上一个
        int FUNCTION_TYPE_MASK_NEXT = 44;       //蒙版 下一个

        int FUNCTION_TYPE_FRAME_SWITCH = 45;    //外框 开关
        int FUNCTION_TYPE_FRAME_UP = 46;        //外框 上一个
        int FUNCTION_TYPE_FRAME_NEXT = 47;      //外框 下一个

        int FUNCTION_TYPE_ANIMA_SWITCH = 48;    //动画 开关
        int FUNCTION_TYPE_ANIMA_UP = 49;        //动画 上一个
        int FUNCTION_TYPE_ANIMA_NEXT = 50;      //动画 下一个

        int FUNCTION_TYPE_SIGNAL_LOCAL = 51;        //信号源 本地
        int FUNCTION_TYPE_SIGNAL_HDMI = 52;         //信号源 HDMI
        int FUNCTION_TYPE_SIGNAL_USB = 53;          //信号源 USB
        int FUNCTION_TYPE_SIGNAL_NETWORK = 54;      //信号源 联网投屏
        int FUNCTION_TYPE_DEVICE_REBOOT = 55;       //设备管理 设备重启
        int FUNCTION_TYPE_DEVICE_UNBIND = 56;       //设备管理 设备解绑

        // Rotation codes map the angle as 57 + angle / 90, so 180 degrees gives 57 + 2 = 59.
        int FUNCTION_TYPE_DEVICE_ROTATE_0 = 57;     //设备管理 旋转角度0度
        int FUNCTION_TYPE_DEVICE_ROTATE_90 = 58;    //设备管理 旋转角度90度
        int FUNCTION_TYPE_DEVICE_ROTATE_180 = 59;   //设备管理 旋转角度180度
        int FUNCTION_TYPE_DEVICE_ROTATE_270 = 60;   //设备管理 旋转角度270度

        // Mute codes give BGV 61 and PVn 61 + n, for example PV3_MUTE is 64.
        int FUNCTION_TYPE_BGV_MUTE = 61;    //BGV静音
        int FUNCTION_TYPE_PV1_MUTE = 62;    //PV1静音
        int FUNCTION_TYPE_PV2_MUTE = 63;    //PV2静音
        int FUNCTION_TYPE_PV3_MUTE = 64;    //PV3静音

        int FUNCTION_TYPE_DEVICE_INFO = 65; //设备信息

        // Within each per-PV block the code steps by one per PV: area is 65 + n, shape 68 + n and
        // switch 71 + n, so PV2_SHAPE is 70.
        int FUNCTION_TYPE_PV1_AREA = 66;    //PV1位置
        int FUNCTION_TYPE_PV2_AREA = 67;    //PV2位置
        int FUNCTION_TYPE_PV3_AREA = 68;    //PV3位置

        int FUNCTION_TYPE_PV1_SHAPE = 69;   //PV1形状
        int FUNCTION_TYPE_PV2_SHAPE = 70;   //PV2形状
        int FUNCTION_TYPE_PV3_SHAPE = 71;   //PV3形状

        int FUNCTION_TYPE_PV1_SWITCH = 72;  //PV1开关
        int FUNCTION_TYPE_PV2_SWITCH = 73;  //PV2开关
        int FUNCTION_TYPE_PV3_SWITCH = 74;  //PV3开关

        // From 75 upward, neither predicate below lists any code, so all of these fall to the
        // defaults: false from isManyFunctionType and true from isSendIntervalType.
        int FUNCTION_TYPE_WHITE_NOISE = 75; //白噪音

        int FUNCTION_TYPE_BLE_MUSIC = 76;  //音乐控制

        int FUNCTION_TYPE_LYRIC = 79;
        int FUNCTION_TYPE_WHITE_NOISE_VIDEO = 80; // 白噪音视频
        int FUNCTION_TYPE_WHEATHER_SWITCH = 81; // 天气开关
        int FUNCTION_TYPE_EQ = 82; // 音效
        int FUNCTION_TYPE_VOLUME = 83; // 设备音量
        int FUNCTION_TYPE_BACKLIGHT = 84;  //设备背光
        // Background video and picture-in-picture each get a delete, hide, restore triple, at 85
        // to 87 and 88 to 90. The lyrics background triple at 94 to 96 uses the same order.
        int FUNCTION_TYPE_BACKVIDEO_DELETE = 85;// 打开背景视频删除
        int FUNCTION_TYPE_BACKVIDEO_HIDE = 86;// 打开背景视频隐藏
        int FUNCTION_TYPE_BACKVIDEO_RESTORE = 87;// 打开背景视频还原

        int FUNCTION_TYPE_PIP_DELETE = 88;// 打开画中画删除
        int FUNCTION_TYPE_PIP_HIDE = 89;// 打开画中画隐藏
        int FUNCTION_TYPE_PIP_RESTORE = 90;// 打开画中画还原

        int FUNCTION_TYPE_ALBUMBACKGROUND = 91;// 相册设置为背景

        int FUNCTION_TYPE_PHOTO_AS_BACKGROUND = 92;

        int FUNCTION_TYPE_MUSIC_CONTROL = 93;   //音乐控制

        int FUNCTION_TYPE_LYRICS_BACK_DELETE = 94;           //当前正在播放的背景删除
        int FUNCTION_TYPE_LYRICS_BACK_HIDE = 95;             //当前正在播放的背景隐藏
        int FUNCTION_TYPE_LYRICS_BACK_RESTORE = 96;          //当前正在播放的背景还原
        int FUNCTION_TYPE_LYRICS_AUTO_FONT_COLOR = 97;       //当前正在播放的背景字体颜色自动
        int FUNCTION_TYPE_LYRICS_AI_BG = 98;                 //切换下一背景按钮
        int FUNCTION_TYPE_LYRICS_STOP_MUSIC = 99;            //直接停止音乐

        int FUNCTION_TYPE_HDMI_LYRICS_BG = 100;             //HDMI 歌词背景图
        int FUNCTION_TYPE_BAND_MODE = 101;                  //带机模式当前的歌曲名称
        int FUNCTION_TYPE_HDMI_BG = 102;                    //HDMI 输入背景图

        /*新版图片*/
        int FUNCTION_TYPE_MUSIC_MATERIAL = 178;  //新版本图片功能新增 音乐素材
        // The four material codes take 175 to 178 but are not declared in numeric order: frame
        // 175, anima 176, bgv 177, music 178. Only the values are compared, so declaration order
        // has no effect.
        int FUNCTION_TYPE_ANIMA_MATERIAL = 176; //新版本图片功能新增 右动画素材
        int FUNCTION_TYPE_BGV_MATERIAL = 177; //新版本图片功能新增 中间视频
        int FUNCTION_TYPE_FRAME_MATERIAL = 175; //新版本图片功能新增 原外框
    }

    /*素材类型*/
    @IntDef({DeviceMaterialType.MATERIAL_TYPE_WELCOME,
            DeviceMaterialType.MATERIAL_TYPE_MASK,
            DeviceMaterialType.MATERIAL_TYPE_PV1_HORIZONTAL,
            DeviceMaterialType.MATERIAL_TYPE_PV2_HORIZONTAL,
            DeviceMaterialType.MATERIAL_TYPE_PV1_VERTICAL,
            DeviceMaterialType.MATERIAL_TYPE_PV2_VERTICAL,
            DeviceMaterialType.MATERIAL_TYPE_PV1_SQUARE,
            DeviceMaterialType.MATERIAL_TYPE_PV2_SQUARE,
            DeviceMaterialType.MATERIAL_TYPE_FRAME,
            DeviceMaterialType.MATERIAL_TYPE_ANIMA,
            DeviceMaterialType.MATERIAL_TYPE_BGV,
            DeviceMaterialType.MATERIAL_TYPE_MUSIC,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceMaterialType {
        // Material type codes run 1 to 12 with no gaps. They reuse numbers from the command codes
        // above; for example 9 is both MATERIAL_TYPE_FRAME and FUNCTION_TYPE_THEME_CAROUSEL. Which
        // table a number belongs to therefore comes from the annotation or context, not the value.
        int MATERIAL_TYPE_WELCOME = 1;
        int MATERIAL_TYPE_MASK = 2;
        int MATERIAL_TYPE_PV1_HORIZONTAL = 3;
        int MATERIAL_TYPE_PV2_HORIZONTAL = 4;
        int MATERIAL_TYPE_PV1_VERTICAL = 5;
        int MATERIAL_TYPE_PV2_VERTICAL = 6;
        int MATERIAL_TYPE_PV1_SQUARE = 7;
        int MATERIAL_TYPE_PV2_SQUARE = 8;
        int MATERIAL_TYPE_FRAME = 9;
        int MATERIAL_TYPE_ANIMA = 10;
        int MATERIAL_TYPE_BGV = 11;
        int MATERIAL_TYPE_MUSIC = 12;
    }

    /**
     * 设备指令, 选项类型
     *
     * @param functionType
     * @return
     */
    public static boolean isManyFunctionType(@DeviceFunctionType int functionType) {
        // Returns true only for the 16 case labels below; every other value gives false, including
        // the text and PV switch codes and values outside the table. For example 31
        // (TEXT1_CONTENT) gives true, while 30 (TEXT1_SWITCH) gives false.
        boolean status = false;

        switch (functionType) {
            case DeviceFunctionType.FUNCTION_TYPE_TEXT1_CONTENT:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT1_FONT:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT1_AREA:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT1_COLOR:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT1_SCROLL:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT2_CONTENT:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT2_FONT:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT2_AREA:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT2_COLOR:
            case DeviceFunctionType.FUNCTION_TYPE_TEXT2_SCROLL:
            case DeviceFunctionType.FUNCTION_TYPE_PV1_AREA:
            case DeviceFunctionType.FUNCTION_TYPE_PV2_AREA:
            case DeviceFunctionType.FUNCTION_TYPE_PV3_AREA:
            case DeviceFunctionType.FUNCTION_TYPE_PV1_SHAPE:
            case DeviceFunctionType.FUNCTION_TYPE_PV2_SHAPE:
            case DeviceFunctionType.FUNCTION_TYPE_PV3_SHAPE:
                // All cases fall through to this single assignment, so adding a code only needs
                // another case label above it.
                status = true;
                break;
            default:
                break;
        }

        return status;
    }

    /**
     * 设备指令, 是否需要发送间隔 (音量加减除外)
     *
     * @param functionType
     * @return
     */
    public static boolean isSendIntervalType(@DeviceFunctionType int functionType) {
        // Starts true and is cleared only for the two volume step codes, so every other int, known
        // or not, returns true. For example 4 (VOICE_ADD) gives false and 27 (MUSIC_PAUSE) gives
        // true. No default branch is needed because the preset value already covers it.
        boolean status = true;
        switch (functionType) {
            case FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_VOICE_REDUCE:
            case FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_VOICE_ADD:
                status = false;
                break;
        }
        return status;
    }


    /*白噪音type*/
    @StringDef({WhiteNoiseType.TYPE_WIND,
            WhiteNoiseType.TYPE_RAIN,
            WhiteNoiseType.TYPE_THUNDER,
            WhiteNoiseType.TYPE_WATER_FLOW,
            WhiteNoiseType.TYPE_FROG_SOUNDS,
            WhiteNoiseType.TYPE_FOREST_BIRDS_CHIRPING})
    public @interface WhiteNoiseType {
        // These codes are Strings, so comparisons must use equals rather than ==. The values "1"
        // to "6" follow declaration order.
        String TYPE_WIND = "1";
        String TYPE_RAIN = "2";
        String TYPE_THUNDER = "3";
        String TYPE_WATER_FLOW = "4";
        String TYPE_FROG_SOUNDS = "5";
        String TYPE_FOREST_BIRDS_CHIRPING = "6";
    }


}
