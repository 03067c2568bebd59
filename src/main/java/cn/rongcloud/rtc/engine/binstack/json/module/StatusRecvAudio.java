/*
 * Holds a received audio track's id, output level and user id, all as Strings.
 */
package cn.rongcloud.rtc.engine.binstack.json.module;

public class StatusRecvAudio {
    public String googTrackId;
    public String audioOutputLevel;
    public String userID;

}
