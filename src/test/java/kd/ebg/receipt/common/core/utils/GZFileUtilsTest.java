/*
 * Exercises the extract helpers on archives built on the fly in a temp directory: gzip to one
 * file, zip with a configurable name charset, and tar. Each helper returns true on success and
 * false on failure instead of throwing. The zip and tar cases also check that an entry whose path
 * climbs out of the target directory makes extraction fail and writes nothing outside it.
 */
package kd.ebg.receipt.common.core.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kd.ebg.egf.common.context.RequestContextUtils;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GZFileUtilsTest {

    private static final byte[] DATA = "hello".getBytes(StandardCharsets.UTF_8);

    @TempDir
    Path dir;

    @AfterEach
    void clear() {
        // The zip name charset comes from a running parameter, so it is reset after each test and
        // does not leak into the next.
        RequestContextUtils.setRunningParam("zipEncode", null);
    }

    @Test
    void unGzFile() throws IOException {
        Path gz = dir.resolve("a.gz");
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(gz))) {
            out.write(DATA);
        }
        Path target = dir.resolve("a.txt");
        assertTrue(GZFileUtils.unGzFile(gz.toString(), target.toString()));
        assertArrayEquals(DATA, Files.readAllBytes(target));
        // A missing source file gives false, not an exception.
        assertFalse(GZFileUtils.unGzFile(dir.resolve("none.gz").toString(), target.toString()));
    }

    @Test
    void unZipFiles() throws IOException {
        // The entries below have GBK-encoded names, and this parameter tells the extractor to
        // decode them the same way.
        RequestContextUtils.setRunningParam("zipEncode", "GBK");
        Path ok = zip("ok.zip", "sub/回单:1.txt");
        Path out = dir.resolve("out");
        assertTrue(GZFileUtils.unZipFiles(ok.toString(), out.toString()));
        // The colon is dropped from the entry name on extraction: "回单:1.txt" is written as
        // "回单1.txt".
        assertArrayEquals(DATA, Files.readAllBytes(out.resolve("sub/回单1.txt")));

        Path bad = zip("bad.zip", "../evil.txt");
        assertFalse(GZFileUtils.unZipFiles(bad.toString(), out.toString()));
        // The "../" entry would land in the temp directory itself, one level above out; its
        // absence shows nothing was written there.
        assertFalse(Files.exists(dir.resolve("evil.txt")));
    }

    @Test
    void unTarFiles() throws IOException {
        Path out = dir.resolve("out");
        assertTrue(GZFileUtils.unTarFiles(tar("ok.tar", "sub/a.txt").toString(), out.toString()));
        assertArrayEquals(DATA, Files.readAllBytes(out.resolve("sub/a.txt")));

        assertFalse(GZFileUtils.unTarFiles(tar("bad.tar", "../evil.txt").toString(), out.toString()));
        assertFalse(Files.exists(dir.resolve("evil.txt")));
    }

    private Path zip(String name, String entry) throws IOException {
        Path p = dir.resolve(name);
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(p), Charset.forName("GBK"))) {
            z.putNextEntry(new ZipEntry(entry));
            z.write(DATA);
        }
        return p;
    }

    private Path tar(String name, String entry) throws IOException {
        Path p = dir.resolve(name);
        try (TarArchiveOutputStream t = new TarArchiveOutputStream(Files.newOutputStream(p))) {
            TarArchiveEntry e = new TarArchiveEntry(entry);
            // Tar headers carry the size, so it must be set before writing, or the stream rejects
            // the extra bytes.
            e.setSize(DATA.length);
            t.putArchiveEntry(e);
            t.write(DATA);
            t.closeArchiveEntry();
        }
        return p;
    }
}
