#!/bin/sh
# Called by Maven (generate-sources) after maven-dependency-plugin copied every aar to target/aar/.
# Unpacks each aar, puts its classes into target/classes (compile + test classpath),
# and runs aapt over the app's res + every library's res -> R.java + target/resources.ap_.
set -e
T=$PWD/target
rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/aapt" src/main/res src/main/assets
RES="-S src/main/res"; PKGS=com.zenvavio.quickfin
for aar in "$T"/aar/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j" && rm -rf META-INF)
  done
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  $RES -A src/main/assets --extra-packages "$PKGS" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
