import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites the res/ folders of unpacked AARs so that Debian's aapt (v1) accepts what aapt2 accepts.
 * Run with the JDK's source launcher:  java tools/AarResFix.java target/aar/main
 *  - <macro name="m">value</macro> (aapt2 only, Material 1.6+): every @macro/m is replaced by its value
 *  - <id name="x"/> (aapt2 shorthand, activity/savedstate/lifecycle 2.8): -> <item type="id" name="x"/>
 *  - <attr format=".." name="android:x"/> in a styleable (ConstraintLayout 2.2): aapt1 reads it as a
 *    second definition of the framework attr ("already been defined"): the format is dropped
 *  - <dimen name="x">30%</dimen> (Material 1.12): aapt1 says "Fraction types not allowed";
 *    -> <item name="x" type="dimen" format="fraction">30%</item>
 *  - <dimen name="x">4</dimen> (a bare number, Braze): aapt1 says "Integer types not allowed";
 *    -> <item name="x" type="dimen" format="float">4</item>
 *  - "@id/x" in layouts and other non-values XML: aapt1 rejects a reference to an id that the same
 *    file declares later with @+id (Material 1.12 layouts); "@+id/x" means the same and is accepted
 * Idempotent: a second run changes nothing.
 */
public class AarResFix {
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_SHORT = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([^\"]+)\"([^>]*?)/>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern DIMEN_NUMBER = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+)\\s*</dimen>");
    static final Pattern FORMAT = Pattern.compile("\\s*format=\"[^\"]*\"");

    public static void main(String[] args) throws Exception {
        List<Path> xml;
        try (Stream<Path> s = Files.walk(Path.of(args[0]))) {
            xml = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO_DEF.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (int i = 0; i < 10; i++) {           // macros may name other macros
            macros.replaceAll((k, v) -> inline(v, macros));
        }
        int changed = 0;
        for (Path p : xml) {
            String text = read(p), out = text;
            if (out.contains("<macro")) out = MACRO_DEF.matcher(out).replaceAll("");
            if (out.contains("@macro/")) out = inline(out, macros);
            if (out.contains("<id")) out = ID_SHORT.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
            if (out.contains("name=\"android:")) {
                Matcher m = ANDROID_ATTR.matcher(out);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String rest = FORMAT.matcher(m.group(1) + m.group(3)).replaceAll("").trim();
                    m.appendReplacement(sb, Matcher.quoteReplacement(
                        "<attr name=\"android:" + m.group(2) + "\"" + (rest.isEmpty() ? "" : " " + rest) + "/>"));
                }
                m.appendTail(sb);
                out = sb.toString();
            }
            if (out.contains("%</dimen>") || out.contains("%p</dimen>"))
                out = DIMEN_FRACTION.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            if (out.contains("<dimen"))
                out = DIMEN_NUMBER.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (!values && out.contains("\"@id/")) out = ID_REF.matcher(out).replaceAll("\"@+id/");
            if (!out.equals(text)) {
                Files.writeString(p, out, StandardCharsets.UTF_8);
                changed++;
            }
        }
        System.out.println("AarResFix: " + xml.size() + " xml files, " + macros.size() + " macros, " + changed + " files changed");
    }

    static String inline(String s, Map<String, String> macros) {
        Matcher m = MACRO_USE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String read(Path p) throws Exception {
        return Files.readString(p, StandardCharsets.UTF_8);
    }
}
