#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources), with Debian's aapt v1.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar and libs/*.jar
   go into target/classes (Maven puts no AAR on a class path), its res/ is copied for aapt.
2. Rewrites those copies where aapt v1 can't read what aapt2 wrote (<id> items, <macro>, fraction
   dimens, an attr twice in one styleable) and declares every @id/ in a generated ids.xml.
3. Compiles a small "android" package with the framework resources newer than framework-res.apk
   (API 29) that the resources use, with their real ids from android-all.
4. Runs aapt on src/main/res plus the libraries' res: the app's R, each library's R (its own
   symbols, from its R.txt), com.selravo.lyricsbox.R, and test_config.properties for Robolectric.
Usage: prepare-res.py <project dir> <target dir>
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
APP_PACKAGE = 'com.renbezo.customize.easysmartscreen'
EXTRA_R_PACKAGES = ['com.selravo.lyricsbox']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
WORK = os.path.join(TARGET, 'aapt')
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
MAIN = os.path.join(BASE, 'src', 'main')


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(' '.join(cmd) + '\n' + r.stdout + r.stderr)
        sys.exit(r.returncode)
    return r.stdout


def unpack_aars():
    """Returns [(package, res dir or None, R.txt or None)] for each AAR."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(WORK, 'aar', name)
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.startswith('META-INF/') or entry.startswith('META-INF/services/'):
                                z.extract(entry, CLASSES)
            if os.path.isdir(os.path.join(out, 'res')):
                shutil.copytree(os.path.join(out, 'res'), os.path.join(out, 'res-v1'))
                fix_res(os.path.join(out, 'res-v1'))
            open(stamp, 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res-v1')
        rtxt = os.path.join(out, 'R.txt')
        libs.append((package, res if os.path.isdir(res) else None, rtxt if os.path.exists(rtxt) else None))
    return libs


def xml_files(res_dirs):
    for d in res_dirs:
        yield from glob.glob(os.path.join(d, '*', '*.xml'))


def fix_res(res):
    """Rewrites a library's res copy into forms that aapt v1 reads."""
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in xml_files([res]):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        for _ in range(3):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2%</item>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', new)
        new = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_styleable, new, flags=re.S)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def dedupe_styleable(m):
    seen = set()

    def keep(a):
        name = a.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return a.group(0)
    body = re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, m.group(2), flags=re.S)
    return m.group(1) + body + m.group(3)


def framework_names():
    """Names in framework-res.apk, as {type: set(names)}."""
    names = {}
    for t, n in re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\w+)', run(['aapt', 'dump', 'resources', FRAMEWORK])):
        names.setdefault(t, set()).add(n)
    return names


def android_all_ids(types):
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
    ids = {}
    out = run(['javap', '-constants', '-cp', jar] + ['android.R$' + t for t in types])
    t = None
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            t = m.group(1)
        m = re.search(r'public static final int (\w+) = (-?\d+);', line)
        if m and t:
            ids.setdefault(t, {})[m.group(1)] = int(m.group(2)) & 0xffffffff
    return ids


