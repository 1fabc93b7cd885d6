/*
 * Encodes one user record with the A4 scale protocol and feeds the parts to a second codec. That
 * codec keeps a partly received frame between parsePacket calls, so parts must arrive in order,
 * and a frame is reported complete only on its last part.
 */
package cn.galvilio.icbleprotocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A command longer than one notification goes out in parts that the receiving codec joins again,
 * and a damaged frame is refused.
 */
public class ICBleProtocolTest {

    @Test
    public void longFrameIsSplitJoinedAndVerified() {
        ICBleProtocol protocol = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleA4);
        Map<String, Object> user = new HashMap<>();
        user.put("device_type", 0x26);
        user.put("time", 1700000000);
        user.put("height", 172);
        user.put("weight", 60.5);
        List<byte[]> parts = protocol.encode(user, 1);
        assertEquals(2, parts.size());
        // The first part fills 20 bytes, a notification's default payload size, and the second
        // part starts with byte 1.
        assertTrue(parts.get(0).length == 20 && parts.get(1)[0] == 1);

        ICBleProtocol peer = ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleA4);
        assertEquals(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusImperfect, peer.parsePacket(parts.get(0)).status);
        ICBleProtocolPacketData joined = peer.parsePacket(parts.get(1));
        assertEquals(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusPerfect, joined.status);
        assertEquals(1, joined.payload[0]);
        // Payload bytes 2 to 5 hold the time big-endian: 1700000000 is 0x6553F100. The & 0xFF
        // masks stop a negative byte such as 0xF1 (-15) from sign-extending.
        assertEquals(1700000000, ((joined.payload[2] & 0xFF) << 24) | ((joined.payload[3] & 0xFF) << 16) | ((joined.payload[4] & 0xFF) << 8) | (joined.payload[5] & 0xFF));

        byte[] damaged = parts.get(1).clone();
        damaged[damaged.length - 1]++;
        // The first part is fed again to start a new frame before the damaged second part arrives.
        peer.parsePacket(parts.get(0));
        assertEquals(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusVerifyError, peer.parsePacket(damaged).status);
        // Two bytes are too short to be any frame, giving Error rather than VerifyError.
        assertEquals(ICBleProtocolPacketData.ICBlePacketStatus.ICBlePacketStatusError, peer.parsePacket(new byte[]{1, 2}).status);
    }
}
