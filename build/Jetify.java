// Build step: rewrites an old support-library AAR to androidx (Android's jetifier-processor).
// Run by the pom's antrun step as: java -cp <jetifier class path> build/Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        if (out.exists() && out.lastModified() >= in.lastModified()) {
            return;
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(in, out)), true, false);
    }
}
