import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps the type ids of two resource types of the app package (0x7f) after aapt: aapt1 always gives attr the
 * type id 0x01, while the code's numbers put anim there. Rewritten: in resources.arsc the type chunks' ids
 * (put back in id order) and the type names, and every id of either type in values, bag keys and parents; in
 * every compiled XML file of the apk the resource map and the attribute values; and the ids in R.txt, which
 * LibR and AppR read. Framework ids (package 0x01) are left alone.
 *   java tools/ResTypeSwap.java APK R_TXT TYPE_A TYPE_B
 */
public class ResTypeSwap {
    static int a, b;            // the two type ids

    static int swap(int id) {
        if (id >>> 24 != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        return t == a ? (id & 0xff00ffff) | b << 16 : t == b ? (id & 0xff00ffff) | a << 16 : id;
    }

    /** A Res_value at p: references and attribute references (plain or dynamic) name ids. */
    static void value(ByteBuffer d, int p) {
        int type = d.get(p + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) d.putInt(p + 4, swap(d.getInt(p + 4)));
    }

    public static void main(String[] args) throws IOException {
        Path apk = Path.of(args[0]), rtxt = Path.of(args[1]);
        List<ZipEntry> entries = new ArrayList<>();
        List<byte[]> data = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry z = e.nextElement();
                try (InputStream in = zip.getInputStream(z)) { entries.add(z); data.add(in.readAllBytes()); }
            }
        }
        int table = -1;
        for (int i = 0; i < entries.size(); i++) if (entries.get(i).getName().equals("resources.arsc")) table = i;
        data.set(table, table(data.get(table), args[2], args[3]));
        int xml = 0;
        for (int i = 0; i < entries.size(); i++) {
            byte[] f = data.get(i);
            if (f.length >= 8 && f[0] == 3 && f[1] == 0 && f[2] == 8 && f[3] == 0) { xml(ByteBuffer.wrap(f).order(ByteOrder.LITTLE_ENDIAN)); xml++; }
        }
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (int i = 0; i < entries.size(); i++) {
                ZipEntry z = new ZipEntry(entries.get(i).getName());
                byte[] f = data.get(i);
                z.setMethod(entries.get(i).getMethod());
                if (z.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(f);
                    z.setSize(f.length); z.setCompressedSize(f.length); z.setCrc(crc.getValue());
                }
                out.putNextEntry(z);
                out.write(f);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        Matcher m = Pattern.compile("0x7f[0-9a-f]{6}").matcher(Files.readString(rtxt, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap(Integer.parseUnsignedInt(m.group().substring(2), 16))));
        m.appendTail(sb);
        Files.writeString(rtxt, sb.toString(), StandardCharsets.UTF_8);
        System.out.printf("ResTypeSwap: %s 0x%02x <-> %s 0x%02x in resources.arsc, %d XML files and R.txt%n", args[2], a, args[3], b, xml);
    }

    static byte[] table(byte[] bytes, String nameA, String nameB) throws IOException {
        ByteBuffer d = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        for (int p = d.getShort(2); p < bytes.length; p += d.getInt(p + 4)) {
            if (d.getShort(p) != 0x0200 || d.getInt(p + 8) != 0x7f) continue;
            int pool = p + d.getInt(p + 8 + 4 + 256);
            a = typeId(d, pool, nameA);
            b = typeId(d, pool, nameB);
            int offsets = pool + d.getShort(pool + 2);          // the type names: swap their string offsets
            int sa = d.getInt(offsets + 4 * (a - 1));
            d.putInt(offsets + 4 * (a - 1), d.getInt(offsets + 4 * (b - 1)));
            d.putInt(offsets + 4 * (b - 1), sa);
            List<int[]> types = new ArrayList<>();              // {type id, offset, size, order}
            int first = -1;
            for (int c = p + d.getShort(p + 2); c < p + d.getInt(p + 4); c += d.getInt(c + 4)) {
                int kind = d.getShort(c);
                if (kind != 0x0201 && kind != 0x0202) continue;
                if (first < 0) first = c;
                int id = d.get(c + 8) & 0xff;
                id = id == a ? b : id == b ? a : id;
                d.put(c + 8, (byte) id);
                types.add(new int[] {id, c, d.getInt(c + 4), types.size()});
                if (kind == 0x0201) entries(d, c);
            }
            types.sort(Comparator.<int[]>comparingInt(t -> t[0]).thenComparingInt(t -> t[3]));
            out.write(bytes, 0, first);
            for (int[] t : types) out.write(bytes, t[1], t[2]);
            out.write(bytes, p + d.getInt(p + 4), bytes.length - (p + d.getInt(p + 4)));
            if (out.size() != bytes.length) throw new IllegalStateException("package holds chunks other than types after them");
            return out.toByteArray();
        }
        throw new IllegalStateException("no package 0x7f in resources.arsc");
    }

    static int typeId(ByteBuffer d, int pool, String name) {
        int count = d.getInt(pool + 8), utf8 = d.getInt(pool + 16) & 0x100, strings = pool + d.getInt(pool + 20);
        for (int i = 0; i < count; i++) {
            int s = strings + d.getInt(pool + d.getShort(pool + 2) + 4 * i);
            String v;
            if (utf8 != 0) {
                int q = s + ((d.get(s) & 0x80) != 0 ? 2 : 1);
                int n = d.get(q) & 0xff;
                if ((n & 0x80) != 0) n = (n & 0x7f) << 8 | (d.get(++q) & 0xff);
                v = new String(d.array(), q + 1, n, StandardCharsets.UTF_8);
            } else {
                int n = d.getShort(s) & 0xffff;
                v = new String(d.array(), s + 2, 2 * n, StandardCharsets.UTF_16LE);
            }
            if (v.equals(name)) return i + 1;
        }
        throw new IllegalStateException("no type " + name + " in the app package");
    }

    /** A type chunk's entries: a plain entry's value, or a bag's parent and its keys and values. */
    static void entries(ByteBuffer d, int c) {
        int count = d.getInt(c + 12), start = c + d.getInt(c + 16), index = c + d.getShort(c + 2);
        for (int i = 0; i < count; i++) {
            int off = d.getInt(index + 4 * i);
            if (off == -1) continue;
            int e = start + off, size = d.getShort(e) & 0xffff;
            if ((d.getShort(e + 2) & 0x0001) == 0) { value(d, e + size); continue; }
            d.putInt(e + 8, swap(d.getInt(e + 8)));
            int n = d.getInt(e + 12);
            for (int k = 0, m = e + size; k < n; k++, m += 12) {
                d.putInt(m, swap(d.getInt(m)));
                value(d, m + 4);
            }
        }
    }

    /** A compiled XML file: the resource map (the attribute names' ids) and the attribute and text values. */
    static void xml(ByteBuffer d) {
        for (int c = d.getShort(2); c < d.capacity(); c += d.getInt(c + 4)) {
            int kind = d.getShort(c), ext = c + d.getShort(c + 2);
            if (kind == 0x0180) for (int q = ext; q < c + d.getInt(c + 4); q += 4) d.putInt(q, swap(d.getInt(q)));
            else if (kind == 0x0104) value(d, ext + 4);
            else if (kind == 0x0102) {
                int at = ext + (d.getShort(ext + 8) & 0xffff), size = d.getShort(ext + 10) & 0xffff, n = d.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < n; k++) value(d, at + k * size + 12);
            }
        }
    }
}
