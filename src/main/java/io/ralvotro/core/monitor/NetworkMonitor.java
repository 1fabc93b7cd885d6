/*
 * Snapshots the device's traffic counters from TrafficStats on each monitoring pass: total and
 * mobile byte and packet counts, plus this app's own counts by UID. Each counter is set only when
 * TrafficStats does not report UNSUPPORTED, so unsupported counters keep the item's default. The
 * previous snapshot sits in a static field. Each later snapshot is handed the previous values
 * through setUsage, replaces the stored one and is logged. Unlike the CPU monitors, the first pass
 * returns its snapshot rather than null.
 */
package io.ralvotro.core.monitor;

import android.net.TrafficStats;

import io.ralvotro.core.monitor.item.NetworkMonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

/**
 * 네트워크 트래픽 모니터링 클래스.
 *
 */
public class NetworkMonitor implements Monitor {
    public static String TAG = NetworkMonitor.class.getSimpleName();
    /**
     * Static and shared by every instance; the constructor replaces it.
     */
    public static NetworkMonitorItem oldMonitorItem;

    /**
     * 생성자이다.
     */
    public NetworkMonitor() {
        this.oldMonitorItem = new NetworkMonitorItem();
    }

    @Override
    public MonitorItem getItem() {
        return this.oldMonitorItem;
    }

    @Override
    public void init() {
        this.oldMonitorItem.init();
    }

    /**
     * 네트워크 트래픽 모니터링을 진행한다.
     */
    @Override
    public MonitorItem monitoring() {
        // Totals fill trb, ttb, trp and ttp, the mobile counters fill the m fields, and this UID's
        // counters fill the u fields, each matching the getter named beside it.
        NetworkMonitorItem item = new NetworkMonitorItem();

        if(android.net.TrafficStats.getTotalRxBytes() != TrafficStats.UNSUPPORTED){
            item.setTrb(TrafficStats.getTotalRxBytes());
        }
        if(android.net.TrafficStats.getTotalTxBytes() != TrafficStats.UNSUPPORTED){
            item.setTtb(TrafficStats.getTotalTxBytes());
        }
        if(android.net.TrafficStats.getTotalRxPackets() != TrafficStats.UNSUPPORTED){
            item.setTrp(TrafficStats.getTotalRxPackets());
        }
        if(android.net.TrafficStats.getTotalTxPackets() != TrafficStats.UNSUPPORTED){
            item.setTtp(TrafficStats.getTotalTxPackets());
        }

        if(android.net.TrafficStats.getMobileRxBytes() != TrafficStats.UNSUPPORTED){
            item.setMrb(TrafficStats.getMobileRxBytes());
        }
        if(android.net.TrafficStats.getMobileTxBytes() != TrafficStats.UNSUPPORTED){
            item.setMtb(TrafficStats.getMobileTxBytes());
        }
        if(android.net.TrafficStats.getMobileRxPackets() != TrafficStats.UNSUPPORTED){
            item.setMrp(TrafficStats.getMobileRxPackets());
        }
        if(android.net.TrafficStats.getMobileTxPackets() != TrafficStats.UNSUPPORTED){
            item.setMtp(TrafficStats.getMobileTxPackets());
        }

        // Process.myUid() limits these four counters to traffic charged to this app's UID.
        if(TrafficStats.getUidRxBytes(android.os.Process.myUid()) != TrafficStats.UNSUPPORTED){
            item.setUrb(TrafficStats.getUidRxBytes(android.os.Process.myUid()));
        }
        if(TrafficStats.getUidTxBytes(android.os.Process.myUid()) != TrafficStats.UNSUPPORTED){
            item.setUtb(TrafficStats.getUidTxBytes(android.os.Process.myUid()));
        }
        if(TrafficStats.getUidRxPackets(android.os.Process.myUid()) != TrafficStats.UNSUPPORTED){
            item.setUrp(TrafficStats.getUidRxPackets(android.os.Process.myUid()));
        }
        if(TrafficStats.getUidTxPackets(android.os.Process.myUid()) != TrafficStats.UNSUPPORTED){
            item.setUtp(TrafficStats.getUidTxPackets(android.os.Process.myUid()));
        }

        // With no baseline yet, this snapshot becomes the baseline and is returned unchanged,
        // without logging.
        if (this.oldMonitorItem.isNew()) {
            this.oldMonitorItem = item;
            return this.oldMonitorItem;
        } else {
            // Each call hands setUsage the previous raw counter under the key of the matching
            // field; for example, "trb" is paired with the old total of received bytes.
            item.setUsage("trb", this.oldMonitorItem.getTrb());
            item.setUsage("ttb", this.oldMonitorItem.getTtb());
            item.setUsage("trp", this.oldMonitorItem.getTrp());
            item.setUsage("ttp", this.oldMonitorItem.getTtp());
            item.setUsage("mrb", this.oldMonitorItem.getMrb());
            item.setUsage("mtb", this.oldMonitorItem.getMtb());
            item.setUsage("mrp", this.oldMonitorItem.getMrp());
            item.setUsage("mtp", this.oldMonitorItem.getMtp());
            item.setUsage("urb", this.oldMonitorItem.getUrb());
            item.setUsage("utb", this.oldMonitorItem.getUtb());
            item.setUsage("urp", this.oldMonitorItem.getUrp());
            item.setUsage("utp", this.oldMonitorItem.getUtp());

            // The baseline is replaced after the setUsage calls, so the next pass compares against
            // this snapshot.
            this.oldMonitorItem = item;
            Logger.d("Common", LogOption.Type.MONITOR, TAG, item.toLogString());
            return item;
        }
    }

}
