/*
 * Unpacks a receipt archive into a folder and checks every path ending in .ofd anywhere under it
 * with OfdSignUtil.checkOFDFile. It prints one line per file, with the path relative to that
 * folder. The folder is the second argument used as is, or else a new temporary directory.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.ebg.receipt.common.core.utils.GZFileUtils;
import kd.ebg.receipt.common.utils.ofd.OfdSignUtil;

/**
 * Example: unpacks a receipt archive and checks the signature of each OFD receipt in it, as a bank
 * module using the library does. Usage: ReceiptCheck archive.zip [target folder]
 */
public class ReceiptCheck {

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: ReceiptCheck archive.zip [target folder]");
            // Exit code 2 means bad usage, and 1 means an archive that could not be unpacked.
            System.exit(2);
        }
        Path target = args.length > 1 ? Paths.get(args[1]) : Files.createTempDirectory("receipts");
        if (!GZFileUtils.unZipFiles(args[0], target.toString())) {
            System.err.println("could not unpack " + args[0]);
            System.exit(1);
        }
        List<Path> ofdFiles;
        // Files.walk holds directories open until its stream is closed, hence the try block.
        try (Stream<Path> files = Files.walk(target)) {
            // The suffix test ignores case, so A.OFD counts; sorting fixes the print order.
            ofdFiles = files.filter(p -> p.toString().toLowerCase().endsWith(".ofd")).sorted().collect(Collectors.toList());
        }
        for (Path ofd : ofdFiles) {
            boolean passed = OfdSignUtil.checkOFDFile(ofd.getFileName().toString(), ofd.getParent().toString());
            System.out.println(target.relativize(ofd) + ": " + (passed ? "signature and bank issuer checked"
                    : "failed, moved to " + ofd.getParent() + File.separator + "uncheck"));
        }
    }
}
