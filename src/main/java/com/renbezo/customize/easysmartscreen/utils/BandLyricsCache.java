/*
 * Persists per-device band lyrics data through SP, with every key made of a fixed prefix plus the
 * device id. It stores the lyrics limit, a protocol flag, one JSON entry for the title list and
 * one JSON entry per lyric id for full text. applyReply handles each incoming band frame: it saves
 * the limit, marks the protocol, compares cached versions with the frame and reports which queries
 * are still needed. saveTitles prunes full-text entries whose ids left the list. mergeUserLyrics
 * and buildFullBean read the caches back to assemble a complete MqttBandBean that carries lyrics
 * text.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttBandBean;
import com.renbezo.selravo.easysmartscreen.httplib.bean.UserLyricsList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 手环歌词分片缓存：
 * <ul>
 *     <li>歌词列表 titles：整份缓存 {@code titlesVersion + titles}</li>
 *     <li>歌词全文 content：按歌词 id 单独缓存 {@code {version, id, lyrics}}</li>
 * </ul>
 * 以上均按设备隔离 key，并可通过 {@link #clearAll} 清理。
 *
 * <p>另按设备记住协议类型与歌词上限。</p>
 */
public final class BandLyricsCache {

    private static final Gson GSON = new Gson();

    private static final String STR_EMPTY = "";

    private static final String PREFIX_MAX = "BAND_LYRICS_MAX_";
    private static final String PREFIX_PROTOCOL = "BAND_LYRICS_NEW_PROTOCOL_";
    private static final String PREFIX_TITLES = "BAND_LYRICS_TITLES_";
    private static final String PREFIX_CONTENT = "BAND_LYRICS_CONTENT_";

    private BandLyricsCache() {
    }

    // ---------- key ----------
    private static String titlesKey(long deviceId) {
        return PREFIX_TITLES + deviceId;
    }

    private static String contentKey(long deviceId, String id) {
        // The trailing underscore before the id lets contentPrefix match every content key of one
        // device without matching another device whose id merely starts with the same digits. For
        // example, device 7 uses the prefix ending "_7_", which does not match keys of device 71.
        return PREFIX_CONTENT + deviceId + "_" + id;
    }

    private static String contentPrefix(long deviceId) {
        return PREFIX_CONTENT + deviceId + "_";
    }

    private static String protocolKey(long deviceId) {
        return PREFIX_PROTOCOL + deviceId;
    }

    private static String maxKey(long deviceId) {
        return PREFIX_MAX + deviceId;
    }

    // ---------- 上限 & 协议 ----------

    /** 某设备最近一次收到的歌词上限，未知返回默认 300 */
    public static int getLyricsMax(long deviceId) {
        Object cached = SP.getInstance().get(maxKey(deviceId), 0);
        // A stored value that is missing, not an Integer, or not positive falls back to the
        // default, so callers always get a positive limit.
        int max = cached instanceof Integer ? (Integer) cached : 0;
        return max > 0 ? max : BandLyricsLimit.DEFAULT_MAX_COUNT;
    }

    /** 保存歌词上限。仅当目标值变化时才写 SP，避免高频 mqtt 冗余调用。 */
    public static void saveLyricsMax(long deviceId, String lyricsMax) {
        if (lyricsMax == null) {
            return;
        }
        // normalize already maps bad input to the default. Because the comparison goes through
        // getLyricsMax, a missing entry reads as 300, so a reply carrying the default writes
        // nothing.
        int max = BandLyricsLimit.normalize(lyricsMax);
        if (getLyricsMax(deviceId) != max) {
            SP.getInstance().set(maxKey(deviceId), max);
        }
    }

    /** 该设备是否已被鉴定为支持分片歌词的新协议 */
    public static boolean isNewProtocol(long deviceId) {
        // Only a stored true counts, and a missing key reads as false. isProtocolKnown therefore
        // checks key presence separately, to tell "not yet decided" apart from "legacy".
        return Boolean.TRUE.equals(SP.getInstance().get(protocolKey(deviceId), false));
    }

    /** 是否已对该设备做过协议鉴定（有记录即鉴定过，含“非新协议”） */
    public static boolean isProtocolKnown(long deviceId) {
        return SP.getInstance().contains(protocolKey(deviceId));
    }

    /** 老协议设备：该设备曾被鉴定为非新协议 */
    public static boolean isLegacyProtocol(long deviceId) {
        return isProtocolKnown(deviceId) && !isNewProtocol(deviceId);
    }

