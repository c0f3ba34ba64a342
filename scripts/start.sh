#!/usr/bin/env bash
# Starts the app under Robolectric as a phone would, against the backend stand-in, and acts on it.
# usage: scripts/start.sh [evsano://link/<path>?...] [tap:<id or text>] [type:<id>=<text>] [back] [wait:<ms>] ...
cd "$(dirname "$0")/.."
args=$(printf '%s\n' "$@")
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$args" \
  -Dsurefire.useFile=false -DtrimStackTrace=false
