/*
 * Provides a control panel for one text item on a connected device: it shows the current settings
 * and turns each tap into a device command. BackGroundViewModel supplies an EmotionalBean through
 * LiveData, and each emission updates the controls and is kept as the baseline for the next
 * command. Each command builds a SendMqttFunctionBean, usually carrying an MqttDeviceTextBean with
 * only the changed property set, and passes it to DeviceInfoViewModel.sendControl. Nothing except
 * the switch toggle is sent until a first bean has arrived. Nothing at all is sent while the
 * device view model reports the device offline.
 */
package com.renbezo.customize.easysmartscreen.activity.onlinePic;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.ToastUtils;
import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.FontAdapter;
import com.renbezo.customize.easysmartscreen.activity.adapter.OnAdapterItemClickListener;
import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.FontBean;
import com.renbezo.customize.easysmartscreen.activity.onlinePic.bean.EmotionalBean;
import com.renbezo.customize.easysmartscreen.activity.viewmodel.DeviceInfoViewModel;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingFragment;
import com.renbezo.customize.easysmartscreen.databinding.FragmentEmotionBinding;
import com.renbezo.customize.easysmartscreen.dialog.ColorsPickerDialogFragment;
import com.renbezo.customize.easysmartscreen.mqtt.config.FunctionConfig;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttDeviceTextBean;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.SendMqttFunctionBean;

/**
 * Only one OnClickListener is used, this fragment, so every button reaches onClick and is told
 * apart there by comparing view IDs.
 */
public class EmotionalFragment extends AppBaseBindingFragment<FragmentEmotionBinding> implements View.OnClickListener {

    /**
     * These views are assigned only in initView, through findViewById on the binding root, so any
     * method that touches them needs initView to have run first.
     */
    private ImageView iv_speed_one, iv_speed_two, iv_speed_three, iv_speed_four,
            iv_direction_down, iv_direction_left, iv_direction_right, iv_direction_up,
            iv_font_size_add, iv_font_size_low, iv_font_add, iv_font_low,
            iv_stroke_add, iv_stroke_low,
            iv_down, iv_top, iv_left, iv_right, iv_length_add, iv_length_low, iv_height_add, iv_height_low;
    private TextView tv_style_a, tv_style_b, tv_style_i, tv_style_ib;
    /**
     * There are three color grids, one each for text color, border color and background color, and
     * each has its own FontAdapter and click handler.
     */
    private RecyclerView rv_color, rv_stroke, rv_back_color;
    private FontAdapter colorAdapter, strokeAdapter, backAdapter;


    /**
     * This can be set from outside through the setter. If it is still null when initData runs, the
     * application-wide instance is used instead.
     */
    private DeviceInfoViewModel deviceInfoViewModel;
    /**
     * This can be set from outside through the setter. If it is still null when initData runs, it
     * is taken from the host OnlinePicActivity.
     */
    private BackGroundViewModel backGroundViewModel;
    /**
     * Holds the last bean delivered by the observer in initData, or null before the first one.
     * Every send method returns early while this is null. The font size and border width steps are
     * computed from its values.
     */
    private EmotionalBean emotionalBean;

    /**
     * Only fills the field. Calling it before initData makes initData keep this instance instead
     * of the application-wide one.
     */
    public void setDeviceInfoViewModel(DeviceInfoViewModel deviceInfoViewModel) {
        this.deviceInfoViewModel = deviceInfoViewModel;
    }

    /**
     * Calling it before initData avoids the cast of the host activity in initData.
     */
    public void setBackGroundViewModel(BackGroundViewModel backGroundViewModel) {
        this.backGroundViewModel = backGroundViewModel;
    }

    @Override
    protected FragmentEmotionBinding getViewBinding() {
        return FragmentEmotionBinding.inflate(getLayoutInflater());
    }

