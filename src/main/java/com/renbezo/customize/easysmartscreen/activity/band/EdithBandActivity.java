/*
 * Screen for creating or editing a lyrics entry (title, artist and lyrics) and sending it to a
 * device. initData creates the view model and observes its edit status, its entry and its time-tag
 * flag. It then calls init with the UserLyricsList passed in the intent as "data". The text
 * watchers push title and artist edits back into the view model, and each edit re-checks Send
 * through canSend. One popup menu imports a .lrc file through the system document picker and
 * passes its text to setLyrics, and another picks the auto time-tag interval. Sending needs
 * confirmation in a dialog, then calls sendToDevice and myFinish.
 */
package com.renbezo.customize.easysmartscreen.activity.band;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.base.AppBaseBindingActivity;
import com.renbezo.customize.easysmartscreen.databinding.ActivityEditBandBinding;
import com.renbezo.customize.easysmartscreen.dialog.HintDataDialogFragment;
import com.renbezo.customize.easysmartscreen.utils.MyToast;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EdithBandActivity extends AppBaseBindingActivity<ActivityEditBandBinding> {
    private BandEditViewModel bandEditViewModel;
    /**
     * onActivityResult matches this request code to tell the file-picker result apart from any
     * other result.
     */
    private static final int REQUEST_CODE_OPEN_FILE = 1001;

    /**
     * Message 1 is posted three seconds after an AI click and re-enables the AI button whatever
     * the request did, and the title of a new entry. The white colour comes back only when the
     * title is not empty, but the button is enabled even when it is empty.
     */
    @Override
    protected void uiHandlerMessage(Message msg) {
        if (msg.what == 1) {
            if (!mR.edContent.getText().toString().isEmpty()) {
                mR.tvAi.setTag(R.color.public_white);
                mR.tvAi.setTextColor(getColor(R.color.public_white));
            }
            // An existing entry's title stays locked (edit status 0).
            if (Integer.valueOf(1).equals(bandEditViewModel.getMqttEditStatusMutableLiveData().getValue())) {
                mR.edContent.setClickable(true);
                mR.edContent.setEnabled(true);
            }
            //允许操作
            mR.tvAi.setEnabled(true);
            mR.tvAi.setClickable(true);
        }
    }


    @Override
    protected ActivityEditBandBinding getViewBinding() {
        return ActivityEditBandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

        mR.edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty title disables the AI button. The tag holds the colour resource last
                // applied, so the colour is rewritten only when it changes. While the tag is still
                // null, before the edit-status observer sets it, the enabled state still changes
                // but the colour is left alone.
                if (mR.edContent.getText().toString().isEmpty()) {
                    //不允许操作
                    mR.tvAi.setEnabled(false);
                    mR.tvAi.setClickable(false);
                    if (mR.tvAi.getTag() != null && R.color.grey_text_color != (Integer) mR.tvAi.getTag()) {
                        mR.tvAi.setTag(R.color.grey_text_color);
                        mR.tvAi.setTextColor(getColor(R.color.grey_text_color));
                    }
                } else {
                    //允许操作
                    mR.tvAi.setEnabled(true);
                    mR.tvAi.setClickable(true);
                    if (mR.tvAi.getTag() != null && R.color.public_white != (Integer) mR.tvAi.getTag()) {
                        mR.tvAi.setTag(R.color.public_white);
                        mR.tvAi.setTextColor(getColor(R.color.public_white));
                    }
                }
                // The title is stored first, so the setSendStatus check that follows runs against
                // the updated value.
                bandEditViewModel.setTitle(s + "");
                setSendStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mR.edContentAuthor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same order as for the title: the artist is stored, then Send is refreshed.
                bandEditViewModel.setArtist(s + "");
                setSendStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mR.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu(view);
            }
        });
        mR.tvPaset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bandEditViewModel.paste();
            }
        });
        mR.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent here. Sending happens only in the dialog's confirm callback in
                // showTipDialog.
                showTipDialog("是否发送到设备");// 提示
            }
        });

        mR.tvAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title field and the AI button are locked before the request. An exception
                // thrown synchronously unlocks them at once; otherwise the delayed message 1 does
                // it after 3000 ms.
                try {
                    // 点击后进入加载状态，需要一段事件等待
                    mR.edContent.setClickable(false);
                    mR.edContent.setEnabled(false);
                    mR.edContent.clearFocus();
                    //不允许操作
                    mR.tvAi.setEnabled(false);
                    mR.tvAi.setClickable(false);
                    // getLy receives the title as it is at click time. The field is already
                    // disabled, so the title can't change until message 1 unlocks it.
                    bandEditViewModel.getLy(mR.edContent.getText().toString());
                    mHandler.sendEmptyMessageDelayed(1, 3000);
                } catch (Exception e) {
                    //允许操作
                    mR.tvAi.setEnabled(true);
                    mR.tvAi.setClickable(true);
                    mHandler.sendEmptyMessage(1);
                }

            }
        });

        mR.tvAddTimeTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the interval menu, whose choice goes to changeInterval.
                showPopupTimeMenu(view);
            }
        });
    }

    @Override
    protected void initData() {
        // The view model must exist before init is called below and before any text watcher fires,
        // since the watchers use it without a null check. It is kept across a recreate.
        bandEditViewModel = new ViewModelProvider(this).get(BandEditViewModel.class);
        // Status 1 means a new entry: the title stays editable and the AI button is shown. Any
        // other value greys and locks the title and only sets the AI tag to grey. That branch does
        // not change the AI button's visibility.
        bandEditViewModel.getMqttEditStatusMutableLiveData().observe(this, status -> {
            if (status == 1) {//可以编辑
                mTvTopTitle.setText(R.string.lyricsbox_add_lyrics);
                mR.tvAi.setVisibility(View.VISIBLE);
                // The AI button starts enabled only if a title is already present. The tag set
                // here is what the title watcher later compares against.
                if (mR.edContent.getText().toString().isEmpty()) {
                    //不允许操作
                    mR.tvAi.setEnabled(false);
                    mR.tvAi.setClickable(false);
                    mR.tvAi.setTag(R.color.grey_text_color);
                    mR.tvAi.setTextColor(getColor(R.color.grey_text_color));
                } else {
                    //允许操作
                    mR.tvAi.setEnabled(true);
                    mR.tvAi.setClickable(true);
                    mR.tvAi.setTag(R.color.public_white);
                    mR.tvAi.setTextColor(getColor(R.color.public_white));
                }
            } else {//不可以编辑
                mR.edContent.setTextColor(getColor(R.color.grey_text_color));
                mR.edContent.setClickable(false);
                mR.edContent.setEnabled(false);
                mTvTopTitle.setText(R.string.lyricsbox_eidt_lyrics);
                mR.tvAi.setTag(R.color.grey_text_color);
            }
        });

        // Filling the fields fires the text watchers, so setTitle and setArtist are called again
        // with the entry's own values, and Send is re-checked by each.
        bandEditViewModel.getMqttUserLyricsMutableLiveData().observe(this, item -> {
            if (item != null) {
                mR.edContent.setText(item.getTitle());
                setSendStatus();
                mR.edContentAuthor.setText(item.getArtist());
                mR.edLyrics.setText(item.getLyrics());
                // Lets the lyrics view scroll when its text is taller than the view.
                mR.edLyrics.setMovementMethod(ScrollingMovementMethod.getInstance());

            }
        });
        // The label is built from getInterval at the moment the flag turns true. For example,
        // interval 5 gives the auto-interval text, a space, 5, then the seconds suffix.
        bandEditViewModel.getShowAddTagMutableLiveData().observe(this, isNeedChangeTag -> {
            Log.e("lrcdebug", "isNeedChangeTag" + isNeedChangeTag);
            if (isNeedChangeTag) {
                mR.tvAddTimeTag.setText(getString(R.string.lyrics_band_time_tag_auto_interval) + " " + bandEditViewModel.getInterval() + getString(R.string.lyrics_band_time_tag_sex));
                mR.tvAddTimeTag.setVisibility(View.VISIBLE);
            } else {
                mR.tvAddTimeTag.setVisibility(View.GONE);
            }
        });

        // A view model kept across a recreate already holds the entry being edited.
        if (bandEditViewModel.getMqttUserLyricsMutableLiveData().getValue() != null) {
            return;
        }
        // getParcelableExtra with a class argument exists only from API 33. Older versions use the
        // untyped overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bandEditViewModel.init(getIntent().getParcelableExtra("data", UserLyricsList.class));
        } else {
            // 适配 API < 33
            bandEditViewModel.init(getIntent().getParcelableExtra("data"));
        }
    }


    private void showPopupTimeMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END, 0, R.style.MyPopupMenu);
        popupMenu.getMenuInflater().inflate(R.menu.menu_lyrics_item_three, popupMenu.getMenu());
        // Each item is retitled in black from a string resource, replacing the titles in the menu
        // file.
        changeTextColor(popupMenu, R.id.action_one, getString(R.string.lyrics_band_time_tag_three_sec), Color.BLACK);
        changeTextColor(popupMenu, R.id.action_two, getString(R.string.lyrics_band_time_tag_five_sec), Color.BLACK);
        changeTextColor(popupMenu, R.id.action_three, getString(R.string.lyrics_band_time_tag_fifteen_sec), Color.BLACK);
        changeTextColor(popupMenu, R.id.action_four, getString(R.string.lyrics_band_time_tag_thirty_sec), Color.BLACK);
        changeTextColor(popupMenu, R.id.action_five, getString(R.string.lyrics_band_time_tag_sixty_sec), Color.BLACK);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Each entry passes its number of seconds to changeInterval and writes the same
                // number straight into the label, rather than reading getInterval. For example,
                // action_four gives 30.
                if (id == R.id.action_one) {
                    bandEditViewModel.changeInterval(3);
                    mR.tvAddTimeTag.setText(getString(R.string.lyrics_band_time_tag_auto_interval) + " " + 3 + getString(R.string.lyrics_band_time_tag_sex));
                    return true;
                } else if (id == R.id.action_two) {
                    bandEditViewModel.changeInterval(5);
                    mR.tvAddTimeTag.setText(getString(R.string.lyrics_band_time_tag_auto_interval) + " " + 5 + getString(R.string.lyrics_band_time_tag_sex));
                    return true;
                } else if (id == R.id.action_three) {
                    bandEditViewModel.changeInterval(15);
                    mR.tvAddTimeTag.setText(getString(R.string.lyrics_band_time_tag_auto_interval) + " " + 15 + getString(R.string.lyrics_band_time_tag_sex));
                    return true;
                } else if (id == R.id.action_four) {
                    bandEditViewModel.changeInterval(30);
                    mR.tvAddTimeTag.setText(getString(R.string.lyrics_band_time_tag_auto_interval) + " " + 30 + getString(R.string.lyrics_band_time_tag_sex));
                    return true;
                } else if (id == R.id.action_five) {
                    bandEditViewModel.changeInterval(60);
                    mR.tvAddTimeTag.setText(getString(R.string.lyrics_band_time_tag_auto_interval) + " " + 60 + getString(R.string.lyrics_band_time_tag_sex));
                    return true;
                }
                // An unknown id returns false, so the click is not consumed.
                return false;
            }
        });

        popupMenu.show();
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END, 0, R.style.MyPopupMenu);
        popupMenu.getMenuInflater().inflate(R.menu.menu_lyrics_item_two, popupMenu.getMenu());
        // The items get fixed titles here (import from file, copy, clear), and clear is shown in
        // red.
        changeTextColor(popupMenu, R.id.action_top, "从文件导入", Color.BLACK);
        changeTextColor(popupMenu, R.id.action_edit, "复制", Color.BLACK);
        changeTextColor(popupMenu, R.id.action_delete, "清空", Color.RED);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_top) {
                    // 这里是文件导入
                    openFilePicker();
                    return true;
                } else if (id == R.id.action_edit) {
                    bandEditViewModel.copyText();
                    return true;
                } else if (id == R.id.action_delete) {
                    // clearLyrics runs at once, with no confirmation step.
                    bandEditViewModel.clearLyrics();
                    return true;
                }
                return false;
            }
        });

        popupMenu.show();
    }

    /**
     * Titles the item with a span covering the whole text, so every character gets the colour. An
     * id missing from the inflated menu is skipped without error.
     */
    private void changeTextColor(PopupMenu popupMenu, int itemId, String text, int color) {
        MenuItem item = popupMenu.getMenu().findItem(itemId);
        if (item != null) {
            // 保持标题文本
            item.setTitle(text);
            // 设置字体颜色
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setTitle(spannableString);
        }
    }


    /**
     * Every MIME type is allowed, and CATEGORY_OPENABLE limits the picker to documents that
     * openInputStream can read. The .lrc check happens afterwards, on the file name, in
     * onActivityResult.
     */
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_SHOW_ADVANCED, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_OPEN_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code falls through without any message.
        if (requestCode == REQUEST_CODE_OPEN_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // 获取文件名
                    String fileName = getFileNameFromUri(uri);
                    if (fileName == null) {
                        MyToast.makeText(this, "无法获取文件名");
                        return;
                    }
                    // The extension test ignores case, so song.LRC is accepted. Anything else,
                    // such as song.txt, is rejected with a toast before the file is read.
                    if (!fileName.toLowerCase().endsWith(".lrc")) {
                        MyToast.makeText(this, "请选择 .lrc 格式的歌词文件");
                        return;
                    }
                    String fileContent = readFileFromUri(uri);
                    // readFileFromUri returns null when the file can't be read, after showing the
                    // failure; the lyrics are then left as they were.
                    if (fileContent != null) {
                        // 设置文件内容
                        bandEditViewModel.setLyrics(fileContent);
                    }
                }
            }
        }
    }

    /**
     * Uses the provider's display name for content URIs. When the scheme is not content, the
     * cursor is empty or the column is absent, it falls back to the last path segment:
     * /storage/music/a.lrc gives a.lrc.
     */
    private String getFileNameFromUri(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            // try-with-resources closes the cursor and skips close when the query returns null.
            // The null case is checked inside.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex);
                    }
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Reads the stream line by line in the platform default charset and re-joins the lines with
     * \n. CRLF and CR endings become \n, and a trailing \n is always added: "a\r\nb" becomes
     * "a\nb\n". An empty file gives an empty string, not null.
     */
    private String readFileFromUri(Uri uri) {
        StringBuilder content = new StringBuilder();
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            MyToast.makeText(this, "读取文件失败");
            return null;
        }
        return content.toString();
    }

    private void showTipDialog(String content) {
        // Only onSucceedListener is overridden here, so sending and closing happen only on
        // confirmation.
        HintDataDialogFragment.newInstance().setTitle(getString(R.string.tips_title), 0).setContent(content, true).setOnDialogListener(new HintDataDialogFragment.onDialogListener() {
            @Override
            public void onSucceedListener(View view) {
                bandEditViewModel.sendToDevice();
                myFinish();
            }
        }).show(getSupportFragmentManager());
    }

    private void setSendStatus() {
        // Returns quietly while either is still null. Otherwise Send is enabled, clickable and
        // white exactly when canSend is true, and grey otherwise.
        if (bandEditViewModel == null || mR == null) return;
        boolean canSend = bandEditViewModel.canSend();
        mR.tvSend.setEnabled(canSend);
        mR.tvSend.setClickable(canSend);
        if (canSend) {
            mR.tvSend.setTextColor(getColor(R.color.public_white));
        } else {
            mR.tvSend.setTextColor(getColor(R.color.grey_text_color));
        }
    }

}
