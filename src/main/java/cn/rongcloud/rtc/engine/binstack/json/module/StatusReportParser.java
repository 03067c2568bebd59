/*
 * Turns each batch of WebRTC StatsReport entries into a StatusReport of per-track send figures and
 * per-user receive figures, plus loss percentages and audio levels. parse runs parseStatusReport
 * first, which fills the instance fields, and then passes those fields to the engine's event
 * handler, so the two steps must stay in that order. Cumulative counters such as bytes and packets
 * become per-interval values by subtracting the figures kept from the previous call, held in
 * preStatusReport and the _lastTime fields. On the first call every track therefore reports its
 * raw total as bit rate and 0 as loss rate.
 */
package cn.rongcloud.rtc.engine.binstack.json.module;

import android.text.TextUtils;

import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.core.StatsReport;
import cn.rongcloud.rtc.engine.context.RongRTCContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps state between calls, so one instance has to be fed successive snapshots of the same
 * connection for the differences to mean anything.
 */
public class StatusReportParser {
    /**
     * Last mapped microphone level. It is not reset between calls, so it keeps the old value when
     * a batch has no audio send report, and it is null until the first one arrives.
     */
    private String audioInputLevel;
    /**
     * Per-user receive levels keyed by user id. The map is cleared at the start of each parse,
     * refilled, and then this same map object is handed to onAudioReceivedLevel.
     */
    private HashMap<String, String> audioReceivedLevel = new HashMap<>();
    /**
     * Loss percentages are reset to 0 on every parse and recomputed after the loop.
     */
    private int packetSendLossRate = 0;
    private int packetRcvLossRate = 0;

    /**
     * Send counters are assigned, not summed, from each send report, so with several send tracks
     * the last one read wins. They are not reset per call and keep their value when a batch lacks
     * them.
     */
    int packetsSent = 0;
    int packetsSendLost = 0;
    int packetsSent_lastTime = 0;
    int packetsSendLost_lastTime = 0;

    /**
     * Receive counters are zeroed on each call and summed across every receive report. The
     * _lastTime pair keeps the previous call's sums for the delta.
     */
    int packetsRcv = 0;
    int packetsRcvLost = 0;
    int packetsRcv_lastTime = 0;
    int packetsRcvLost_lastTime = 0;
    /**
     * Static, so one debug listener is shared by every parser instance.
     */
    public static RongRTCDebugCallbacks debugCallbacks;

    /**
     * Callbacks run only when the engine has an event handler, and the loss rates also need
     * enableSendLostReport.
     */
    public void parse(StatsReport[] reports, HashMap<String, String> ssrcUserMap) {
        parseStatusReport(reports, ssrcUserMap);
        if (RongRTCContext.ConfigParameter.enableSendLostReport && RongRTCEngine.getInstance().getRongRTCEngineEventHandler() != null) {
            RongRTCEngine.getInstance().getRongRTCEngineEventHandler().onNetworkSentLost(packetSendLossRate);
            RongRTCEngine.getInstance().getRongRTCEngineEventHandler().onNetworkReceiveLost(packetRcvLossRate);
        }

        if (RongRTCEngine.getInstance().getRongRTCEngineEventHandler() != null) {
            RongRTCEngine.getInstance().getRongRTCEngineEventHandler().onAudioReceivedLevel(audioReceivedLevel);
            RongRTCEngine.getInstance().getRongRTCEngineEventHandler().onAudioInputLevel(audioInputLevel);
        }
    }