    /**
     * Uses the views found in initView, so it depends on initView having assigned them. A listener
     * set on a null field would throw a NullPointerException.
     */
    @Override
    protected void initListener() {
        mR.tvStFloat.setOnClickListener(this);
        iv_speed_one.setOnClickListener(this);
        iv_speed_two.setOnClickListener(this);
        iv_speed_three.setOnClickListener(this);
        iv_speed_four.setOnClickListener(this);
        iv_direction_down.setOnClickListener(this);
        iv_direction_left.setOnClickListener(this);
        iv_direction_right.setOnClickListener(this);
        iv_direction_up.setOnClickListener(this);
        iv_font_size_add.setOnClickListener(this);
        iv_font_size_low.setOnClickListener(this);
        iv_font_add.setOnClickListener(this);
        iv_font_low.setOnClickListener(this);
        iv_stroke_add.setOnClickListener(this);
        iv_stroke_low.setOnClickListener(this);
        tv_style_a.setOnClickListener(this);
        tv_style_b.setOnClickListener(this);
        tv_style_i.setOnClickListener(this);
        tv_style_ib.setOnClickListener(this);
        iv_down.setOnClickListener(this);
        iv_top.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        iv_height_add.setOnClickListener(this);
        iv_height_low.setOnClickListener(this);
        iv_length_add.setOnClickListener(this);
        iv_length_low.setOnClickListener(this);
        mR.tvSend.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // This fallback means the null checks in the click handlers and send methods only matter
        // if initData has not run yet.
        if (deviceInfoViewModel == null)
            deviceInfoViewModel = MyApplication.getInstance().getDeviceInfoViewModel();

        if (backGroundViewModel == null)
            backGroundViewModel = ((OnlinePicActivity) getActivity()).getBackGroundViewModel();

        // The observer is bound to the fragment view's lifecycle, so it is removed when the view
        // is destroyed. The bean is read on every emission, so a null value would throw here.
        backGroundViewModel.getEmotionalBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<EmotionalBean>() {
            @Override
            public void onChanged(EmotionalBean emotionalBean) {
                // The bean is stored before the controls are refreshed, so any click after this
                // emission uses the new values as its baseline.
                EmotionalFragment.this.emotionalBean = emotionalBean;

                mR.edContent.clearFocus();
                mR.stFloat.setChecked(emotionalBean.isOpen());
                // Each adapter gets its own color list from the bean, together with the bean's
                // current color for that role: text, border or background.
                colorAdapter.add(emotionalBean.getColoList1(), emotionalBean.getFontColor());
                strokeAdapter.add(emotionalBean.getColoList2(), emotionalBean.getBorderColor());
                backAdapter.add(emotionalBean.getColoList3(), emotionalBean.getBackgroundColor());

                // The direction, speed and text style codes are shown by resetting all buttons in
                // a group and highlighting the one matching the code.
                setDirectionSelect(emotionalBean.getDirection());
                setSpeedSelect(emotionalBean.getSlidingSpeed());

                mR.edContent.setText(emotionalBean.getText());

                setTextStyle(emotionalBean.getTextStyle());
            }
        });

        // Called after the observer is registered, so whatever value this sets reaches the handler
        // above and fills the controls.
        backGroundViewModel.initEmotional();

