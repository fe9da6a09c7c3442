/*
 * Checks that binding a section row a second time leaves only the grid adapter from the latest
 * bind observing that section's function list. The test builds the adapter over a one-section
 * LiveData and creates one row. It binds that row twice, keeping the grid adapter set by the first
 * bind, then pushes one function into the section. The first adapter must still count zero items
 * while the row's current grid adapter counts one.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionBean;
import com.renbezo.customize.easysmartscreen.activity.bean.DeviceFunctionListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The section list's rows: each bind gives the row a grid observing its section's functions. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFunctionListAdapterTest {

    @Test
    public void aRowBoundAgainLeavesOnlyItsNewGridObservingTheSection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceFunctionListBean section = new DeviceFunctionListBean();
        section.setFunctionTitle("音量");
        DeviceFunctionListAdapter adapter = new DeviceFunctionListAdapter(activity, new MutableLiveData<>(Collections.singletonList(section)));
        // Runs whatever the adapter's construction posted to the main looper, so the row is
        // created and bound against a settled adapter.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceFunctionListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        RecyclerView grid = row.itemView.findViewById(R.id.rv_main_device_function_list);
        adapter.onBindViewHolder(row, 0);
        RecyclerView.Adapter<?> first = grid.getAdapter();
        // Same row, same position: the grid view is reused, so any observer the first bind left on
        // the section would still be live here.
        adapter.onBindViewHolder(row, 0);

        // The activity was set up to the resumed state, so observers tied to it are active and
        // setValue reaches them at once, with no looper idle needed before the asserts.
        section.getDeviceFunctionBeanList().setValue(Collections.singletonList(new DeviceFunctionBean(1, 0, "A")));
        assertEquals(0, first.getItemCount());
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
