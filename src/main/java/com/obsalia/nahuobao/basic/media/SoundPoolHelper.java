/*
 * Plays the raw sound that SoundEnvironment assigns to a SoundEnum, through one SoundPool shared
 * by the whole process. playSound looks up the sample id cached for the raw id. A miss starts a
 * load, and the load-complete listener installed in soundPool() marks the sample ready and plays
 * it, so the first request is heard as soon as loading ends. Later requests play straight from the
 * pool once LOADED holds the sample.
 */
package com.obsalia.nahuobao.basic.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

/**
 * 用 SoundPool 播放 SoundEnvironment 为提示音设定的 raw 声音。所有实例共用一个 SoundPool，
 * 每个声音只加载一次：第一次请求时加载，加载完成即播放，之后的请求直接播放。
 */
public class SoundPoolHelper {

    private static SoundPool sSoundPool;
    /** raw 资源 id → sampleId */
    private static final SparseIntArray SAMPLE_IDS = new SparseIntArray();
    /** 已加载完成的 sampleId */
    private static final SparseBooleanArray LOADED = new SparseBooleanArray();

    private final Context mContext;

    public SoundPoolHelper(Context context) {
        // Keeps the application context, so a long-lived helper does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    /** 播放 soundEnum 设定的声音；没设定时什么也不做 */
    public void playSound(SoundEnum soundEnum) {
        int rawId = SoundEnvironment.getSoundId(soundEnum);
        if (rawId == 0) return;
        SoundPool soundPool = soundPool();
        // SparseIntArray returns 0 for a missing key, which here means this sound was never
        // requested.
        int sampleId = SAMPLE_IDS.get(rawId);
        if (sampleId == 0) {
            SAMPLE_IDS.put(rawId, soundPool.load(mContext, rawId, 1));
        } else if (LOADED.get(sampleId)) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }

    /**
     * Synchronized so that two threads asking at the same moment get the same pool rather than two
     * pools.
     */
    private static synchronized SoundPool soundPool() {
        if (sSoundPool == null) {
            sSoundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
            sSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                // A non-zero status is a failed load, so the sample is neither marked loaded nor
                // played.
                if (status != 0) return;
                LOADED.put(sampleId, true);
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
            });
        }
        return sSoundPool;
    }
}
