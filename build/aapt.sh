#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the aar libraries, puts their classes
# into target/classes, runs Debian's aapt over the app's and the libraries' res/ (the libraries' R
# classes and target/sncvw.apk) and writes Robolectric's test_config.properties.
# Usage: aapt.sh <target dir> <generated sources dir>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
gen=$2
work=$target/aar-unpacked
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aars/*.aar; do
    dir=$work/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf "$target/classes/META-INF"
manifest=$root/src/main/AndroidManifest.xml
apk=$target/sncvw.apk
aapt package -f -m --auto-add-overlay --non-constant-id -M "$manifest" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The tracked src/main/java/com/telleren/sncvw/R.java is the app's R.
rm -f "$gen/com/telleren/sncvw/R.java"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.telleren.sncvw\n' \
    "$apk" "$manifest" > "$target/test-classes/com/android/tools/test_config.properties"
