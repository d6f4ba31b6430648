#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test-only ones into target/test-classes),
# makes their resources readable by Debian's aapt (v1), and runs aapt once over the app's and the
# libraries' resources: R.java for every R package in target/generated-sources/r, and the resource
# package target/resources.ap_ (with the assets) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Every R package that the app's files import; all of them get the same R.
APP_PACKAGES="qgfz.hkaj.comg media.manager.res app.photo.resources app.album.main game.guide.app cleaner.tool.res cleaner.tool.app tool.file.clear org.litepal"
# The video-effect stand-in in stubs/ reads its own R.
STUB_PACKAGES="com.marvhong.videoeffect"

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1: folder of .aar files, $2: where their classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local name dir
    name=$(basename "$f" .aar)
    dir="$T/aar/$name"
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 'module-info.class' || [ $? -eq 11 ]; }
    done
  done
  return 0
}
unpack "$T/aars/main" "$T/classes"
main_aars=$(ls "$T/aar")
unpack "$T/aars/test" "$T/test-classes"

res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
packages="$APP_PACKAGES $STUB_PACKAGES"
for name in $main_aars; do
  dir="$T/aar/$name"
  [ -d "$dir/res" ] || continue
  # aapt v1 rejects some aapt2-only syntax; patch the unpacked copies.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's/(<attr)\s+format="[^"]*"(\s+name="android:)/$1$2/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<id name=/<item type="id" name=/g' {} +
  find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages="$packages $(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")"
  fi
done

asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(echo $packages | tr ' ' ':')"

# The generated javadoc makes javac several times slower.
find "$T/generated-sources/r" -name R.java -exec perl -0pi -e 's!/\*.*?\*/!!gs' {} +
