/*
 * Carries one value, an audio input level held as a String.
 */
package cn.rongcloud.rtc.engine.binstack.json.module;

public class StatusAudio {
    public String audioInputLevel;

}
