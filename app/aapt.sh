#!/bin/bash
# Makes the R classes (the app's, baseutillib's and those of each AAR with resources) and the
# resource package that Robolectric loads, with Debian's aapt.
set -e
cd "$(dirname "$0")"
aars=../aar-libs/target/aars
res=() packages=com.bellavan.baseutillib
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/logistics.ap_ --extra-packages "$packages"
