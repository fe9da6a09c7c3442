/*
 * A color chooser dialog that offers two ways to pick: a grid of preset swatches and a color wheel
 * with an alpha slider. Callers configure it with chained setters before or after showing it; each
 * setter stores its value in a field and updates the view only if the view already exists. When
 * the view is created, onViewCreated runs initView and then initData, which replays the stored
 * values onto the new views. Selections reach the caller through onDialogListener, and the mShow
 * flag keeps one instance from being shown twice until it is dismissed or its view is destroyed.
 */
package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.view.ColorsSelectView;

import java.util.ArrayList;
import java.util.List;

public class ColorsSelectDialogFragment extends DialogFragment {
    private static String TAG = ColorsSelectDialogFragment.class.getName();
    /**
     * Every callback has an empty default body, so a caller overrides only the events it needs.
     */
    public interface onDialogListener {
        /**
         * 取消点击事件
         */
        default void onCancelListener(View v) {
        }

        /**
         * 确定点击事件
         */
        default void onSucceedListener(View v) {
        }

        /**
         * 点击颜色事件
         */
        default void onSelectColorListener(int selectColor) {
        }
    }

    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvSucceed;

    /**
     * An empty string keeps the button's text and visibility from the layout, while null hides the
     * button; see setCancel.
     */
    private CharSequence mCancel = "";
    /**
     * A color of 0 means "keep the layout's color", because every setter skips setTextColor when
     * the color is 0.
     */
    private int mCancelColor = 0;

    private CharSequence mOkStr = "";
    private int mOkColor = 0;

    /**
     * Null by default, so the title is hidden unless setTitle supplies text.
     */
    private CharSequence mTitle;

    private int mTitleColor = 0;

    private onDialogListener mDialogListener;
    private boolean mBottom;

    /**
     * One preset swatch by default, the same value as Color.BLUE, which is also the default
     * selection below.
     */
    private List<Integer> mShowColorsList = new ArrayList<Integer>() {
        {
            add(0xFF0000FF);
        }
    };
    private int mSelectColorHex = Color.BLUE;
    private ColorsSelectView cv_colors_select;
    private ColorPickerView colorPickerView;
    private AlphaSlideBar alphaSlideBar;

    public ColorsSelectDialogFragment() {
    }

    private boolean mBackground = true;
    private boolean mShow;
    private ImageView iv_color_select;

    /**
     * Read once when the dialog is built and again on every key event, so it must be set before
     * show to affect touches outside the dialog.
     */
    private boolean mCancelBlank;
    /**
     * 构造方法
     * @return 新的 ColorsSelectDialogFragment
     */
    public static ColorsSelectDialogFragment newInstance() {
        return new ColorsSelectDialogFragment();
    }