        // Each device theme update is passed on to backGroundViewModel.refreshUi. This fragment's
        // controls change only through the emotional-bean observer.
        deviceInfoViewModel.getMqttDeviceThemeBeanLiveData().observe(getViewLifecycleOwner(), mqttDeviceThemeBean -> {
            backGroundViewModel.refreshUi(mqttDeviceThemeBean);
        });
    }

    @Override
    protected void initView(View view) {
        // These lookups must run before initListener and before the observer in initData fires,
        // because both use these fields and the adapters created below.
        rv_color = mR.getRoot().findViewById(R.id.rv_color);
        rv_stroke = mR.getRoot().findViewById(R.id.rv_stroke);
        rv_back_color = mR.getRoot().findViewById(R.id.rv_back_color);
        iv_speed_one = mR.getRoot().findViewById(R.id.iv_speed_one);
        iv_speed_two = mR.getRoot().findViewById(R.id.iv_speed_two);
        iv_speed_three = mR.getRoot().findViewById(R.id.iv_speed_three);
        iv_speed_four = mR.getRoot().findViewById(R.id.iv_speed_four);
        iv_direction_down = mR.getRoot().findViewById(R.id.iv_direction_down);
        iv_direction_left = mR.getRoot().findViewById(R.id.iv_direction_left);
        iv_direction_right = mR.getRoot().findViewById(R.id.iv_direction_right);
        iv_direction_up = mR.getRoot().findViewById(R.id.iv_direction_up);
        iv_font_size_add = mR.getRoot().findViewById(R.id.iv_font_size_add);
        iv_font_size_low = mR.getRoot().findViewById(R.id.iv_font_size_low);
        iv_font_add = mR.getRoot().findViewById(R.id.iv_font_add);
        iv_font_low = mR.getRoot().findViewById(R.id.iv_font_low);
        iv_stroke_add = mR.getRoot().findViewById(R.id.iv_stroke_add);
        iv_stroke_low = mR.getRoot().findViewById(R.id.iv_stroke_low);
        tv_style_a = mR.getRoot().findViewById(R.id.tv_style_a);
        tv_style_b = mR.getRoot().findViewById(R.id.tv_style_b);
        tv_style_i = mR.getRoot().findViewById(R.id.tv_style_i);
        tv_style_ib = mR.getRoot().findViewById(R.id.tv_style_ib);
        iv_length_low = mR.getRoot().findViewById(R.id.iv_length_low);
        iv_down = mR.getRoot().findViewById(R.id.iv_down);
        iv_top = mR.getRoot().findViewById(R.id.iv_top);
        iv_left = mR.getRoot().findViewById(R.id.iv_left);
        iv_right = mR.getRoot().findViewById(R.id.iv_right);
        iv_height_add = mR.getRoot().findViewById(R.id.iv_height_add);
        iv_height_low = mR.getRoot().findViewById(R.id.iv_height_low);
        iv_length_add = mR.getRoot().findViewById(R.id.iv_length_add);


        // Each color list is laid out as a grid of seven columns.
        rv_color.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rv_stroke.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rv_back_color.setLayoutManager(new GridLayoutManager(getContext(), 7));

        // Every item click first checks that the device is online. An item whose type is 7 opens
        // the color picker with type 0, which stands for text color. Any other item sends its own
        // value string directly, with no conversion.
        colorAdapter = new FontAdapter(FontAdapter.Color, new OnAdapterItemClickListener<FontBean>() {
            @Override
            public void onItemClick(int position, FontBean bean) {
                if (deviceInfoViewModel != null && !deviceInfoViewModel.isDeviceIsOnLine()) {
                    ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                    return;
                }
                if (bean.getType() == 7) {
                    showColorsDialog(0);
                } else {
                    sendTextColor(bean.getValue());
                }
            }
        });
        // Works like the text color handler, but the picker opens with type 1 and the direct value
        // goes to sendBorderColor.
        strokeAdapter = new FontAdapter(FontAdapter.Color, new OnAdapterItemClickListener<FontBean>() {
            @Override
            public void onItemClick(int position, FontBean bean) {
                if (deviceInfoViewModel != null && !deviceInfoViewModel.isDeviceIsOnLine()) {
                    ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                    return;
                }
                if (bean.getType() == 7) {
                    showColorsDialog(1);
                } else {
                    sendBorderColor(bean.getValue());
                }
            }
        });
        // Works like the text color handler, but the picker opens with type 2 and the direct value
        // goes to sendBackColor.
        backAdapter = new FontAdapter(FontAdapter.Color, new OnAdapterItemClickListener<FontBean>() {
            @Override
            public void onItemClick(int position, FontBean bean) {
                if (deviceInfoViewModel != null && !deviceInfoViewModel.isDeviceIsOnLine()) {
                    ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
                    return;
                }
                if (bean.getType() == 7) {
                    showColorsDialog(2);
                } else {
                    sendBackColor(bean.getValue());
                }
            }
        });
        rv_color.setAdapter(colorAdapter);
        rv_stroke.setAdapter(strokeAdapter);
        rv_back_color.setAdapter(backAdapter);
    }

    /**
     * The offline check runs before any ID is matched, so no button sends anything while the view
     * model reports the device offline. After that, the first matching ID wins, so each click
     * sends at most one command.
     */
    @Override
    public void onClick(View view) {
        if (deviceInfoViewModel != null && !deviceInfoViewModel.isDeviceIsOnLine()) {
            ToastUtils.showToast(getContext(), getString(R.string.lyricsbox_send_fail_device_offline));
            return;
        }
        if (mR.tvStFloat.getId() == view.getId()) {
            // Only the control ID and label are sent, with no text payload. The switch's checked
            // state is not read here; the switch is set only from isOpen in the observer.
            sendControl("情绪字幕打开", FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_SWITCH);
        } else if (iv_font_size_add.getId() == view.getId()) {
            // Font size and border width are sent as absolute numbers computed from the stored
            // bean, unlike the font buttons, which send the codes "0" and "1".
            sendFontSize(true);
        } else if (iv_font_size_low.getId() == view.getId()) {
            sendFontSize(false);
        } else if (iv_font_low.getId() == view.getId()) {
            sendFont("0");
        } else if (iv_font_add.getId() == view.getId()) {
            sendFont("1");
        } else if (iv_stroke_low.getId() == view.getId()) {
            sendStrokeSize(false);
        } else if (iv_stroke_add.getId() == view.getId()) {
            sendStrokeSize(true);
        } else if (tv_style_a.getId() == view.getId()) {
            // Text style codes 0 to 3 follow the same order that setTextStyle uses to highlight a
            // button.
            sendTextStyle("0");
        } else if (tv_style_b.getId() == view.getId()) {
            sendTextStyle("1");
        } else if (tv_style_i.getId() == view.getId()) {
            sendTextStyle("2");
        } else if (tv_style_ib.getId() == view.getId()) {
            sendTextStyle("3");
        } else if (iv_direction_left.getId() == view.getId()) {
            // The direction codes are left 0, right 1, down 2 and up 3, matching the checks in
            // setDirectionSelect.
            sendDir("0");
        } else if (iv_direction_right.getId() == view.getId()) {
            sendDir("1");
        } else if (iv_direction_up.getId() == view.getId()) {
            sendDir("3");
        } else if (iv_direction_down.getId() == view.getId()) {
            sendDir("2");
        } else if (iv_speed_one.getId() == view.getId()) {
            // Speed codes 0 to 3 match the four speed buttons in setSpeedSelect.
            sendSpeed("0");
        } else if (iv_speed_two.getId() == view.getId()) {
            sendSpeed("1");
        } else if (iv_speed_three.getId() == view.getId()) {
            sendSpeed("2");
        } else if (iv_speed_four.getId() == view.getId()) {
            sendSpeed("3");
        } else if (iv_down.getId() == view.getId()) {
            // The location codes are top 0, down 1, left 2 and right 3. Location, height and width
            // go through the path that skips showDialog.
            sendTextLocation("1");
        } else if (iv_top.getId() == view.getId()) {
            sendTextLocation("0");
        } else if (iv_left.getId() == view.getId()) {
            sendTextLocation("2");
        } else if (iv_right.getId() == view.getId()) {
            sendTextLocation("3");
        } else if (iv_height_add.getId() == view.getId()) {
            // Height and width send only a step code, "1" for the add button and "0" for the
            // reduce button, not a size.
            sendTextHeight("1");
        } else if (iv_height_low.getId() == view.getId()) {
            sendTextHeight("0");
        } else if (iv_length_add.getId() == view.getId()) {
            sendTextWidth("1");
        } else if (iv_length_low.getId() == view.getId()) {
            sendTextWidth("0");
        } else if (mR.tvSend.getId() == view.getId()) {
            // Surrounding whitespace is trimmed before sending, so "  hi  " goes out as "hi".
            mR.edContent.clearFocus();
            sendText(mR.edContent.getText().toString().trim());
        }
    }

    //方向
    private void setDirectionSelect(int direction) {
        // All four buttons are first reset to the unselected background with no tint, so at most
        // one stays highlighted afterwards.
        iv_direction_up.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_direction_down.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_direction_left.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_direction_right.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_direction_up.setColorFilter(null);
        iv_direction_down.setColorFilter(null);
        iv_direction_left.setColorFilter(null);
        iv_direction_right.setColorFilter(null);
        // A direction outside 0 to 3 leaves all four buttons unselected.
        if (direction == 3) {
            iv_direction_up.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_direction_up.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (direction == 2) {
            iv_direction_down.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_direction_down.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (direction == 0) {
            iv_direction_left.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_direction_left.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (direction == 1) {
            iv_direction_right.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_direction_right.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        }
    }

    //速度选择
    private void setSpeedSelect(int speed) {
        // All four speed buttons are reset first. Speed codes 0 to 3 highlight one button, and any
        // other value leaves none selected.
        iv_speed_one.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_speed_two.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_speed_three.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_speed_four.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        iv_speed_one.setColorFilter(null);
        iv_speed_two.setColorFilter(null);
        iv_speed_three.setColorFilter(null);
        iv_speed_four.setColorFilter(null);
        if (speed == 0) {
            iv_speed_one.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_speed_one.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (speed == 1) {
            iv_speed_two.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_speed_two.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (speed == 2) {
            iv_speed_three.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_speed_three.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (speed == 3) {
            iv_speed_four.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            iv_speed_four.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        }
    }

    private void setTextStyle(int textStyle) {
        // Every style button is reset to white text on the unselected background, then the one
        // matching the code gets black text on the white background. This needs an attached
        // context, because getContext() is dereferenced directly.
        tv_style_a.setTextColor(getContext().getResources().getColor(R.color.public_white));
        tv_style_b.setTextColor(getContext().getResources().getColor(R.color.public_white));
        tv_style_i.setTextColor(getContext().getResources().getColor(R.color.public_white));
        tv_style_ib.setTextColor(getContext().getResources().getColor(R.color.public_white));

        tv_style_a.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        tv_style_b.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        tv_style_i.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);
        tv_style_ib.setBackgroundResource(R.drawable.fg_btn_main_bg_575d7d);

        // A text style outside 0 to 3 leaves every style button unselected.
        if (textStyle == 0) {
            tv_style_a.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_style_a.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (textStyle == 1) {
            tv_style_b.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_style_b.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (textStyle == 2) {
            tv_style_i.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_style_i.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        } else if (textStyle == 3) {
            tv_style_ib.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_style_ib.setBackgroundResource(R.drawable.fg_btn_main_bg_ffffff);
        }
    }

    /**
     * Unlike the other send methods, this one does not check emotionalBean, so the switch command
     * can be sent before the first bean arrives.
     */
    private void sendControl(String content, int controlId) {
        if (deviceInfoViewModel != null) {
            SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
            sendMqttFunctionBean.setControlId(controlId);
            sendMqttFunctionBean.setControl(content);
            totalSendControl(sendMqttFunctionBean);
        }
    }

    //描边
    private void sendStrokeSize(boolean isAdd) {
        // Both guards fail silently, with no toast, so a tap before the first bean arrives has no
        // visible effect.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        // The step is computed from the last received bean, not from the last value sent. With a
        // border width of 3, add sends "3"+1 = "4", and a second tap before a new bean arrives
        // sends "4" again. No range limit is applied here.
        int borderWidth = emotionalBean.getBorderWidth();
        if (isAdd) borderWidth++;
        else borderWidth--;
        mqttDeviceTextBean.setBorderWidth(borderWidth + "");
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_FONT);
        sendMqttFunctionBean.setControl("字号");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //字号
    private void sendFontSize(boolean isAdd) {
        // The step is computed from the last received bean, not from the last value sent. With a
        // text size of 20, reduce sends "19", and it keeps sending "19" until the observer
        // delivers a new bean.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        int textSize = emotionalBean.getTextSize();
        if (isAdd) textSize++;
        else textSize--;
        mqttDeviceTextBean.setTextSize(textSize + "");
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_FONT);
        sendMqttFunctionBean.setControl("字号");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //字体
    private void sendFont(String font) {
        // Sends only the font code, "0" for the reduce button and "1" for the add button. Every
        // other field of the payload is left unset.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setFont(font);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_FONT);
        sendMqttFunctionBean.setControl("字体");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //字体样式
    private void sendTextStyle(String textStyle) {
        // The style code is passed through as given and shares the FUNCTION_TYPE_TEXT1_FONT
        // control ID with font and font size.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setTextStyle(textStyle);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_FONT);
        sendMqttFunctionBean.setControl("字体");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //方向
    private void sendDir(String direction) {
        // Direction and speed both use FUNCTION_TYPE_TEXT1_SCROLL, and each sets only its own
        // field in the payload.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setDirection(direction);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_SCROLL);
        sendMqttFunctionBean.setControl("方向");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //速度
    private void sendSpeed(String slidingSpeed) {
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setSlidingSpeed(slidingSpeed);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_SCROLL);
        sendMqttFunctionBean.setControl("方向");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //区域
    private void sendTextLocation(String textLocation) {
        // Location, height and width share FUNCTION_TYPE_TEXT1_AREA and are sent through
        // totalSendControlNoDialog.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setTextLocation(textLocation);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_AREA);
        sendMqttFunctionBean.setControl("区域");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControlNoDialog(sendMqttFunctionBean);
    }

    //区域
    private void sendTextHeight(String height) {
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setTextHeight(height);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_AREA);
        sendMqttFunctionBean.setControl("区域");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControlNoDialog(sendMqttFunctionBean);
    }

    //区域
    private void sendTextWidth(String width) {
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setTextWidth(width);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_AREA);
        sendMqttFunctionBean.setControl("区域");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControlNoDialog(sendMqttFunctionBean);
    }

    //内容
    private void sendText(String text) {
        // The text is sent exactly as passed in, which for the send button means the trimmed
        // contents of the input field.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setText(text);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_CONTENT);
        sendMqttFunctionBean.setControl("内容");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //字体颜色
    private void sendTextColor(String value) {
        // The value is either the string stored in a grid item or the output of toHex from the
        // color picker, such as "#FFFF0000".
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setFontColor(value);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_COLOR);
        sendMqttFunctionBean.setControl("字体颜色");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //描边颜色
    private void sendBorderColor(String value) {
        // Sends only the border color, using the same control ID as the text and background
        // colors.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setBorderColor(value);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_COLOR);
        sendMqttFunctionBean.setControl("描边颜色");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    //背景颜色
    private void sendBackColor(String value) {
        // Sends only the background color, using the same control ID as the text and border
        // colors.
        if (deviceInfoViewModel == null || emotionalBean == null) return;
        MqttDeviceTextBean mqttDeviceTextBean = new MqttDeviceTextBean();
        mqttDeviceTextBean.setBackgroundColor(value);
        SendMqttFunctionBean sendMqttFunctionBean = new SendMqttFunctionBean();
        sendMqttFunctionBean.setControlId(FunctionConfig.DeviceFunctionType.FUNCTION_TYPE_TEXT1_COLOR);
        sendMqttFunctionBean.setControl("背景颜色");
        sendMqttFunctionBean.setText(mqttDeviceTextBean);
        totalSendControl(sendMqttFunctionBean);
    }

    private void showDialog() {

    }

    /**
     * deviceInfoViewModel is used without a null check here, so callers must have checked it
     * first. Every send method in this fragment does so.
     */
    private void totalSendControl(SendMqttFunctionBean sendMqttFunctionBean) {
        showDialog();
        deviceInfoViewModel.sendControl(sendMqttFunctionBean);
    }

    /**
     * Relies on its callers for the null check in the same way as totalSendControl, but leaves out
     * the showDialog call.
     */
    private void totalSendControlNoDialog(SendMqttFunctionBean sendMqttFunctionBean) {
        deviceInfoViewModel.sendControl(sendMqttFunctionBean);
    }

    /**
     * Holds the last color picked in any picker opened by this fragment. It is not reset when a
     * new picker opens, so pressing OK without picking sends the previous pick, or "#00000000" if
     * nothing has been picked yet.
     */
    private int mNewColor = 0;

    /**
     * type 0 字体颜色
     * type 1 描边颜色
     * type 2 背景颜色
     */
    private void showColorsDialog(int type) {
        // The type argument is captured by the listener and read only when OK is pressed. The
        // cancel and OK buttons get empty strings and 0 as their setter arguments.
        ColorsPickerDialogFragment.newInstance()
                .setTitle(getString(R.string.select_color), 0)
                .setCancel("", 0)
                .setOk("", 0)
                .setOnDialogListener(new ColorsPickerDialogFragment.onDialogListener() {
                    @Override
                    public void onSelectColorListener(int selectColor) {
                        // Picking a color only stores it. Nothing is sent until OK is pressed.
                        mNewColor = selectColor;
                    }

                    @Override
                    public void onSucceedListener(View v) {
                        // Types 0, 1 and 2 send text, border and background color. Any other type
                        // does nothing. The send methods still apply their own null guards.
                        switch (type) {
                            case 0:
                                sendTextColor(toHex(mNewColor));
                                break;
                            case 1:
                                sendBorderColor(toHex(mNewColor));
                                break;
                            case 2:
                                sendBackColor(toHex(mNewColor));
                                break;
                        }
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * The mask widens the int to a long between 0 and 0xFFFFFFFF, and %08X prints it as eight
     * upper-case hex digits with alpha first. For example, -65536 becomes "#FFFF0000", and 255
     * becomes "#000000FF".
     */
    private String toHex(int color) {
        return String.format("#%08X", (0xFFFFFFFFL & color));
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}
