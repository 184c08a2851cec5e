package ru.rendalia.tftpserver;

public final class TFTPread extends TFTPpacket {
    // Up to the first zero byte; the mode after it is ignored
    public String fileName() {
        // Skips the two opcode bytes and decodes with the platform charset.
        return new String(message, 2, length - 2).split("\0")[0];
    }
}
