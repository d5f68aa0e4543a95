#!/bin/bash
# Compiles Android resources with Debian's aapt (v1) for Maven builds (no Android SDK).
# Usage: aapt.sh <basedir> <builddir> <aar-dir> [extra-package[:extra-package...]] [skip-res-regex]
#  - every unpacked AAR under <aar-dir>/* contributes its res/ (unless its folder name matches skip-res-regex)
#  - R.java is generated for the app package (from the manifest), for each extra package given,
#    and for every AAR whose R.txt is non-empty (its classes reference its own R)
#  - writes <builddir>/resources.ap_ and <builddir>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd)
AARS=$(cd "$3" && pwd); EXTRA=${4:-}; SKIP=${5:-^$}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$OUT/empty-assets; mkdir -p "$ASSETS"; }
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN"
RES=(); [ -d "$BASE/src/main/res" ] && RES+=(-S "$BASE/src/main/res")
# aapt v1 knows no res/navigation: the graphs are compiled from a staged copy of res/ as res/xml
# (@navigation/ references rewritten to @xml/), and R gets a `navigation` class with the same ids.
NAVS=()
if [ -d "$BASE/src/main/res/navigation" ]; then
  STAGE=$OUT/res-staged; rm -rf "$STAGE"; cp -r "$BASE/src/main/res" "$STAGE"
  mkdir -p "$STAGE/xml"; mv "$STAGE"/navigation/*.xml "$STAGE/xml/"; rm -rf "$STAGE/navigation"
  grep -rlZ '@navigation/' "$STAGE" | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
  for f in "$BASE"/src/main/res/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); done
  RES=(-S "$STAGE")
fi
PKGS=()
[ -n "$EXTRA" ] && IFS=: read -r -a PKGS <<< "$EXTRA"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
for d in "$AARS"/*/; do
  name=$(basename "$d")
  if [[ "$name" =~ $SKIP ]]; then echo "aapt.sh: skipping res of $name"; continue; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES+=(-S "${d%/}/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES[@]}" -A "$ASSETS" \
  -J "$GEN" ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"} -F "$APK"
set +x
if [ ${#NAVS[@]} -gt 0 ]; then
  for r in $(grep -rl 'public static final class xml ' "$GEN"); do
    python3 - "$r" "${NAVS[@]}" <<'PY'
import re, sys
path, names = sys.argv[1], set(sys.argv[2:])
src = open(path).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S).group(1)
ids = ''.join('        public static final int %s=%s;\n' % m for m in re.findall(r'int (\w+)=(\w+);', xml) if m[0] in names)
src = src.rstrip()[:-1] + '    public static final class navigation {\n' + ids + '    }\n}\n'
open(path, 'w').write(src)
PY
  done
fi
CFG=$OUT/test-classes/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<P
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
P
echo "aapt.sh: R for $APP_PKG${EXTRA_PKGS:+:$EXTRA_PKGS}; $(( ${#RES[@]} / 2 )) res dirs -> $APK"
