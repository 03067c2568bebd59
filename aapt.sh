#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes), then makes R for
# the app and for each library package, and the resource apk Robolectric reads, in one aapt run.
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aars-unpacked" "$out/generated-sources/r"
mkdir -p "$out/aars-unpacked" "$out/classes" "$out/generated-sources/r"
res=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aars-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview:com.bumptech.glide
