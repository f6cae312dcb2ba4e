"""Resolves the app's Android dependency closure the way Gradle does (highest version wins, Gradle
module metadata first, POM otherwise), unpacks the AARs and puts every class jar into the local
Maven repository under `local.deps`, with one flattened POM per closure (`local.deps:main:1`,
`local.deps:test:1`) that pom.xml depends on. Maven itself cannot read AARs or Gradle metadata.

Usage: python3 tools/deps.py   (prepare.py runs it)
"""
import glob, json, os, re, shutil, subprocess, sys, urllib.error, urllib.request, zipfile
import xml.etree.ElementTree as ET



def central():
    """The remote repository that Maven itself uses by default, read from its super POM."""
    home = re.search(r'Maven home: (.*)', subprocess.run(['mvn', '--version'], capture_output=True, text=True).stdout)
    for jar in glob.glob(os.path.join(home.group(1).strip(), 'lib', 'maven-model-builder*.jar')):
        with zipfile.ZipFile(jar) as z:
            super_pom = z.read('org/apache/maven/model/pom-4.0.0.xml').decode()
        return re.search(r'<repositories>.*?<url>(.*?)</url>', super_pom, re.S).group(1)
    raise SystemExit('Maven not found')


REMOTE = None
HOME = os.path.expanduser('~')
CACHE = os.path.join(HOME, '.cache', 'lazy-deps')
LOCAL_REPO = os.path.join(HOME, '.m2', 'repository')
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'target', 'deps')

MAIN = '''
org.jetbrains.kotlin:kotlin-stdlib:2.0.21
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.9.0
androidx.compose.runtime:runtime:1.7.6
androidx.compose.ui:ui:1.7.6
androidx.compose.foundation:foundation:1.7.6
androidx.compose.animation:animation:1.7.6
androidx.compose.material:material:1.7.6
androidx.compose.material:material-icons-extended:1.7.6
androidx.compose.material3:material3:1.3.1
androidx.activity:activity-compose:1.9.3
androidx.navigation:navigation-compose:2.7.7
com.google.accompanist:accompanist-navigation-animation:0.34.0
com.google.accompanist:accompanist-pager:0.34.0
com.google.accompanist:accompanist-systemuicontroller:0.34.0
com.google.accompanist:accompanist-permissions:0.34.0
com.google.dagger:hilt-android:2.50
androidx.hilt:hilt-navigation-compose:1.2.0
androidx.room:room-runtime:2.8.4
androidx.room:room-ktx:2.8.4
androidx.room:room-paging:2.8.4
androidx.paging:paging-compose:3.4.0
androidx.lifecycle:lifecycle-runtime-compose:2.8.7
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7
androidx.datastore:datastore:1.1.1
androidx.datastore:datastore-preferences:1.1.1
com.google.android.material:material:1.12.0
androidx.appcompat:appcompat:1.7.0
io.github.microutils:kotlin-logging-jvm:3.0.5
com.google.protobuf:protobuf-javalite:3.25.5
'''.split()

TEST = '''
junit:junit:4.13.2
org.robolectric:robolectric:4.18.1
androidx.compose.ui:ui-test-junit4:1.7.6
'''.split()


# Whole groups held at the versions this toolchain (Kotlin 2.0.21, its Compose compiler) works with;
# paging-compose 3.4.0, the only one served with paging 3.4, asks for Compose 1.10.
GROUPS = {'androidx.compose.runtime': '1.7.6', 'androidx.compose.ui': '1.7.6',
          'androidx.compose.foundation': '1.7.6', 'androidx.compose.animation': '1.7.6',
          'androidx.compose.material': '1.7.6', 'androidx.lifecycle': '2.8.7'}
KOTLIN = {('org.jetbrains.kotlin', a): '2.0.21' for a in ('kotlin-stdlib', 'kotlin-stdlib-common',
                                                          'kotlin-stdlib-jdk7', 'kotlin-stdlib-jdk8')}
KOTLIN.update({('org.jetbrains.kotlinx', f'kotlinx-coroutines-{a}'): '1.9.0'
               for a in ('core', 'core-jvm', 'android', 'test', 'test-jvm')})


