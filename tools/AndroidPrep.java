import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Run by exec-maven-plugin in generate-sources (java tools/AndroidPrep.java BASEDIR TARGET FRAMEWORK_APK).
 * 1. unzips classes.jar (+libs/*.jar) of every unpacked AAR: main ones into target/classes,
 *    test ones into target/test-classes;
 * 2. copies every AAR's res/ into target/aar-res/NAME, rewriting what aapt 10 / API-29 framework-res rejects;
 * 3. runs aapt (R.java for the app + --extra-packages of every AAR, resources.ap_);
 * 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidPrep {
  static Path base, target;
  /** packages of the app's own code that name an R class of the app's resources */
  static final List<String> APP_R_PACKAGES = List.of("com.example.commonutils", "com.norvalia", "com.nornenix",
      "com.ecommerce.modulelib", "com.solritra.dmrcmnmoneytransfer", "com.solritra.nppmoneytransfer",
      "in.torvenor.sdk.gateway", "com.payu.ui");
  static int maxApi = 29; // framework-res.apk of Debian's android-framework-res is API 29

  public static void main(String[] a) throws Exception {
    base = Paths.get(a[0]).toAbsolutePath();
    target = Paths.get(a[1]).toAbsolutePath();
    String framework = a[2];
    long t0 = System.currentTimeMillis();
    List<Path> mainAars = unzipAars(target.resolve("aar-files/main"), target.resolve("aar/main"));
    List<Path> testAars = unzipAars(target.resolve("aar-files/test"), target.resolve("aar/test"));
    for (Path aar : mainAars) extractClasses(aar, target.resolve("classes"));
    for (Path aar : testAars) extractClasses(aar, target.resolve("test-classes"));

    Path resOut = target.resolve("aar-res");
    deleteRecursively(resOut);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", framework, "-J", target.resolve("generated-sources/aapt").toString(),
        "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
    knownAndroidAttrs = frameworkAttrs(framework);
    Set<String> pkgs = new TreeSet<>();
    Map<String, String> macros = new HashMap<>();
    for (Path aar : mainAars) collectMacros(aar.resolve("res"), macros);
    for (Path aar : mainAars) {
      Path res = aar.resolve("res");
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      Path rtxt = aar.resolve("R.txt");
      if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) pkgs.add(pkg);
      if (!Files.isDirectory(res)) continue;
      Path dst = resOut.resolve(aar.getFileName());
      copyRes(res, dst, macros);
      cmd.add("-S");
      cmd.add(dst.toString());
    }
    if (!placeholderAttrs.isEmpty()) { // placeholder attrs that keep styleable field names like X_android_lStar
      Path compat = resOut.resolve("_compat/values/compat_attrs.xml");
      Files.createDirectories(compat.getParent());
      StringBuilder sb = new StringBuilder("<resources>\n");
      for (String n : placeholderAttrs) sb.append("  <attr name=\"android_").append(n).append("\"/>\n");
      Files.writeString(compat, sb.append("</resources>\n").toString());
      cmd.add("-S");
      cmd.add(resOut.resolve("_compat").toString());
      System.out.println("[AndroidPrep] placeholder attrs for framework attrs unknown to aapt: " + placeholderAttrs);
    }
    if (Files.isDirectory(base.resolve("src/main/assets"))) {
      cmd.add("-A");
      cmd.add(base.resolve("src/main/assets").toString());
    }
    pkgs.addAll(APP_R_PACKAGES);
    pkgs.remove(manifestPackage(base.resolve("src/main/AndroidManifest.xml")));
    if (!pkgs.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", pkgs));
    }
    Files.createDirectories(target.resolve("generated-sources/aapt"));
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    runAapt(cmd);
    // R.txt of each AAR lists the R fields its classes use; those defined only in dropped -v30+ dirs
    // (e.g. material's m3_dynamic_* colors) get neutral placeholders so that no NoSuchFieldError happens
    String appPkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
    Map<String, Set<String>> have = rFields(target.resolve("generated-sources/aapt/" + appPkg.replace('.', '/') + "/R.java"));
    Map<String, Set<String>> missing = new TreeMap<>();
    for (Path aar : mainAars) {
      Path rtxt = aar.resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] t = line.trim().split("\\s+");
        if (t.length < 3) continue;
        if (!have.getOrDefault(t[1], Set.of()).contains(t[2])) missing.computeIfAbsent(t[1], k -> new TreeSet<>()).add(t[2]);
      }
    }
    if (!missing.isEmpty()) {
      int n = writePlaceholders(resOut.resolve("_compat"), missing);
      if (!cmd.contains(resOut.resolve("_compat").toString())) {
        int i = cmd.indexOf("--extra-packages");
        cmd.addAll(i < 0 ? cmd.size() : i, List.of("-S", resOut.resolve("_compat").toString()));
      }
      Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
      System.out.println("[AndroidPrep] " + n + " placeholder resources for R.txt symbols aapt did not produce: " + missing.keySet());
      runAapt(cmd);
    }

    // aapt 10 insists on attr being type 1; the code's resource numbers have anim at 0x01 and attr at
    // 0x04, so res/values/public.xml pins anim at 0x04 and the ids of types 1 and 4 are exchanged here
    swapTypeIds(target.resolve("resources.ap_"), target.resolve("generated-sources/aapt"), 0x01, 0x04);

    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg,
        "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + manifestPackage(base.resolve("src/main/AndroidManifest.xml")) + "\n");
    System.out.println("[AndroidPrep] " + mainAars.size() + " main AARs, " + testAars.size()
        + " test AARs, extra packages " + pkgs.size() + ", " + (System.currentTimeMillis() - t0) + " ms");
  }

  /** unzip every *.aar of dir (copied there by dependency:copy-dependencies) into out/NAME */
  static List<Path> unzipAars(Path dir, Path out) throws IOException {
    deleteRecursively(out);
    List<Path> res = new ArrayList<>();
    if (!Files.isDirectory(dir)) return res;
    List<Path> aars;
    try (Stream<Path> s = Files.list(dir)) { aars = s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : aars) {
      Path d = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          if (e.isDirectory()) continue;
          Path f = d.resolve(e.getName()).normalize();
          if (!f.startsWith(d)) continue;
          Files.createDirectories(f.getParent());
          Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      res.add(d);
    }
    return res;
  }

  static void runAapt(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new RuntimeException("aapt failed: " + rc + " (command in target/aapt-command.txt)");
  }

  static Map<String, Set<String>> rFields(Path rJava) throws IOException {
    Map<String, Set<String>> r = new HashMap<>();
    String cur = null;
    Pattern cls = Pattern.compile("public static final class (\\w+)");
    Pattern fld = Pattern.compile("public static final int(?:\\[\\])? (\\w+)\\s*=");
    for (String line : Files.readAllLines(rJava)) {
      Matcher m = cls.matcher(line);
      if (m.find()) { cur = m.group(1); continue; }
      m = fld.matcher(line);
      if (m.find() && cur != null) r.computeIfAbsent(cur, k -> new HashSet<>()).add(m.group(1));
    }
    return r;
  }

  static int writePlaceholders(Path dir, Map<String, Set<String>> missing) throws IOException {
    StringBuilder v = new StringBuilder("<resources>\n");
    int n = 0;
    for (Map.Entry<String, Set<String>> e : missing.entrySet()) {
      for (String name : e.getValue()) {
        String x = switch (e.getKey()) {
          case "color", "drawable" -> "<item type=\"" + e.getKey() + "\" name=\"" + name + "\">#00000000</item>";
          case "dimen" -> "<item type=\"dimen\" name=\"" + name + "\">0dp</item>";
          case "bool" -> "<item type=\"bool\" name=\"" + name + "\">false</item>";
          case "integer" -> "<item type=\"integer\" name=\"" + name + "\">0</item>";
          case "string" -> "<string name=\"" + name + "\"></string>";
          case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
          case "style" -> "<style name=\"" + name.replace('_', '.') + "\"/>";
          case "attr" -> "<attr name=\"" + name + "\"/>";
          default -> null;
        };
        if (x == null) {
          String dirName = switch (e.getKey()) { case "layout", "anim", "animator", "interpolator", "xml", "menu" -> e.getKey(); default -> null; };
          if (dirName == null) { System.out.println("[AndroidPrep] WARNING no placeholder for " + e.getKey() + "/" + name); continue; }
          String body = switch (dirName) {
            case "layout" -> "<View xmlns:android=\"http://schemas.android.com/apk/res/android\" android:layout_width=\"0dp\" android:layout_height=\"0dp\"/>";
            case "anim", "animator" -> "<set xmlns:android=\"http://schemas.android.com/apk/res/android\"/>";
            case "interpolator" -> "<linearInterpolator xmlns:android=\"http://schemas.android.com/apk/res/android\"/>";
            case "menu" -> "<menu xmlns:android=\"http://schemas.android.com/apk/res/android\"/>";
            default -> "<PreferenceScreen/>";
          };
          Path f = dir.resolve(dirName).resolve(name + ".xml");
          Files.createDirectories(f.getParent());
          Files.writeString(f, body + "\n");
          n++;
          continue;
        }
        v.append("  ").append(x).append("\n");
        n++;
      }
    }
    Path f = dir.resolve("values/compat_missing.xml");
    Files.createDirectories(f.getParent());
    Files.writeString(f, v.append("</resources>\n").toString());
    return n;
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
  }

  static void extractClasses(Path aar, Path out) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
    if (Files.isDirectory(aar.resolve("libs")))
      try (Stream<Path> s = Files.list(aar.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path jar : jars) {
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          if (e.isDirectory()) continue;
          String n = e.getName();
          if (n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA"))) continue;
          Path f = out.resolve(n);
          Files.createDirectories(f.getParent());
          Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static final Pattern VQ = Pattern.compile("-v(\\d+)(?=$|-)");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static Set<String> knownAndroidAttrs;
  static final Set<String> placeholderAttrs = new TreeSet<>();

  static Set<String> frameworkAttrs(String framework) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    Set<String> r = new HashSet<>();
    Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(out);
    while (m.find()) r.add(m.group(1));
    if (r.size() < 1000) throw new RuntimeException("could not read attrs of " + framework);
    return r;
  }

  static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
  static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");

  /** framework attributes newer than API 29 (android:lStar...): drop uses, keep styleable fields via android_X placeholders */
  static String newerFrameworkAttrs(String y) {
    Matcher m = ANDROID_ATTR_DECL.matcher(y);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String n = m.group(1);
      if (knownAndroidAttrs.contains(n)) m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
      else { placeholderAttrs.add(n); m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"android_" + n + "\"/>")); }
    }
    m.appendTail(sb);
    y = sb.toString();
    for (Pattern p : List.of(ANDROID_ATTR_USE, ANDROID_STYLE_ITEM)) {
      m = p.matcher(y);
      sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, knownAndroidAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
      m.appendTail(sb);
      y = sb.toString();
    }
    return y;
  }

  static void copyRes(Path res, Path dst, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = res.relativize(f);
        String dir = rel.getName(0).toString();
        Matcher vm = VQ.matcher(dir);
        if (vm.find() && Integer.parseInt(vm.group(1)) > maxApi) continue; // resources for API > 29
        Path out = dst.resolve(rel);
        Files.createDirectories(out.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
        String x = Files.readString(f, StandardCharsets.UTF_8);
        String y = x;
        y = MACRO.matcher(y).replaceAll("");
        if (y.contains("@macro/")) {
          for (int i = 0; i < 5 && y.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            y = sb.toString();
          }
        }
        // AGP >= 7 writes <id name="x"/>; aapt 10 only knows <item type="id" name="x"/>
        y = y.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // a format= on a framework attr inside declare-styleable: "Attribute android:x has already been defined"
        y = y.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        y = y.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // aapt 10 rejects forward references @id/x (defined later by @+id/x); aapt2 accepts them
        if (!dir.startsWith("values")) y = y.replace("\"@id/", "\"@+id/");
        // <dimen>30%</dimen>: "Fraction types not allowed" in aapt 10; the <item type="dimen"> form is accepted
        y = y.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        y = newerFrameworkAttrs(y);
        Files.writeString(out, y, StandardCharsets.UTF_8);
      }
    }
  }

  static void deleteRecursively(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /** exchanges resource type ids a and b (type a must be attr, b anim) in the .ap_ and in every generated R.java */
  static void swapTypeIds(Path apk, Path rDir, int a, int b) throws IOException {
    Map<String, byte[]> entries = new LinkedHashMap<>();
    Map<String, Integer> methods = new HashMap<>();
    try (ZipFile z = new ZipFile(apk.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        try (InputStream in = z.getInputStream(e)) { entries.put(e.getName(), in.readAllBytes()); }
        methods.put(e.getName(), e.getMethod());
      }
    }
    byte[] arsc = entries.get("resources.arsc");
    if (arsc == null || !swapTable(java.nio.ByteBuffer.wrap(arsc).order(java.nio.ByteOrder.LITTLE_ENDIAN), a, b)) return;
    for (Map.Entry<String, byte[]> e : entries.entrySet()) {
      java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(e.getValue()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
      if (e.getKey().endsWith(".xml") && buf.limit() > 8 && buf.getShort(0) == 0x0003) swapXml(buf, a, b);
    }
    try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
      for (Map.Entry<String, byte[]> e : entries.entrySet()) {
        ZipEntry ze = new ZipEntry(e.getKey());
        if (methods.get(e.getKey()) == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(e.getValue());
          ze.setMethod(ZipEntry.STORED);
          ze.setSize(e.getValue().length);
          ze.setCrc(crc.getValue());
        }
        out.putNextEntry(ze);
        out.write(e.getValue());
        out.closeEntry();
      }
    }
    Pattern num = Pattern.compile(String.format("0x7f(%02x|%02x)([0-9a-f]{4})", a, b));
    List<Path> rFiles;
    try (Stream<Path> s = Files.walk(rDir)) { rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rFiles) {
      Matcher m = num.matcher(Files.readString(r));
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, String.format("0x7f%02x", Integer.parseInt(m.group(1), 16) == a ? b : a) + m.group(2));
      m.appendTail(sb);
      Files.writeString(r, sb.toString());
    }
    System.out.println("[AndroidPrep] exchanged resource types 0x" + Integer.toHexString(a) + " and 0x" + Integer.toHexString(b));
  }

  static int swapId(int x, int a, int b) {
    if ((x >>> 24) != 0x7f) return x;
    int t = (x >> 16) & 0xff;
    return t == a ? (x & 0xff00ffff) | (b << 16) : t == b ? (x & 0xff00ffff) | (a << 16) : x;
  }

  /** a Res_value at off: references and attribute references get the swapped type */
  static void swapValue(java.nio.ByteBuffer buf, int off, int a, int b) {
    int type = buf.get(off + 3) & 0xff;
    if (type == 1 || type == 2 || type == 7 || type == 8) buf.putInt(off + 4, swapId(buf.getInt(off + 4), a, b));
  }

  static String poolString(java.nio.ByteBuffer buf, int pool, int i) {
    int hs = buf.getShort(pool + 2) & 0xffff, start = buf.getInt(pool + 20);
    int p = pool + start + buf.getInt(pool + hs + 4 * i);
    if ((buf.getInt(pool + 16) & 0x100) != 0) {
      p += (buf.get(p) & 0x80) != 0 ? 2 : 1;
      int n = buf.get(p) & 0xff;
      if ((n & 0x80) != 0) { n = ((n & 0x7f) << 8) | (buf.get(p + 1) & 0xff); p++; }
      byte[] bytes = new byte[n];
      buf.get(p + 1, bytes);
      return new String(bytes, StandardCharsets.UTF_8);
    }
    int n = buf.getShort(p) & 0xffff;
    StringBuilder sb = new StringBuilder();
    for (int k = 0; k < n; k++) sb.append(buf.getChar(p + 2 + 2 * k));
    return sb.toString();
  }

  static boolean swapTable(java.nio.ByteBuffer buf, int a, int b) {
    List<Integer> pkgs = new ArrayList<>();
    for (int c = buf.getShort(2) & 0xffff; c < buf.limit(); c += buf.getInt(c + 4))
      if (buf.getShort(c) == 0x0200 && buf.getInt(c + 8) == 0x7f) pkgs.add(c);
    if (pkgs.size() != 1) return false;
    int pkg = pkgs.get(0), typeStrings = pkg + buf.getInt(pkg + 268);
    if (!"attr".equals(poolString(buf, typeStrings, a - 1)) || !"anim".equals(poolString(buf, typeStrings, b - 1))) return false;
    int offs = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
    int oa = buf.getInt(offs + 4 * (a - 1));
    buf.putInt(offs + 4 * (a - 1), buf.getInt(offs + 4 * (b - 1)));
    buf.putInt(offs + 4 * (b - 1), oa);
    int end = pkg + buf.getInt(pkg + 4);
    for (int c = pkg + (buf.getShort(pkg + 2) & 0xffff); c < end; c += buf.getInt(c + 4)) {
      int type = buf.getShort(c) & 0xffff;
      if (type != 0x0201 && type != 0x0202) continue;
      int id = buf.get(c + 8) & 0xff;
      buf.put(c + 8, (byte) (id == a ? b : id == b ? a : id));
      if (type != 0x0201) continue;
      int count = buf.getInt(c + 12), entries = c + buf.getInt(c + 16), offsets = c + (buf.getShort(c + 2) & 0xffff);
      for (int i = 0; i < count; i++) {
        int o = buf.getInt(offsets + 4 * i);
        if (o == -1) continue;
        int e = entries + o, size = buf.getShort(e) & 0xffff;
        if ((buf.getShort(e + 2) & 1) == 0) { swapValue(buf, e + size, a, b); continue; }
        buf.putInt(e + 8, swapId(buf.getInt(e + 8), a, b));
        int n = buf.getInt(e + 12);
        for (int k = 0; k < n; k++) {
          int m = e + size + 12 * k;
          buf.putInt(m, swapId(buf.getInt(m), a, b));
          swapValue(buf, m + 4, a, b);
        }
      }
    }
    return true;
  }

  static void swapXml(java.nio.ByteBuffer buf, int a, int b) {
    for (int c = buf.getShort(2) & 0xffff; c < buf.limit(); c += buf.getInt(c + 4)) {
      int type = buf.getShort(c) & 0xffff, hs = buf.getShort(c + 2) & 0xffff;
      if (type == 0x0180) {
        for (int p = c + hs; p < c + buf.getInt(c + 4); p += 4) buf.putInt(p, swapId(buf.getInt(p), a, b));
      } else if (type == 0x0102) {
        int ext = c + hs, start = buf.getShort(ext + 8) & 0xffff, size = buf.getShort(ext + 10) & 0xffff;
        int n = buf.getShort(ext + 12) & 0xffff;
        for (int k = 0; k < n; k++) swapValue(buf, ext + start + size * k + 12, a, b);
      } else if (type == 0x0104) {
        swapValue(buf, c + hs + 4, a, b);
      }
    }
  }
}
