#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes
(test-only AARs: target/test-classes),
makes their resources readable by Debian's aapt (v1) and links them with the app's resources
into R sources (target/generated-sources/r) and target/resources.ap_ for Robolectric."""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = sys.argv[1] if len(sys.argv) > 1 else 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
unpacked = os.path.join(TARGET, 'aar')
prepared = os.path.join(TARGET, 'aar-res')
classes = os.path.join(TARGET, 'classes')
r_dir = os.path.join(TARGET, 'generated-sources', 'r')


def unpack(aar, classes=classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class') and not n.startswith('META-INF/'):
                        z.extract(n, classes)
    return name, out


def manifest_package(folder):
    text = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def api_level(folder):
    m = re.search(r'-v(\d+)(?:$|-)', folder)
    return int(m.group(1)) if m else 0


def fix_styleable(block):
    seen, lines = set(), []
    for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', block, re.S):
        a = attr.group(0)
        a = a.replace('name="android:lStar"', 'name="android:fontVariationSettings"')
        name = re.search(r'name="([^"]+)"', a).group(1)
        if name.startswith('android:'):
            a = re.sub(r'\s+format="[^"]*"', '', a)
        if name in seen:
            continue
        seen.add(name)
        lines.append(a)
    head = re.match(r'<declare-styleable[^>]*>', block).group(0)
    return head + '\n' + '\n'.join(lines) + '\n</declare-styleable>'


def fix_values(text, macros):
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<declare-styleable\b[^>]*(?<!/)>.*?</declare-styleable>', lambda m: fix_styleable(m.group(0)), text, flags=re.S)
    return text


def prepare(name, folder, macros):
    src = os.path.join(folder, 'res')
    if not os.path.isdir(src):
        return None
    dst = os.path.join(prepared, name)
    shutil.rmtree(dst, ignore_errors=True)
    for sub in os.listdir(src):
        if api_level(sub) >= 30:
            continue
        for f in os.listdir(os.path.join(src, sub)):
            os.makedirs(os.path.join(dst, sub), exist_ok=True)
            path, out = os.path.join(src, sub, f), os.path.join(dst, sub, f)
            if f.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                if sub.startswith('values'):
                    text = fix_values(text, macros)
                else:
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)),
                                  text.replace('"@id/', '"@+id/'))
                open(out, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(path, out)
    return dst if os.path.isdir(dst) else None


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    os.makedirs(classes, exist_ok=True)
    libs = [unpack(a) for a in aars]
    for aar in glob.glob(os.path.join(TARGET, 'test-aars', '*.aar')):
        unpack(aar, os.path.join(TARGET, 'test-classes'))
    macros = {}
    for _, folder in libs:
        for f in glob.glob(os.path.join(folder, 'res', 'values*', '*.xml')):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    res_dirs, packages = [], []
    for name, folder in libs:
        d = prepare(name, folder, macros)
        if d:
            res_dirs.append(d)
            packages.append(manifest_package(folder))
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(sorted(set(packages))),
            '-J', r_dir, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    for r in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        m = re.search(r'public static (final )?int ColorStateListItem_android_fontVariationSettings\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;'
                                % (m.group(1) or '', m.group(2)))
            open(r, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    sys.exit(main())