    /**
     * 在 onCreateView 方法之前被调用创建,初始化设置dialog对象
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // Back presses and outside touches are handled by the settings below instead.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // When mCancelBlank is false, the back key is consumed and does nothing. When it is true,
        // returning false leaves the key to the dialog's default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {

            if (mCancelBlank) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return dialog;
    }

    /**
     * 加载显示View，返回后将显示到屏幕
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_colors_select, container);
    }

    /**
     * onCreateView 后立即调用带 view 的方法，参数中的 view 即是 onCreateView 返回的 view
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = view.getContext();
        // initView must run first, because the setters called by initData only touch views that
        // are not null.
        initView(view);
        initData();
    }

    /**
     * 当 activity 创建了才执行
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // These lines run after super, so they clear the listeners already set on the dialog.
            // onStart then restores the dismiss listener, so onDismiss still resets mShow.
            getDialog().setOnShowListener(null);
            getDialog().setOnCancelListener(null);
            getDialog().setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background shape show.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams   layoutParams = window.getAttributes();
                // mBackground and mBottom are only read here, so setBackground and setBottom have
                // an effect only when called before the dialog is shown.
                if (mBackground) {
                    layoutParams.dimAmount = 0.8f;
                } else {
                    layoutParams.dimAmount = 0.0f;
                }
                if (mBottom) {
                    // Anchors the dialog to the bottom edge, raised 10 pixels.
                    layoutParams.y = 10;
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(layoutParams);
            }
        }

    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        this.mTvTitle = view.findViewById(R.id.tv_hint_data_title);
        this.mTvCancel = view.findViewById(R.id.tv_dialog_fragment_cancel);
        this.mTvSucceed = view.findViewById(R.id.tv_dialog_fragment_ok);

        colorPickerView = view.findViewById(R.id.colorPickerView);
        alphaSlideBar = view.findViewById(R.id.alphaSlideBar);
        // Links the slider to the picker, so the picker's reported color includes the slider's
        // alpha.
        colorPickerView.attachAlphaSlider(alphaSlideBar);
        cv_colors_select = view.findViewById(R.id.cv_colors_select);
        iv_color_select = view.findViewById(R.id.iv_color_select);

        // Fires on every color change, whether or not the user made it, and does not dismiss. The
        // envelope's hex code is prefixed with "#" and parsed back into a color for the preview
        // image.
        colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                if (mDialogListener != null) {
                    mDialogListener.onSelectColorListener(envelope.getColor());
                }
                if(iv_color_select != null){
                    iv_color_select.setImageDrawable(new ColorDrawable(Color.parseColor("#" + envelope.getHexCode())));
                }

            }
        });

        // Tapping a preset swatch reports its color and closes the dialog at once. Only the color
        // is forwarded; row and position are ignored.
        cv_colors_select.setOnColorClickListener(new ColorsSelectView.OnColorClickListener() {
            @Override
            public void onColorClick(int row, int color, int position) {
                if (mDialogListener != null) {
                    mDialogListener.onSelectColorListener(color);
                }
                dismiss();
            }
        });
        // The listener runs before dismiss, so it still sees the dialog as open.
        this.mTvCancel.setOnClickListener((v) -> {
            if (mDialogListener != null) {
                mDialogListener.onCancelListener(v);
            }
            this.dismiss();
        });

        // onSucceedListener gets only the view and no color, so a caller must keep the last value
        // from onSelectColorListener.
        this.mTvSucceed.setOnClickListener((v) -> {
            if (mDialogListener != null) {
                mDialogListener.onSucceedListener(v);
            }
            this.dismiss();
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Replays every stored field onto the views that now exist.
        initData(mTitle, mShowColorsList, mSelectColorHex, mCancel, mOkStr);
        // Applies the button colors again after setCancel and setOk. A value of 0 still leaves the
        // layout colors in place.
        initColor(mCancelColor, mOkColor);
    }


    /**
     * 初始化颜色
     *
     * @param mCancelColor 取消颜色
     * @param mOkColor     确定颜色
     */
    public ColorsSelectDialogFragment initColor(int mCancelColor, int mOkColor) {
        this.mCancelColor = mCancelColor;
        this.mOkColor = mOkColor;

        // Both the view check and the 0 check are needed: before the view exists, only the fields
        // are stored.
        if (this.mTvCancel != null && this.mCancelColor != 0) {
            this.mTvCancel.setTextColor(this.mCancelColor);
        }
        if (this.mTvSucceed != null && this.mOkColor != 0) {
            this.mTvSucceed.setTextColor(this.mOkColor);
        }

        return this;
    }

