#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into the class folders, res/ for aapt) and runs Debian's
# aapt: R for the app and for each library package, and the resource apk that Robolectric reads.
# Usage: android-res.sh BUILD_DIR APP_PACKAGE
set -euo pipefail
T=$1; PKG=$2; BASE=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aarx; mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# Unpack once per set of AARs (a stamp keeps an unchanged build from doing it again).
list=$(ls "$T"/aar/*/*.aar "$T"/aar-test/*/*.aar 2>/dev/null | sort)
if [ "$list" != "$(cat "$X/.stamp" 2>/dev/null)" ]; then
  rm -rf "${X:?}"/*
  for aar in $list; do
    d=$X/$(basename "$aar" .aar); out=$T/classes
    case "$aar" in "$T"/aar-test/*) d=$X/test/$(basename "$aar" .aar); out=$T/test-classes;; esac
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'; done
    [ -d "$d/res" ] || continue
    # Rewrites aapt v1 needs for library resources made for aapt2.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  done
  echo "$list" > "$X/.stamp"
fi

res=(-S "$BASE/src/main/res"); pkgs=()
for d in "$X"/*/; do
  [ "$d" = "$X/test/" ] && continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" -I "$FW" -J "$T/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
