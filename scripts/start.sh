#!/usr/bin/env bash
# Starts the app under Robolectric as a phone would, against the backend stand-in, and acts on it.
# usage: scripts/start.sh [as:<user>=<password>] [evsano://link/<path>?...] [tap:<id or text>] [type:<id>=<text>] [back] [wait:<ms>] ...
cd "$(dirname "$0")/.."
args=$(printf '%s\n' "$@")
# Builds first only when a file under src/, stubs/ or pom.xml is newer than the last build; else runs StartApp alone.
goal=test
if [ -f target/build.stamp ] && [ -z "$(find src stubs pom.xml -newer target/build.stamp -print -quit)" ]; then
  goal=surefire:test
fi
mvn -B -q $goal -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$args" \
  -Dsurefire.useFile=false -DtrimStackTrace=false