    /**
     * 初始化颜色数值列表
     *
     * @param colorValueList 颜色数值列表
     */
    public ColorsSelectDialogFragment setColorValueList(List<Integer> colorValueList, int selectColor) {
        // Replaces the contents of the field list rather than keeping the caller's list. Passing
        // null leaves an empty list, and selectColor is stored either way.
        if (mShowColorsList == null) {
            mShowColorsList = new ArrayList<>();
        }
        mShowColorsList.clear();
        if (colorValueList != null) {
            mShowColorsList.addAll(colorValueList);
        }
        mSelectColorHex = selectColor;
        if (cv_colors_select != null) {
            cv_colors_select.setColorValueList(this.mShowColorsList, mSelectColorHex);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param title      标题
     * @param titleColor 标题颜色
     */
    public ColorsSelectDialogFragment setTitle(CharSequence title, int titleColor) {
        this.mTitle = title;
        this.mTitleColor = titleColor;
        if (this.mTvTitle != null) {
            // Non-empty text shows the title. An empty string leaves both its text and visibility
            // as they are, and null hides it, so a blank title cannot be shown.
            if (this.mTitle != null && !this.mTitle.equals("")) {
                this.mTvTitle.setVisibility(View.VISIBLE);
                this.mTvTitle.setText(this.mTitle);
            } else {
                if (this.mTitle == null) {
                    this.mTvTitle.setVisibility(View.GONE);
                }
            }
            if (this.mTitleColor != 0) {
                this.mTvTitle.setTextColor(this.mTitleColor);
            }
        }

        return this;
    }

    /**
     * 设置取消
     *
     * @param cancel      取消
     * @param cancelColor 取消颜色
     */
    public ColorsSelectDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        this.mCancel = cancel;
        this.mCancelColor = cancelColor;
        if (this.mTvCancel != null) {
            // Same three-way rule as the title: text shows the button, an empty string leaves it
            // unchanged, and null hides it.
            if (this.mCancel != null && !this.mCancel.equals("")) {
                this.mTvCancel.setVisibility(View.VISIBLE);
                this.mTvCancel.setText(this.mCancel);
            } else {
                if (this.mCancel == null) {
                    this.mTvCancel.setVisibility(View.GONE);
                }
            }
            if (this.mCancelColor != 0) {
                this.mTvCancel.setTextColor(this.mCancelColor);
            }
        }
        return this;
    }

    /**
     * 设置确定
     *
     * @param ok      确定
     * @param okColor 确定颜色
     */
    public ColorsSelectDialogFragment setOk(CharSequence ok, int okColor) {
        this.mOkStr = ok;
        this.mOkColor = okColor;
        if (this.mTvSucceed != null) {
            // Same rule for the confirm button. Passing null hides it, leaving only cancel and the
            // swatches to close the dialog.
            if (this.mOkStr != null && !this.mOkStr.equals("")) {
                this.mTvSucceed.setVisibility(View.VISIBLE);
                this.mTvSucceed.setText(this.mOkStr);
            } else {
                if (this.mOkStr == null) {
                    this.mTvSucceed.setVisibility(View.GONE);
                }
            }
            if (this.mOkColor != 0) {
                this.mTvSucceed.setTextColor(this.mOkColor);
            }
        }
        return this;
    }

    /**
     * 是否在底部
     *
     * @param bottom 是否在底部
     */
    public ColorsSelectDialogFragment setBottom(boolean bottom) {
        this.mBottom = bottom;
        return this;
    }

    /**
     * 是否有背景
     *
     * @param background 背景
     */
    public ColorsSelectDialogFragment setBackground(boolean background) {
        this.mBackground = background;
        return this;
    }

    /**
     * 背景是否可点击取消
     *
     * @param cancelBlank 取消操作
     */
    public ColorsSelectDialogFragment setCancelBlank(boolean cancelBlank) {
        this.mCancelBlank = cancelBlank;
        return this;
    }

    /**
     * 是否显示
     *
     * @return 是否显示
     */
    public boolean isShow() {
        return mShow;
    }

    /**
     * 初始化数据
     *
     * @param title       标题
     * @param array       颜色数值列表
     * @param selectColor 选中颜色
     * @param cancel      取消
     * @param ok          确定
     */
    public ColorsSelectDialogFragment initData(CharSequence title, List<Integer> array , int selectColor, CharSequence cancel, CharSequence ok) {
        setTitle(title, this.mTitleColor);
        // The copy is required because the no-argument initData passes mShowColorsList itself.
        // Without the copy, setColorValueList would clear that list before copying from it and end
        // up empty. The array argument must not be null.
        setColorValueList(new ArrayList<>(array),selectColor);
        setCancel(cancel, this.mCancelColor);
        setOk(ok, this.mOkColor);
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Restores the dismiss listener cleared in onActivityCreated.
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null) {
                    // The width is 90% of the screen width, truncated, for example 1080 px becomes
                    // 972 px. The height wraps the content.
                    dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * 显示
     *
     * @param manager 管理器
     * @param tag     标签
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Skips a second show while mShow is true. If the show call throws, for example after
            // the activity has saved its state, the exception is printed and mShow stays false.
            if (!this.mShow) {
                super.show(manager, tag);
                this.mShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示数据
     *
     * @param manager 管理器
     */
    public void show(FragmentManager manager) {
        // Every call through this overload uses the same fixed tag.
        this.show(manager, "HintDataDialogFragment");
    }

    /**
     * 对话框关闭时执行
     *
     * @param dialog 对话框
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the flag whenever the dialog is dismissed, including through cancellation, so the
        // same instance can be shown again.
        this.mShow = false;

    }

    /**
     * 退出
     */
    @Override
    public void dismiss() {
        try {
            // Cleared before the super call, so the flag is reset even if the dismiss itself
            // throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置点击监听
     *
     * @param dialogListener 对话框监听器
     */
    public ColorsSelectDialogFragment setOnDialogListener(onDialogListener dialogListener) {
        mDialogListener = dialogListener;
        return this;
    }

    /**
     * 与 activity 解绑
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 销毁资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 视图销毁时执行
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also resets the flag when the view is torn down without a dismiss callback.
        mShow = false;
    }

}
