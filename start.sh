#!/usr/bin/env bash
# Starts the app in its host: builds if needed, starts the stand-in server on localhost:8080 (the app's base_url),
# runs the launcher activity under Robolectric, writes the first screen to target/screen.png and prints its texts.
set -eu
cd "$(dirname "$0")"
[ -f target/test-classes/start/AppStart.class ] || mvn -q -B -ntp test-compile
[ -f target/server-cp.txt ] || mvn -q -B -ntp dependency:build-classpath -Dmdep.outputFile=target/server-cp.txt
java -cp "target/test-classes:$(cat target/server-cp.txt)" stubs.server.StubServer 8080 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -q -B -ntp surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.useFile=false -Dstart.png="$PWD/target/screen.png"