def extras_package(res_dirs):
    """Compiles the framework resources newer than API 29 that res_dirs use into extras.apk."""
    used = {}
    for f in xml_files(res_dirs):
        text = open(f, encoding='utf-8').read()
        for n in re.findall(r'\bandroid:(\w+)\s*=', text) + re.findall(r'name="android:(\w+)"', text) \
                + re.findall(r'\?android:(?:attr/)?(\w+)', text):
            used.setdefault('attr', set()).add(n)
        for t, n in re.findall(r'@android:(\w+)/(\w+)', text):
            used.setdefault(t, set()).add(n)
    have = framework_names()
    missing = {t: sorted(n - have.get(t, set())) for t, n in used.items()}
    missing = {t: n for t, n in missing.items() if n}
    ids = android_all_ids(sorted(missing))
    out = os.path.join(WORK, 'extras')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'res', 'values'))
    public, values = [], []
    for t, names in missing.items():
        for n in names:
            rid = ids.get(t, {}).get(n)
            if rid is None or rid >> 24 != 1:
                continue
            public.append(f'<public type="{t}" name="{n}" id="0x{rid:08x}"/>')
            if t == 'attr':
                values.append(f'<attr name="{n}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>')
            elif t == 'color':
                values.append(f'<color name="{n}">#ff808080</color>')
            elif t == 'dimen':
                values.append(f'<dimen name="{n}">0dp</dimen>')
            elif t == 'string':
                values.append(f'<string name="{n}">{n}</string>')
            elif t == 'style':
                values.append(f'<style name="{n}"/>')
            else:
                values.append(f'<item type="{t}" name="{n}"/>')
    with open(os.path.join(out, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(public + values) + '\n</resources>\n')
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(out, 'extras.apk')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
         '-S', os.path.join(out, 'res'), '-F', apk])
    return apk


def ids_res(res_dirs):
    """Declares every @id/ and @+id/ name, so that a use before its @+id/ links."""
    names = set()
    for f in xml_files(res_dirs):
        names.update(re.findall(r'@\+?id/([\w.]+)', open(f, encoding='utf-8').read()))
    out = os.path.join(WORK, 'ids', 'values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<item type="id" name="{n}"/>\n' for n in sorted(names)) + '</resources>\n')
    return os.path.dirname(out)


def read_symbols(rtxt):
    symbols = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, wanted):
    """Writes package.R with the wanted (type, name) symbols and the app's values, non-final."""
    by_type = {}
    for key in sorted(wanted):
        if key in symbols:
            by_type.setdefault(key[0], []).append((key[1], symbols[key]))
    lines = [f'package {package};\n', 'public final class R {']
    for t, entries in sorted(by_type.items()):
        lines.append(f'  public static final class {t} {{')
        for name, (jtype, value) in entries:
            lines.append(f'    public static {jtype} {name} = {value};')
        lines.append('  }')
    lines.append('}\n')
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines))


def main():
    os.makedirs(WORK, exist_ok=True)
    libs = unpack_aars()
    app_res = [d for d in [os.path.join(MAIN, 'res')] if os.path.isdir(d)]
    lib_res = [res for _, res, _ in libs if res]
    res_dirs = app_res + lib_res
    key = hashlib.sha1()
    for f in sorted(glob.glob(os.path.join(MAIN, 'res', '**'), recursive=True)) + [os.path.join(MAIN, 'AndroidManifest.xml'), __file__]:
        if os.path.isfile(f):
            key.update(f.encode())
            key.update(open(f, 'rb').read())
    stamp = os.path.join(WORK, 'stamp')
    if os.path.exists(stamp) and open(stamp).read() == key.hexdigest() and os.path.isdir(GEN):
        return
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    extras = extras_package(res_dirs)
    ids = ids_res(res_dirs)
    symbols_dir = os.path.join(WORK, 'symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(MAIN, 'AndroidManifest.xml'), '-J', GEN, '--output-text-symbols', symbols_dir,
           '-F', apk, '-I', extras, '-I', FRAMEWORK]
    for d in app_res + [ids] + lib_res:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(MAIN, 'assets')):
        cmd += ['-A', os.path.join(MAIN, 'assets')]
    run(cmd)
    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    packages = {}
    for package, _, rtxt in libs:
        if rtxt and package != APP_PACKAGE:
            packages.setdefault(package, set()).update(read_symbols(rtxt).keys())
    for package in EXTRA_R_PACKAGES:
        packages[package] = set(symbols)
    for package, wanted in packages.items():
        write_r(package, symbols, wanted)
    tools = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    assets = os.path.join(MAIN, 'assets')
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(MAIN, "AndroidManifest.xml")}\n'
                f'android_resource_apk={apk}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')
    open(stamp, 'w').write(key.hexdigest())


main()
