/*
 * Holds the views of a device information panel: six MyImageTextHintImage rows and two storage
 * text views under a LinearLayoutCompat root. inflate builds the view tree from the layout
 * resource and passes it to bind. bind finds each child by ID in a fixed order and either returns
 * a holder with all eight references or throws on the first one absent. Callers then fill the rows
 * through the public fields and insert getRoot() into their hierarchy.
 */
package com.renbezo.customize.easysmartscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.view.MyImageTextHintImage;

public final class LayoutDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyImageTextHintImage mivDeviceKernelVersion;

  @NonNull
  public final MyImageTextHintImage mivDeviceName;

  @NonNull
  public final MyImageTextHintImage mivDeviceRamTotal;

  @NonNull
  public final MyImageTextHintImage mivDeviceSn;

  @NonNull
  public final MyImageTextHintImage mivDeviceSoftwareVersion;

  @NonNull
  public final MyImageTextHintImage mivDeviceType;

  @NonNull
  public final TextView tvDeviceRomFree;

  @NonNull
  public final TextView tvDeviceRomTotal;

  private LayoutDeviceInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyImageTextHintImage mivDeviceKernelVersion,
      @NonNull MyImageTextHintImage mivDeviceName,
      @NonNull MyImageTextHintImage mivDeviceRamTotal,
      @NonNull MyImageTextHintImage mivDeviceSn,
      @NonNull MyImageTextHintImage mivDeviceSoftwareVersion,
      @NonNull MyImageTextHintImage mivDeviceType, @NonNull TextView tvDeviceRomFree,
      @NonNull TextView tvDeviceRomTotal) {
    this.rootView = rootView;
    this.mivDeviceKernelVersion = mivDeviceKernelVersion;
    this.mivDeviceName = mivDeviceName;
    this.mivDeviceRamTotal = mivDeviceRamTotal;
    this.mivDeviceSn = mivDeviceSn;
    this.mivDeviceSoftwareVersion = mivDeviceSoftwareVersion;
    this.mivDeviceType = mivDeviceType;
    this.tvDeviceRomFree = tvDeviceRomFree;
    this.tvDeviceRomTotal = tvDeviceRomTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view always comes back unattached
    // from this call and is then added by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; because id is overwritten
    // before each lookup, a layout missing both miv_device_sn and tv_device_rom_total reports only
    // miv_device_sn.
    missingId: {
      id = R.id.miv_device_kernel_version;
      MyImageTextHintImage mivDeviceKernelVersion = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceKernelVersion == null) {
        break missingId;
      }

      id = R.id.miv_device_name;
      MyImageTextHintImage mivDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceName == null) {
        break missingId;
      }

      id = R.id.miv_device_ram_total;
      MyImageTextHintImage mivDeviceRamTotal = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceRamTotal == null) {
        break missingId;
      }

      id = R.id.miv_device_sn;
      MyImageTextHintImage mivDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceSn == null) {
        break missingId;
      }

      id = R.id.miv_device_software_version;
      MyImageTextHintImage mivDeviceSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.miv_device_type;
      MyImageTextHintImage mivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_rom_free;
      TextView tvDeviceRomFree = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRomFree == null) {
        break missingId;
      }

      id = R.id.tv_device_rom_total;
      TextView tvDeviceRomTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRomTotal == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all eight children are found, so a root
      // of another type raises ClassCastException here rather than the missing-view error.
      return new LayoutDeviceInfoBinding((LinearLayoutCompat) rootView, mivDeviceKernelVersion,
          mivDeviceName, mivDeviceRamTotal, mivDeviceSn, mivDeviceSoftwareVersion, mivDeviceType,
          tvDeviceRomFree, tvDeviceRomTotal);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
