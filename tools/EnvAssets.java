import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes the app's environment assets from the stand-ins' plain settings: each SRC_DIR/NAME.json becomes
 * ASSETS_DIR/NAME.bin in the form that app.crypto.EncryptedAssetReader reads (AES/GCM, 128-bit tag), with the
 * key and IV that the compiled reader itself builds (its private buildAesKey() and getIv(), by reflection).
 *   java -cp CLASSPATH tools/EnvAssets.java SRC_DIR ASSETS_DIR      (CLASSPATH: the app's compile class path)
 */
public class EnvAssets {
    public static void main(String[] a) throws Exception {
        Class<?> reader = Class.forName("app.crypto.EncryptedAssetReader");
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        // the reader's key and IV do not read its Context: an instance without its constructor will do
        Object instance = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, reader);
        byte[] key = (byte[]) call(reader, instance, "buildAesKey");
        byte[] iv = (byte[]) call(reader, instance, "getIv");
        Path out = Files.createDirectories(Path.of(a[1]));
        try (Stream<Path> files = Files.list(Path.of(a[0]))) {
            for (Path json : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
                String name = json.getFileName().toString().replaceFirst("\\.json$", ".bin");
                Files.write(out.resolve(name), cipher.doFinal(Files.readAllBytes(json)));
                System.out.println("EnvAssets: " + out.resolve(name));
            }
        }
    }

    static Object call(Class<?> type, Object on, String name) throws Exception {
        Method m = type.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(on);
    }
}