    /**
     * 解析设备状态信息
     */
    private void parseStatusReport(StatsReport[] statsReports, HashMap<String, String> ssrcUserMap) {
        // Reset before the loop so values from the previous call never leak into this one.
        packetSendLossRate = 0;
        packetRcvLossRate = 0;
        packetsRcv = 0;
        packetsRcvLost = 0;
        audioReceivedLevel.clear();
        // A fresh report on each call; at the end it becomes preStatusReport, the baseline for the
        // next call.
        StatusReport report = new StatusReport();
        report.bitRateRcv = 0;
        report.bitRateSend = 0;
        for (StatsReport statsReport : statsReports) {
            try {
                if (statsReport.type.equals("ssrc")) {
                    // googTrackId is shared by the receive and send branches below and starts
                    // empty for each report.
                    String googTrackId = "";

                    // Direction is chosen by whether the report's text contains packetsReceived or
                    // packetsSent. The two checks are independent, so a report matching both is
                    // handled by both branches.
                    if (statsReport.toString().contains("packetsReceived")) {
                        StatusBean rcvStatus = new StatusBean();
                        rcvStatus.isSend = false;
                        for (StatsReport.Value value : statsReport.values) {
                            // 接收 track id
                            if (value.name.equals("googTrackId")) {
                                googTrackId = value.value;
                            }
                            // 接收设备 rtc 帧编解码名称
                            if (value.name.equals("googCodecName")) {
                                rcvStatus.codecName = value.value;
                            }
                            // 接收设备 rtc 媒体类型
                            if (value.name.equals("mediaType")) {
                                rcvStatus.mediaType = value.value;
                            }
                            // 通道中传输的延时
                            if (value.name.equals("googRtt")) {
                                rcvStatus.rtt = toLong(value.value);
                            }
                            // 接收到的字节总数，换算为 kbit
                            if (value.name.equals("bytesReceived")) {
                                // Converts cumulative bytes to kilobits: 12800 bytes gives 12800 *
                                // 8 / 1024 = 100.
                                rcvStatus.totalBitRate = (toLong(value.value) * 8) / 1024;
                            }
                            // 接收端帧率
                            if (value.name.equals("googFrameRateReceived")) {
                                rcvStatus.frameRate = toLong(value.value);
                            }
                            // 接收端帧宽
                            if (value.name.equals("googFrameWidthReceived")) {
                                rcvStatus.frameWidth = toLong(value.value);
                            }
                            // 接收端帧高
                            if (value.name.equals("googFrameHeightReceived")) {
                                rcvStatus.frameHeight = toLong(value.value);
                            }
                            //丢失的包数
                            if (value.name.equals("packetsLost")) {
                                rcvStatus.packetsLost = toLong(value.value);
                                // Also summed into packetsRcvLost for the connection-wide receive
                                // loss rate.
                                packetsRcvLost += toLong(value.value);
                            }
                            //接收包的个数
                            if (value.name.equals("packetsReceived")) {
                                rcvStatus.packets = toLong(value.value);
                                packetsRcv += toLong(value.value);
                            }
                        }
                        // Reports whose track id is not in ssrcUserMap are dropped from the
                        // per-user maps, though their packets were already added to the totals
                        // above.
                        if (ssrcUserMap.containsKey(googTrackId)) {
                            rcvStatus.id = ssrcUserMap.get(googTrackId);
                            // Audio is detected by the text [mediaType: audio] in the report's
                            // string form; everything else is treated as video.
                            if (statsReport.toString().contains("[mediaType: audio]")) {
                                // Several tracks of one user are merged: totalBitRate, packets
                                // and packetsLost are summed.
                                if (report.statusAudioRcvs.get(rcvStatus.id) == null) {
                                    /**
                                     * 当没有此用户第一次加入流的时间
                                     */
                                    report.statusAudioRcvs.put(rcvStatus.id, rcvStatus);
                                } else {
                                    /**
                                     * 当有此人已经进入的时候，比特率，丢包率是以前的基础上叠加的
                                     */
                                    rcvStatus.totalBitRate = rcvStatus.totalBitRate +
                                            report.statusAudioRcvs.get(rcvStatus.id).totalBitRate;
                                    rcvStatus.packetsLost = rcvStatus.packetsLost +
                                            report.statusAudioRcvs.get(rcvStatus.id).packetsLost;
                                    rcvStatus.packets = rcvStatus.packets +
                                            report.statusAudioRcvs.get(rcvStatus.id).packets;
                                    report.statusAudioRcvs.put(rcvStatus.id, rcvStatus);
                                }
                            } else {
                                // Same merge as for audio, keyed by user id in the video map: the
                                // newest StatusBean replaces the stored one and carries the summed
                                // counters.
                                if (report.statusVideoRcvs.get(rcvStatus.id) == null) {
                                    report.statusVideoRcvs.put(rcvStatus.id, rcvStatus);
                                } else {
                                    rcvStatus.totalBitRate = rcvStatus.totalBitRate +
                                            report.statusVideoRcvs.get(rcvStatus.id).totalBitRate;

                                    rcvStatus.packetsLost = rcvStatus.packetsLost +
                                            report.statusVideoRcvs.get(rcvStatus.id).packetsLost;
                                    rcvStatus.packets = rcvStatus.packets +
                                            report.statusVideoRcvs.get(rcvStatus.id).packets;
                                    report.statusVideoRcvs.put(rcvStatus.id, rcvStatus);
                                }

                            }
                        }
                    }
                    if (statsReport.toString().contains("packetsSent")) {
                        StatusBean sendStatus = new StatusBean();
                        sendStatus.isSend = true;
                        for (StatsReport.Value value : statsReport.values) {
                            // 发送 rtc 帧编解码名称
                            if (value.name.equals("googCodecName")) {
                                sendStatus.codecName = value.value;
                            }
                            if (value.name.equals("googTrackId")) {
                                googTrackId = value.value;
                            }
                            // 发送设备 rtc 媒体类型
                            if (value.name.equals("mediaType")) {
                                sendStatus.mediaType = value.value;
                            }
                            // 发送端帧高
                            if (value.name.equals("googFrameHeightSent")) {
                                sendStatus.frameHeight = toLong(value.value);
                            }
                            // 发送端帧率
                            if (value.name.equals("googFrameRateSent")) {
                                sendStatus.frameRate = toLong(value.value);
                            }
                            // 发送端帧宽
                            if (value.name.equals("googFrameWidthSent")) {
                                sendStatus.frameWidth = toLong(value.value);
                            }
                            // 通道中传输的延时
                            if (value.name.equals("googRtt")) {
                                sendStatus.rtt = toLong(value.value);
                            }
                            // 发送器发送的字节总数
                            if (value.name.equals("bytesSent")) {
                                sendStatus.totalBitRate = (toLong(value.value) * 8) / 1024;
                            }
                            //丢失的包数
                            if (value.name.equals("packetsLost")) {
                                sendStatus.packetsLost = toLong(value.value);
                                // Assigned rather than added; this feeds the connection-wide send
                                // loss rate.
                                packetsSendLost = (int) toLong(value.value);
                            }
                            //发送的总包数/发送包的总个数
                            if (value.name.equals("packetsSent")) {
                                sendStatus.packets = toLong(value.value);
                                packetsSent = (int) toLong(value.value);
                            }
                        }
                        // Send entries are keyed by track id, not user id, because no lookup in
                        // ssrcUserMap is made here.
                        sendStatus.id = googTrackId;
                        if (!statsReport.toString().contains("[mediaType: audio]")) {
                            // Video send rates are compared with the same track's entry from the
                            // previous call. A new track gets loss 0 and its whole cumulative
                            // total as bit rate.
                            sendStatus.packetLostRate = calculateLossRate(sendStatus, preStatusReport.statusVideoSends.get(sendStatus.id));
                            sendStatus.bitRate = calculateBitRate(sendStatus, preStatusReport.statusVideoSends.get(sendStatus.id));
                            report.bitRateSend += sendStatus.bitRate;
                            report.statusVideoSends.put(sendStatus.id, sendStatus);
                        } else {
                            sendStatus.packetLostRate = calculateLossRate(sendStatus, preStatusReport.statusAudioSend);
                            // Audio has a single send entry. Its bit rate is scaled by
                            // AUDIO_BITERATE_PERCENT and truncated by longValue; for example, a
                            // factor of 0.9 turns 45 into 40.5 and then 40.
                            sendStatus.bitRate = Double.valueOf(calculateBitRate(sendStatus, preStatusReport.statusAudioSend) * RongRTCContext.ConfigParameter.AUDIO_BITERATE_PERCENT).longValue();
                            report.bitRateSend += sendStatus.bitRate;
                            report.statusAudioSend = sendStatus;
                        }
                    }


                }
                // 连接的节点
                if (statsReport.type.equals("googCandidatePair") && statsReport.toString().contains("[googActiveConnection: true]")) {
                    for (StatsReport.Value value : statsReport.values) {
                        if (value.name.equals("googRtt")) {
                            report.rtt = toLong(value.value);
                        }
                    }

                }

                // A second pass over the same audio report, this time reading levels.
                if (statsReport.type.equals("ssrc") && statsReport.toString().contains("[mediaType: audio]")) {
                    if (statsReport.toString().contains("packetsReceived")) {
                        StatusRecvAudio audio = new StatusRecvAudio();
                        for (StatsReport.Value value : statsReport.values) {
                            if (value.name.equals("googTrackId")) {
                                audio.googTrackId = value.value;
                            }
                            if (value.name.equals("audioOutputLevel")) {
                                // The reading is divided by 1000 to index currentLevel, so 4500
                                // reads entry 4. A reading of 33000 or more falls past the
                                // 33-entry table and a non-numeric one fails to parse; either
                                // throws, and the catch below logs it and moves on to the next
                                // report.
                                int index = Integer.valueOf(value.value) / 1000;
                                audio.audioOutputLevel = String.valueOf(currentLevel[index]);
                            }
                        }
                        // An unknown track gives a null user id, which is left out. The map is
                        // cleared on every call, so it holds only the users of this round.
                        audio.userID = ssrcUserMap.get(audio.googTrackId);
                        if (audio.userID != null) {
                            audioReceivedLevel.put(audio.userID, audio.audioOutputLevel);
                        }
                    }


                    if (statsReport.toString().contains("packetsSent")) {
                        StatusAudio audio = new StatusAudio();
                        for (StatsReport.Value value : statsReport.values) {
                            if (value.name.equals("audioInputLevel")) {
                                int index = Integer.valueOf(value.value) / 1000;
                                audio.audioInputLevel = String.valueOf(currentLevel[index]);
                            }
                        }
                        audioInputLevel = audio.audioInputLevel;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The rate is skipped, leaving 0, when a counter went down. No new packets gives 100. For
        // example, received 500 to 700 and lost 5 to 15 gives 10 * 100 / (200 + 10) = 4 after
        // integer division.
        if (packetsRcv - packetsRcv_lastTime >= 0 && packetsRcvLost - packetsRcvLost_lastTime >= 0) {
            if (packetsRcv - packetsRcv_lastTime == 0) {
                packetRcvLossRate = 100;
            } else {
                packetRcvLossRate = ((packetsRcvLost - packetsRcvLost_lastTime) * 100) / (packetsRcv - packetsRcv_lastTime + packetsRcvLost - packetsRcvLost_lastTime);
            }
        }
        // The baseline is saved even when the rate was skipped, so the next call measures from
        // here.
        packetsRcv_lastTime = packetsRcv;
        packetsRcvLost_lastTime = packetsRcvLost;


        // Both deltas must be positive; otherwise the send rate stays at the 0 set at the start,
        // including when nothing was sent.
        if ((packetsSent - packetsSent_lastTime) > 0 && (packetsSendLost - packetsSendLost_lastTime) > 0) {
            packetSendLossRate = ((packetsSendLost - packetsSendLost_lastTime) * 100) / (packetsSent - packetsSent_lastTime + packetsSendLost - packetsSendLost_lastTime);
        }
        packetsSent_lastTime = packetsSent;
        packetsSendLost_lastTime = packetsSendLost;

        // 计算各个值是现在的总合，还是和之前的差值
        long videoRecvTotal = 0;
        // Receive bit rate and loss are computed only here, after all tracks of a user were
        // merged, so they compare per-user sums with the previous call's per-user sums.
        for (Map.Entry<String, StatusBean> entry : report.statusVideoRcvs.entrySet()) {
            StatusBean status = entry.getValue();
            // 将现在的总和值，更改成差值
            status.bitRate = calculateBitRate(status, preStatusReport.statusVideoRcvs.get(entry.getKey()));
            status.packetLostRate = calculateLossRate(status, preStatusReport.statusVideoRcvs.get(entry.getKey()));
            videoRecvTotal = videoRecvTotal + status.bitRate;
        }
        long audioRecvTotal = 0;
        for (Map.Entry<String, StatusBean> entry : report.statusAudioRcvs.entrySet()) {
            StatusBean status = entry.getValue();
            // Audio receive bit rates are scaled by the same AUDIO_BITERATE_PERCENT factor as
            // audio send.
            status.bitRate = Double.valueOf(calculateBitRate(status, preStatusReport.statusAudioRcvs.get(entry.getKey())) * RongRTCContext.ConfigParameter.AUDIO_BITERATE_PERCENT).longValue();
            status.packetLostRate = calculateLossRate(status, preStatusReport.statusAudioRcvs.get(entry.getKey()));
            audioRecvTotal = audioRecvTotal + status.bitRate;
        }
        report.bitRateRcv = videoRecvTotal + audioRecvTotal;

        // In observer mode, send entries are removed after their rates were computed, so the debug
        // listener and the next baseline carry no send entries.
        if (RongRTCContext.ConfigParameter.isObserver) {
            if (report.statusAudioSend != null) {
                report.statusAudioSend = null;
            }
            if (report.statusVideoSends != null) {
                report.statusVideoSends.clear();
            }
        }

        if (debugCallbacks != null) {
            debugCallbacks.onConnectionStats(report);
        }

        // This assignment must come after all calculations, since every delta above reads the
        // previous report.
        preStatusReport = report;
    }

    /**
     * Returns a long; null, empty, non-numeric or out-of-range text gives 0.
     */
    private long toLong(String value) {
        long l = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                l = Long.valueOf(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * Returns loss in percent over the interval since prev. With packets 1000 to 1190 and lost 10
     * to 20, it gives 10 * 100 / (190 + 10) = 5. Absolute differences keep a counter drop from
     * going negative. No packets in the interval gives 100, and a missing side gives 0.
     */
    private long calculateLossRate(StatusBean current, StatusBean prev) {
        if (current == null || prev == null) {
            return 0;
        }
        long total_packets = Math.abs(current.packets - prev.packets);
        long total_packetsLost = Math.abs(current.packetsLost - prev.packetsLost);
        if (total_packets == 0) {
            return 100;
        }

        return (total_packetsLost * 100) / (total_packets + total_packetsLost);
    }

    /**
     * Returns the difference of cumulative kilobit totals between two calls, so the unit is
     * kilobits per call interval. Without prev, the full total is returned; the result is negative
     * if the total shrank.
     */
    private long calculateBitRate(StatusBean current, StatusBean prev) {
        long bitRate;
        if (prev != null) {
            bitRate = (current.totalBitRate - prev.totalBitRate);
        } else {
            bitRate = current.totalBitRate;
        }
        return bitRate;
    }

    /**
     * Lookup table indexed by a level reading divided by 1000; it has 33 entries.
     */
    int[] currentLevel = {0, 1, 2, 3, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
    /**
     * Starts empty, so the first call finds no previous entry for any track.
     */
    private StatusReport preStatusReport = new StatusReport();

    /**
     * Debug hook that receives each finished StatusReport, after observer-mode trimming.
     */
    public interface RongRTCDebugCallbacks {
        void onConnectionStats(StatusReport report);
    }

}
