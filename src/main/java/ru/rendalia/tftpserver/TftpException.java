package ru.rendalia.tftpserver;

/**
 * This subclass of Exception is used internally by the helper classes.
 */

class TftpException extends Exception {
    /**
     * Thrown and caught inside this package only.
     */
    public TftpException() {
    }

    public TftpException(String s) {
        super(s);
    }
}
