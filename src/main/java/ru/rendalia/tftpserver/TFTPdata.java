package ru.rendalia.tftpserver;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

final class TFTPdata extends TFTPpacket {
    TFTPdata() {
    }

    // Send new data packet
    public TFTPdata(int blockNumber, FileInputStream in) throws IOException { // send constructor
        // Allocate max tftp packet length message buffer
        message = new byte[maxTftpPakLen];
        put(0, (short) 3);              // Operation-code
        // The cast keeps the low 16 bits, so block 65536 is sent as 0.
        put(2, (short) blockNumber);    // Block number
        // Fill data part of message buffer; end of file gives an empty data part
        int read = in.read(message, 4, maxTftpData);
        // A short read or end of file yields a data part under the maximum, which marks the last
        // block; an end-of-file read of -1 still gives a 4-byte packet.
        length = (read < 0 ? 0 : read) + 4;
    }

    // Get block number from incoming message packet.
    public int blockNumber() {
        return get(2);
    }

    // Write data to disk and return number of bytes written.
    public int write(FileOutputStream out) throws IOException {
        // Bytes 0 to 3 hold opcode and block number; only the data after them is written.
        out.write(message, 4, length - 4);
        return length - 4;
    }
}
