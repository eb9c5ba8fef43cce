#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources).
# Args: <basedir> <build dir> <app package> <jar tool>
set -eu
B=$1 T=$2 PKG=$3 JAR=$4
FW=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res (API 29)
cd "$B"

# 1. Explode each AAR that maven-dependency-plugin copied into a directory of its own, and put
#    its classes.jar (+ libs/*.jar) on the main (target/aar) or test (target/aar-test) class path.
explode() { # $1 = dir holding *.aar files, $2 = classes dir
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    if [ ! -e "$a" ]; then continue; fi
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && "$JAR" xf "$j"); fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
explode "$T/aar" "$T/classes"
explode "$T/aar-test" "$T/test-classes"

# 2. aapt: app res first, each AAR's res as an overlay; an R.java for the app package
#    and for every AAR package (read from the AAR's AndroidManifest.xml).
S="" P=""
for d in "$T"/aar/*/; do
  if [ -d "${d}res" ]; then S="$S -S ${d}res"; fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  P="$P${P:+:}$p"
done
mkdir -p "$T/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay ${P:+--extra-packages "$P"} \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 3. Robolectric (binary resources) reads this file from the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
