// Stand-in support: finds the stand-ins' data (stubs/data) and the project's files from the working directory or its parents.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class Data {
    private Data() {
    }

    /**
     * The project root: the system property standin.root when set, else the first of the working
     * directory and its parents that holds stubs/data.
     */
    public static Path projectRoot() {
        String root = System.getProperty("standin.root");
        if (root != null) {
            return Paths.get(root).toAbsolutePath();
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isDirectory(dir.resolve("stubs").resolve("data"))) {
                return dir;
            }
        }
        throw new IllegalStateException("stubs/data not found from " + Paths.get("").toAbsolutePath()
                + " (set -Dstandin.root=<project dir>)");
    }

    /** A file under stubs/data. */
    public static Path file(String name) {
        return projectRoot().resolve("stubs").resolve("data").resolve(name);
    }
}
