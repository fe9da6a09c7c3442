package com.renbezo.customize.easysmartscreen.view;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row inflated without its next image and logo (as the device-info rows are). */
@RunWith(RobolectricTestRunner.class)
public class MyImageTextHintImageTest {

    @Test
    public void imageVisibilityOnARowWithoutImagesKeepsOnlyTheFlags() {
        MyImageTextHintImage row = new MyImageTextHintImage(RuntimeEnvironment.getApplication());
        row.setShowImg(View.VISIBLE);
        row.setShowLogo(View.VISIBLE);
        assertTrue(row.isShowNext());
        assertTrue(row.isShowLogo());
    }
}
