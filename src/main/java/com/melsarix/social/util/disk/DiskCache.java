/*
 * A string cache on disk with least-recently-used eviction. Each key holds valueCount values, each
 * in its own file named after the MD5 of the key and the value's index. open reads what an earlier
 * run left in the directory (oldest last-modified first), or clears it when it was written for
 * another appVersion or valueCount. edit(key) writes values through an Editor into temporary files
 * that commit moves into place; get(key) returns a Snapshot of the stored strings, or null when the
 * key has no complete entry. After each commit the least recently used entries are deleted until
 * the total size is at most maxSize bytes and the number of value files at most maxFileCount.
 */
package com.melsarix.social.util.disk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DiskCache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String VERSION_FILE = "cache.version";
    private static final String TEMP_SUFFIX = ".tmp";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final int maxFileCount;
    /** Entries by file name, in access order: the first is the least recently used. */
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>(0, 0.75f, true);
    private long size;
    private int fileCount;

    private DiskCache(File directory, int valueCount, long maxSize, int maxFileCount) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.maxFileCount = maxFileCount;
    }

    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize, int maxFileCount)
            throws IOException {
        DiskCache cache = new DiskCache(directory, valueCount, maxSize, maxFileCount);
        cache.load(appVersion + " " + valueCount);
        return cache;
    }

    private void load(String version) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        if (!versionFile.exists() || !version.equals(readString(versionFile))) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            writeString(versionFile, version);
            return;
        }
        File[] files = directory.listFiles();
        List<File> valueFiles = new ArrayList<File>();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(TEMP_SUFFIX)) {
                    file.delete();
                } else if (!file.getName().equals(VERSION_FILE)) {
                    valueFiles.add(file);
                }
            }
        }
        Collections.sort(valueFiles, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long left = a.lastModified();
                long right = b.lastModified();
                return left < right ? -1 : (left == right ? 0 : 1);
            }
        });
        for (File file : valueFiles) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            if (dot <= 0) {
                continue;
            }
            String name = fileName.substring(0, dot);
            Entry entry = entries.get(name);
            if (entry == null) {
                entry = new Entry(name);
                entries.put(name, entry);
            }
        }
        for (Entry entry : entries.values()) {
            entry.measure();
            size += entry.size();
            fileCount += entry.files();
        }
    }

    public synchronized Editor edit(String key) {
        String name = hash(key);
        Entry entry = entries.get(name);
        if (entry == null) {
            entry = new Entry(name);
            entries.put(name, entry);
        }
        return new Editor(entry);
    }

    public synchronized Snapshot get(String key) throws IOException {
        Entry entry = entries.get(hash(key));
        if (entry == null || !entry.isComplete()) {
            return null;
        }
        String[] values = new String[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            File file = entry.file(i);
            values[i] = readString(file);
            file.setLastModified(now);
        }
        return new Snapshot(values);
    }

    private synchronized void completeEdit(Entry entry, boolean[] written) throws IOException {
        size -= entry.size();
        fileCount -= entry.files();
        for (int i = 0; i < valueCount; i++) {
            if (written[i]) {
                File clean = entry.file(i);
                clean.delete();
                if (!entry.tempFile(i).renameTo(clean)) {
                    throw new IOException("Cannot move " + entry.tempFile(i) + " to " + clean);
                }
            }
        }
        entry.measure();
        size += entry.size();
        fileCount += entry.files();
        entries.put(entry.name, entry);
        trim();
    }

    private void trim() {
        Iterator<Map.Entry<String, Entry>> iterator = entries.entrySet().iterator();
        while ((size > maxSize || fileCount > maxFileCount) && iterator.hasNext()) {
            Entry eldest = iterator.next().getValue();
            for (int i = 0; i < valueCount; i++) {
                eldest.file(i).delete();
            }
            size -= eldest.size();
            fileCount -= eldest.files();
            iterator.remove();
        }
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    private static String readString(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), UTF_8);
        } finally {
            in.close();
        }
    }

    private static void writeString(File file, String value) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(value.getBytes(UTF_8));
        } finally {
            out.close();
        }
    }

    private final class Entry {
        private final String name;
        private final long[] lengths = new long[valueCount];

        Entry(String name) {
            this.name = name;
            Arrays.fill(lengths, -1);
        }

        File file(int index) {
            return new File(directory, name + "." + index);
        }

        File tempFile(int index) {
            return new File(directory, name + "." + index + TEMP_SUFFIX);
        }

        void measure() {
            for (int i = 0; i < valueCount; i++) {
                File file = file(i);
                lengths[i] = file.exists() ? file.length() : -1;
            }
        }

        boolean isComplete() {
            for (long length : lengths) {
                if (length < 0) {
                    return false;
                }
            }
            return true;
        }

        long size() {
            long total = 0;
            for (long length : lengths) {
                if (length > 0) {
                    total += length;
                }
            }
            return total;
        }

        int files() {
            int count = 0;
            for (long length : lengths) {
                if (length >= 0) {
                    count++;
                }
            }
            return count;
        }
    }

    /** Writes the values of one entry; nothing is visible to get before commit. */
    public final class Editor {
        private final Entry entry;
        private final boolean[] written = new boolean[valueCount];

        private Editor(Entry entry) {
            this.entry = entry;
        }

        public void set(int index, String value) throws IOException {
            writeString(entry.tempFile(index), value);
            written[index] = true;
        }

        public void commit() throws IOException {
            completeEdit(entry, written);
        }
    }

    /** The values of one entry as they were when get read them. */
    public static final class Snapshot {
        private final String[] values;

        private Snapshot(String[] values) {
            this.values = values;
        }

        public String getString(int index) {
            return values[index];
        }
    }
}
