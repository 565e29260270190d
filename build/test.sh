#!/usr/bin/env bash
# Builds and runs every test: installs aapt and the framework resources from Debian where missing,
# starts the backend replacement before the tests and stops it after.
set -uo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res || exit 1
fi
bash stubs/server/stop.sh >/dev/null 2>&1; bash stubs/server/start.sh || exit 1
mvn -B test "$@"
rc=$?
bash stubs/server/stop.sh
exit $rc
