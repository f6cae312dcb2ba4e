"""Runs before Maven: the dependency closure (deps.py), then the resources, which Debian's aapt2 links
with the AARs' resources into the resource APK that Robolectric loads and into the R classes (the
app's R with every symbol, and one R per library package with that library's symbols).

Usage: python3 tools/prepare.py && mvn test
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import deps  # noqa: E402

ROOT = deps.ROOT
RES = os.path.join(ROOT, 'target', 'res')
GEN = os.path.join(ROOT, 'target', 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
ANDROID_ALL = 'org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        raise RuntimeError(p.stdout + p.stderr)
    return p.stdout


def inline_macros(src, dst):
    """aapt2 of Android 10 lacks <macro>: each @macro/x is replaced by its value."""
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                with open(os.path.join(root, f), encoding='utf-8') as fh:
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                        macros[name] = value
    if not macros:
        return src
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        for f in files:
            if f.endswith('.xml'):
                path = os.path.join(root, f)
                with open(path, encoding='utf-8') as fh:
                    text = fh.read()
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
                if new != text:
                    with open(path, 'w', encoding='utf-8') as fh:
                        fh.write(new)
    return dst


def compile_res():
    """aapt2 compile of every AAR's res (dependencies first) and the app's, as link inputs."""
    inputs, libraries = [], []
    out = os.path.join(RES, 'compiled')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(deps.OUT, 'aars.txt')) as f:
        names = f.read().split()
    for name in names:
        unpack = os.path.join(deps.OUT, 'aar', name)
        res = os.path.join(unpack, 'res')
        package = ET.parse(os.path.join(unpack, 'AndroidManifest.xml')).getroot().get('package')
        if os.path.exists(os.path.join(unpack, 'R.txt')):
            libraries.append((package, os.path.join(unpack, 'R.txt')))
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(out, name + '.zip')
        if not os.path.exists(flat) or os.path.getmtime(flat) < os.path.getmtime(unpack):
            run('aapt2', 'compile', '--dir', inline_macros(res, os.path.join(RES, 'macro', name)), '-o', flat)
        inputs.append(flat)
    app = os.path.join(out, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(ROOT, 'src', 'main', 'res'), '-o', app)
    return inputs + [app], libraries


def framework_extra(missing):
    """A small package "android" that declares the newer framework symbols that API 29's
    framework-res lacks, with their SDK 35 ids, as a second -I."""
    jar = os.path.join(deps.CACHE, ANDROID_ALL)
    deps.fetch(ANDROID_ALL)
    ids = {}
    for kind in sorted({k for k, _ in missing}):
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);',
                                      run('javap', '-constants', '-cp', jar, f'android.R${kind}')):
            ids[(kind, name)] = int(value) & 0xffffffff
    d = os.path.join(RES, 'android')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    defs = {'attr': '<attr name="{}" format="reference|color|float|dimension|integer|string|boolean" />',
            'color': '<color name="{}">#000000</color>', 'dimen': '<dimen name="{}">0dp</dimen>',
            'style': '<style name="{}" />', 'string': '<string name="{}" />', 'id': '<item type="id" name="{}" />'}
    values = ''.join(defs[k].format(n) for k, n in sorted(missing))
    public = ''.join(f'<public type="{k}" name="{n}" id="0x{ids[(k, n)]:08x}" />' for k, n in sorted(missing))
    with open(os.path.join(d, 'res', 'values', 'values.xml'), 'w') as f:
        f.write(f'<resources>{values}{public}</resources>')
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />')
    run('aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', os.path.join(d, 'res.zip'))
    run('aapt2', 'link', '-o', os.path.join(RES, 'android.apk'), '--manifest', os.path.join(d, 'AndroidManifest.xml'),
        os.path.join(d, 'res.zip'))
    return os.path.join(RES, 'android.apk')


def link(inputs):
    missing, extra = set(), []
    while True:
        cmd = ['aapt2', 'link', '-o', os.path.join(RES, 'resources.ap_'), '-I', FRAMEWORK, *extra,
               '--manifest', MANIFEST, '--auto-add-overlay', '--output-text-symbols', os.path.join(RES, 'R.txt')]
        for i in inputs:
            cmd += ['-R', i]
        p = subprocess.run(cmd, capture_output=True, text=True)
        if not p.returncode:
            return
        found = set(re.findall(r'resource android:(\w+)/(\w+) .*not found', p.stderr))
        if not found or found <= missing:
            raise RuntimeError(p.stderr[-5000:])
        missing |= found
        extra = ['-I', framework_extra(missing)]


def write_r(package, symbols, ids):
    lines = [f'package {package};\n\npublic final class R {{']
    for kind in sorted({k for k, _, _ in symbols}):
        lines.append(f'  public static final class {kind} {{')
        for k, t, name in symbols:
            if k == kind and (k, name) in ids:
                value = ids[(k, name)]
                lines.append(f'    public static final int[] {name} = {value};' if t == 'int[]'
                             else f'    public static final int {name} = {value};')
        lines.append('  }')
    lines.append('}\n')
    path = os.path.join(GEN, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines))


def read_symbols(path):
    out = []
    with open(path) as f:
        for line in f:
            m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
            if m:
                out.append((m.group(2), m.group(1), m.group(3), m.group(4)))
    return out


def r_classes(libraries):
    final = read_symbols(os.path.join(RES, 'R.txt'))
    ids = {(k, n): v for k, _, n, v in final}
    shutil.rmtree(GEN, ignore_errors=True)
    write_r('com.selvinex.lazy', [(k, t, n) for k, t, n, _ in final], ids)
    by_package = {}
    for package, path in libraries:
        by_package.setdefault(package, set()).update((k, t, n) for k, t, n, _ in read_symbols(path))
    for package, symbols in by_package.items():
        if package != 'com.selvinex.lazy' and symbols:
            write_r(package, sorted(symbols), ids)


def main():
    deps.main()
    os.makedirs(RES, exist_ok=True)
    inputs, libraries = compile_res()
    link(inputs)
    r_classes(libraries)
    config = os.path.join(RES, 'config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f"android_resource_apk={os.path.join(RES, 'resources.ap_')}\n"
                f"android_merged_manifest={MANIFEST}\n"
                f"android_custom_package=com.selvinex.lazy\n")
    print('resources: linked')


if __name__ == '__main__':
    main()