def pinned(pins, g, a):
    return pins.get((g, a)) or GROUPS.get(g) or KOTLIN.get((g, a))


def pins_from_pom():
    """dependencyManagement of pom.xml pins a module to one version in both closures."""
    ns = '{http://maven.apache.org/POM/4.0.0}'
    mgmt = ET.parse(os.path.join(ROOT, 'pom.xml')).find(f'{ns}dependencyManagement')
    return {} if mgmt is None else {
        (d.findtext(f'{ns}groupId'), d.findtext(f'{ns}artifactId')): d.findtext(f'{ns}version')
        for d in mgmt.iter(f'{ns}dependency')}


def fetch(path):
    """Bytes of a file of the remote repository, cached; None when the repository has none."""
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, 'rb') as f:
            return f.read()
    if os.path.exists(local + '.missing'):
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    global REMOTE
    REMOTE = REMOTE or central()
    try:
        with urllib.request.urlopen(f'{REMOTE}/{path}', timeout=120) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        open(local + '.missing', 'w').close()
        return None
    with open(local + '.tmp', 'wb') as f:
        f.write(data)
    os.replace(local + '.tmp', local)
    return data


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def vkey(v):
    """Orders versions like Maven: numbers numerically, qualifiers below the release."""
    order = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'milestone': -2, 'm': -2, 'rc': -1, 'cr': -1,
             'snapshot': -0.5, '': 0, 'ga': 0, 'final': 0, 'release': 0, 'sp': 1}
    out = []
    for tok in re.findall(r'\d+|[a-zA-Z]+', v):
        out.append((1, int(tok), 0) if tok.isdigit() else (0, order.get(tok.lower(), -5), 0))
    while out and out[-1] == (1, 0, 0):
        out.pop()
    return out + [(0.5, 0, 0)]


def newer(a, b):
    return b if a is None or vkey(b) > vkey(a) else a


def clean_version(v):
    m = re.match(r'^[\[(]([^,\])]*)', v or '')
    return (m.group(1) if m else v).strip()


POMS = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(base(g, a, v) + '.pom')
    if data is None:
        raise LookupError(f'{g}:{a}:{v}')
    root = ET.fromstring(re.sub(rb'\sxmlns="[^"]+"', b'', data, count=1))
    info = {'props': {}, 'mgmt': {}, 'deps': [], 'packaging': root.findtext('packaging') or 'jar'}
    parent = root.find('parent')
    if parent is not None:
        p = pom(parent.findtext('groupId'), parent.findtext('artifactId'), parent.findtext('version'))
        info['props'].update(p['props'])
        info['mgmt'].update(p['mgmt'])
    info['props'].update({'project.groupId': g, 'project.version': v, 'pom.version': v,
                          'project.artifactId': a, 'version': v, 'groupId': g})
    if parent is not None:
        info['props']['project.parent.version'] = parent.findtext('version')
    for p in root.findall('properties/*'):
        info['props'][p.tag] = (p.text or '').strip()

    def sub(text):
        for _ in range(5):
            text = re.sub(r'\$\{([^}]+)\}', lambda m: info['props'].get(m.group(1), m.group(0)), text or '')
        return text.strip()

    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = sub(d.findtext('groupId')), sub(d.findtext('artifactId')), sub(d.findtext('version'))
        if sub(d.findtext('scope')) == 'import':
            info['mgmt'].update(pom(dg, da, clean_version(dv))['mgmt'])
        else:
            info['mgmt'][(dg, da)] = dv
    for d in root.findall('dependencies/dependency'):
        dg, da = sub(d.findtext('groupId')), sub(d.findtext('artifactId'))
        scope = sub(d.findtext('scope')) or 'compile'
        if scope not in ('compile', 'runtime') or sub(d.findtext('optional')) == 'true':
            continue
        dv = sub(d.findtext('version')) or info['mgmt'].get((dg, da))
        if d.findtext('classifier'):
            continue
        info['deps'].append((dg, da, clean_version(dv)))
    POMS[key] = info
    return info


