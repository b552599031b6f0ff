#!/usr/bin/env bash
# Android resource step for a Maven build without Gradle or the Android SDK.
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied
# the AARs (compile+runtime ones to $TARGET/aar/main, test-only ones to $TARGET/aar/test).
#
#  1. explodes every AAR to $TARGET/aars/{main,test}/<artifact>-<version>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test AARs), so javac, kotlinc and surefire all see them
#  3. copies the AARs' res/ to a staging dir and rewrites the three constructs aapt v1 rejects
#  4. stages the app's res/ with a values/public.xml that pins, for every resource the app's res
#     defines, the id the checked-in R.java gives it
#  5. runs aapt v1 once over the app's res/ plus every library res/, against the Debian
#     framework-res.apk (API 29): writes $APK (.ap_ = resources.arsc + binary manifest + res)
#     and R.java for every library package whose classes refer to <package>.R
#  6. compares the ids of the checked-in app R.java with the ones aapt assigned
#
# usage: android-res.sh TARGET_DIR MANIFEST APP_RES_DIR APP_R_JAVA OUT_APK
set -euo pipefail

TARGET=$1
MANIFEST=$2
APP_RES=$3
APP_R_JAVA=$4
APK=$5
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

EXPLODED=$TARGET/aars
STAGE=$TARGET/aapt
GEN=$TARGET/generated-sources/aapt
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$EXPLODED" "$STAGE" "$GEN"
mkdir -p "$EXPLODED/main" "$EXPLODED/test" "$STAGE/res" "$GEN" "$CLASSES" "$TEST_CLASSES"

# --- 1 + 2: explode AARs, put their jars' classes on the class paths ------------------------
explode() { # $1 = folder of *.aar, $2 = exploded dest, $3 = classes dir
  local aar name dest jar
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dest=$2/$name
    mkdir -p "$dest"
    unzip -qo "$aar" -d "$dest"
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # META-INF/*.kotlin_module must come along: kotlinc needs them for top-level/extension functions
      unzip -qo "$jar" -d "$3"
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
explode "$TARGET/aar/main" "$EXPLODED/main" "$CLASSES"
explode "$TARGET/aar/test" "$EXPLODED/test" "$TEST_CLASSES"

# --- 3: stage library res/ and make it digestible for aapt v1 -------------------------------
res_args=()
packages=()
for dir in "$EXPLODED"/main/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(manifest_package "$dir/AndroidManifest.xml")")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$STAGE/res/$name"
    res_args+=(-S "$STAGE/res/$name")
  fi
done
if [ -d "$STAGE/res" ] && [ -n "$(ls -A "$STAGE/res")" ]; then
  # (a) <id name="x"/> (written by newer AGP) -> <item type="id" name="x"/>
  # (b) <attr format=".." name="android:x"/> inside declare-styleable (constraintlayout 2.x):
  #     aapt v1 reads it as a re-definition of the framework attribute -> drop the format
  find "$STAGE/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;' {} +
  # (c) aapt v1 cannot resolve a forward "@id/x" whose "@+id/x" comes later in the same file
  find "$STAGE/res" -path '*/layout*/*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
fi

# R classes: only for library packages whose compiled classes actually use <package>.R
all_classes=$STAGE/all-classes.bin
: > "$all_classes"
for jar in "$EXPLODED"/main/*/classes.jar "$EXPLODED"/main/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -p "$jar" '*.class' >> "$all_classes" 2>/dev/null || true
done
r_packages=()
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  if grep -qaF "${p//.//}/R\$" "$all_classes"; then r_packages+=("$p"); fi
done
for p in ${EXTRA_R_PACKAGES:-}; do r_packages+=("$p"); done
rm -f "$all_classes"

# --- 4: pin the checked-in R ids (public.xml in a staged copy of the app's res) --------------
cp -r "$APP_RES" "$STAGE/app-res"
APP_RES=$STAGE/app-res
python3 "$(dirname "$0")/pin-ids.py" "$APP_R_JAVA" "$APP_RES"

# --- 5: aapt v1 -----------------------------------------------------------------------------
mkdir -p "$STAGE/gen" "$(dirname "$APK")"
extra=$(IFS=:; echo "${r_packages[*]}")
cmd=("$AAPT" package -f -m --auto-add-overlay --non-constant-id
     -M "$MANIFEST" -I "$FRAMEWORK"
     -S "$APP_RES" "${res_args[@]}"
     -J "$STAGE/gen" --extra-packages "$extra"
     -F "$APK")
printf '%q ' "${cmd[@]}" > "$STAGE/aapt-command.txt"; echo >> "$STAGE/aapt-command.txt"
"${cmd[@]}"

app_pkg=$(manifest_package "$MANIFEST")
app_r_rel=${app_pkg//.//}/R.java
# the app's own R is checked in: keep aapt's version aside for the id comparison only
mv "$STAGE/gen/$app_r_rel" "$STAGE/app-R.generated.java"
cp -r "$STAGE/gen/." "$GEN/"

# --- 6: checked-in R ids == packaged ids? -----------------------------------------------------
perl -e '
  sub ids { my ($f) = @_; my (%h, $t); open my $fh, "<", $f or die "$f: $!";
    while (<$fh>) { $t = $1 if /class\s+(\w+)\s*\{/;
      if (/static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/) {
        my ($n, $v) = ($1, $2); $h{"$t.$n"} = ($v =~ /^0x/i) ? hex($v) : $v + 0; } }
    return \%h; }
  my ($in, $gen) = (ids($ARGV[0]), ids($ARGV[1])); my ($ok, $bad) = (0, 0);
  for my $k (sort keys %$in) { next unless exists $gen->{$k};
    if ($in->{$k} == $gen->{$k}) { $ok++ } else { $bad++;
      printf STDERR "R id mismatch: %s checked-in 0x%08x, packaged 0x%08x\n", $k, $in->{$k}, $gen->{$k}; } }
  printf "android-res.sh: %d checked-in R ids match the packaged table, %d differ\n", $ok, $bad;
  exit($bad && $ENV{ALLOW_R_ID_MISMATCH} ne "true" ? 1 : 0);
' "$APP_R_JAVA" "$STAGE/app-R.generated.java"
echo "android-res.sh: $(basename "$APK") with $(( ${#res_args[@]} / 2 )) library res dirs, R for: $extra"
