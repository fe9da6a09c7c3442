/*
 * Checks CodeUtils.parseCode on bitmaps built in memory. A QR picture of a device link must decode
 * back to the same text, and a plain white picture must give an empty string rather than null.
 */
package com.renbezo.selravo.easysmartscreen.zxinglib.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeUtilsTest {

    /** The form MainActivityNew.onActivityResult parses: after "?", "&"-separated "key:value". */
    private static final String DEVICE_CODE = "https://127.0.0.1/bind?T:LB01&S:SN20240001";

    @Test
    public void parseCode_readsTypeAndSerialFromQrPicture() throws Exception {
        // Encodes at 240 by 240 and copies each matrix cell to one pixel, black when set. Pixels
        // go row by row, so cell (x, y) lands at index y * width + x.
        BitMatrix matrix = new QRCodeWriter().encode(DEVICE_CODE, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 bitmap from the pixel array, with the matrix's own width and height.
        Bitmap picture = Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);

        assertEquals(DEVICE_CODE, CodeUtils.parseCode(picture));
    }

    @Test
    public void parseCode_givesEmptyTextForPictureWithoutCode() {
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // Fully white, so there is no finder pattern to detect.
        blank.eraseColor(Color.WHITE);

        assertEquals("", CodeUtils.parseCode(blank));
    }
}