    /** 标记老协议设备 */
    public static void markLegacyProtocol(long deviceId) {
        SP.getInstance().set(protocolKey(deviceId), false);
    }

    // ---------- 列表 titles ----------

    /** 歌词列表缓存条目 */
    public static class TitlesEntry {
        public int version;
        public List<MqttBandBean.LyricsTitle> titles;
    }

    /** 读取歌词列表缓存；没有/损坏返回 null */
    public static TitlesEntry getTitles(long deviceId) {
        String entryJson = (String) SP.getInstance().get(titlesKey(deviceId), STR_EMPTY);
        if (!TextUtils.isEmpty(entryJson)) {
            try {
                TitlesEntry cache = GSON.fromJson(entryJson, TitlesEntry.class);
                // Entries with version 0 or no title list are treated as absent; saveTitles never
                // writes such entries anyway.
                if (cache != null && cache.version > 0 && cache.titles != null) {
                    return cache;
                }
            } catch (JsonSyntaxException ignored) { /* 损坏按无缓存处理 */ }
        }
        return null;
    }

    /** 缓存的歌词列表版本，无缓存返回 0 */
    public static int getTitlesVersion(long deviceId) {
        // Each version or presence check reads and parses the stored JSON again, so one applyReply
        // call may parse the titles entry several times.
        TitlesEntry cache = getTitles(deviceId);
        return cache == null ? 0 : cache.version;
    }

    /** 是否有可用的歌词列表缓存 */
    public static boolean hasTitlesCache(long deviceId) {
        return getTitles(deviceId) != null;
    }

    // ---------- 歌词全文 content ----------

    /** 单首歌词全文缓存条目 */
    public static class ContentEntry {
        public int version;
        public String id;
        public String lyrics;
    }

    /** 读取某首歌词全文缓存；没有/损坏返回 null */
    public static ContentEntry getContent(long deviceId, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String entryJson = (String) SP.getInstance().get(contentKey(deviceId, id), STR_EMPTY);
        if (!TextUtils.isEmpty(entryJson)) {
            try {
                ContentEntry cache = GSON.fromJson(entryJson, ContentEntry.class);
                // The stored id must be non-empty but is not compared with the requested id,
                // because the key already encodes the id.
                if (cache != null && cache.version > 0 && !TextUtils.isEmpty(cache.id)
                        && cache.lyrics != null) {
                    return cache;
                }
            } catch (JsonSyntaxException ignored) { /* 损坏按无缓存处理 */ }
        }
        return null;
    }

    /** 某首歌词全文缓存版本，无缓存返回 0 */
    public static int getContentVersion(long deviceId, String id) {
        ContentEntry cache = getContent(deviceId, id);
        return cache == null ? 0 : cache.version;
    }

    // ---------- 写入 ----------

    /** 保存歌词列表缓存，并同步清理已被删除歌词的全文缓存 */
    public static void saveTitles(long deviceId, int version,
                                  List<MqttBandBean.LyricsTitle> titles) {
        if (version <= 0 || titles == null) {
            return;
        }
        TitlesEntry cache = new TitlesEntry();
        cache.version = version;
        cache.titles = new ArrayList<>(titles);
        SP.getInstance().set(titlesKey(deviceId), GSON.toJson(cache));
        // Pruning runs after the new list is written. Content for any id missing from the list is
        // deleted, and an empty list deletes all content for the device.
        pruneContents(deviceId, cache.titles);
    }

    /** 保存单首歌词全文缓存 */
    public static void saveContent(long deviceId, int version, String id, String lyrics) {
        if (version <= 0 || TextUtils.isEmpty(id) || lyrics == null) {
            return;
        }
        ContentEntry cache = new ContentEntry();
        cache.version = version;
        cache.id = id;
        cache.lyrics = lyrics;
        SP.getInstance().set(contentKey(deviceId, id), GSON.toJson(cache));
    }

    /** 删除某首歌词全文缓存 */
    public static void removeContent(long deviceId, String id) {
        if (!TextUtils.isEmpty(id)) {
            SP.getInstance().remove(contentKey(deviceId, id));
        }
    }

    // ---------- 清理 ----------

    /** 清空某设备全部全文缓存 */
    public static void clearContents(long deviceId) {
        SP.getInstance().removeKeysByPrefix(contentPrefix(deviceId));
    }

