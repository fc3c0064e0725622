#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path, then runs Debian's aapt over the app's res and the
# AARs' res: R.java for the app and the libraries, and the resource apk that Robolectric reads in the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
libs=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  fi
  # Maven puts no AAR on a class path: its classes go where the compiler and the tests find them.
  case $(basename "$f") in androidx.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  mkdir -p $out; [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
done
# The AARs with resources, merged with the app's; each gets its R, and so do the other packages whose R the code reads.
for lib in appcompat-v7 design support-compat recyclerview-v7 cardview-v7 coordinatorlayout support-media-compat; do
  libs+=(com.android.support.$lib)
done
for lib in "${libs[@]}" com.robinhood.ticker.ticker; do
  d=$T/aar/$lib
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pkgs+=(android.support.v4 com.melsarix.library.widget com.melsarix.passport io.rong.imkit com.lorbebex.library.design)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.melsarix.social
PROPS
