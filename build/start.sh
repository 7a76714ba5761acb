#!/usr/bin/env bash
# Starts the plug-in as the host would, under Robolectric: build/start.sh ACTIVITY [EXTRAS] [CLICKS]
#   EXTRAS: key=value;key:int=1;key:bool=true   CLICKS: id names, comma-separated
# Prints the screen's visible texts and saves target/screen.png (and target/screen-N.png after each click).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test -Dtest=HostLauncher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dlaunch.activity="$1" -Dlaunch.extras="${2:-}" -Dlaunch.clicks="${3:-}" -Dlaunch.png="${PNG:-target/screen.png}"
