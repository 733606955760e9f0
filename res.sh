#!/bin/bash
# Run by the build: unpacks each AAR's classes into target/classes, and has Debian's aapt make R
# for the app and each AAR package, and target/app.apk, the resources and assets Robolectric reads.
set -e
cd target
mkdir -p classes gen
res=(-S ../src/main/res) packages=
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk --extra-packages "${packages#:}"
