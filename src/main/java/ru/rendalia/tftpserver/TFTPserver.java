/*
 * Serves TFTP read requests from one folder: run loops forever on the listening socket and hands
 * each packet with opcode 1 to a new thread. That thread sends the named file block by block from
 * a fresh socket connected to the requester, waiting for the matching ACK each time. Receive
 * failures, missing files and other transfer errors go to separate ErrorEvent callbacks.
 */
package ru.rendalia.tftpserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public final class TFTPserver extends Thread {
    DatagramSocket socket;
    File folder;
    ErrorEvent events;

    public TFTPserver(int port, File folder, ErrorEvent events) throws SocketException {
        socket = new DatagramSocket(port);
        this.folder = folder;
        this.events = events;
    }

    public void run() {
        for (;;) {
            // Each iteration makes a new packet because the spawned thread keeps reading this
            // one's buffer.
            TFTPread request = new TFTPread();
            try {
                request.receive(socket);
                // A read request gets a thread of its own
                if (request.get(0) == 1) {
                    new Thread(() -> read(request)).start();
                }
            } catch (IOException e) {
                events.onPacketReceiveException(e);
            }
        }
    }

    // Send each block and wait for its ACK
    void read(TFTPread request) {
        try (FileInputStream in = new FileInputStream(new File(folder, request.fileName()));
                DatagramSocket client = new DatagramSocket()) {
            client.connect(request.sender);
            client.setSoTimeout(5000);
            TFTPpacket ack = new TFTPpacket();
            TFTPdata data;
            int block = 0;
            do {
                data = new TFTPdata(++block, in);
                client.send(new DatagramPacket(data.message, data.length));
                ack.receive(client);
                // Opcode 4 is ACK, and block numbers are 16 bits, so block 65536 must be
                // acknowledged as 0.
                if (ack.get(0) != 4 || ack.get(2) != (block & 0xffff)) {
                    throw new TftpException();
                }
            } while (data.length == TFTPpacket.maxTftpPakLen);
        } catch (FileNotFoundException e) {
            events.onPacketReadException(e);
        } catch (Exception e) {
            events.onClientReadException(e, request);
        }
    }
}
