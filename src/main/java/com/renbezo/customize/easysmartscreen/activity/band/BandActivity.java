/*
 * Shows a device's band mode state and its list of user lyrics, and turns taps into band commands.
 * BandViewModel owns the state: initData registers an observer on its LiveData, relays the
 * app-wide device theme band LiveData into it, then calls init to post the last stored copy. Each
 * posted bean redraws the switch, enables or dims the playback controls, marks the current lyric
 * and refreshes the list. The observer calls lyricsAdapter.submitList, so initView must have
 * created the adapter before the first value is delivered. Deletions pass through a confirmation
 * dialog built in showTipDialog.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbezo.customize.easysmartscreen.MyApplication;
import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.adapter.LyricsAdapter;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityBandBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import java.util.List;

public class BandActivity extends AppBaseBindingActivity<ActivityBandBinding> {
    private BandViewModel bandViewModel;
    private LyricsAdapter lyricsAdapter;

    @Override
    protected ActivityBandBinding getViewBinding() {
        return ActivityBandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // Sends the inverse of the switch's current state rather than flipping the switch here;
        // the switch itself only changes when the device reports back and the observer calls
        // setChecked.
        mR.tvStBand.setOnClickListener(v -> bandViewModel.openOrCloseBand(!mR.stBand.isChecked()));
        // Each playback button sends its control word together with whatever lyric the view model
        // currently holds as current.
        mR.ivPlayPlay.setOnClickListener(v -> bandViewModel.sendPlayOrPause("play/pause"));
        mR.tvPlayNext.setOnClickListener(v -> bandViewModel.sendPlayOrPause("forward"));
        mR.tvPlayPre.setOnClickListener(v -> bandViewModel.sendPlayOrPause("backward"));
        mR.tvPlayStop.setOnClickListener(v -> bandViewModel.sendPlayOrPause("stop"));
        // Opens the edit screen without a "data" extra, unlike onEdit, which passes the chosen
        // item.
        mR.llAddBand.setOnClickListener(v -> {
            Intent intent = new Intent(BandActivity.this, EdithBandActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initData() {
        mTvTopTitle.setText(R.string.lyricsbox_band_mode);

        // Builds the view model directly from the default factory, so it must exist before the
        // observers below and before any click handler uses it.
        bandViewModel = getDefaultViewModelProviderFactory().create(BandViewModel.class);
        bandViewModel.getMqttBandBeanMutableLiveData().observe(this, mqttBandBean -> {
            // Band mode is read from this posted bean, not from the view model's stored copy.
            boolean bandModeStatus = bandViewModel.isBandModeStatus(mqttBandBean);
            mR.stBand.setChecked(bandModeStatus);

            // Active mode shows the controls at full opacity with white text; inactive mode dims
            // the play icon to half opacity and greys the text.
            if (bandModeStatus) {
                mR.ivPlayPlay.setAlpha(1f);
                mR.tvPlayNext.setTextColor(getColor(R.color.public_white));
                mR.tvPlayPre.setTextColor(getColor(R.color.public_white));
                mR.tvPlayStop.setTextColor(getColor(R.color.public_white));
            } else {
                mR.ivPlayPlay.setAlpha(0.5f);
                mR.tvPlayNext.setTextColor(getColor(R.color.grey_text_color));
                mR.tvPlayPre.setTextColor(getColor(R.color.grey_text_color));
                mR.tvPlayStop.setTextColor(getColor(R.color.grey_text_color));
            }
            // Clickable and enabled are both tied to band mode, so the playback listeners cannot
            // fire while the mode is off.
            mR.ivPlayPlay.setClickable(bandModeStatus);
            mR.tvPlayNext.setClickable(bandModeStatus);
            mR.tvPlayPre.setClickable(bandModeStatus);
            mR.tvPlayStop.setClickable(bandModeStatus);
            mR.ivPlayPlay.setEnabled(bandModeStatus);
            mR.tvPlayNext.setEnabled(bandModeStatus);
            mR.tvPlayPre.setEnabled(bandModeStatus);
            mR.tvPlayStop.setEnabled(bandModeStatus);

            String status = mqttBandBean.getCurrentUserLyricsStatus();
            // A status starting with "playing" swaps in the stop icon, so the same button then
            // pauses; any other status shows the play icon.
            boolean isPlaying = status.startsWith("playing");
            mR.ivPlayPlay.setImageResource(isPlaying ? R.drawable.music_stop_ic : R.drawable.music_play_ic);

            List<UserLyricsList> userLyricsList = mqttBandBean.getUserLyricsList();
            // Finds the first entry whose id equals the device's current lyric id, copies the
            // device status onto it, and marks it selected for the adapter. If nothing matches,
            // the header keeps its previous text and the view model's current lyric is unchanged.
            for (UserLyricsList lyrics : userLyricsList) {
                if (!lyrics.getId().equals(mqttBandBean.getCurrentUserLyricsId())) continue;

                lyrics.setStatus(mqttBandBean.getCurrentUserLyricsStatus());
                lyrics.setSelect(true);

                mR.tvPlayTitle.setText(lyrics.getTitle());
                mR.tvPlayAuthor.setText(lyrics.getArtist());
                // The round icon shows the title's first character.
                mR.tvPlayIcon.setText("" + lyrics.getTitle().charAt(0));
                // Stores the matched entry so the playback buttons send it as their target.
                bandViewModel.setCurrentUserLyrics(lyrics);

                break;
            }
            // Submits the whole list, including the entry mutated above.
            lyricsAdapter.submitList(userLyricsList);
        });

        MyApplication.getInstance().getDeviceInfoViewModel().getMqttDeviceThemeBandBeanLiveData().observe(this,mqttBandBean -> {
            // refreshMqttMessage drops null beans, so an empty app-wide value never clears the
            // screen.
            bandViewModel.refreshMqttMessage(mqttBandBean);
        });

        // Posts the stored state for the selected device so the screen shows the last known state
        // before any new device message arrives.
        bandViewModel.init();
    }

    @Override
    protected void initView() {
        mR.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lyricsAdapter = new LyricsAdapter();
        lyricsAdapter.setOnItemClickListener(new LyricsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(UserLyricsList userLyricsList, int position) {
                // Passing null makes isBandModeStatus fall back to the view model's last stored
                // bean.
                if (bandViewModel.isBandModeStatus(null)) {
                    bandViewModel.sendSelectPlay(userLyricsList);
                }else {
                    // With band mode off, only a hint is shown; del is false, so confirming it
                    // does nothing further.
                    showTipDialog(BandActivity.this.getString(R.string.lyricsbox_open_band_mode), false, null);
                }

            }

            @Override
            public void onTop(UserLyricsList userLyricsList, int position) {
                // Pinning reuses the "update" control with the tapped entry.
                bandViewModel.upTop(userLyricsList);
            }

            @Override
            public void onEdit(UserLyricsList userLyricsList, int position) {
                Intent intent = new Intent(BandActivity.this, EdithBandActivity.class);
                intent.putExtra("data", userLyricsList);
                startActivity(intent);
            }

            @Override
            public void onDelete(UserLyricsList userLyricsList, int position) {
                // Deletion waits for the dialog's confirm callback, which calls delLyrics with
                // this entry.
                showTipDialog(BandActivity.this.getString(R.string.lyricsbox_sure_del_lyrics), true, userLyricsList);
            }
        });

        mR.recyclerView.setAdapter(lyricsAdapter);
    }

    /**
     * Shows a hint dialog with no cancel text; confirming deletes userLyricsList only when del is
     * true, otherwise it just closes.
     */
    private void showTipDialog(String desc, final boolean del, final UserLyricsList userLyricsList) {
        HintDataDialogFragment.newInstance()
                .setTitle(getString(R.string.tips_title), 0)
                .setContent(desc, true)
                .setCancel(null,
                        -1)
                .setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
                    @Override
                    public void onSucceedListener(View v) {
                        if (del) {
                            bandViewModel.delLyrics(userLyricsList);
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }
}
