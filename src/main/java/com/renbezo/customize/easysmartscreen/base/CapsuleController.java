/*
 * Shows a one-line tip in a host container and disables a set of controls according to an
 * InteractionState. bind inflates the tip once and hides the host. apply then picks a message for
 * the current CapsuleMode: when a message applies, it shows the host and disables the controls;
 * otherwise it hides the host and re-enables them. Control updates and the listener call happen
 * only when the disabled state actually flips.
 */
package com.renbezo.customize.easysmartscreen.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbezo.customize.easysmartscreen.R;

import java.util.List;

/**
 * 胶囊提示状态控制器。
 * <p>
 * 一个控制器持有一个 fl_capsule_host + 一组受控按钮 + 一种 CapsuleMode
 * <p>
 * 绑定后调用 {@link #apply(InteractionState)} 即可依据统一设备状态决定显隐/禁用。
 */
public class CapsuleController {

    private final ViewGroup mHost;
    private CapsuleMode mMode;
    private List<View> mControls;

    private View mCapsuleView;
    private TextView mTvText;
    private OnCapsuleDisableListener mDisableListener;
    /**
     * Starts false, matching enabled controls; setDisabled compares against it to skip repeated
     * updates.
     */
    private boolean mLastDisabled = false;
    /** 是否跳过禁用时的透明度效果。 */
    private boolean mSkipVisualEffect = false;

    public CapsuleController(@NonNull ViewGroup host) {
        mHost = host;
    }

    /** 绑定或重绑 mode/controls/disableListener，胶囊布局只加载一次。 */
    public void bind(@NonNull CapsuleMode mode,
                     @NonNull List<View> controls,
                     @Nullable OnCapsuleDisableListener disableListener) {
        mMode = mode;
        // A different control list releases the previous controls first; apply sets the new ones.
        if (mControls != controls) setDisabled(false);
        mControls = controls;
        mDisableListener = disableListener;
        if (mCapsuleView == null) {
            // With attachToRoot true, inflate returns the host itself, so the lookup below
            // searches the whole host.
            mCapsuleView = LayoutInflater.from(mHost.getContext())
                    .inflate(R.layout.layout_capsule_tip, mHost, true);
            mTvText = mCapsuleView.findViewById(R.id.tv_capsule_text);
        }
        // Hidden until apply decides; rebinding with the same control list hides it again without
        // changing the controls' current enabled state.
        mHost.setVisibility(View.GONE);
    }

    /**
     * 用统一设备状态信号刷新胶囊（显隐 + 对应受控按钮禁用）。
     * 禁用时的透明度效果可通过 {@link #setSkipVisualEffect} 关闭。
     */
    public void apply(@NonNull InteractionState state) {
        // Before bind there is nothing to update, so the state is ignored.
        if (mMode == null || mControls == null) return;
        // Offline or unreachable takes priority over every mode, including modes with no rule of
        // their own.
        if (state.offline || !state.networkReachable) {
            showCapsule(R.string.device_offline_banner, true);
            setDisabled(true);
            return;
        }
        int textRes = 0;
        boolean disabled = false;
        // Example for ART_CLOCK while online: white noise on shows the white-noise tip and
        // disables the controls even if music also plays; white noise off with lyrics music active
        // shows the music tip; neither leaves textRes 0, so the host hides and the controls are
        // re-enabled.
        switch (mMode) {
            case MUSIC_SCENE:
                if (!state.isLyricsMusicActive()) {
                    textRes = R.string.lyrics_music_play_required_without_floating_lyrics;
                    disabled = true;
                }
                break;
            case BG_VIDEO_GROUP:
                if (state.whiteNoiseOn) {
                    textRes = R.string.meditation_white_noise_close_required;
                    disabled = true;
                } else if (state.isLyricsMusicActive()) {
                    textRes = R.string.meditation_music_pause_required_without_floating_lyrics;
                    disabled = true;
                }
                break;
            case ART_CLOCK:
                if (state.whiteNoiseOn) {
                    textRes = R.string.art_clock_white_noise_close_required;
                    disabled = true;
                } else if (state.isLyricsMusicActive()) {
                    textRes = R.string.art_clock_music_pause_required_without_floating_lyrics;
                    disabled = true;
                }
                break;
            // Any other mode never shows a tip while online.
            default: break;
        }
        if (textRes != 0) {
            showCapsule(textRes, true);
            setDisabled(disabled);
        } else {
            showCapsule(0, false);
            setDisabled(false);
        }
    }

    /** 当前是否处于"禁用"状态。 */
    public boolean isDisabled() {
        return mLastDisabled;
    }

    /** 调用方决定视觉效果是否生效；仅作用于下次 {@link #setDisabled} 触发时。 */
    public void setSkipVisualEffect(boolean skip) {
        mSkipVisualEffect = skip;
    }

    private void showCapsule(int textRes, boolean show) {
        mHost.setVisibility(show ? View.VISIBLE : View.GONE);
        // Text is set only when showing a non-zero resource; hiding keeps the last text.
        if (show && textRes != 0 && mTvText != null) {
            mTvText.setText(textRes);
        }
    }

    private void setDisabled(boolean disabled) {
        // An unchanged state returns early, so repeated apply calls with the same outcome neither
        // touch the views nor fire the listener.
        if (mLastDisabled == disabled) return;
        mLastDisabled = disabled;
        for (View btn : mControls) {
            if (btn == null) continue;
            btn.setEnabled(!mLastDisabled);
            // When the visual effect is skipped, alpha is left as it is, so a control dimmed
            // earlier stays at 0.5 after it is re-enabled.
            if (!mSkipVisualEffect) {
                btn.setAlpha(mLastDisabled ? 0.5f : 1.0f);
            }
        }
        if (mDisableListener != null) mDisableListener.onDisableStateChanged(mLastDisabled);
    }

    /** 可选的外部回调，在 disable 真正变化时触发。 */
    public interface OnCapsuleDisableListener {
        void onDisableStateChanged(boolean disabled);
    }
}