    /** 删除不在最新 titles 内的全文缓存 */
    private static void pruneContents(long deviceId, List<MqttBandBean.LyricsTitle> titles) {
        if (titles.isEmpty()) {
            clearContents(deviceId);
            return;
        }
        Set<String> keep = new HashSet<>();
        for (MqttBandBean.LyricsTitle it : titles) {
            // Null titles and titles without an id add no key to keep, so any content stored under
            // them is removed as well.
            if (it != null && !TextUtils.isEmpty(it.getId())) {
                keep.add(contentKey(deviceId, it.getId()));
            }
        }
        String prefix = contentPrefix(deviceId);
        // Every stored key is scanned, not only this device's; the prefix check limits removal to
        // this device's content entries.
        for (String key : SP.getInstance().getAll().keySet()) {
            if (key.startsWith(prefix) && !keep.contains(key)) {
                SP.getInstance().remove(key);
            }
        }
    }

    /** 删除某设备所有手环歌词相关缓存 */
    public static void clearAll(long deviceId) {
        // Removing the protocol key makes isProtocolKnown false again, so the next frame decides
        // the protocol afresh.
        SP.getInstance().remove(titlesKey(deviceId));
        SP.getInstance().remove(protocolKey(deviceId));
        SP.getInstance().remove(maxKey(deviceId));
        clearContents(deviceId);
    }

    // ---------- 合并（获取成功后合成完整帧） ----------

    /**
     * 由 titles + content 缓存合成老协议风格 userLyricsList（带 lyrics 全文）。
     * titles 未缓存返回 null。
     */
    public static List<UserLyricsList> mergeUserLyrics(long deviceId) {
        TitlesEntry titles = getTitles(deviceId);
        if (titles == null) {
            return null;
        }
        List<UserLyricsList> list = new ArrayList<>();
        // Titles without an id are skipped. A title whose text is not cached yet still appears,
        // with empty lyrics, so the merged list keeps the title order and length.
        for (MqttBandBean.LyricsTitle it : titles.titles) {
            if (it == null || TextUtils.isEmpty(it.getId())) {
                continue;
            }
            UserLyricsList item = new UserLyricsList();
            item.setId(it.getId());
            item.setTitle(it.getTitle());
            item.setArtist(it.getArtist());
            item.setPlaybackRate(it.getPlaybackRate());
            ContentEntry content = getContent(deviceId, it.getId());
            item.setLyrics(content == null ? STR_EMPTY : content.lyrics);
            list.add(item);
        }
        return list;
    }

    /**
     * 用缓存补全一份业务内部使用的完整帧：歌词列表优先（缺列表用旧数据列表兜底），
     * 上限始终取缓存值。
     */
    public static MqttBandBean buildFullBean(long deviceId, MqttBandBean knownState) {
        if (knownState == null) {
            return null;
        }
        List<UserLyricsList> list = knownState.getUserLyricsList();
        // A list carried by knownState wins. Otherwise the merged cache is used, then the stored
        // theme-band list, and finally an empty list, so the result never holds a null list.
        if (list == null) {
            list = mergeUserLyrics(deviceId);
            if (list == null) {
                MqttBandBean old = SP.getInstance().getDeviceThemeBand(deviceId);
                list = old != null && old.getUserLyricsList() != null
                        ? old.getUserLyricsList() : new ArrayList<UserLyricsList>();
            }
        }
        MqttBandBean full = new MqttBandBean();
        full.setDeviceId(knownState.getDeviceId());
        full.setBandMode(knownState.getBandMode());
        full.setCurrentUserLyricsId(knownState.getCurrentUserLyricsId());
        full.setCurrentUserLyricsStatus(knownState.getCurrentUserLyricsStatus());
        full.setUserLyricsList(list);
        // The limit always comes from the cache that applyReply filled, not from knownState, so it
        // is a positive number string such as "300".
        full.setLyricsMax(String.valueOf(getLyricsMax(deviceId)));
        full.setLyricsTitlesVersion(knownState.getLyricsTitlesVersion());
        full.setLyricsTitles(knownState.getLyricsTitles());
        full.setLyricsContent(knownState.getLyricsContent());
        return full;
    }

    // ---------- 收包后缓存处理 ----------

