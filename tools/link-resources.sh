#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources) after the AARs are copied to target/aar:
# puts each AAR's classes on the class path, links the app's and the libraries' resources with
# Debian's aapt2 (package aapt) into the resource package Robolectric loads, and generates the R
# classes.
set -eu
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/src-main" "$T/lib-res" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for file in "$T"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aar/$name
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  # A copy of each library's res: core >= 1.7 declares android:lStar, which the framework here lacks.
  rm -rf "$T/lib-res/$name"
  cp -r "$aar/res" "$T/lib-res/$name"
  grep -rl 'android:lStar' "$T/lib-res/$name" | xargs -r sed -i \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
    -e 's|android:lStar|lStar|g'
  aapt2 compile --dir "$T/lib-res/$name" -o "$T/lib-res/$name.zip"
  res_args+=(-R "$T/lib-res/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt2 compile --dir src/main/res -o "$T/lib-res/app.zip"
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml "${res_args[@]}" "$T/lib-res/app.zip" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --java "$T/generated-sources/r" -o "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cp -r "$T/generated-sources/r/." "$T/src-main/"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=br.com.misavan.chebibsismonitor
EOF
