/*
 * Makes the labelled placeholder images of the icon-only controls: a plain colour square (or a
 * transparent one) with a short word on it, 96 px high (48dp at xhdpi) and 96 px wide unless the table
 * says, in res/drawable-xhdpi, 16-colour palette PNGs. Not part of the build: the PNGs are committed; run
 * it again after changing the table below, from the repository's root:
 *
 *     java build/LabelIcons.java [font file]
 *
 * The font defaults to WenQuanYi Micro Hei (Debian package fonts-wqy-microhei), which has the
 * Chinese glyphs. States of one control (on/off, selected, enabled) differ by colour.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import javax.imageio.ImageIO;

public class LabelIcons {
    static final int SIZE = 96;
    static final String OUT = "src/main/res/drawable-xhdpi/";

    // Colours: a solid background, or "" for a transparent one (the word alone).
    static final String GREY = "6B7080", PURPLE = "7B6CF0", GREEN = "49B910", ORANGE = "FF9F1A",
            BLUE = "2F95FF", RED = "D9434F", WHITE = "FFFFFF", DARK = "1C1E2C", NONE = "";

    // name, word (a '|' breaks the line), background, text colour[, width in px: a row's background]
    static final String[][] ICONS = {
            // transport keys (Home, local music, band)
            {"label_pre", "上一首", GREY, WHITE},
            {"label_next", "下一首", GREY, WHITE},
            {"label_play", "播放", GREEN, WHITE},
            {"label_play_off", "播放", GREY, DARK},
            {"label_stop", "暂停", ORANGE, WHITE},
            {"label_stop_off", "暂停", GREY, DARK},
            {"label_more", "更多", GREY, WHITE},
            {"label_list", "歌单", GREY, WHITE},
            // Bluetooth link on Home (set by the code)
            {"home_ble_on_ic", "蓝牙", BLUE, WHITE},
            {"home_ble_off_ic", "蓝牙", GREY, DARK},
            // Device tab
            {"label_restart", "重启", GREY, WHITE, "180"},
            {"label_unbind", "解绑", RED, WHITE, "180"},
            {"label_weather", "天气", GREY, WHITE, "180"},
            {"label_restart_ble", "重启|蓝牙音乐", GREY, WHITE, "180"},
            {"devicespage_effects_1_off_ic", "低音", GREY, WHITE},
            {"devicespage_effects_1_on_ic", "低音", PURPLE, WHITE},
            {"devicespage_effects_2_off_ic", "超真实", GREY, WHITE},
            {"devicespage_effects_2_on_ic", "超真实", PURPLE, WHITE},
            {"devicespage_effects_3_off_ic", "人声", GREY, WHITE},
            {"devicespage_effects_3_on_ic", "人声", PURPLE, WHITE},
            {"devicespage_effects_4_off_ic", "HiFi", GREY, WHITE},
            {"devicespage_effects_4_on_ic", "HiFi", PURPLE, WHITE},
            // mute: the word alone, so that the grey filter the code puts on it keeps it readable
            {"devicespage_volume_s_ic", "静音", NONE, WHITE},
            {"devices_mute", "已静音", NONE, RED},
            // play order (local music, backgrounds, pictures)
            {"localmusic_play_1_ic", "单曲", GREY, WHITE},
            {"localmusic_play_2_ic", "随机", GREY, WHITE},
            {"localmusic_play_3_ic", "顺序", GREY, WHITE},
            // remote keys (Bluetooth remote, high settings, text position)
            {"label_back", "返回", GREY, WHITE},
            {"label_home", "主页", GREY, WHITE},
            {"label_setting", "设置", GREY, WHITE},
            {"label_mute", "静音", GREY, WHITE},
            {"label_up", "上", GREY, WHITE},
            {"label_down", "下", GREY, WHITE},
            {"label_left", "左", GREY, WHITE},
            {"label_right", "右", GREY, WHITE},
            {"label_vol_down", "音量-", GREY, WHITE},
            {"label_vol_up", "音量+", GREY, WHITE},
            {"label_less", "减小", GREY, WHITE},
            {"label_add", "加大", GREY, WHITE},
            {"label_speed_1", "速度1", GREY, WHITE},
            {"label_speed_2", "速度2", GREY, WHITE},
            {"label_speed_3", "速度3", GREY, WHITE},
            {"label_speed_4", "速度4", GREY, WHITE},
            // dialogs
            {"label_close", "关闭", GREY, WHITE},
            {"label_slower", "减慢", GREY, WHITE},
            {"label_faster", "加快", GREY, WHITE},
            // lyrics backgrounds' albums, picture-in-picture shapes
            {"label_album_1", "相册一", PURPLE, WHITE},
            {"label_album_2", "相册二", PURPLE, WHITE},
            {"label_album_3", "相册三", PURPLE, WHITE},
            {"label_shape_1", "形状一", GREY, WHITE},
            {"label_shape_2", "形状二", GREY, WHITE},
            // an empty list
            {"label_no_data", "暂无|数据", NONE, "8A8FA3"},
            // login
            {"loginpage_wechat_ic", "微信", GREEN, WHITE},
    };

    public static void main(String[] args) throws Exception {
        String path = args.length > 0 ? args[0] : "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc";
        Font base = Font.createFonts(new File(path))[0];
        new File(OUT).mkdirs();
        for (String[] icon : ICONS) {
            write(icon[0], icon[1].split("\\|"), icon[2], Color.decode("#" + icon[3]),
                    icon.length > 4 ? Integer.parseInt(icon[4]) : SIZE, base);
        }
    }

    static void write(String name, String[] lines, String bg, Color fg, int width, Font base) throws Exception {
        // Coverage of the word, 0..255, drawn white on black with anti-aliasing.
        BufferedImage mask = new BufferedImage(width, SIZE, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = mask.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        int longest = 0;
        for (String line : lines) longest = Math.max(longest, line.length());
        float size = Math.min(34f, (SIZE - 12f) / Math.max(2, longest) * (lines[0].matches("\\p{ASCII}+") ? 1.6f : 1f));
        if (lines.length > 1) size = Math.min(size, (SIZE - 12f) / lines.length);
        Font font = base.deriveFont(Font.BOLD, size);
        g.setFont(font);
        FontMetrics m = g.getFontMetrics();
        int lineHeight = m.getAscent() + m.getDescent();
        int y = (SIZE - lineHeight * lines.length) / 2 + m.getAscent();
        for (String line : lines) {
            g.drawString(line, (width - m.stringWidth(line)) / 2, y);
            y += lineHeight;
        }
        g.dispose();

        // 16 colours: background to text colour in even steps (alpha steps on a transparent ground).
        boolean clear = bg.isEmpty();
        Color b = clear ? fg : Color.decode("#" + bg);
        byte[] r = new byte[16], gr = new byte[16], bl = new byte[16], a = new byte[16];
        for (int i = 0; i < 16; i++) {
            float t = clear ? 1f : i / 15f;
            r[i] = (byte) Math.round(b.getRed() + (fg.getRed() - b.getRed()) * t);
            gr[i] = (byte) Math.round(b.getGreen() + (fg.getGreen() - b.getGreen()) * t);
            bl[i] = (byte) Math.round(b.getBlue() + (fg.getBlue() - b.getBlue()) * t);
            a[i] = (byte) (clear ? Math.round(255 * i / 15f) : 255);
        }
        IndexColorModel palette = new IndexColorModel(4, 16, r, gr, bl, a);
        BufferedImage out = new BufferedImage(width, SIZE, BufferedImage.TYPE_BYTE_BINARY, palette);
        for (int py = 0; py < SIZE; py++) {
            for (int px = 0; px < width; px++) {
                int level = Math.round((mask.getRaster().getSample(px, py, 0)) / 17f);
                out.getRaster().setSample(px, py, 0, level);
            }
        }
        ImageIO.write(out, "png", new File(OUT + name + ".png"));
    }
}
