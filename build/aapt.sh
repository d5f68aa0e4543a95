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
# aapt v1 knows no res/navigation: the graphs go in as xml resources of a copy of res/, and R gets a
# navigation class holding the same ids (NavInflater only reads the XML behind the id)
NAVS=()
if [ -d "$BASE/src/main/res/navigation" ]; then
  STAGE=$OUT/app-res; rm -rf "$STAGE"; mkdir -p "$STAGE"
  cp -r "$BASE/src/main/res/." "$STAGE/"; mkdir -p "$STAGE/xml"
  for f in "$STAGE"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$STAGE/xml/"; done
  rm -r "$STAGE/navigation"; RES=(-S "$STAGE")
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
  grep -rl --include=R.java "int ${NAVS[0]}=" "$GEN" | while read -r r; do
    python3 - "$r" "${NAVS[@]}" <<'PY'
import re, sys
p, names = sys.argv[1], sys.argv[2:]
s = open(p).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S).group(1)
ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', xml))
nav = '    public static final class navigation {\n' + ''.join(
    f'        public static final int {n}={ids[n]};\n' for n in names) + '    }\n'
open(p, 'w').write(s[:s.rindex('}')] + nav + '}\n')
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
