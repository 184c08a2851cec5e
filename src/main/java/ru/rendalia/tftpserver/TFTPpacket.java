/*
 * Wraps one TFTP datagram: a fixed 516-byte buffer, which receive fills along with the length and
 * sender, and whose two-byte fields put and get access.
 */
package ru.rendalia.tftpserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;

class TFTPpacket {
    static final int maxTftpPakLen = 516;
    static final int maxTftpData = 512;
    byte[] message = new byte[maxTftpPakLen];
    int length;
    SocketAddress sender;

    // Two bytes, big-endian
    void put(int at, short value) {
        message[at] = (byte) (value >> 8);
        message[at + 1] = (byte) value;
    }

    // Two bytes as an unsigned number
    int get(int at) {
        // Masking with 0xff stops sign extension, so the bytes 0xFF 0xFE give 65534.
        return (message[at] & 0xff) << 8 | message[at + 1] & 0xff;
    }

    void receive(DatagramSocket socket) throws IOException {
        DatagramPacket p = new DatagramPacket(message, maxTftpPakLen);
        socket.receive(p);
        length = p.getLength();
        sender = p.getSocketAddress();
    }
}
