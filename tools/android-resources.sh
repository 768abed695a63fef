#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here, run in generate-sources:
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files (classes onto target/classes,
#     SmartRefreshLayout's jetified by tools/Jetify.java),
#  2. links src/main/res with the AARs' res by Debian's aapt into target/resources.ap_ and writes R for the
#     library packages (the app's committed R classes stay as they are),
#  3. tells Robolectric where the resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
packages=()
res_dirs=()
for a in $T/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt rejects <id name="x"/> in values files
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=(-S "$d/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

# the served SmartRefreshLayout kernel was compiled against the support library: point it at AndroidX
java tools/Jetify.java $T/classes/com/scwang

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -S stubs/res "${res_dirs[@]}" -I $FRAMEWORK --extra-packages "$extra" -F $T/resources.ap_
# the committed R classes of the app stay
rm -f $T/generated-sources/r/com/obsalia/nahuobao/R.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obsalia.nahuobao
EOF

