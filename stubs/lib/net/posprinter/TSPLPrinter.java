/*
 * Stand-in for the printer SDK (net.posprinter), which no registry serves: writes TSPL commands to a
 * printer connection. Each method sends its command line at once (ending CR LF, text in the
 * printer's GB charset) and returns this printer, so calls chain; print(n) ends the label. How a
 * run reads the labels back: see POSConnect.
 */
package net.posprinter;

import java.math.BigDecimal;

public class TSPLPrinter {

    private final IDeviceConnection connection;

    public TSPLPrinter(IDeviceConnection connection) {
        this.connection = connection;
    }

    /** Label width and height in millimetres. */
    public TSPLPrinter sizeMm(double width, double height) {
        return command("SIZE " + num(width) + " mm," + num(height) + " mm");
    }

    /** Gap between labels and its offset, in millimetres. */
    public TSPLPrinter gapMm(double gap, double offset) {
        return command("GAP " + num(gap) + " mm," + num(offset) + " mm");
    }

    public TSPLPrinter direction(int direction) {
        return command("DIRECTION " + direction);
    }

    /** Clears the image buffer. */
    public TSPLPrinter cls() {
        return command("CLS");
    }

    public TSPLPrinter text(int x, int y, String font, int rotation, int xMultiplication, int yMultiplication, String content) {
        return command("TEXT " + x + "," + y + "," + quote(font) + "," + rotation + "," + xMultiplication + ","
                + yMultiplication + "," + quote(content));
    }

    public TSPLPrinter barcode(int x, int y, String codeType, int height, int humanReadable, int rotation,
                               int narrow, int wide, String content) {
        return command("BARCODE " + x + "," + y + "," + quote(codeType) + "," + height + "," + humanReadable + ","
                + rotation + "," + narrow + "," + wide + "," + quote(content));
    }

    public TSPLPrinter qrcode(int x, int y, String eccLevel, int cellWidth, String mode, int rotation,
                              String model, String mask, String content) {
        return command("QRCODE " + x + "," + y + "," + eccLevel + "," + cellWidth + "," + mode + "," + rotation + ","
                + model + "," + mask + "," + quote(content));
    }

    /** Prints the label in the buffer count times. */
    public TSPLPrinter print(int count) {
        return command("PRINT " + count);
    }

    public void sendData(byte[] data) {
        connection.sendData(data);
    }

    private TSPLPrinter command(String line) {
        sendData((line + "\r\n").getBytes(POSConnect.PRINTER_CHARSET));
        return this;
    }

    /** A TSPL string: in quotes, a quote inside written as \["]. */
    private static String quote(String s) {
        return "\"" + (s == null ? "" : s.replace("\"", "\\[\"]")) + "\"";
    }

    private static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
