#!/bin/sh
# Run by Maven before compile: unpacks the AARs that it copied into target/aar, puts their classes
# into target/classes, and builds the resources with aapt into target/app.apk for Robolectric.
set -e
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res/values" ]; then
    sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/*.xml
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
mkdir -p gen
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -m -J gen --extra-packages "${P#:}"
rm gen/com/example/altmass/R.java
javac -d classes $(find gen -name R.java)
