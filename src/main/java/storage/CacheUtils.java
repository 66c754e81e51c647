/*
 * Stores strings as encrypted files in a given folder, one file per name, with StorageUtils doing
 * the cipher work. Read and write must use the same key, and a failed read yields null instead of
 * an exception.
 */
package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

/**
 * Encrypted cache files in the private storage folder.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Returns false when the file is missing or cannot be removed.
     */
    public static boolean delete(File dir, String fileName) {
        return new File(dir, fileName).delete();
    }

    /**
     * The decrypted text of the file, or null when it is missing or cannot be read with this key.
     */
    public static String read(File dir, String fileName, byte[] key) {
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            // A wrong key, altered bytes or a file shorter than the IV all fail decryption and
            // give null, just as an I/O error does.
            return new String(StorageUtils.decrypt(key, Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8);
        } catch (IOException | GeneralSecurityException e) {
            return null;
        }
    }

    public static void write(File dir, String fileName, byte[] key, String content) throws IOException {
        byte[] data;
        try {
            // Encryption happens before the file is opened, so a cipher failure, rethrown as
            // IOException, leaves any existing file untouched.
            data = StorageUtils.encrypt(key, content.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        // Opening the stream replaces any earlier content of the file, and the finally block
        // closes the stream even when the write fails.
        FileOutputStream out = new FileOutputStream(new File(dir, fileName));
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
