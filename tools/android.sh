#!/usr/bin/env bash
# Android build step, run by Maven in `initialize`: jetifies the AARs built on the old support
# library, unpacks every AAR, puts their jars on the class path (target/aar-classpath.properties),
# links the resources with Debian's aapt into R.java and a resource APK, and writes the
# test_config.properties that points Robolectric at them.
#   usage: android.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=target
jetified=$t/aar-jetified
mkdir -p $jetified $t/aars $t/generated-sources/aapt $t/android $t/generated-test-resources/robolectric/com/android/tools

# 1. Jetify (once): these AARs still reference android.support.
todo=()
for prefix in com.afollestad.material-dialogs.core- me.zhanghai.android.materialprogressbar.library- io.github.scwang90.refresh-header-material-; do
  for f in $t/aar-files/compile/$prefix*.aar; do
    [ -f "$jetified/$(basename "$f")" ] || todo+=("$f" "$jetified/$(basename "$f")")
  done
done
if [ ${#todo[@]} -gt 0 ]; then
  [ -s $t/jetifier.cp ] || mvn -q -f tools/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$t/jetifier.cp" >&2
  java -cp "$(cat $t/jetifier.cp)" tools/jetifier/Jetify.java "${todo[@]}"
fi

# 2. Unpack each AAR once; collect its jars and, for compile AARs, its res and package.
jars=(); testjars=(); resdirs=(); pkgs=()
for scope in compile test; do
  for f in $t/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    [ -f "$jetified/$name.aar" ] && f=$jetified/$name.aar
    dir=$t/aars/$scope/$name
    if [ ! -f $dir/.done ]; then
      rm -rf $dir; mkdir -p $dir
      (cd $dir && jar xf "$OLDPWD/$f")
      # aapt 1 can't read <id name="x"/> (lifecycle 2.3, savedstate 1.1)
      for v in $dir/res/values/values.xml; do
        [ -f "$v" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$v"
      done
      touch $dir/.done
    fi
    for j in $dir/classes.jar $dir/libs/*.jar; do
      [ -f "$j" ] || continue
      if [ $scope = compile ]; then jars+=("$PWD/$j"); else testjars+=("$PWD/$j"); fi
    done
    if [ $scope = compile ]; then
      hasres=
      [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ] && hasres=1 && resdirs+=(-S "$dir/res")
      if [ -n "$hasres" ] || [ -s $dir/R.txt ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)")
      fi
    fi
  done
done
join() { local IFS=$1; shift; echo "$*"; }
{
  echo "aar.classpath=$(join : "${jars[@]}")"
  echo "aar.classpath.csv=$(join , "${jars[@]}")"
  echo "aar.test.classpath=$(join : "${testjars[@]}")"
  echo "aar.test.classpath.csv=$(join , "${testjars[@]}")"
} > $t/aar-classpath.properties

# 3. Resources: the app's first, then each library's.
rm -rf $t/generated-sources/aapt/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -A src/main/assets -I "$framework" -J $t/generated-sources/aapt -F $t/android/resources.ap_ \
  --extra-packages "$(join : "${pkgs[@]}")"

cat > $t/generated-test-resources/robolectric/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=online.fennovio.heixiu
PROPS
