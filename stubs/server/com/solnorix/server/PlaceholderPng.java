// Stands in for the back-end's image storage of avatars: every avatar URL of the data file
// (/avatars/<name>.png) is answered with a small generated PNG, a head-and-shoulders shape on a
// background colour picked from the name, so the same name always gets the same picture.
package com.solnorix.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Writes 64 x 64 RGB PNG images without any imaging library.
 */
final class PlaceholderPng {

    private static final int SIZE = 64;
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private PlaceholderPng() {
    }

    static byte[] of(String name) {
        return CACHE.computeIfAbsent(name, PlaceholderPng::draw);
    }

    private static byte[] draw(String name) {
        int hash = name.hashCode();
        int[] bg = {90 + (hash & 0x7f), 90 + ((hash >> 8) & 0x7f), 90 + ((hash >> 16) & 0x7f)};
        int[] fg = {245, 245, 245};
        // each row: filter byte 0, then RGB triples
        byte[] raw = new byte[SIZE * (1 + SIZE * 3)];
        int i = 0;
        for (int y = 0; y < SIZE; y++) {
            raw[i++] = 0;
            for (int x = 0; x < SIZE; x++) {
                double hx = x - 31.5, hy = y - 24;
                double sx = (x - 31.5) / 24.0, sy = (y - 64) / 20.0;
                boolean figure = hx * hx + hy * hy <= 121 || sx * sx + sy * sy <= 1;
                int[] c = figure ? fg : bg;
                raw[i++] = (byte) c[0];
                raw[i++] = (byte) c[1];
                raw[i++] = (byte) c[2];
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, SIZE);
        putInt(header, 4, SIZE);
        header[8] = 8;  // bit depth
        header[9] = 2;  // colour type RGB
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", deflate(raw));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        png.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes, 0, 4);
        png.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        png.write(crcBytes, 0, 4);
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }
}
