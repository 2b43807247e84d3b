/*
 * Rewrites Fabric-side sources with a name table. It loads tab-separated pairs, gathers the .java
 * files under a fabric folder of the source root minus the excluded file names, and writes each
 * file to the same relative path under the output root. Each file goes through two regex passes in
 * order: imports first, then the remaining class_, method_ and field_ tokens. Both passes resolve
 * names through lookup, so an unmapped token throws and stops the run before that file is written.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Source remap of the Fabric half: copies every in-build file of the fabric packages from the
 * source root to the output folder, replacing Fabric intermediary names with the names of the
 * table (Mojang class names, SRG member names). A token missing from the table fails the build.
 * Usage: java Remap.java TABLE SOURCE_ROOT OUTPUT_ROOT [EXCLUDED_FILE_NAME...]
 */
public class Remap {
    /**
     * Matches only imports of a class directly in net.minecraft, e.g. import
     * net.minecraft.class_12; captures class_12.
     */
    private static final Pattern IMPORT = Pattern.compile("import net\\.minecraft\\.(class_\\d+);");
    /**
     * Word boundaries keep tokens inside longer words out, so myclass_5 and class_5a are left
     * alone.
     */
    private static final Pattern TOKEN = Pattern.compile("\\b(?:class|method|field)_\\d+\\b");

    public static void main(String[] args) throws IOException {
        Map<String, String> table = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] cells = line.split("\t");
            // Lines without exactly two tab-separated cells are skipped, and a repeated key keeps
            // its last value.
            if (cells.length == 2) table.put(cells[0], cells[1]);
        }
        Path source = Paths.get(args[1]);
        Path output = Paths.get(args[2]);
        Set<String> excluded = Stream.of(args).skip(3).collect(Collectors.toSet());
        List<Path> files;
        try (Stream<Path> walk = Files.walk(source)) {
            // Backslashes become slashes so the pattern also works on Windows paths; fabric must
            // be a whole folder name somewhere below the mod package.
            files = walk.filter(p -> p.toString().endsWith(".java"))
                    .filter(p -> source.relativize(p).toString().replace('\\', '/').matches("com/telsatix/moderntrainparts/(.*/)?fabric/.*"))
                    .filter(p -> !excluded.contains(p.getFileName().toString()))
                    .collect(Collectors.toList());
        }
        for (Path file : files) {
            String text = Files.readString(file);
            Matcher imports = IMPORT.matcher(text);
            StringBuilder withImports = new StringBuilder();
            while (imports.find()) {
                imports.appendReplacement(withImports, Matcher.quoteReplacement("import " + lookup(table, imports.group(1), file) + ";"));
            }
            imports.appendTail(withImports);
            Matcher tokens = TOKEN.matcher(withImports);
            StringBuilder remapped = new StringBuilder();
            while (tokens.find()) {
                String name = lookup(table, tokens.group(), file);
                // Keeps the part after the last dot, so a.b.Name gives Name; a name without a dot
                // stays whole because lastIndexOf returns -1.
                tokens.appendReplacement(remapped, Matcher.quoteReplacement(name.substring(name.lastIndexOf('.') + 1)));
            }
            tokens.appendTail(remapped);
            Path target = output.resolve(source.relativize(file));
            Files.createDirectories(target.getParent());
            Files.writeString(target, remapped.toString());
        }
        System.out.println("Remapped " + files.size() + " files of the Fabric half");
    }

    private static String lookup(Map<String, String> table, String token, Path file) {
        String name = table.get(token);
        if (name == null) throw new IllegalStateException(token + " in " + file + " is missing from the remap table");
        return name;
    }
}
