/*
 * Declares a packet subclass that adds no members of its own.
 */
package ru.rendalia.tftpserver;

public final class TFTPwrite extends TFTPpacket {
}
