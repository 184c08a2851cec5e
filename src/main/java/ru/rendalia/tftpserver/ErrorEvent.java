/*
 * Callback contract that receives exceptions from packet handling; the two client variants also
 * pass the TFTPread or TFTPwrite object involved.
 */
package ru.rendalia.tftpserver;

public interface ErrorEvent {

    void onPacketReceiveException(Exception e);

    void onPacketReadException(Exception e);

    void onPacketWriteException(Exception e);

    void onClientReadException(Exception e, TFTPread client);

    void onClientWriteException(Exception e, TFTPwrite client);
}
