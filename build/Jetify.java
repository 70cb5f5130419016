// Rewrites android.support references in the AARs given as arguments to AndroidX, in place, as Gradle's Jetifier does.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Each path given on the command line is handled on its own, and every path uses one shared
 * processor.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        // The processor is built once from the bundled default configuration and reused for every
        // path.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path);
            // The output goes to a sibling file, so lib.aar is written to lib.aar.jetified and the
            // input stays untouched while it is being read.
            File out = new File(path + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            // The input is replaced only when the processor actually wrote an output file;
            // otherwise the original stays as it was.
            if (out.exists()) {
                Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
