/*
 * compressData and decompressData are inverses over whole buffers. The first drains a Deflater
 * through a 1 KB buffer until its stream is finished; the second inflates up to the end mark and
 * throws DataFormatException on corrupt or cut-off input.
 */
package com.lorravel.skylinelib.Zip;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib (Deflater/Inflater with the default header) for the request and response bodies.
 */
public class Zip {

    public static byte[] compressData(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        // finish() must come before deflating, or finished() would never turn true and the loop
        // would not end.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] decompressData(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A stream that ends before its end mark would otherwise loop for ever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("incomplete zlib data");
                }
                out.write(buffer, 0, count);
            }
        } finally {
            // Frees the native zlib memory even when the data is rejected.
            inflater.end();
        }
        return out.toByteArray();
    }
}
