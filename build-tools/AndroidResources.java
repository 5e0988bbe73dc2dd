/*
 * Runs in one pass. main scans the main and test AAR folders, unpacks each AAR into
 * target/exploded and its jars into the matching class directory, and gathers the main libraries'
 * res folders and manifest packages. collectAttrs then edits those library values files in place
 * so each attr is defined only once across the app and its libraries. A single aapt run follows,
 * producing the R sources and resources.ap_, and the test config is written only after aapt exits
 * with 0. list, unzip and children are small helpers used along the way.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The build's Android step (JDK only): unpacks the AARs that Maven copied to target/aar, puts their
 * classes on the class paths, runs aapt over the app's and the libraries' resources (R classes and
 * the resources apk) and writes Robolectric's test_config.properties.
 *
 * Usage: java build-tools/AndroidResources.java PROJECT_DIR FRAMEWORK_RES_APK
 */
public class AndroidResources {
    /**
     * Takes the package attribute from the raw manifest text with a regex rather than an XML
     * parse, so only a double-quoted value is found.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = project.resolve("target");
        Path exploded = target.resolve("exploded");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();

        for (String scope : new String[]{"main", "test"}) {
            // Main-scope jars are unpacked into target/classes and test-scope jars into
            // target/test-classes.
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            Files.createDirectories(classes);
            for (Path aar : list(target.resolve("aar").resolve(scope), ".aar")) {
                // The exploded folder is named after the AAR file without its .aar suffix; for
                // example, target/aar/main/foo-1.0.aar goes to target/exploded/foo-1.0.
                Path dir = exploded.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                // An AAR whose exploded folder already exists is not unpacked again, and its
                // classes.jar and libs jars are not copied into the class directory again either.
                if (!Files.isDirectory(dir)) {
                    unzip(aar, dir);
                    if (Files.exists(dir.resolve("classes.jar"))) {
                        unzip(dir.resolve("classes.jar"), classes);
                    }
                    for (Path jar : list(dir.resolve("libs"), ".jar")) {
                        unzip(jar, classes);
                    }
                }
                // Test-scope AARs contribute classes only; packages and res folders come from
                // main-scope AARs alone.
                if (!scope.equals("main")) {
                    continue;
                }
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    Matcher m = PACKAGE.matcher(Files.readString(manifest));
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
                if (Files.isDirectory(dir.resolve("res"))) {
                    resDirs.add(dir.resolve("res"));
                }
            }
        }

        // aapt v1 takes each attr definition once and no <id> element in values.
        Set<String> defined = new HashSet<>();
        // The app's own res is read first with rewrite off, so its attrs are recorded but never
        // edited. Each library is then read with rewrite on, in sorted AAR order, and any attr
        // already recorded is dropped from it, so the first definition seen wins.
        collectAttrs(project.resolve("src/main/res"), defined, false);
        for (Path res : resDirs) {
            collectAttrs(res, defined, true);
        }

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -f overwrites existing outputs, -m creates package folders under the -J directory, and
        // --auto-add-overlay lets later -S folders add resources that earlier ones lack. The app's
        // res is passed before the libraries' folders.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", project.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // The app's own package gets its R from the manifest passed with -M, so only library
        // packages go into the colon-joined list. When none remain, the option is left out.
        packages.remove("com.jakarta.baca");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        if (Files.isDirectory(project.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(project.resolve("src/main/assets").toString());
        }
        cmd.addAll(Arrays.asList("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to this process's console. A non-zero exit throws, so no
        // test config is written after a failed run.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The app's source manifest is given as the merged manifest, next to the resources apk
        // just built and the app package.
        Files.writeString(config,
                "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=com.jakarta.baca\n");
    }

    /**
     * Lists the direct entries of dir whose path ends with suffix, sorted by path. A missing
     * folder gives an empty list, so absent scope, libs or aar folders are simply skipped.
     */
    private static List<Path> list(Path dir, String suffix) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (var stream = Files.list(dir)) {
                stream.filter(p -> p.toString().endsWith(suffix)).sorted().forEach(out::add);
            }
        }
        return out;
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Each entry is resolved against into and normalized. An entry whose path leaves
                // into, or that sits under META-INF/, is skipped, so jars sharing one class
                // directory don't overwrite each other's META-INF files.
                Path out = into.resolve(entry.getName()).normalize();
                if (!out.startsWith(into) || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created for every file because an archive need not list
                    // its directories. REPLACE_EXISTING lets a later jar's file replace an earlier
                    // one at the same path.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Records the attrs that res defines; with rewrite, turns repeated definitions into references. */
    private static void collectAttrs(Path res, Set<String> defined, boolean rewrite) throws Exception {
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> files = new ArrayList<>();
        try (var stream = Files.walk(res)) {
            // Only XML files whose parent folder name starts with values (values, values-v21 and
            // so on) are read, in sorted path order.
            stream.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).sorted().forEach(files::add);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        for (Path file : files) {
            Document doc;
            try (InputStream in = Files.newInputStream(file)) {
                doc = factory.newDocumentBuilder().parse(in);
            }
            boolean changed = false;
            Element root = doc.getDocumentElement();
            // children returns a copied list, so attr can remove nodes from root while this loop
            // runs.
            for (Element child : children(root)) {
                if (child.getTagName().equals("attr")) {
                    changed |= attr(root, child, defined, rewrite, true);
                } else if (child.getTagName().equals("declare-styleable")) {
                    for (Element attr : children(child)) {
                        if (attr.getTagName().equals("attr")) {
                            changed |= attr(child, attr, defined, rewrite, false);
                        }
                    }
                } else if (rewrite && child.getTagName().equals("id")) {
                    // renameNode keeps the name attribute, so an id element with name x becomes an
                    // item with name x and type id.
                    Element item = (Element) doc.renameNode(child, null, "item");
                    item.setAttribute("type", "id");
                    changed = true;
                }
            }
            // Only files that were edited are written back, in UTF-8, over the original file in
            // the exploded folder.
            if (changed) {
                var transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                transformer.transform(new DOMSource(doc), new StreamResult(file.toFile()));
            }
        }
    }

    /**
     * Returns true when it edited the document. An attr counts as a definition when it has a
     * format or child elements (enum or flag values), and a name containing a colon is never
     * touched. For example, if the app defines title with format string and a library's
     * declare-styleable repeats it, the library copy loses its format and children and stays as a
     * plain reference; a top-level repeat is removed outright.
     */
    private static boolean attr(Element parent, Element attr, Set<String> defined, boolean rewrite, boolean top) {
        String name = attr.getAttribute("name");
        boolean definition = attr.hasAttribute("format") || !children(attr).isEmpty();
        if (name.contains(":") || !definition) {
            return false;
        }
        // defined.add runs before the rewrite check, so even with rewrite off the name is recorded
        // for the libraries read later.
        if (defined.add(name) || !rewrite) {
            return false;
        }
        if (top) {
            parent.removeChild(attr);
        } else {
            attr.removeAttribute("format");
            // Removes every child node, whitespace text included, leaving an empty attr that only
            // names the attribute.
            while (attr.getFirstChild() != null) {
                attr.removeChild(attr.getFirstChild());
            }
        }
        return true;
    }

    /**
     * Returns element children only, in document order, in a new list; text and comment nodes are
     * left out.
     */
    private static List<Element> children(Element parent) {
        List<Element> out = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                out.add((Element) nodes.item(i));
            }
        }
        return out;
    }
}
