#!/usr/bin/env bash
# Unpack the project's AARs, put their classes on the class path, and run aapt.
set -euo pipefail
T=${TARGET:-target}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# the sources to compile are copied afresh by maven-resources-plugin (exclusion list in pom.xml)
rm -rf "${SRC_DIR:-$T/src-main}"
# and no class compiled from a file now excluded may linger: the class output starts empty each build
rm -rf "$T/classes"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
{ tr ':' '\n' < "$T/aar/main.txt"; echo; } | sed '/^$/d' > "$T/aar/main.lst"
{ tr ':' '\n' < "$T/aar/all.txt"; echo; } | sed '/^$/d' > "$T/aar/all.lst"

S_ARGS=(); PKGS=()
unpack() { # $1 = .aar file, $2 = class output dir
  local aar=$1 out=$2 d
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt2-era AARs write ids as <id name="x"/>; aapt (v1) only reads <item type="id" name="x"/>.
    # <attr name="android:foo" format="..."/> inside a styleable is a re-definition for aapt (v1): drop the format.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/s# format="[^"]*"##' {} +
    fi
    touch "$d/.done"
  fi
  # classes.jar (+ libs/*.jar) straight into the class output dir: javac, kotlinc and surefire all see it.
  # META-INF is kept: *.kotlin_module files there let kotlinc find top-level functions (core-ktx etc.)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  echo "$d"
}
while read -r aar; do
  d=$(unpack "$aar" "$T/classes")
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && PKGS+=("$pkg")
done < "$T/aar/main.lst"
# test-only AARs (e.g. androidx.test:monitor from Robolectric): classes only, to test-classes
{ grep -vxF -f "$T/aar/main.lst" "$T/aar/all.lst" || true; } | while read -r aar; do
  unpack "$aar" "$T/test-classes" >/dev/null
done

# Debian's framework-res.apk is Android 10 (API 29). AARs built for newer SDKs reference newer
# framework attrs (core >= 1.7 needs android:lStar, API 31). Build a tiny extra "android" package
# (aapt -x => package id 0x01) declaring every android.R.attr of android-all that is newer than
# API 29, pinned to its real id, and pass it as a second -I.
if [ -n "${ANDROID_ALL:-}" ]; then
  X="$T/android-extra"
  if [ ! -f "$X/android-extra.apk" ] || [ "$ANDROID_ALL" -nt "$X/android-extra.apk" ]; then
    rm -rf "$X"; mkdir -p "$X/res/values"
    maxid=$(aapt dump resources "$FW" | sed -n 's/.*spec resource 0x\(0101[0-9a-f]*\) android:attr.*/\1/p' | sort | tail -1)
    printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$X/AndroidManifest.xml"
    { echo '<resources>'
      javap -constants -cp "$ANDROID_ALL" 'android.R$attr' \
        | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
        | awk -v max=$((16#$maxid)) '$2 > max { printf "  <attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2 }'
      echo '</resources>'; } > "$X/res/values/attrs.xml"
    aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/android-extra.apk"
  fi
  EXTRA_I=(-I "$X/android-extra.apk")
else
  EXTRA_I=()
fi

# R packages that the code names beside its own (RESOURCES.md §0)
PKGS+=(app.ads app.ads.core.util app.ads.sdk.core com.facebook.login androidx.navigation.ui)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
echo "[android-res] aapt: ${#S_ARGS[@]} -S args, extra packages: $EXTRA" >&2
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${S_ARGS[@]}" \
  -A src/main/assets \
  -I "$FW" "${EXTRA_I[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" 2> >(grep -vE 'entry count inconsistent|is beyond type entryCount|^$' >&2)
