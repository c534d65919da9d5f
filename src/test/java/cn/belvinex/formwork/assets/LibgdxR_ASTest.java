/*
 * Runs the resource-class generator end to end: lays out a project with an android/assets folder,
 * compiles a small R class that extends LibgdxR_AS and calls main(R.class), and runs it in a
 * separate JVM. Afterwards it reads the R.java the run rewrote in place, checks its fields and
 * lists, and compiles it again, so both the generated text and its validity are checked.
 */
package cn.belvinex.formwork.assets;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibgdxR_ASTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Compiles one source into out with the system Java compiler and returns 0 on success; a JDK
     * is needed, as a bare runtime has no system compiler.
     */
    static int javac(String classPath, Path out, Path source) {
        return ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classPath, "-d", out.toString(), source.toString());
    }

    @Test
    public void writesACompilingRJavaFromAndroidAssets() throws Exception {
        Path project = tmp.getRoot().toPath();
        Path ui = Files.createDirectories(project.resolve("android/assets/ui"));
        // Each file holds one byte; there is a root image, a ui folder with png, json and atlas
        // files, and a .tsx file the output must leave out.
        for (String name : new String[]{"bg.png", "ui/button.png", "ui/skin.json", "ui/skin.atlas", "ui/map.tsx"}) {
            Files.write(project.resolve("android/assets").resolve(name), new byte[]{1});
        }
        // R.java under core/src and the assets under android/assets, the project layout the
        // generator is run against.
        Path source = Files.createDirectories(project.resolve("core/src/demo")).resolve("R.java");
        Path out = Files.createDirectories(project.resolve("core/build/classes/java/main"));
        Files.write(source, ("package demo;\npublic class R extends cn.belvinex.formwork.assets.LibgdxR_AS {\n"
                + "  public static void main(String[] arg) { main(R.class); }\n}\n").getBytes(StandardCharsets.UTF_8));
        // The folder or jar holding LibgdxR_AS, used as classpath for compiling and for running.
        String formwork = Paths.get(LibgdxR_AS.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        assertEquals(0, javac(formwork, out, source));

        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // inheritIO shows the generator's output in the test log; a nonzero exit fails the test.
        Process run = new ProcessBuilder(java, "-cp", out + File.pathSeparator + formwork, "demo.R").inheritIO().start();
        assertEquals(0, run.waitFor());

        String r = new String(Files.readAllBytes(source), StandardCharsets.UTF_8);
        assertTrue(r, r.contains("public static final String bg=\"bg.png\";"));
        assertTrue(r, r.contains("public static final class ui {"));
        // A dot in a name becomes an underscore, skin.json becoming skin_json, while the value
        // keeps the full path under android/assets.
        assertTrue(r, r.contains("skin_json = \"ui/skin.json\";"));
        assertTrue(r, r.contains("skin_atlas = \"ui/skin.atlas\";"));
        assertTrue(r, r.contains("uiList.add(button);"));
        // map.tsx leaves no trace at all.
        assertFalse(r, r.contains("map"));
        // The rewritten R.java must still compile.
        assertEquals(0, javac(formwork, out, source));
    }
}
