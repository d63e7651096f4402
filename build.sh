set -e
npm ci
mvn -q dependency:copy-dependencies
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
A=dependency/android-all-14-robolectric-10818077.jar
# AAR classes and the R classes of AARs and Capacitor, which Maven cannot make
for f in dependency/*.aar; do
  n=${f%.aar}
  unzip -qo $f -d $n
  unzip -qo $n/classes.jar -d classes
  P=$P:$(grep -o 'package="[^"]*' $n/AndroidManifest.xml | cut -d'"' -f2)
  [ ! -d $n/res ] || { aapt2 compile --dir $n/res -o $n.zip; R="$R -R $n.zip"; }
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 link -o app.apk -I $A --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets --auto-add-overlay $R -R cap.zip --java r --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d classes -cp "$A:classes:dependency/*" $(find $C/java r -name '*.java')
mkdir -p classes/com/android/tools
echo android_resource_apk=target/app.apk > classes/com/android/tools/test_config.properties
cd .. && mvn test
