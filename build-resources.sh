#!/bin/sh
# Run by Maven in generate-sources: unpacks the support library's AARs onto the class paths,
# makes R (the app's and each library's package) and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
top=$(pwd)
out=$top/target
res="-S $top/src/main/res"
packages=""
for scope in compile test; do
  [ "$scope" = compile ] && classes=$out/classes || classes=$out/test-classes
  mkdir -p "$classes"
  for aar in "$out"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    if [ "$scope" = compile ]; then
      [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res="$res -S $dir/res"
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      packages="$packages${packages:+:}$package"
    fi
  done
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.norsatec.bikinssh
PROPS
