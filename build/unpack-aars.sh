#!/bin/bash
# Unpacks target/aar-files/*.aar into target/aar/<name>/ and their classes.jar and libs/*.jar into
# target/classes, so that AAR classes are on the compile, kapt and test class paths.
set -euo pipefail
OUT=$(cd "$1" && pwd)
CLASSES=$OUT/classes; mkdir -p "$CLASSES" "$OUT/aar"
shopt -s nullglob
for f in "$OUT"/aar-files/*.aar; do
  name=$(basename "$f" .aar); d=$OUT/aar/$name
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$CLASSES" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
    done
    # aapt v1 (Debian) reads resource XML written for AAPT2; rewrite the two forms it rejects:
    #   <id name="x"/> -> <item type="id" name="x"/>; format= on android: attrs in declare-styleable
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
        s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;'
      # aapt v1 wants the first use of an id to be @+id (AAPT2 accepts forward @id references)
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    fi
    touch "$d/.done"
  fi
done
echo "unpack-aars.sh: $(ls "$OUT"/aar | wc -l) AARs unpacked"
