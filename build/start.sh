#!/usr/bin/env bash
# Starts the plug-in as the host would, under Robolectric: build/start.sh ACTIVITY [EXTRAS] [CLICKS] [INPUT]
#   EXTRAS: key=value;key:int=1;key:bool=true;key:list=a,b
#   CLICKS: steps, comma-separated: id, type:id=text, row:id=N, popup=N, drag:id=dx/dy, long:id, tap:id=x/y, back, input,
#           notification
#   INPUT: a file, one item a line: device ID NAME, message DEVICE [YYYY-MM-DD] HH:MM TYPE, firmware DEVICE VERSION TEXT,
#          other DEVICE OWNER, nps QUESTION | CHOICE | ..., picture FILE,
#          asleep DEVICE, awake DEVICE, call DEVICE [NAME], push DEVICE [TYPE] (see README, Start)
# Prints the screen's visible texts and saves target/screen.png (and target/screen-N.png after each step).
set -euo pipefail
INPUT="${4:-}"
if [ -n "$INPUT" ]; then INPUT="$(realpath "$INPUT")"; fi
cd "$(dirname "$0")/.."
# Robolectric's file-descriptor interceptor (BitmapFactory.decodeFile) reaches into java.io, which Java 17 keeps closed
export JDK_JAVA_OPTIONS="${JDK_JAVA_OPTIONS:-} --add-opens=java.base/java.io=ALL-UNNAMED"
mvn -q test ${HOST:+-Dhost.package=$HOST} -Dtest=HostLauncher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dlaunch.activity="$1" -Dlaunch.extras="${2:-}" -Dlaunch.clicks="${3:-}" -Dlaunch.input="$INPUT" \
  -Dlaunch.png="${PNG:-target/screen.png}"
