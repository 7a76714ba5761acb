#!/usr/bin/env bash
# Puts each AAR's classes on the class path and makes R and the resource APK with Debian's aapt.
# Called by the pom (generate-sources): build/aapt.sh TARGET_DIR FRAMEWORK_RES_APK HOST_PACKAGE [OUT_DIR]
# The app runs under its host's package name (OUT_DIR/AndroidManifest.xml, OUT_DIR default TARGET_DIR); R stays in
# com.garviza.video.plugin and is written only for TARGET_DIR. OUT_DIR/robolectric holds the Robolectric config
# (com/android/tools/test_config.properties) that points a test run at that manifest and resource APK.
set -euo pipefail
target=$1; framework=$2; host=$3; dest=${4:-$1}
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"
resdirs=(); packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  case "$name" in
    # built on the old support library: rewritten to AndroidX first
    com.yanzhenjie.recyclerview-swipe|com.prolificinteractive.material-calendarview)
      [ -d "$dir" ] || java -cp "$target/jetifier/*" "$base/build/Jetify.java" "$aar" "$target/aar/$name.jetified"
      aar="$target/aar/$name.jetified" ;;
  esac
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  out="$target/classes"; [ "$name" = androidx.test.monitor ] && out="$target/aar-test-classes"
  if [ ! -e "$dir/.unpacked" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
    done
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the project's own R packages beside the manifest's
packages+=(com.velravik.cloud com.velravik.player com.velravik.ui com.quaterel.timeline com.velravik.sdk com.zendanor.timeaxisview)
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$dest/robolectric/com/android/tools"
# a copy that an older build put among the test classes would stand before each execution's own on the class path
rm -f "$target/test-classes/com/android/tools/test_config.properties"
# the Huawei host is a version that the code knows has the push settings (AppConstants.CODE_2000132800)
vc=; [ "$host" = com.huawei.smarthome ] && vc=' android:versionCode="2000132800"'
sed "s/package=\"com.garviza.video.plugin\"/package=\"$host\"$vc/" "$base/src/main/AndroidManifest.xml" > "$dest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --custom-package com.garviza.video.plugin \
  -M "$dest/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$framework" $( [ "$dest" = "$target" ] && echo -J "$target/generated-sources/r" ) --extra-packages "$extra" \
  -F "$dest/resources.ap_"
printf '%s\n' "android_merged_manifest=$dest/AndroidManifest.xml" "android_resource_apk=$dest/resources.ap_" \
  "android_custom_package=com.garviza.video.plugin" > "$dest/robolectric/com/android/tools/test_config.properties"
