/*
 * Extends the generic row-click callback for lyrics effect beans with a separate subtitle-click
 * callback.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import com.renbezo.customize.easysmartscreen.activity.lyricsBackground.bean.LyricsEffectBean;

public interface OnEffectAdapterItemClickListener extends OnAdapterItemClickListener<LyricsEffectBean> {
    void onSubTitleClick(int position, LyricsEffectBean data);
}
