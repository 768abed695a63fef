/*
 * Keys for SoundEnvironment's sound-id and tip-id maps; there are three prompt kinds.
 */
package com.obsalia.nahuobao.basic.media;

/**
 * 提示音的种类，每种播放哪个声音由 SoundEnvironment 设定。
 */
public enum SoundEnum {
    PLEASE_KEEP_FACE_IN,
    PLEASE_REMOVE_MASK,
    PLEASE_LOOK_AT_CAMERA
}
