#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources). Needs Debian's aapt + android-framework-res.
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. puts each AAR's classes.jar (+ libs/*.jar) contents into target/classes (main) or target/test-classes (test)
#  3. compiles app + library resources with aapt into target/resources.ap_ and R.java for the app
#     package; EXTRA_PACKAGES and every library package get an R whose classes extend it (one id space)
#  4. writes com/android/tools/test_config.properties for Robolectric
#  5. copies src/main/java and stubs/ into target/app-src, less the pom's exclusion list (app.excludes)
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
APP_PKG=com.jydq.tuchangyinxing
# more app packages that need an R (space separated), same ids
EXTRA_PACKAGES="com.p.a_b.common com.base.kld com.ralrobex.toos com.p.transit.common com.p.weather.common com.ralrobex.setting com.baidu.navisdk.embed"
FW=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=${1:?usage: android-res.sh path/to/android-all.jar [excluded paths]}
EXCLUDES=${2:-}
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

# aapt v1 (Android 10) cannot read some aapt2-era syntax found in newer AARs: rewrite it in place
fix_res() {
  local vals; vals=$(find "$1" -path '*/values*/*.xml')
  [ -n "$vals" ] || return 0
  perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;           # <id name=x/> shorthand
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;  # % dimens
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;   # format on android: attrs in styleables
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{(<declare-styleable\b.*?</declare-styleable>)}{ my $b=$1; my %s; $b =~ s{\s*<attr\s+name="([^"]+)"[^>]*/>}{ $s{$1}++ ? "" : $& }ge; $b }gse;  # duplicate attrs
  ' $vals
  if grep -q '<macro ' $vals; then                                     # <macro>: inline and drop
    perl -0 -e '
      my (%m, @f) = (); for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; push @f, [$f, $t];
        while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
      for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{$m{$1}}g } }
      for (@f) { my ($f, $t) = @$_; $t =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs; open my $h, ">", $f; print $h $t }
      for my $f (split /\n/, `grep -rl "\@macro/" "'"$1"'"`) { local $/; open my $h, "<", $f; my $t = <$h>; close $h;
        $t =~ s{\@macro/([\w.]+)}{$m{$1} // die "unknown macro $1"}ge; open $h, ">", $f; print $h $t }
    ' $vals
  fi
}

libres=(); pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"; stamp=$out/.aar-classes.stamp
  for aar in "$T"/aar/$scope/*.aar; do
    d=${aar%.aar}
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ ! -d "$d" ]; then
      rm -rf "$d"; unzip -qo "$aar" -d "$d"
      if [ $scope = main ] && [ -d "$d/res" ]; then fix_res "$d/res"; fi
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && { unzip -qqo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' >/dev/null 2>&1 || [ $? -eq 11 ]; }
      done
    fi
    [ $scope = main ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && libres+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  touch "$stamp"
done

# ids that libraries reference with @id/ before any @+id/ (aapt2 is order-independent, aapt v1 is not):
# declare every id listed in the AARs' R.txt
mkdir -p "$T/res-gen/values"
{ echo '<resources>'; cat "$T"/aar/main/*/R.txt 2>/dev/null | awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' | sort -u; echo '</resources>'; } > "$T/res-gen/values/aar_ids.xml"

# framework resources newer than API 29 (android:lStar, @android:color/system_*) referenced by the AARs:
# compile a tiny 'android' package defining them with their real ids (read from android-all) and include it too
[ -s "$T/fw29.txt" ] || aapt dump resources "$FW" 2>/dev/null | sed -n 's/.* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$T/fw29.txt"
grep -rhoE '(@|\?)android:[a-z]+/[A-Za-z0-9_.]+|\?android:[A-Za-z0-9_]+|android:[A-Za-z0-9_]+' src/main/res "$T"/aar/main/*/res 2>/dev/null \
  | sed -E 's/^[@?]//; s#^android:([A-Za-z0-9_]+)$#android:attr/\1#; s/^android://' | sort -u | comm -23 - "$T/fw29.txt" > "$T/fw-missing.txt"
rm -rf "$T/fw-supplement"; mkdir -p "$T/fw-supplement/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$T/fw-supplement/AndroidManifest.xml"
javap -cp "$ANDROID_ALL" -constants $(cut -d/ -f1 "$T/fw-missing.txt" | sort -u | sed 's/^/android.R$/') 2>/dev/null \
  | awk -v want="$T/fw-missing.txt" 'BEGIN{while((getline l < want)>0) w[l]=1}
     /^public (final )?class android.R\$/ {t=$0; sub(/.*\$/,"",t); sub(/ *\{.*/,"",t)}
     /static final int/ {n=$5; v=$7; sub(/;/,"",v); if (w[t"/"n]) {
        if (t=="attr") print "<attr name=\""n"\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
        else if (t=="color") print "<color name=\""n"\">#00000000</color>";
        else print "<item type=\""t"\" name=\""n"\">@null</item>";
        printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v }}' \
  | { echo '<resources>'; cat; echo '</resources>'; } > "$T/fw-supplement/res/values/values.xml"
aapt package -f -x -M "$T/fw-supplement/AndroidManifest.xml" -S "$T/fw-supplement/res" -F "$T/fw-supplement.apk"

R=$T/generated-sources/r; rm -rf "$R"; mkdir -p "$R"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" -S "$T/res-gen" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$FW" -I "$T/fw-supplement.apk" -F "$T/resources.ap_" -J "$R" \
  --custom-package "$APP_PKG" --output-text-symbols "$T" \
  2> >(grep -v -e 'Package not found for resource #0101' -e '^ResourceType W' >&2)
# one id space: every other package's R (extra app packages, every AAR's package) subclasses the app's R;
# getstatic resolves inherited fields and javac/kotlinc inline the constants
APP_R=$R/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$APP_R")
for p in $(printf '%s\n' $EXTRA_PACKAGES "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG"); do
  mkdir -p "$R/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done; echo "}"; } > "$R/${p//.//}/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS

# the sources that build: the project's own and the stand-ins, less the exclusion list (globs under src/main/java)
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
cp -r src/main/java/. "$T/app-src/"; [ -d stubs ] && cp -r stubs/. "$T/app-src/"
( cd "$T/app-src"; shopt -s globstar nullglob; for p in $EXCLUDES; do rm -rf -- $p; done )
