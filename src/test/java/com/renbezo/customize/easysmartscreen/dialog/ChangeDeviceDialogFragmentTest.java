/*
 * Shows ChangeDeviceDialogFragment over a bare AppCompatActivity, with a LiveData device list
 * passed through setData. The first test taps a row and then OK, and checks which bean reaches the
 * item listener. The second test recreates the activity while the dialog is open and checks that
 * no fragment survives.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Switching the device (job 2.11) through the dialog in the form HomeFragmentNew uses: the device
 * list LiveData it hands over, a row tapped, then OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeDeviceDialogFragmentTest {

    @Test
    public void okHandsTheTappedDeviceToTheListener() {
        // setup takes the activity through create, start and resume, so a dialog can be shown on
        // it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // There are two devices: id 1 at position 0 and id 2 at position 1.
        MutableLiveData<List<DeviceInfoBean>> devices = new MutableLiveData<>(Arrays.asList(device(1, "客厅"), device(2, "卧室")));
        AtomicReference<DeviceInfoBean> picked = new AtomicReference<>();
        ChangeDeviceDialogFragment dialog = new ChangeDeviceDialogFragment();
        // The listener saves the bean it receives, so the assert can read which device OK
        // reported.
        dialog.setOnAdapterItemClickListener((position, bean) -> picked.set(bean));
        // setData has to come before show, since the dialog gets its list from this LiveData.
        dialog.setData(activity, devices);

        dialog.show(activity.getSupportFragmentManager(), "");
        // show commits the fragment asynchronously; idling the main looper creates the dialog and
        // lays out its list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = dialog.getDialog().findViewById(R.id.rv);
        // Tapping position 1 picks device 2; the listener is checked only after OK is tapped.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();

        // An id of 2 shows that the tapped row is reported, not the first row.
        assertEquals(2, picked.get().getDeviceId());
    }

    @Test
    public void dialogOpenWhenTheActivityIsRecreatedCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ChangeDeviceDialogFragment dialog = new ChangeDeviceDialogFragment();
        // Only one device is needed here, since the test checks only what happens to the dialog.
        dialog.setData(controller.get(), new MutableLiveData<>(Arrays.asList(device(1, "客厅"))));
        dialog.show(controller.get().getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one; idling the looper lets the fragment
        // restore finish.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty fragment list means the dialog is not restored into the new activity.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * This helper builds a bean with only the id and name set.
     */
    private static DeviceInfoBean device(long id, String name) {
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId(id);
        bean.setDeviceName(name);
        return bean;
    }
}
