package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The server's data files under stubs/server/data (or the directory in -Dstubserver.data).
 * Relative to the working directory, which is the project root under Maven.
 */
public final class Data {
    private Data() {
    }

    public static Path dir() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
    }

    public static Path file(String rel) {
        return dir().resolve(rel);
    }

    public static byte[] bytes(String rel) {
        try {
            return Files.readAllBytes(file(rel));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Non-blank lines that are not '#' comments, trimmed. */
    public static List<String> lines(String rel) {
        try {
            return Files.readAllLines(file(rel)).stream().map(String::trim)
                    .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
