#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), run from the project root:
#   1. unzip each AAR that Maven copied to target/aars (target/aars-test for test-only ones) and
#      put its classes.jar and libs/*.jar on the classpath (target/classes, target/test-classes);
#   2. make the app's R, its symbol table and the resource APK with aapt;
#   3. write an R for each library package, holding the symbols of its R.txt;
#   4. write com/android/tools/test_config.properties for Robolectric.
# "bash build/android.sh res DIR" runs steps 2 and 3 alone into DIR, on AARs already unpacked.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
A=$T/aar

unpack() { # aar file, classes folder
  local d=$A/$(basename "$1" .aar)
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"
  [ -d "$d/res" ] || return 0
  # aapt v1 reads neither <id name=...>, nor a format on an android: attr, nor "@id/" before its "@+id/"
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
}

resources() { # output folder
  local out=$1 libs=() args=(-S src/main/res) d
  for d in stubs/dynamicsizes "$A"/*; do
    [ -f "$d/R.txt" ] && libs+=("$d")
    [ -d "$d/res" ] && args+=(-S "$d/res")
  done
  rm -rf "$out/r" "$out/r-txt"
  mkdir -p "$out/r" "$out/r-txt"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${args[@]}" \
    -J "$out/r" --output-text-symbols "$out/r-txt" -F "$out/resources.ap_"
  # one R a library package, with the values the app's symbol table gave
  declare -A txt=()
  for d in "${libs[@]}"; do
    local pkg
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$pkg" = garvidor.companyapp.training ] && continue
    txt[$pkg]="${txt[$pkg]:-} $d/R.txt"
  done
  for pkg in "${!txt[@]}"; do
    mkdir -p "$out/r/${pkg//.//}"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" -v app="$out/r-txt/R.txt" '
      FILENAME != app { want[$2 " " $3] = 1; next }
      ($2 " " $3) in want {
        val = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
        body[$2] = body[$2] "    public static " $1 " " $3 " = " val ";\n"
      }
      END {
        print "package " pkg ";\n\npublic final class R {"
        for (t in body) print "  public static final class " t " {\n" body[t] "  }"
        print "}"
      }' ${txt[$pkg]} "$out/r-txt/R.txt" > "$out/r/${pkg//.//}/R.java"
  done
}

if [ "${1:-}" = res ]; then resources "$2"; exit 0; fi

rm -rf "$A"
mkdir -p "$A" "$T/classes" "$T/test-classes"
for f in "$T"/aars/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$f")" ] || unpack "$f" "$T/test-classes"
done
rm -rf "$T/aars" "$T/aars-test"   # copy-dependencies never removes an AAR whose version changed
resources "$T"
mkdir -p "$T/generated-sources"; rm -rf "$T/generated-sources/r"; mv "$T/r" "$T/generated-sources/r"
mkdir -p "$T/generated-test-resources/com/android/tools"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=garvidor.companyapp.training
PROPS