def pick_variant(variants):
    """The Android runtime variant, else the JVM one."""
    def rank(v):
        at = v.get('attributes', {})
        if at.get('org.gradle.usage') != 'java-runtime' or at.get('org.gradle.category') != 'library':
            return None
        plat = at.get('org.jetbrains.kotlin.platform.type')
        env = at.get('org.gradle.jvm.environment')
        if plat not in (None, 'androidJvm', 'jvm') or env == 'non-jvm':
            return None
        return (env == 'android') * 4 + (plat == 'androidJvm') * 2 + (plat is None)
    ranked = [(rank(v), i, v) for i, v in enumerate(variants) if rank(v) is not None]
    if not ranked:
        return None
    return max(ranked, key=lambda t: (t[0], -t[1]))[2]


def version_of(spec):
    return spec.get('strictly') or spec.get('requires') or spec.get('prefers')


NODES = {}


def bom(g, a, v):
    """The versions a platform (BOM) sets."""
    data = fetch(base(g, a, v) + '.module')
    if data is not None:
        return {(d['group'], d['module']): version_of(d.get('version', {}))
                for var in json.loads(data).get('variants', [])
                for d in var.get('dependencyConstraints', [])}
    return pom(g, a, v)['mgmt']


def node(g, a, v):
    """(dependencies, constraints, file name or None) of one module version."""
    key = (g, a, v)
    if key in NODES:
        return NODES[key]
    data = fetch(base(g, a, v) + '.module')
    result = None
    if data is not None:
        meta = json.loads(data)
        var = pick_variant(meta.get('variants', []))
        if var is not None:
            if 'available-at' in var:
                at = var['available-at']
                result = ([(at['group'], at['module'], at['version'])], [], None)
            else:
                platform = lambda d: d.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform')
                boms = {}
                for d in var.get('dependencies', []):
                    if platform(d):
                        boms.update(bom(d['group'], d['module'], version_of(d.get('version', {}))))
                deps = [(d['group'], d['module'], version_of(d.get('version', {})) or boms.get((d['group'], d['module'])))
                        for d in var.get('dependencies', []) if not platform(d)]
                deps = [d for d in deps if d[2]]
                cons = [(d['group'], d['module'], version_of(d.get('version', {})))
                        for d in var.get('dependencyConstraints', []) if version_of(d.get('version', {}))]
                files = [f['url'] for f in var.get('files', []) if f['url'].endswith(('.aar', '.jar'))]
                result = (deps, cons, files[0] if files else None)
    if result is None:
        info = pom(g, a, v)
        ext = {'aar': 'aar', 'pom': None}.get(info['packaging'], 'jar')
        result = (info['deps'], [], f'{a}-{v}.{ext}' if ext else None)
    NODES[key] = result
    return result


def resolve(roots, pins):
    chosen = {}
    for r in roots:
        g, a, v = r.split(':')
        chosen[(g, a)] = newer(chosen.get((g, a)), v)
    while True:
        chosen.update({k: pinned(pins, *k) for k in chosen if pinned(pins, *k)})
        seen, queue, changed, cons = set(), [tuple(r.split(':')[:2]) for r in roots], False, {}
        missing = set()
        while queue:
            ga = queue.pop()
            if ga in seen:
                continue
            seen.add(ga)
            try:
                deps, constraints, _ = node(*ga, chosen[ga])
            except LookupError:
                missing.add((ga, chosen[ga]))
                continue
            for g, a, v in constraints:
                cons[(g, a)] = newer(cons.get((g, a)), v)
            for g, a, v in deps:
                v = pinned(pins, g, a) or v
                best = newer(chosen.get((g, a)), v)
                if best != chosen.get((g, a)):
                    chosen[(g, a)] = best
                    changed = changed or (g, a) in seen
                queue.append((g, a))
        for ga, v in cons.items():
            if ga in seen and not pinned(pins, *ga) and newer(chosen[ga], v) != chosen[ga]:
                chosen[ga] = v
                changed = True
        if not changed:
            if missing:
                raise SystemExit(f'not served: {sorted(missing)}')
            return {ga: chosen[ga] for ga in seen}


