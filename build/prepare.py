#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), doing what the Android Gradle plugin would:

1. copies src/main/java less the patterns of the exclusion file into target/src-main;
2. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes);
3. filters the AARs' resources so that Debian's aapt (v1) can read them, writes res/values/public.xml from
   the app's R.java (every id pinned to R's value), links everything with aapt into a resource apk, and fails
   when aapt gives a resource another id than R.java;
4. writes the libraries' R classes from the merged R.txt into target/generated-sources/r;
5. writes Robolectric's com/android/tools/test_config.properties.
"""
import argparse, fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
ANDROID = "http://schemas.android.com/apk/res/android"
APP = "http://schemas.android.com/apk/res-auto"
AAPT_NS = "http://schemas.android.com/aapt"
for p, u in (("android", ANDROID), ("app", APP), ("tools", "http://schemas.android.com/tools"), ("aapt", AAPT_NS)):
    ET.register_namespace(p, u)


def log(*a):
    print("[prepare]", *a, flush=True)


# ---------------------------------------------------------------- 1. sources less the exclusion file
def ant_regex(pattern):
    pattern = pattern.strip().lstrip("/")
    if pattern.endswith("/"):
        pattern += "**"
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out += "(?:.*/)?"; i += 3
        elif pattern.startswith("**", i):
            out += ".*"; i += 2
        elif pattern[i] == "*":
            out += "[^/]*"; i += 1
        elif pattern[i] == "?":
            out += "[^/]"; i += 1
        else:
            out += re.escape(pattern[i]); i += 1
    return re.compile(out + "$")


def copy_sources(exclusions):
    pats = []
    if os.path.exists(exclusions):
        for line in open(exclusions, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                pats.append(ant_regex(line))
    dest = os.path.join(T, "src-main")
    wanted = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), SRC).replace(os.sep, "/")
            if not any(p.match(rel) for p in pats):
                wanted.add(rel)
    for d, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dest).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        s, t = os.path.join(SRC, rel), os.path.join(dest, rel)
        if not os.path.exists(t) or os.path.getmtime(t) != os.path.getmtime(s) or os.path.getsize(t) != os.path.getsize(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)
    log(f"sources: {len(wanted)} files, {len(pats)} exclusion patterns")


# ---------------------------------------------------------------- 2. AAR classes
def aars(kind):
    return sorted(glob.glob(os.path.join(T, "aar", kind, "*.aar")))


def unpack_classes(kind, out):
    stamp = os.path.join(out, f".aar-{kind}.stamp")
    names = "\n".join(os.path.basename(a) for a in aars(kind)) + "\n+kotlin_module"
    listing = os.path.join(T, f"aar-{kind}-classes.txt")
    if os.path.exists(stamp) and open(stamp).read() == names and os.path.exists(listing):
        # classes compiled from sources that are gone or excluded again must not stay on the class path
        keep = set(open(listing).read().split("\n"))
        for d, _, files in os.walk(out):
            for f in files:
                if f.endswith(".class") and os.path.relpath(os.path.join(d, f), out) not in keep:
                    os.remove(os.path.join(d, f))
        return
    os.makedirs(out, exist_ok=True)
    extracted = []
    for a in aars(kind):
        with zipfile.ZipFile(a) as z:
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                        for e in j.namelist():
                            if e.endswith(".kotlin_module") or (e.endswith(".class") and not e.startswith("META-INF/")):
                                j.extract(e, out)
                                extracted.append(e)
    open(listing, "w").write("\n".join(extracted))
    open(stamp, "w").write(names)
    log(f"unpacked {len(aars(kind))} {kind} AARs into {os.path.relpath(out, ROOT)}")


# ---------------------------------------------------------------- 3. resources
def framework_attrs(framework):
    out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
    return set(re.findall(r" android:attr/([A-Za-z0-9_]+):", out))


def q(ns, n):
    return "{%s}%s" % (ns, n)


class AarRes:
    """The resources of the AARs, filtered for aapt v1."""

    def __init__(self, fw_attrs):
        self.fw = fw_attrs
        self.dirs = []
        self.macros = {}
        self.style_names = set()

    def extract(self):
        base = os.path.join(T, "aar-res")
        shutil.rmtree(base, ignore_errors=True)
        for a in aars("main"):
            name = os.path.basename(a)[:-4]
            with zipfile.ZipFile(a) as z:
                members = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
                rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
                pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
                if not members and not rtxt.strip():
                    continue
                d = os.path.join(base, name)
                for n in members:
                    parts = n.split("/")
                    m = re.search(r"-v(\d+)", parts[1])
                    if m and int(m.group(1)) > 29:
                        continue  # aapt v1 links against API 29: newer alternatives are left out
                    z.extract(n, d)
                os.makedirs(d, exist_ok=True)
                open(os.path.join(d, "R.txt"), "w").write(rtxt)
                open(os.path.join(d, "package"), "w").write(pkg)
                self.dirs.append(d)

    def xml_files(self, d):
        return sorted(glob.glob(os.path.join(d, "res", "*", "*.xml")))

    def scan(self):
        for d in self.dirs:
            for f in self.xml_files(d):
                if "/values" not in f:
                    continue
                root = ET.parse(f).getroot()
                for e in root:
                    if e.tag == "macro":
                        self.macros[e.get("name")] = (e.text or "").strip()
                    if e.tag == "style":
                        self.style_names.add(e.get("name"))

    def fix_value(self, s):
        if s is None:
            return s
        s = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: self.macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r"^@id/", "@+id/", s)
        s = re.sub(r"^@android:color/system_[a-z_0-9]+$", "#FF808080", s)
        return s

    def fix_attrs(self, e):
        for k in list(e.attrib):
            v = e.attrib[k]
            if k == q(ANDROID, "lStar"):
                del e.attrib[k]
                e.set(q(APP, "lStar"), v)
                continue
            if k.startswith("{%s}" % ANDROID) and k.split("}")[1] not in self.fw:
                del e.attrib[k]
                continue
            e.set(k, self.fix_value(v))

    def filter_values(self, root):
        for e in list(root):
            if e.tag == "macro":
                root.remove(e); continue
            if e.tag == "id":
                e.tag = "item"; e.set("type", "id")
            if e.tag == "dimen" and (e.text or "").strip().endswith("%"):
                e.tag = "item"; e.set("type", "dimen"); e.set("format", "fraction")
            if e.tag == "style":
                name, parent = e.get("name"), e.get("parent")
                if parent is None and "." in name and name.rsplit(".", 1)[0] not in self.style_names:
                    e.set("parent", "")
                for it in list(e):
                    n = it.get("name", "")
                    if n.startswith("android:") and n[8:] not in self.fw:
                        e.remove(it); continue
                    if n == "android:lStar":
                        it.set("name", "lStar")
                    it.text = self.fix_value(it.text)
            elif e.tag == "declare-styleable":
                seen = set()
                for it in list(e):
                    n = it.get("name", "")
                    if n == "android:lStar":
                        n = "lStar"; it.set("name", n)
                    if n in seen or (n.startswith("android:") and n[8:] not in self.fw):
                        e.remove(it); continue
                    seen.add(n)
                    if n.startswith("android:"):
                        for k in list(it.attrib):
                            if k != "name":
                                del it.attrib[k]
                        for c in list(it):
                            it.remove(c)
            else:
                e.text = self.fix_value(e.text)
                for it in e.iter():
                    if it is not e:
                        it.text = self.fix_value(it.text)

    def filter_file(self, f):
        tree = ET.parse(f)
        root = tree.getroot()
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            self.filter_values(root)
        else:
            inline = 0
            for parent in list(root.iter()):
                for c in list(parent):
                    if c.tag == q(AAPT_NS, "attr"):
                        attr = c.get("name")
                        inner = list(c)[0]
                        inline += 1
                        kind = os.path.basename(os.path.dirname(f)).split("-")[0]
                        new = f"{os.path.basename(f)[:-4]}__{inline}"
                        folder = {"vector": "drawable", "animated-vector": "drawable", "objectAnimator": "animator",
                                  "set": "animator", "gradient": "drawable", "shape": "drawable"}.get(inner.tag, kind)
                        target = os.path.join(os.path.dirname(os.path.dirname(f)), folder, new + ".xml")
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        inner_tree = ET.ElementTree(inner)
                        for x in inner.iter():
                            self.fix_attrs(x)
                        inner_tree.write(target, encoding="utf-8", xml_declaration=True)
                        parent.remove(c)
                        ns, local = attr.split(":", 1)
                        parent.set(q(ANDROID if ns == "android" else APP, local), f"@{folder}/{new}")
            for x in root.iter():
                self.fix_attrs(x)
        tree.write(f, encoding="utf-8", xml_declaration=True)

    def filter(self):
        self.scan()
        for d in self.dirs:
            for f in self.xml_files(d):
                self.filter_file(f)


def read_r(path):
    """type -> {name: value} of an R.java."""
    src = open(path, encoding="utf-8").read()
    out = {}
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
        t = m.group(1)
        if t == "styleable":
            continue
        vals = {}
        for f in re.finditer(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", m.group(2)):
            vals[f.group(1)] = int(f.group(2), 0)
        out[t] = vals
    return out


def res_names(res_dir, have=None):
    """type -> set(name) that a res folder defines."""
    have = {} if have is None else have
    if not os.path.isdir(res_dir):
        return have
    for d in sorted(os.listdir(res_dir)):
        kind = d.split("-")[0]
        for f in sorted(glob.glob(os.path.join(res_dir, d, "*"))):
            if kind == "values":
                root = ET.parse(f).getroot()
                for e in root:
                    t = e.get("type") if e.tag == "item" else e.tag
                    t = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(t, t)
                    if t and e.get("name"):
                        have.setdefault(t, {})[e.get("name").replace(".", "_")] = e.get("name")
                    if e.tag == "declare-styleable":
                        for a in e:
                            if not a.get("name", "").startswith("android:") and (a.get("format") or len(a)):
                                have.setdefault("attr", {})[a.get("name")] = a.get("name")
            else:
                have.setdefault(kind, {})[os.path.basename(f).split(".")[0]] = os.path.basename(f).split(".")[0]
                if f.endswith(".xml") and kind in ("layout", "menu", "drawable", "xml"):
                    for v in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', open(f, encoding="utf-8").read()):
                        have.setdefault("id", {})[v] = v
    return have


def write_public(r, have, have_all):
    """Pins every id of R.java whose resource exists, and one resource of every other type, since aapt v1 puts
    a type with no <public> at type 0x01, which it keeps for attr. R places anim at 0x01: it moves to a free type."""
    d = os.path.join(T, "res-public", "values")
    os.makedirs(d, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    ids = ["<resources>"]
    used = {(v >> 16) & 0xff for t, vals in r.items() if t != "anim" for v in vals.values()}
    free = (x for x in range(2, 0x100) if x not in used)
    pinned = set()
    for t in sorted(set(have_all) | set(r)):
        vals = dict(r.get(t, {}))
        if t == "anim" or not vals:
            slot = next(free)
            vals = {n: (0x7f << 24) | (slot << 16) | (v & 0xffff) for n, v in vals.items()}
            if not vals:
                vals = {min(have_all[t]): (0x7f << 24) | (slot << 16)}
        present = have_all.get(t, {})
        for name, v in sorted(vals.items(), key=lambda kv: kv[1]):
            if t == "id":
                ids.append(f'  <item type="id" name="{name}"/>')
            elif name not in present:
                continue
            pinned.add(t)
            lines.append(f'  <public type="{t}" name="{present.get(name, name)}" id="0x{v:08x}"/>')
        if t not in pinned and t in have_all:
            taken = {v & 0xffff for v in vals.values()}
            hole = next(x for x in range(0x10000) if x not in taken)
            base = next(iter(vals.values())) & 0xffff0000
            first = min(have_all[t])
            lines.append(f'  <public type="{t}" name="{have_all[t][first]}" id="0x{base | hole:08x}"/>')
    lines.append("</resources>")
    ids.append("</resources>")
    open(os.path.join(d, "public.xml"), "w").write("\n".join(lines) + "\n")
    open(os.path.join(d, "ids.xml"), "w").write("\n".join(ids) + "\n")
    return os.path.dirname(d)


def read_rtxt(path):
    out = []
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            out.append(p)
    return out


def run_aapt(aapt, framework, res_dirs, manifest):
    gen = os.path.join(T, "aapt-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, "resources.ap_")
    cmd = [aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", framework, "-F", apk, "-J", gen, "--output-text-symbols", gen, "--custom-package", "os.social.android"]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    for d in res_dirs:
        cmd += ["-S", d]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stderr[-20000:])
        sys.exit("aapt failed")
    return apk, os.path.join(gen, "R.txt")


def check_ids(r, merged):
    vals = {(t, n): int(v, 16) for _, t, n, v in merged if t != "styleable"}
    bad = []
    for t, names in r.items():
        if t == "anim":
            continue
        for n, v in names.items():
            got = vals.get((t, n))
            if got is not None and got != v:
                bad.append(f"R.{t}.{n}: R.java 0x{v:08x}, aapt 0x{got:08x}")
    if bad:
        sys.exit("aapt disagrees with R.java:\n  " + "\n  ".join(bad[:50]))


def library_r(res, merged):
    out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    own = set()
    for f in glob.glob(os.path.join(SRC, "**", "R.java"), recursive=True):
        own.add(os.path.relpath(os.path.dirname(f), SRC).replace(os.sep, "."))
    vals = {(t, n): v for _, t, n, v in merged}
    attr_ids = {n: v for _, t, n, v in merged if t == "attr"}
    fw_ids = {}
    for d in res.dirs:
        pkg = open(os.path.join(d, "package")).read().strip()
        if pkg in own or pkg == "os.social.android":
            continue
        lib = read_rtxt(os.path.join(d, "R.txt"))
        if not lib:
            continue
        types = {}
        for kind, t, n, v in lib:
            if t == "styleable" and kind == "int[]":
                continue
            types.setdefault(t, []).append((kind, n))
        body = []
        for t in sorted(types):
            body.append(f"  public static final class {t} {{")
            for kind, n in types[t]:
                if t == "styleable":
                    continue
                v = vals.get((t, n))
                if v is not None:
                    body.append(f"    public static int {n} = {v};")
            if t == "styleable":
                for _, tt, n, v in lib:
                    if tt != "styleable":
                        continue
                    merged_v = vals.get(("styleable", n))
                    if merged_v is None:
                        continue
                    if merged_v.startswith("{"):
                        body.append(f"    public static int[] {n} = {merged_v};")
                    else:
                        body.append(f"    public static int {n} = {merged_v};")
            body.append("  }")
        p = os.path.join(out, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, "w").write(f"package {pkg};\n\n/** R of the library {pkg}, with the app's ids (written by build/prepare.py). */\n"
                           f"public final class R {{\n" + "\n".join(body) + "\n}\n")


def resources(aapt, framework):
    if not os.path.exists(MANIFEST):
        log("no AndroidManifest.xml: resources skipped")
        return
    key = hashlib.sha1()
    for base in (RES, *glob.glob(os.path.join(SRC, "**", "R.java"), recursive=True), MANIFEST, os.path.join(T, "aar", "main"), __file__):
        for d, _, files in os.walk(base) if os.path.isdir(base) else [(os.path.dirname(base), None, [os.path.basename(base)])]:
            for f in sorted(files):
                s = os.stat(os.path.join(d, f))
                key.update(f"{d}/{f}{s.st_mtime}{s.st_size}".encode())
    stamp = os.path.join(T, "resources.stamp")
    if os.path.exists(stamp) and open(stamp).read() == key.hexdigest() and os.path.exists(os.path.join(T, "resources.ap_")):
        return
    res = AarRes(framework_attrs(framework))
    res.extract()
    res.filter()
    r = read_r(os.path.join(SRC, "os/social/android/R.java"))
    for f in sorted(glob.glob(os.path.join(SRC, "**", "R.java"), recursive=True)):
        for t, vals in read_r(f).items():  # the libraries' R classes that the tree holds share the app's ids
            for n, v in vals.items():
                r.setdefault(t, {}).setdefault(n, v)
    have = res_names(RES)
    dirs = ([RES] if os.path.isdir(RES) else []) + [os.path.join(d, "res") for d in res.dirs if os.path.isdir(os.path.join(d, "res"))]
    have_all = {}
    for d in dirs:
        res_names(d, have_all)
    public = write_public(r, have, have_all)
    dirs = [public] + dirs
    apk, rtxt = run_aapt(aapt, framework, dirs, MANIFEST)
    merged = read_rtxt(rtxt)
    check_ids(r, merged)
    library_r(res, merged)
    open(stamp, "w").write(key.hexdigest())
    log(f"resources linked: {os.path.relpath(apk, ROOT)}, {len(merged)} symbols")


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(ROOT, "src/main/assets")
    open(os.path.join(d, "test_config.properties"), "w").write(
        f"android_merged_manifest={MANIFEST}\n"
        f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
        f"android_custom_package=os.social.android\n"
        f"android_merged_assets={assets}\n")


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--exclusions", required=True)
    ap.add_argument("--aapt", default="aapt")
    ap.add_argument("--framework", default="/usr/share/android-framework-res/framework-res.apk")
    a = ap.parse_args()
    copy_sources(a.exclusions)
    unpack_classes("main", os.path.join(T, "classes"))
    unpack_classes("test", os.path.join(T, "test-classes"))
    resources(a.aapt, a.framework)
    test_config()


if __name__ == "__main__":
    main()
