// Stand-in for the app's backend server, which can't be had here: the pictures it serves (captcha,
// goods and template previews, payee codes), drawn headless with a built-in 5x7 font so that no
// system font is needed.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class Images {
    private Images() {}

    /** 5x7 glyphs: seven rows of five bits each, two hex digits a row. */
    private static final Map<Character, int[]> FONT = new HashMap<>();
    static {
        String[] t = {
            "0", "0E11131519110E", "1", "040C040404040E", "2", "0E11010204081F", "3", "1F02040201110E",
            "4", "02060A121F0202", "5", "1F101E0101110E", "6", "0608101E11110E", "7", "1F010204080808",
            "8", "0E11110E11110E", "9", "0E11110F01020C", "A", "0E1111111F1111", "B", "1E11111E11111E",
            "C", "0E11101010110E", "D", "1C12111111121C", "E", "1F10101E10101F", "F", "1F10101E101010",
            "G", "0E11101711110F", "H", "1111111F111111", "I", "0E04040404040E", "J", "0702020202120C",
            "K", "11121418141211", "L", "1010101010101F", "M", "111B1515111111", "N", "11111915131111",
            "O", "0E11111111110E", "P", "1E11111E101010", "Q", "0E11111115120D", "R", "1E11111E141211",
            "S", "0F10100E01011E", "T", "1F040404040404", "U", "1111111111110E", "V", "11111111110A04",
            "W", "1111111515150A", "X", "11110A040A1111", "Y", "1111110A040404", "Z", "1F01020408101F",
            "-", "0000001F000000", ".", "00000000000C0C", "/", "01010204081010", ":", "000C0C000C0C00", " ", "00000000000000"};
        for (int i = 0; i < t.length; i += 2) {
            String hex = t[i + 1];
            int[] rows = new int[7];
            for (int r = 0; r < 7; r++) rows[r] = Integer.parseInt(hex.substring(r * 2, r * 2 + 2), 16);
            FONT.put(t[i].charAt(0), rows);
        }
    }

    /** Draws text with the built-in font, each pixel a scale x scale block; other characters are left out. */
    private static void text(Graphics2D g, String s, int x, int y, int scale) {
        for (char c : s.toUpperCase().toCharArray()) {
            int[] rows = FONT.get(c);
            if (rows == null) continue;
            for (int r = 0; r < 7; r++)
                for (int b = 0; b < 5; b++)
                    if ((rows[r] >> (4 - b) & 1) == 1) g.fillRect(x + b * scale, y + r * scale, scale, scale);
            x += 6 * scale;
        }
    }
    private static int width(String s, int scale) {
        int n = 0;
        for (char c : s.toUpperCase().toCharArray()) if (FONT.containsKey(c)) n++;
        return n * 6 * scale - scale;
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The captcha picture: the code in tilted, coloured glyphs over noise lines and dots. */
    static byte[] captcha(String code, Random rnd) {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(rnd.nextInt(160) + 60, rnd.nextInt(160) + 60, rnd.nextInt(160) + 60));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(40), rnd.nextInt(120), rnd.nextInt(40));
        }
        for (int i = 0; i < code.length(); i++) {
            Graphics2D gc = (Graphics2D) g.create();
            gc.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
            gc.rotate((rnd.nextDouble() - 0.5) * 0.5, 18 + i * 27, 20);
            text(gc, String.valueOf(code.charAt(i)), 10 + i * 27, 6 + rnd.nextInt(6), 4);
            gc.dispose();
        }
        for (int i = 0; i < 60; i++) {
            img.setRGB(rnd.nextInt(120), rnd.nextInt(40), rnd.nextInt(0xFFFFFF));
        }
        g.dispose();
        return png(img);
    }

    /** A card with a caption, e.g. a goods picture showing its item number. */
    static byte[] card(String caption, int w, int h) {
        int hue = Math.abs(caption.hashCode());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((hue % 360) / 360f, 0.25f, 0.97f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor((hue % 360) / 360f, 0.6f, 0.45f));
        g.drawRect(4, 4, w - 9, h - 9);
        int scale = Math.max(1, Math.min(6, (w - 20) / Math.max(1, width(caption, 1) + 1)));
        text(g, caption, (w - width(caption, scale)) / 2, (h - 7 * scale) / 2, scale);
        g.dispose();
        return png(img);
    }

    /** A square code picture for a text (finder squares at three corners, modules from a hash); not a scannable QR code. */
    static byte[] code(String content) {
        int n = 25, px = 10;
        byte[] bits;
        try {
            bits = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Random rnd = new Random(((long) bits[0] << 24) ^ ((long) bits[1] << 16) ^ ((long) bits[2] << 8) ^ bits[3]);
        BufferedImage img = new BufferedImage((n + 4) * px, (n + 4) * px, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                boolean finder = (x < 8 && y < 8) || (x >= n - 8 && y < 8) || (x < 8 && y >= n - 8);
                if (!finder && rnd.nextBoolean()) g.fillRect((x + 2) * px, (y + 2) * px, px, px);
            }
        for (int[] o : new int[][]{{0, 0}, {n - 7, 0}, {0, n - 7}}) {
            int x = (o[0] + 2) * px, y = (o[1] + 2) * px;
            g.fillRect(x, y, 7 * px, 7 * px);
            g.setColor(Color.WHITE);
            g.fillRect(x + px, y + px, 5 * px, 5 * px);
            g.setColor(Color.BLACK);
            g.fillRect(x + 2 * px, y + 2 * px, 3 * px, 3 * px);
        }
        g.dispose();
        return png(img);
    }

    /** The image type of uploaded bytes, from their first bytes; null when they are not an image. */
    static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return "image/jpeg";
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        if (b.length > 2 && b[0] == 'B' && b[1] == 'M') return "image/bmp";
        return null;
    }
}