    /** applyReply 结果：需要补查的请求 + 已应用的缓存类型 */
    public static class ReplyResult {
        public boolean needQueryTitles;
        public boolean needQueryContent;
        public String needQueryContentId;
        public boolean titlesUpdated;
        public boolean contentUpdated;
        /** 歌词不存在：已删除对应缓存，后续应重新拉取 titles */
        public boolean contentNotExist;
        /** 首次从新协议回执鉴定出新设备 */
        public boolean newProtocolMarked;
        /** 本帧歌词全文的 id */
        public String contentId;
    }

    /**
     * 处理一帧 mqttBand 回执，返回应动作项。
     *
     * <p>协议判定：帧带新协议 version 时记为新协议设备；否则若为老协议帧，
     * 仅保存上限，不处理分片缓存。</p>
     *
     * <p>之后缓存 version 与帧 version 比对决定是否补查；全文 version=0 表示歌词不存在，
     * 删除对应缓存并补查列表。</p>
     */
    public static ReplyResult applyReply(long deviceId, MqttBandBean reply) {
        ReplyResult result = new ReplyResult();
        if (reply == null) {
            return result;
        }
        // The limit is saved before any protocol branch, so legacy and unclassified frames still
        // update it.
        saveLyricsMax(deviceId, reply.getLyricsMax());

        // There are three cases. A frame with a new-protocol version marks the device, only once,
        // and reports this through newProtocolMarked. A legacy frame returns with only the limit
        // saved. A frame that is neither still goes through the titles and content checks below,
        // but no protocol flag is stored.
        if (!reply.hasNewProtocolVersion()) {
            // 老协议帧：不处理分片缓存
            if (reply.isLegacyFrame()) {
                return result;
            }
            // 都不是：不缓存协议记忆，但 max 写入 SP 仍有效。
        } else {
            if (!isNewProtocol(deviceId)) {
                SP.getInstance().set(protocolKey(deviceId), true);
                result.newProtocolMarked = true;
            }
        }

        // 歌词列表
        if (reply.getLyricsTitles() != null) {
            Integer tv = reply.getLyricsTitlesVersion();
            if (tv != null && tv > 0) {
                // The titles entry is rewritten only when no entry is cached or its version
                // differs. A repeated frame with the same version does no write and no prune, and
                // titlesUpdated stays false.
                if (!hasTitlesCache(deviceId) || getTitlesVersion(deviceId) != tv) {
                    saveTitles(deviceId, tv, reply.getLyricsTitles());
                    result.titlesUpdated = true;
                }
            } else {
                // 缺失或非法 version：补查兜底
                result.needQueryTitles = true;
            }
        } else if (reply.hasNewProtocolVersion()
                && (!hasTitlesCache(deviceId)
                    || getTitlesVersion(deviceId) != reply.getLyricsTitlesVersion())) {
            // 无 titles 但缓存缺失或版本不一致 → 补查
            result.needQueryTitles = true;
        }

        // 歌词全文
        MqttBandBean.LyricsContent content = reply.getLyricsContent();
        if (content != null && !TextUtils.isEmpty(content.getId())) {
            result.contentId = content.getId();
            Integer cv = content.getVersion();
            // Example: content with id "a" and no own version, in a frame whose titles version is
            // 5, is handled as version 5.
            if (cv == null && reply.hasNewProtocolVersion()) {
                // 兼容只返 version 不单独带 content.version 的新协议回执
                cv = reply.getLyricsTitlesVersion();
            }
            int version = cv == null ? 0 : cv;
            if (version < 0) {
                // 非法负数：不缓存也不补查
                return result;
            }
            // Version 0 means the lyric no longer exists; a content that yields no version at all
            // also ends up here. Its cached text is removed and the list must be fetched again,
            // and the early return leaves contentUpdated false.
            if (version == 0) {
                // 歌词不存在：删掉同 id 缓存 + 需重新拉取列表
                removeContent(deviceId, content.getId());
                result.contentNotExist = true;
                result.needQueryTitles = true;
                return result;
            }
            // A frame with text saves it. A frame with only a version asks for a content query
            // when the cached version differs, for example cached 3 and frame 4. Since
            // getContentVersion returns 0 when nothing is cached, an uncached id always triggers a
            // query.
            if (content.getLyrics() != null) {
                saveContent(deviceId, version, content.getId(), content.getLyrics());
                result.contentUpdated = true;
            } else if (getContentVersion(deviceId, content.getId()) != version) {
                result.needQueryContent = true;
                result.needQueryContentId = content.getId();
            }
        }
        return result;
    }
}
