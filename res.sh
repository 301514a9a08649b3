#!/bin/bash
# Unpacks the AAR dependencies, puts their classes on the class path and builds R and the resource table with aapt.
# One aapt run makes every R class (the app's, com.zenmemex.chatroom.wwyy, com.velvaza.emojilibrary and each AAR's) with the same ids.
set -e
cd "$(dirname "$0")"
for a in target/aars/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p "target/aar/$n"
  unzip -qo "$a" -d "target/aar/$n"
  if [ -f "target/aar/$n/classes.jar" ]; then unzip -qo "target/aar/$n/classes.jar" -d target/classes; fi
done
# Robolectric's own AARs (androidx.test) go on the test class path only
for a in target/test-aars/*.aar; do
  [ -f "$a" ] || continue
  unzip -qo "$a" classes.jar -d "target/test-aars/$(basename "$a" .aar)"
  unzip -qo "target/test-aars/$(basename "$a" .aar)/classes.jar" -d target/test-classes
done
res=() pkgs=(com.zenmemex.chatroom.wwyy com.velvaza.emojilibrary)
for d in target/aar/*/; do
  [ -d "$d/res" ] || continue
  case "$d" in target/aar/androidx.*) continue;; esac  # classes only: their resources repeat the support library's
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenmemex.chatroom
P
