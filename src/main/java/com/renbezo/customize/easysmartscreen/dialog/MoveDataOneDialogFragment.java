package com.renbezo.customize.easysmartscreen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.utils.L;

import java.util.regex.Pattern;

/**
 * 弹窗
 */
@SuppressWarnings("unused")
public class MoveDataOneDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private String TAG = MoveDataOneDialogFragment.class.getName();

    private EditText mEtName;
    private int mNameLength = 32;

    private TextView mTvCancel;
    private TextView mTvSucceed;
    private TextView mTvTitle;
    private TextView mTvTitleHint;
    private CharSequence mTitle = "";
    private CharSequence mTitleHint;
    private CharSequence mContent = "";
    private CharSequence mContentHint = "";
    private CharSequence mCancel = "";
    private int mCancelColor = 0;
    private CharSequence mOkStr = "";
    private String mRegular = "";
    private int mOkColor = 0;
    private boolean mBackground = true;
    private boolean mBottom;
    private boolean mCancelBlank;
    private boolean mShow;
    private Context mContext;
    private Drawable drawable;

    private OnDialogListener mOnDialogListener;

    public static MoveDataOneDialogFragment newInstance() {

        return new MoveDataOneDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog");
        // Not cancelable, so touching outside closes the dialog only when mCancelBlank is true.
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);

        //物理返回键监听
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // With mCancelBlank set, back is passed on, but since the dialog is not cancelable it
            // still does not close it.
            if (mCancelBlank) return false;
            // Consuming KEYCODE_BACK keeps the back key from reaching the activity while the
            // dialog is up.
            return keyCode == KeyEvent.KEYCODE_BACK; //拦截返回键事件
        });
        return dialog;
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_move_data_one, container);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = view.getContext();
        init(view);
        // Runs after init so the stored title, content, colours and length reach views that now
        // exist.
        initData(mTitle, mTitleHint, mContent, mContentHint, mCancelColor, mOkColor, mNameLength);
    }


    /**
     * 当Activity的onCreate()方法返回时调用。
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * {@link #setRetainInstance(boolean)} to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after {@link #onCreateView}
     * and before {@link #onViewStateRestored(Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     *                           <p>
     *                           获取Dialog
     *                           设置Dialog的背景
     *                           获取Dialog的属性
     *                           设置Dialog属性的透明度
     *                           设置重力
     *                           更新Dialog属性
     * @see #onCreate(Bundle)
     * @see #onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // mBackground true dims what lies behind the dialog to half; false leaves it
                // undimmed.
                if (mBackground) {
                    lp.dimAmount = 0.5f;
                } else {
                    lp.dimAmount = 0.0f;
                }
                // Bottom mode pins the dialog to the bottom edge, with a y offset of 10 from that
                // edge.
                if (mBottom) {
                    lp.y = 10;
                    lp.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(lp);
            }
        }

    }

    /**
     * Binds views, caps the text length, installs the optional regex filter, and gives the
     * listener the EditText before the click handlers are set.
     */
    private void init(View view) {
        mEtName = view.findViewById(R.id.et_move_data_context);
        mTvCancel = view.findViewById(R.id.tv_dialog_fragment_cancel);
        mTvSucceed = view.findViewById(R.id.tv_dialog_fragment_ok);
        mTvTitle = view.findViewById(R.id.tv_move_data_title);
        mTvTitleHint = view.findViewById(R.id.tv_move_data_title_hint);

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                // Length is measured after trim, so surrounding spaces do not count; with
                // mNameLength 32, a 40 character name is cut to its first 32 characters and the
                // cursor moves to the end.
                if (string.length() > mNameLength) {
                    // setText fires afterTextChanged again; the second pass is within the limit,
                    // so there is no loop.
                    mEtName.setText(string.substring(0, mNameLength));
                    mEtName.setSelection(mEtName.getText().length());
                }
            }
        });
        // A filter exists only if setFilters was called before the view was built; a later call
        // has no effect on this EditText.
        if (!TextUtils.isEmpty(mRegular)) {
            mEtName.setFilters(new InputFilter[]{
                    (InputFilter) (source, start, end, dest, dstart, dend) -> {
                        // Each inserted chunk that matches the whole regex is dropped by returning
                        // ""; null keeps the input as typed.
                        if (Pattern.matches(mRegular, source.toString())) {
                            return ("");
                        }
                        return null;
                    }
            });
        }

        if (mOnDialogListener != null) {
            // Called after the length watcher and filter are installed, so text set here is capped
            // and filtered the same way.
            mOnDialogListener.etModifyName(mEtName);
        }
        mTvCancel.setOnClickListener(this);
        mTvSucceed.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_dialog_fragment_cancel) {
            if (mOnDialogListener != null) {
                mOnDialogListener.tvCancelListener(v);
            }
            dismiss();

        } else if (viewId == R.id.tv_dialog_fragment_ok) {

            // The listener gets the trimmed text whether or not it is empty, so it can react to an
            // empty submit.
            if (mOnDialogListener != null) {
                String content = mEtName.getText().toString().trim();
                mOnDialogListener.tvSucceedListener(v, content);
            }

            {
                // OK closes the dialog only when the trimmed text is non-empty; with blank input
                // it stays open.
                if (!mEtName.getText().toString().trim().isEmpty()) {
                    dismiss();
                }
            }
        }
    }

    /**
     * Stored label text is passed back, so "" leaves the layout's own button text in place and
     * null hides the button; colours and the OK background are applied too.
     */
    private void initData(CharSequence title, CharSequence titleHint, CharSequence content, CharSequence contentHint, int cancelColor, int okColor, int nameLength) {
        setTitle(title, titleHint);
        setContent(content, contentHint, nameLength);
        setCancel(mCancel, cancelColor);
        setOk(mOkStr, okColor, drawable);
    }

    /**
     * Content longer than nameLength is cut; with nameLength 5, "abcdefg" is stored as "abcde". A
     * nameLength below 0 throws from substring.
     */
    public MoveDataOneDialogFragment setContent(CharSequence content, CharSequence contentHint, int nameLength) {
        mNameLength = nameLength;
        mContentHint = contentHint;
        if (content != null && content.length() > mNameLength) {
            mContent = content.toString().substring(0, mNameLength);
        } else {
            this.mContent = content;
        }
        if (mEtName != null) {
            // "" leaves the field unchanged, while null clears it.
            if (mContent != null && !mContent.equals("")) {
                mEtName.setText(mContent);
                mEtName.setSelection(mEtName.getText().length());
            } else if (mContent == null) {
                mEtName.setText("");
            }
            if (mContentHint != null && !mContentHint.equals("")) {
                mEtName.setHint(mContentHint);
            } else if (mContentHint == null) {
                // A null hint clears the field's hint, not its text.
                mEtName.setHint("");
            }
        }


        return this;
    }

    public MoveDataOneDialogFragment setTitle(CharSequence title, CharSequence titleHint) {
        this.mTitle = title;
        this.mTitleHint = titleHint;
        if (mTvTitle != null) {
            // "" keeps the layout's title and visibility; only null hides the title view.
            if (mTitle != null && !mTitle.equals("")) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mTitle);
            } else if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
            }
        }
        if (mTvTitleHint != null) {
            // Unlike the title, the hint line is hidden when it is either null or empty.
            if (mTitleHint == null || mTitleHint.length() == 0) {
                mTvTitleHint.setVisibility(View.GONE);
            } else {
                mTvTitleHint.setVisibility(View.VISIBLE);
                mTvTitleHint.setText(mTitleHint);
            }
        }
        return this;
    }

    public MoveDataOneDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        this.mCancel = cancel;
        this.mCancelColor = cancelColor;
        if (mTvCancel != null) {
            // Same rule as the title: "" keeps the layout text, null hides the button.
            if (mCancel != null && !mCancel.equals("")) {
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setText(mCancel);
            } else if (this.mCancel == null) {
                mTvCancel.setVisibility(View.GONE);
            }
            // Only non-zero colours are applied, so 0 means "leave as is".
            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        return this;
    }


    public MoveDataOneDialogFragment setOk(CharSequence okStr, int okColor) {
        return setOk(okStr, okColor, null);
    }

    /**
     * The drawable is stored even when the view is not bound yet, so initData can apply it later.
     */
    public MoveDataOneDialogFragment setOk(CharSequence okStr, int okColor, Drawable drawable) {
        this.mOkStr = okStr;
        this.mOkColor = okColor;
        this.drawable = drawable;
        if (mTvSucceed != null) {
            if (mOkStr != null && !mOkStr.equals("")) {
                mTvSucceed.setVisibility(View.VISIBLE);
                mTvSucceed.setText(mOkStr);
            } else if (mOkStr == null) {
                mTvSucceed.setVisibility(View.GONE);
            }
            // Only non-zero colours are applied, so 0 means "leave as is".
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
            if (drawable != null) {
                mTvSucceed.setBackground(drawable);
            }
        }
        return this;
    }

    /**
     * Stored only; it takes effect when init runs, so call it before show.
     */
    public MoveDataOneDialogFragment setFilters(String regular) {
        this.mRegular = regular;
        return this;
    }

    public MoveDataOneDialogFragment setBottom(boolean bottom) {
        this.mBottom = bottom;
        return this;
    }

    public MoveDataOneDialogFragment setBackground(boolean background) {
        this.mBackground = background;
        return this;
    }

    public MoveDataOneDialogFragment setCancelBlank(boolean cancelBlank) {
        this.mCancelBlank = cancelBlank;
        return this;
    }


    public MoveDataOneDialogFragment setOnDialogListener(OnDialogListener dialogListener) {
        mOnDialogListener = dialogListener;
        return this;
    }

    public MoveDataOneDialogFragment setNameLength(int nameLength) {
        mNameLength = nameLength;
        return this;
    }

    /**
     * Sets the same length limit as setNameLength.
     */
    public MoveDataOneDialogFragment setOkBack(int nameLength) {
        mNameLength = nameLength;
        return this;
    }


    public interface OnDialogListener {

        default void tvCancelListener(View v) {
        }

        default void tvSucceedListener(View v, String content) {
        }

        /**
         * 初始化赋值
         */
        default void etModifyName(EditText etModifyName) {
        }
    }

    public static final int NAME = 1;
    public static final int EMAIL = 2;


    /**
     * True between a successful show and the next dismiss, onDismiss or onDestroyView.
     */
    public boolean isShow() {
        return mShow;
    }


    /**
     * Display the dialog, adding the fragment to the given FragmentManager.  This
     * is a convenience for explicitly creating a transaction, adding the
     * fragment to it with the given tag, and committing it.  This does
     * <em>not</em> add the transaction to the back stack.  When the fragment
     * is dismissed, a new transaction will be executed to remove it from
     * the activity.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag     The tag for this fragment, as per
     *                {@link FragmentTransaction#add(Fragment, String) FragmentTransaction.add}.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // mShow prevents a second show on the same instance while it is already showing.
            if (!mShow) {
                // getDialog() is non-null only if this instance had been shown before.
                if (getDialog() != null) {
                    Window window = getDialog().getWindow();
                    if (window != null)
                        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, "HintDataDialogFragment");
    }

    /**
     * @param dialog The dialog that has been dismissed.
     *               <p>
     *               当dialog消失的时候,方法回调
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShow = false;
    }

    @Override
    public void dismiss() {

        try {
            // Cleared before super.dismiss so the flag is reset even if dismiss throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }

    /**
     * 当视图即将被销毁时调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mShow = false;
    }


    /**
     * @see #onStop()
     * <p>
     * Called when the Fragment is visible to the user.
     * 当Fragment对用户可见时调用。
     *
     *              Considerations:
     *              <p>
     *              Check before interacting – Because onStart() makes the Fragment visible it may be tempting to perform operations related to its UI,
     *              however it does not mean that the Activity is started, and so these UI-related operations could fail.
     *              Make sure that the Activity is running before interacting with its UI, you can do it either in onResume(), or manually via isAdded()
     *              检查交互——由于“onStart()”使片段可见，因此执行与片段的UI相关的操作可能是很诱人的，
     *              然而，这并不意味着活动己经开始，所以这些UI相关的操作可能会失败。
     *              在与UI交互之前确保活动正在运行，您可以在onResume()中完成，也可以通过isAdded()手动完成
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets this fragment as the dismiss listener so onDismiss runs and mShow is reset.
            dialog.setOnDismissListener(this);
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (dialog.getWindow() != null) {
                    // Width is 80% of the activity display width; on a 1080 pixel wide display
                    // that is 864 pixels.
                    dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }

        }
    }
}
