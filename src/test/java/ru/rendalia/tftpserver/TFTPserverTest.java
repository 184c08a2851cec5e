/*
 * Starts the server on port 6970 for the main source folder, fetches TFTPdata.java with curl over
 * TFTP, and asserts the bytes match the file.
 */
package ru.rendalia.tftpserver;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class TFTPserverTest {
    public void testRead() throws Exception {
        File file = new File("src/main/java/ru/rendalia/tftpserver/TFTPdata.java");
        new TFTPserver(6970, file.getParentFile(), null).start();
        Process curl = new ProcessBuilder("curl", "-m9", "tftp://127.0.0.1:6970/TFTPdata.java").start();
        assert Arrays.equals(curl.getInputStream().readAllBytes(), Files.readAllBytes(file.toPath()));
    }
}
