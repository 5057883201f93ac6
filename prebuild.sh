# Unpacks the given .aar files, makes app.apk and R with aapt, compiles the stand-in.
set -e
cd target
mkdir -p aar gen test-classes
for a in "$@"; do unzip -qo $a -d aar/${a##*/}; unzip -qo aar/${a##*/}/classes.jar -d classes; done
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $(ls -d aar/*/res | sed 's/^/-S /') \
    --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
    --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:)
javac -d classes $(find gen -name '*.java')
javac -d test-classes ../stubs/EventPortalStub.java
