/*
 * Two static EnumMaps keep their values for the life of the process. The getters unbox a missing
 * entry to 0.
 */
package com.obsalia.nahuobao.basic.media;

import java.util.EnumMap;
import java.util.Map;

/**
 * 每种提示音对应的声音（raw 资源）和提示文字（string 资源），全局共用，后设的覆盖先设的；没设过的为 0。
 */
public final class SoundEnvironment {

    private static final Map<SoundEnum, Integer> SOUND_IDS = new EnumMap<>(SoundEnum.class);
    private static final Map<SoundEnum, Integer> TIPS_IDS = new EnumMap<>(SoundEnum.class);

    private SoundEnvironment() {
    }

    public static void setSoundId(SoundEnum soundEnum, int rawId) {
        // EnumMap.put rejects a null key with a NullPointerException.
        SOUND_IDS.put(soundEnum, rawId);
    }

    public static int getSoundId(SoundEnum soundEnum) {
        Integer id = SOUND_IDS.get(soundEnum);
        // An explicitly stored 0 cannot be told apart from an id that was never set.
        return id == null ? 0 : id;
    }

    public static void setTipsId(SoundEnum soundEnum, int stringId) {
        TIPS_IDS.put(soundEnum, stringId);
    }

    public static int getTipsId(SoundEnum soundEnum) {
        // A null key makes EnumMap.get return null, so this gives 0.
        Integer id = TIPS_IDS.get(soundEnum);
        return id == null ? 0 : id;
    }
}
