#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): puts the AAR classes on the class path and compiles the
# resources of the app and its libraries with Debian's aapt, which also writes every R class.
#   bash build-res.sh <target dir>
set -euo pipefail
cd "$(dirname "$0")"
T=$(realpath -m "$1")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi

# 1. Explode the AARs; their classes go into the output directory, which is on every class path.
rm -rf "$T/aar-x" "$T/lib-res" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/lib-res" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes"
explode() { # <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local x="$T/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" || true
    done
  done
}
explode "$T/aar/main" "$T/classes"
explode "$T/aar/test" "$T/test-classes"

# 2. Library resources, rewritten for aapt v1 and the API 29 framework.
packages=()
for aar in "$T"/aar/main/*.aar; do
  x="$T/aar-x/$(basename "$aar" .aar)"
  [ -s "$x/R.txt" ] && [ -d "$x/res" ] || continue
  cp -r "$x/res" "$T/lib-res/$(basename "$x")"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
done
python3 - "$T/lib-res" <<'EOF'
import os, re, shutil, sys
root = sys.argv[1]
macros = {}
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
def expand(s):
    for _ in range(10):
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    return s
for lib in os.listdir(root):
    res = os.path.join(root, lib)
    for d in os.listdir(res):
        if re.search(r'-v(3[1-9]|[4-9]\d)\b', d):
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(res, d, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'\s*android:lStar="[^"]*"', '', s)
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', t)
            t = expand(t)
            if d.startswith('values'):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
EOF

# 3. aapt: the app's resources first, so they override the libraries'.
args=()
for r in "$T"/lib-res/*; do args+=(-S "$r"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

# 4. R sources: drop aapt's javadoc, and alias ColorStateListItem_android_lStar, which androidx.core reads.
find "$T/generated-sources/aapt" -name R.java | while read -r r; do
  python3 - "$r" <<'EOF'
import re, sys
p = sys.argv[1]
s = re.sub(r'/\*\*.*?\*/\s*', '', open(p, encoding='utf-8').read(), flags=re.S)
m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', s)
if m and 'ColorStateListItem_android_lStar' not in s:
    s = s.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar = ' + m.group(1) + ';')
open(p, 'w', encoding='utf-8').write(s)
EOF
done

# 5. Tell Robolectric where the binary resources and the manifest are.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.caldevia.translate
EOF