def dependencies_first(closure):
    done, order = set(), []

    def visit(ga):
        if ga in done:
            return
        done.add(ga)
        for g, a, _ in node(*ga, closure[ga])[0]:
            if (g, a) in closure:
                visit((g, a))
        order.append(ga)
    for ga in sorted(closure):
        visit(ga)
    return order


def install(closure, name, scope_of):
    """Writes the jars under local.deps into the local repository and the flattened POM."""
    entries = []
    for (g, a), v in sorted(closure.items()):
        _, _, fname = node(g, a, v)
        if fname is None:
            continue
        data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{fname}")
        if data is None:
            raise SystemExit(f'missing {fname}')
        jars = [data]
        if fname.endswith('.aar'):
            unpack = os.path.join(OUT, 'aar', f'{g}_{a}')
            if not os.path.exists(os.path.join(unpack, v)):
                shutil.rmtree(unpack, ignore_errors=True)
                os.makedirs(unpack)
                cache = os.path.join(CACHE, base(g, a, v) + '.aar')
                with zipfile.ZipFile(cache) as z:
                    z.extractall(unpack)
                open(os.path.join(unpack, v), 'w').close()
            libs = os.path.join(unpack, 'libs')
            names = ['classes.jar'] + (sorted('libs/' + n for n in os.listdir(libs) if n.endswith('.jar'))
                                       if os.path.isdir(libs) else [])
            jars = []
            for jar in names:
                if os.path.exists(os.path.join(unpack, jar)):
                    with open(os.path.join(unpack, jar), 'rb') as f:
                        jars.append(f.read())
        for i, jar in enumerate(jars):
            art = f'{g}.{a}' + (f'.lib{i}' if i else '')
            entries.append((art, v))
            put(art, v, jar)
    deps = ''.join(f'<dependency><groupId>local.deps</groupId><artifactId>{a}</artifactId>'
                   f'<version>{v}</version><scope>{scope_of}</scope></dependency>' for a, v in entries)
    put(name, '1', None, deps)
    return entries


def put(artifact, version, jar, deps=''):
    d = os.path.join(LOCAL_REPO, 'local', 'deps', artifact, version)
    os.makedirs(d, exist_ok=True)
    packaging = 'pom' if jar is None else 'jar'
    text = (f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            f'<groupId>local.deps</groupId><artifactId>{artifact}</artifactId><version>{version}</version>'
            f'<packaging>{packaging}</packaging><dependencies>{deps}</dependencies></project>')
    write(os.path.join(d, f'{artifact}-{version}.pom'), text.encode())
    if jar is not None:
        write(os.path.join(d, f'{artifact}-{version}.jar'), jar)


def write(path, data):
    if os.path.exists(path):
        with open(path, 'rb') as f:
            if f.read() == data:
                return
    with open(path, 'wb') as f:
        f.write(data)


def main():
    pins = pins_from_pom()
    fetch('org/jetbrains/kotlin/kotlin-compose-compiler-plugin/2.0.21/kotlin-compose-compiler-plugin-2.0.21.jar')
    main_closure = resolve(MAIN, pins)
    test_closure = resolve(MAIN + TEST, pins)
    # Where the test libraries raise a shared module, main takes that version too.
    main_closure = {k: test_closure.get(k, v) for k, v in main_closure.items()}
    extra = {k: v for k, v in test_closure.items() if k not in main_closure}
    install(main_closure, 'main', 'compile')
    install(extra, 'test', 'compile')
    os.makedirs(OUT, exist_ok=True)
    with open(os.path.join(OUT, 'closure.txt'), 'w') as f:
        for (g, a), v in sorted(main_closure.items()):
            f.write(f'{g}:{a}:{v}\n')
    with open(os.path.join(OUT, 'aars.txt'), 'w') as f:
        for g, a in dependencies_first(main_closure):
            if (node(g, a, main_closure[(g, a)])[2] or '').endswith('.aar'):
                f.write(f'{g}_{a}\n')
    print(f'deps: {len(main_closure)} main, {len(extra)} test-only modules')


if __name__ == '__main__':
    main()
